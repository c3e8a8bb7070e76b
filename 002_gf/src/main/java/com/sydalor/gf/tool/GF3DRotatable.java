package com.sydalor.gf.tool;

/**
 * A graphic object that GF3DRotationHandles can turn in three dimensions.
 *
 * @see GF3DRotationHandle
 */
public interface GF3DRotatable {
	/**
	 * Adds the given angles, in radians, to the object's yaw, pitch and roll.
	 */
	void changeYawPitchRoll(float deltaYaw, float deltaPitch, float deltaRoll);
}

package com.sydalor.gf.go3d;

import com.sydalor.gf.base.GF2DGraphicObject;

/**
 * The base of the graphic objects that turn in 3D. The turn is kept as three angles in radians:
 * yaw, pitch and roll, each with its sine and cosine, which the basicSet methods keep in step.
 */
public abstract class GF3DGraphicObject extends GF2DGraphicObject {

	protected static float goldenRatio = (float) ((1 + Math.sqrt(5)) / 2);

	protected float yaw;
	protected float pitch;
	protected float roll;
	// The angles start at 0.
	protected float sinYaw = 0, cosYaw = 1;
	protected float sinPitch = 0, cosPitch = 1;
	protected float sinRoll = 0, cosRoll = 1;

public GF3DGraphicObject() {
	super();
	}

public void basicSetYaw(float newYaw) {
	yaw = newYaw;
	sinYaw = (float) Math.sin(newYaw);
	cosYaw = (float) Math.cos(newYaw);
	}
public void basicSetPitch(float newPitch) {
	pitch = newPitch;
	sinPitch = (float) Math.sin(newPitch);
	cosPitch = (float) Math.cos(newPitch);
	}
public void basicSetRoll(float newRoll) {
	roll = newRoll;
	sinRoll = (float) Math.sin(newRoll);
	cosRoll = (float) Math.cos(newRoll);
	}

}

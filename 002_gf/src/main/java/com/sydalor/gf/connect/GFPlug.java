package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;

/**
 * A plug is the end of a connection that sits on the connected object, for example one point of a
 * line. A connector moves its plug to the point that its locator finds on the other object.
 */

public interface GFPlug {

	/**
	 * Returns a copy of the receiver but plugged into a new target object
	 */
	GFPlug copyForTarget(GFGO newTarget);

	/**
	 * Returns the object that the receiver moves
	 */
	GFGO getTarget();

	/**
	 * Moves the plugged part of the target to the given point in world coordinates
	 */
	void moveTo(GF2DPoint aPoint);

}

package com.sydalor.gf.connect;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;

/**
 * A plug that centres its whole target on the located point, as a label is kept centred on its
 * line.
 */

public class GF2DCenteringPlug implements GFPlug {

	// Instance variables
	protected GF2DGO target;

/**
 * Creates a plug that centres the given target
 */

public GF2DCenteringPlug(GF2DGO target) {
	super();
	this.target = target;
}

/**
 * Implemented from GFPlug to return a plug that centres a new target
 */

public GFPlug copyForTarget(GFGO newTarget) {
	return new GF2DCenteringPlug((GF2DGO) newTarget);
}

/**
 * Implemented from GFPlug to return the centred GO
 */

public GFGO getTarget() {
	return target;
}

/**
 * Implemented from GFPlug to move the target so that its centre lies on the given point
 */

public void moveTo(GF2DPoint aPoint) {
	target.translateCenter(aPoint);
}

}

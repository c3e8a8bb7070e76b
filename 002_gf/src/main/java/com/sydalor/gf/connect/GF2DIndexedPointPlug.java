package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.go.GF2DIndexedPointGO;

/**
 * A plug on one of the vertices of a GF2DIndexedPointGO such as a line or polyline: the connector
 * moves that vertex.
 */

public class GF2DIndexedPointPlug implements GFPlug {

	// Instance variables
	protected GF2DIndexedPointGO target;
	protected int pointIndex;

/**
 * Creates a plug on the given vertex of the target
 */

public GF2DIndexedPointPlug(GF2DIndexedPointGO target, int pointIndex) {
	super();
	this.target = target;
	this.pointIndex = pointIndex;
}

/**
 * Implemented from GFPlug to return a plug on the same vertex of a new target
 */

public GFPlug copyForTarget(GFGO newTarget) {
	return new GF2DIndexedPointPlug((GF2DIndexedPointGO) newTarget, pointIndex);
}

/**
 * Implemented from GFPlug to return the plugged GO
 */

public GFGO getTarget() {
	return target;
}

/**
 * Returns the index of the plugged vertex
 */

public int getPointIndex() {
	return pointIndex;
}

/**
 * Implemented from GFPlug to move the plugged vertex
 */

public void moveTo(GF2DPoint aPoint) {
	target.setPoint(getPointIndex(), aPoint);
}

}

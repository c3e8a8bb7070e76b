package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.go.GF2DIndexedPointGO;
import com.sydalor.gf.go.event.GF2DGOEvent;
import com.sydalor.gf.go.event.GF2DGOLocationListener;
import com.sydalor.gf.go.event.GF2DGOReshapingEvent;
import com.sydalor.gf.go.event.GF2DGORotatingEvent;
import com.sydalor.gf.go.event.GF2DGOTranslatingEvent;

/**
 * A locator that computes its position in terms of a one of the vertices of a GF2DIndexedPointGO such as a polygon or polyline.
 *
 * @see GF2DIndexedPointGO
 */

public class GF2DIndexedPointLocator extends GFLocator implements GF2DGOLocationListener {

	// Statics
	public static float defaultXOffset = 0.0f;
	public static float defaultYOffset = 0.0f;

	// Instance variables
	protected GF2DIndexedPointGO target;
	protected float xOffset;
	protected float yOffset;
	protected int pointIndex;

/**
 * Creates a new locator that is connected to the given target and will locate at the specified index point
 */

public GF2DIndexedPointLocator(GF2DIndexedPointGO target,int pointIndex) {
	this(target, pointIndex, defaultXOffset, defaultYOffset);
}

/**
 * Creates a new locator that is connected to the given target and will locate at the specified index point and with the specified offsets from that point
 */

public GF2DIndexedPointLocator(GF2DIndexedPointGO target, int pointIndex, float xOffset, float yOffset) {
	super();
	this.target = target;
	this.pointIndex = pointIndex;
	this.xOffset = xOffset;
	this.yOffset = yOffset;
}

/**
 * Overriden from GFLocator to return a copy of the receiver but locating on a new target object
 */

public GFLocator copyForTarget(GFGO newTarget) {
	// The cast means newTarget must be a GF2DIndexedPointGO, or a ClassCastException is thrown.
	// The copy starts with default offsets, and copyForTargetInto then overwrites the index and
	// both offsets.
	return copyForTargetInto(new GF2DIndexedPointLocator((GF2DIndexedPointGO) newTarget, this.pointIndex));
}

/**
 * Other method in support of copyForTarget
 */

protected GFLocator copyForTargetInto(GFLocator l) {
	// The argument must be a GF2DIndexedPointLocator. Subclasses that override copyForTarget must
	// pass an instance of their own class here.
	GF2DIndexedPointLocator loc = (GF2DIndexedPointLocator) l;
	super.copyForTargetInto(l);
	loc.pointIndex = this.pointIndex;
	loc.xOffset = this.xOffset;
	loc.yOffset = this.yOffset;
	return l;
}

/**
 * Implemented from GFLocator to convert its connection into a GF2DPoint
 */

public GF2DPoint toPoint() {
	// pointIndex must be a valid vertex index on the target at every call. For example, vertex
	// (10, 20) with offsets (3, -2) yields (13, 18).
	GF2DPoint pt = target.getPoint(pointIndex);
	float x = pt.x + xOffset;
	float y = pt.y + yOffset;
	return new GF2DPoint(x, y);
}

/**
 * Implemented from GFLocator to return the connected GO
 */

public GFGO getTarget() {
	return target;
}

/**
 * Returns the point index of the point on the target object that this locator is attached to
 */

public int getPointIndex() {
	return pointIndex;
}

/**
 * Implemented from GFLocator to return the hash code for the receiver
 */

public int hashCode() {
	int hash = super.hashCode();
	// Offsets are left out of the hash. That stays consistent with equals, because equal locators
	// always share pointIndex.
	hash = 37 * hash + pointIndex;
	return hash;
}

/**
 * Implemented from GFLocator to compare with the other locator
 */

public boolean equals(Object obj) {
	if (!super.equals(obj))
		return false;
	// The cast assumes super.equals returns true only for GF2DIndexedPointLocator instances. Any
	// other object reaching this line throws a ClassCastException.
	GF2DIndexedPointLocator loc = (GF2DIndexedPointLocator) obj;
	// Float == means a NaN offset never compares equal, and 0.0 equals -0.0.
	if (this.pointIndex == loc.pointIndex && this.xOffset == loc.xOffset && this.yOffset == loc.yOffset)
		return true;
	return false;
}

/**
 * Implements the template method from GFLocator by listening to the target object
 */

protected void listenToTarget() {
	target.addLocationListener(this);
}

/**
 * Implements the template method from GFLocator by unlistening to the target object
 */

protected void unlistenToTarget() {
	target.removeLocationListener(this);
}

/**
 * Implemented from GF2DGOLocationListener to respond to this event from the target object
 */

public void aboutToReshapeGO(GF2DGOReshapingEvent evt) {}

/**
 * Implemented from GF2DGOLocationListener to respond to this event from the target object
 */

public void goReshaped(GF2DGOEvent evt) {
	// Only the completed events fire a change, so listeners read the vertex after it has moved.
	// The about-to events are ignored.
	triggerChangedEvent();
}

/**
 * Implemented from GF2DGOLocationListener to respond to this event from the target object
 */

public void aboutToTranslateGO(GF2DGOTranslatingEvent evt) {}

/**
 * Implemented from GF2DGOLocationListener to respond to this event from the target object
 */

public void goTranslated(GF2DGOEvent evt) {
	triggerChangedEvent();
}

/**
 * Implemented from GF2DGOLocationListener to respond to this event from the target object
 */

public void aboutToRotateGO(GF2DGORotatingEvent evt) {}

/**
 * Implemented from GF2DGOLocationListener to respond to this event from the target object
 */

public void goRotated(GF2DGOEvent evt) {
	triggerChangedEvent();
}

}

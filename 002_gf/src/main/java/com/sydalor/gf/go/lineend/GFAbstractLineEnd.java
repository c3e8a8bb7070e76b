package com.sydalor.gf.go.lineend;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.go.GF2DIndexedPointGO;
import com.sydalor.gf.go.GFAbstractPathGO;

/**
 * Keeps the line a line end is attached to, and which end of it: end point 0 is the line's first
 * point, end point 1 its last, whatever the number of points the line has when it changes.
 */

public abstract class GFAbstractLineEnd implements GFLineEnd {

	// Instance variables
	protected GFAbstractPathGO line;
	protected int endPoint;

/**
 * Returns the end point for a point index of the line: 0 for index 0, 1 for any other index,
 * such as the last index or -1.
 */

public static int getEndPointForIndex(GFAbstractPathGO line, int index) {
	return (index == 0) ? 0 : 1;
}

/**
 * Returns the point index of the line for an end point: 0 for end point 0, the last index for any
 * other.
 */

public static int getIndexForEndPoint(GFAbstractPathGO line, int endPoint) {
	return (endPoint == 0) ? 0 : ((GF2DIndexedPointGO) line).getNumPoints() - 1;
}

/**
 * Implemented from GFLineEnd to attach the receiver to the end of the line at the given index
 */

public void basicSetLine(GFAbstractPathGO line, int index) {
	this.line = line;
	this.endPoint = getEndPointForIndex(line, index);
}

/**
 * Returns the line's point at the receiver's end
 */

protected GF2DPoint getEndLocation() {
	return ((GF2DIndexedPointGO) line).getPoint(getIndexForEndPoint(line, endPoint));
}

/**
 * Returns the angle, in radians, from the receiver's end toward the next point into the line
 */

protected float getEndTheta() {
	// The first point looks forward to the second, the last point back to the one before it.
	return ((GF2DIndexedPointGO) line).getTangentialTheta(getIndexForEndPoint(line, endPoint), endPoint == 0 ? 1 : 0);
}

/**
 * Makes the line draw its end from the given point instead of from its real end point
 */

protected void attachLineAt(GF2DPoint aPoint) {
	((GF2DIndexedPointGO) line).setLineEndAttachment(endPoint, aPoint);
}

}

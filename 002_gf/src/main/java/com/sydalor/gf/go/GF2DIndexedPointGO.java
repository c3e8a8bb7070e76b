package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.geometry.GF2DPoint;

/**
 * A 2D graphic object made of numbered points, such as a line or a polyline. Locators, plugs and
 * line ends find and move the points by their index, from 0 to getNumPoints() - 1.
 */
public interface GF2DIndexedPointGO extends GF2DGO {

	int getNumPoints();
	GF2DPoint getPoint(int index);
	void setPoint(int index, GF2DPoint newPoint);
	/**
	 * The angle in radians from the point toward the previous point (direction 0) or the next one
	 * (any other direction).
	 */
	float getTangentialTheta(int index, int direction);
	/**
	 * Where the drawn line meets the line end at the given end point (0 is the start).
	 */
	void setLineEndAttachment(int endPoint, GF2DPoint newAttachmentPoint);

}

package com.sydalor.gf.go.lineend;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.GFAbstractPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFPolylineGO;

import java.awt.Color;

/**
 * A line end drawn by a graphic object: a circle, or a closed outline such as a square, a diamond
 * or an arrow head. The shape lies on the line and touches the line's end point; an outline is
 * turned to the line's angle there. The line is drawn only up to the far side of the shape.
 */

public class GFGOLineEnd extends GFAbstractLineEnd {

	// The outline in the end's own frame: the line's end point at the origin, the line running
	// along the positive x axis. Null for a circle.
	protected GF2DPoint[] outline;
	// How far the shape reaches along the line; the diameter of a circle.
	protected float length;
	protected Color lineColor;
	protected Color fillColor;
	// The shape placed at the line's end, rebuilt on every lineChanged.
	protected GFAbstractPathGO displayGO;
	protected GFDrawingManager manager;

/**
 * Creates a line end with the given outline (null for a circle), reaching the given length along
 * the line
 */

public GFGOLineEnd(GF2DPoint[] outline, float length, Color lineColor, Color fillColor) {
	super();
	this.outline = outline;
	this.length = length;
	this.lineColor = lineColor;
	this.fillColor = fillColor;
}

// Factory methods

/**
 * Returns a circle of the given diameter
 */

public static GFLineEnd newCircle(int size, Color lineColor, Color fillColor) {
	return new GFGOLineEnd(null, size, lineColor, fillColor);
}

/**
 * Returns a square of the given side, one side across the line's end point
 */

public static GFLineEnd newSquare(int size, Color lineColor, Color fillColor) {
	float half = size / 2f;
	GF2DPoint[] outline = { new GF2DPoint(0, -half), new GF2DPoint(size, -half),
		new GF2DPoint(size, half), new GF2DPoint(0, half) };
	return new GFGOLineEnd(outline, size, lineColor, fillColor);
}

/**
 * Returns a diamond of the given width across the line and length along it, one corner on the
 * line's end point
 */

public static GFLineEnd newDiamond(int width, int length, Color lineColor, Color fillColor) {
	GF2DPoint[] outline = { new GF2DPoint(0, 0), new GF2DPoint(length / 2f, -width / 2f),
		new GF2DPoint(length, 0), new GF2DPoint(length / 2f, width / 2f) };
	return new GFGOLineEnd(outline, length, lineColor, fillColor);
}

/**
 * Returns an arrow head of the given width across the line and length along it, its tip on the
 * line's end point
 */

public static GFLineEnd newArrow(int width, int length, Color lineColor, Color fillColor) {
	GF2DPoint[] outline = { new GF2DPoint(0, 0), new GF2DPoint(length, -width / 2f),
		new GF2DPoint(length, width / 2f) };
	return new GFGOLineEnd(outline, length, lineColor, fillColor);
}

/**
 * Implemented from GFLineEnd to return an unattached copy of the receiver
 */

public GFLineEnd copyForLine() {
	return new GFGOLineEnd(outline, length, lineColor, fillColor);
}

/**
 * Implemented from GFLineEnd to place the shape at the line's end, turned to the line's angle
 * there, and to have the line drawn up to the far side of the shape
 */

public void lineChanged() {
	GF2DPoint end = getEndLocation();
	float theta = getEndTheta();
	float cos = (float) Math.cos(theta);
	float sin = (float) Math.sin(theta);
	if (outline == null) {
		// The circle's centre lies half its diameter into the line.
		float radius = length / 2f;
		GFEllipseGO circle = new GFEllipseGO(end.x + radius * cos - radius, end.y + radius * sin - radius, length, length);
		circle.setFillColor(fillColor);
		displayGO = circle;
	} else {
		// Each outline point (x, y) goes x along the line and y across it; repeating the first
		// point closes the polyline.
		GF2DPoint[] points = new GF2DPoint[outline.length + 1];
		for (int i = 0; i < outline.length; i++)
			points[i] = new GF2DPoint(end.x + outline[i].x * cos - outline[i].y * sin,
				end.y + outline[i].x * sin + outline[i].y * cos);
		points[outline.length] = points[0];
		GFPolylineGO polyline = new GFPolylineGO(points);
		polyline.setFillColor(fillColor);
		displayGO = polyline;
	}
	displayGO.setColor(lineColor);
	displayGO.basicSetManager(manager);
	attachLineAt(new GF2DPoint(end.x + length * cos, end.y + length * sin));
}

/**
 * Implemented from GFLineEnd to keep the manager, and hand it to the shape
 */

public void basicSetManager(GFDrawingManager aManager) {
	manager = aManager;
	if (displayGO != null)
		displayGO.basicSetManager(aManager);
}

/**
 * Implemented from GFLineEnd to keep the manager, and hand all its attributes to the shape
 */

public void basicSetAllManagerAttributes(GFDrawingManager aManager) {
	manager = aManager;
	if (displayGO != null)
		displayGO.basicSetAllManagerAttributes(aManager);
}

public void display(GFGraphics g) {
	displayGO.display(g);
}

public void displayShape(GFGraphics g) {
	displayGO.displayShape(g);
}

public GF2DRectangle displayBox() {
	return displayGO.displayBox();
}

public boolean containsPoint(GF2DPoint point) {
	return displayGO.containsPoint(point);
}

}

package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Maps the world port, a rectangle in world units, onto the view port, a rectangle in the pixels
 * of the canvas: the world port's left-top lands on the view port's left-top and its extent
 * fills the view port's extent. Positions are mapped with the origins; extents only with the
 * scales. The scales are world units per view pixel, as the manager's setWorld2ViewScale and the
 * scaled view port policy use them: a 200 wide world port shown in a 400 pixel wide view port
 * has an x scale of 0.5.
 * <p>
 * A new transform maps a 1x1 world port at 0,0 onto a 1x1 view port at 0,0, so it leaves
 * coordinates unchanged until the ports are set.
 */
public class GF2DWorldViewTransform implements Serializable {

	protected GF2DRectangle worldPort = new GF2DRectangle(0, 0, 1, 1);
	protected Rectangle viewPort = new Rectangle(0, 0, 1, 1);

public GF2DWorldViewTransform() {
}

public GF2DRectangle getWorldPort() {
	return worldPort;
}

public void setWorldPort(GF2DRectangle worldPort) {
	this.worldPort = worldPort;
}

/**
 * Moves the world port so that its left-top is at origin; the extent stays.
 */
public void setWorldPortOrigin(GF2DPoint origin) {
	worldPort = new GF2DRectangle(origin, worldPort.extent());
}

/**
 * Moves the world port so that its center is at center; the extent stays.
 */
public void setWorldPortCenter(GF2DPoint center) {
	setWorldPortOrigin(center.translateBy(-worldPort.width / 2, -worldPort.height / 2));
}

public Rectangle getViewPort() {
	return viewPort;
}

public void setViewPort(Rectangle viewPort) {
	this.viewPort = viewPort;
}

/**
 * World units per view pixel along x.
 */
public float getWorld2ViewXScale() {
	return worldPort.width / viewPort.width;
}

/**
 * World units per view pixel along y.
 */
public float getWorld2ViewYScale() {
	return worldPort.height / viewPort.height;
}

// world to view

/**
 * Each coordinate is rounded to the nearest pixel.
 */
public Point world2View(float x, float y) {
	return new Point(
		viewPort.x + Math.round((x - worldPort.x) / getWorld2ViewXScale()),
		viewPort.y + Math.round((y - worldPort.y) / getWorld2ViewYScale()));
}

public Point world2View(GF2DPoint p) {
	return world2View(p.x, p.y);
}

/**
 * Both corners are mapped as points, so rectangles that share an edge in the world share it in
 * the view too.
 */
public Rectangle world2View(float x, float y, float width, float height) {
	Point leftTop = world2View(x, y);
	Point rightBottom = world2View(x + width, y + height);
	return new Rectangle(leftTop.x, leftTop.y, rightBottom.x - leftTop.x, rightBottom.y - leftTop.y);
}

public Rectangle world2View(GF2DRectangle r) {
	return world2View(r.x, r.y, r.width, r.height);
}

public Dimension world2View(GF2DDimension d) {
	return new Dimension(
		Math.round(d.width / getWorld2ViewXScale()),
		Math.round(d.height / getWorld2ViewYScale()));
}

/**
 * An extent given in whole world units, such as a font size.
 */
public Dimension world2View(Dimension d) {
	return world2View(new GF2DDimension(d));
}

// view to world

public GF2DPoint view2World(Point p) {
	return new GF2DPoint(
		worldPort.x + (p.x - viewPort.x) * getWorld2ViewXScale(),
		worldPort.y + (p.y - viewPort.y) * getWorld2ViewYScale());
}

public GF2DDimension view2World(Dimension d) {
	return new GF2DDimension(d.width * getWorld2ViewXScale(), d.height * getWorld2ViewYScale());
}

public GF2DRectangle view2World(Rectangle r) {
	return new GF2DRectangle(view2World(r.getLocation()), view2World(r.getSize()));
}
}

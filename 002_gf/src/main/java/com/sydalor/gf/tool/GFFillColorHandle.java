package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.connect.GFLocator;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Handle inside the left top corner of a filled object that shows the object's fill color.
 * Each mouse down on it gives the object the next color of fillColors. It keeps off the
 * centre, where a press drags the object.
 *
 * @see GFFillColorHandleTarget
 */
public class GFFillColorHandle extends GFHandle {
	public static Color[] fillColors = {
		Color.white, Color.lightGray, Color.red, Color.orange, Color.yellow,
		Color.green, Color.cyan, Color.blue, Color.magenta, Color.pink
	};

	public GFFillColorHandle(GFLocator locator) {
		super(locator);
	}
	public GFHandle copyForOwner(GFGO anOwner) {
		return copyForOwnerInto(new GFFillColorHandle(null), anOwner);
	}
	public GFFillColorHandleTarget getFillColorTarget() {
		return (GFFillColorHandleTarget) getOwner();
	}
	/**
	 * Draws a swatch of the owner's fill color inside a black frame.
	 */
	public void basicDisplayAt(GFGraphics g, float x, float y) {
		Point pt = g.getWorldViewTransform().world2View(x, y);
		Graphics awtg = g.getGraphics();
		awtg.setColor(getFillColorTarget().getFillColor());
		awtg.fillRect(pt.x, pt.y, handleExtent.width, handleExtent.height);
		awtg.setColor(handleColor);
		awtg.drawRect(pt.x, pt.y, handleExtent.width - 1, handleExtent.height - 1);
	}
	/**
	 * A color not in the list is followed by the list's first one.
	 */
	public void processMouseDown(GFDrawingMouseEvent event) {
		super.processMouseDown(event);
		GFFillColorHandleTarget target = getFillColorTarget();
		int next = 0;
		for (int i = 0; i < fillColors.length; i++) {
			if (fillColors[i].equals(target.getFillColor())) {
				next = (i + 1) % fillColors.length;
			}
		}
		beginDamage();
		target.setFillColor(fillColors[next]);
		endDamage();
		event.setHandled(true);
	}
	 //  C L A S S   M E T H O D S   ==========
	//
	public static GFGO handleFor(GFFillColorHandleTarget aTarget) {
		return new GFFillColorHandle(new GFDisplayBoxLocator((GFGO) aTarget, 0, 0, 10, 10));
	}
}

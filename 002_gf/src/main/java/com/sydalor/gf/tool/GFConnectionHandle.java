/*
 * Draws and builds connection handles: handles whose position comes from a GFLocator tied to a
 * point on the owner's display box, not from a stored x,y. Each handle is painted as a diagonal
 * cross in its own color with a white outline. The static factories pair one GFDisplayBoxLocator
 * position (center, a side midpoint or a corner) with a new handle. allCornersOf and allSidesOf
 * gather four such handles for one owner.
 */
package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.connect.GFLocator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A GFConnectionHandle uses a GFLocator to associate a specific side, corner, or center
 * location on its owner.  This means that this handle has an x ,y position
 * on the screen like all GFHandles, but its positional semantics are governed by its locator.
 */
public class GFConnectionHandle extends GFHandle {
	/**
	 * Builds a handle with a null locator; copyForOwner uses it as the blank target that
	 * copyForOwnerInto fills in for the new owner.
	 */
	protected GFConnectionHandle() {
		this(null);
	}
	public GFConnectionHandle(GFLocator locator) {
		this(locator,defaultDescription,defaultHandleExtent);
	}
	public GFConnectionHandle(GFLocator locator,String description,Dimension extent) {
		super(locator,description,extent,defaultLimit,defaultSnapToGrid);
		// Set after the superclass constructor, so this color replaces any handleColor chosen
		// there.
		handleColor = new Color(192,0,64);
	}
	public GFHandle copyForOwner(GFGO anOwner) {
		return copyForOwnerInto(new GFConnectionHandle(),anOwner);
	}
	public void basicDisplayAt(GFGraphics g,float x,float y) {
		// the handle is drawn with odd width and height
		Point viewLoc = g.getWorldViewTransform().world2View(x,y);
		// Even sizes are cut by one so both diagonals meet on one center pixel; for example, a
		// width of 8 becomes 7, so maxx is x+6 and the crossing falls at x+3.
		int handleWidth = handleExtent.width;
		if (handleWidth % 2 == 0) { handleWidth--; }
		int handleHeight = handleExtent.height;
		if (handleHeight % 2 == 0) { handleHeight--; }
		int maxx = viewLoc.x + handleWidth - 1;
		int maxy = viewLoc.y + handleHeight - 1;

		Graphics ag = g.getGraphics();

		// The four white lines sit one pixel to either side of each diagonal as an outline. They
		// are drawn first so that the colored diagonals land on top.
		ag.setColor(Color.white);
		ag.drawLine(viewLoc.x+1,viewLoc.y,maxx,maxy-1);
		ag.drawLine(viewLoc.x,viewLoc.y+1,maxx-1,maxy);
		ag.drawLine(viewLoc.x,maxy-1,maxx-1,viewLoc.y);
		ag.drawLine(viewLoc.x+1,maxy,maxx,viewLoc.y+1);
		ag.setColor(handleColor);
		ag.drawLine(viewLoc.x,viewLoc.y,maxx,maxy);
		ag.drawLine(maxx,viewLoc.y,viewLoc.x,maxy);
	}
	 //  C L A S S   M E T H O D S   ==========
	//
	public static GFGOArray allCornersOf(GFGO anOwner) {
		GFUnsortedGOArray locs=new GFUnsortedGOArray(5);
		// Handles are added in the order left-top, right-top, left-bottom, right-bottom.
		locs.add(leftTopOf(anOwner));
		locs.add(rightTopOf(anOwner));
		locs.add(leftBottomOf(anOwner));
		locs.add(rightBottomOf(anOwner));
		return locs;
	}
	public static GFGOArray allSidesOf(GFGO anOwner) {
		GFUnsortedGOArray locs=new GFUnsortedGOArray(5);
		// The order here is left, right, top, bottom.
		locs.add(leftCenterOf(anOwner));
		locs.add(rightCenterOf(anOwner));
		locs.add(topCenterOf(anOwner));
		locs.add(bottomCenterOf(anOwner));
		return locs;
	}
	public static GFConnectionHandle centerOf(GFGO anOwner) {
		// Each factory returns a new handle with the default description and extent, so calling it
		// twice gives two distinct handles.
		return new GFConnectionHandle(GFDisplayBoxLocator.centerOf(anOwner));
	}
	public static GFConnectionHandle leftCenterOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.leftCenterOf(anOwner));
	}
	public static GFConnectionHandle rightCenterOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.rightCenterOf(anOwner));
	}
	public static GFConnectionHandle topCenterOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.topCenterOf(anOwner));
	}
	public static GFConnectionHandle bottomCenterOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.bottomCenterOf(anOwner));
	}
	public static GFConnectionHandle leftTopOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.leftTopOf(anOwner));
	}
	public static GFConnectionHandle rightTopOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.rightTopOf(anOwner));
	}
	public static GFConnectionHandle leftBottomOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.leftBottomOf(anOwner));
	}
	public static GFConnectionHandle rightBottomOf(GFGO anOwner) {
		return new GFConnectionHandle(GFDisplayBoxLocator.rightBottomOf(anOwner));
	}
}

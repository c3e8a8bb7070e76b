/*
 * Builds a polyline one vertex at a time as the user clicks, and marks the vertex being placed
 * with a cross-shaped handle. initializeCreationTarget opens the polyline and moves it so its last
 * vertex sits under the pointer. Each mouse down then appends a vertex, drags and the release move
 * that newest vertex, and a double click drops the surplus vertex and completes creation. The
 * handle's locator is rebuilt after each change to follow the newest vertex.
 */
package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DPolygon;
import com.sydalor.gf.connect.GF2DIndexedPointLocator;
import com.sydalor.gf.go.GFPolylineGO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class GFPolylineCreationHandle extends GFHandle implements GFCreationHandle 
{
	protected GF2DPoint initialPoint;
	protected boolean creatingVertices = false;
	protected GF2DPoint anchor = new GF2DPoint(0.0F, 0.0F);
	protected Point viewAnchor = new Point(0, 0);
	protected GF2DPoint corner = new GF2DPoint(0.0F, 0.0F);
	/**
	 * Cache filled by getPolyOwner on first use and not refreshed after that.
	 */
	protected GFPolylineGO theOwner;

	protected GFPolylineCreationHandle() 
	{
		this(null);
	}
	/**
	 * Construct a handle for creating polylines with between
	 * given end-vertices.
	 */
	public GFPolylineCreationHandle(GFPolylineGO aPolyline) 
	{
		this(aPolyline, defaultDescription, defaultHandleExtent, defaultLimit, defaultSnapToGrid);
	}
	/**
	 * Construct  a handle for creating polylines 
	 */
	public GFPolylineCreationHandle(GFPolylineGO aPolyline, 
	                                String newDescription, 
	                                Dimension newHandleExtent, 
	                                boolean newLimit, 
	                                boolean newSnapToGrid) 
	{
		// Places the handle on the polyline's last vertex; a null polyline leaves it with no
		// locator.
		super(aPolyline == null ? null : new GF2DIndexedPointLocator(aPolyline,
		                      aPolyline.getNumPoints() - 1), newDescription, newHandleExtent, newLimit, newSnapToGrid);
		handleColor = new Color(192, 0, 64);
	}

	public GFHandle copyForOwner(GFGO newOwner) 
	{
		// newOwner must be a GFPolylineGO, or the cast throws ClassCastException.
		GFHandle newHandle = new GFPolylineCreationHandle((GFPolylineGO) newOwner);
		return copyForOwnerInto(newHandle);
	}

	public GFPolylineGO getPolyOwner() 
	{
		// If the owner is not a GFPolylineGO, nothing is cached and the method keeps returning
		// null.
		if (theOwner == null) 
		{
			GFGO tempOwner = getOwner();
			if (tempOwner instanceof GFPolylineGO) 
			{
				theOwner = (GFPolylineGO) tempOwner;
			}
		}
		return theOwner;
	};

	public void basicDisplayAt(GFGraphics aCanvas, float xView, float yView) 
	{
		Point viewPoint = aCanvas.getWorldViewTransform().world2View(xView, yView);
		// Handle centre; with a width of 7, (7 + 1) / 2 = 4, so centerX is viewPoint.x + 4.
		int centerX = viewPoint.x + (handleExtent.width +1) / 2,
				centerY = viewPoint.y + (handleExtent.height +1) / 2;
		Graphics nativeGraphics = aCanvas.getGraphics();
		nativeGraphics.setColor(Color.white);
		// White bars three pixels wide go under the coloured one-pixel lines, so the cross stays
		// visible on any background.
		nativeGraphics.fillRect(viewPoint.x, centerY - 1, handleExtent.width, 3);
		nativeGraphics.fillRect(centerX - 1, viewPoint.y, 3, handleExtent.height);
		nativeGraphics.setColor(handleColor);
		nativeGraphics.drawLine(viewPoint.x, centerY, (viewPoint.x + handleExtent.width), centerY);
		nativeGraphics.drawLine(centerX, viewPoint.y, centerX, (viewPoint.y + handleExtent.height));
	};

	protected void computeLocator(int vertexNum) 
	{
		if (getPolyOwner() == null) 
		{
			return;
		}
		setLocator(new GF2DIndexedPointLocator(getPolyOwner(), vertexNum));
	}
	
	protected void computeLocator() 
	{
		GFPolylineGO polyOwner = getPolyOwner();
		if (polyOwner == null) 
		{
			return;
		}
		setLocator(new GF2DIndexedPointLocator(polyOwner, polyOwner.getNumPoints() - 1));
	}


	public void initializeCreationTarget(GFDrawingManager aManager, GFDrawingMouseEvent anEvent) 
	{
		GFPolylineGO thePoly = getPolyOwner();
		if (thePoly != null)  
		{
			anEvent.getWorldLocation();
			thePoly.makeOpen();
			// Gives an empty polyline one vertex, so that the last-point lookup below has an
			// element to read.
			if (thePoly.getNumPoints() < 1)
			{
				GF2DPoint[] pts = {new GF2DPoint(0.0F, 0.0F)};
				thePoly.setPolygon(new GF2DPolygon(pts));
			}
			GF2DPolygon poly = thePoly.getPolygon();
			GF2DPoint lastPoint = poly.points[poly.getNumPoints() - 1];
			// Moves the whole polyline by (click - last vertex); a last vertex at (2,3) and a
			// click at (10,10) give a shift of (8,7).
			thePoly.translate(anEvent.getWorldLocation().subtract(lastPoint));
			computeLocator();
		}
	}
	/**
	 * Creates a new vertex at the location in focus and start the process of building the polygon
	 */
	public void processMouseDown(GFDrawingMouseEvent anEvent) 
	{
		super.processMouseDown(anEvent);
		GFPolylineGO p = getPolyOwner();
		if (p != null)
		{
			initialPoint = anEvent.getWorldLocation();
			GF2DPolygon newPolygon = p.getPolygon().addPoint(initialPoint);
			p.setPolygon(newPolygon);
			// The locator changes inside the damage bracket, so both the old and the new handle
			// positions are repainted.
			beginDamage();
			computeLocator();
			endDamage();
			anEvent.setHandled(true);
		}
	}
	/**
	 * Allows the adding of a new line at the location in focus and the user dragging it to position it
	 */
	public void processMouseDrag(GFDrawingMouseEvent anEvent) 
	{
		GFPolylineGO thePoly = getPolyOwner();
		if (thePoly != null) 
		{
			// initialPoint and mouseDownEvent come from the preceding mouse down, so a drag with
			// no mouse down before it has nothing to measure from.
			GF2DPoint unitDelta = anEvent.getWorldLocation().subtract(mouseDownEvent.getWorldLocation());
			// A click at (5,5) dragged to (8,6) gives a delta of (3,1) and moves the last vertex
			// to (8,6).
			GF2DPoint newPoint = initialPoint.add(unitDelta);
			thePoly.setPoint(thePoly.getNumPoints() - 1, newPoint);
			anEvent.setHandled(true);
		}
	}
	/**
	 * Allow the completing of a line drag
	 */
	public void processMouseUp(GFDrawingMouseEvent anEvent) 
	{
		// The release places the vertex exactly where the button came up.
		processMouseDrag(anEvent);
	}
	public void processMouseClick(GFDrawingMouseEvent anEvent) 
	{
		if (anEvent.getClickCount() == 2) 
		{
			GFPolylineGO p = getPolyOwner();
			if (p != null) 
			{
			   GF2DPolygon poly = p.getPolygon();
				beginDamage();
				// Index n - 2 becomes the last vertex once the final point is dropped below.
				computeLocator(poly.getNumPoints() - 2); 
				endDamage();				// Undo the add from processMouseDown() - it will have left us with two 
				p.setPolygon(new GF2DPolygon(poly.points, poly.getNumPoints() - 1)); // links on the top of the stack 
			}
			// Runs for every double click, even when there is no polyline owner.
			complete();
			anEvent.setHandled(true);
		}
	}
}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;

/** 
 * This class provides the RubberBand of the DrawingTool
 *
 * @see GFHandle
 *
 * 
 */

public class GFRubberHandle extends GFHandle {
	/**
	 * These defaults must stay declared before lineColor and xorColor, which are initialized from
	 * them in field order.
	 */
	protected Color defaultLineColor = new Color(192, 0, 64);
	protected Color defaultXORColor = Color.white;
	protected GF2DPoint anchor = new GF2DPoint(0.0F, 0.0F);
	protected GF2DPoint corner = new GF2DPoint(0.0F, 0.0F);
	protected GF2DRectangle rubberbandRect;
	protected Color lineColor = defaultLineColor;
	protected Color xorColor = defaultXORColor;
	protected boolean constrainAspectRatio = false;
	protected float aspectRatio = 1.0F;

	/**
	 * Construct an instance of this class.  
	 */
	public GFRubberHandle() {
		this(defaultLimit, defaultSnapToGrid);
	}

	/**
	 * Construct an instance of this class with the
	 * specified aspect ratio.
	 */
	public GFRubberHandle(float newAspectRatio) {
		// Only this constructor turns on the aspect constraint; the others leave it off with a
		// ratio of 1.
		super(null, defaultDescription, defaultHandleExtent, defaultLimit, defaultSnapToGrid);
		aspectRatio     = newAspectRatio;
		constrainAspectRatio = true;
	}

	/**
	 * Constructs an instance of this class with the 
	 * given attributes.
	 */
	public GFRubberHandle(boolean newLimit, boolean newSnapToGrid) {
		super(null, defaultDescription, defaultHandleExtent, newLimit, newSnapToGrid);
	}

	/**
	 * Copying support
	 */
	public GFHandle copyForOwner(GFGO newOwner) {
		// The copy starts with defaults; copyForOwnerInto then carries over colors and the aspect
		// settings.
		GFRubberHandle copyHandle = new GFRubberHandle();
		return copyForOwnerInto(copyHandle, newOwner);
	}

	protected GFHandle copyForOwnerInto(GFHandle aCopy) {
		GFRubberHandle copy = (GFRubberHandle) aCopy;
		super.copyForOwnerInto(aCopy);
		copy.lineColor = new Color(lineColor.getRGB());
		copy.xorColor = new Color(xorColor.getRGB());
		copy.constrainAspectRatio = constrainAspectRatio;
		copy.aspectRatio = aspectRatio;
		return aCopy;
	}

	/**
	 * Moves the anchor and corner by the given deltas.
	 */
	public boolean basicTranslate(float deltaX, float deltaY) {
		anchor = anchor.translateBy(deltaX, deltaY);
		corner = corner.translateBy(deltaX, deltaY);
		rubberbandRect = null;
		return true;
	}

	/**
	 * Returns the rectangular bound of this handle's rubberband figure.
	 */
	protected GF2DRectangle calculateRubberbandRect() {
		// Normalizes anchor and corner so the rectangle is valid whichever way the drag went.
		GF2DRectangle rect = new GF2DRectangle(anchor.leftMostAndHighest(corner),
		                                       anchor.absExtent(corner));
		if (constrainAspectRatio) {
			// The ratio is width over height. Example: width 100, height 20, ratio 2 gives 5 > 2,
			// so height becomes 50 and y moves up by 15.
			if (rect.width / rect.height > aspectRatio) {
				// Wide rectangle: enlarge the height around the center to meet the aspect ratio.
				float fittedHeight = rect.width / aspectRatio;
				rect.y -= (fittedHeight - rect.height) / 2.0F;
				rect.height = fittedHeight;
			} else {
				// Tall rectangle: enlarge the width around the center to meet the aspect ratio.
				float fittedWidth = rect.height * aspectRatio;
				// Example: height 60, width 20, ratio 2 gives width 120 with x moved left by 50.
				rect.x -= (fittedWidth - rect.width) / 2.0F;
				rect.width = fittedWidth;
			}
		}
		return rect;
	}

	/**
	 * Returns the bounding box of the rubberband's current state.
	 */
	public GF2DRectangle displayBox() {
		// Cached; mouse down, drag and translate clear it so the next call recomputes from anchor and corner.
		if (rubberbandRect == null)
			rubberbandRect = calculateRubberbandRect();
		return rubberbandRect;
	}

	/**
	 * Returns the current extent of the rubberband rectangle.
	 */
	public GF2DDimension displayExtent() {
		return displayBox().extent();
	}

	/**
	 * Overriding this hook method allows us to have the drawing
	 * manager draw us rather than the associated graphic.
	 */
	public void display(GFGraphics aCanvas) {
		aCanvas.setColor(lineColor);
		// XOR mode makes a second draw erase the first; paint mode is restored afterwards for
		// other drawing.
		aCanvas.setXORMode(xorColor);
		aCanvas.drawRect(displayBox());
		aCanvas.setPaintMode();
	}

	/**
	 * Left empty so only display draws this handle.
	 */
	public void displayShape(GFGraphics aCanvas) {
	}

	public void processMouseDown(GFDrawingMouseEvent anEvent) {
		super.processMouseDown(anEvent);
		anchor = new GF2DPoint(anEvent.getWorldLocation());
		// Starts as a zero-size rectangle at the press point.
		corner = anchor;
		rubberbandRect = null;
		anEvent.setHandled(true);
	}

	public void processMouseDrag(GFDrawingMouseEvent anEvent) {
		super.processMouseDrag(anEvent);
		// Corner and cached rectangle change between beginDamage and endDamage so the redraw
		// covers the change.
		beginDamage();
		corner = new GF2DPoint(anEvent.getWorldLocation());
		rubberbandRect = null;
		endDamage();
		anEvent.setHandled(true);
	}
}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.event.GFDrawingMouseEvent;

import java.awt.Cursor;
import java.awt.Point;

/**
 * Grabs the drawing and drags it: the view scrolls so that the point pressed stays
 * under the mouse.
 */
public class GFPanningGrabTool extends GFTool {
	// The view location of the last mouse down or drag.
	protected Point lastLocation;

	protected void basicProcessMouseDown(GFDrawingMouseEvent anEvent) {
		lastLocation = anEvent.getViewLocation();
		anEvent.setHandled(true);
	}

	protected void basicProcessMouseDrag(GFDrawingMouseEvent anEvent) {
		// A drag can come without its mouse down, after a press that turned a welcome page.
		if (lastLocation == null) return;
		Point location = anEvent.getViewLocation();
		manager.scrollViewPort(location.x - lastLocation.x, location.y - lastLocation.y);
		lastLocation = location;
		anEvent.setHandled(true);
	}

	/**
	 * The queued canvas hands on the release in place of the drags just before it, so the
	 * release scrolls the last stretch.
	 */
	protected void basicProcessMouseUp(GFDrawingMouseEvent anEvent) {
		basicProcessMouseDrag(anEvent);
		lastLocation = null;
	}

	public Cursor getDefaultCursor() {
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}
}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Rectangle;

/**
 * Zooms the view onto a rectangle dragged with a rubberband. The rubberband keeps the
 * view's proportions, so the rectangle dragged fills the view exactly.
 */
public class GFRubberZoomTool extends GFTool {
	/**
	 * A rubberband narrower than this many view pixels is taken for a click and zooms nothing.
	 */
	public static int minZoomExtent = 3;

	protected GFRubberHandle rubberband;

	protected void basicProcessMouseDown(GFDrawingMouseEvent anEvent) {
		Rectangle viewPort = manager.getViewPort();
		rubberband = new GFRubberHandle((float) viewPort.width / viewPort.height);
		manager.add(rubberband);
		processMouseDownInDelegate(rubberband, anEvent);
		anEvent.setHandled(true);
	}

	/**
	 * The rubberband's box becomes the world port, if the manager still holds the rubberband.
	 */
	protected void completed() {
		GFDrawingManager dwgManager = getManager();
		if ((rubberband != null) && dwgManager.includes(rubberband)) {
			GF2DRectangle box = rubberband.displayBox();
			dwgManager.remove(rubberband);
			if (dwgManager.getWorldViewTransform().world2View(box).width >= minZoomExtent)
				dwgManager.setWorldPort(box);
		}
		rubberband = null;
	}
}

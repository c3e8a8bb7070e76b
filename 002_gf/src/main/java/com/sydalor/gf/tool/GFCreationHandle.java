package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;

/**
 * A handle that sizes or places a new graphic object while a GFCreationTool creates it.
 *
 * @see GFCreationTool
 */
public interface GFCreationHandle {
	/**
	 * Places the new object for the mouse down that starts its creation, before the
	 * handle is given that mouse down.
	 */
	void initializeCreationTarget(GFDrawingManager manager, GFDrawingMouseEvent anEvent);
}

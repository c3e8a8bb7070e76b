package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;

/**
 * What a GFGOActionTool does to the graphic object under a mouse down.
 *
 * @see GFGOActionTool
 */
public interface GFGOAction {
	/**
	 * Acts on the object found at the mouse down; go is null over the background.
	 */
	void performAction(GFDrawingManager manager, GFGO go, GFDrawingMouseEvent anEvent);
}

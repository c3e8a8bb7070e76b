package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.event.GFUIEventListener;
import com.sydalor.gf.tool.GFTool;

/**
 * An object a tool hands its mouse and key events to while an interaction lasts, such as a handle
 * being dragged. The tool begins and ends the delegation; the delegate calls complete when it is
 * done.
 */
public interface GFToolDelegate extends GFUIEventListener {
	void beginDelegationFor(GFTool tool);
	void endDelegationFor(GFTool tool);
	void activated(GFDrawingManager manager);
	void deactivated(GFDrawingManager manager);
	void complete();
}

package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.GFTool;

/**
 * Reports a drawing mouse event that a tool has received.
 */
public class GFToolMouseEvent extends GFToolEvent {
	protected GFDrawingMouseEvent mouseEvent;

public GFToolMouseEvent(GFTool tool, GFDrawingMouseEvent mouseEvent) {
	super(tool);
	this.mouseEvent = mouseEvent;
}

public GFDrawingMouseEvent getMouseEvent() {
	return mouseEvent;
}
}

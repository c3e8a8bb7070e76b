package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.event.GFDrawingKeyEvent;
import com.sydalor.gf.tool.GFTool;

/**
 * Reports a drawing key event that a tool has received.
 */
public class GFToolKeyEvent extends GFToolEvent {
	protected GFDrawingKeyEvent keyEvent;

public GFToolKeyEvent(GFTool tool, GFDrawingKeyEvent keyEvent) {
	super(tool);
	this.keyEvent = keyEvent;
}

public GFDrawingKeyEvent getKeyEvent() {
	return keyEvent;
}
}

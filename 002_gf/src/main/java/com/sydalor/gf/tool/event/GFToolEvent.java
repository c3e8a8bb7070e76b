package com.sydalor.gf.tool.event;

import com.sydalor.gf.tool.GFTool;

import java.util.EventObject;

/**
 * An event whose source is a tool.
 */
public class GFToolEvent extends EventObject {

public GFToolEvent(GFTool tool) {
	super(tool);
}
}

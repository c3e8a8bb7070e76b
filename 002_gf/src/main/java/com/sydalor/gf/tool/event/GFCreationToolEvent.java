package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.tool.GFCreationTool;

/**
 * Reports the graphic object a creation tool has created.
 */
public class GFCreationToolEvent extends GFToolEvent {
	protected GFGO graphicObject;

public GFCreationToolEvent(GFCreationTool tool, GFGO graphicObject) {
	super(tool);
	this.graphicObject = graphicObject;
}

public GFGO getGraphicObject() {
	return graphicObject;
}
}

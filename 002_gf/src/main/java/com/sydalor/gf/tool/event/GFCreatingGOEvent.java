package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.GFCreationTool;

/**
 * Sent when a creation tool is about to create a graphic object. Listeners may replace the object
 * or its creation handle, or veto the creation; the tool then uses what the event holds.
 */
public class GFCreatingGOEvent extends GFCreationToolEvent {
	protected GFHandle creationHandle;
	protected GFDrawingMouseEvent mouseEvent;
	protected boolean vetoed;

public GFCreatingGOEvent(GFCreationTool tool, GFGO graphicObject, GFHandle creationHandle, GFDrawingMouseEvent mouseEvent) {
	super(tool, graphicObject);
	this.creationHandle = creationHandle;
	this.mouseEvent = mouseEvent;
}

public void setGraphicObject(GFGO graphicObject) {
	this.graphicObject = graphicObject;
}

public GFHandle getCreationHandle() {
	return creationHandle;
}

public void setCreationHandle(GFHandle creationHandle) {
	this.creationHandle = creationHandle;
}

public GFDrawingMouseEvent getMouseEvent() {
	return mouseEvent;
}

public void veto() {
	vetoed = true;
}

public boolean isVetoed() {
	return vetoed;
}
}

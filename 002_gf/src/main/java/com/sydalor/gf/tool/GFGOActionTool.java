package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;

import java.awt.Image;

/**
 * An ActionTool fires its action as soon as the mouse is pressed.
 * The action is taken on the graphic object that contains the location
 * of the mouseDown.
 */
public class GFGOActionTool extends GFTool {
	public GFGOAction action;

	// ============   C O N S T R U C T O R S   ============
	public GFGOActionTool(GFGOAction action) {
		setAction(action);
	}
	public GFGOActionTool(GFGOAction action,String imageFilePath) {
		this(action);
		setImage(imageFilePath);
	}
	public GFGOActionTool(GFGOAction action,Image newImage) {
		this(action);
		setImage(newImage);
	}

	// A C C E S S I N G   ====
	//
	public GFGOAction getAction() {
		return action;
	}
	public void setAction(GFGOAction action) {
		this.action = action;
	}
	
	// T O O L   A C T I O N S   ======
	// 
	protected void basicProcessMouseDown(GFDrawingMouseEvent md) {
		// With no action the mouse down stays unhandled.
		if (action == null) { return; }
		// The action fires on the mouse down itself, with the GO found at that point. No drag or
		// up is awaited.
		GFGO geo = graphicObjectContaining(md.getWorldLocation());
		action.performAction(manager,geo,md);
		md.setHandled(true);
	}
}

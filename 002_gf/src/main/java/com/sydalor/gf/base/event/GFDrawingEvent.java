package com.sydalor.gf.base.event;

import com.sydalor.gf.base.GFDrawingManager;

import java.util.EventObject;

/**
 * An event whose source is a drawing manager, such as a change of its world/view transform.
 */
public class GFDrawingEvent extends EventObject {

public GFDrawingEvent(GFDrawingManager manager) {
	super(manager);
}

public GFDrawingManager getManager() {
	return (GFDrawingManager) getSource();
}
}

package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GFGO;

import java.util.EventObject;

/**
 * An event whose source is a graphic object.
 */
public class GFGOEvent extends EventObject {

public GFGOEvent(GFGO go) {
	super(go);
}

public GFGO getGraphicObject() {
	return (GFGO) getSource();
}
}

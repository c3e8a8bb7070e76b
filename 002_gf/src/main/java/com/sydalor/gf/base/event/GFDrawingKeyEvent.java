package com.sydalor.gf.base.event;

import com.sydalor.gf.base.GFDrawingManager;

import java.awt.event.KeyEvent;

/**
 * Wraps an AWT key event that arrived on a drawing manager's canvas.
 */
public class GFDrawingKeyEvent extends GFDrawingEvent {
	protected KeyEvent keyEvent;

public GFDrawingKeyEvent(GFDrawingManager manager, KeyEvent keyEvent) {
	super(manager);
	this.keyEvent = keyEvent;
}

/**
 * The AWT id: KeyEvent.KEY_TYPED, KEY_PRESSED or KEY_RELEASED.
 */
public int getID() {
	return keyEvent.getID();
}
}

package com.sydalor.gf.base.event;

/**
 * The empty body lets a subclass be handed to addTransformListener and override only what it needs.
 */
public abstract class GFDrawingXFormAdapter implements GFDrawingXFormListener {
	public void drawingTransformChanged(GFDrawingEvent e) {
	}
}

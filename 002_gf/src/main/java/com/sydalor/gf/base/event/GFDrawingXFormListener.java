package com.sydalor.gf.base.event;

import java.util.EventListener;

/**
 * Notified whenever a drawing manager's world/view transform has changed.
 */
public interface GFDrawingXFormListener extends EventListener {
	void drawingTransformChanged(GFDrawingEvent e);
}

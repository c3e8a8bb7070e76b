package com.sydalor.gf.base.event;

import java.util.EventListener;

/**
 * Receives the mouse and key events of a drawing manager, as the active tool hands them on.
 */
public interface GFUIEventListener extends EventListener {
	void processMouseDown(GFDrawingMouseEvent e);
	void processMouseDrag(GFDrawingMouseEvent e);
	void processMouseUp(GFDrawingMouseEvent e);
	void processMouseClick(GFDrawingMouseEvent e);
	void processMouseMove(GFDrawingMouseEvent e);
	void processMouseEnter(GFDrawingMouseEvent e);
	void processMouseExit(GFDrawingMouseEvent e);
	void processKeyTyped(GFDrawingKeyEvent e);
	void processKeyDown(GFDrawingKeyEvent e);
	void processKeyUp(GFDrawingKeyEvent e);
}

/*
 * One callback for each of the seven kinds of mouse event a tool reports, each getting a tool
 * event that wraps the drawing mouse event.
 */
package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Told of each mouse event a tool receives.
 */
public interface GFToolMouseListener extends EventListener {
	void toolMouseDown(GFToolMouseEvent e);
	void toolMouseDrag(GFToolMouseEvent e);
	void toolMouseUp(GFToolMouseEvent e);
	void toolMouseClick(GFToolMouseEvent e);
	void toolMouseMove(GFToolMouseEvent e);
	void toolMouseEnter(GFToolMouseEvent e);
	void toolMouseExit(GFToolMouseEvent e);
}

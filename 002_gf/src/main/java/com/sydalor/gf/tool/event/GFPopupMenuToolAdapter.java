package com.sydalor.gf.tool.event;

/**
 * The empty body supplies no menu.
 */
public abstract class GFPopupMenuToolAdapter implements GFPopupMenuToolListener {
	public void toolNeedsMenu(GFPopupMenuToolEvent e) {
	}
}

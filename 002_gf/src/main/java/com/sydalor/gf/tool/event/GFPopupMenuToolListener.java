package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Asked for a popup menu when a popup menu tool has none from the graphic object under the mouse.
 */
public interface GFPopupMenuToolListener extends EventListener {
	void toolNeedsMenu(GFPopupMenuToolEvent e);
}

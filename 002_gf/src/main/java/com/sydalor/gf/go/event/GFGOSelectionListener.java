package com.sydalor.gf.go.event;

import java.util.EventListener;

/**
 * Told when a graphic object is selected or unselected, and asked for its popup menu.
 */
public interface GFGOSelectionListener extends EventListener {
	void goSelected(GFGOEvent e);
	void goUnselected(GFGOEvent e);
	void goNeedsMenu(GFGOMenuEvent e);
}

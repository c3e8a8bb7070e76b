package com.sydalor.gf.go.event;

/**
 * Empty bodies let a subclass override only the calls it handles.
 */
public abstract class GFGOSelectionAdapter implements GFGOSelectionListener {
	public void goSelected(GFGOEvent e) {
	}

	public void goUnselected(GFGOEvent e) {
	}

	public void goNeedsMenu(GFGOMenuEvent e) {
	}
}

package com.sydalor.grid.list;

import java.util.EventListener;

/**
 * Indicates a new cell or group of cells have been selected.
 * <br>jkSelecting() is called before an active new selection is finalized,
 * jkSelected() is called after a new selection has been made.
 * @see JKTableArea
 */
public interface JKSelectionListener extends EventListener {
	/**
	 * Called before the new selection is final; the event still allows setNewSelection.
	 */
	void jkSelecting(JKSelectionEvent e);

	void jkSelected(JKSelectionEvent e);
}

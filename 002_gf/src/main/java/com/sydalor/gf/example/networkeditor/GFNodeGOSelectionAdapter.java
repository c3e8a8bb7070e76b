package com.sydalor.gf.example.networkeditor;

import com.sydalor.gf.go.event.GFGOEvent;
import com.sydalor.gf.go.event.GFGOSelectionAdapter;

//-----------------------------------------------------------------------
// GFNodeGOSelectionAdapter -- adapt a node graphic object
//-----------------------------------------------------------------------
class GFNodeGOSelectionAdapter extends GFGOSelectionAdapter {
	// INSTANCE VARIABLES
	protected NetworkEditor editor;
GFNodeGOSelectionAdapter(NetworkEditor ed) {
	// DESCRIPTION: initialize instance variables
	super();
	editor = ed;
}
/**
 * Selecting and unselecting a node both refresh the buttons, so they match the selection after
 * either change.
 */
public void goSelected(GFGOEvent e) {
	// DESCRIPTION: update the button controls to match the new selection
	editor.updateButtonsFromSelection();
}
public void goUnselected (GFGOEvent e) {
	// DESCRIPTION: update the button controls to match the new selection
	editor.updateButtonsFromSelection();
}
}

package com.sydalor.gf.example.networkeditor;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.go.event.GFGOEvent;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.go.event.GFGOSelectionAdapter;

//-----------------------------------------------------------------------
// GFConnectionGOAdapter -- adapt a connection graphic object
//-----------------------------------------------------------------------
class GFConnectionGOAdapter extends GFGOSelectionAdapter implements GFGOHandleListener {
	// INSTANCE VARIABLES
	protected NetworkEditor editor;
GFConnectionGOAdapter(NetworkEditor ed) {
	// DESCRIPTION: initialize instance variables
	super();
	editor = ed;
}
/**
 * Selecting a connection line hands the selection to its weight text. Text objects stop here after
 * the scrollbar update; anything else is treated as a connection line.
 */
public void goSelected(GFGOEvent e) {
	// DESCRIPTION: get the text graphic object from the array and select it
	GFGO selectedGO = e.getGraphicObject();
	if(selectedGO instanceof GFTextGO) {
		editor.updateScrollbarFromSelection();
		return;
	}
	selectedGO.unselect();	
	// The meta object must be a two-element array of the end nodes, or the cast or lookup fails.
	GFNetworkNode[] metaObject = (GFNetworkNode[])selectedGO.getMetaObject();
	GFTextGO text = editor.getWeightGO(metaObject[0], metaObject[1]);
	text.select();	
}
public void goUnselected(GFGOEvent e) {
	// DESCRIPTION: update the scrollbar to match the new selection
	editor.updateScrollbarFromSelection();	
}
/**
 * Leaves no handle at the start end of a connection.
 */
public void goNeedsStartConnectionHandles(GFGOHandleEvent e) {
	// DESCRIPTION: no handles
	e.setHandle(null);
}
/**
 * Leaves no handle at the end of a connection.
 */
public void goNeedsEndConnectionHandles(GFGOHandleEvent e) {
	// DESCRIPTION: no handles
	e.setHandle(null);
}
/**
 * Empty, so the event's handles stay unchanged.
 */
public void goNeedsHandles(GFGOHandleEvent e) {
	// do nothing
}
public void goNeedsPositionHandle(GFGOHandleEvent e) {
	// do nothing
}
}

/*
 * Logs each selection change of the GOs it listens to as a line in a text area, naming the GO by
 * its metaobject.
 */
package com.sydalor.gf.example.howto.events.goselection;

import com.sydalor.gf.go.event.GFGOEvent;
import com.sydalor.gf.go.event.GFGOSelectionAdapter;

import java.awt.TextArea;

/**
 * Display a text message when a GO is selected or unselected
 */
class SelectionTextAreaAdapter extends GFGOSelectionAdapter {

    protected TextArea displayPane;

    SelectionTextAreaAdapter(TextArea ta) { displayPane = ta; }

    public void goSelected(GFGOEvent e) {
	// String concatenation prints a null metaobject as "null".
	displayPane.appendText
	    (e.getGraphicObject().getMetaObject() + " Selected\n");
    }

    public void goUnselected(GFGOEvent e) {
	displayPane.appendText
	    (e.getGraphicObject().getMetaObject() + " Unselected\n");
    }
}

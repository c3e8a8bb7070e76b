/*
 * Base for row-selection tools: it reduces a selection to its row parts and turns an arrow key
 * into a one-row selection, while subclasses supply the dragging behaviour.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKRowArea;
import com.sydalor.grid.area.JKTableArea;

import java.awt.Event;
import java.util.Enumeration;

//
// JKAbstractRowSelectTool
//
// in an implementation of this, dragging behaviour should be specified by the subclass
//
public abstract class JKAbstractRowSelectTool extends JKTableSelectTool {
/**
 * Owner and adapter start as null; constructors in subclasses that take a table set them
 * afterwards.
 */
public JKAbstractRowSelectTool() {
	super();
	owner = null;
	adapter = null;
}
/**
 * Adds each JKRowArea element of sel into a fresh area, so cells and columns are dropped.
 */
protected JKTableArea selectedRows(JKTableArea sel) {
	JKTableArea tempSelection = JKTableArea.empty;
	Enumeration elements = sel.elements();
	while(elements.hasMoreElements()){
		Object next = elements.nextElement();
		if(next instanceof JKRowArea){
			tempSelection = tempSelection.add((JKTableArea)next);
		}
	}
	return tempSelection;
}

protected JKTableArea nextSelection(JKTableArea sel, Event evt) {
	switch(evt.key) {
		case Event.UP:
		case Event.DOWN:
		case Event.LEFT:
		case Event.RIGHT:
			// Only the active row of sel feeds the move; its active column is not used.
			return(JKTableArea.newForRow(nextRow(sel.activeY(),
				evt)));
	}
	return(null);
}

}

/*
 * Base for column-selection tools: it reduces a selection to its column parts and turns an arrow
 * key into a one-column selection, while subclasses supply the dragging behaviour.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKColumnArea;
import com.sydalor.grid.area.JKTableArea;

import java.awt.Event;
import java.util.Enumeration;

//
// JKAbstractColSelectTool
//
// in an implementation of this, dragging behaviour should be specified by the subclass
//
public abstract class JKAbstractColSelectTool extends JKTableSelectTool {
/**
 * Owner and adapter start as null; constructors in subclasses that take a table set them
 * afterwards.
 */
public JKAbstractColSelectTool() {
	super();
	owner = null;
	adapter = null;
}
/**
 * Adds each JKColumnArea element of sel into a fresh area, so cells and rows are dropped.
 */
protected JKTableArea selectedColumns(JKTableArea sel) {
	JKTableArea tempSelection = JKTableArea.empty;
	Enumeration elements = sel.elements();
	while(elements.hasMoreElements()){
		Object next = elements.nextElement();
		if(next instanceof JKColumnArea){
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
			// Only the active column of sel feeds the move; its active row is not used.
			return(JKTableArea.newForColumn(nextColumn(sel.activeX(), evt)));
	}
	return(null);
}

}

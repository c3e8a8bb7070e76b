/*
 * Base for cell-selection tools: it reduces a selection to its rectangular parts and turns an
 * arrow key into a new one-cell selection, while subclasses supply the dragging behaviour.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKRectangularArea;
import com.sydalor.grid.area.JKTableArea;

import java.awt.Event;
import java.awt.Point;
import java.util.Enumeration;

//
// JKAbstractCellSelectTool
//
// in an implementation of this, dragging behaviour should be specified by the subclass
//
public abstract class JKAbstractCellSelectTool extends JKTableSelectTool {

/**
 * Starts from the empty area and adds every JKRectangularArea element of sel, dropping all other
 * elements; an empty sel gives the empty area.
 */
protected JKTableArea selectedCells(JKTableArea sel) {
	JKTableArea tempSelection = JKTableArea.empty;
	Enumeration elements = sel.elements();
	while(elements.hasMoreElements()){
		Object next = elements.nextElement();
		if(next instanceof JKRectangularArea){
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
			// The next cell is worked out from the active cell of sel and the arrow key.
			Point cell = nextCellByKey(sel.activeX(), sel.activeY(), evt);
			return(JKTableArea.newForCell(cell.x, cell.y));
	}
	// Keys other than arrows give null.
	return(null);
}

}

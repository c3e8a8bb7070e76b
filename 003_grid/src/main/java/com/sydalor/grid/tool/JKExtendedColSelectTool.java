/*
 * Extended column selection: a plain press selects one column, shift extends a range from the
 * existing anchor, and control adds or removes columns against the columns already selected. The
 * press records the anchor, the baseline selection and whether to add or remove. Each drag
 * rebuilds the selection from those three, so dragging back shrinks the range. Shift with an arrow
 * key spans from the selection's anchor to the next column.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

//
// JKExtendedColSelectTool
//

public class JKExtendedColSelectTool extends JKAbstractColSelectTool {
/**
 * True adds the dragged range to the baseline, and false subtracts it; the value is fixed for the
 * whole press.
 */
boolean selectFlag;

public JKExtendedColSelectTool() {
	super();
}
public JKExtendedColSelectTool(JKTableList table, JKTableListAdapter adap) {
	super();
	owner = table;
	adapter = adap;
}
public boolean mouseDown(Event evt, int x, int y) {
	if (getIgnoreClickCount() || (evt.clickCount <= 1)) {
		anchorX = evt.shiftDown() ? owner.selection.anchorX() : x;
		// Without control the baseline is empty, so the press replaces the selection; with
		// control, only the column parts of the current selection are kept.
		originalSelection = evt.controlDown()
				? selectedColumns(owner.selection) : JKTableArea.empty;
		// Removal happens only on a control press without shift, on a column already in the
		// baseline; for example, a control-click on selected column 4 deselects it.
		selectFlag = !evt.controlDown() || evt.shiftDown()
			|| !originalSelection.includesColumn(x);
		// The range runs from the lower to the higher of anchor and x; anchor 5 and x 2 give start
		// 2 and count 4.
		JKTableArea tempSelection = JKTableArea.newForColumns( Math.min(anchorX, x),
			Math.max(anchorX, x) - Math.min(anchorX, x) + 1 );
		JKTableArea newSelection = selectFlag
				? originalSelection.add(tempSelection)
				: originalSelection.subtract(tempSelection);
		newSelection.anchorX(anchorX);
			// use this selection just for updating the hilite
		setupSelection( newSelection );
		return(true);
	}
	return(false);
}
public void dragSelect(Event evt) {
	
	Point pt = ((JKTableViewAdapter) adapter).getCell(evt.x, evt.y);
	if (pt != null) {
		// The range is the same as on the press, but runs to the column under the pointer. It is
		// built from the baseline each time, not from the previous drag.
		JKTableArea tempSelection = JKTableArea.newForColumns( Math.min(anchorX, pt.x),
			Math.max(anchorX, pt.x) - Math.min(anchorX, pt.x) + 1 );
		JKTableArea newSelection = selectFlag
				? originalSelection.add(tempSelection)
				: originalSelection.subtract(tempSelection);
		newSelection.anchorX(anchorX);
		selectionChanging(newSelection);
	}
}
protected JKTableArea nextSelection(JKTableArea sel, Event evt) {
	JKTableArea nextSel = super.nextSelection(sel, evt);
	if ((nextSel != null) && evt.shiftDown()) {
		nextSel = JKTableArea.newBetweenColumns(owner.selection.anchorX(),
				nextSel.activeX());
	}
	return(nextSel);
}

}

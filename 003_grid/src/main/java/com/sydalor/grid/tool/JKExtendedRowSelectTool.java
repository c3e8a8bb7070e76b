/*
 * Extended row selection: a plain press selects one row, shift extends a range from the existing
 * anchor, and control adds or removes rows against the rows already selected. The press records
 * the anchor, the baseline selection and whether to add or remove. Each drag rebuilds the
 * selection from those three, so dragging back shrinks the range. Shift with an arrow key spans
 * from the selection's anchor to the next row.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

//
// JKExtendedRowSelectTool
//

public class JKExtendedRowSelectTool extends JKAbstractRowSelectTool {
/**
 * True adds the dragged range to the baseline, and false subtracts it; the value is fixed for the
 * whole press.
 */
boolean selectFlag;

public JKExtendedRowSelectTool() {
	super();
}
public JKExtendedRowSelectTool(JKTableList table, JKTableListAdapter adap) {
	super();
	owner = table;
	adapter = adap;
}
public boolean mouseDown(Event evt, int x, int y) {
	if (getIgnoreClickCount() || (evt.clickCount <= 1)) {
		anchorY = evt.shiftDown() ? owner.selection.anchorY() : y;
		// Without control the baseline is empty, so the press replaces the selection; with
		// control, only the row parts of the current selection are kept.
		originalSelection = evt.controlDown()
				? selectedRows(owner.selection) : JKTableArea.empty;
		// Removal happens only on a control press without shift, on a row already in the baseline;
		// for example, a control-click on selected row 7 deselects it.
		selectFlag = !evt.controlDown() || evt.shiftDown()
			|| !originalSelection.includesRow(y);
		// The range runs from the lower to the higher of anchor and y; anchor 6 and y 3 give start
		// 3 and count 4.
		JKTableArea tempSelection = JKTableArea.newForRows( Math.min(anchorY, y),
			Math.max(anchorY, y) - Math.min(anchorY, y) + 1 );
		JKTableArea newSelection = selectFlag
				? originalSelection.add(tempSelection)
				: originalSelection.subtract(tempSelection);
		newSelection.anchorY(anchorY);
			// use this selection just for updating the hilite
		setupSelection( newSelection );
		return(true);
	}
	return(false);
}
public void dragSelect(Event evt) {
	
	Point pt = ((JKTableViewAdapter) adapter).getCell(evt.x, evt.y);
	if (pt != null) {
		// The range is the same as on the press, but runs to the row under the pointer. It is
		// built from the baseline each time, not from the previous drag.
		JKTableArea tempSelection = JKTableArea.newForRows( Math.min(anchorY, pt.y),
			Math.max(anchorY, pt.y) - Math.min(anchorY, pt.y) + 1 );
		JKTableArea newSelection = selectFlag
				? originalSelection.add(tempSelection)
				: originalSelection.subtract(tempSelection);
		newSelection.anchorY(anchorY);
		selectionChanging(newSelection);
	}
}
protected JKTableArea nextSelection(JKTableArea sel, Event evt) {
	JKTableArea nextSel = super.nextSelection(sel, evt);
	if ((nextSel != null) && evt.shiftDown()) {
		nextSel = JKTableArea.newBetweenRows(owner.selection.anchorY(),
				nextSel.activeY());
	}
	return(nextSel);
}

}

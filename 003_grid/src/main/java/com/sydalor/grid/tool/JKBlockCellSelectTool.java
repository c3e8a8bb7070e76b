/*
 * Selects a rectangular block of cells. A press fixes an anchor cell, each drag spans the block
 * from that anchor to the cell under the pointer, and shift with an arrow key spans from the
 * selection's anchor to the next cell.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

//
// JKBlockCellSelectTool
//

public class JKBlockCellSelectTool extends JKAbstractCellSelectTool  {

public JKBlockCellSelectTool() {
	super();
}
public JKBlockCellSelectTool(JKTableList table, JKTableListAdapter adap) {
	super();
	owner = table;
	adapter = adap;
}
public boolean mouseDown( Event evt, int x, int y) {
	// Only single presses are taken unless click counts are ignored; any other press returns
	// false, so another handler can take it.
	if (getIgnoreClickCount() || (evt.clickCount <= 1)) {
		// With shift, the anchor of the existing selection is kept, so a later drag spans from
		// there and not from the pressed cell.
		if (evt.shiftDown()) {
			anchorX = owner.selection.anchorX();
			anchorY = owner.selection.anchorY();
		} else {
			anchorX = x;
			anchorY = y;
		}
		setupSelection(JKTableArea.newForCell(x, y));
		return( true );
	}
	return( false );
}
public void dragSelect(Event evt) {
	
	Point pt = ((JKTableViewAdapter) adapter).getCell(evt.x, evt.y);
	if (pt != null) {
		// Example: anchor (2,3) and pointer cell (5,1) give newBetweenCells(2,3,5,1). A null cell
		// from getCell skips the update.
		selectionChanging(JKTableArea.newBetweenCells( anchorX, anchorY, pt.x, pt.y ));
	}
}
protected JKTableArea nextSelection(JKTableArea sel, Event evt) {
	JKTableArea nextSel = super.nextSelection(sel, evt);
	if ((nextSel != null) && evt.shiftDown()) {
		nextSel = JKTableArea.newBetweenCells(owner.selection.anchorX(),
			owner.selection.anchorY(),
			nextSel.activeX(), nextSel.activeY());
	}
	return( nextSel );
}

}

/*
 * A column-resize tool that decides, from where a press lands inside a cell, whether to resize a
 * column or pass the press to a wrapped subtool. setOwner and setAdapter forward to the subtool,
 * so both tools work on the same table. mouseDown tests the cell's right edge first, then its left
 * edge. It then falls back to the subtool, or to resizing the clicked column when there is no
 * subtool.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.tool.JKResizeColTool;
import com.sydalor.grid.tool.JKTableTool;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Rectangle;

public class ResizeColTool extends JKResizeColTool {

JKTableTool subTool;


public ResizeColTool (JKTableList owner, JKTableListAdapter adapter, JKTableTool subTool) {
	super (owner, adapter);
	this.subTool = subTool;
}


public ResizeColTool (JKTableTool subTool) {
	super();
	this.subTool = subTool;
}


public ResizeColTool() {
	super();
}


public void setOwner (JKTableList owner) {
	super.setOwner (owner);
	if (subTool != null)
		subTool.setOwner (owner);
}


public void setAdapter (JKTableListAdapter adapter) {
	super.setAdapter (adapter);
	if (subTool != null)
		subTool.setAdapter (adapter);
}


public boolean mouseDown(Event event, int col, int row) {
	Rectangle bounds = ((JKTableViewAdapter) adapter).getCellScreenBounds (row, col);
	// Within 10 pixels of the right edge, the next column takes the resize if it lies in the
	// adapter's column range, has width below 1 and is user sizable, so a collapsed column can be
	// dragged open. Otherwise the clicked column is resized if sizable.
	if (event.x > bounds.x + bounds.width - 10) {
		if (col + 1 < ((JKTableViewAdapter) adapter).getFirstColumnNumber() + ((JKTableViewAdapter) adapter).getNumberOfColumns() &&
			((JKTableView) owner).getColumnWidth (col + 1) < 1 &&
			((JKTableView) owner).isColumnUserSizable (col + 1))
			return super.mouseDown (event, col + 1, row);
		else
			if (((JKTableView) owner).isColumnUserSizable (col))
				return super.mouseDown (event, col, row);
	}
	
	// Within 7 pixels of the left edge, the column to the left is resized, unless col is the
	// adapter's first column.
	if (event.x < bounds.x + 7 &&
		col > ((JKTableViewAdapter) adapter).getFirstColumnNumber() &&
		((JKTableView) owner).isColumnUserSizable (col - 1))
		return super.mouseDown (event, col - 1, row);

	if (subTool != null)
		return subTool.mouseDown (event, col, row);
	else
		if (((JKTableView) owner).isColumnUserSizable (col))
			return super.mouseDown (event, col, row);
	return false;
}


}

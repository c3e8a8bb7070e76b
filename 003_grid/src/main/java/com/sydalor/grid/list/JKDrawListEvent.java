package com.sydalor.grid.list;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.view.JKDrawViewEvent;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Graphics;

/**
 * The draw event of a list: a cell is drawn with the selection drawing policy when it lies in the
 * selection or in the area being dragged.
 */
public class JKDrawListEvent extends JKDrawViewEvent {

	public JKTableArea selection;

	/**
	 * Null when no drag is under way.
	 */
	public JKTableArea dragArea;

	public JKDrawListEvent(JKDrawingContext context, JKTableViewAdapter adapter, Graphics g,
				JKTableArea selection, JKTableArea dragArea) {
		super(context, adapter, g);
		this.selection = selection;
		this.dragArea = dragArea;
	}

	public boolean isSelected(int col, int row) {
		return selection.includesCell(col, row)
			|| (dragArea != null && dragArea.includesCell(col, row));
	}
}

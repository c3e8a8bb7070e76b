/*
 * Binds a table column to the archived flag of ExplorerFile rows, reading and writing it as a
 * Boolean, and installs checkbox editing and drawing on that column. Rows that are not
 * ExplorerFile objects fall back to JKColumnAdapter handling. applyTo casts the view to
 * JKTableEdit, so any other view type throws ClassCastException.
 */
package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKCheckboxDrawingPolicy;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.draw.JKRevColorDrawingPolicy;
import com.sydalor.grid.edit.JKCheckboxEditingPolicy;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.view.JKTableView;

/**
 * Column showing the archived flag of an ExplorerFile as a checkbox.
 */
class ArchivedColumnDef extends JKColumnAdapter implements JKDrawingAdapter {

public ArchivedColumnDef(String title) {
	super(null, "archived", title);
}

public Object getField(int lineNumber, int i, Object object) {
	if (object instanceof ExplorerFile)
		return ((ExplorerFile)object).getArchived();
	else
		return super.getField(lineNumber, i, object);
}

public void setField(int lineNumber, int i, Object object, Object value) {
	if (object instanceof ExplorerFile) {
		// For an ExplorerFile, a value that is not a Boolean is silently ignored and the flag
		// stays unchanged.
		if (value instanceof Boolean)
			((ExplorerFile)object).setArchived(((Boolean)value).booleanValue());
	}
	else
		super.setField(lineNumber, i, object, value);
}

/**
 * @param view JKTableView	is the view, which must also be a JKTableEdit.
 */
public void applyTo(JKTableView view) {
	int col = getColumnNumber();
	((JKTableEdit)view).setColumnEditingPolicy(col, new JKCheckboxEditingPolicy());
	JKCheckboxDrawingPolicy cbox_policy = new JKCheckboxDrawingPolicy();
	view.setColumnDrawingPolicy(col, cbox_policy);
	// Selected cells reuse the same checkbox drawing policy instance, wrapped in a
	// JKRevColorDrawingPolicy.
	view.setColumnSelectionDrawingPolicy(col, new JKRevColorDrawingPolicy(cbox_policy));
}
}

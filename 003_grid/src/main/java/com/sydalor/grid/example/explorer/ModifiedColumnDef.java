/*
 * Supplies the "modified" column text from ExplorerFile rows and defers other rows to the base
 * adapter.
 */
package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.edit.JKEditingPolicy;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.view.JKTableView;

class ModifiedColumnDef extends JKColumnAdapter implements JKDrawingAdapter {

	public ModifiedColumnDef(String ch) {
		super(null, "modified", ch);
	}

	public Object getField(int l, int c, Object ro) {
		return (ro instanceof ExplorerFile)
				? ((ExplorerFile) ro).getModified()
				: super.getField(l, c, ro);
	}

	/**
	 * Marks this column READ_ONLY. The cast requires the view to be a JKTableEdit and throws
	 * ClassCastException otherwise.
	 */
	public void applyTo(JKTableView t) {
		((JKTableEdit) t).setColumnEditingPolicy(getColumnNumber(), JKEditingPolicy.READ_ONLY);
	}
}

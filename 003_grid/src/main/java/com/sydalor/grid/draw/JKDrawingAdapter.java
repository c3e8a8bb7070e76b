/*
 * Something that installs its drawing settings into a table view through applyTo.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKTableView;

public interface JKDrawingAdapter
{
	public void applyTo(JKTableView view);
}

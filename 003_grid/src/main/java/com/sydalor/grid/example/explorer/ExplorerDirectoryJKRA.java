package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKRowAdapter;

import java.util.Observable;

/**
 *  Object adapter for the JKTreeNode <-> ExplorerDirectory interface.
 */

public class ExplorerDirectoryJKRA extends JKRowAdapter {

	/****** Define JKRowAdapter api */

	public Object[] getChildren() {
		return ((ExplorerDirectory) getRowObject()).children;
	}

	/**
	 * A "children" notice refreshes the row's children, and other properties get the default
	 * handling.
	 */
	public void update(Observable o, Object a) {
		if (a.equals("children"))
			childrenChanged();
		else
			super.update(o, a);
	}
}

/*
 * Keeps the editable table built by initTable in a field so subclasses can configure it.
 */
package com.sydalor.grid.example.howto;

import com.sydalor.grid.edit.JKTableEdit;

public class JKTableEditHowTo extends JKHowTo
{
	protected JKTableEdit table;

	protected void initTable() {
		table = new JKTableEdit(4,10);
		add("Center", table);
	}
	
}

/*
 * Creates the list through the overridable newTable, attaches block-cell, extended row and
 * extended column selection tools, and keeps the list in table.
 */
package com.sydalor.grid.example.howto;

import com.sydalor.grid.list.JKTableList;

public class JKTableListHowTo extends JKHowTo
{
	protected JKTableList table;

	protected void initTable() {
		table = newTable();
		initCellSelectTool(table);
		initRowSelectTool(table);
		initColumnSelectTool(table);
		add("Center", table);
	}
	
	protected JKTableList newTable() {
		return new JKTableList(4,10);
	}
}

/*
 * Base applet for the grid how-to examples. init sets a BorderLayout spaced by frameInset and
 * paints the background. It then calls initTable and initControlPanel, which subclasses override
 * to put a table in the center and controls in the south. initControlPanel and
 * initEventMonitorControlPanel each create controls before calling initControls, so overrides of
 * initControls can add to that panel directly. printEvent writes to the events area once the
 * monitor panel exists, and otherwise to standard output.
 */
package com.sydalor.grid.example.howto;

import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.tool.JKBlockCellSelectTool;
import com.sydalor.grid.tool.JKExtendedColSelectTool;
import com.sydalor.grid.tool.JKExtendedRowSelectTool;
import com.sydalor.grid.view.JKTableView;

public class JKHowTo
	extends com.sydalor.grid.example.JKExampleApplet
{
	protected static java.awt.Color defaultAppletBackground = java.awt.Color.lightGray;
	/**
	 * Never assigned in these files, so it stays zero unless set elsewhere; it serves as both the
	 * layout gap and all four insets.
	 */
	protected static int frameInset;
	protected java.awt.Panel controls;
	protected java.awt.TextArea events;

	public void init() {
		super.init();
		setLayout(new java.awt.BorderLayout(frameInset, frameInset));
		setBackground(defaultAppletBackground);
		initTable();
		initControlPanel();
	}

	public java.awt.Insets insets() {
		return new java.awt.Insets(frameInset, frameInset, frameInset, frameInset);
	}

	protected String getHowtoPath() {
		return "";
	}


	protected void initTable() {
		add("Center", new JKTableEdit(4,10));
	}
	
	protected void initCellSelectTool(JKTableList table) {
		table.setCellAreaTool(new JKBlockCellSelectTool());
	}

	protected void initRowSelectTool(JKTableList table) {
		table.setRowHeaderTool(new JKExtendedRowSelectTool());
	}

	protected void initColumnSelectTool(JKTableList table) {
		table.setColumnHeaderTool(new JKExtendedColSelectTool());
	}

	protected void initTableData(JKTableView table) {
		// Indexes start at 1, so row 0 and column 0 are left unset; row 2 of column 3 gets "3 @
		// 2".
		for (int c=1; c <= table.data.getNumberOfColumns(); c++) {
			for (int r=1; r <= table.data.getNumberOfRows(); r++) {
				table.data.set(r, c, new Integer(c).toString() + " @ " + new Integer(r).toString());
			}
		}
	}
	
	protected void initControlPanel() {
		controls = new java.awt.Panel();
		add("South", controls);
		initControls();
	}

	protected void initControls() {
		controls.add(new java.awt.Button("Close"));
	}
	
	protected void initEventMonitorControlPanel() {
		java.awt.Panel panel = new java.awt.Panel();
		panel.setLayout(new java.awt.BorderLayout(frameInset, frameInset));
		add("South", panel);
		controls = new java.awt.Panel();
		panel.add("North", controls);
		events = new java.awt.TextArea();
		// Once events is non-null, printEvent appends here instead of printing to the console.
		panel.add("Center", events);
		initControls();
	}

	protected void printEvent(Object event) {
		String s = (event != null) ? event.toString() + "\n" : "null\n";
		if (events != null) {
			events.appendText(s);
			return;
		}
		System.out.println(s);
	}

	public boolean action(java.awt.Event event, Object arg) {
		if (event.target instanceof java.awt.Button) {
			if (((java.awt.Button)event.target).getLabel().equals("Close")) {
				System.exit(0);
			}
		}
		// Returns true for every action, whether or not it was the Close button.
		return true;
	}
}

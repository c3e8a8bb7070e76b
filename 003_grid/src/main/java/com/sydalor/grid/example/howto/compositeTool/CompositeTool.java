/*
 * Replaces the table's cell-area tool with a composite that wraps it. super.initTable() must run
 * first so the table and its original tool exist. The old tool then becomes the composite's
 * default, and two more tools are registered under keys 1 and 8.
 */
package com.sydalor.grid.example.howto.compositeTool;

import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.tool.JKCompositeTool;
import com.sydalor.grid.tool.JKExtendedColSelectTool;
import com.sydalor.grid.tool.JKSingleCellSelectTool;
import com.sydalor.grid.tool.JKTableTool;

/**
 * A simple change to JKTableEditHowTo where the cell area
 * is made composite.
 *
 */
public class CompositeTool extends JKTableEditHowTo {
	public static void main(String[] args) {
		CompositeTool compositeTool = new CompositeTool();
		new JKExampleFrame(compositeTool, "Composite Tool", 560, 350);
	}

	protected void initTable() {
		super.initTable();
		// The tool is read before the new one is installed; after setCellAreaTool it would no
		// longer be reachable.
		JKTableTool oldTool = ((JKTableList) table).getCellAreaTool();
		JKCompositeTool tool = new JKCompositeTool();
		((JKTableList) table).setCellAreaTool(tool);		
		tool.setTool(oldTool);
		tool.setTool(1, new JKSingleCellSelectTool());
		tool.setTool(8, new JKExtendedColSelectTool(), 2);
	}
}

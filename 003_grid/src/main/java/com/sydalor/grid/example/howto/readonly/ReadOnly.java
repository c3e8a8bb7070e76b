/*
 * Fills the table with sample data, marks column 2 read only and writes a label into its row 0
 * through the model. It then colors one cell area's border and two row backgrounds.
 */
package com.sydalor.grid.example.howto.readonly;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;

import java.awt.Color;

public class ReadOnly extends JKTableEditHowTo {


public static void main (String[] args) {
	ReadOnly readOnly = new ReadOnly();
	new JKExampleFrame (readOnly, "Read Only", 560, 350);
}


protected void initTable() {
	super.initTable();
	initTableData (table);

	// make whole column read only
	table.setColumnReadOnly (2);
	
	table.getModel().set (0, 2, "Read Only");

	table.setBorderColor (JKTableArea.newForCells (2, 4, 2, 2), Color.red);
	table.setRowBackColor (2, Color.red);
	table.setRowBackColor (4, Color.blue);
}


}

package com.sydalor.grid.example.howto.columnTotal;

import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;

/**
 * An example of a JKDrawnObject that shows the total of a column. <P>
 *
 * It shows one technique for implementing such a drawn object.
 *
 */
public class ColumnTotal extends JKTableEditHowTo {
	public static void main(String args[]) {
		ColumnTotal o = new ColumnTotal();
		new JKExampleFrame(o, "Column Total", 560, 350); 

	}
	
	protected void initTable() {
		table = new JKTableEdit(4, 3);
		add("Center", table);
		
		table.getModel().set(1, 1, new Integer(1));
		table.getModel().set(2, 1, new Integer(2));
		table.getModel().set(3, 1, "3");
		table.setCellAreaHorizontalJustification(3);
		table.setNumberOfColumnFooters(1);
		table.getModel().set(4, 1, new Totaler(table.getModel(), 1));
		table.getModel().set(4, 0, "Total");	
	} 
}

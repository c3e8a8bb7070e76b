/*
 * Changes how selected cells are drawn: the cell area's selection drawing policy is replaced by a
 * JKColorDrawingPolicy. The new policy wraps the area's existing drawing policy and is given red
 * and null as its colors.
 */
package com.sydalor.grid.example.howto.selectionDisplayPolicy;

import com.sydalor.grid.draw.JKColorDrawingPolicy;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;

import java.awt.Color;

public class SelectionDisplayPolicy extends JKTableListHowTo {


public static void main (String[] args) {
	SelectionDisplayPolicy selectionDisplayPolicy = new SelectionDisplayPolicy();
	new JKExampleFrame (selectionDisplayPolicy, "Selection Display Policy", 560, 350);
}



protected void initTable() {
	super.initTable();
	initTableData (table);

	table.getDisplayPolicy().cellAreaDC.setSelectionDrawingPolicy (
		new JKColorDrawingPolicy (table.getDisplayPolicy().cellAreaDC.getDrawingPolicy(), Color.red, null));
}



}

/*
 * Shows programmatic scrolling on a 50-by-20 model: the table starts scrolled to keep cell (50,
 * 20) visible. Three extra buttons jump back to the first row, the first column or the top-left
 * cell. Presses arrive through the AWT 1.0 action method, which matches the button label.
 */
package com.sydalor.grid.example.howto.scroll;

import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;

import java.awt.Button;
import java.awt.Event;

public class Scrolling extends JKTableListHowTo {


public static void main (String[] args) {
	Scrolling scrolling = new Scrolling();
	new JKExampleFrame (scrolling, "Scrolling", 560, 350);
}


protected void initTable() {
	super.initTable();

	JKTableModel aModel = new JKTableModel (50, 20);
	table.data (aModel);

	initTableData (table);

	table.keepCellVisible (50, 20);
}


protected void initControls() {
	// controls defined here are placed in front of the controls in superclass
	controls.add (new Button ("Top"));
	controls.add (new Button ("Left"));
	controls.add (new Button ("Left Top"));
	
	super.initControls();
}


// Event Handling

public boolean action (Event event, Object arg) {
	if (event.target instanceof Button) {
		Button button = (Button) event.target;
		if (button.getLabel().equals ("Top"))
			table.scrollToRow (1);

		if (button.getLabel().equals ("Left"))
			table.scrollToColumn (1);

		if (button.getLabel().equals ("Left Top"))
			table.scrollToCell (1, 1);
	}
	// Always delegated, so the superclass still handles its own controls and sees these presses
	// too.
	return super.action (event, arg);
}



}

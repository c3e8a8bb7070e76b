package com.sydalor.grid.example.howto.observer;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKRowAdapter;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;
import com.sydalor.grid.list.JKNoSelectionException;
import com.sydalor.grid.list.JKSelectionEvent;
import com.sydalor.grid.list.JKSelectionListener;
import com.sydalor.grid.tool.JKSingleRowSelectTool;

import java.awt.Button;
import java.awt.Color;
import java.awt.Event;

public class ObserverExample extends JKTableListHowTo implements JKSelectionListener {
/**
 * ObserverExample demonstrates how a JKTable can display real-time information.
 * This example changes a table model to view real estate listings.
 * The table view changes when an object behind it changes.
 * The user may lower the "asking price" by pressing a button.
 * The realtor may delete listings by selecting them and pressing a button
 */

public static void main (String[] argv) {
  ObserverExample aObserverExample = new ObserverExample();
  new JKExampleFrame (aObserverExample, "Observer Example", 660, 200);
}
	/**
	 * model holds the real estate listings shown in the table.
 	 */
	JKTableModel model = new JKTableModel();
	Button lowerPriceButton = new Button ("Lower Price");
	Button deleteRowsButton = new Button ("Delete Selected Rows");
	
	/**
	 * initTable sets up a JKTable from previous examples.
	 * The column specs from RealEstateListing are added
	 * once to the model.
	 */

	protected void initTable () {
		super.initTable();
		table.setBasicBackground (new Color (150, 180, 230)); 
		// The model must be set before specs and rows are added to it.
		table.setModel (model);
		addSpecs();
		addRows();
		table.setCellAreaTool (new JKSingleRowSelectTool());
                table.setHorizontalJustification (JKTableArea.newForColumns (3, 2), 3);
                table.setHorizontalJustification (JKTableArea.newForColumn (5), 2);
                table.setHorizontalJustification (JKTableArea.newForColumn (6), 3);
                // set the foreground (text color) for the JKTable
                table.setForeColor (JKTableArea.newForCells (1, 1, 2, 2), new Color (20, 120, 97));
		table.setForeColor (JKTableArea.newForCells (1, 1, 2, 2), new Color (150, 0, 180));
		
		// Selection changes call jkSelected, which keeps the button states current.
		table.addJKSelectionListener (this);
	}
	
	protected void initControls () {
	
		controls.add (lowerPriceButton);		
		controls.add (deleteRowsButton);
		// Reads the table's selection, so the table must exist before initControls runs.
		resetButtons();		
		super.initControls ();
	}
	
	public void resetButtons () {
		int [] i = table.selectedRowIndices ();	
		// Lower Price acts on a single selected row object, so it needs exactly one selection.
		// Delete works with one or more.
		if (i.length == 1)		
			lowerPriceButton.enable();			
		else
			lowerPriceButton.disable();		
		if (i.length > 0)		
			deleteRowsButton.enable();			
		else
			deleteRowsButton.disable();		
	}
	/**
	 * jkSelected acts on the case when a listing was added to the selected part of a table.
	 * Invoke the method to re-set the buttons' enable state.
	 */
	public void jkSelected (JKSelectionEvent e) {
		resetButtons();
	}
	/**
	 * jkSelecting does nothing in this example
	 */
	public void jkSelecting (JKSelectionEvent e) {
    	}

	/** 
	  * Do this once because all elements of this type (RealEstateListing)
	  * return the column specs from the same table array object.
	  */
    	protected void addSpecs () {		
    		model.addColumnsOnce (RealEstateListing.columnSpecs);
    	}


	/**
	 * addRows creates row objects and adds them to the table model.
	 */

	protected void addRows () {
		// register the row adapter used for RealEstateListing rows
		JKRowAdapter.addRowAdapterAssociation (
			"com.sydalor.grid.example.howto.observer.RealEstateListing",
			"com.sydalor.grid.data.JKTableElementJKRA");
		RealEstateListing r;
		r = new RealEstateListing ("cozy cottage", "676 Twisted Lane", 100000, 1, "none",   1500);
		model.addRow (r);
    	
		r = new RealEstateListing ("lake view",  "13455 Scenic Vista Way", 1500000, 5, "good",   15000);
		model.addRow (r);
    	
		r = new RealEstateListing ("mountain hide-away", "RR 3", 2500000, 790, "ok",   2500);
		model.addRow (r);
	}
	/**
	 * action method to handle GUI events*/
	public boolean action (Event evt, Object whatAction) {
		// Buttons are matched by label text. Renaming a button means changing these strings too.
		if (evt.target instanceof Button) {
			if (((Button) evt.target).getLabel().equals ("Lower Price"))
				lowerPrice (evt, whatAction);
			if (((Button) evt.target).getLabel().equals ("Delete Selected Rows"))
				deleteRows (evt);
		}		
		// Every event goes on to the superclass, handled or not.
		return super.action (evt, whatAction);	
	}
	/**
	 * lowerPrice sends a message to the gird's selected object.
	 * If there is not selected object, print an error message.
	 */
	public void lowerPrice (Event evt, Object whatAction) {
		// With nothing selected, selectedRowObject throws JKNoSelectionException, and only a
		// message is printed.
		try {
			((RealEstateListing) table.selectedRowObject())
				.lowerPrice();
		} catch (JKNoSelectionException e) {
			System.out.println ("no object selected");
		}
	}
	/**
	 * deleteRows accesses the table's selected indices and removes them.
	 */
	public void deleteRows (Event evt) {
		int [] i = table.selectedRowIndices ();
		// The selection is treated as one run starting at i[0]. Example: indices {2,3} remove 2
		// rows from row 2.
		if (i.length > 0)
		model.removeRows (i[0], i.length);
		// Re-evaluates the buttons once the selected rows are gone.
		resetButtons();
	}
}

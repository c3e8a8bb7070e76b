/*
 * Editable table demo in which cells switch to drop-down choice lists at run time. The Update
 * button alternates cell 1@1 between the dessert and flower lists, using displayDesserts. When a
 * dessert is picked in row 1, column 1, jkEdited installs the matching subtype list in row 1,
 * column 2. With the checkbox ticked, jkAboutToEdit turns rows 3 and later into three-item
 * choices. The other listener methods only print.
 */
package com.sydalor.grid.example.howto.choice;

import com.sydalor.grid.edit.JKChoiceEditingPolicy;
import com.sydalor.grid.edit.JKEditEvent;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.edit.JKVetoEditException;

public class DynamicChoice extends com.sydalor.grid.example.howto.JKTableEditHowTo
	implements com.sydalor.grid.edit.JKEditListener {

	public static void main (String[] args) {
		DynamicChoice a = new DynamicChoice();
		com.sydalor.grid.example.JKExampleFrame f = new com.sydalor.grid.example.JKExampleFrame(a, "Dynamic Choice", 560, 350);
	}

	public static String[] flowerChoices = {"Lady's Slipper","Wine Cup","Scarlet Sage"};
	public static String[] desserts = {"ice cream","cake","cookies"};
	public static String[] iceCreamTypes = {"strawberry","vanilla","chocolate"};
	public static String[] cakeTypes = {"angel food","chocolate","white"};
	public static String[] cookieTypes = {"butterscotch","chocolate","chocolate chip"};
	/**
	 * Starts true, so the first press installs desserts and the second installs flowers.
	 */
	public boolean displayDesserts = true;
	java.awt.Checkbox yellowChoiceCheckBox = new java.awt.Checkbox("Edit Yellow as Choice");

	protected void initTable() {
		table = new JKTableEdit(4,8);
		table.addJKEditListener(this);
		add("Center", table);
		initTableData(table);
		// Rows from 3 to the last are painted yellow; jkAboutToEdit converts the same rows when
		// the checkbox is ticked.
		for (int i=3; i <= table.getModel().getNumberOfRows(); i++) {
			table.setRowBackColor(i, java.awt.Color.yellow);
		}
	}

	/**
	 * Takes column before row, while setCellEditingPolicy and data.set take row first. choices
	 * must be non-empty because its first entry becomes the cell value; setChoice(2,1,cakeTypes)
	 * sets row 1, column 2 to "angel food".
	 */
	protected void setChoice(int column, int row, String[] choices) {
		table.setCellEditingPolicy(row, column, new JKChoiceEditingPolicy(choices));
		table.data.set(row, column, choices[0]);
	}

	protected void initControls() {
		controls.add(new java.awt.Button("Update 1@1 Choice"));
		controls.add(yellowChoiceCheckBox);
		super.initControls();
	}

	public boolean action(java.awt.Event event, Object arg) {
		if (event.target instanceof java.awt.Button) {
			if (((java.awt.Button)event.target).getLabel().equals("Update 1@1 Choice")) {
				System.out.println("updating cell 1@1");
				// Closes any open editor before the policy for 1@1 is replaced.
				table.closeEditor();
				if (displayDesserts) {
					setChoice(1,1, desserts);
				} else {
					setChoice(1,1, flowerChoices);
				}
				displayDesserts = !displayDesserts;
			}
		}
		if (event.target == yellowChoiceCheckBox) {
			table.closeEditor();
		}
		// Passing every event on lets the superclass still handle Close.
		return super.action(event, arg);
	}

	// the following methods implement the JKEditListener interface ----------------------------

	public void jkAboutToEdit(JKEditEvent event) throws JKVetoEditException {
		System.out.println("about to edit");
		// When the box is unticked, or for rows 1 and 2, the method returns without touching the
		// edit action and never vetoes.
		if (yellowChoiceCheckBox.getState()) {
			if (event.getRowNumber() >= 3) {
				String[] choices = new String[] {"c1","c2","c3"};
				// A choice policy already set on the cell is kept; only other policies are
				// replaced by c1, c2, c3.
				if (!(event.getEditAction().getEditingPolicy() instanceof JKChoiceEditingPolicy)) {
					event.getEditAction().setEditingPolicy(new JKChoiceEditingPolicy(choices));
				}
				// A fresh Choice with the same three items is built for every edit, then set as
				// the editor and cached.
				java.awt.Choice choice = new java.awt.Choice();
				for (int c=0; c < choices.length; c++) {
					choice.addItem(choices[c]);
				}
				event.getEditAction().editor = choice;
				event.getEditAction().cacheEditor(choice);
				return;
			}
		}
	}
    
	public void jkEditing(JKEditEvent event) {
		System.out.println("editing");
	}
    
	public void jkValidateEdit(JKEditEvent event) throws JKVetoEditException {
			System.out.println("validating row=" + event.getRowNumber() + " column=" + event.getColumnNumber());
	}
    
	public void jkEdited(JKEditEvent event) {
		System.out.println("jkEdited event for row=" + event.getRowNumber() + " column=" + event.getColumnNumber());
		if (event.getRowNumber() == 1 && event.getColumnNumber() == 1) {
			// Expects the new value of row 1, column 1 to be a String; any value other than the
			// three desserts, such as a flower name, leaves row 1, column 2 unchanged.
			String dessert = (String)event.getNewValue();
			if (dessert.equals("ice cream")) {
				setChoice(2,1, iceCreamTypes);
			} else if (dessert.equals("cake")) {
				setChoice(2,1, cakeTypes);
			} else if (dessert.equals("cookies")) {
				setChoice(2,1, cookieTypes);
			}
		}
	}
}

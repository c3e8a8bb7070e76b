/*
 * Builds a grid demo that lists real estate listings from a static array in a JKTableModel, with
 * editable cells, single-row selection and column header tools. initTable runs a fixed sequence:
 * register the row adapter mapping, run the superclass setup, save the scrollbars, set display and
 * tools, fill the model with rows then columns, attach it, hide row headers and listen for
 * selection. The model, the saved scrollbar references and the AWT controls are shared by the
 * setup code, the selection callback and the action handler. resetButtons keeps the delete button
 * enabled only while at least one row is selected, and it is called after setup, after each
 * selection and after each deletion.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.data.JKRowAdapter;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;
import com.sydalor.grid.list.JKSelectionEvent;
import com.sydalor.grid.list.JKSelectionListener;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.tool.JKCellEditTool;
import com.sydalor.grid.tool.JKReorderColTool;
import com.sydalor.grid.tool.JKSingleRowSelectTool;
import com.sydalor.grid.view.JKDisplayPolicy;
import com.sydalor.grid.view.OSIScrollbar;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;

/**
 <P>Data source: JKTableModel</P>
*/

public class Sold extends JKTableEditHowTo implements JKSelectionListener {

// ------------------------------------------------------
// Main Start
// ------------------------------------------------------
public static void main(String args[])
{	Sold me;

	// The instance is only created here; the frame receives it and decides when the table and
	// controls get built.
	me = new Sold();
	// The frame is requested at 600 by 200.
	new JKExampleFrame(me, "Sold", 600, 200);
}
// ------------------------------------------------------
// Init
// ------------------------------------------------------
        protected void initTable() {
		// The mapping is given as plain class-name strings, so renaming or moving
		// RealEstateListing or JKRowAdapter needs this text changed to match. It runs before
		// super.initTable.
		JKRowAdapter.addRowAdapterAssociation("com.sydalor.grid.example.howto.sold.RealEstateListing", "com.sydalor.grid.data.JKRowAdapter");

			// Everything below uses the table field, so it runs only after the superclass setup
			// has returned.
			super.initTable();

                /*
                    Get scrollbars
                */
                      horzScrollbar = table.getHorizontalScroll();
                      // Both scrollbars are saved here because the hide checkboxes later replace
                      // them with null, and these fields are the only way to put them back.
                      vertScrollbar = table.getVerticalScroll();

			/*
				Set up the display and the tools.
			*/

			initDisplay();
			// Display runs first, so the cell area drawing context already exists when the tools
			// are attached.
			initTools();

			/*
				Add rows and columns to the JKTableModel.
			*/

			initRows(model);
			// Rows go in before columns, and both are added before the model is handed to the
			// table.
			initColumns(model);
	
			/*
				Set the table's data model.
			*/

			table.setModel(model);
			// setModel lays the panes out anew, row header column included, so the row headers
			// are hidden after it.
			table.setRowHeaders(false);

			/*
				Keep the delete button in step with the row selection.
			*/

                        ((JKTableList)table).addJKSelectionListener(this);
                }
// ------------------------------------------------------  

/**
	Set the background color to light blue.
*/
protected void initDisplay() {
// Gives the cell area its own drawing context with a light blue background.
JKDisplayPolicy disp;

                // The policy is changed in place, and the table reads it from there.
                disp = table.getDisplayPolicy();
                        // The cell area gets a new child of the table context instead of changing
                        // tableDC itself. SoldColumnDef builds its checkbox context on top of this
                        // cellAreaDC.
                        disp.cellAreaDC = disp.tableDC.newChild();
                        // The RGB value (200, 200, 255) gives the light blue.
                        disp.cellAreaDC.setBackColor(new Color(200,200,255));

}
// ------------------------------------------------------ 
/**
	Set tools.
*/
protected void initTools(){

        /*
                Cell area: edit cells with single row selection.
        */
        ((JKTableList)table)
                        .setCellAreaTool(
                                        new JKCellEditTool(
                                                        new JKSingleRowSelectTool()
                                        )
                        );

        /*
                Row headers: same edit tool with single row selection.
        */
        ((JKTableList)table)
                        .setRowHeaderTool(
                                        new JKCellEditTool(
                                                        new JKSingleRowSelectTool()
                                        )
                        );

        /*
                Add a resize column tool. This allows the width of the columns
                to be changed at runtime with the mouse.
        */
        ((JKTableList)table)
                        .setColumnHeaderTool(
                                        new ResizeColTool(
                                                        new JKReorderColTool()
                                        )
                        );
}
// ------------------------------------------------------ 
protected void initColumns(JKTableModel model){

        // columnDefs is static, so each Sold instance hands the same adapter objects to its model.
        model.addColumns(columnDefs);
}
// ------------------------------------------------------ 
protected void initRows(JKTableModel model){

        // All rows come from the static initialRows array, so each instance starts from the same
        // listing objects.
        model.addRows(initialRows);
}
// ------------------------------------------------------ 
// JKTableEditHowTo Callbacks
// ------------------------------------------------------
protected void initControls()
{
        /*
                Button to delete rows.
        */
        controls.add(deleteRowsButton);
		// Each control added here is also checked by target in action.
		controls.add(lockColumn1Checkbox);
        // Each hide checkbox starts unchecked, which matches a table that still has both
        // scrollbars attached.
        controls.add(hideHorzScrollbar);
        // The vertical scrollbar is handled the same way as the horizontal one.
        controls.add(hideVertScrollbar);

        // Sets the starting state of the delete button before the superclass finishes its own
        // control setup.
        resetButtons();

        // The superclass call comes last, after this class has added its controls and set the
        // button state.
        super.initControls();
}
// ------------------------------------------------------
public void resetButtons() {
// Enables the delete button only while rows are selected. With no selection, selectedRowIndices()
// has length 0, so the button is disabled.
JKTableList   list = (JKTableList)table;

        if (list.selectedRowIndices().length > 0) {
                // enable() and disable() are the AWT 1.0 forms of setEnabled(true) and
                // setEnabled(false).
                deleteRowsButton.enable();
        } else {
                deleteRowsButton.disable();
        }
}
// ------------------------------------------------------
public void jkSelected(JKSelectionEvent e) {

        // Each jkSelected notification checks the button again. jkSelecting, below, does nothing.
        resetButtons();
}
// ------------------------------------------------------
public void jkSelecting(JKSelectionEvent e) {
}
// ------------------------------------------------------
public boolean action(Event e, Object arg) {

        // The checks are separate ifs, not else-ifs, but an event has only one target, so at most
        // one branch runs.
        if (e.target == deleteRowsButton) {
                // Deletes whatever rows are selected when the button is pressed.
                deleteRows();
        }

		if (e.target == lockColumn1Checkbox) {
			  // Checked gives lockColumnsToLeft(1), so the leftmost column stays in place.
			  // Unchecked gives 0, which removes the lock.
			  table.lockColumnsToLeft(lockColumn1Checkbox.getState() ? 1 : 0);
		}

        if (e.target == hideHorzScrollbar) {
                // getState() already holds the new value when action runs, so checked means hide.
                if (hideHorzScrollbar.getState()) {
                        // Setting null removes the scrollbar from the table. Its reference is kept
                        // in horzScrollbar.
                        table.setHorizontalScroll(null);
                 } else {
                        // The saved scrollbar from initTable goes back in.
                        table.setHorizontalScroll(horzScrollbar);
                 }
              // autoSize runs after both hiding and showing.
              table.autoSize();
        }

        if (e.target == hideVertScrollbar) {
                if (hideVertScrollbar.getState()) {
                        // Same pattern for the vertical scrollbar.
                        table.setVerticalScroll(null);
                 } else {
                        // Restores the vertical scrollbar saved in initTable.
                        table.setVerticalScroll(vertScrollbar);
                 }
              // The table is resized again after the vertical change.
              table.autoSize();
        }

        // Every event is also passed to the superclass, so its own controls still get their
        // actions, and its result is returned.
        return(super.action(e, arg));
}

// ------------------------------------------------------ 
public void deleteRows() {
// Removes the selected rows from the model by their row objects, not by index, and then updates
// the delete button.
JKTableList   list = (JKTableList)table;

        // The model is the data source, so rows are removed from it and not from the list view.
        model.removeRows(list.selectedRowObjects());

        // Checks the selection again after removal, so the button matches whatever is still
        // selected.
        resetButtons();
}
// ------------------------------------------------------ 

// ------------------------------------------------------ 
// Data
// ------------------------------------------------------    

JKTableModel      model = new JKTableModel();
/**
 * The button is created enabled, and resetButtons sets its real state during initControls.
 */
Button                deleteRowsButton = new Button("Delete Selected Rows");
/**
 * Drives the lockColumnsToLeft branch in action.
 */
Checkbox      lockColumn1Checkbox = new Checkbox("Lock Column 1");
/**
 * The hide checkboxes start unchecked.
 */
Checkbox      hideHorzScrollbar 	= new Checkbox("Hide Horz Scroll");
Checkbox      hideVertScrollbar 	= new Checkbox("Hide Vert Scroll");

/**
 * These stay null until initTable saves the table's scrollbars, and the hide branches of action
 * depend on them.
 */
OSIScrollbar  horzScrollbar;
/**
 * Saved so that unchecking the vertical hide box can restore it.
 */
OSIScrollbar  vertScrollbar;

/**
 * The array order is the order the adapters are passed to addColumns, with the checkbox column
 * first.
 */
static JKColumnAdapter columnDefs[] =   {       new SoldColumnDef("Sold"),
                                                new SellingPriceColumnDef("Selling Price"),
                                                new AskingPriceColumnDef("Asking Price"),
                                                new DescriptionColumnDef("Description"),
                                                new LocationColumnDef("Location"),
                                                new AcresColumnDef("Acres"),
                                                new SchoolDistrictColumnDef("School District"),
                                                new TaxesColumnDef("Taxes")
                                        };

/**
 * 52 listing objects are created once, when the class loads. Some descriptions repeat, such as
 * "lake view", but each entry is a separate object.
 */
static RealEstateListing        initialRows[] = {
    new RealEstateListing("cozy cottage",
    "676 Twisted Lane",
    100000,
    1,
    "none", 1500)
    ,

    new RealEstateListing("lake view",
    "13455 Scenic Vista Way",
    1500000,
    5,
    "good", 15000)
    ,

    new RealEstateListing("mountain hide-away",
    "RR 3",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("beach house",
    "beach front way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bridge house",
    "san fran road",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("lake house",
    "water way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("lake front",
    "club road",
    1500000,
    5,
    "good", 15000)
    ,

    new RealEstateListing("island hide-away",
    "Hawaii",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("lake view",
    "17 Front street",
    1500000,
    5,
    "good", 15000)
    ,

    new RealEstateListing("endor",
    "forest moon way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("penthouse apartment",
    "skyscraper 7",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("forest hide-away",
    "algor",
    2500000,
    790,
    "ok", 2500)
    ,


    new RealEstateListing("apartment 1",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 2",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 3",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 4",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 5",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 6",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 7",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 8",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 9",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,

    new RealEstateListing("apartment 10",
    "complex 8",
    1150000,
    790,
    "none", 2500)
    ,


    new RealEstateListing("townhouse 1",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 2",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 3",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 4",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 5",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 6",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 7",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 8",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 9",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("townhouse 10",
    "town way",
    2500000,
    790,
    "ok", 2500)
    ,


    new RealEstateListing("bunglo 1",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 2",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 3",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 4",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 5",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 6",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 7",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 8",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 9",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,

    new RealEstateListing("bunglo 10",
    "resort town",
    2500000,
    790,
    "ok", 2500)
    ,


    new RealEstateListing("condo 1",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 2",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 3",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 4",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 5",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 6",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 7",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 8",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 9",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

    new RealEstateListing("condo 10",
    "las vegas",
    2500000,
    790,
    "good?", 2500)
    ,

};

// ------------------------------------------------------    
}

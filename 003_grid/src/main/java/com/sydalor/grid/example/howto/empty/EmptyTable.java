package com.sydalor.grid.example.howto.empty;

import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Event;

/**
 * This example shows how to display <i>empty</i> table, and then fill it with
 * data.  Note that for <i>empty</i> tables you must dynamically add the table
 * row element accessors to the table model using <code>addColumnsOnce</code>.
 */
public class EmptyTable extends JKTableListHowTo {

    /**
     * The main method.
     */
    public static void main(String[] args) {
        EmptyTable example;

        example = new EmptyTable();

        new JKExampleFrame(example, "Empty Table", 560, 350);
    }


    // The table model
    JKTableModel model = new JKTableModel();

    // set to true if want to add column specs to model before data is loaded
    boolean addSpecsBeforeOpen = false;

    /**
     * The model starts with no column specs; they are added only by addSpecs, here or from the
     * "Add Specs" button.
     */
    protected void initTable() {
        super.initTable();

        table.data(model);

        if (addSpecsBeforeOpen) {
            addSpecs();
        }
    }

    protected void initControls() {
        // Add "Add Specs" button
        controls.add(new Button("Add Specs"));

        // Add "Add Row" button
        controls.add(new Button("Add Row"));

        // Add a checkbox that controls whether or not "real estate listings"
        //  return column specs.
        Checkbox rowSpecs = new Checkbox("Rows return column specs");
        // Starts the checkbox in step with the static flag it toggles.
        rowSpecs.setState(RealEstateListing.returnColumnSpecs);
        controls.add(rowSpecs);

        super.initControls();
    }


    /**
     * Add column specs to table model
     */
    protected void addSpecs() {
        // Column definitions come from the shared static RealEstateListing.columnSpecs.
        model.addColumnsOnce(RealEstateListing.columnSpecs);
    }


    /**
     * Create and add a row to the table model.
     */
    protected void addRow() {
        // Every press adds another listing with the same values.
        model.addRow(new RealEstateListing("A house", "Anywhere", 500000, 499999, 5, "Awsum", 1500));
    }


    //
    // Handle button pushes and checkbox toggles
    //
    public boolean action(Event evt, Object arg) {
        if (evt.target instanceof Button) {
            Button button;

            button = (Button)evt.target;

            // Buttons are matched by label text, so these strings must equal the labels created in
            // initControls.
            if (button.getLabel().equals("Add Specs")) {
                addSpecs();
            }
            if (button.getLabel().equals("Add Row")) {
                addRow();
            }
        }

        if (evt.target instanceof Checkbox) {
            Checkbox checkbox;

            checkbox = (Checkbox)evt.target;

            if (checkbox.getLabel().equals("Rows return column specs")) {
                // The flag is static, so it applies to every listing, including rows already
                // added.
                RealEstateListing.returnColumnSpecs = checkbox.getState();
            }
        }

        // Always passed on to the superclass, even when handled here.
        return super.action(evt, arg);
    }
}

/*
 * Demonstrates the table's edit-listener hooks. Column 3 gets a choice editor, and every data row
 * is pre-filled with "Choice 1". This class registers itself as the table's edit listener and logs
 * each event it receives through printEvent. Three checkboxes, read at the moment each event
 * arrives, decide whether jkAboutToEdit or jkValidateEdit throws a veto, and whether
 * jkValidateEdit rewrites the new value in upper case.
 */
package com.sydalor.grid.example.howto.editEvent;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.edit.JKChoiceEditingPolicy;
import com.sydalor.grid.edit.JKEditEvent;
import com.sydalor.grid.edit.JKEditListener;
import com.sydalor.grid.edit.JKVetoEditException;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;

import java.awt.Checkbox;
import java.awt.Color;

/**
 * This example shows how to register JKEditListeners and how veto an edit.
 */
public class EditEvents extends JKTableEditHowTo implements JKEditListener {
    /**
     * The six labels offered by column 3's choice editor; the loop in initTable seeds each data
     * row with the first one.
     */
    public static String[] choices = { "Choice 1", "Choice 2", "Choice 3",
                                       "Choice 4", "Choice 5", "Choice 6"  };

    /**
     * These boxes are read on each event rather than cached, so toggling one affects the very next
     * edit.
     */
    protected Checkbox vetoAboutToEditCB;
    protected Checkbox vetoValidateEditCB;
    protected Checkbox validateUppercaseCB;

    /**
     * The main method.
     */
    public static void main(String[] args) {
        EditEvents example;

        example = new EditEvents();

        new JKExampleFrame(example, "Edit Events", 560, 350);
    }

    protected void initTable() {
        JKModel model;

        super.initTable();

        initTableData(table);

        // give column 3 a choice editing policy
        table.setColumnEditingPolicy(3, new JKChoiceEditingPolicy(choices));

        // initially fill in all choice columns with the first choice
        model = table.getModel();
        // Rows run from 1 to getNumberOfRows(); row 0 is the column header.
        for (int i = 1; i <= model.getNumberOfRows(); i++) {
            model.set(i, 3, "Choice 1");
        }

        // show column with colored background so we can see *what* cells are editable
        table.setColumnBackColor(3, Color.pink);

        // Registers this object so the jk* methods below receive the table's edit events.
        table.addJKEditListener(this);
    }

    protected void initControlPanel() {
        initEventMonitorControlPanel();
    }

    protected void initControls() {

        // Labels only; the listener methods consult these fields directly, not by label.
        vetoAboutToEditCB = new Checkbox("Veto AboutToEdit");
        controls.add(vetoAboutToEditCB);

        vetoValidateEditCB = new Checkbox("Veto ValidateEdit");
        controls.add(vetoValidateEditCB);

        validateUppercaseCB = new Checkbox("Convert to Uppercase");
        controls.add(validateUppercaseCB);

        super.initControls();
    }

    //
    // Edit listener methods
    //
    public void jkAboutToEdit(JKEditEvent e) throws JKVetoEditException {
        boolean veto = vetoAboutToEditCB.getState();
        // Logs column before row, and appends a marker when this edit is about to be vetoed.
        printEvent( "AboutToEdit(" + e.getColumnNumber()
                    + "," + e.getRowNumber() + ")" + (veto ? " <== VETO !" : "") );
        // Throwing JKVetoEditException is how the listener refuses the edit; the log line above is
        // written first, so vetoed edits still appear.
        if (veto) throw new JKVetoEditException();
    }

    public void jkEditing(JKEditEvent e) {
        printEvent( "Editing(" + e.getColumnNumber() + "," + e.getRowNumber() + ")" );
    }

    public void jkValidateEdit(JKEditEvent e) throws JKVetoEditException {
        boolean veto = vetoValidateEditCB.getState();
        printEvent( "ValidateEdit(" + e.getColumnNumber() + "," + e.getRowNumber() + ")"
                     + " hasChanged()=" + e.hasChanged() + (veto ? " <== VETO !" : "") );
        // The veto check runs before the uppercase step, so a vetoed value is never converted.
        if (veto) throw new JKVetoEditException();

        boolean validateUppercase = validateUppercaseCB.getState();
        if (validateUppercase) {
            // Replaces the event's new value with its upper-case form, e.g. "choice 2" becomes
            // "CHOICE 2"; the cast takes the new value as a String.
            e.setNewValue(((String)e.getNewValue()).toUpperCase());
        }
    }

    public void jkEdited(JKEditEvent e) {
        printEvent( "Edited(" + e.getColumnNumber() + "," + e.getRowNumber() + ")" );
    }
}

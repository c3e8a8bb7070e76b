/*
 * Demonstrates selection listening: this class registers with the table, logs both events with a
 * text form of the old and new selection, and can rewrite a proposed selection. In jkSelecting,
 * two checkboxes optionally remove row 4 from the new selection and add column 2 to it before the
 * selection is passed back through setNewSelection. selectionDescription renders an area
 * recursively, descending into composite areas and formatting row, column and cell ranges with
 * inclusive ends.
 */
package com.sydalor.grid.example.howto.listEvent;

import com.sydalor.grid.area.JKColumnArea;
import com.sydalor.grid.area.JKCompositeArea;
import com.sydalor.grid.area.JKRectangularArea;
import com.sydalor.grid.area.JKRowArea;
import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;
import com.sydalor.grid.list.JKSelectionEvent;
import com.sydalor.grid.list.JKSelectionListener;

import java.awt.Checkbox;
import java.util.Enumeration;

/**
 * This example shows how to register JKSelectionListeners and how veto a
 * selection.
 */
public class ListEvents extends JKTableListHowTo implements JKSelectionListener {

    /**
     * Read on every jkSelecting call, so toggling a box affects the next selection change.
     */
    protected Checkbox neverSelectCB;
    protected Checkbox alwaysSelectCB;

    /**
     * The main method.
     */
    public static void main(String[] args) {
        ListEvents example;

        example = new ListEvents();

        new JKExampleFrame(example, "List Events", 560, 350);
    }

    protected void initTable() {
        super.initTable();

        initTableData(table);

        // Registers this object so jkSelecting and jkSelected receive the table's selection
        // events.
        table.addJKSelectionListener(this);
    }

    protected void initControlPanel() {
        initEventMonitorControlPanel();
    }

    protected void initControls() {

        neverSelectCB = new Checkbox("Never select row 4");
        controls.add(neverSelectCB);

        alwaysSelectCB = new Checkbox("Always select column 2");
        controls.add(alwaysSelectCB);

        super.initControls();
    }

    //
    // Selection listener methods
    //
    public void jkSelecting(JKSelectionEvent e) {
        // The log runs before any rewrite, so "new" shows the selection as first proposed, not the
        // adjusted one.
        printEvent("    " + "Selecting \n"
                   + "        old=" + selectionDescription(e.getOldSelection()) + "\n"
                   + "        new=" + selectionDescription(e.getNewSelection()) );

        if (neverSelectCB.getState()) {
            // Removes the row-4 area from the proposed selection and stores the result back into
            // the event.
            e.setNewSelection(e.getNewSelection().subtract(JKTableArea.newForRow(4)));
        }

        // Subtraction runs before addition, so when both boxes are checked the column-2 area added
        // here is not reduced by the row-4 removal.
        if (alwaysSelectCB.getState()) {
            e.setNewSelection(e.getNewSelection().add(JKTableArea.newForColumn(2)));
        }
    }

    public void jkSelected(JKSelectionEvent e) {
        printEvent("Selected \n"
                   + "        old=" + selectionDescription(e.getOldSelection()) + "\n"
                   + "        new=" + selectionDescription(e.getNewSelection()) );
    }

    /**
     * Return a string description of the given selection.
     */
    public String selectionDescription(JKTableArea sel) {
        // Compares by identity with the shared full and empty areas, so only those exact instances
        // print as "full" or "empty".
        if (sel == JKTableArea.full) {
            return "full";
        }
        else if (sel == JKTableArea.empty) {
            return "empty";
        }
        else if (sel instanceof JKCompositeArea) {
            // first suppresses the separator before the first element, so three parts join as "a,
            // b, c"; each part is described by a recursive call.
            boolean first = true;
            StringBuffer sb = new StringBuffer(100);
            Enumeration iter = ((JKCompositeArea)sel).elements();
            while (iter.hasMoreElements()) {
                if (first) {
                    first = false;
                }
                else {
                    sb.append(", ");
                }
                sb.append(selectionDescription((JKTableArea)iter.nextElement()));
            }
            return sb.toString();
        }
        else if (sel instanceof JKRowArea) {
            JKRowArea rowArea = (JKRowArea)sel;
            // Ends are inclusive, e.g. y=3 with height 4 prints "rows 3-6", and height 1 prints
            // "row 3".
            if (rowArea.height == 1) {
                return new StringBuffer().append("row ").append(rowArea.y).toString();
            }
            else {
                return new StringBuffer().append("rows ").append(rowArea.y)
                                         .append("-").append(rowArea.y + rowArea.height - 1).toString();
            }
        }
        else if (sel instanceof JKColumnArea) {
            JKColumnArea columnArea = (JKColumnArea)sel;
            // Same inclusive range form for columns, e.g. x=2 with width 3 prints "columns 2-4".
            if (columnArea.width == 1) {
                return new StringBuffer().append("column ").append(columnArea.x).toString();
            }
            else {
                return new StringBuffer().append("columns ").append(columnArea.x)
                                         .append("-").append(columnArea.x + columnArea.width - 1).toString();
            }
        }
        else if (sel instanceof JKRectangularArea) {
            JKRectangularArea rectArea = (JKRectangularArea)sel;
            // Coordinates print as x,y; e.g. x=2, y=3, width 2, height 3 prints "cells 2,3-3,5",
            // and a 1-by-1 area prints "cell 2,3".
            if (rectArea.width == 1 && rectArea.height == 1) {
                return new StringBuffer().append("cell ").append(rectArea.x)
                                         .append(",").append(rectArea.y).toString();
            }
            else {
                return new StringBuffer().append("cells ").append(rectArea.x).append(",").append(rectArea.y)
                                         .append("-").append(rectArea.x + rectArea.width - 1)
                                         .append(",").append(rectArea.y + rectArea.height - 1).toString();
            }
        }
        else {
            // Any other area type falls through to this placeholder.
            return "unknown";
        }
    }
}

/*
 * Builds a demo applet that shows five RealEstateListing rows in a JKTableList and lets the user
 * swap the tool attached to the cell area, the row header and the column header from three
 * drop-down lists. init runs in a fixed order: the table is created, filled and given default
 * tools, then the control panel is laid out and a tool dictionary is built from each of the
 * table's three adapters. Each dictionary maps a drop-down label to a prebuilt tool instance.
 * handleControlEvents looks up the selected label and installs that tool, and a label with no
 * entry, such as none, passes null instead.
 */
package com.sydalor.grid.example.listing;

import com.sydalor.grid.example.JKExampleApplet;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.tool.JKBlockCellSelectTool;
import com.sydalor.grid.tool.JKCompositeTool;
import com.sydalor.grid.tool.JKExtendedColSelectTool;
import com.sydalor.grid.tool.JKExtendedRowSelectTool;
import com.sydalor.grid.tool.JKMultiColSelectTool;
import com.sydalor.grid.tool.JKMultiRowSelectTool;
import com.sydalor.grid.tool.JKReorderCellTool;
import com.sydalor.grid.tool.JKReorderColTool;
import com.sydalor.grid.tool.JKReorderRowTool;
import com.sydalor.grid.tool.JKResizeCellTool;
import com.sydalor.grid.tool.JKResizeColTool;
import com.sydalor.grid.tool.JKResizeRowTool;
import com.sydalor.grid.tool.JKSingleCellSelectTool;
import com.sydalor.grid.tool.JKSingleColSelectTool;
import com.sydalor.grid.tool.JKSingleRowSelectTool;
import com.sydalor.grid.tool.JKSortTool;
import com.sydalor.grid.tool.JKTableTool;
import com.sydalor.grid.tool.JKToggleCellSelectTool;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.Vector;

/**
    Demonstration class for JKit/Grid tables. This table uses
    JKTableListAdapters over a list of RealEstateListing objects.

    @see RealEstateListing
*/
public class RealEstateTable extends JKExampleApplet {
  /*
    Instance Variables
   */
    public JKTableList table;
    /**
     * Each area gets a label, a Choice of tool names and an Edit button, and addControlRow places
     * them as one grid row.
     */
    public Label cellLabel = new Label("ACTIONS: Cell");
    public Choice cellChoice = new Choice();
    public Button cellEditButton = new Button("Edit");
    public Label rowLabel = new Label("Row Header");
    public Choice rowChoice = new Choice();
    public Button rowEditButton = new Button("Edit");
    public Label columnLabel = new Label("Column Header");
    public Choice columnChoice = new Choice();
    public Button columnEditButton = new Button("Edit");
    /**
     * Filled by initControlData. Keys are the exact Choice item strings, so a Choice item with no
     * matching key installs null.
     */
    public Hashtable columnToolDictionary;
    public Hashtable rowToolDictionary;
    public Hashtable cellToolDictionary;


  public static void main (String args[]) {
    RealEstateTable w = new RealEstateTable();
    new JKExampleFrame(w, "Real Estate Table", 400, 300);
    }

    /**
     * Order matters: initControlData reads table.cellAdapter, rowAdapter and columnAdapter, so
     * initTable must run first to create the table, or those reads would throw
     * NullPointerException.
     */
    public void init() {
       super.init();

      /*
        Layout Manager
        You can customize this behavior
       */
       setLayout(new BorderLayout(0,0));
       setBackground(Color.lightGray);

      /*
        Table
       */
       initTable();

      /*
        Control Panel
        You can customize this behavior
       */
      initControlPanel();
      // Its select calls only change what each Choice displays; Choice.select fires no action
      // event. The tools actually in effect at start are the ones initTable installed, and the
      // selections name the same kinds of tool.
      initControlData();
    }

    /////////////////////////////////////////////
    // Table
    /////////////////////////////////////////////

    public void initTable() {
      /*
        Specify the table that we will be using
        Normally you specify the table you want
        in initTable.
       */
      table = new JKTableList();
      // The Center region gives the table the space left over after the North control panel.
      add("Center", table);

      /*
        Create the data to store in the table
       */
      addTableData();

      /*
        Create the Row Header Tool.
        Note: By default the row and column tools are not specified
       */
      table.setRowHeaderTool(new JKResizeRowTool());

      /*
        Create Column HeaderTool
        Note: By default the row and column tools are not specified
       */
      table.setColumnHeaderTool(new JKReorderColTool());

      /*
        Create Cell Tool.
       */
      table.setCellAreaTool(new JKBlockCellSelectTool());
      }

      /*
        Control Panel
        You can customize this behavior
       */
       protected Panel controls;

       /**
        * controls must exist before initControls runs, because initControls sets its layout and
        * adds components to it.
        */
       protected void initControlPanel() {
          controls = new Panel();
          add("North", controls);

          initControls();
        }

        /**
         * Grid rows 1 to 3 hold the cell, row and column controls, and each Choice is filled
         * before its row is added. The last row gets a 10 pixel bottom inset instead of 5, leaving
         * extra space under the panel.
         */
        protected void initControls() {
             controls.setLayout(new GridBagLayout());
             initCellChoice();
             addControlRow(1, 5, 5, cellLabel, cellChoice, cellEditButton);
             initRowChoice();
             addControlRow(2, 5, 5, rowLabel, rowChoice, rowEditButton);
             initColumnChoice();
             addControlRow(3, 5, 10, columnLabel, columnChoice, columnEditButton);
          }
          /**
           * Places the label, choice and button in grid columns 1, 2 and 3 of the given row,
           * reusing one GridBagConstraints object. Reuse works because setConstraints stores a
           * copy, so later changes to gbc do not affect components already set.
           */
          protected void addControlRow(int row, int topInset, int bottomInset,
                                       Label lab, Choice choice, Button edit) {
             GridBagConstraints gbc = new GridBagConstraints();
             gbc.gridx = 1; gbc.gridy = row; gbc.gridheight = 1; gbc.gridwidth = 1;
             gbc.fill = GridBagConstraints.NONE;
             gbc.anchor = GridBagConstraints.EAST;
             // weightx 33 carries over to all three cells, so extra width is split evenly across
             // the columns. weighty 0 keeps each row at its preferred height.
             gbc.weightx = 33; gbc.weighty = 0;
             // The label is right-aligned in its cell, with 5 pixels of space before the choice.
             gbc.insets = new Insets(topInset,0,bottomInset,5);

             ((GridBagLayout)controls.getLayout()).setConstraints(lab, gbc);
             controls.add(lab);

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 2;
             // Only the Choice stretches across its column. The button below resets fill to NONE
             // but keeps the CENTER anchor and the 2 pixel side insets.
             gbc.fill = GridBagConstraints.HORIZONTAL;
             gbc.insets = new Insets(topInset,2,bottomInset, 2);

             ((GridBagLayout)controls.getLayout()).setConstraints(choice, gbc);
             controls.add(choice);

             gbc.gridx = 3;
             gbc.fill = GridBagConstraints.NONE;

             ((GridBagLayout)controls.getLayout()).setConstraints(edit, gbc);
             controls.add(edit);
          }

          /**
           * Only this Choice offers sort column. "none" has no dictionary key, so selecting it
           * clears the column header tool.
           */
          public void initColumnChoice() {
             columnChoice.addItem("none");
             columnChoice.addItem("single column select");
             columnChoice.addItem("multi column select");
             columnChoice.addItem("extended column select");
             columnChoice.addItem("resize column");
             columnChoice.addItem("reorder column");
             columnChoice.addItem("composite");
             columnChoice.addItem("sort column");
          }
          /**
           * Lists every dictionary key except sort column, so the cell area can take row, column
           * and cell tools alike.
           */
          public void initCellChoice() {
             cellChoice.addItem("none");
             cellChoice.addItem("single cell select");
             cellChoice.addItem("single row select");
             cellChoice.addItem("single column select");
             cellChoice.addItem("block cell select");
             cellChoice.addItem("toggle cell select");
             cellChoice.addItem("multi row select");
             cellChoice.addItem("multi column select");
             cellChoice.addItem("extended row select");
             cellChoice.addItem("extended column select");
             cellChoice.addItem("resize cell");
             cellChoice.addItem("resize row");
             cellChoice.addItem("resize column");
             cellChoice.addItem("reorder cell");
             cellChoice.addItem("reorder row");
             cellChoice.addItem("reorder column");
             cellChoice.addItem("composite");
          }

          public void initRowChoice() {
             rowChoice.addItem("none");
             rowChoice.addItem("single row select");
             rowChoice.addItem("multi row select");
             rowChoice.addItem("extended row select");
             rowChoice.addItem("resize row");
             rowChoice.addItem("reorder row");
             rowChoice.addItem("composite");
          }
          /**
           * Routes every event through handleControlEvents, which passes events it does not
           * consume up to the superclass.
           */
          public boolean handleEvent(Event evt) {
            return handleControlEvents(evt);
          }

          /**
           * Creates a fresh set of 17 tools bound to this table and the given adapter, so the
           * cell, row and column dictionaries each hold their own instances. Keys that a given
           * Choice does not list are never looked up. table must already exist, since each tool
           * receives it.
           */
          Hashtable buildToolDictionary(JKTableListAdapter adapter) {
             Hashtable toolDictionary = new Hashtable();
             toolDictionary.put("single cell select", new JKSingleCellSelectTool(table, adapter));
             toolDictionary.put("single row select", new JKSingleRowSelectTool(table, adapter));
             toolDictionary.put("single column select", new JKSingleColSelectTool(table, adapter));
             toolDictionary.put("block cell select", new JKBlockCellSelectTool(table, adapter));
             toolDictionary.put("toggle cell select", new JKToggleCellSelectTool(table, adapter));
             toolDictionary.put("multi row select", new JKMultiRowSelectTool(table, adapter));
             toolDictionary.put("multi column select", new JKMultiColSelectTool(table, adapter));
             toolDictionary.put("extended row select", new JKExtendedRowSelectTool(table, adapter));
             toolDictionary.put("extended column select", new JKExtendedColSelectTool(table, adapter));
             toolDictionary.put("resize cell", new JKResizeCellTool(table, adapter));
             toolDictionary.put("resize row", new JKResizeRowTool(table, adapter));
             toolDictionary.put("resize column", new JKResizeColTool(table, adapter));
             toolDictionary.put("reorder cell", new JKReorderCellTool(table, adapter));
             toolDictionary.put("reorder row", new JKReorderRowTool(table, adapter));
             toolDictionary.put("reorder column", new JKReorderColTool(table, adapter));
             toolDictionary.put("composite", new JKCompositeTool(table, adapter));
             toolDictionary.put("sort column", new JKSortTool(table, adapter));
             return toolDictionary;
    }

    /**
     * Adds five listings, one row each, in a single addRows call on the table's model.
     */
    public void addTableData() {
      Vector data = new Vector();
      data.addElement(new RealEstateListing("Dream house", "23 Waters Ave.", 500000, 499999, 5, "Terrific", 1500));
      data.addElement(new RealEstateListing("Bungalow", "1 Shady Brook Cv.", 400000, 399999, 4, "Great", 1000));
      data.addElement(new RealEstateListing("Cabin", "44 Cliff Ave.", 350000, 349999, 3, "Good", 500));
      data.addElement(new RealEstateListing("Mansion", "2389 Oak Dr.", 250000, 249999, 2, "Fair", 200));
      data.addElement(new RealEstateListing("Timber-frame", "1193 Red Str.", 100000, 99999, 1, "Poor", 100));

      table.getModel().addRows(data);
    }

    /**
     * Requires the applet to sit inside a Frame. With no Frame ancestor, getParent eventually
     * returns null and the next loop step throws NullPointerException.
     */
    public Frame getFrameParent() {
      Container parent = getParent();

      while (!(parent instanceof Frame))
         parent = parent.getParent();

      return (Frame)parent;
    }

    /**
     * For a Choice action, evt.arg is the selected item string, and it is used as the dictionary
     * key. For example, choosing "sort column" on the column Choice installs that dictionary's
     * JKSortTool, while "none" finds no entry and removes the tool.
     */
    public boolean handleControlEvents(Event evt) {
      if (evt.target == cellChoice && evt.id == Event.ACTION_EVENT) {
         Object obj = cellToolDictionary.get(evt.arg);
         table.setCellAreaTool((obj != null) ? (JKTableTool) obj : null);
         return true;
      } else if (evt.target == rowChoice && evt.id == Event.ACTION_EVENT) {
          Object obj = rowToolDictionary.get(evt.arg);
         table.setRowHeaderTool((obj != null) ? (JKTableTool) obj : null);
         return true;
      } else if (evt.target == columnChoice && evt.id == Event.ACTION_EVENT) {
          Object obj = columnToolDictionary.get(evt.arg);
         table.setColumnHeaderTool((obj != null) ? (JKTableTool) obj : null);
         return true;
         }

      // Unhandled events go to the superclass handleEvent, not to this class's override, which
      // would call back into this method.
      return super.handleEvent(evt);
    }

    /**
     * Builds each dictionary from a different adapter of the table, so each dictionary's tools are
     * bound to the area they are installed on. The three Edit buttons start disabled.
     */
    public void initControlData() {
      cellEditButton.disable();
      rowEditButton.disable();
      columnEditButton.disable();
      cellToolDictionary = buildToolDictionary(table.cellAdapter);
      rowToolDictionary = buildToolDictionary(table.rowAdapter);
      columnToolDictionary = buildToolDictionary(table.columnAdapter);

      cellChoice.select("block cell select");
      rowChoice.select("resize row");
      columnChoice.select("reorder column");
    }
}

package com.sydalor.grid.example.howto.tab;

import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.tool.JKNoWrapTabTool;
import com.sydalor.grid.tool.JKTableTool;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.GridLayout;

/**
    This program provides a means to interactively view and test the
    different tools and settings that apply to the Tab keystroke.

    @see JKTableEditHowTo
    @see com.sydalor.grid.tool.JKNoWrapTabTool
    @see com.sydalor.grid.tool.JKTabWrapNextLineTool
    @see com.sydalor.grid.tool.JKTabWrapEndTool
*/
public class Tab extends JKTableEditHowTo {
  public static void main (String args[]) {
    Tab w = new Tab();
    new JKExampleFrame(w, "Tab", 260, 225);
    }

  protected void initTable() {
      /**
      Normally you specify the table you want in initTable. In this case
      I want to create a table that has more rows and columns than I can
      fit at once in the table view. This way I can demonstrate traversal
      between cells.
    */
    table = new JKTableEdit(12, 12);
    add("Center", table);

    /**
    I also want to demonstrate how moving to cells outside the frame
    area works with traversal.
   */
    table.getHorizontalScroll().setLineIncrement(5);
    table.getHorizontalScroll().setPageIncrement(40);

    initTableData(table);

    /**
    Now I'm going to specify the cell area tool. This tool controls the
    behavior of the Tab key. And you can change it on the fly while the
    applet is running, as in the example.
    **/
    ((JKTableList)table).setCellAreaTool(new JKNoWrapTabTool());

    /**
    I also want to demonstrate how tab handles read-only cells.
    The easy way to set these states up is to use setColumnReadOnly.
  */
    table.setColumnReadOnly(2);
    table.getModel().set(0, 2, "Read Only");

    /**
    And I will change the colors of some cells just for the heck of it.
   */
    table.setColumnBackColor(2, Color.yellow);
    table.setRowBackColor(6, Color.blue);
    table.setColumnBackColor(table.getModel().getNumberOfColumns(), Color.green);
    table.setRowBackColor(table.getModel().getNumberOfRows(), Color.red);

      /**
       IMPORTANT: We have to start an editor ourselves since none of the
                   JKTableCellAreaTools will do it for us
       **/
     table.openEditor(1, 4);
   }

    /////////////////////////////////////////////
    // Control Panel Additions
    /////////////////////////////////////////////

    CheckboxGroup tools = new CheckboxGroup();

    protected void initControls() {
      // Each label is also the simple class name of a tool in com.sydalor.grid.tool.
      // changeTool builds the class name from the label, so a renamed item stops working.
      String toolNames[] = {"JKNoWrapTabTool",
          "JKTabWrapNextLineTool",
          "JKTabWrapEndTool"};

      // Zero rows means one column with as many rows as there are checkboxes.
      controls.setLayout(new GridLayout(0, 1));
      for (int i = 0; i < toolNames.length; i++) {
         // Only the first box starts checked, to match the JKNoWrapTabTool installed in initTable.
         // Keep the two in step if you reorder the list.
         Checkbox check = new Checkbox(toolNames[i], tools, i == 0);
         controls.add(check);
      }
    }

    /**
     * Every action event swaps the tool, not just checkbox clicks, and the event is always
     * reported as handled.
     */
    public boolean action(Event evt, Object obj) {
      changeTool();
      return true;
   }

    public void changeTool() {
       String current = tools.getCurrent().getLabel();
       System.out.println("Code to execute for this tool:");
       System.out.println("    table.setCellAreaTool(new "+current+"());");

       JKTableTool tool;
       // Class.forName needs the fully qualified name.
       current = "com.sydalor.grid.tool."+current;
       try {
          Class toolClass = Class.forName(current);
          // The class needs a public no-argument constructor and must be a JKTableTool. Otherwise
          // the cast or newInstance throws and the catch below handles it.
          tool = (JKTableTool)toolClass.newInstance();
          ((JKTableList)table).setCellAreaTool(tool);
          ((Component)table).requestFocus();
       } catch(Exception ex) {
         // Any failure is only printed, and the previous tool stays installed.
         System.out.println(ex);
       }
    }
}

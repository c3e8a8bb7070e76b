package com.sydalor.grid.example.howto.systemProperties;

import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;
import com.sydalor.grid.tool.JKSortTool;

import java.util.Enumeration;
import java.util.Properties;

/**
    This program provides a simple example of how to place a table into an
    applet. It uses JKTableListHowTo as its visual superclass, which simply
    provides a control panel that has information about the different
    tools that are available.

    This program also sorts table columns

    @see JKTableListHowTo
*/
public class SysProp extends JKTableListHowTo {
  JKTableModel model = new JKTableModel();

  public static void main (String args[]) {
      SysProp w = new SysProp();
      new JKExampleFrame(w, "System Properties", 560, 350);
      }

  protected void initTable() {
      super.initTable();

      loadPropertiesIntoModel();

      /**
      Attach the model we just loaded up to the view
      **/
      table.data(model);

      /**
      Now we will set the column header tool we will use. By default
      there is no tool specified on the column header.
      **/
      table.setColumnHeaderTool(new JKSortTool());
    }
    protected void loadPropertiesIntoModel() {
      // Titles go in row 0 and columns are numbered from 1, so the two columns are 1 and 2.
      model.addColumns(2);
      model.set(0, 1, "Name");
      model.set(0, 2, "Value");

      Properties p;

      try {
         // Under a security manager this call can throw SecurityException. The table then keeps
         // only its title row.
         p = System.getProperties();
         Enumeration e;

         String key;
         for (e = p.propertyNames(); e.hasMoreElements(); ) {
            key = (String) e.nextElement();

            // After adding one row, the row count equals the index of that new row. Each key and
            // its value therefore land in the same fresh row.
            model.addRows(1);
            model.set(model.getNumberOfRows(), 1, key);
            model.set(model.getNumberOfRows(), 2, p.getProperty(key));
         }
      } catch(java.lang.SecurityException se) {
           // The failure is only printed, and the table is still attached and shown with just its
           // titles.
           System.out.println(se);
           System.out.println("- try running this under JDK's appletviewer instead");

      }

    }

}

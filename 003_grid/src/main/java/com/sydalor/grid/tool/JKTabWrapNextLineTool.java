/*
 * Gives the target cell when tabbing moves past the last cell of a row or before the first. Going
 * forward lands in the first column and, with wrapNextLine, on the following row, wrapping to the
 * first row at the end of the table. Going back lands in the last column of the previous row,
 * wrapping to the last row at the beginning. Column and row limits come from the adapter, which
 * must be a JKTableViewAdapter.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Point;

//-----------------------------------------------------------------------------
// Name:         JKTabWrapNextLineTool.java
// Description:  wraps to an editable cell on the next line after last tabbable cell
//-----------------------------------------------------------------------------
public class JKTabWrapNextLineTool extends JKNoWrapTabTool {

   /*==============================================
    | methods for public.*/
   public boolean getWrapToNextLine() { return wrapNextLine; }
   public void setWrapToNextLine(boolean wrapNextLine) {    this.wrapNextLine = wrapNextLine; }
   public JKTabWrapNextLineTool() {
      super();
   }
   public JKTabWrapNextLineTool(boolean wrapNextLine) {
      setWrapToNextLine(wrapNextLine);
   }
   public JKTabWrapNextLineTool(JKTableTool action) {
      super(action);
   }
   //.............................................................................
   // Constructor: JKTabWrapNextLineTool
   //.............................................................................
   public JKTabWrapNextLineTool(JKTableList owner, JKTableListAdapter adapter) {
      super(owner,adapter);
   }
   //.............................................................................
   // Constructor: JKTabWrapNextLineTool
   //.............................................................................
   public JKTabWrapNextLineTool(JKTableList owner, JKTableListAdapter adapter, boolean wrapNextLine) {
      super(owner,adapter);
      setWrapToNextLine(wrapNextLine);
   }
   //.............................................................................
   // Constructor: JKTabWrapNextLineTool
   //.............................................................................
   public JKTabWrapNextLineTool(JKTableList owner, JKTableListAdapter adapter,
                                         int[] tabKeys, boolean wrapNextLine) {
      super(owner,adapter);
      // tabKeys goes to the inherited setTabKeys, not to the superclass constructor.
      setTabKeys(tabKeys);
      setWrapToNextLine(wrapNextLine);
   }
   //.............................................................................
   // Constructor: JKTabWrapNextLineTool
   //.............................................................................
   public JKTabWrapNextLineTool(JKTableList owner, JKTableListAdapter adapter,
                           JKTableTool action) {
      super(owner,adapter,action);
   }
   //.............................................................................
   // Constructor: JKTabWrapNextLineTool
   //.............................................................................
   public JKTabWrapNextLineTool(JKTableList owner, JKTableListAdapter adapter,
                           JKTableTool action, int[] tabKeys, boolean wrapNextLine) {
      super(owner,adapter,action);
      setTabKeys(tabKeys);
      setWrapToNextLine(wrapNextLine);
   }
   //..............................................................................
   // getNextWrappedCell
   // Goes to the first column; with wrapNextLine also to the next row,
   // or to the first row at the end of the table
   //..............................................................................
   public Point getNextWrappedCell (Point p) {
      // Example: from (5, 3) with first column 0, the result is (0, 4) with wrapNextLine, and (0,
      // 3) without it, which is the start of the same row.
      Point ret = new Point(((JKTableViewAdapter)adapter).getFirstColumnNumber(), p.y);

      if (wrapNextLine) {
         // At the end of the table the row becomes the first row, so tabbing cycles round the
         // whole table.
         if (atEndOfTable(p)) {
            ret.y = ((JKTableViewAdapter)adapter).getFirstRowNumber();
         } else {
            ret.y = p.y + 1;
         }
      }
      return ret;
   }
   //..............................................................................
   // getPreviousWrappedCell
   //..............................................................................
   public Point getPreviousWrappedCell (Point p) {
      // Mirror of getNextWrappedCell: from (0, 3) with last column 7 the result is (7, 2), or (7,
      // 3) without wrapNextLine. At the beginning of the table the row becomes the last row.
      Point ret = new Point(((JKTableViewAdapter)adapter).getLastColumnNumber(), p.y);

      if (wrapNextLine) {
         if (atBeginningOfTable(p)) {
            ret.y = ((JKTableViewAdapter)adapter).getLastRowNumber();
         } else {
            ret.y = p.y - 1;
         }
      }
      return ret;
   }

   /**
    * Defaults to true; the boolean constructors and setWrapToNextLine replace it after
    * construction.
    */
   protected boolean   wrapNextLine = true;
}

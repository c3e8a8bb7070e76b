/*
 * Extends next-line tab wrapping so that tabbing past the last cell, or back past the first, can
 * leave the table instead of cycling to the other end. When wrapOutOfTable is set, focus passes to
 * the next or previous component and no cell is returned. Otherwise the current cell is returned,
 * so the cursor stays where it is. Every other position is handled by JKTabWrapNextLineTool.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Component;
import java.awt.Point;

//-----------------------------------------------------------------------------
// Name:         JKTabWrapEndTool.java
// Description:  wraps to an editable cell on the next line after last tabbable cell
//-----------------------------------------------------------------------------
public class JKTabWrapEndTool extends JKTabWrapNextLineTool {
   /*==============================================
    | methods for public.*/
   public boolean getWrapOutOfTable() { return wrapOutOfTable; }
   public void setWrapOutOfTable(boolean b) { wrapOutOfTable = b; }

   public JKTabWrapEndTool() {
      super();
   }
   //.............................................................................
   // Constructor: JKTabWrapEndTool
   //.............................................................................
   public JKTabWrapEndTool(JKTableList owner, JKTableListAdapter adapter) {
      super(owner,adapter);
   }
   //.............................................................................
   // Constructor: JKTabWrapEndTool
   //.............................................................................
   public JKTabWrapEndTool(JKTableList owner, JKTableListAdapter adapter, boolean wrapOutOfTable) {
      super(owner,adapter);
      // Runs after the superclass constructor and the field initializer, so the passed value
      // replaces the default true.
      setWrapOutOfTable(wrapOutOfTable);
   }
   //.............................................................................
   // Constructor: JKTabWrapEndTool
   //.............................................................................
   public JKTabWrapEndTool(JKTableList owner, JKTableListAdapter adapter, int[] tabKeys, boolean wrapOutOfTable) {
      // Next-line wrapping is switched on for this tool.
      super(owner,adapter, tabKeys, true);
      setWrapOutOfTable(wrapOutOfTable);
   }
   //.............................................................................
   // Constructor: JKTabWrapEndTool
   //.............................................................................
   public JKTabWrapEndTool(JKTableList owner, JKTableListAdapter adapter,
                           JKTableTool action) {
      super(owner,adapter,action);
   }
   //.............................................................................
   // Constructor: JKTabWrapEndTool
   //.............................................................................
   public JKTabWrapEndTool(JKTableList owner, JKTableListAdapter adapter,
                           JKTableTool action, int[] tabKeys, boolean wrapToNextLine) {
      // The true passed up is replaced just below by wrapToNextLine. wrapOutOfTable keeps its
      // default of true in this constructor.
      super(owner,adapter,action,tabKeys, true);
      setWrapToNextLine(wrapToNextLine);
   }
   //..............................................................................
   // getNextWrappedCell
   // At the end of the table, move the focus out of the table if wrapOutOfTable
   //..............................................................................
   public Point getNextWrappedCell (Point p) {

      // After handing focus onward this returns null, unlike the superclass, which always returns
      // a cell.
      if (atEndOfTable(p)) {
         if (wrapOutOfTable) {
            ((Component)owner).nextFocus();
            return null;
         } else {
            // Returning p unchanged keeps the cursor on the last cell rather than wrapping to the
            // first row.
            return p;
         }
      } else {
         return super.getNextWrappedCell(p);
      }
   }
   //..............................................................................
   // getPreviousWrappedCell
   //..............................................................................
   public Point getPreviousWrappedCell (Point p) {

      // Going backwards past the beginning hands focus to the previous component, or keeps p when
      // wrapOutOfTable is false.
      if (atBeginningOfTable(p)) {
         // Uses AWT's transferFocusBackward, the reverse of nextFocus used when moving forward.
         if (wrapOutOfTable) {
            ((Component)owner).transferFocusBackward();
            return null;
         } else {
            return p;
         }
      } else {
         return super.getPreviousWrappedCell(p);
      }
   }

   /**
    * Defaults to true, so reaching either end of the table moves focus out unless
    * setWrapOutOfTable or a constructor changes it.
    */
   protected boolean   wrapOutOfTable = true;
}

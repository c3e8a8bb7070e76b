/*
 * Selection tool in which a press flips one cell into or out of the current selection and keeps
 * every other selected cell.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Event;

//-----------------------------------------------------------------------------
// Name:         JKToggleCellSelectTool.java
// Description:  Select One Cell at a time
//-----------------------------------------------------------------------------
public class JKToggleCellSelectTool extends JKAbstractCellSelectTool {

   /*==============================================
    | methods for public.*/
   public JKToggleCellSelectTool() {
      super();
   }
   public JKToggleCellSelectTool(JKTableList owner, JKTableListAdapter adapter) {
      super();
      this.owner = owner;
      this.adapter = adapter;
   }

   /**
    * A press on a selected cell removes it; otherwise the cell is added. setupSelection then
    * previews the change through triggerSelecting, and the release fires triggerSelected. The
    * press returns true whatever setupSelection reports.
    */
   public boolean mouseDown(Event e, int x, int y) {
      if (getIgnoreClickCount() || e.clickCount <= 1) {
         JKTableArea newSelection;
         if (owner.selection.includesCell(x,y)) {
            newSelection = owner.selection.subtract(JKTableArea.newForCell(x,y));
         } else {
            newSelection = owner.selection.add(JKTableArea.newForCell(x,y));
         }
         setupSelection(newSelection);
         return true;
      } else {
         return false;
      }
   }
}

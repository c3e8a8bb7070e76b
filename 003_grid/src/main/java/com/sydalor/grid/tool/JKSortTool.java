/*
 * Sorts table rows by the values in one column when the user presses and releases the mouse on the
 * same cell of that column. mouseDown remembers the pressed cell and registers the tool for the
 * release. mouseUp picks the rows and the direction and calls sort. sort builds groups with
 * sortRow, joins the groups, appends the rows of the span that no area covered, reverses the
 * result if descending, and hands the new order to the model's reorderRows. Rows whose cells
 * implement JKSortedObject are ordered with jkCompareTo, the others by their toString text.
 */
package com.sydalor.grid.tool;

import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKRowArea;
import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;

import java.awt.Event;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

//-----------------------------------------------------------
// Name:         JKSortTool.java
// Description:  sorts rows based on a column
//-----------------------------------------------------------
public class JKSortTool extends JKTableTool {
   /**
    * Read only by the constructors without a boolean, so changing it affects tools created
    * afterwards, not existing ones.
    */
   static public boolean defaultAlternateSort = true;

   /*==============================================
    | methods for public.*/
   public JKSortTool() {
      super();
      alternateSort = defaultAlternateSort;
   }
   public JKSortTool(boolean alternateSort) {
      super();
      this.alternateSort = alternateSort;
   }
   public JKSortTool (JKTableList owner, JKTableListAdapter adapter) {
      this(owner,adapter,defaultAlternateSort);
   }
   public JKSortTool (JKTableList owner, JKTableListAdapter adapter, boolean alternateSort) {
      super();
      this.owner = owner;
      this.adapter = adapter;
      this.alternateSort = alternateSort;
   }

   public boolean getAlternateSort() { return alternateSort; }
   public void    setAlternateSort(boolean alternateSort) { this.alternateSort = alternateSort; }
   /**
    * Accepts the press when click counts are ignored or it is a single click. The pressed cell is
    * kept in cellX and cellY so mouseUp can require the release on the same cell, and the owner
    * routes the following drag and release to this tool. Returning false lets
    * JKTableTool.mousePressed deactivate the tool.
    */
   public boolean mouseDown(Event e, int x, int y) {
      if (getIgnoreClickCount() || e.clickCount <= 1) {
         cellX = x;
         cellY = y;
         owner.mouseDragAction = this;
         owner.mouseUpAction   = this;
         return true;
      } else {
         return false;
      }
   }
   public void mouseUp(Event e) {
      Point a = ((JKTableView) owner).cellForPoint(e.x, e.y);
      // A release outside any cell (null) or on a different cell sorts nothing, and a sort also
      // needs the editor to close first.
      if ((a != null) && (a.x == cellX) && (a.y == cellY)) {
         if (owner.closeEditor()) {
            // sort one area only..the selection or the full table if no selection
            JKTableArea area =
                     (e.controlDown()) ? (owner.selection)
                     : JKTableArea.newForRows(1,((JKTableView) owner).data.getNumberOfRows());

            // With alternateSort, clicks on one column toggle: the first sorts ascending and
            // remembers the column, the second sorts descending and forgets it, so a third is
            // ascending again; clicking another column restarts ascending. Without alternateSort,
            // Shift selects descending.
            boolean desc = false;
            if (alternateSort) {
               if (lastColumnSorted == cellX) {
                  lastColumnSorted = Integer.MIN_VALUE;
                  desc = true;
               } else {
                  lastColumnSorted = cellX;
                  desc = false;
               }
            } else {
               desc = e.shiftDown();
            }
            sort(area,cellX,desc);
         }
      }
      // Cleared on every release, sorted or not, so later drags and releases no longer reach this
      // tool.
      owner.mouseDragAction = null;
      owner.mouseUpAction = null;
   }
   /**
    * Only the JKRowArea parts of the area are sorted; other parts are skipped. minRows and maxRows
    * become the first and last row covered. They start at the row count and -1, so an area with no
    * row parts leaves minRows above maxRows and nothing is reordered.
    */
   public void sort(JKTableArea area, int column, boolean desc) {
      Vector               groups        = new Vector();
      Enumeration          areaEnum      = area.elements();
      int                  minRows       = ((JKTableView) owner).data.getNumberOfRows();
      int                  maxRows       = -1;

      while (areaEnum.hasMoreElements()) {
         Object value = areaEnum.nextElement();
         if (value instanceof JKRowArea) {
            int cy     = ((JKRowArea) value).y;
            int height = ((JKRowArea) value).height;
            int nrows  = cy + height;

            if (minRows > cy) minRows = cy;
            if (maxRows < (nrows - 1)) maxRows = nrows - 1;

            while (cy < nrows) {
               Enumeration elementEnum  = groups.elements();
               boolean        found     = false;

               // Each row is offered to the groups in creation order. A group whose kind of value
               // does not match throws JKSortException and the next group is tried; when none
               // takes the row, it starts a new group. So JKSortedObject rows and plain rows end
               // up in separate groups, and a row whose jkCompareTo throws also moves on.
               while (!found) {
                  try {
                     if (elementEnum.hasMoreElements()) {
                        // try to add it to the first group
                        sortRow(cy,column,(OSIIntVector) elementEnum.nextElement());
                     } else {
                        // add new group
                        OSIIntVector v = new OSIIntVector();
                        v.add(cy);
                        groups.addElement(v);
                     }
                     found = true;
                  } catch (JKSortException ex) {}
               }
               cy = cy + 1;
            }
         }
      }



      // reorderTo lists the original row indices in their new order for the span minRows..maxRows.
      // Example: rows 2 to 4 holding "b", "a", "c" form one group [3, 2, 4].
      if (minRows <= maxRows) {
         int        totalRows = (maxRows - minRows) + 1;
         int[]      reorderTo = new int[totalRows];
         int        index     = 0;
         Enumeration groupEnum;

         // reorder them by groups
         groupEnum      = groups.elements();
         while (groupEnum.hasMoreElements()) {
            OSIIntVector group        = (OSIIntVector) groupEnum.nextElement();
            int         g             = 0;

            while (g < group.size) {
               reorderTo[index++] = group.get(g++);
            }
         }

         // Rows inside the span but outside every row part, such as rows 4 and 5 when rows 2-3 and
         // 6-7 are selected, are appended in ascending order after the sorted groups, so the array
         // covers all totalRows rows.
         if (index < totalRows) {
            // reorderTo has some leftovers...try to fit them in at the
            // end of the array
            for (int x = minRows; x <= maxRows; x++) {
               int y = 0;
               while (y < index) {
                  if (reorderTo[y] == x) break;
                  y++;
               }
               if (y == index) {
                  // not there
                  reorderTo[index++] = x;
               }
            }
         }

         // Descending reverses the whole array, including the groups and the appended rows: [3, 2,
         // 4] becomes [4, 2, 3].
         if (desc) {
            int[]   descOrder = new int[reorderTo.length];
            int     src       = 0;
            int     dest      = reorderTo.length - 1;

            while (src < reorderTo.length) {
               descOrder[src++] = reorderTo[dest--];
            }
            reorderTo = descOrder;
         }

         ((JKTableView) owner).getModel().reorderRows(minRows,reorderTo);
      }
   }
   /**
    * Inserts rowIndex into group, which is kept in ascending order of the column's values, by
    * scanning back from the last entry until it finds a value not greater than the new one. Throws
    * JKSortException, leaving the group unchanged, when the new cell and the group's last cell
    * differ in whether they implement JKSortedObject.
    */
   public void sortRow(int rowIndex, int colIndex, OSIIntVector group) throws JKSortException {
      Object cellAtRow  = ((JKTableView) owner).getModel().get(rowIndex,colIndex);
      int        groupSize = group.size;

      if (groupSize < 1) {
         // add it (baby group)
         group.add(rowIndex);
         return;
      }

      // get the object for the last row in this group
      int groupRowIndex = group.get(groupSize - 1);
      Object groupCellAtRow =
               ((JKTableView) owner).getModel().get(groupRowIndex,colIndex);

      //..check for JKSortedObject
      if (cellAtRow instanceof JKSortedObject) {
         if (groupCellAtRow instanceof JKSortedObject) {
            // sort with the JKSortedObject interface
            JKSortedObject jk = (JKSortedObject) cellAtRow;
            boolean     found = false;

            while (!found) {
               groupSize = groupSize - 1;
               if (groupSize < 0) {
                  // add in front
                  group.insert(0,rowIndex);
                  found = true;
               } else {
                  groupRowIndex = group.get(groupSize);
                  groupCellAtRow = ((JKTableView) owner).getModel().get(groupRowIndex,colIndex);

                  // Using >= places a row after any existing equal values, so equal rows keep the
                  // order in which they were scanned.
                  if (jk.jkCompareTo(groupCellAtRow) >= 0) {
                     // insert the row at the group index
                     group.insert(groupSize + 1,rowIndex);
                     found = true;
                  }
               }
            }
         } else {
            throw new JKSortException();
         }
      } else {
         if (groupCellAtRow instanceof JKSortedObject) {
            throw new JKSortException();
         }
         // no JKSortObject interface used
         String cellString = (cellAtRow != null) ? cellAtRow.toString() : "";
         boolean     found      = false;
         String      groupCellString;

         while (!found) {
            groupSize = groupSize - 1;
            if (groupSize < 0) {
               // add in front
               group.insert(0,rowIndex);
               found = true;
            } else {
               groupRowIndex = group.get(groupSize);
               groupCellAtRow = ((JKTableView) owner).getModel().get(groupRowIndex,colIndex);
               groupCellString = (groupCellAtRow != null) ? groupCellAtRow.toString() : "";

               if ((cellString.compareTo(groupCellString)) >= 0) {
                  // insert the row at the group index
                  group.insert(groupSize + 1,rowIndex);
                  found = true;
               }
            }
         }
      }
   }

   /*==============================================
    | ivars for protected*/
   protected   boolean      alternateSort;

   /**
    * Column of the last ascending sort when alternateSort is on. Integer.MIN_VALUE means no column
    * is remembered, so the next click sorts ascending.
    */
   public int lastColumnSorted = Integer.MIN_VALUE;
   /**
    * cellX and cellY hold the column and row of the cell under the press.
    */
   int cellX;
   int cellY;
}

/*
 * Base class of the table tools: it receives the list's mouse and key events and routes them to
 * one of two sets of handlers. With usesOldEvent true, the default, events go to the old-style
 * methods taking an AWT Event (mouseDown, mouseDrag, mouseUp, keyboardEvent); otherwise they go to
 * the basic* methods taking a JKMouseEvent or JKKeyEvent. The old-style defaults cast their Event
 * to JKEvent and call the basic* methods with its AWT event, so a subclass can override either
 * set. The next* helpers compute the cell an arrow key reaches, clamped to the adapter's first and
 * last row and column.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKEvent;
import com.sydalor.grid.list.JKKeyEvent;
import com.sydalor.grid.list.JKMouseEvent;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.Serializable;

//-----------------------------------------------------------------------------
// Name:         JKTableTool.java
// Description:  Abstract class for JKTableCell Actions
//-----------------------------------------------------------------------------
public abstract class JKTableTool implements Serializable {

   /*==============================================
    | methods for public.*/
   public JKTableTool() {
      super();
      owner = null;
      adapter = null;
   }
   public JKTableList getOwner() { return owner; }
   public void setOwner(JKTableList owner) { this.owner= owner; }
   public JKTableListAdapter getAdapter() { return adapter; }
   public void setAdapter(JKTableListAdapter adapter) {    this.adapter = adapter; }
   //.............................................................................
   // Method: getIgnoreClickCount
   // Comments: if true, multiple clicks ignored
   //.............................................................................
   public boolean getIgnoreClickCount() { return ignoreClickCount; }
   //.............................................................................
   // Method: setIgnoreClickCount
   // Comments: if true, multiple clicks ignored
   //.............................................................................
   public void setIgnoreClickCount(boolean i) { ignoreClickCount = i; }
   //..............................................................................
   // mouse handlers
   //..............................................................................
   public void mouseClicked(JKMouseEvent jk) {
   }
   /**
    * With a cell under the pointer, the press goes to mouseDown with that cell's column and row;
    * otherwise it goes to mouseDown without them. A false result deactivates this tool if it is
    * the owner's active tool.
    */
   public void mousePressed(JKMouseEvent jk) {
      if(usesOldEvent) {
         Point a = jk.getCell();
         if (a != null) {
            if (!mouseDown(jk.getOldEvent(), a.x, a.y)) {
               if (owner.getActiveTool() == this)
                  owner.setActiveTool(null);
            }
         } else {
            if (!mouseDown(jk.getOldEvent())) {
               if (owner.getActiveTool() == this)
                  owner.setActiveTool(null);
            }
         }
      } else {
         basicMousePressed(jk);
      }
   }
   public void mouseReleased(JKMouseEvent jk) {
      if(usesOldEvent) {
         mouseUp(jk.getOldEvent());
      } else {
         basicMouseReleased(jk);
      }
   }
   public void mouseEntered(JKMouseEvent jk) {
   }

   public void mouseExited(JKMouseEvent jk) {
   }

   public void mouseDragged(JKMouseEvent jk) {
      if(usesOldEvent) {
         mouseDrag(jk.getOldEvent());
      } else {
         basicMouseDragged(jk);
      }
   }

   public void mouseMoved(JKMouseEvent jk) {
   }

   //..............................................................................
   // keyboard handlers
   //..............................................................................
   public void keyTyped(JKKeyEvent jk) {
      if(usesOldEvent) {
         Event e = jk.getOldEvent();
         if (e != null) {
            keyboardEvent(e);
         }
      } else {
         basicKeyboardEvent(jk);
      }
   }
   /**
    * Only key presses consume the event when the handler reports it as handled; typed and released
    * keys ignore the result. A null old event skips the handler.
    */
   public void keyPressed(JKKeyEvent jk) {
      if(usesOldEvent) {
         Event e = jk.getOldEvent();
         if (e != null) {
            if (keyboardEvent(e)) {
               jk.consume();
            }
         }
      } else {
         basicKeyboardEvent(jk);
      }
   }
   public void keyReleased(JKKeyEvent jk) {
      if(usesOldEvent) {
         Event e = jk.getOldEvent();
         if (e != null) {
            keyboardEvent(e);
         }
      } else {
         basicKeyboardEvent(jk);
      }
   }
   //..............................................................................
   // mouse overrides
   //..............................................................................
   public boolean mouseDown(Event e, int x, int y) {
      // The old Event must be a JKEvent wrapping a JKMouseEvent, or the casts fail. Returning true
      // keeps the tool active for a subclass that overrides only basicMousePressed.
      basicMousePressed((JKMouseEvent) ((JKEvent)e).getAWTEvent());
      return true;
   }
   public boolean mouseDown(Event e) {
      basicMousePressed((JKMouseEvent) ((JKEvent)e).getAWTEvent());
      return true;
   }
   public void basicMousePressed(JKMouseEvent jk) {
   }
   public void mouseDrag(Event e) {
      basicMouseDragged((JKMouseEvent) ((JKEvent)e).getAWTEvent());
   }
   public void basicMouseDragged(JKMouseEvent jk) {
   }
   public void mouseUp(Event e) {
      basicMouseReleased((JKMouseEvent) ((JKEvent)e).getAWTEvent());
   }
   public void basicMouseReleased(JKMouseEvent jk) {
      // The default release ends the gesture by clearing the owner's active tool.
      owner.setActiveTool(null);
   }
   //..............................................................................
   // keyboard overrides
   //..............................................................................
   public boolean keyboardEvent(Event e) {
      // Uses the owner's current selection.
      return keyboardEvent(e, owner.selection);
   }
   public boolean keyboardEvent(Event e, JKTableArea selection) {
      JKKeyEvent jk = (JKKeyEvent) ((JKEvent)e).getAWTEvent();
      basicKeyboardEvent(jk);
      // Reports the key as handled when basicKeyboardEvent consumed it, and keyPressed then
      // consumes the outer event.
      return jk.isConsumed();
   }
   public void basicKeyboardEvent(JKKeyEvent jk) {
   }
   //..............................................................................
   // next methods
   //..............................................................................
   protected Point nextCellByKey(int colStart, int rowStart, Event e) {
      return nextCell( colStart, rowStart,  e);
   }
   protected Point nextCell(int colStart, int rowStart, Event e) {
      // The arguments are reordered here; in the result, x is the column and y is the row.
      return nextCell((JKKeyEvent)((JKEvent)e).getAWTEvent(), rowStart, colStart);
   }
   protected Point nextCell(JKKeyEvent jk, int rowStart, int colStart) {
      return new Point(nextColumn(jk, rowStart, colStart), nextRow(jk, rowStart));
   }
   //..............................................................................
   // next methods
   //..............................................................................
   protected int nextColumn(int col, Event e) {
      return nextColumn((JKKeyEvent)((JKEvent)e).getAWTEvent(), col);
   }
   protected int nextColumn(JKKeyEvent jk, int col) {
      // Without a row, the column limits are looked up for the row type "java.lang.Object".
      return nextColumn(jk, "java.lang.Object", col);
   }
   protected int nextColumn(int row, int col, Event e) {
       return nextColumn((JKKeyEvent)((JKEvent)e).getAWTEvent(), row, col);
   }
   protected int nextColumn(JKKeyEvent jk, int row, int col) {
       // Column limits depend on the row's type from the model, so rows of different types can
       // have different first and last columns.
       return nextColumn(jk, ((JKTableView) owner).getModel().getRowType(row), col);
   }
   protected int nextColumn(String rowType, int col, Event e) {
      return nextColumn((JKKeyEvent)((JKEvent)e).getAWTEvent(), rowType, col);
   }
   protected int nextColumn(JKKeyEvent jk, String rowType, int col) {
      // LEFT and RIGHT move one column and clamp to the limits for rowType; other keys return col
      // unchanged. Example: col 0 with first column 0 and LEFT gives -1, which is clamped back to
      // 0.
      switch (jk.getKeyCode()) {
         case KeyEvent.VK_LEFT :
            col--;
            if (col < ((JKTableViewAdapter) adapter).getFirstColumnNumber(rowType))
               col = ((JKTableViewAdapter) adapter).getFirstColumnNumber(rowType);
            break;

         case KeyEvent.VK_RIGHT :
            col++;
            if (col > ((JKTableViewAdapter) adapter).getLastColumnNumber(rowType))
               col = ((JKTableViewAdapter) adapter).getLastColumnNumber(rowType);
            break;
      }
      return col;
   }
   protected int nextRow(int row, Event e) {
      return nextRow((JKKeyEvent)((JKEvent)e).getAWTEvent(), row);
   }
   protected int nextRow(JKKeyEvent jk, int row) {
      // UP and DOWN move one row and clamp to the adapter's first and last row numbers; other keys
      // leave row unchanged.
      switch (jk.getKeyCode()) {
         case KeyEvent.VK_UP:
            row--;
            if (row < ((JKTableViewAdapter) adapter).getFirstRowNumber())
               row = ((JKTableViewAdapter) adapter).getFirstRowNumber();
            break;

        case KeyEvent.VK_DOWN:
            row++;
            if (row > ((JKTableViewAdapter) adapter).getLastRowNumber())
               row = ((JKTableViewAdapter) adapter).getLastRowNumber();
            break;

      }
      return row;
   }

   /*==============================================
    | ivars*/
   public boolean usesOldEvent = true;
   /**
    * Copied from defaultIgnoreClickCount (true) at construction. While true, JKSortTool and
    * JKToggleCellSelectTool accept a press with any click count.
    */
   protected boolean ignoreClickCount = defaultIgnoreClickCount;
   static public boolean defaultIgnoreClickCount = true;

   /**
    * Methods here cast owner to JKTableView and adapter to JKTableViewAdapter, so both must be of
    * those types when those methods run.
    */
   public JKTableList owner = null;
   public JKTableListAdapter adapter = null;
}

/*
 * Base for selection tools; it runs drag selection and keyboard selection on the owning table
 * list. A subclass's press handler calls setupSelection, which closes the editor, records the
 * selection at the start of the gesture and previews each new area through triggerSelecting. Drags
 * call dragSelect and autoScroll. The release applies the final area and fires triggerSelected
 * once if it differs from the starting selection. Keyboard moves go through nextSelection and
 * setSelection, which fire both triggers at once.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Rectangle;

//-----------------------------------------------------------------------------
// Name:         JKTableSelectTool.java
// Description:  Abstract class for Select Tools for JKTableCell selections
//-----------------------------------------------------------------------------
public abstract class JKTableSelectTool extends JKTableTool {
   static public boolean defaultToggleSelect = false;
   /*==============================================
    | methods for public.*/
   public JKTableSelectTool() {
      super();
      originalSelection  = null;
      anchorX = anchorY  = 0;
   }
   public boolean getToggleSelect() { return toggleSelect; }
   public void   setToggleSelect( boolean toggleSelect) { this.toggleSelect = toggleSelect; }

   public void mouseDrag(Event e) {
      dragSelect(e);
      autoScroll(e);
   }
   /**
    * Needs setupSelection earlier in the same gesture, because selectionChanged compares against
    * originalSelection. Clearing it afterwards lets the next gesture record a fresh start.
    */
   public void mouseUp(Event e) {
      dragSelect(e);
      selectionChanged(owner.selection);
      originalSelection = null;
      super.mouseUp(e);
   }
   /**
    * Returns null here, so keyboardEvent consumes no key unless a subclass supplies the next area.
    */
   protected JKTableArea  nextSelection(JKTableArea currentSelection, Event e) {
      return null;
   }
   public boolean keyboardEvent(Event e, JKTableArea selection) {
      if (e.id == Event.KEY_ACTION) {
         JKTableArea areaNext = nextSelection(selection, e);
         if (areaNext != null) {
            this.setSelection(areaNext);
            return true;
         }
      }
      return false;
   }
   /*============================================
    | methods for protected.*/
   protected boolean setupSelection(JKTableArea selectingArea) {
      // Returns false, without registering for the drag and release, when the editor refuses to
      // close.
      if (!keepEditorOpen) {
         if (!owner.closeEditor()) return false;
      }
      // Only the first call of a gesture records the start, so later drag updates keep comparing
      // against the selection from before the press.
      if (originalSelection == null) {
         originalSelection = owner.selection;
      }
      owner.mouseDragAction = this;
      owner.mouseUpAction   = this;
      selectionChanging(selectingArea);
      return true;
   }
   protected void selectionChanging(JKTableArea area) {
      JKTableArea oldSelection = owner.selection;

      // triggerSelecting may substitute another area, and whatever area it returns is the one
      // applied.
      if (!oldSelection.equals(area)) {
         area = owner.triggerSelecting(oldSelection,area);
         owner.selection(area);
      }
   }
   protected void selectionChanged(JKTableArea area) {
      if (!originalSelection.equals(area)) {
         owner.selection(area);
         owner.triggerSelected(originalSelection, area);
      }
   }
   protected void setSelection(JKTableArea newSelection) {
      JKTableArea oldSelection = owner.selection;
      if (!oldSelection.equals(newSelection)) {
         // triggerSelected receives newSelection as requested, even if triggerSelecting returned a
         // different area.
         owner.selection(owner.triggerSelecting(oldSelection,newSelection));
         owner.triggerSelected(oldSelection, newSelection);
      }
   }
   public void dragSelect(Event e) {
   }
   /**
    * Scrolls by how far the pointer lies outside the visible bounds. With screen x 0 and width
    * 100, x 130 gives xDelta 30 and x -10 gives -10; inside the bounds nothing scrolls.
    */
   public void autoScroll (Event evt) {
      JKTableView       vj        = ((JKTableView) owner);
      Rectangle         screen    = ((JKTableViewAdapter) adapter).getScreenBounds();
      int               xDelta   = 0;
      int               yDelta   = 0;
      if (evt.x < screen.x) {
         xDelta = evt.x - screen.x;
      }
      if (evt.y < screen.y) {
         yDelta = evt.y - screen.y;
      }
      if (evt.x >= (screen.x + screen.width)) {
         xDelta = evt.x - screen.x - screen.width;
      }
      if (evt.y >= (screen.y + screen.height)) {
         yDelta = evt.y - screen.y - screen.height;
      }
      if ((xDelta != 0) || (yDelta != 0)) {
         vj.getCoordinator().setVirtualScroll(((JKTableViewAdapter) adapter).adapterX,
                  ((JKTableViewAdapter) adapter).adapterY,
                  ((JKTableViewAdapter) adapter).getVirtualScroll().x + xDelta,
                  ((JKTableViewAdapter) adapter).getVirtualScroll().y + yDelta);
      }
   }

   /*============================================
    | ivars for public.*/
   public boolean keepEditorOpen = false;
   public boolean toggleSelect = defaultToggleSelect;
   /**
    * Transient, so it is not serialized with the tool; it is null between gestures.
    */
   transient public JKTableArea originalSelection;
   public int anchorX;
   public int anchorY;
}

/*
 * Limits the selection to one cell: a press selects the pressed cell, or clears the selection when
 * toggle-select or control is on and that cell is already selected. A drag then replaces the
 * single cell with the one under the pointer. The deselect flag set on the press decides whether
 * dragSelect acts for the rest of that gesture.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

/**
 A subclass of JKAbstractCellSelectTool.  It tracks clicks and drags.
 This is used to restrict selection to a single cell.
 @see JKAbstractCellSelectTool
 */

public class JKSingleCellSelectTool
  extends JKAbstractCellSelectTool
{
  public JKSingleCellSelectTool(){}
  public JKSingleCellSelectTool(JKTableList owner,JKTableListAdapter adapter)
  {
    this.owner=owner;
    this.adapter=adapter;
  }
  protected boolean deselect=false;
  
  public boolean mouseDown(Event evt,int x,int y)
  {
    if(!getIgnoreClickCount())
      if(evt.clickCount>1) return false;

    // Example: control-click on selected cell (2,3) gives an empty selection, while a plain click
    // gives just (2,3).
    deselect=((getToggleSelect() || evt.controlDown()) && owner.getSelection().includesCell(x,y));
    setupSelection((deselect ? JKTableArea.empty : JKTableArea.newForCell(x,y)));
    return true;
  }

  public void dragSelect(Event evt)
  {
    Point p=((JKTableViewAdapter)adapter).getCell(evt.x,evt.y);
    // Points outside any cell are ignored, and a drag after a deselecting press selects nothing.
    if(p!=null && !deselect)
      selectionChanging(JKTableArea.newForCell(p.x,p.y));
  }
}

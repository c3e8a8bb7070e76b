/*
 * Limits the selection to one column: a press selects the pressed column, or clears the selection
 * when toggle-select or control is on and that column is already selected. A drag then replaces it
 * with the column under the pointer. The deselect flag from the press decides whether dragSelect
 * acts for the rest of that gesture.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

/**
 A subclass of JKAbstractColSelectTool.  It tracks clicks and drags.
 This is used to restrict selection to a single column.
 @see JKAbstractColSelectTool
 */

public class JKSingleColSelectTool
  extends JKAbstractColSelectTool
{
  public JKSingleColSelectTool(){}
  public JKSingleColSelectTool(JKTableList owner,JKTableListAdapter adapter)
  {
    this.owner=owner;
    this.adapter=adapter;
  }
  protected boolean deselect=false;
  
  public boolean mouseDown(Event evt,int x,int y)
  {
    if(!getIgnoreClickCount())
      if(evt.clickCount>1) return false;

    // Example: control-click in selected column 2 gives an empty selection; a plain click gives
    // column 2 alone.
    deselect=((getToggleSelect() || evt.controlDown()) && owner.getSelection().includesColumn(x));
    setupSelection(deselect ? JKTableArea.empty : JKTableArea.newForColumn(x));
    return true;
  }
  public void dragSelect(Event evt)
  {
    Point p=((JKTableViewAdapter)adapter).getCell(evt.x,evt.y);
    // Only the pointer's column is used; points outside cells and drags after a deselecting press
    // are ignored.
    if(p!=null && !deselect)
      selectionChanging(JKTableArea.newForColumn(p.x));
  }
}

/*
 * Limits the selection to one row: a press selects the pressed row, or clears the selection when
 * toggle-select or control is on and that row is already selected. A drag then replaces it with
 * the row under the pointer. The deselect flag from the press decides whether dragSelect acts for
 * the rest of that gesture.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

/**
 A subclass of JKAbstractRowSelectTool.  It tracks clicks and drags.
 This is used to restrict selection to a single row.
 @see JKAbstractRowSelectTool
 */

public class JKSingleRowSelectTool
  extends JKAbstractRowSelectTool
{
  public JKSingleRowSelectTool(){}
  public JKSingleRowSelectTool(JKTableList owner,JKTableListAdapter adapter)
  {
    this.owner=owner;
    this.adapter=adapter;
  }
  protected boolean deselect=false;
  
  public boolean mouseDown(Event evt,int x,int y)
  {
    if(!getIgnoreClickCount())
      if(evt.clickCount>1) return false;

    // Example: control-click in selected row 5 gives an empty selection; a plain click gives row 5
    // alone.
    deselect=((getToggleSelect() || evt.controlDown()) && owner.getSelection().includesRow(y));
    setupSelection(deselect ? JKTableArea.empty : JKTableArea.newForRow(y));
    return true;
  }

  public void dragSelect(Event evt)
  {
    // Only the pointer's row is used; points outside cells and drags after a deselecting press are
    // ignored.
    Point p=((JKTableViewAdapter)adapter).getCell(evt.x,evt.y);
    if(p!=null && !deselect)
      selectionChanging(JKTableArea.newForRow(p.y));
  }
}

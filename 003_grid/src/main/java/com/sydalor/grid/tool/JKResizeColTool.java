package com.sydalor.grid.tool;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Event;

/**
 Lets the user resize an individual column by dragging the right side.  The grid uses the settings of its {@link JKTableDimensions}.  The results generally depend on the {@link JKAutoSizePolicy} set for the grid.
 ({@link JKDefaultAutoSizePolicy} deals with the all of {@link JKTableDimensions}.  {@link JKSimpleAutosizePolicy} assumes fixed column widths but can handle per row maximum/minimum height settings.)
 This can get confusing if dataX/datyY doesn't match JKTableDimensions's settings (see {@link JKTableView#getDimensions getDimensions}).  Once the user resizes a column, the row and column to which that cell belongs will no longer automatically size to fit its contents.
 @see JKResizeCellTool
 @see JKResizeRowTool
 */

public class JKResizeColTool 
  extends JKResizeCellTool
{  
  public JKResizeColTool() {}
  public JKResizeColTool(JKTableList owner,JKTableListAdapter adapter)
  {
    super(owner,adapter);
  }
  public boolean mouseDown(Event evt,int x,int y)
  {
    // Measures against row 0 of the column, so offset and cellRect refer to that cell; only its x
    // and width matter.
    return super.mouseDown(evt,x,0);
  }
  public void mouseDrag(Event evt)
  {
    // Width only; row heights are left untouched while dragging, though mouseUp still runs the
    // auto-size policy.
    resizeColumnWidth(evt.x-cellRect.x+offset.x);      
  }
}

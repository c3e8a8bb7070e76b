package com.sydalor.grid.tool;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Event;

/**
 Lets the user resize an individual row by dragging the bottom.  The grid uses the settings of its {@link JKTableDimensions}.  The results generally depend on the {@link JKAutoSizePolicy} set for the grid.
 ({@link JKDefaultAutoSizePolicy} deals with the all of {@link JKTableDimensions}.  {@link JKSimpleAutosizePolicy} assumes fixed column widths but can handle per row maximum/minimum height settings.)
 This can get confusing if dataX/datyY doesn't match JKTableDimensions's settings (see {@link JKTableView#getDimensions getDimensions}).  Once the user resizes a row, the row and column to which that cell belongs will no longer automatically size to fit its contents.
 @see JKResizeCellTool
 @see JKResizeColTool
 */

public class JKResizeRowTool 
  extends JKResizeCellTool
{  
  public JKResizeRowTool() {}
  public JKResizeRowTool(JKTableList owner,JKTableListAdapter adapter)
  {
    super(owner,adapter);
  }
  public boolean mouseDown(Event evt,int x,int y)
  {
    // Measures against column 0 of the row, so offset and cellRect refer to that cell; only its y
    // and height matter.
    return super.mouseDown(evt,0,y);
  }
  public void mouseDrag(Event evt)
  {
    // Height only; column widths are left untouched while dragging, though mouseUp still runs the
    // auto-size policy.
    resizeRowHeight(evt.y-cellRect.y+offset.y);      
  }
}

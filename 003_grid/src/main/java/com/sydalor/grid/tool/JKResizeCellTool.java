package com.sydalor.grid.tool;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Component;
import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;

/**
 Lets the user resize an individual cell by dragging the bottom-right corner.  The grid uses the settings of its {@link JKTableDimensions}.  The results generally depend on the {@link JKAutoSizePolicy} set for the grid.
 ({@link JKDefaultAutoSizePolicy} deals with any settings of {@link JKTableDimensions}.  {@link JKSimpleAutosizePolicy} assumes fixed column widths but can handle both row maximum/minimum height settings.)
 This can get confusing if dataX/datyY doesn't match JKTableDimensions's settings (see {@link JKTableView#getDimensions}).  Once the user resizes a cell, the row and column to which that cell belongs will no longer automatically size to fit its contents.
 @see JKResizeColTool
 @see JKResizeRowTool
 */
public class JKResizeCellTool 
  extends JKTableTool
{
  protected int cellX;
  protected int cellY;
  protected Rectangle cellRect;
  protected Point     offset;
  
  public JKResizeCellTool() {}
  public JKResizeCellTool(JKTableList owner,JKTableListAdapter adapter)
  {
    this.owner=owner;
    this.adapter=adapter;
  }
  public boolean mouseDown(Event evt,int x,int y)
  {
    if(!getIgnoreClickCount())
      if(evt.clickCount>1) return false;
    
    cellX=x;
    cellY=y;
    // Bounds are looked up row first.
    cellRect=((JKTableViewAdapter)adapter).getCellScreenBounds(cellY,cellX);

    // Distance from the pointer to the cell's bottom-right corner at the press, kept so the edge
    // does not jump to the pointer. Cell at x=100 with width 60, pressed at x=155: offset.x is 5,
    // and dragging to 185 gives width 90.
    offset=new Point(cellRect.x+cellRect.width-evt.x,
		     cellRect.y+cellRect.height-evt.y);

    owner.mouseDragAction=this;
    owner.mouseUpAction=this;
    
    return true;
  }
  public void mouseDrag(Event evt)
  {
    resizeRowHeight(evt.y-cellRect.y+offset.y);
    resizeColumnWidth(evt.x-cellRect.x+offset.x);
  }
  public void mouseUp(Event evt)
  {
    mouseDrag(evt);
    
    ((JKTableView)owner).getAutoSizePolicy().autoSize();
    ((Component)owner).repaint();
    
    super.mouseUp(evt);
  }	
  protected void resizeRowHeight(int height)
  {
    // Turning off auto-sizing for the row keeps the autoSize call in mouseUp from undoing the
    // user's height.
    if(((JKTableView)owner).isRowUserSizable(cellY))
    {
      ((JKTableView)owner).setRowAutoSizable(cellY,false);
      ((JKTableView)owner).getDimensions().setHeight(cellY,height);
      
      // Only the size changes; the origin stays fixed, so later drags still measure from the same
      // top-left corner.
      cellRect=new Rectangle(cellRect.x,cellRect.y,
			   cellRect.width,height);
      ((Component)owner).repaint();
    }
  }
  protected void resizeColumnWidth(int width)
  {
    if(((JKTableView)owner).isColumnUserSizable(cellX))
    {
      ((JKTableView)owner).setColumnAutoSizable(cellX,false);
      ((JKTableView)owner).getDimensions().setWidth(cellX,width);
      
      cellRect=new Rectangle(cellRect.x,cellRect.y,
			   width, cellRect.height);
      ((Component)owner).repaint();
    }
  }
}

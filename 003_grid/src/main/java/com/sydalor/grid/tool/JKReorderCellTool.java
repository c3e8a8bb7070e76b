package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;

/**
 Lets the user reorder cells by dragging.  When a cell is dragged, the cell is outlined for quick visual feedback.  When the mouse is dropped, the cells contents and settings are swapped with the cell where the mouse is released.<br>
 By default, this tool will not resize cells to suit their new contents.
 (see {@link JKTableView#permanentlyAutoSizeTable permanentlyAutoSizeTable})
 If you do want auto-sizing choose the constructor with the third argument and pass true.
 This can get confusing if dataX/datyY doesn't match JKTableDimensions's row/column settings(see {@link JKTableView#getDimensions})

 @see JKReorderColTool
 @see JKReorderRowTool

 */

public class JKReorderCellTool extends JKTableTool
{
    protected JKTableArea originalSelection;
    protected int startCellX;
    protected int startCellY;
    protected int eventX;
    protected int eventY;
    public boolean autoSize;

    public JKReorderCellTool(){}
    public JKReorderCellTool(JKTableList owner,JKTableListAdapter adapter)
    {
        this(owner,adapter,false);
    }
    public JKReorderCellTool(JKTableList owner,
                             JKTableListAdapter adapter,
                             boolean autoSize)
    {
        this.owner=owner;
        this.adapter=adapter;
        this.autoSize=autoSize;
    }
    /**
     * Records the press both in screen pixels and as a data cell. The drag and up handlers are
     * registered only when the drag area is non-null and startDrag accepts it.
     */
    public boolean mouseDown(Event evt,int x,int y)
    {
        if(!getIgnoreClickCount())
            if(evt.clickCount>1) return false;

        eventX=evt.x;
        eventY=evt.y;
        startCellX=x;
        startCellY=y;
        originalSelection=owner.selection;

        JKTableArea drag_area=dragArea(x,y);

        if(drag_area!=null &&
           owner.startDrag(adapter,drag_area,
                                   dragClip()))
        {
            owner.mouseDragAction=this;
            owner.mouseUpAction=this;
            return true;
        }
        else
            return false;
    }
    public void mouseDrag(Event evt)
    {
        // The owner moves the outline by the change since the previous event, so eventX and eventY
        // must track the last pointer position.
        drag(evt.x-eventX,evt.y-eventY);

        eventX=evt.x;
        eventY=evt.y;
    }
    public void mouseUp(Event evt)
    {
        // Applies the final movement before the drag ends.
        mouseDrag(evt);

        owner.endDrag();

        // The drop cell comes from the release pixel, not from the accumulated drag offset.
        Point endDataCell=((JKTableViewAdapter)adapter).getCell(evt.x,evt.y);

        // dropped outside any cell: nothing to reorder
        if(endDataCell!=null)
            reorder(startCellX,startCellY,endDataCell.x,endDataCell.y);
        super.mouseUp(evt);
    }
    protected JKTableArea dragArea(int x, int y)
    {
        return JKTableArea.newForCell(x,y);
    }
    protected Rectangle dragClip()
    {
        return ((JKTableViewAdapter)adapter).getScreenContentBounds();
    }
    protected void drag(int deltaX,int deltaY)
    {
        owner.drag(deltaX,deltaY);
    }
    /**
     * Columns move before rows, and each moves only when its index changed: dragging cell (1,3) to
     * (4,3) calls moveColumn(1,4) alone.
     */
    protected void reorder(int startX,int startY,int endX,int endY)
    {
        if(startX != endX)
            ((JKTableView)owner).getModel().moveColumn(startX,endX);
        if(startY != endY)
            ((JKTableView)owner).getModel().moveRow(startY,endY);

        // Off unless the three-argument constructor was passed true.
        if(autoSize)
            ((JKTableView)owner).autoSize();
    }
}

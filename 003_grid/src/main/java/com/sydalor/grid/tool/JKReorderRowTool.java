package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

/**
 Lets the user reorder rows by dragging.  When a row is dragged, the row index is outlined for quick visual feedback.  When the mouse is dropped, the row's contents and settings are swapped with the row index where the mouse is released.<br>
 By default, this tool will not resize rows to suit their new contents.
 (see {@link JKTableView#permanentlyAutoSizeTable permanentlyAutoSizeTable})
 If you do want auto-sizing choose the constructor with the third argument and pass true.
 This can get confusing if dataX/datyY doesn't match JKTableDimensions's row settings(see {@link JKTableView#getDimensions})
 @see JKReorderColTool
 @see JKReorderCellTool
 */

public class JKReorderRowTool
    extends JKReorderCellTool
{
    public JKReorderRowTool(){}
    public JKReorderRowTool(JKTableList owner, JKTableListAdapter adapter)
    {
        super(owner,adapter);
    }

    public JKReorderRowTool(JKTableList owner,
                            JKTableListAdapter adapter,
                            boolean autoSize)
    {
        super(owner,adapter,autoSize);
    }

    /**
     * Drags the whole row; the adapter's own columns bound it, so the row header outlines its
     * header cell and the cell area the row's cells.
     */
    protected JKTableArea dragArea(int x, int y)
    {
        return JKTableArea.newForRow(y);
    }

    /**
     * Drops horizontal movement so the outline slides only up and down.
     */
    protected void drag(int deltaX,int deltaY)
    {
        super.drag(0,deltaY);
    }
    /**
     * Keeps the columns equal so reorder never calls moveColumn; dragging from row 2 to row 6
     * moves only the row.
     */
    protected void reorder(int startX,
                           int startY,
                           int endX,
                           int endY)
    {
        super.reorder(startX,startY,startX,endY);
    }
}

package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

/**
 Lets the user reorder columns by dragging.  When a column is dragged, the column heading is outlined for quick visual feedback.  When the mouse is dropped, the column's contents and settings are swapped with the column heading where the mouse is released.<br>
 By default, this tool will not resize columns to suit their new contents.
 (see {@link JKTableView#permanentlyAutoSizeTable permanentlyAutoSizeTable})
 If you do want auto-sizing choose the constructor with the third argument and pass true.
 This can get confusing if dataX/datyY doesn't match JKTableDimensions's column settings(see {@link JKTableView#getDimensions})
 @see JKReorderRowTool
 @see JKReorderCellTool
 */

public class JKReorderColTool
    extends JKReorderCellTool
{
    public JKReorderColTool(){}
    public JKReorderColTool(JKTableList owner, JKTableListAdapter adapter)
    {
        super(owner,adapter);
    }

    public JKReorderColTool(JKTableList owner,
                            JKTableListAdapter adapter,
                            boolean autoSize)
    {
        super(owner,adapter,autoSize);
    }

    /**
     * Drags the whole column; the adapter's own rows bound it, so the column header outlines its
     * heading and the cell area the column's cells.
     */
    protected JKTableArea dragArea(int x, int y)
    {
        return JKTableArea.newForColumn(x);
    }

    /**
     * Drops vertical movement so the outline slides only sideways.
     */
    protected void drag(int deltaX,int deltaY)
    {
        super.drag(deltaX,0);
    }
    /**
     * Keeps the rows equal so reorder never calls moveRow; only the column moves.
     */
    protected void reorder(int startX,int startY,int endX,int endY)
    {
        super.reorder(startX,startY,endX,startY);
    }
}

/*
 * Moves an open cell editor to the next or previous editable cell in the same row when a tab key
 * is pressed, with shift reversing the direction. keyboardEvent catches a key press of any code in
 * tabKeys, asks getNextCell or getPreviousCell to step from the editor's data cell, then opens the
 * editor there, closes it on a null result, or passes the event on. The search steps one column at
 * a time until the display policy reports a valid editing policy. At a row edge it calls the
 * wrapped-cell hooks, which here return the same point, so the walk stops there.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.edit.JKEditingPolicy;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;

/**

 {@link JKTableTool} for tab-key navigation that doesn't wrap from one row or column to the next.
 The basic tab tool class is {@link JKTabTool}.  This could be used to navigate a spreadsheet
 style table using the same keys normally used for form navigation.<br>

 */

public class JKNoWrapTabTool
    extends JKCellEditTool
{
    /**
     * Array of the ascii values of keys used to move between cells.
     */
    protected int[] tabKeys={9}; // ascii for the tab char

    public int[] getTabKeys()
    {
        return tabKeys;
    }
    /**
     * The array is kept as given, so later changes to its contents change which keys count as
     * tabs.
     */
    public void setTabKeys(int[] tabKeys)
    {
        this.tabKeys=tabKeys;
    }
    public JKNoWrapTabTool()
    {
        super();
    }
    public JKNoWrapTabTool(JKTableTool next)
    {
        super(next);
    }
    public JKNoWrapTabTool(JKTableList owner, JKTableListAdapter adapter)
    {
        super(owner,adapter);
    }
    public JKNoWrapTabTool(JKTableList owner, JKTableListAdapter adapter,
                         int tabKeys[])
    {
        super(owner,adapter);
        setTabKeys(tabKeys);
    }
    public JKNoWrapTabTool(JKTableList owner,
                         JKTableListAdapter adapter,
                         JKTableTool     next)
    {
        super(owner,adapter,next);
    }
    public JKNoWrapTabTool(JKTableList    owner,
                         JKTableListAdapter     adapter,
                         JKTableTool next,
                         int tabKeys[])
    {
        super(owner,adapter,next);
        setTabKeys(tabKeys);
    }
    /**
     * A linear scan; with an empty array no key matches and every event goes to the superclass.
     */
    public boolean isTabKey(int key)
    {
        for (int i=0;i<tabKeys.length;i++)
            if(tabKeys[i]==key)
                return true;
        return false;
    }
    public boolean keyboardEvent(Event evt)
    {
        if(evt.id==Event.KEY_PRESS &&
           isTabKey(evt.key))
        {
            // The owner is cast to both JKTableEdit and JKTableView, so it must be both.
            JKTableEdit editor=(JKTableEdit)owner;

            // With no editor open, tab keys fall through to the superclass like any other key.
            if(editor.editAction!=null)
            {
                Point next;

                // Points carry the column in x and the row in y, matching dataX and dataY.
                if(evt.shiftDown())
                    next=getPreviousCell(editor.editAction.dataX,
                                         editor.editAction.dataY);
                else
                    next=getNextCell(editor.editAction.dataX,
                                     editor.editAction.dataY);

                if(next==null)
                {
                    editor.closeEditor();
                }
                else
                {
                    // The search can stop at a row edge on a cell that failed the editing check,
                    // so it is tested again; returning false leaves the editor where it is and the
                    // event unused.
                    if (JKEditingPolicy.isValid(((JKTableView)owner).getDisplayPolicy().existingCellDrawingContext(next.y,next.x).getEditingPolicy()))
                    {
                        showEditor(next.x,next.y);
                    }
                    else return false;
                }
                return true;
            }
        }
        return super.keyboardEvent(evt);
    }
    protected void scroll(JKTableEdit grid,
                          int to_x,
                          int to_y)
    {
        ((JKTableView)grid).keepCellVisible(to_y,to_x);
    }

    /**
     * The start cell is never tested, because the loop moves before checking. Example with columns
     * 0 to 4 where 3 and 4 are not editable: starting at 2 it steps to 3, then 4, finds the row
     * end, gets the same point back and returns (4,y) unchecked.
     */
    protected Point getNextCell(int x, int y)
    {
        Point next=new Point(x,y);
        do
        {
            if(atEndOfSlice(next))
            {
                // A copy is kept because the hook may return the very object it was given; equals
                // compares coordinates.
                Point from=new Point(next);
                next=getNextWrappedCell(next);
                // An unmoved point leaves nothing further to try.
                if(from.equals(next)) return next;
            }
            else
                moveForward(next);

            // Only a wrapped-cell method returning null ends here, which makes keyboardEvent close
            // the editor.
            if(next==null) return null;
        }
        while(!JKEditingPolicy.isValid(((JKTableView)owner).getDisplayPolicy().existingCellDrawingContext(next.y,next.x).getEditingPolicy()));
        return next;
    }
    /**
     * Mirrors getNextCell, stepping left and stopping at the row's first column.
     */
    protected Point getPreviousCell(int x, int y)
    {
        Point next=new Point(x,y);
        do
        {
            if(atBeginningOfSlice(next))
            {
                Point from=new Point(next);
                next=getPreviousWrappedCell(next);
                if(from.equals(next)) return next;
            }
            else
                moveBack(next);

            if(next==null) return null;
        }
        while(!JKEditingPolicy.isValid(((JKTableView)owner).getDisplayPolicy().existingCellDrawingContext(next.y,next.x).getEditingPolicy()));
        return next;
    }
    /**
     * Mutates the point in place, one column to the right, without bounds checks.
     */
    public void moveForward(Point next)
    {
        next.translate(1,0);
    }
    public void moveBack(Point next)
    {
        next.translate(-1,0);
    }
    public boolean atEndOfSlice(Rectangle bounds,Point next)
    {
        return atEndOfSlice(next);
    }
    /**
     * The limit is looked up per row, so rows may end at different columns; with a last column of
     * 4, both x=4 and x=5 count as the end.
     */
    public boolean atEndOfSlice(Point next)
    {
        if(next.x<((JKTableViewAdapter)adapter).getLastColumnNumber(next.y))
            return false;
        return true;
    }
    public boolean atBeginningOfSlice(Rectangle bounds,Point next)
    {
        return atBeginningOfSlice(next);
    }
    /**
     * Any x at or left of the row's first column counts as its beginning.
     */
    public boolean atBeginningOfSlice(Point next)
    {
        if(next.x>((JKTableViewAdapter)adapter).getFirstColumnNumber(next.y))
            return false;
        return true;
    }
    public boolean atEndOfTable(Rectangle bounds,Point next)
    {
        return atEndOfTable(next);
    }
    /**
     * True only on the exact last column of the last row; the stepping code here does not call it.
     */
    public boolean atEndOfTable(Point next)
    {
        if(next.x==((JKTableViewAdapter)adapter).getLastColumnNumber(next.y) &&
           next.y==((JKTableViewAdapter) adapter).getLastRowNumber())
           return true;
        return false;
    }
    public boolean atBeginningOfTable(Rectangle bounds,Point next)
    {
        return atBeginningOfTable(next);
    }
    public boolean atBeginningOfTable(Point next)
    {
        if(next.x==((JKTableViewAdapter)adapter).getFirstColumnNumber(next.y) &&
           next.y==((JKTableViewAdapter)adapter).getFirstRowNumber())
           return true;
        return false;
    }
    public Point getNextWrappedCell(Rectangle bounds,Point next)
    {
        return getNextWrappedCell(next);
    }
    /**
     * Returning the unchanged point tells getNextCell that nothing further can be reached.
     */
    public Point getNextWrappedCell(Point next)
    {
        // no wrapping: stay on the current cell
        return next;
    }
    public Point getPreviousWrappedCell(Rectangle bounds,Point next)
    {
        return getPreviousWrappedCell(next);
    }
    public Point getPreviousWrappedCell(Point next)
    {
        // no wrapping: stay on the current cell
        return next;
    }
}

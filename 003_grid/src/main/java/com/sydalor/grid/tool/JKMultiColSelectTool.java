package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Event;

/**
 A subclass of JKAbstractColSelectTool.  It tracks the
 user's clicks and drags (columns only) and does an exclusive-or of the new region with the
 current selection.
 (<sub>See {@link com.sydalor.grid.area.JKTableArea#xor xor}.</sub>)
 Tools of this class should only be used in tables that allow multiple non-contiguous selections.

 @see JKAbstractColSelectTool

 */

public class JKMultiColSelectTool extends JKAbstractColSelectTool
{
    /**
     * No owner or adapter specified.
     */
    public JKMultiColSelectTool(){}
    /**
     * Owner and adapter are stored directly; mouseDown reads owner.selection, so the owner must be
     * set before use.
     */
    public JKMultiColSelectTool(JKTableList owner, JKTableListAdapter adapter)
    {
        this.owner=owner;
        this.adapter=adapter;
    }
    public boolean mouseDown(Event evt,int x,int y)
    {
        if(!getIgnoreClickCount())
            if(evt.clickCount>1) return false;

        JKTableArea toCol=JKTableArea.newForColumn(x);

        // Exclusive-or toggles the clicked column: with columns 2 and 5 selected, clicking column
        // 5 leaves only column 2.
        toCol=selectedColumns(owner.selection).xor(toCol);
        setupSelection(toCol);

        return true;
    }
}

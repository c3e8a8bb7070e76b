package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Event;

/**
 A subclass of JKAbstractRowSelectTool.  It tracks the
 user's clicks and drags (rows only) and does an exclusive-or of the new region with the
 current selection.
 (<sub>See {@link com.sydalor.grid.area.JKTableArea#xor xor}.</sub>)
 Tools of this class should only be used in tables that allow multiple non-contiguous selections.

 @see JKAbstractRowSelectTool
 */

public class JKMultiRowSelectTool extends JKAbstractRowSelectTool
{
    /**
     * No owner or adapter specified.
     */
    public JKMultiRowSelectTool(){}
    /**
     * The no-argument constructor leaves owner unset; mouseDown reads owner.selection, so set it
     * before use.
     */
    public JKMultiRowSelectTool(JKTableList owner, JKTableListAdapter adapter)
    {
        this.owner=owner;
        this.adapter=adapter;
    }
    public boolean mouseDown(Event evt,int x,int y)
    {
        if(!getIgnoreClickCount())
            if(evt.clickCount>1) return false;

        JKTableArea toRow=JKTableArea.newForRow(y);

        // Exclusive-or toggles the clicked row: with rows 1 and 4 selected, clicking row 7 selects
        // rows 1, 4 and 7.
        toRow=selectedRows(owner.selection).xor(toRow);
        setupSelection(toRow);

        return true;
    }
}

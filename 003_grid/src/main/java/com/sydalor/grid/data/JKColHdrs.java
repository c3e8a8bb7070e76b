package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntHashtable;

/**
 *  Special-purpose class for holding column header rows in a 
 *  JKTableModel.
 */
public class JKColHdrs extends OSIIntHashtable {

    /**
     * Row type given at construction; it is never changed afterwards, and getRowType returns it as
     * given.
     */
    protected String rowType;
    public JKColHdrs(String rowType) {
        super();
        this.rowType = rowType;
    }
    public String getRowType() {
        return rowType;
    }
}

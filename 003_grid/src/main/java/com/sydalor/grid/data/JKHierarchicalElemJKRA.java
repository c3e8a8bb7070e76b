package com.sydalor.grid.data;

/**
 *  Adapts JKHierarchicalElements to transparent row adapters in the table.
 */
public class JKHierarchicalElemJKRA extends JKRowAdapter {
    public Object [] getChildren() {
        // For leaf rows jkChildren returns an empty array, never null, so callers can iterate
        // without a null check.
        return ((JKHierarchicalElem)rowObject).jkChildren(model.tableAccessor);
    }
}

package com.sydalor.grid.data;

/**
 *  Adapts JKHierarchicalElements to transparent row adapters in the table.
 */
public class JKHierTableElemJKRA extends JKTableElementJKRA {
    public Object [] getChildren() {
        // The row object must implement JKHierarchicalElem, otherwise the cast throws
        // ClassCastException.
        return ((JKHierarchicalElem)rowObject).jkChildren(model.tableAccessor);
    }
}

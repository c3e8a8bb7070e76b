package com.sydalor.grid.data;

/**
 *  Subclass row adapters in models that need axis hierarchies.
 */
public interface JKHierarchicalAdapter {
    /**
     * Each row adapter reports its parent, indent depth, sibling position and expansion state.
     */
    public JKHierarchicalAdapter getParentAdapter();
    public int getHierarchicalIndent();
    public boolean isLastChild();
    public boolean canHaveChildren();
    public boolean mayHaveChildren();
    public boolean isExpanded();
}

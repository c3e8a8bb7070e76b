package com.sydalor.grid.data;

/**
 *  Interface for navigating through a hierarchy.  The methods are kept
 *  out of JKElement so applications using JKElement do not need to 
 *  implement these methods.
 *  @see JKTableElement
 */
public interface JKHierarchicalElem {
    /** Obtain the parent of the element.  Returns null for no parent.
     */
    public JKHierarchicalElem jkParent(JKTableAccessor acc);
    /** Obtain the children of an element -- in order and as a one-
     * dimensional array. If the item has no children,
     * return an empty array.  Do not return null for
     * elements with no children.
     */
    public JKHierarchicalElem [] jkChildren(JKTableAccessor acc);
}

package com.sydalor.grid.data;

/**
 *  Convenience interface that joins JKTableElement and JKHierarchicalElem.
 */
public interface JKHierarchicalTableElem
extends
JKHierarchicalElem,  // Parent and children
JKTableElement       // Fields for self            
{
}

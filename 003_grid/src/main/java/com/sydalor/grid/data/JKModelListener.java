package com.sydalor.grid.data;

import java.util.EventListener;

/**
 * An instance of this interface may be used to observe the changes in a model.
 */
public interface JKModelListener extends EventListener
{
    /**
     * Called whenever the model changes.
     * @param evt JKModelChangedEvent  The event describing the change.
     */
    public void modelChanged(JKModelChangedEvent evt);

    /**
     * Called whenever any row's attributes change, but the relative order of these rows remains the same.
     * @param evt JKModelRowsChangedEvent  The event describing the change.
     */
    public void modelRowsChanged(JKModelRowsChangedEvent evt);
    
    /**
     * Called whenever a number of rows are added to the model.
     * @param evt JKModelRowsAddedEvent  The event describing the change.
     */
    public void modelRowsAdded(JKModelRowsAddedEvent evt);
    
    /**
     * Called whenever a number of rows are removed from the model.
     * @param evt JKModelRowsRemovedEvent  The event describing the change.
     */
    public void modelRowsRemoved(JKModelRowsRemovedEvent evt);
     
    /**
     * Called whenever a number of rows are reordered within the model.
     * @param evt JKModelRowsReorderEvent  The event describing the change.
     */
    public void modelRowsReordered(JKModelRowsReorderEvent evt);
    
    /**
     * Called whenever any column's attributes change, but the relative order of these columns remains the same.
     * @param evt JKModelColsChangedEvent  The event describing the change.
     */
    public void modelColumnsChanged(JKModelColsChangedEvent evt);
    
    /**
     * Called whenever a number of columns are added to a row type in the model.
     * @param evt JKModelColsAddedEvent  The event describing the change.
     */
    public void modelColumnsAdded(JKModelColsAddedEvent evt);
    
    /**
     * Called whenever a number of columns are removed from a row type in the model.
     * @param evt JKModelColsRemovedEvent  The event describing the change.
     */
    public void modelColumnsRemoved(JKModelColsRemovedEvent evt);
     
    /**
     * Called whenever a number of columns are reordered within a row type of the model.
     * @param evt JKModelColsReorderEvent  The event describing the change.
     */
    public void modelColumnsReordered(JKModelColsReorderEvent evt);
}

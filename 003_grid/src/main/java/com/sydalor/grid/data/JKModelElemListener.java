package com.sydalor.grid.data;

import java.util.EventListener;

/**
 * An instance of this interface may be used to observe the changes in a specific model instance.
 */
public interface JKModelElemListener extends EventListener
{    
    /**
     * Called when any field of the model instance has changed.
     *
     * @param evt JKModelElemEvent  The event describing the change.
     */
    public void modelElemChanged(JKModelElemEvent evt);
    
    /**
     * Called when any child of the model instance has been added.
     *
     * @param evt JKModelElemParentEvent  The event describing change.
     */
    public void modelElemChildAdded(JKModelElemParentEvent evt);
    
    /**
     * Called when any child of the model instance has been removed.
     *
     * @param evt JKModelElemParentEvent  The event describing change.
     */
    public void modelElemChildRemoved(JKModelElemParentEvent evt);
};

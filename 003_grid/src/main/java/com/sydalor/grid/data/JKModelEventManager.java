package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKTableArea;

import java.io.Serializable;

/**
 * An instance of this class manages <code>JKModelListener</code> instances.
 */
final class JKModelEventManager implements Serializable
{
    // that model that triggers model events
    JKModel	model;
    
    // the model listeners
    JKModelListener modelListener;
    
    /**
     * Constructs a new <code>JKModelEventManager</code> for the indicated model.
     *
     * @param aModel JKModel  The model that this object manages.
     */
    JKModelEventManager(JKModel aModel)
    {
	// Every event built by the trigger methods names this model as its source.
	model = aModel;
    }
    
    /**
     * Adds the specified listener as one of the potentially-many listeners that wish to hear about events fired by the model.
     *
     * @param newListener JKModelListener  The listener to add.
     */
    public final synchronized void addModelListener(JKModelListener newListener)
    {
	// All entry points lock this manager. Java monitors are reentrant, so calling one locked
	// method from another does not block.
	addJKModelListener(newListener);
    }
    
    /**
     * Removes the specified listener from the set of listeners in the model.
     *
     * @param oldListener JKModelListener  The listener to remove.
     */
    public final synchronized void removeModelListener(JKModelListener oldListener)
    {
	removeJKModelListener(oldListener);
    }
    
    /**
     * Registers interest in all events of the model.
     *
     * @param newListener JKModelListener  The listener to add.
     */
    public final synchronized void addJKModelListener(JKModelListener newListener)
    {
	// connect an auto-connecting model when the first listener arrives
	if(model.getAutoConnect() && modelListener == null && newListener != null)
	    model.connect();
	// connect runs before the listener is stored, so any event fired during connect finds no
	// listener and is dropped.
	modelListener = JKModelMulticaster.add(modelListener, newListener);
    }
    
    /**
     * Removes the specified listener from the set of listeners in the model.
     *
     * @param oldListener JKModelListener  The listener to remove.
     */
    public final synchronized void removeJKModelListener(JKModelListener oldListener)
    {
	// The old chain is captured so that release happens only when this call removed the last
	// listener.
	JKModelListener oldModelListener = modelListener;
	modelListener = JKModelMulticaster.remove(modelListener, oldListener);
	// release an auto-connecting model when the last listener leaves
	if(model.getAutoConnect() &&
		oldModelListener != null && modelListener == null) {
	    // Release runs after the chain is cleared, so events fired during release reach no
	    // listener.
	    model.release();
	}
    }
    
    // implementing the event triggering methods
    
    synchronized void triggerChanged(JKTableArea area)
    {
	// Listeners run while the manager is locked. A listener on the same thread may add or remove
	// listeners, but other threads wait until dispatch ends.
	if(modelListener != null)
	    modelListener.modelChanged(new JKModelChangedEvent(model, area));
    }
    
    synchronized void triggerRowsChanged(int first, Object[] oldArray)
    {
	if(modelListener != null)
	    modelListener.modelRowsChanged(new JKModelRowsChangedEvent(model, first, oldArray));
    }
    
    /**
     * Only the span is passed. The event reads the added rows back from the model on demand, so
     * the model must already hold them when a listener asks.
     */
    synchronized void triggerRowsAdded(int first, int size)
    {
	if(modelListener != null)
	    modelListener.modelRowsAdded(new JKModelRowsAddedEvent(model, first, size));
    }
    
    /**
     * The removed rows must be passed in, because the event rejects a null array.
     */
    synchronized void triggerRowsRemoved(int first, Object[] removed)
    {
	if(modelListener != null)
	    modelListener.modelRowsRemoved(new JKModelRowsRemovedEvent(model, first, removed));
    }
     
    synchronized void triggerRowsReordered(int first, OSIIntVector map)
    {
	if(modelListener != null)
	    modelListener.modelRowsReordered(new JKModelRowsReorderEvent(model, first, map));
    }
    
    synchronized void triggerColumnsChanged(String rowType, int first, Object[] oldColumns)
    {
	if(modelListener != null)
	    modelListener.modelColumnsChanged(new JKModelColsChangedEvent(model, rowType, first, oldColumns));
    }
    
    /**
     * As with rows, the added columns are read back from the model later, so the model must
     * already contain them.
     */
    synchronized void triggerColumnsAdded(String rowType, int first, int size)
    {
	if(modelListener != null)
	    modelListener.modelColumnsAdded(new JKModelColsAddedEvent(model, rowType, first, size)); 
    }
    
    synchronized void triggerColumnsRemoved(String rowType, int first, Object[] removed)
    {
	if(modelListener != null)
	    modelListener.modelColumnsRemoved(new JKModelColsRemovedEvent(model, rowType, first, removed));
    }
     
    synchronized void triggerColumnsReordered(String rowType, int first, OSIIntVector map)
    {
	if(modelListener != null)
	    modelListener.modelColumnsReordered(new JKModelColsReorderEvent(model, rowType, first, map));
    }
};

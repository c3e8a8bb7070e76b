package com.sydalor.grid.data;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * This class maintains main model listeners.
 */
public class JKModelMulticaster extends OSIEventMulticaster implements JKModelListener
{
    /**
     * Constructs a new listener containing the two named listeners.
     * @param a EventListener  One of the existing listeners.
     * @param b EventListener  Another of the existing listeners.
     */
    protected JKModelMulticaster(EventListener a, EventListener b)
    {
	// Used by add. Every dispatch method casts a and b to JKModelListener and calls a before b, so
	// each listener in the chain gets all nine callbacks in chain order.
	super(a, b);
    }

    /**
     * Constructs a new listener container.
     */
    public JKModelMulticaster()
    {
    }
    
    /**
     * Adds one JKModelListener to another, making a composite.
     * @param a JKModelListener  One of the existing listeners.
     * @param b JKModelListener  Another of the existing listeners.
     */
    public static JKModelListener add(JKModelListener a, JKModelListener b)
    {
	// The pair is normalized by the base class. JKModelEventManager stores the returned value as
	// its only listener reference, so the result must always replace the previous chain.
	return (JKModelListener)(new JKModelMulticaster(a, b)).normalize();
    }
    
    /**
     * Removes one JKModelListener from another.
     * @param originalList JKModelListener  The one to remove from.
     * @param oldListener JKModelListener  The one to be removed.
     */
    public static JKModelListener remove(JKModelListener originalList, JKModelListener oldListener)
    {
	// JKModelEventManager treats a null result as the last listener leaving and releases an
	// auto-connecting model. The returned chain must replace the stored one.
	return (JKModelListener)removeInternal(originalList, oldListener);
    }
    
    /**
     * Called whenever the model changes.
     * @param evt JKModelChangedEvent  The event describing the change.
     */
    public void modelChanged(JKModelChangedEvent evt)
    {
	((JKModelListener)a).modelChanged(evt);
	((JKModelListener)b).modelChanged(evt);
    }

    /**
     * Called whenever any row's attributes change, but the relative order of these rows remains the same.
     * @param evt JKModelRowsChangedEvent  The event describing the change.
     */
    public void modelRowsChanged(JKModelRowsChangedEvent evt)
    {
	((JKModelListener)a).modelRowsChanged(evt);
	((JKModelListener)b).modelRowsChanged(evt);
    }
    
    /**
     * Called whenever a number of rows are added to the model.
     * @param evt JKModelRowsAddedEvent  The event describing the change.
     */
    public void modelRowsAdded(JKModelRowsAddedEvent evt)
    {
	((JKModelListener)a).modelRowsAdded(evt);
	((JKModelListener)b).modelRowsAdded(evt);
    }
    
    /**
     * Called whenever a number of rows are removed from the model.
     * @param evt JKModelRowsRemovedEvent  The event describing the change.
     */
    public void modelRowsRemoved(JKModelRowsRemovedEvent evt)
    {
	((JKModelListener)a).modelRowsRemoved(evt);
	((JKModelListener)b).modelRowsRemoved(evt);
    }
     
    /**
     * Called whenever a number of rows are reordered within the model.
     * @param evt JKModelRowsReorderEvent  The event describing the change.
     */
    public void modelRowsReordered(JKModelRowsReorderEvent evt)
    {
	((JKModelListener)a).modelRowsReordered(evt);
	((JKModelListener)b).modelRowsReordered(evt);
    }
    
    /**
     * Called whenever any column's attributes change, but the relative order of these columns remains the same.
     * @param evt JKModelColsChangedEvent  The event describing the change.
     */
    public void modelColumnsChanged(JKModelColsChangedEvent evt)
    {
	((JKModelListener)a).modelColumnsChanged(evt);
	((JKModelListener)b).modelColumnsChanged(evt);
    }
    
    /**
     * Called whenever a number of columns are added to a row type in the model.
     * @param evt JKModelColsAddedEvent  The event describing the change.
     */
    public void modelColumnsAdded(JKModelColsAddedEvent evt)
    {
	((JKModelListener)a).modelColumnsAdded(evt);
	((JKModelListener)b).modelColumnsAdded(evt);
    }
    
    /**
     * Called whenever a number of columns are removed from a row type in the model.
     * @param evt JKModelColsRemovedEvent  The event describing the change.
     */
    public void modelColumnsRemoved(JKModelColsRemovedEvent evt)
    {
	((JKModelListener)a).modelColumnsRemoved(evt);
	((JKModelListener)b).modelColumnsRemoved(evt);
    }
     
    /**
     * Called whenever a number of columns are reordered within the model.
     * @param evt JKModelColsReorderEvent  The event describing the change.
     */
    public void modelColumnsReordered(JKModelColsReorderEvent evt)
    {
	((JKModelListener)a).modelColumnsReordered(evt);
	((JKModelListener)b).modelColumnsReordered(evt);
    }
};

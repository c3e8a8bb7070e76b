package com.sydalor.grid.data;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * This class maintains a model instance listeners.
 */
public class JKModelElemMulticaster extends OSIEventMulticaster implements JKModelElemListener
{
    /**
     * Constructs a new listener containing the two named listeners.
     * @param a EventListener  One of the existing listeners.
     * @param b EventListener  Another of the existing listeners.
     */
    protected JKModelElemMulticaster(EventListener a, EventListener b)
    {
	// Both slots are cast to JKModelElemListener during dispatch, so only listeners of that type
	// may be combined here. Each callback goes to a first, then b.
	super(a, b);
    }

    /**
     * Constructs a new listener container.
     */
    public JKModelElemMulticaster()
    {
    }
    
    /**
     * Adds one JKModelElemListener to another, making a composite.
     * @param a JKModelElemListener  One of the existing listeners.
     * @param b JKModelElemListener  Another of the existing listeners.
     */
    public static JKModelElemListener add(JKModelElemListener a, JKModelElemListener b)
    {
	// The pair is normalized by the base class before it is returned. Callers must keep the
	// returned value as their new listener chain.
	return (JKModelElemListener)(new JKModelElemMulticaster(a, b)).normalize();
    }
    
    /**
     * Removes one JKModelElemListener from another.
     * @param originalList JKModelElemListener  The one to remove from.
     * @param oldListener JKModelElemListener  The one to be removed.
     */
    public static JKModelElemListener remove(JKModelElemListener originalList, JKModelElemListener oldListener)
    {
	// JKModelElem treats a null result here as the last listener leaving, and then calls release
	// on the element.
	return (JKModelElemListener)removeInternal(originalList, oldListener);
    }
    
    /**
     * Notifies the listener that a specific model instance changed.
     *
     * @param evt JKModelElemEvent  The event describing the change.
     */
    public void modelElemChanged(JKModelElemEvent evt)
    {
	((JKModelElemListener)a).modelElemChanged(evt);
	((JKModelElemListener)b).modelElemChanged(evt);
    }
    
    /**
     * Notifies the listener that a child was added to a specific model instance.
     *
     * @param evt JKModelElemParentEvent  The event describing the change.
     */
    public void modelElemChildAdded(JKModelElemParentEvent evt)
    {
	((JKModelElemListener)a).modelElemChildAdded(evt);
	((JKModelElemListener)b).modelElemChildAdded(evt);
    }
    
    /**
     * Notifies the listener that a child was removed from a specific model instance.
     *
     * @param evt JKModelElemParentEvent  The event describing the change.
     */
    public void modelElemChildRemoved(JKModelElemParentEvent evt)
    {
	((JKModelElemListener)a).modelElemChildRemoved(evt);
	((JKModelElemListener)b).modelElemChildRemoved(evt);
    }
};

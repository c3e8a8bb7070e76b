package com.sydalor.grid.data;

import java.util.EventObject;

/**
 * An instance of this class represents the event that may be passed to the <code>modelElemChildAdded</code> and <code>modelElemChildRemoved</code> methods.
 */
public class JKModelElemParentEvent extends EventObject
{
    // child added or removed
    Object child;
    
    /**
     * Constructs a new model instance child changed event for a specific element of a model.
     * @param aModelElem JKModelElem  The model instance that has changed its child.
     * @param newChild Object  The child that was added or removed.
     */
    public JKModelElemParentEvent(JKModelElem aModelElem, Object newChild)
    {
	// The parent element is the source. The same event type serves both child added and child
	// removed.
	super(aModelElem);
	// The child is not checked for null and is passed through as given.
	child = newChild;
    }

    /**
     * Returns the model's model instance that changed.
     * @return JKModelElem  The model instance that changed.
     */
    public JKModelElem getModelElement()
    {
	return (JKModelElem)getSource();
    }
    
    /**
     * Returns the model's model child instance that changed.
     * @return Object  The child value that was added or removed.
     */
    public Object getChild()
    {
	return child;
    }
};

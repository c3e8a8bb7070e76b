package com.sydalor.grid.data;

import com.sydalor.base.util.OSIArray;

import java.io.Serializable;

/**
 * The base class of all model instances. Different strategies can be used for constructing model instances.  Rows a model may contain a homogeneous set of instances of this class.  Alternatively, the root of a model may contain a single instance of this class with child instances.
 */
public abstract class JKModelElem implements Serializable
{
    // children of this instances, lazily created
    OSIArray	children;
    
    // observer of this instance
    JKModelElemListener modelElemListener;
    
    /**
     * This may be called to determine whether the model can treat this instance as a leaf.  It is used to determine whether an expansion handle should be displayed.
     *
     * @return <code>true</code> when this instance supports child instances (it may not actually have any children).
     */    
    public boolean canHaveChildren()
    {
	// Children are created only by addChild and never reset to null. So this becomes true after
	// the first child is added and stays true even after every child is removed.
	if(children == null)
	    return false;
	return true;
    }
    
    /**
     * Returns the set of child values.
     *
     * @return Object[]  The array of child values, or null when there are none.
     */    
    public Object[] getChildren()
    {
	// Null is returned only when no child has ever been added.
	if(children != null)
	    return children.toArray();
	return null;
    }
    
    /**
     * Adds another child value, unless it is already present.
     *
     * @param newChild Object  The child value to add.
     */    
    public void addChild(Object newChild)
    {
	if(children == null)
	    children = new OSIArray();
	// A value already present is neither added again nor announced, so listeners never see a
	// duplicate childAdded.
	if(!children.contains(newChild)) {
	    children.add(newChild);
	    // trigger childAdded
	    triggerChildAdded(newChild);
	}
    }
    
    /**
     * Removes an old child value.
     *
     * @param oldChild Object  The child value to forget.
     */    
    public void removeChild(Object oldChild)
    {
	// childRemoved fires only when the child was actually present and removed. Removing an unknown
	// value, or removing before any add, is silent.
	if(children != null && children.remove(oldChild)) {
	    // trigger childRemoved
	    triggerChildRemoved(oldChild);
	}
    }
    
    /**
     * Called when the first listener is registered.
     */    
    public void connect()
    {
    }
    
    /**
     * Called when the last listener is unregistered.
     */    
    public void release()
    {
    }
    
    /**
     * Registers a listener for a specific model instance.
     *
     * @param newListener JKModelElemListener  The listener for this instances model data.
     */    
    public void addModelElemListener(JKModelElemListener newListener)
    {
	// connect runs only on the change from no listener to the first one. Adding a null listener
	// never triggers it.
	if(modelElemListener == null && newListener != null)
	    connect();
	modelElemListener = JKModelElemMulticaster.add(modelElemListener, newListener);
    }
    
    /**
     * Unregisters a listener for a specific model instance.
     *
     * @param oldListener JKModelElemListener  The listener for this instances model data.
     */    
    public void removeModelElemListener(JKModelElemListener oldListener)
    {
	// The previous chain is kept so that release runs only when this call removed the last
	// listener, not on every removal.
	JKModelElemListener oldElemListener = modelElemListener;
	modelElemListener = JKModelElemMulticaster.remove(modelElemListener, oldListener);
	if(oldElemListener != null && modelElemListener == null)
	    release();
    }

    // event triggering methods

    void triggerChanged()
    {
	triggerChanged((String)null);
    }
    
    void triggerChanged(String fieldName)
    {
	if(modelElemListener != null)
	    modelElemListener.modelElemChanged(new JKModelElemEvent(this, fieldName));
    }
   
    void triggerChildAdded(Object newChild)
    {
	if(modelElemListener != null)
	    modelElemListener.modelElemChildAdded(new JKModelElemParentEvent(this, newChild));
    }
     
    void triggerChildRemoved(Object oldChild)
    {
 	if(modelElemListener != null)
	    modelElemListener.modelElemChildRemoved(new JKModelElemParentEvent(this, oldChild));    
    }
};

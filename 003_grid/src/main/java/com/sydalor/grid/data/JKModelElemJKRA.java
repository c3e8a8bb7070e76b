package com.sydalor.grid.data;

/**
 * Adapter for wrapping model elements.
 */
public class JKModelElemJKRA extends JKRowAdapter implements JKModelElemListener
{
    public void connect()
    {
	// The adapter registers itself on the wrapped element after its own connect, and disconnect
	// unregisters it in the reverse order.
	super.connect();
	((JKModelElem)rowObject).addModelElemListener(this);
    }
    
    public void disconnect()
    {
	((JKModelElem)getRowObject()).removeModelElemListener(this);
	super.disconnect();
    }
    
   public boolean canHaveChildren()
   {
       return ((JKModelElem)getRowObject()).canHaveChildren();
   }
   
   public Object[] getChildren()
   {
       return ((JKModelElem)getRowObject()).getChildren();
   }
   
   /**
     * Notifies the listener that a specific model instance changed.
     *
     * @param evt JKModelElemEvent  The event describing the change.
     */
    public void modelElemChanged(JKModelElemEvent evt)
    {
	// A null field name is forwarded as a whole-row change, not as a change to a named field.
	if(evt.getFieldName() != null)
	    triggerChanged(evt.getFieldName());
	else
	    triggerChanged();
    }
    
    /**
     * Notifies the listener that a child was added to a specific model instance.
     *
     * @param evt JKModelElemParentEvent  The event describing the change.
     */
    public void modelElemChildAdded(JKModelElemParentEvent evt)
    {
	childAdded(evt.getChild());
    }
    
    /**
     * Notifies the listener that a child was removed from a specific model instance.
     *
     * @param evt JKModelElemParentEvent  The event describing the change.
     */
    public void modelElemChildRemoved(JKModelElemParentEvent evt)
    {
	childRemoved(evt.getChild());
    }
};

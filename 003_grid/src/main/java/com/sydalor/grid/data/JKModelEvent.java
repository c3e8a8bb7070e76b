package com.sydalor.grid.data;

import java.util.EventObject;

/**
 * All events passed to <code>JKModelListener</code> instances are derived from this class.  It identifies the changed model.
 */
public class JKModelEvent extends EventObject
{
    // the model that changed
    JKModel aModel;
    
    /**
     * Constructs a new model event.
     * @param aModel JKModel  The model that changed.
     */
    public JKModelEvent(JKModel aModel)
    {
	// Only the event source holds the model, and getModel reads it back from there.
	super(aModel);
    }

    /**
     * Returns the model that changed.
     * @return JKModel  The model that changed.
     */
    public JKModel getModel()
    {
	return (JKModel)getSource();
    }
};

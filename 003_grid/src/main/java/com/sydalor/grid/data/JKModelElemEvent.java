package com.sydalor.grid.data;

import java.util.EventObject;

/**
 * An instance of this class represents the event that may be passed to <code>modelElemChanged()</code> and <code>modelElemChanged(field)</code> methods.
 */
public class JKModelElemEvent extends EventObject
{
    // the field name may be set
    String fieldName;
    
    /**
     * Constructs a new model instance changed event for a specific element of a model.
     * @param aModelElem JKModelElem  The model instance that has changed.
     * @param fieldName String  The field name to identify a change to one of its fields.
     */
    public JKModelElemEvent(JKModelElem aModelElem, String fieldName)
    {
	// The element becomes the event source, and getModelElement casts it back.
	super(aModelElem);
	// A null field name means the element as a whole changed rather than one named field.
	this.fieldName = fieldName;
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
     * Returns the name of the field that changed.
     * @return String  The name of the field that changed, or null to indicate the model instance changed.
     */
    public String getFieldName()
    {
	return fieldName;
    }
};

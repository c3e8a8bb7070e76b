package com.sydalor.grid.data;

import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class identifies an area of the grid model which has
 * changed (see <code>modelChanged</code> in the JKModelListener interface).
 */
public class JKModelChangedEvent extends JKModelEvent
{
    // the area that changed
    JKTableArea	area;
    
    /**
     * Constructs a new model changed event for the designated model.
     * @param aModel JKModel  The model that changed.
     * @param area JKTableArea  The area that changed.
     */
    public JKModelChangedEvent(JKModel aModel, JKTableArea area)
    {
	// The model becomes the event source, and getModel reads it back from there.
	super(aModel);
	// A null area is rejected when the event is built, so every listener can call getArea without
	// checking for null.
	if(area == null)
	    throw new IllegalArgumentException("null change area");
	this.area = area;
    }

    /**
     * Returns the area that changed.
     * @return JKTableArea  The area that changed.
     */
    public JKTableArea getArea()
    {
	return area;
    }
};

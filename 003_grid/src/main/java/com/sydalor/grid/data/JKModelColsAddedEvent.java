package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents the columns introduced in a row type during a <code>modelColumnsAdded</code> event.
 */
public class JKModelColsAddedEvent extends JKModelColsEvent
{
    // first column of change
    int  firstColumn;
    
    // number of columns changed
    int numColumns;
    
    // array of columns added (lazily constructed)
    Object[] columnsAdded;
    
    /**
     * Constructs a column event object from a row type, the location of the columns added, and the number of added columns.
     * @param aModel JKModel  The model whose columns changed.
     * @param rowType String  The row type for which the columns changed.
     * @param firstColumn int  The position of the first column changed.
     * @param numColumns int  The number of columns added.
     */
    public JKModelColsAddedEvent(JKModel aModel, String rowType, int firstColumn, int numColumns)
    {
	// Only the position and count are stored. The added columns themselves are read back from the
	// model when a listener asks for them.
	super(aModel, rowType);
	this.firstColumn   = firstColumn;
	this.numColumns = numColumns;
    }    
    
    /**
     * Returns the position of the first column changed.
     *
     * @return int  The position of the first column changed in the model.
     */
    public int getFirst()
    {
	return firstColumn;
    }
    
    /**
     * Returns the number of columns changed.
     *
     * @return int  The number of columns changed.
     */
    public int getSize()
    {
	return numColumns;
    }
    
    /**
     * Returns the columns added.
     *
     * @return OSIEnumeration  An enumeration of the columns added.
     */
    public OSIEnumeration getAdded()
    {
	// Read from the model on the first call and kept after that. Later calls return the same
	// columns even if the model has changed again since.
	if(columnsAdded == null)
	    columnsAdded = getModel().getColumnArray(firstColumn, numColumns);
	return OSIEnumeration.newFor(columnsAdded);
    }
    
    /**
     * Returns the model area for the column changes.
     *
     * @return JKTableArea  The columns changed.
     */
    public JKTableArea getArea()
    {
	// A new area is built on each call. For example, first 3 and size 2 covers columns 3 and 4.
	return JKTableArea.newForColumns(firstColumn, numColumns);
    }
};

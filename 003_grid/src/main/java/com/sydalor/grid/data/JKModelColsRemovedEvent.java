package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents the columns removed from a row type during a <code>modelColumnsRemoved</code> event.
 */
public class JKModelColsRemovedEvent extends JKModelColsEvent
{
    // first column of change
    int  firstColumn;
    
    // columns that were discarded
    Object[] columnsRemoved;
    
    /**
     * Constructs a column event object from a row type, the location of the columns removed, and the array of removed columns.
     * @param aModel JKModel  The model whose columns changed.
     * @param rowType String  The rowType for which the columns changed.
     * @param firstColumn int  The position of the first column changed.
     * @param columnsRemoved Object[]  The array of removed columns.
     */
    public JKModelColsRemovedEvent(JKModel aModel, String rowType, int firstColumn, Object[] columnsRemoved)
    {
	super(aModel, rowType);
	// Unlike the added event, which reads its columns back from the model, this event holds the
	// removed columns itself. Null is rejected because the size and the area come from this
	// array's length.
	if(columnsRemoved == null)
	    throw new IllegalArgumentException("null columns removed");
	this.firstColumn   = firstColumn;
	this.columnsRemoved = columnsRemoved;
    }    
    
    /**
     * Returns the location of the first column removed.
     *
     * @return int  The position of the first column removed in the model.
     */
    public int getFirst()
    {
	return firstColumn;
    }
    
    /**
     * Returns the number of columns removed.
     *
     * @return int  The number of columns removed.
     */
    public int getSize()
    {
	return columnsRemoved.length;
    }
    
    /**
     * Returns the columns removed.
     *
     * @return OSIEnumeration  An enumeration of the columns removed.
     */
    public OSIEnumeration getRemoved()
    {
	return OSIEnumeration.newFor(columnsRemoved);
    }
    
    /**
     * Returns the model area for the columns removed.
     *
     * @return JKTableArea  The columns removed.
     */
    public JKTableArea getArea()
    {
	// An empty removed array gives an area of zero columns starting at the first position.
	return JKTableArea.newForColumns(firstColumn, columnsRemoved.length);
    }
};

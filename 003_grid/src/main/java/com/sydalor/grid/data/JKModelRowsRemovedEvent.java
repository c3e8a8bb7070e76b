package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents the rows removed in a <code>modelRowsRemoved</code> event.
 */
public class JKModelRowsRemovedEvent extends JKModelEvent
{
    // first row of change
    int  firstRow;
    /**
     * The removed rows are held by the event itself rather than read back from the model.
     */
    Object[] rowsRemoved;
    
    /**
     * Constructs a row event object from the location of the rows removed and the array of removed rows.
     * @param aModel JKModel  The model whose rows changed.
     * @param firstRow int  The position of the first row removed.
     * @param rowsRemoved Object[]  The array of removed rows.
     */
    public JKModelRowsRemovedEvent(JKModel aModel, int firstRow, Object[] rowsRemoved)
    {
	super(aModel);
	// Null is rejected because the size and the area come from this array's length.
	if(rowsRemoved == null)
	    throw new IllegalArgumentException("null rows removed");
	this.firstRow   = firstRow;
	this.rowsRemoved = rowsRemoved;
    }    
    
    /**
     * Returns the location of the first row removed.
     *
     * @return int  The position of the first row removed in the model.
     */
    public int getFirst()
    {
	return firstRow;
    }
    
    /**
     * Returns the number of rows removed.
     *
     * @return int  The number of rows removed.
     */
    public int getSize()
    {
	return rowsRemoved.length;
    }
    
    /**
     * Returns the rows removed.
     *
     * @return OSIEnumeration  An enumeration of the rows removed.
     */
    public OSIEnumeration getRemoved()
    {
	return OSIEnumeration.newFor(rowsRemoved);
    }
    
    /**
     * Returns the model area for the rows removed.
     *
     * @return JKTableArea  The rows removed.
     */
    public JKTableArea getArea()
    {
	// An empty removed array gives an area of zero rows at the first position.
	return JKTableArea.newForRows(firstRow, rowsRemoved.length);
    }
};

package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntDictEvent;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents the columns changed in a rowType during a <code>modelColumnsChanged</code> event.
 */
public class JKModelColsChangedEvent extends JKModelColsEvent
{
    // first column of change
    int  firstColumn;
    
    // columns that changed
    Object[] oldColumns;
    
    // the new columns
    Object[] newColumns;
    
    // the new columns that were added
    Object[] columnsAdded;
    
    // the old columns that were lost
    Object[] columnsRemoved;
    
    /**
     * Used to construct a column event object from a rowType, the location
     * of the columns changed, and the array of changed columns.  The user
     * need not provide the new set of columns -- they can be lazily computed.
     *
     * @param aModel JKModel  The model whose columns changed.
     * @param rowType String  The rowType for which the columns changed.
     * @param firstColumn int  The position of the first column changed.
     * @param oldColumns Object[]  The array of changed columns.
     */
    public JKModelColsChangedEvent(JKModel aModel, String rowType, int firstColumn,
		   Object[] oldColumns)
    {
	super(aModel, rowType);
	// The old columns are required because getSize, getArea and the lazy read of the new columns
	// all take their length from this array.
	if(oldColumns == null)
	    throw new IllegalArgumentException("null columns changed");
	this.firstColumn   = firstColumn;
	this.oldColumns = oldColumns;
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
	return oldColumns.length;
    }
    
    /**
     * Returns the current (new) columns.
     *
     * @return OSIEnumeration  An enumeration of the new columns.
     */
    public OSIEnumeration getNew()
    {
    // The new columns are read lazily from the model over the same span as the old ones. For
    // example, first 2 with three old columns reads positions 2 to 4.
    if(newColumns == null)
	    newColumns = getModel().getColumnArray(firstColumn,
					    oldColumns.length);
	    return OSIEnumeration.newFor(newColumns);
    }
    
    /**
     * Returns the old columns.
     *
     * @return OSIEnumeration  An enumeration of the old columns.
     */
    public OSIEnumeration getOld()
    {
	return OSIEnumeration.newFor(oldColumns);
    }
    
    /**
     * Returns the columns added.  A column is considered new if its position is the same, but the new value of the position is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all columns added.
     */
    public OSIEnumeration getAdded()
    {
	// Computed once from the new and old columns, then cached. Calling this also reads the new
	// columns from the model if getNew has not run yet.
	if(columnsAdded == null)
            columnsAdded = OSIIntDictEvent.subtract(getNew(), getOld());
	return OSIEnumeration.newFor(columnsAdded);
    }
    
    /**
     * Returns the columns removed.  A column is considered removed if the position is the same, but the new value is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all columns removed.
     */
    public OSIEnumeration getRemoved()
    {
	// Same computation as getAdded with the arguments swapped. It shares the cached new columns,
	// so both results describe the same model state.
	if(columnsRemoved == null)
	    columnsRemoved = OSIIntDictEvent.subtract(getOld(), getNew());
	return OSIEnumeration.newFor(columnsRemoved);
    }
    
    /**
     * Returns the model area for the column changes.
     *
     * @return JKTableArea  The columns changed.
     */
    public JKTableArea getArea()
    {
	// The area is as wide as the old column array, so an empty array gives an area of zero
	// columns.
	return JKTableArea.newForColumns(firstColumn, oldColumns.length);
    }
};

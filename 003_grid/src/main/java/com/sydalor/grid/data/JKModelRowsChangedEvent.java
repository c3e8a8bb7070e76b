package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntDictEvent;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents the rows changed in a model <code>modelRowsChanged</code> event.
 */
public class JKModelRowsChangedEvent extends JKModelEvent
{
    // first row of change
    int  firstRow;
    
    // rows that changed
    Object[] oldRows;
    
    // the new rows
    Object[] newRows;
    
    // the new row adapters
    Object[] newRowAdapters;
    
    // extra cached rows
    Object[]	newCachedRows;
    /**
     * The plain and cached variants each keep their own lazily filled arrays. Asking for one never
     * fills another.
     */
    Object[]	newCachedRowAdapters;

    // the new rows that were added
    Object[] rowsAdded;
    /**
     * The results of the added computations are cached, so each subtraction runs at most once per
     * event.
     */
    Object[] rowAdaptersAdded;
    
    // the cached new rows that were added
    Object[]	cachedRowsAdded;
    /**
     * Filled on demand, like the plain added arrays, and kept for the life of the event.
     */
    Object[]	cachedRowAdaptersAdded;    
    
    // the old rows that were lost
    Object[] rowsRemoved;
    
    /**
     * Constructs a row event object from the location of the rows changed and the array of changed rows.  The user need not provide the new set of rows -- they can be lazily computed.
     * @param aModel JKModel  The model whose rows changed.
     * @param firstRow int  The position of the first row changed.
     * @param oldRows Object[]  The array of changed rows.
     */
    public JKModelRowsChangedEvent(JKModel aModel, int firstRow, Object[] oldRows)
    {
	super(aModel);
	// The old rows are required because the size, the area and every lazy model read take their
	// length from this array.
	if(oldRows == null)
	    throw new IllegalArgumentException("null rows changed");
	this.firstRow = firstRow;
	this.oldRows = oldRows;
    }    
    
    /**
     * Returns the position of the first row changed.
     *
     * @return int  The position of the first row changed in the model.
     */
    public int getFirst()
    {
	return firstRow;
    }
    
    /**
     * Returns the number of rows changed.
     *
     * @return int  The number of rows changed.
     */
    public int getSize()
    {
	return oldRows.length;
    }
    
    /**
     * Returns the current (new) rows.
     *
     * @return OSIEnumeration  An enumeration of the new rows.
     */
    public OSIEnumeration getNew()
    {
        // The new rows are read over the same span as the old ones. For example, first 4 with two
        // old rows reads rows 4 and 5.
        if(newRows == null)
	    newRows = getModel().getRowArray(firstRow, oldRows.length);
	return OSIEnumeration.newFor(newRows);
    }
    
    /**
     * Returns the new row adapters.
     *
     * @return OSIEnumeration  An enumeration of the new adapters.
     */
    public OSIEnumeration getNewAdapters()
    {
        if(newRowAdapters == null)
	    newRowAdapters = getModel().getRowAdapterArray(firstRow, oldRows.length);
	return OSIEnumeration.newFor(newRowAdapters);
    }
    
     /**
     * Returns the current (new) cached rows.
     *
     * @return OSIEnumeration  An enumeration of the new cached rows.
     */
    public OSIEnumeration getCachedNew()
    {
        // The cached rows come from a separate model query over the same span as the old rows.
        if(newCachedRows == null)
	    newCachedRows = getModel().getCachedRowArray(firstRow, oldRows.length);
	return OSIEnumeration.newFor(newCachedRows);
    }
    
    /**
     * Returns the new cached row adapters.
     *
     * @return OSIEnumeration  An enumeration of the new cached adapters.
     */
    public OSIEnumeration getCachedNewAdapters()
    {
        if(newCachedRowAdapters == null)
	    newCachedRowAdapters = getModel().getCachedRowAdapterArray(firstRow, oldRows.length);
	return OSIEnumeration.newFor(newCachedRowAdapters);
    }
    
    /**
     * Returns the old rows.
     *
     * @return OSIEnumeration  An enumeration of the old rows.
     */
    public OSIEnumeration getOld()
    {
	return OSIEnumeration.newFor(oldRows);
    }
    
    /**
     * Returns the rows added.  A row is considered new if its position is the same, but the new value of the position is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all rows added.
     */
    public OSIEnumeration getAdded()
    {
	// Computed once from the new and old rows, then cached. Calling this also reads the new rows
	// from the model if getNew has not run yet.
	if(rowsAdded == null)
            rowsAdded = OSIIntDictEvent.subtract(getNew(), getOld());
	return OSIEnumeration.newFor(rowsAdded);
    }
    
    /**
     * Returns the row adapters added.  A row is considered new if its position is the same, but the new value of the position is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all rows added.
     */
    public OSIEnumeration getAdaptersAdded()
    {
	if(rowAdaptersAdded == null)
            rowAdaptersAdded = OSIIntDictEvent.subtract(getNewAdapters(), getOld());
	return OSIEnumeration.newFor(rowAdaptersAdded);
    }
    
    /**
     * Returns the cached rows added.  A row is considered new if its position is the same, but the new value of the position is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all rows added.
     */
    public OSIEnumeration getCachedAdded()
    {
	if(cachedRowsAdded == null)
            cachedRowsAdded = OSIIntDictEvent.subtract(getCachedNew(), getOld());
	return OSIEnumeration.newFor(cachedRowsAdded);
    }
    
    /**
     * Returns the cached row adapters added.  A row is considered new if its position is the same, but the new value of the position is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all rows added.
     */
    public OSIEnumeration getCachedAdaptersAdded()
    {
	if(cachedRowAdaptersAdded == null)
            cachedRowAdaptersAdded = OSIIntDictEvent.subtract(getCachedNewAdapters(), getOld());
	return OSIEnumeration.newFor(cachedRowAdaptersAdded);
    }
    
    /**
     * Returns the rows removed.  A row is considered removed if the position is the same, but the new value is different, from the old value.
     *
     * @return OSIEnumeration  An enumeration of all rows removed.
     */
    public OSIEnumeration getRemoved()
    {
	// Same computation as getAdded with the arguments swapped. It reuses the cached new rows, so
	// both results describe the same model state.
	if(rowsRemoved == null)
	    rowsRemoved = OSIIntDictEvent.subtract(getOld(), getNew());
	return OSIEnumeration.newFor(rowsRemoved);
    }
    
    /**
     * Returns the model area for the row changes.
     *
     * @return JKTableArea  The rows changed.
     */
    public JKTableArea getArea()
    {
	// The area is sized by the old row count, so first 4 with two old rows covers rows 4 and 5.
	return JKTableArea.newForRows(firstRow, oldRows.length);
    }
};

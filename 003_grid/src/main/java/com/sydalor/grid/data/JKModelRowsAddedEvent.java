package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents the rows added in a <code>modelRowsAdded</code> event.
 */
public class JKModelRowsAddedEvent extends JKModelEvent
{
    // first row of change
    int  firstRow;
    
    // number of rows changed
    int numRows;
    
    // array of rows added (lazily constructed)
    Object[] rowsAdded;
    /**
     * Rows and adapters are cached separately. Each array is fetched from the model only on its
     * first request and reused after that.
     */
    Object[] rowAdaptersAdded;

    // an extra cached set of rows and row adapters
    Object[] cachedRowsAdded;
    /**
     * The cached variants come from separate model queries over the same span, so they can differ
     * from the plain rows and adapters.
     */
    Object[] cachedRowAdaptersAdded;    

    /**
     * Constructs a row event object from the location of the rows added and the number of added rows.
     * @param aModel JKModel  The model whose rows changed.
     * @param firstRow int  The position of the first row added.
     * @param numRows int  The number of rows added.
     */
    public JKModelRowsAddedEvent(JKModel aModel, int firstRow, int numRows)
    {
	super(aModel);
	this.firstRow   = firstRow;
	this.numRows = numRows;
    }    
    
    /**
     * Returns the position of the first row added.
     *
     * @return int  The position of the first row added in the model.
     */
    public int getFirst()
    {
	return firstRow;
    }
    
    /**
     * Returns the number of rows added.
     *
     * @return int  The number of rows added.
     */
    public int getSize()
    {
	return numRows;
    }
    
    /**
     * Returns the rows added.
     *
     * @return OSIEnumeration  An enumeration of the rows added.
     */
    public OSIEnumeration getAdded()
    {
	// Read from the model at the time of the first call, not when the event was built. For
	// example, first 10 and size 3 reads rows 10, 11 and 12.
	if(rowsAdded == null)
	    rowsAdded = getModel().getRowArray(firstRow, numRows);
	return OSIEnumeration.newFor(rowsAdded);
    }
    
    /**
     * Returns the row adapters added.
     *
     * @return OSIEnumeration  An enumeration of the row adapters added.
     */
    public OSIEnumeration getAdaptersAdded()
    {
	if(rowAdaptersAdded == null)
	    rowAdaptersAdded = getModel().getRowAdapterArray(firstRow, numRows);
	return OSIEnumeration.newFor(rowAdaptersAdded);
    }

    /**
     * Returns the cached rows added.
     *
     * @return OSIEnumeration  An enumeration of the cached rows added.
     */
    public OSIEnumeration getCachedAdded()
    {
	if(cachedRowsAdded == null)
	    cachedRowsAdded = getModel().getCachedRowArray(firstRow, numRows);
	return OSIEnumeration.newFor(cachedRowsAdded);
    }
    
    /**
     * Returns the cached row adapters added.
     *
     * @return OSIEnumeration  An enumeration of the cached row adapters added.
     */
    public OSIEnumeration getCachedAdaptersAdded()
    {
	if(cachedRowAdaptersAdded == null)
	    cachedRowAdaptersAdded = getModel().getCachedRowAdapterArray(firstRow, numRows);
	return OSIEnumeration.newFor(cachedRowAdaptersAdded);
    }
    
    /**
     * Returns the model area for the row changes.
     *
     * @return JKTableArea  The rows changed.
     */
    public JKTableArea getArea()
    {
	// A new area is built on each call from the first row and the count. A count of zero gives an
	// empty span.
	return JKTableArea.newForRows(firstRow, numRows);
    }
};

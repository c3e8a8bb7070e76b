package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKTableArea;

/**
 * An instance of this class represents columns reordered in a rowType during a <code>modelColumnsReordered</code> event.
 */
public class JKModelColsReorderEvent extends JKModelColsEvent
{
    // first column of change
    int  firstColumn;
    
    // descriptor for the reordering
    OSIIntVector map;
    
    /**
     * Constructs a column event object from a rowType, the location of the columns changed, and a vector describing the reordering.
     * @param aModel JKModel  The model whose columns changed.
     * @param rowType String  The rowType for which the columns changed.
     * @param firstColumn int  The location of the first column moved.
     * @param map OSIIntVector  The vector describing the reordering.
     */
    public JKModelColsReorderEvent(JKModel aModel, String rowType, int firstColumn, OSIIntVector map)
    {
	super(aModel, rowType);
	this.firstColumn   = firstColumn;
	// Callers must pass a non-null map, because getSize and getArea both take the span from its
	// size.
	this.map = map;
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
	return map.size();
    }
    
    /**
     * Returns the map describing how the columns changed. The map is a vector
     * of number positions.  After a reorder, the column at position n will
     * hold the original column at position map[n].
     *
     * @return OSIIntVector  The map describing how the columns changed.
     */
    public OSIIntVector getReorderMap()
    {
	// The stored vector itself is returned, so any change a listener makes to it is seen by later
	// listeners of the same event. For example, with a first column of 0, a map of 2, 0, 1 puts
	// the old column 2 at position 0.
	return map;
    }
    
    /**
     * Returns the model area for the column changes.
     *
     * @return JKTableArea  The columns changed.
     */
    public JKTableArea getArea()
    {
	return JKTableArea.newForColumns(firstColumn, map.size());
    }
};

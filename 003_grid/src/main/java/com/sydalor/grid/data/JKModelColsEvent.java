package com.sydalor.grid.data;

/**
 * Base class of the events that describe column changes in a row type.
 */
public class JKModelColsEvent extends JKModelEvent
{
    // the row type for which this change applies
    String rowType;
    
    /**
     * Constructs a column event object from a model and row type name.
     *
     * @param aModel JKModel  The model whose columns changed.
     * @param rowType String  The name of the row type for which the columns changed.
     */
    public JKModelColsEvent(JKModel aModel, String rowType)
    {
	super(aModel);
	// The row type is stored without a null check, so getRowType returns whatever the caller
	// passed, including null.
	this.rowType = rowType;
    }    
    
    /**
     * Returns the row type for which this change applies.
     *
     * @return String  The name of the row type.
     */
    public String getRowType()
    {
	return rowType;
    }
};

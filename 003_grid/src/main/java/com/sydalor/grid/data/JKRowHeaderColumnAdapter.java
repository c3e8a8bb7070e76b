package com.sydalor.grid.data;

/** A column adapter for rows adapters.  The header column is a
    special column that displays a header for a row.  For example
    in a tabular grid window the row header columns is the leftmost
    column with a short text description of a row, like "row 1".

   Column adapters implement setField() and getField() methods which defer
   to the row to set/get a field in the column adapters context

   The rows of this context should all be row adapters and its methods
   get/setRowHeader get and set the row headers of the adapters
    */
public class JKRowHeaderColumnAdapter extends JKColumnAdapter
{

public JKRowHeaderColumnAdapter ( String title, Object name )
{
	super ( title, name );
}

public JKRowHeaderColumnAdapter ( JKTableModel tab, String title, Object name )
{
	super ( tab, title, name );	
}
public Object getCell ( int row, int column )
{
	// Row 0 is the header row and is left to the superclass; other rows are read through their row
	// adapter.
	if ( row == 0 )
		return super.getCell ( row, column );
	Object rowAdapter0 = model.getRowAdapter ( row );
	if ( rowAdapter0 instanceof JKRowAdapter )
	{
		JKRowAdapter ra = ( JKRowAdapter ) rowAdapter0;
		Object f = ra.getField ( row, column, this );
		if ( f != null )
			return f;
		else
		{
			// With no field value, fall back to the adapter's row header, then to the row number,
			// so row 3 shows "3".
			Object h = ra.getRowHeader ();
			if ( h != null )
				return h;
			else
				return new Integer ( row ).toString ();
		}
	}
	else 
		return new Integer ( row ).toString ();
}
public void setCell ( int row, int column, Object name )
{
	if ( row == 0 )
		super.setCell ( row, column, name );
	else
	{
		Object rowAdapter0 = model.getRowAdapter ( row );
		if ( rowAdapter0 instanceof JKRowAdapter )
		{
			JKRowAdapter ra = ( JKRowAdapter ) rowAdapter0;
			ra.setField ( row, column, this, name );
			// The value is stored both as a field and as the row header. Rows without a
			// JKRowAdapter ignore the write.
			ra.setRowHeader ( name );
		}
	}
	
}

/** usually overwritten in subclasses to allow for  storage
  * of arbitrary objects in cells of the table.
  */
public Object getField ( int row, int column, Object cellContext )
{
// Returning null makes getCell fall back to the row header.
return null;
}

}

package com.sydalor.grid.data;

import com.sydalor.grid.draw.JKColumnSpec;

import java.util.Vector;

/** A row adapter for JKTableElement rows.  On initialization it asks the
 *  row's JKTableElement for its column specs and adds those that are
 *  column adapters to the table model.
	*/
public class JKTableElementJKRA extends JKRowAdapter
{

public void initialize ( JKTableModel model, int rowNumber, Object rowAdapterContext )
{
	super.initialize ( model, rowNumber, rowAdapterContext );
	// The context must be a JKTableElement, or the cast throws. A null spec array adds no columns.
	JKColumnSpec [] cs = ((JKTableElement)rowAdapterContext).jkColumnSpecs ( model.tableAccessor );
	if ( cs != null )
	{
		Vector cols = new Vector ( cs.length );
		for ( int i = 0; i < cs.length; i++ )
		{
			JKColumnSpec spec = cs [ i ];
			// Specs that are not column adapters are skipped.
			if ( spec instanceof JKColumnAdapter )
				cols.addElement ( spec );
		}
		model.addColumnsOnce ( cols );
	}
	
}

}

/*
 * Supplies the taxes column of the listing table. getField reads the listing's tax amount and
 * returns it boxed as an Integer, and applyTo sets the horizontal justification for this column
 * only.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.view.JKTableView;

class TaxesColumnDef extends JKColumnAdapter implements JKDrawingAdapter{
// ------------------------------------------------------
public TaxesColumnDef(String newTitle) {

	super(null, "taxes", newTitle);
}
// ------------------------------------------------------
/*
	Return the taxes of the listing object.
*/
public Object getField(int whichDataRow, int whichDataColumn, Object dataRow) {

	// The cast expects every data row to be a RealEstateListing. A new Integer is created on each
	// call.
	return(new Integer(((RealEstateListing)dataRow).getTaxes()));
}
// ------------------------------------------------------
/**
	Set the horizontal justification of this column.
*/
public void applyTo(JKTableView view) {

		// newForColumn limits the justification to this adapter's own column number. The value 3
		// is passed as it is.
		view.setHorizontalJustification(JKTableArea.newForColumn(getColumnNumber())
							, 3);
}
// ------------------------------------------------------
}

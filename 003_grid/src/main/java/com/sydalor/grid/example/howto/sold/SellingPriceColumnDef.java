/*
 * Editable column for a listing's selling price. getField and setField handle RealEstateListing
 * rows directly and hand any other row to JKColumnAdapter. setField passes the edited value to
 * setSellingPrice(Object), which parses text and drops bad input. applyTo gives the column a
 * text-field editing context built from the cell area's context, with a white background and
 * justification 3.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.edit.JKTextFieldEditingContext;
import com.sydalor.grid.view.JKDisplayPolicy;
import com.sydalor.grid.view.JKTableView;

import java.awt.Color;

class SellingPriceColumnDef extends JKColumnAdapter implements JKDrawingAdapter {

public SellingPriceColumnDef(String title) {
	super (null, "selling price", title);
}



// JKColumn

public Object getField (int row, int col, Object rowData) {
	if (rowData instanceof RealEstateListing)
		return new Integer (((RealEstateListing) rowData).getSellingPrice());
	else
		return super.getField (row, col, rowData);
}
		
	
public void setField (int row, int col, Object rowData, Object value) {
	if (rowData instanceof RealEstateListing)
		((RealEstateListing) rowData).setSellingPrice (value);
	else
		super.setField (row, col, rowData, value);
}


// JKDrawingAdapter

public void applyTo (JKTableView owner) {
	JKDisplayPolicy displayPolicy = owner.getDisplayPolicy();
	// A fresh context is made for this column only, so the white background does not touch other
	// columns' cells.
	JKDrawingContext dc = new JKTextFieldEditingContext (displayPolicy.cellAreaDC);
	dc.setBackColor (Color.white);
	dc.setHorizontalJustification (3);
	displayPolicy.setColumnDrawingContext (getColumnNumber(), dc);
}


}

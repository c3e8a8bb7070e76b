package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.edit.JKCheckboxEditingContext;
import com.sydalor.grid.view.JKDimensionPolicy;
import com.sydalor.grid.view.JKDisplayPolicy;
import com.sydalor.grid.view.JKTableView;

import java.awt.Color;

/**
 * This column shows each listing's sold flag as an editable white checkbox of fixed width.
 */
class SoldColumnDef extends JKColumnAdapter implements JKDrawingAdapter {
// ------------------------------------------------------
public SoldColumnDef(String newTitle) {

	super(null, "sold", newTitle);
}
// ------------------------------------------------------
/*
	Return the sold flag of the listing object.
*/
public Object getField(int whichDataRow, int whichDataColumn, Object dataRow) {

	// The flag is wrapped as a Boolean so the checkbox context gets an object, with a new one on
	// each call.
	return(new Boolean(((RealEstateListing)dataRow).isSold()));
}
// ------------------------------------------------------ 
/*
	Accept data and pass it into the datafield
	of its matching data row object.
*/
public void setField(int whichDataRow, int whichDataColumn, Object dataRow, Object dataField) {

	((RealEstateListing)dataRow).setSold(dataField);
}
// ------------------------------------------------------
/**
	Show the column as white checkboxes with a fixed width
	when this column def is added to the table.
*/
public void applyTo(JKTableView table) {
JKDisplayPolicy		disp;
JKDrawingContext	drawingDC;
JKDimensionPolicy dim;
	
	disp = table.getDisplayPolicy();

	// Built on disp.cellAreaDC, so Sold.initDisplay must already have replaced that context.
	drawingDC = new JKCheckboxEditingContext(disp.cellAreaDC);
	
	drawingDC.setBackColor(Color.white);

	disp.setColumnDrawingContext(getColumnNumber(),drawingDC);

	dim = table.getDimensions();
	// The width is fixed at 50 and neither auto sizing nor the user can change it. ResizeColTool
	// drags and autoSize leave this column alone.
	dim.setWidth(getColumnNumber(), 50);
	dim.setColumnAutoSizable(getColumnNumber(), false);
	dim.setColumnUserSizable(getColumnNumber(), false);
}
// ------------------------------------------------------
}

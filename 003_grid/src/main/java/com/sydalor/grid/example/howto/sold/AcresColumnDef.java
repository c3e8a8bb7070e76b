/*
 * Column definition for a listing's acres. getField boxes the int read from a RealEstateListing
 * row, and applyTo sets justification 3 for this whole column in the owning view.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.view.JKTableView;

class AcresColumnDef extends JKColumnAdapter implements JKDrawingAdapter {

public AcresColumnDef(String title) {
	super (null, "acres", title);
}



//JKColumn

public Object getField (int row, int col, Object rowData) {
	// The cast is unchecked, so any row object that is not a RealEstateListing throws
	// ClassCastException.
	return new Integer (((RealEstateListing) rowData).getAcres());
}


//JKDrawingAdapter

public void applyTo (JKTableView owner) {
	owner.setHorizontalJustification (JKTableArea.newForColumn (getColumnNumber()), 3);
}


}

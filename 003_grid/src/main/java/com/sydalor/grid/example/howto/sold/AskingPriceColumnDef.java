/*
 * Column definition for a listing's asking price. getField boxes the int read from a
 * RealEstateListing row, and applyTo sets justification 3 for this whole column in the owning
 * view.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.view.JKTableView;

class AskingPriceColumnDef extends JKColumnAdapter implements JKDrawingAdapter {

public AskingPriceColumnDef(String title) {
	super (null, "asking price", title);
}



//JKColumn

public Object getField (int row, int col, Object rowData) {
	// The cast is unchecked; rows must be RealEstateListing objects or a ClassCastException
	// follows.
	return new Integer (((RealEstateListing) rowData).getAskingPrice());
}


//JKDrawingAdapter

public void applyTo (JKTableView owner) {
	owner.setHorizontalJustification (JKTableArea.newForColumn (getColumnNumber()), 3);
}


}

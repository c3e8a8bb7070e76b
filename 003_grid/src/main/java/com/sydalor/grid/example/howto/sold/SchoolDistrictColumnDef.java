/*
 * Column definition that returns a listing's school district string. applyTo leaves the view's
 * drawing unchanged.
 */
package com.sydalor.grid.example.howto.sold;

import com.sydalor.grid.data.JKColumnAdapter;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.view.JKTableView;

class SchoolDistrictColumnDef extends JKColumnAdapter implements JKDrawingAdapter {

public SchoolDistrictColumnDef (String title) {
	super (null, "school district", title);
}



//JKColumn

public Object getField (int row, int col, Object rowData) {
	// The cast is unchecked, so rows must be RealEstateListing objects.
	return ((RealEstateListing) rowData).getSchoolDistrict();
}


//JKDrawingAdapter

public void applyTo (JKTableView owner) {}


}

/*
 * Translate policy whose own map pairs Boolean false and true with the checkbox images, with the
 * gray image as the default.
 */
package com.sydalor.grid.draw;

import com.sydalor.base.util.OSIHashtable;

public class JKCheckboxDrawingPolicy extends JKTranslateDrawingPolicy
{
	public JKCheckboxDrawingPolicy( )
	{
		map = new OSIHashtable( );
		map.put(Boolean.FALSE, JKCheckboxDrawingContext.drawnCheckbox);
		map.put(Boolean.TRUE,  JKCheckboxDrawingContext.drawnCheckboxChecked);
		map.setDefaultValue(JKCheckboxDrawingContext.drawnCheckboxGray);
	}
}

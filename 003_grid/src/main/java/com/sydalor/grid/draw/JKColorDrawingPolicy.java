/*
 * Overrides the event's fore and back colours before delegating to the parent policy. Each colour
 * is picked from an array by the cell's data row, which gives cyclic row striping.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Rectangle;

public class JKColorDrawingPolicy extends JKDrawingPolicy
{
	protected Color[] foreColor;
	protected Color[] backColor;
	
	/**
	 * Wraps each non-null colour in a one-element array, so every row gets that colour.
	 */
	public JKColorDrawingPolicy( JKDrawingPolicy theParent,
								 Color theForeColor,
							     Color theBackColor )
	{
		parent = theParent;
		
		if (theForeColor != null)
		{
			foreColor = new Color[1];
			foreColor[0] = theForeColor;
		}
		
		if (theBackColor != null)
		{
			backColor = new Color[1];
			backColor[0] = theBackColor;
		}
	}	

	/**
	 * The arrays are kept by reference. A null or empty array leaves that colour to the event.
	 */
	public JKColorDrawingPolicy( JKDrawingPolicy theParent,
								 Color[] theForeColors,
							     Color[] theBackColors )
	{
		parent = theParent;
		
		if (theForeColors != null && theForeColors.length > 0)
		{
			foreColor = theForeColors;
		}

		if (theBackColors != null && theBackColors.length > 0)
		{
			backColor = theBackColors;
		}
		
	}
	
    /**
     * The index is dataY modulo the array length. With back colours {white, lightGray}, rows 0, 1
     * and 2 get white, lightGray and white.
     */
    public void drawCell(JKDrawViewEvent evt, Rectangle inArea)
    {
		if (foreColor != null)
		{
			evt.setForeColor(foreColor[evt.dataY % foreColor.length]);
		}
		if (backColor != null)
		{
			evt.setBackColor(backColor[evt.dataY % backColor.length]);
		}
		super.drawCell(evt, inArea);
    }
	
}

/*
 * Draws the empty frame, then a black check mark over it.
 */
package com.sydalor.grid.draw;

import java.awt.Color;
import java.awt.Graphics;
	
//===============================================================
//	JKDrawnCheckboxChecked
//===============================================================

class JKDrawnCheckboxChecked extends JKDrawnCheckbox
{
	public JKDrawnCheckboxChecked()
	{
		super();
	}	//	JKDrawnCheckboxChecked();

	protected void drawCheckbox(Graphics g, int w, int h)
	{
		super.drawCheckbox(g,w,h);
		g.setColor(Color.black);
		// Three lines offset by one pixel per stroke make each stroke three pixels thick, short
		// from x 3 to 5, long from 5 to 9.
		g.drawLine(3,7,5,9);
		g.drawLine(3,6,5,8);
		g.drawLine(3,5,5,7);
		g.drawLine(5,9,9,5);
		g.drawLine(5,8,9,4);
		g.drawLine(5,7,9,3);
	}	//	drawCheckbox();
	
}	//	JKDrawnCheckboxChecked

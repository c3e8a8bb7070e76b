/*
 * Draws the gray checkbox: the empty frame, then a gray square inside it.
 */
package com.sydalor.grid.draw;

import java.awt.Color;
import java.awt.Graphics;
	
//===============================================================
//	JKDrawnCheckboxGray
//===============================================================

class JKDrawnCheckboxGray extends JKDrawnCheckbox
{
	public JKDrawnCheckboxGray()
	{
		super();
	}	//	JKDrawnCheckboxGray();

	protected void drawCheckbox(Graphics g, int w, int h)
	{
		super.drawCheckbox(g,w,h);
		g.setColor(Color.gray);
		// Covers pixels 2 through 9 on each axis, within the frame's inner edges.
		g.fillRect(2,2,8,8);
	}	//	drawCheckbox();
	
}	//	JKDrawnCheckboxGray

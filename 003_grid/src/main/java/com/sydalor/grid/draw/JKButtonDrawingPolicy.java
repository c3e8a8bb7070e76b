/*
 * Draws a cell as a bevelled button and then delegates the content to the parent policy in a
 * smaller rectangle. The selected flag chooses between a raised look and a pressed look.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class JKButtonDrawingPolicy extends JKDrawingPolicy
{
	protected boolean	selected;
	
	public JKButtonDrawingPolicy(boolean sel)
	{
		selected = sel;
	}
	
	public JKButtonDrawingPolicy( JKDrawingPolicy theParent, boolean sel)
	{
		parent   = theParent;
		selected = sel;
	}
	
    /**
     * Adds 3 pixels in each direction to leave room for the bevel frame.
     */
    public Dimension preferredSize(JKDrawViewEvent evt)
    {
    	Dimension superSize = super.preferredSize(evt);
		
		return new Dimension(superSize.width + 3,
							 superSize.height + 3);
	}	
	
    /**
     * A selected button gets dark top and left edges, and its content shifts one extra pixel right
     * and down. With an area of (0,0,50,20), unselected content goes to (1,1,47,17) and selected
     * content to (2,2,47,17).
     */
    public void drawCell(JKDrawViewEvent evt, Rectangle inArea)
    {
		Color b = evt.getBackColor( );

		evt.getContentInsets( );
		
		Rectangle innerRect;
		
		if (selected)
		{	
			innerRect = inArea;
			drawButton(evt.graphics, innerRect,
						 b, b.darker( ), b.brighter( ));
			innerRect = new Rectangle(innerRect.x + 1, innerRect.y + 1,
									  innerRect.width, innerRect.height);
		}
		else
		{
			drawButton(evt.graphics, inArea,
						 b, b.brighter( ), b.darker( ));
			innerRect = inArea;
		}

		innerRect = new Rectangle(innerRect.x + 1,            innerRect.y + 1,
								  innerRect.width - 3,	      innerRect.height - 3);
		
		super.drawCell(evt, innerRect);
    }
	
	/**
	 * Draws c1 along the top and left edges and c2 along the right and bottom, then fills the body
	 * inside the one-pixel frame.
	 */
	protected void drawButton(Graphics g, Rectangle box, Color bodyColor,
							  Color c1, Color c2)
	{
		int x = box.x;
		int y = box.y;
		int w = box.width;
		int h = box.height;
		int mx = x + w - 1;
		int my = y + h - 1;

		g.setColor(c1);
		g.drawLine(x, y, mx, y);
		g.drawLine(x, y, x, my);

		g.setColor(c2);
		g.drawLine(mx,   y+1,  mx, my);
		g.drawLine(x+1,  my,  mx, my);

		g.setColor(bodyColor);
		g.fillRect(x+1,   y+1,    w-2,  h-2);
	}			
}

/*
 * Draws an empty 13 by 13 checkbox: the first jkDraw creates an offscreen image through the
 * event's owner, paints it with drawCheckbox and lets JKImage draw it. Subclasses override
 * drawCheckbox to add marks.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
	
//===============================================================
//	JKDrawnCheckbox
//===============================================================

class JKDrawnCheckbox extends JKImage
{
	public JKDrawnCheckbox()
	{
		super();
	}	//	JKDrawnCheckbox();

	/**
		The checkbox is always 13 by 13 pixels.
	*/
	public Dimension jkExtent(JKDrawViewEvent anEvent)
	{
		return new Dimension(13,13);
	}	//	jkExtent();

	/**
		Create the checkbox image on first use, then draw it.
	*/
	public void jkDraw(JKDrawViewEvent event, Rectangle viewExtent)
	{
		// Created once, on first draw, because it needs the owner component.
		if (image == null) loadImage(event.owner);
		if (image != null) super.jkDraw(event,viewExtent);
	}	//	jkDraw();

	public boolean loadImage(Component sender)
	{
		image = sender.createImage(13,13);
		Graphics g = image.getGraphics();
		drawCheckbox(g,13,13);
        g.dispose();
		return true;
	}	//	loadImage();

	protected void drawCheckbox(Graphics g, int w, int h)
	{
		// Dark top and left edges, light bottom and right, give a sunken frame; for w = 13 the
		// edges sit at pixels 0, 1, 11 and 12.
		g.setColor(Color.gray);
		g.drawLine(0,0,0,h - 1);
		g.drawLine(0,0,w - 1,0);
		g.setColor(Color.black);
		g.drawLine(1,1,1,h - 2);
		g.drawLine(1,1,w - 2,1);
		g.setColor(Color.lightGray);
		g.drawLine(w - 2,1,w - 2,h - 2);
		g.drawLine(1,h - 2,w - 2,h - 2);
		g.setColor(Color.white);
		g.drawLine(w - 1,0,w - 1,h - 1);
		g.drawLine(0,h - 1,w - 1,h - 1);
	}	//	drawCheckbox();
	
}	//	JKDrawnCheckbox

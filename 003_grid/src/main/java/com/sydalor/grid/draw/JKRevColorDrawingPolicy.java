/*
 * A drawing policy that swaps the event's foreground and background colours before the normal cell
 * drawing, giving reverse video.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Rectangle;

public class JKRevColorDrawingPolicy extends JKDrawingPolicy
{

public JKRevColorDrawingPolicy() {
	super();
}
public JKRevColorDrawingPolicy(JKDrawingPolicy copy) {
	super(copy);
}
public void drawCell(JKDrawViewEvent e, Rectangle clipBox) {
	Color origForeColor = e.getForeColor();

	e.setForeColor(e.getBackColor());
	e.setBackColor(origForeColor);

	super.drawCell(e, clipBox);
}
}

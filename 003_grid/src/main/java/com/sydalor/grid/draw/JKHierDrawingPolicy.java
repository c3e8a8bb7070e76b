/*
 * A drawing policy that wraps the cell data in a JKHierDrawnObject when the row's adapter is
 * hierarchical, so sizing and drawing include tree indentation. Rows of any other kind pass
 * through unchanged.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Rectangle;

public class JKHierDrawingPolicy extends JKDrawingPolicy
{

public JKHierDrawingPolicy() {
	super();
}


public JKHierDrawingPolicy(JKDrawingPolicy copy) {
	super(copy);
}

public Dimension preferredSize(JKDrawViewEvent e) {
	e.cellData = JKHierDrawnObject.newFor(e.owner.getModel().getRowAdapter(e.dataY), e.cellData);
	return super.preferredSize(e);
}
public void drawCell(JKDrawViewEvent e, Rectangle clipBox) {
	e.cellData = JKHierDrawnObject.newFor(e.owner.getModel().getRowAdapter(e.dataY), e.cellData);
	super.drawCell(e, clipBox);
}
}

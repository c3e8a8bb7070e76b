/*
 * Decorates another drawn object with tree indentation for a hierarchical row. The constructor
 * reads the adapter's indent level and turns it into pixels. Extent, edit frame and drawing all
 * shift the wrapped object right by that amount through cellBoxFor. jkDraw first paints the tree
 * graphics into the indent strip: dotted connectors for the row and its ancestors, plus a minus or
 * plus box when the row may have children. It then draws the wrapped object in the box that
 * remains.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.data.JKHierarchicalAdapter;
import com.sydalor.grid.edit.JKEditAction;
import com.sydalor.grid.edit.JKEditedObject;
import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;

public class JKHierDrawnObject implements
			 JKDrawnObject, JKEditedObject, Serializable {
	protected JKHierarchicalAdapter hAdapter;
	protected int hIndent;
	protected int pIndent;
	protected JKDrawnObject hObject;

	/**
	 * pIndent is fixed from this value at construction, but drawHierarchy reads it again on every
	 * draw.
	 */
	public static int hIndentPerLevel = 15;

	public static JKDrawnObject newFor(Object adapter, JKDrawnObject object) {
		if (adapter instanceof JKHierarchicalAdapter) {
			return new JKHierDrawnObject((JKHierarchicalAdapter)adapter, object);
		}
		return object;
	}
public JKHierDrawnObject(JKHierarchicalAdapter hAdapter, JKDrawnObject hObject) {
	super();


	this.hAdapter = hAdapter;

	this.hIndent = this.hAdapter.getHierarchicalIndent();
	// For example, an indent level of 2 gives 2 * 15 = 30 pixels.
	this.pIndent = this.hIndent * JKHierDrawnObject.hIndentPerLevel;

	this.hObject  = hObject;

}

public void jkPreDraw(JKDrawViewEvent e) {
	this.hObject.jkPreDraw(e);
}

public void
 jkDraw(JKDrawViewEvent e, Rectangle clipBox) {
	Insets insets = e.borderInsets();
	Rectangle cellBox = this.cellBoxFor(clipBox);

	// The strip is exactly pIndent wide. The vertical span comes from the full cell box minus the
	// border insets, not from clipBox, so connectors line up across rows even when the cell is
	// only partly clipped.
	this.drawHierarchy(
		e.graphics,
		clipBox.x,
		e.cellBox.y + insets.top,
		cellBox.x - clipBox.x,
		e.cellBox.height - insets.top - insets.bottom,
		e.getBackColor());
	this.hObject.jkDraw(e, cellBox);
}

public Dimension
 jkExtent(JKDrawViewEvent e) {
	Dimension extent = this.hObject.jkExtent(e);

	// For example, a wrapped extent of 80x16 at level 2 becomes 110x16.
	return new Dimension(extent.width + this.pIndent, extent.height);
}

public Object
 jkEdit(JKEditAction e, Object initValue) {
	if (this.hObject instanceof JKEditedObject) {
		return ((JKEditedObject)this.hObject).jkEdit(e, initValue);
	}
	// If the wrapped object cannot edit, the action's default editor is used instead.
	return e.jkEdit(initValue);
}

public Rectangle
 jkEditFrame(JKEditAction e, Rectangle cellBox) {
	// The editor frame starts after the indent, so it does not cover the tree graphics.
	cellBox = this.cellBoxFor(cellBox);
	if (this.hObject instanceof JKEditedObject) {
		cellBox = ((JKEditedObject)this.hObject).jkEditFrame(e, cellBox);
	}
	return cellBox;
}

public final Rectangle
 cellBoxFor(Rectangle cellBox) {
	return new Rectangle(
		cellBox.x + this.pIndent,
		cellBox.y,
		cellBox.width - this.pIndent,
		cellBox.height);
}

final void
 drawHierarchy(
	Graphics g,
	int x,
	int y,
	int width,
	int height,
	Color backColor) {
	if (this.hIndent < 1) {
		return;
	}
	// The row's own node sits in the last level column. For example, at level 3 with x = 0, levelX
	// is 30, and columns 0 and 15 are left for the ancestors' lines.
	int levelX = x + (this.hIndent - 1)*JKHierDrawnObject.hIndentPerLevel;

	JKHierarchicalAdapter hAdapter = this.hAdapter.getParentAdapter();

	// The parent adapter is passed in because, when there is no parent, the node draws a different
	// vertical line.
	this.drawHierarchyNode(
		g,
		hAdapter,
		levelX,
		y,
		JKHierDrawnObject.hIndentPerLevel,
		height,
		backColor);

	// walk up the ancestors, drawing their connecting lines leftwards
	while (levelX > x && hAdapter != null) {
		// With level 3 the loop draws the parent's line at 15 and the grandparent's at 0, then
		// stops at x or when no ancestor is left.
		levelX -= JKHierDrawnObject.hIndentPerLevel;
		this.drawHierarchyLine(
			g,
			hAdapter,
			levelX,
			y,
			JKHierDrawnObject.hIndentPerLevel,
			height,
			backColor);
		hAdapter = hAdapter.getParentAdapter();
	}
}

final void
 drawHierarchyNode(
	Graphics g,
	JKHierarchicalAdapter hAdapter,
	int x,
	int y,
	int width,
	int height,
	Color backColor)  {

	int xC = x + width/2;
	int yC = y + height/2;

	// A last child draws only an elbow from the top down to the centre; a last child with no
	// parent draws no vertical line. Any other row runs the full height if it has a parent, or
	// from the centre down if it has none.
	if (this.hAdapter.isLastChild()) {
		if (hAdapter != null) {
			drawVertLine(g, xC, y, yC - y, backColor);
		}
	} else {
		if (hAdapter != null) {
			drawVertLine(g, xC, y, height, backColor);
		} else {
			drawVertLine(g, xC, yC, y + height - yC, backColor);
		}
	}
	drawHorzLine(g, xC, yC, x + width - xC, backColor);

	if (this.hAdapter.mayHaveChildren()) {
		if (this.hAdapter.isExpanded()) {
			// The 9x9 box spans xC-4 to xC+4. It is drawn after the lines, so its fill hides the
			// dotted lines where they cross.
			drawExpanded(g, xC - 4, yC - 4, backColor);
		} else {
			drawCollapsed(g, xC - 4, yC - 4, backColor);
		}
	}
}

final void
 drawHierarchyLine(
	Graphics g,
	JKHierarchicalAdapter hAdapter,
	int x,
	int y,
	int width,
	int height,
	Color backColor)  {

	int xC = x + width/2;

	// An ancestor that is the last child has no siblings below it, so its column needs no line.
	if (hAdapter == null || hAdapter.isLastChild()) {
		return;
	}
	drawVertLine(g, xC, y, height, backColor);
}

static final void
 drawCollapsed(
	Graphics g,
	int x,
	int y,
	Color backColor) {
	// Collapsed is the expanded box with an added vertical stroke, which turns the minus into a
	// plus.
	drawExpanded(g, x, y, backColor);
	g.drawLine(x + 4, y + 2, x + 4, y + 6);
}

static final void
 drawExpanded(
	Graphics g,
	int x,
	int y,
	Color backColor) {
	// The frame colour contrasts with the background, and the interior is then filled with
	// backColor before the minus stroke is drawn.
	if (Color.white.equals(backColor)) {
		g.setColor(Color.darkGray);
	} else if (Color.black.equals(backColor)) {
		g.setColor(Color.white);
	} else {
		g.setColor(Color.black);
	}
	g.drawRect(x, y, 8, 8);
	g.setColor(backColor);
	g.fillRect(x + 1, y + 1, 7, 7);

	if (Color.black.equals(backColor)) {
		g.setColor(Color.white);
	} else {
		g.setColor(Color.black);
	}
	g.drawLine(x + 2, y + 4, x + 6, y + 4);
}

final static void
 drawHorzLine(
	Graphics g,
	int x,
	int y,
	int length,
	Color backColor)  {
	if (Color.white.equals(backColor)) {
		g.setColor(Color.gray);
	} else if (Color.black.equals(backColor)) {
		g.setColor(Color.white);
	} else {
		g.setColor(Color.black);
	}
	// dotted line: every second pixel
	for (int i = 0; i < length; i += 2) {
		g.drawLine(x + i, y, x + i, y);
	}
}

final static void
 drawVertLine(
	Graphics g,
	int x,
	int y,
	int length,
	Color backColor)  {
	if (Color.white.equals(backColor)) {
		g.setColor(Color.gray);
	} else if (Color.black.equals(backColor)) {
		g.setColor(Color.white);
	} else {
		g.setColor(Color.black);
	}
	// dotted line: every second pixel
	for (int i = 0; i < length; i += 2) {
		g.drawLine(x, y + i, x, y + i);
	}
}

}

/*
 * A drawing policy that looks the model value at the cell up in a map before sizing or drawing. It
 * then turns the mapped result into a drawn object through the owner's associations, so cells show
 * translated values.
 */
package com.sydalor.grid.draw;

import com.sydalor.base.util.OSIHashtable;
import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Rectangle;

public class JKTranslateDrawingPolicy extends JKDrawingPolicy
{
	protected OSIHashtable map;
public JKTranslateDrawingPolicy() {
	super();
}
public JKTranslateDrawingPolicy(OSIHashtable map) {
	super();
	this.setMap(map);
}
public JKTranslateDrawingPolicy(JKDrawingPolicy copy, OSIHashtable map) {
	super(copy);
	this.setMap(map);
}
public OSIHashtable getMap() {
	return this.map;
}
public void setMap(OSIHashtable map) {
	// A null map is replaced by an empty one, so mapCellData never dereferences null.
	this.map = map != null ? map : new OSIHashtable();
}
public Dimension preferredSize(JKDrawViewEvent e) {
	this.mapCellData(e);
	return super.preferredSize(e);
}

public void drawCell(JKDrawViewEvent e, Rectangle clipBox) {
	this.mapCellData(e);
	super.drawCell(e, clipBox);
}

protected void mapCellData(JKDrawViewEvent e) {
	// Only the mapped result reaches newFor, so a null lookup result is drawn as
	// JKDrawnString.undefined.
	e.cellData = JKDrawnString.newFor(
		e.owner,
		this.map.get(e.owner.getModel().get(e.dataY, e.dataX)));
}
}

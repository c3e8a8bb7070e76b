package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;

import java.awt.PopupMenu;

/**
 * Asks the listeners of a graphic object for a popup menu. The first menu set is kept.
 */
public class GFGOMenuEvent extends GFGOEvent {
	protected GFDrawingMouseEvent mouseEvent;
	protected PopupMenu menu;

public GFGOMenuEvent(GFGO go, GFDrawingMouseEvent mouseEvent) {
	super(go);
	this.mouseEvent = mouseEvent;
}

public GFDrawingMouseEvent getMouseEvent() {
	return mouseEvent;
}

public PopupMenu getMenu() {
	return menu;
}

public void setMenuOnce(PopupMenu menu) {
	if (this.menu == null)
		this.menu = menu;
}
}

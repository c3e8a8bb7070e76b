package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.GFPopupMenuTool;

import java.awt.PopupMenu;

/**
 * Asks the listeners of a popup menu tool for a menu. The first menu set is kept; while none is
 * set, the menu is the tool's own background menu.
 */
public class GFPopupMenuToolEvent extends GFToolEvent {
	protected GFDrawingMouseEvent mouseEvent;
	protected PopupMenu menu;

public GFPopupMenuToolEvent(GFPopupMenuTool tool, GFDrawingMouseEvent mouseEvent) {
	super(tool);
	this.mouseEvent = mouseEvent;
}

public GFDrawingMouseEvent getMouseEvent() {
	return mouseEvent;
}

public PopupMenu getMenu() {
	return menu != null ? menu : ((GFPopupMenuTool) getSource()).getMenu();
}

public void setMenuOnce(PopupMenu menu) {
	if (this.menu == null)
		this.menu = menu;
}
}

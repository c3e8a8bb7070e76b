/*
 * A table tool that shows an AWT popup menu over its owner panel and otherwise passes presses to
 * an optional wrapped subtool. A popup-trigger press shows the menu at once. A press with the meta
 * button down makes this the owner's active tool, so the matching mouseReleased shows the menu and
 * then clears the active tool.
 */
package com.sydalor.grid.example.howto.popupMenu;

import com.sydalor.grid.list.JKMouseEvent;
import com.sydalor.grid.tool.JKTableTool;
import com.sydalor.java.osi.OSIPanel;

import java.awt.PopupMenu;

public class PopupMenuTool extends JKTableTool {

protected PopupMenu popup;

protected JKTableTool subTool;


public PopupMenuTool() {
	this ((PopupMenu) null, (JKTableTool) null);
}


public PopupMenuTool (PopupMenu menu) {
	this (menu, (JKTableTool) null);
}


public PopupMenuTool (PopupMenu popup, JKTableTool subTool) {
	this.popup = popup;
	this.subTool = subTool;
}


public PopupMenu getPopup() {
	return popup;
}


public void setPopup (PopupMenu popup) {
	this.popup = popup;
}


public JKTableTool getSubTool() {
	return subTool;
}


public void setSubTool (JKTableTool subTool) {
	this.subTool = subTool;
}


public void mousePressed (JKMouseEvent event) {
	// With no popup set, the press goes straight to the subtool, if there is one.
	if (getPopup() == null)
		{}	
	else
	if (event.isPopupTrigger()) {
		popupMenu (event);
		return;
	}
	else
	if (event.isMetaDown()) {
		owner.setActiveTool (this);
		return;
	}
	
	if (getSubTool() != null)
		getSubTool().mousePressed (event);
}


public void mouseReleased (JKMouseEvent event) {
	popupMenu (event);
	owner.setActiveTool (null);
}


public void popupMenu (JKMouseEvent event) {
	((OSIPanel) owner).show (getPopup(), event.getPoint(), false);
}


}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.event.GFPopupMenuToolEvent;
import com.sydalor.gf.tool.event.GFPopupMenuToolListener;
import com.sydalor.gf.tool.event.GFToolEventMulticaster;
import com.sydalor.java.osi.OSIPanel;

import java.awt.PopupMenu;

/**
 * A tool that shows popup menus.  On a popup trigger the
 * graphic object under the mouse is selected and its menu
 * is shown; if it has none, the menu supplied by the
 * listeners or the tool's background menu is shown instead.
 */

public class GFPopupMenuTool extends GFTool {
	protected PopupMenu backgroundMenu;		// If GraphicObject does not have a menu.
	protected GFPopupMenuToolListener menuListener;
	//
	// Initialization
	//
	public GFPopupMenuTool() {
		this(null);
	}

	public GFPopupMenuTool(PopupMenu newMenu) {
		setMenu(newMenu);
		setImage("com.sydalor.gf.tool.GFSelectionTool.gif");
	};

	public void setMenu(PopupMenu newMenu) {
		backgroundMenu = newMenu;
	}

	public PopupMenu getMenu() {
		return backgroundMenu;
	}

	// Provide default popup menu if the object does not have one.
	protected void basicProcessMouseDown(GFDrawingMouseEvent anEvent) {
		// The object is selected on the popup press so any menu shown refers to it; the menu opens
		// here only when the press itself is the trigger.
		if (anEvent.isPopupDown()) {
			GFGO go = anEvent.getGraphicObject();
			if (go != null) {
				selectGO(go, anEvent);
			}
			if (anEvent.isPopupTrigger()) {
				processPopupTrigger(anEvent);
			}
			// The press is consumed even when no menu ends up shown.
			anEvent.setHandled(true);
		}
	}

	protected void basicProcessMouseUp(GFDrawingMouseEvent anEvent) {
		// Covers platforms where the popup trigger comes on release rather than press.
		if (anEvent.isPopupTrigger()) {
			processPopupTrigger(anEvent);
			anEvent.setHandled(true);
		}
	}

	protected void processPopupTrigger(GFDrawingMouseEvent anEvent) {
		PopupMenu theMenu = null;
		GFGO currObject = anEvent.getGraphicObject();

		// Lookup order: the object's own menu, then listeners, then the background menu.
		if (currObject != null) {
			theMenu = currObject.triggerNeedsMenuEvent(anEvent);
		}
		if (theMenu == null) {
			theMenu = triggerNeedsMenuEvent(anEvent);
		}
		if (theMenu != null) {
			((OSIPanel) getManager().getCanvas()).show(theMenu, anEvent.getViewLocation(), false);
			anEvent.setHandled(true);
		}
	}

	public void addPopupMenuToolListener(GFPopupMenuToolListener newListener) {
		menuListener = GFToolEventMulticaster.add(menuListener, newListener);
	}

	public void removePopupMenuToolListener(GFPopupMenuToolListener oldListener) {
		menuListener = GFToolEventMulticaster.remove(menuListener, oldListener);
	}

	protected PopupMenu triggerNeedsMenuEvent(GFDrawingMouseEvent anEvent) {
		GFPopupMenuToolListener listener = menuListener;

		// A menu set by a listener comes first; the event falls back to the background menu.
		if (listener != null) {
			GFPopupMenuToolEvent e = new GFPopupMenuToolEvent(this, anEvent);
			listener.toolNeedsMenu(e);
			return e.getMenu();
		} else {
			return getMenu();
		}
	}
}

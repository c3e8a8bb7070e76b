package com.sydalor.gf.base.event;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.geometry.GF2DPoint;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Wraps an AWT mouse event that arrived on a drawing manager's canvas. The view location is the
 * AWT point; the world location is that point mapped through the manager's world/view transform
 * when the event is made. The hit tests ask the manager at the world location each time they are
 * called. A tool or delegate that acts on the event marks it handled.
 */
public class GFDrawingMouseEvent extends GFDrawingEvent {
	protected MouseEvent mouseEvent;
	protected GF2DPoint worldLocation;
	protected boolean handled;

public GFDrawingMouseEvent(GFDrawingManager manager, MouseEvent mouseEvent) {
	super(manager);
	this.mouseEvent = mouseEvent;
	worldLocation = manager.getWorldViewTransform().view2World(mouseEvent.getPoint());
}

/**
 * The AWT id, such as MouseEvent.MOUSE_PRESSED.
 */
public int getID() {
	return mouseEvent.getID();
}

public int getClickCount() {
	return mouseEvent.getClickCount();
}

public boolean isShiftDown() {
	return mouseEvent.isShiftDown();
}

public boolean isPopupTrigger() {
	return mouseEvent.isPopupTrigger();
}

/**
 * True while the popup (right) button is down, also on platforms whose popup trigger comes only
 * with the release.
 */
public boolean isPopupDown() {
	return mouseEvent.isPopupTrigger() || (mouseEvent.getModifiers() & InputEvent.META_MASK) != 0;
}

public Point getViewLocation() {
	return mouseEvent.getPoint();
}

public GF2DPoint getWorldLocation() {
	return worldLocation;
}

/**
 * The uppermost graphic object of the active layer under the mouse, or null.
 */
public GFGO getGraphicObject() {
	return getManager().graphicObjectContaining(worldLocation);
}

/**
 * The handle under the mouse, or null.
 */
public GFHandle getHandle() {
	return getManager().handleContaining(worldLocation);
}

/**
 * The uppermost handle under the mouse that belongs to a graphic object, or null.
 */
public GFHandle getGraphicObjectHandle() {
	return getManager().graphicObjectHandleContaining(worldLocation);
}

public boolean isHandled() {
	return handled;
}

public void setHandled(boolean handled) {
	this.handled = handled;
}
}

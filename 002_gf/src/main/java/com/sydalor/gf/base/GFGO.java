/*
 * Declares the full contract of a graphic object in the drawing framework: its place under a
 * parent or container and a drawing manager, display-box geometry, hit testing, drawing and
 * damage, handles, selection, a meta object, connectors, a popup menu, resource release and
 * listener registration. GFGOLinkedList uses part of it. It sets the parent through basicSetParent
 * when it links an element and resets it to null when it unlinks one. It also reads getParent to
 * detach an element from its old owner.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GFConnector;
import com.sydalor.gf.connect.GFLocator;
import com.sydalor.gf.go.event.GFGODamageListener;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.go.event.GFGOMetaListener;
import com.sydalor.gf.go.event.GFGOSelectionListener;

import java.awt.PopupMenu;
import java.util.Vector;

public interface GFGO {

	GFGO copyForCreation();

	/**
	 * getParent gives the narrower GFGOParent, while getContainer gives GFGOContainer, which
	 * extends it with content operations.
	 */
	GFGOParent getParent();
	void basicSetParent(GFGOParent parent);
	void basicSetParentAttribute(GFGOParent parent);
	GFGOContainer getContainer();
	
	void basicSetManager(GFDrawingManager aManager);
	void basicSetAllManagerAttributes(GFDrawingManager aManager);
	GFDrawingManager getManager();

	float displayBottom();
	GF2DPoint displayBottomCenter();
	GF2DRectangle displayBox();
	GF2DPoint displayCenter();
	GF2DDimension displayExtent();
	float displayLeft();
	GF2DPoint displayLeftBottom();
	GF2DPoint displayLeftCenter();
	GF2DPoint displayLeftTop();
	float displayRight();
	GF2DPoint displayRightBottom();
	GF2DPoint displayRightCenter();
	GF2DPoint displayRightTop();
	float displayTop();
	GF2DPoint displayTopCenter();

	/**
	 * Hit tests come as single-object and GFGOArray forms; GFGOLinkedList calls
	 * graphicObjectContaining, graphicObjectsContaining, graphicObjectsIntersecting,
	 * intersectsDisplay and containedBy on each child to answer the same questions for a whole
	 * list.
	 */
	boolean containedBy(GF2DRectangle rectangle);
	boolean containsPoint(GF2DPoint point);
	GFGO graphicObjectContaining(GF2DPoint point);
	GFGOArray graphicObjectsContaining(GF2DPoint point);
	boolean intersects(GF2DRectangle rectangle);
	GFGOArray graphicObjectsIntersecting(GF2DRectangle rectangle);
	boolean intersectsDisplay(GF2DRectangle rectangle);

	void display(GFGraphics aGraphics);
	void displayShape(GFGraphics aGraphics);
	void beginDamage();
	void endDamage();
	void damageRegion(GF2DRectangle aRegion);
	void damagedWithoutEvent();
	GF2DRectangle damaged();
	
	void disableRedraw();
	void enableRedraw();
	void redraw();
	GFDrawingLayer getLayerFor(GFDrawingManager aManager);

	boolean includes(GFGO aGraphicObject);
	boolean remove();
	void translate(GF2DPoint delta);

	GFGOArray defaultHandles();
	GFHandle defaultPositionHandle();
	GFGOArray defaultConnectionHandles();
	GFHandle defaultCreationHandle();
	GFGOArray getHandles();
	GFHandle getPositionHandle();
	GFGOArray getStartConnectionHandles();
	GFGOArray getEndConnectionHandles();

	boolean isSelected();
	void select();
	void unselect();
	void doubleClicked();

	GF2DWorldViewTransform getWorldViewTransform();
	
	Object getMetaObject();
	void setMetaObject(Object meta);

	/**
	 * Connector queries come in all, source and target variants, each optionally filtered by a
	 * point or a GFLocator, and return raw Vectors.
	 */
	Vector basicGetConnectors();
	void basicAddConnector(GFConnector aConnector);
	void basicRemoveConnector(GFConnector aConnector);
	Vector getConnectors();
	Vector getConnectors(GF2DPoint aPoint);
	Vector getConnectors(GFLocator aLocator);
	Vector getSourceConnectors();
	Vector getSourceConnectors(GF2DPoint aPoint);
	Vector getSourceConnectors(GFLocator aLocator);
	Vector getTargetConnectors();
	Vector getTargetConnectors(GF2DPoint aPoint);
	Vector getTargetConnectors(GFLocator aLocator);
	void disconnectConnector(GFConnector aConnector);
	void disconnectAllConnectors();

	void setMenu(PopupMenu aMenu);
	PopupMenu getMenu();
	PopupMenu triggerNeedsMenuEvent(GFDrawingMouseEvent e);

	/**
	 * GFGOLinkedList.releaseElementResources calls releaseAllResources on every element it links.
	 */
	void releaseResources();
	void releaseAllResources();

	void addDamageListener(GFGODamageListener listener);
	void removeDamageListener(GFGODamageListener listener);
	void addHandleListener(GFGOHandleListener listener);
	void removeHandleListener(GFGOHandleListener listener);
	void addMetaListener(GFGOMetaListener listener);
	void removeMetaListener(GFGOMetaListener listener);
	void addSelectionListener(GFGOSelectionListener listener);
	void removeSelectionListener(GFGOSelectionListener listener);

}

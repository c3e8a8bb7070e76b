package com.sydalor.gf.base;

import com.sydalor.base.event.OSIEventMulticaster;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GFConnector;
import com.sydalor.gf.connect.GFLocator;
import com.sydalor.gf.go.event.GFGODamageListener;
import com.sydalor.gf.go.event.GFGOEvent;
import com.sydalor.gf.go.event.GFGOEventMulticaster;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.go.event.GFGOMenuEvent;
import com.sydalor.gf.go.event.GFGOMetaListener;
import com.sydalor.gf.go.event.GFGOSelectionListener;
import com.sydalor.gf.tool.GFConnectionHandle;

import java.awt.Color;
import java.awt.PopupMenu;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
	The base of all graphic objects. It keeps the links to the parent and
	the manager, works out the display box points and the default hit tests
	from displayBox(), passes damage up to the parent, asks its listeners for
	handles and menus, and keeps the connectors glued to it.
	<p>
	Subclasses supply displayBox(), display() and displayShape().
*/

public abstract class GFGraphicObject implements GFGO, Serializable, Cloneable {

	protected static Color defaultLineColor = Color.black;
	/**
	 * Used by objects that have no manager yet, so that view sizes can still be computed.
	 */
	protected static GF2DWorldViewTransform defaultWorldViewTransform = new GF2DWorldViewTransform();

	/**
	 * Both links are restored after reading: the parent by the parent's readObject, the manager by
	 * basicSetAllManagerAttributes.
	 */
	protected transient GFGOParent parent;
	protected transient GFDrawingManager manager;

	protected Object metaObject;
	protected transient PopupMenu menu;
	protected Vector connectors;

	protected transient GFGODamageListener damageListener;
	protected transient GFGOHandleListener handleListener;
	protected transient GFGOMetaListener metaListener;
	protected transient GFGOSelectionListener selectionListener;
	// event constants
	protected static final String damageListenerK = "damageL";
	protected static final String handleListenerK = "handleL";
	protected static final String metaListenerK = "metaL";
	protected static final String selectionListenerK = "selectionL";

public GFGraphicObject() {
	super();
	}

public static Color getDefaultLineColor() {
	return defaultLineColor;
	}

//
//	Copying
//
/**
	Objects that do not make their own copy are copied field for field;
	copyForCreationInto then cuts the copy loose from the drawing.
*/
public GFGO copyForCreation() {
	try {
		return copyForCreationInto((GFGO) clone());
	} catch (CloneNotSupportedException e) {
		return null;
		}
	}
/**
	The copy starts outside any drawing: no parent, manager, connectors,
	listeners, menu or meta object. Subclasses copy their own state after
	calling this.
*/
protected GFGO copyForCreationInto(GFGO newGO) {
	GFGraphicObject copy = (GFGraphicObject) newGO;
	copy.parent = null;
	copy.manager = null;
	copy.metaObject = null;
	copy.menu = null;
	copy.connectors = null;
	copy.damageListener = null;
	copy.handleListener = null;
	copy.metaListener = null;
	copy.selectionListener = null;
	return newGO;
	}

//
//	Parent and manager
//
public GFGOParent getParent() {
	return parent;
	}
/**
	Links the object to its parent and takes the parent's manager, or no
	manager when the parent is null.
*/
public void basicSetParent(GFGOParent newParent) {
	basicSetParentAttribute(newParent);
	basicSetManager((newParent == null) ? null : newParent.getManager());
	}
public void basicSetParentAttribute(GFGOParent newParent) {
	parent = newParent;
	}
/**
	The parent when it is a container; a handle's display GO has a parent
	but no container.
*/
public GFGOContainer getContainer() {
	return (parent instanceof GFGOContainer) ? (GFGOContainer) parent : null;
	}
public void basicSetManager(GFDrawingManager aManager) {
	manager = aManager;
	}
public void basicSetAllManagerAttributes(GFDrawingManager aManager) {
	manager = aManager;
	}
public GFDrawingManager getManager() {
	return manager;
	}
/**
	The manager's transform; an object without a manager, or whose manager
	has none yet, uses a default transform.
*/
public GF2DWorldViewTransform getWorldViewTransform() {
	GF2DWorldViewTransform transform = (manager == null) ? null : manager.getWorldViewTransform();
	return (transform == null) ? defaultWorldViewTransform : transform;
	}
public GFDrawingLayer getLayerFor(GFDrawingManager aManager) {
	return aManager.getActiveLayer();
	}

//
//	Display box
//
public GF2DDimension displayExtent() {
	return displayBox().extent();
	}
public float displayBottom() {
	return displayBox().bottom();
	}
public GF2DPoint displayBottomCenter() {
	return displayBox().bottomCenter();
	}
public GF2DPoint displayCenter() {
	return displayBox().center();
	}
public float displayLeft() {
	return displayBox().left();
	}
public GF2DPoint displayLeftBottom() {
	return displayBox().leftBottom();
	}
public GF2DPoint displayLeftCenter() {
	return displayBox().leftCenter();
	}
public GF2DPoint displayLeftTop() {
	return displayBox().leftTop();
	}
public float displayRight() {
	return displayBox().right();
	}
public GF2DPoint displayRightBottom() {
	return displayBox().rightBottom();
	}
public GF2DPoint displayRightCenter() {
	return displayBox().rightCenter();
	}
public GF2DPoint displayRightTop() {
	return displayBox().rightTop();
	}
public float displayTop() {
	return displayBox().top();
	}
public GF2DPoint displayTopCenter() {
	return displayBox().topCenter();
	}

//
//	Hit testing
//
/**
	By default an object is hit anywhere inside its display box; shapes
	override this with their own test.
*/
public boolean containsPoint(GF2DPoint aPoint) {
	return displayBox().inside(aPoint);
	}
public boolean containedBy(GF2DRectangle aRectangle) {
	return aRectangle.inside(displayBox());
	}
public GFGO graphicObjectContaining(GF2DPoint aPoint) {
	return containsPoint(aPoint) ? this : null;
	}
public GFGOArray graphicObjectsContaining(GF2DPoint aPoint) {
	GFUnsortedGOArray result = new GFUnsortedGOArray(1);
	if (containsPoint(aPoint))
		result.add(this);
	return result;
	}
public boolean intersects(GF2DRectangle aRectangle) {
	return displayBox().intersects(aRectangle);
	}
public GFGOArray graphicObjectsIntersecting(GF2DRectangle aRectangle) {
	GFUnsortedGOArray result = new GFUnsortedGOArray(1);
	if (intersects(aRectangle))
		result.add(this);
	return result;
	}
public boolean intersectsDisplay(GF2DRectangle aRectangle) {
	return displayBox().intersects(aRectangle);
	}
public boolean includes(GFGO aGraphicObject) {
	return aGraphicObject == this;
	}

//
//	Damage and redraw
//
/**
	Damage goes up the parent chain to the manager, which passes it to
	the display system.
*/
public void damageRegion(GF2DRectangle aRegion) {
	GFGOParent aParent = parent;
	if (aParent != null)
		aParent.damageRegion(aRegion);
	}
/**
	Damages the display box and the handles that belong to this object.
*/
public void damagedWithoutEvent() {
	damageRegion(displayBox());
	if (manager != null)
		manager.damageHandlesFor(this);
	}
/**
	Damages the object and tells the damage listeners; returns the damaged
	display box. The damage waits for the next redraw.
*/
public GF2DRectangle damaged() {
	damagedWithoutEvent();
	triggerDamagedEvent();
	return displayBox();
	}
/**
	beginDamage and endDamage bracket a change: the old area is damaged
	before it and the new one after it, and the repair waits for the end.
*/
public void beginDamage() {
	disableRedraw();
	damagedWithoutEvent();
	}
public void endDamage() {
	damaged();
	enableRedraw();
	}
/**
	Calls nest; a redraw repairs the damage once the outermost enableRedraw
	is reached.
*/
public void disableRedraw() {
	if (manager != null)
		manager.disableRedraw();
	}
public void enableRedraw() {
	if (manager != null)
		manager.enableRedraw();
	}
public void redraw() {
	if (manager != null)
		manager.redraw();
	}

//
//	Removing
//
public boolean remove() {
	GFGOContainer container = getContainer();
	return (container != null) && container.remove(this);
	}

//
//	Handles
//
public GFGOArray defaultHandles() {
	return new GFUnsortedGOArray();
	}
public GFHandle defaultPositionHandle() {
	return null;
	}
/**
	A connection can start or end at the middle of each side.
*/
public GFGOArray defaultConnectionHandles() {
	return GFConnectionHandle.allSidesOf(this);
	}
/**
	Without a creation handle the creation tool places the new object at
	the mouse and adds it at once.
*/
public GFHandle defaultCreationHandle() {
	return null;
	}
/**
	The default handles, as changed by the handle listeners.
*/
public GFGOArray getHandles() {
	GFGOHandleListener listener = handleListener;
	GFGOHandleEvent event = new GFGOHandleEvent(this, defaultHandles());
	if (listener != null)
		listener.goNeedsHandles(event);
	return event.getHandles();
	}
/**
	The handle that drags this object with the selection; null when the
	object cannot be moved.
*/
public GFHandle getPositionHandle() {
	GFGOHandleListener listener = handleListener;
	GFGOHandleEvent event = new GFGOHandleEvent(this, defaultPositionHandle());
	if (listener != null)
		listener.goNeedsPositionHandle(event);
	return event.getHandle();
	}
public GFGOArray getStartConnectionHandles() {
	GFGOHandleListener listener = handleListener;
	GFGOHandleEvent event = new GFGOHandleEvent(this, defaultConnectionHandles());
	if (listener != null)
		listener.goNeedsStartConnectionHandles(event);
	return event.getHandles();
	}
public GFGOArray getEndConnectionHandles() {
	GFGOHandleListener listener = handleListener;
	GFGOHandleEvent event = new GFGOHandleEvent(this, defaultConnectionHandles());
	if (listener != null)
		listener.goNeedsEndConnectionHandles(event);
	return event.getHandles();
	}

//
//	Selection
//
public boolean isSelected() {
	return (manager != null) && manager.isSelected(this);
	}
/**
	Selection needs a manager: it keeps the selection and shows the
	handles. The listeners are told while the repair is held, so what
	they change is repaired with the handles.
*/
public void select() {
	if (manager == null || isSelected())
		return;
	disableRedraw();
	manager.basicSelect(this);
	triggerSelectedEvent();
	enableRedraw();
	}
public void unselect() {
	if (!isSelected())
		return;
	disableRedraw();
	manager.basicUnselect(this);
	triggerUnselectedEvent();
	enableRedraw();
	}
/**
	Does nothing by default.
*/
public void doubleClicked() {
	}

//
//	Meta object
//
public Object getMetaObject() {
	return metaObject;
	}
public void setMetaObject(Object meta) {
	metaObject = meta;
	}

//
//	Connectors
//
public Vector basicGetConnectors() {
	if (connectors == null)
		connectors = new Vector();
	return connectors;
	}
public void basicAddConnector(GFConnector aConnector) {
	basicGetConnectors().addElement(aConnector);
	}
public void basicRemoveConnector(GFConnector aConnector) {
	basicGetConnectors().removeElement(aConnector);
	}
/**
	Each query answers a new Vector, so callers may change it.
*/
public Vector getConnectors() {
	return connectorsFor(null, null, null);
	}
public Vector getConnectors(GF2DPoint aPoint) {
	return connectorsFor(null, aPoint, null);
	}
public Vector getConnectors(GFLocator aLocator) {
	return connectorsFor(null, null, aLocator);
	}
public Vector getSourceConnectors() {
	return connectorsFor(Boolean.TRUE, null, null);
	}
public Vector getSourceConnectors(GF2DPoint aPoint) {
	return connectorsFor(Boolean.TRUE, aPoint, null);
	}
public Vector getSourceConnectors(GFLocator aLocator) {
	return connectorsFor(Boolean.TRUE, null, aLocator);
	}
public Vector getTargetConnectors() {
	return connectorsFor(Boolean.FALSE, null, null);
	}
public Vector getTargetConnectors(GF2DPoint aPoint) {
	return connectorsFor(Boolean.FALSE, aPoint, null);
	}
public Vector getTargetConnectors(GFLocator aLocator) {
	return connectorsFor(Boolean.FALSE, null, aLocator);
	}
/**
	Answers the connectors that have this object as source (TRUE), as
	target (FALSE) or either (null), and that are located at the point or
	by an equal locator when those are given.
*/
protected Vector connectorsFor(Boolean asSource, GF2DPoint aPoint, GFLocator aLocator) {
	Vector all = basicGetConnectors();
	Vector result = new Vector();
	for (int i = 0; i < all.size(); i++) {
		GFConnector connector = (GFConnector) all.elementAt(i);
		if ((asSource != null) && ((connector.getSource() == this) != asSource.booleanValue()))
			continue;
		if ((aPoint != null) && !aPoint.equals(connector.getLocator().toPoint()))
			continue;
		if ((aLocator != null) && !aLocator.equals(connector.getLocator()))
			continue;
		result.addElement(connector);
		}
	return result;
	}
public void disconnectConnector(GFConnector aConnector) {
	aConnector.disconnect();
	}
public void disconnectAllConnectors() {
	Vector all = getConnectors();
	for (int i = 0; i < all.size(); i++)
		disconnectConnector((GFConnector) all.elementAt(i));
	}

//
//	Menu
//
public void setMenu(PopupMenu aMenu) {
	menu = aMenu;
	}
public PopupMenu getMenu() {
	return menu;
	}
/**
	The menu set on this object, else the one that a selection listener
	supplies; null when there is neither.
*/
public PopupMenu triggerNeedsMenuEvent(GFDrawingMouseEvent e) {
	if (menu != null)
		return menu;
	GFGOSelectionListener listener = selectionListener;
	if (listener == null)
		return null;
	GFGOMenuEvent event = new GFGOMenuEvent(this, e);
	listener.goNeedsMenu(event);
	return event.getMenu();
	}

//
//	Resource Management
//
/**
	Nothing is held by default.
*/
public void releaseResources() {
	}
public void releaseAllResources() {
	releaseResources();
	}

//
//	Events
//
public void addDamageListener(GFGODamageListener listener) {
	damageListener = GFGOEventMulticaster.add(damageListener, listener);
	}
public void removeDamageListener(GFGODamageListener listener) {
	damageListener = GFGOEventMulticaster.remove(damageListener, listener);
	}
public void addHandleListener(GFGOHandleListener listener) {
	handleListener = GFGOEventMulticaster.add(handleListener, listener);
	}
public void removeHandleListener(GFGOHandleListener listener) {
	handleListener = GFGOEventMulticaster.remove(handleListener, listener);
	}
public void addMetaListener(GFGOMetaListener listener) {
	metaListener = GFGOEventMulticaster.add(metaListener, listener);
	}
public void removeMetaListener(GFGOMetaListener listener) {
	metaListener = GFGOEventMulticaster.remove(metaListener, listener);
	}
public void addSelectionListener(GFGOSelectionListener listener) {
	selectionListener = GFGOEventMulticaster.add(selectionListener, listener);
	}
public void removeSelectionListener(GFGOSelectionListener listener) {
	selectionListener = GFGOEventMulticaster.remove(selectionListener, listener);
	}
protected void triggerDamagedEvent() {
	GFGODamageListener listener = damageListener;
	if (listener != null)
		listener.goDamaged(new GFGOEvent(this));
	}
protected void triggerSelectedEvent() {
	GFGOSelectionListener listener = selectionListener;
	if (listener != null)
		listener.goSelected(new GFGOEvent(this));
	}
protected void triggerUnselectedEvent() {
	GFGOSelectionListener listener = selectionListener;
	if (listener != null)
		listener.goUnselected(new GFGOEvent(this));
	}

//
//	Input and Output
//
/**
	The listener fields are transient: each serializable listener is
	written as a key and listener pair, and the list ends with null.
*/
private void writeObject(ObjectOutputStream s) throws IOException {
	s.defaultWriteObject();
	writeEventListeners(s);
	s.writeObject(null);
	}
private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
	s.defaultReadObject();
	Object key;
	// Keys are interned, so registerEventListener can compare them by reference.
	while ((key = s.readObject()) != null)
		registerEventListener(((String) key).intern(), s.readObject());
	}
protected void writeEventListeners(ObjectOutputStream s) throws IOException {
	OSIEventMulticaster.save(s, damageListenerK, damageListener);
	OSIEventMulticaster.save(s, handleListenerK, handleListener);
	OSIEventMulticaster.save(s, metaListenerK, metaListener);
	OSIEventMulticaster.save(s, selectionListenerK, selectionListener);
	}
/**
	Returns true when the key is one of this class's listeners.
*/
protected boolean registerEventListener(String key, Object listener) throws IOException {
	if (key == damageListenerK)
		addDamageListener((GFGODamageListener) listener);
	else if (key == handleListenerK)
		addHandleListener((GFGOHandleListener) listener);
	else if (key == metaListenerK)
		addMetaListener((GFGOMetaListener) listener);
	else if (key == selectionListenerK)
		addSelectionListener((GFGOSelectionListener) listener);
	else
		return false;
	return true;
	}

}

package com.sydalor.gf.base;

import com.sydalor.base.event.OSIEventMulticaster;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.event.GF2DGOEvent;
import com.sydalor.gf.go.event.GF2DGOLocationListener;
import com.sydalor.gf.go.event.GF2DGOReshapingEvent;
import com.sydalor.gf.go.event.GF2DGORotatingEvent;
import com.sydalor.gf.go.event.GF2DGOTranslatingEvent;
import com.sydalor.gf.go.event.GFGOEventMulticaster;
import com.sydalor.gf.tool.GF2DReshapeHandle;
import com.sydalor.gf.tool.GF2DXlateCreationHandle;
import com.sydalor.gf.tool.GF2DXlateHandle;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
	The base of the objects placed in the 2D world. translate, reshape and
	rotate ask the location listeners first, who may change or veto the
	change, then change the geometry through basicTranslate, basicReshape
	or basicRotate between beginDamage and endDamage, and then tell the
	listeners that it happened.
*/

public abstract class GF2DGraphicObject extends GFGraphicObject implements GF2DGO {

	// Sibling links and z-order index, set by GFGOLinkedList.
	protected GF2DGO nextGO;
	protected GF2DGO prevGO;
	/**
	 * Public so that a 3D object can set it on the faces it builds before they are sorted.
	 */
	public float zOrderIndex;

	protected transient GF2DGOLocationListener locationListener;
	// event constants
	protected static final String locationListenerK = "locationL";

public GF2DGraphicObject() {
	super();
	}

protected GFGO copyForCreationInto(GFGO newGO) {
	super.copyForCreationInto(newGO);
	GF2DGraphicObject copy = (GF2DGraphicObject) newGO;
	copy.nextGO = null;
	copy.prevGO = null;
	copy.zOrderIndex = 0;
	copy.locationListener = null;
	return newGO;
	}

//
//	Sibling links and z-order
//
public void basicSetNextGO(GF2DGO aGO) {
	nextGO = aGO;
	}
public void basicSetPrevGO(GF2DGO aGO) {
	prevGO = aGO;
	}
public void basicSetZOrderIndex(float index) {
	zOrderIndex = index;
	}
public GF2DGO getNextGO() {
	return nextGO;
	}
public GF2DGO getPrevGO() {
	return prevGO;
	}
public float getZOrderIndex() {
	return zOrderIndex;
	}
public boolean isFirst() {
	return prevGO == null;
	}
public boolean isLast() {
	return nextGO == null;
	}
/**
	The container does the move, so its listeners see it; an object in no
	container stays as it is.
*/
public void bringToFront() {
	GFGOContainer container = getContainer();
	if (container != null)
		container.bringToFront(this);
	}
public void sendToBack() {
	GFGOContainer container = getContainer();
	if (container != null)
		container.sendToBack(this);
	}

//
//	Geometry
//
/**
	New objects are centred under the mouse.
*/
public GF2DPoint creationOrigin() {
	return displayCenter();
	}
/**
	New objects keep their size and are dragged into place by their
	creation origin; shapes that are sized by the drag override this.
*/
public GFHandle defaultCreationHandle() {
	return new GF2DXlateCreationHandle(this);
	}
/**
	Moves the geometry without events or damage. Objects that cannot move
	keep this default and answer false.
*/
public boolean basicTranslate(float deltaX, float deltaY) {
	return false;
	}
/**
	Objects without their own reshape are only moved to the new left top
	corner.
*/
public boolean basicReshape(float x, float y, float width, float height) {
	GF2DRectangle box = displayBox();
	return basicTranslate(x - box.x, y - box.y);
	}
/**
	Rotates the geometry by theta radians around the point; objects that
	cannot rotate answer false.
*/
public boolean basicRotate(float theta, GF2DPoint point) {
	return false;
	}

public void translate(GF2DPoint delta) {
	translate(delta.x, delta.y);
	}
public void translate(float deltaX, float deltaY) {
	GF2DGOLocationListener listener = locationListener;
	if (listener != null) {
		GF2DGOTranslatingEvent event = new GF2DGOTranslatingEvent(this, deltaX, deltaY);
		listener.aboutToTranslateGO(event);
		if (event.isVetoed())
			return;
		deltaX = event.getXTranslation();
		deltaY = event.getYTranslation();
		}
	beginDamage();
	boolean moved = basicTranslate(deltaX, deltaY);
	endDamage();
	if (moved)
		triggerTranslatedEvent();
	}
/**
	Moves the object so that its display center lands on the point.
*/
public void translateCenter(GF2DPoint newCenter) {
	GF2DPoint center = displayCenter();
	translate(newCenter.x - center.x, newCenter.y - center.y);
	}
public void reshape(float x, float y, float width, float height) {
	GF2DRectangle box = new GF2DRectangle(x, y, width, height);
	GF2DGOLocationListener listener = locationListener;
	if (listener != null) {
		GF2DGOReshapingEvent event = new GF2DGOReshapingEvent(this, box);
		listener.aboutToReshapeGO(event);
		if (event.isVetoed())
			return;
		box = event.getBoundingBox();
		}
	beginDamage();
	boolean reshaped = basicReshape(box.x, box.y, box.width, box.height);
	endDamage();
	if (reshaped)
		triggerReshapedEvent();
	}
public void rotate(float theta, GF2DPoint point) {
	GF2DGOLocationListener listener = locationListener;
	if (listener != null)
		listener.aboutToRotateGO(new GF2DGORotatingEvent(this));
	beginDamage();
	boolean rotated = basicRotate(theta, point);
	endDamage();
	if (rotated)
		triggerRotatedEvent();
	}

//
//	Handles
//
/**
	A reshape handle on each corner: left top, right top, left bottom and
	right bottom.
*/
public GFGOArray defaultHandles() {
	GFUnsortedGOArray handles = new GFUnsortedGOArray(4);
	for (int i = 0; i < 4; i++)
		handles.add(new GF2DReshapeHandle(this, i % 2, i / 2));
	return handles;
	}
public GFHandle defaultPositionHandle() {
	return new GF2DXlateHandle(this);
	}

//
//	Location events
//
public void addLocationListener(GF2DGOLocationListener listener) {
	locationListener = GFGOEventMulticaster.add(locationListener, listener);
	}
public void removeLocationListener(GF2DGOLocationListener listener) {
	locationListener = GFGOEventMulticaster.remove(locationListener, listener);
	}
protected void triggerReshapedEvent() {
	GF2DGOLocationListener listener = locationListener;
	if (listener != null)
		listener.goReshaped(new GF2DGOEvent(this));
	}
protected void triggerTranslatedEvent() {
	GF2DGOLocationListener listener = locationListener;
	if (listener != null)
		listener.goTranslated(new GF2DGOEvent(this));
	}
protected void triggerRotatedEvent() {
	GF2DGOLocationListener listener = locationListener;
	if (listener != null)
		listener.goRotated(new GF2DGOEvent(this));
	}

//
//	Input and Output
//
protected void writeEventListeners(ObjectOutputStream s) throws IOException {
	super.writeEventListeners(s);
	OSIEventMulticaster.save(s, locationListenerK, locationListener);
	}
protected boolean registerEventListener(String key, Object listener) throws IOException {
	if (super.registerEventListener(key, listener))
		return true;
	if (key == locationListenerK) {
		addLocationListener((GF2DGOLocationListener) listener);
		return true;
		}
	return false;
	}

}

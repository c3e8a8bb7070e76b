/*
 * Combines two GFUIEventListener values into one listener that forwards each of the ten mouse and
 * key callbacks to a and then to b. add builds the pair and returns its normalized form, cast back
 * to the listener type. remove delegates to the inherited removeInternal to take a listener back
 * out of a chain.
 */
package com.sydalor.gf.base.event;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

// An object that event multicasts. 
//

public class GFUIEventMulticaster extends OSIEventMulticaster
    implements GFUIEventListener
{

public GFUIEventMulticaster(EventListener a, EventListener b)
{
	super(a, b);
}

public GFUIEventMulticaster()
{
}

/**
 * Both parameters are typed as GFUIEventListener, and the casts in the forwarding methods rely on
 * this for pairs built here.
 */
public static GFUIEventListener add(GFUIEventListener a, GFUIEventListener b)
{
	return (GFUIEventListener)
		(new GFUIEventMulticaster(a, b)).normalize();
}

public static GFUIEventListener remove(GFUIEventListener l, GFUIEventListener oldl) 
{
	return (GFUIEventListener) removeInternal(l, oldl);
}

/**
 * An exception thrown by a propagates out before b is called.
 */
public void processMouseDown(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseDown(drawingEvent);
    ((GFUIEventListener)super.b).processMouseDown(drawingEvent);
}

public void processMouseDrag(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseDrag(drawingEvent);
    ((GFUIEventListener)super.b).processMouseDrag(drawingEvent);
}

public void processMouseUp(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseUp(drawingEvent);
    ((GFUIEventListener)super.b).processMouseUp(drawingEvent);
}

public void processMouseClick(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseClick(drawingEvent);
    ((GFUIEventListener)super.b).processMouseClick(drawingEvent);
}

public void processMouseMove(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseMove(drawingEvent);
    ((GFUIEventListener)super.b).processMouseMove(drawingEvent);
}

public void processMouseEnter(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseEnter(drawingEvent);
    ((GFUIEventListener)super.b).processMouseEnter(drawingEvent);
}

public void processMouseExit(GFDrawingMouseEvent drawingEvent) {
    ((GFUIEventListener)super.a).processMouseExit(drawingEvent);
    ((GFUIEventListener)super.b).processMouseExit(drawingEvent);
}

/**
 * Key callbacks forward the same way, a first and then b.
 */
public void processKeyTyped(GFDrawingKeyEvent drawingEvent) {
    ((GFUIEventListener)super.a).processKeyTyped(drawingEvent);
    ((GFUIEventListener)super.b).processKeyTyped(drawingEvent);
}

public void processKeyDown(GFDrawingKeyEvent drawingEvent) {
    ((GFUIEventListener)super.a).processKeyDown(drawingEvent);
    ((GFUIEventListener)super.b).processKeyDown(drawingEvent);
}

public void processKeyUp(GFDrawingKeyEvent drawingEvent) {
    ((GFUIEventListener)super.a).processKeyUp(drawingEvent);
    ((GFUIEventListener)super.b).processKeyUp(drawingEvent);
}

}

/*
 * Combines two GFDrawingXFormListener values into one, so that a transform change reaches both.
 * add wraps the pair and returns the normalized result, remove delegates to the inherited
 * removeInternal, and drawingTransformChanged calls a before b.
 */
package com.sydalor.gf.base.event;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

// An object that event multicasts. 
//

public class GFDrawingEventMulticaster extends OSIEventMulticaster
    implements GFDrawingXFormListener
{

public GFDrawingEventMulticaster(EventListener a, EventListener b)
{
	super(a, b);
}

public GFDrawingEventMulticaster()
{
}

public static GFDrawingXFormListener add(GFDrawingXFormListener a, GFDrawingXFormListener b)
{
	return (GFDrawingXFormListener)
		(new GFDrawingEventMulticaster(a, b)).normalize();
}

public static GFDrawingXFormListener remove(GFDrawingXFormListener l, GFDrawingXFormListener oldl) 
{
	return (GFDrawingXFormListener) removeInternal(l, oldl);
}

/**
 * If a throws, the exception propagates and b is not called.
 */
public void drawingTransformChanged(GFDrawingEvent drawingEvent) {
    ((GFDrawingXFormListener)super.a).drawingTransformChanged(drawingEvent);
    ((GFDrawingXFormListener)super.b).drawingTransformChanged(drawingEvent);
}

}

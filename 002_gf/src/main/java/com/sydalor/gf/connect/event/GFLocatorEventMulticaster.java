package com.sydalor.gf.connect.event;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * This class provides templated support for multicasting locator changed events. 
 *
 */

public class GFLocatorEventMulticaster extends OSIEventMulticaster implements GFLocatorChangedListener{

/**
 * The base class keeps a and b. locatorChanged casts both to GFLocatorChangedListener, so both
 * must implement it.
 */
public GFLocatorEventMulticaster(EventListener a, EventListener b) {
	super(a, b);
}

public GFLocatorEventMulticaster() {
	super();
}

/** 
 * Add a listener to the multicaster.
 */

public static GFLocatorChangedListener add(GFLocatorChangedListener a, GFLocatorChangedListener b) {
	GFLocatorChangedListener local = (GFLocatorChangedListener) new GFLocatorEventMulticaster(a, b);
	// The normalized result is returned instead of the new pair. Callers must store the returned
	// listener.
	return (GFLocatorChangedListener)((GFLocatorEventMulticaster)local).normalize();
}

/** 
 * Remove a listener from a multicaster.
 */

public static GFLocatorChangedListener remove(GFLocatorChangedListener m, GFLocatorChangedListener ml) {
	// Callers must replace m with the returned listener.
	return (GFLocatorChangedListener) removeInternal(m, ml);
}

/** 
 * Fire the event - divide event if it contains more then one listener
 */

public void locatorChanged(GFLocatorEvent evt) {
	((GFLocatorChangedListener)a).locatorChanged(evt);
	((GFLocatorChangedListener)b).locatorChanged(evt);
}

}

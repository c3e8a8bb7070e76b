package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.connect.event.GFLocatorChangedListener;
import com.sydalor.gf.connect.event.GFLocatorEvent;
import com.sydalor.gf.connect.event.GFLocatorEventMulticaster;

/**
 * A locator finds a point on its target object, such as a corner of its display box or one of its
 * vertices. Handles use locators to place themselves, and connectors use them to know where a
 * connection is glued.
 *
 * While someone listens to a locator, the locator listens to its target (listenToTarget) and
 * triggers a changed event whenever the target moves or changes, so that listeners can read the
 * new point with toPoint.
 */

public abstract class GFLocator {

	// The changed listeners; null while nobody listens.
	protected GFLocatorChangedListener changedListener;

/**
 * Returns a copy of the receiver but locating on a new target object
 */

public abstract GFLocator copyForTarget(GFGO newTarget);

/**
 * Other method in support of copyForTarget: copies the receiver's state into the given locator.
 * The listeners are not copied.
 */

protected GFLocator copyForTargetInto(GFLocator l) {
	return l;
}

/**
 * Returns the located point in world coordinates
 */

public abstract GF2DPoint toPoint();

/**
 * Returns the object that the receiver locates on
 */

public abstract GFGO getTarget();

/**
 * Locators of the same class on the same target hash alike; subclasses add their own values.
 */

public int hashCode() {
	return 37 * getClass().hashCode() + System.identityHashCode(getTarget());
}

/**
 * Two locators are equal when they are of the same class and locate on the same target;
 * subclasses also compare their own values.
 */

public boolean equals(Object obj) {
	if (obj == null || obj.getClass() != getClass())
		return false;
	return ((GFLocator) obj).getTarget() == getTarget();
}

/**
 * Template method: starts listening to the target object, so that its changes trigger changed
 * events
 */

protected abstract void listenToTarget();

/**
 * Template method: stops listening to the target object
 */

protected abstract void unlistenToTarget();

/**
 * Adds a listener to the changes of the located point. The first listener makes the receiver
 * listen to its target.
 */

public void addChangedListener(GFLocatorChangedListener listener) {
	if (changedListener == null)
		listenToTarget();
	changedListener = GFLocatorEventMulticaster.add(changedListener, listener);
}

/**
 * Removes a listener to the changes of the located point. Once the last listener is gone the
 * receiver stops listening to its target.
 */

public void removeChangedListener(GFLocatorChangedListener listener) {
	changedListener = GFLocatorEventMulticaster.remove(changedListener, listener);
	if (changedListener == null)
		unlistenToTarget();
}

/**
 * Tells the listeners that the located point may have changed
 */

public void triggerChangedEvent() {
	if (changedListener != null)
		changedListener.locatorChanged(new GFLocatorEvent(this));
}

}

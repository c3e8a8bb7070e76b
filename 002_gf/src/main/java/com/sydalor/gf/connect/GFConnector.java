package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.connect.event.GFLocatorChangedListener;
import com.sydalor.gf.connect.event.GFLocatorEvent;

import java.util.Vector;

/**
 * A connector joins a locator on one object, the source, to a plug on another, the target. It is
 * registered with both objects and listens to its locator, so that the plugged part of the target
 * follows whenever the source moves or changes.
 */

public abstract class GFConnector implements GFLocatorChangedListener {

	// Instance variables
	protected GFLocator locator;
	protected GFPlug plug;

/**
 * Joins the locator to the plug: the connector is registered with the source and the target, the
 * plug is moved to the located point at once and then follows it.
 */

public GFConnector(GFLocator locator, GFPlug plug) {
	super();
	this.locator = locator;
	this.plug = plug;
	getSource().basicAddConnector(this);
	getTarget().basicAddConnector(this);
	locator.addChangedListener(this);
	update();
}

/**
 * Returns a new connector that joins the given locator to the given plug
 */

public static GFConnector newFor(GFLocator locator, GFPlug plug) {
	return new GF2DConnector(locator, plug);
}

/**
 * Undoes the join: the connector stops following its locator and is unregistered from the source
 * and the target.
 */

public void disconnect() {
	locator.removeChangedListener(this);
	getSource().basicRemoveConnector(this);
	getTarget().basicRemoveConnector(this);
}

/**
 * Returns the locator that finds the connection point on the source
 */

public GFLocator getLocator() {
	return locator;
}

/**
 * Returns the object the connection is glued to
 */

public GFGO getSource() {
	return locator.getTarget();
}

/**
 * Returns the object that follows the source, such as the connecting line
 */

public GFGO getTarget() {
	return plug.getTarget();
}

/**
 * Returns the other connectors that start from the same point of the same source
 */

public Vector getColocatedSourceConnectors() {
	Vector connectors = getSource().getSourceConnectors(getLocator());
	connectors.removeElement(this);
	return connectors;
}

/**
 * Implemented from GFLocatorChangedListener: the source has moved or changed, so the plug follows
 */

public void locatorChanged(GFLocatorEvent evt) {
	update();
}

/**
 * Moves the plug to where the locator now points
 */

protected abstract void update();

}

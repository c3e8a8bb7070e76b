package com.sydalor.gf.connect.event;

import com.sydalor.gf.connect.GFLocator;

import java.util.EventObject;

/**
 * Reports that a locator now answers another point, for instance because its target moved.
 */
public class GFLocatorEvent extends EventObject {

public GFLocatorEvent(GFLocator locator) {
	super(locator);
}
}

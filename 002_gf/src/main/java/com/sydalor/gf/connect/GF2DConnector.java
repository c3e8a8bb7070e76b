package com.sydalor.gf.connect;

/**
 * A connector in the 2D world: its plug is moved to the 2D point that its locator finds.
 */

public class GF2DConnector extends GFConnector {

/**
 * Joins the locator on one object to the plug on another
 */

public GF2DConnector(GFLocator locator, GFPlug plug) {
	super(locator, plug);
}

/**
 * Implemented from GFConnector to move the plug to the located point
 */

protected void update() {
	plug.moveTo(locator.toPoint());
}

}

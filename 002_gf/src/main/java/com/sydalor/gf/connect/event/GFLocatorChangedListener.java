package com.sydalor.gf.connect.event;

import java.util.EventListener;

/**
 * Told when a locator has changed.
 */
public interface GFLocatorChangedListener extends EventListener {
	void locatorChanged(GFLocatorEvent e);
}

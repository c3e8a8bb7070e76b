package com.sydalor.gf.go.event;

import java.util.EventListener;

/**
 * Told whenever a graphic object has been damaged, that is, changed how it looks or where it is.
 */
public interface GFGODamageListener extends EventListener {
	void goDamaged(GFGOEvent e);
}

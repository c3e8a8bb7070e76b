package com.sydalor.gf.go.event;

import java.util.EventListener;

/**
 * Told before and after a composite adds or removes a child.
 */
public interface GFCompositeGOListener extends EventListener {
	void aboutToAddGO(GFCompositeGOChildEvent e);
	void goAdded(GFCompositeGOChildEvent e);
	void aboutToRemoveGO(GFCompositeGOChildEvent e);
	void goRemoved(GFCompositeGOChildEvent e);
}

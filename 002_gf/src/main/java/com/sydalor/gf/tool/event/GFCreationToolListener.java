package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Told when a creation tool is about to create a graphic object, when it has added it, and when
 * the creation is completed.
 */
public interface GFCreationToolListener extends EventListener {
	void toolCreatingGO(GFCreatingGOEvent e);
	void toolCreatedGO(GFCreationToolEvent e);
	void toolGOCreationCompleted(GFCreationToolEvent e);
}

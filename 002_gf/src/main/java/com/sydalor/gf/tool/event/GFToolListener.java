package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Told when a tool has completed its work.
 */
public interface GFToolListener extends EventListener {
	void toolCompleted(GFToolEvent e);
}

package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Told of each key event a tool receives.
 */
public interface GFToolKeyListener extends EventListener {
	void toolKeyDown(GFToolKeyEvent e);
	void toolKeyTyped(GFToolKeyEvent e);
	void toolKeyUp(GFToolKeyEvent e);
}

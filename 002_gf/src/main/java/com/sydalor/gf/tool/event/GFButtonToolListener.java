package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Told when a button tool is pressed.
 */
public interface GFButtonToolListener extends EventListener {
	void toolButtonPressed(GFToolEvent e);
}

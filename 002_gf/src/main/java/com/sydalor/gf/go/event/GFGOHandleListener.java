package com.sydalor.gf.go.event;

import java.util.EventListener;

/**
 * Asked for the handles of a graphic object: its selection handles, its position handle and the
 * handles that connections start and end at.
 */
public interface GFGOHandleListener extends EventListener {
	void goNeedsHandles(GFGOHandleEvent e);
	void goNeedsPositionHandle(GFGOHandleEvent e);
	void goNeedsStartConnectionHandles(GFGOHandleEvent e);
	void goNeedsEndConnectionHandles(GFGOHandleEvent e);
}

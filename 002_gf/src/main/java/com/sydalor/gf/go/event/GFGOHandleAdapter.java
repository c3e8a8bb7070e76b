package com.sydalor.gf.go.event;

/**
 * Empty bodies leave the handles as they are; a subclass overrides the requests it answers.
 */
public abstract class GFGOHandleAdapter implements GFGOHandleListener {
	public void goNeedsHandles(GFGOHandleEvent e) {
	}

	public void goNeedsPositionHandle(GFGOHandleEvent e) {
	}

	public void goNeedsStartConnectionHandles(GFGOHandleEvent e) {
	}

	public void goNeedsEndConnectionHandles(GFGOHandleEvent e) {
	}
}

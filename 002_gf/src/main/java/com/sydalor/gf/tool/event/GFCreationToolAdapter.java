/*
 * Empty bodies for the three creation tool events let a subclass override only those it needs.
 */
package com.sydalor.gf.tool.event;

public abstract class GFCreationToolAdapter implements GFCreationToolListener {
	public void toolCreatingGO(GFCreatingGOEvent e) {
	}

	public void toolCreatedGO(GFCreationToolEvent e) {
	}

	public void toolGOCreationCompleted(GFCreationToolEvent e) {
	}
}

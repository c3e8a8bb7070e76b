/*
 * Gives empty bodies for all four GFConnectionToolListener callbacks, so a subclass overrides only
 * those it needs; the class is abstract and must be subclassed.
 */
package com.sydalor.gf.tool.event;

public abstract class GFConnectionToolAdapter implements GFConnectionToolListener {
    public void toolConnectionStarting(GFConnectionStartingEvent e) {
    }

    public void toolConnectionStarted(GFConnectionToolEvent e) {
    }

    public void toolConnectionEnding(GFConnectionEndingEvent e) {
    }

    public void toolConnectionEnded(GFConnectionToolEvent e) {
    }
}

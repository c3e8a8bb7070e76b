/*
 * Callbacks for the connection tool: the starting and ending callbacks receive events a listener
 * can alter or veto, while the started and ended callbacks receive the plain base event.
 */
package com.sydalor.gf.tool.event;

import java.util.EventListener;

public interface GFConnectionToolListener extends EventListener {
    public void toolConnectionStarting(GFConnectionStartingEvent e);

    public void toolConnectionStarted(GFConnectionToolEvent e);

    public void toolConnectionEnding(GFConnectionEndingEvent e);

    public void toolConnectionEnded(GFConnectionToolEvent e);
}

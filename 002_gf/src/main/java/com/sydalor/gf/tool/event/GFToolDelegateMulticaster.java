/*
 * Combines GFToolDelegate instances into a single delegate; add and remove return the combined
 * delegate. Every callback, from beginDelegationFor to complete, passes its argument to a first
 * and then to b.
 */
package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.event.GFUIEventMulticaster;
import com.sydalor.gf.tool.GFTool;

import java.util.EventListener;

public class GFToolDelegateMulticaster
        extends GFUIEventMulticaster
        implements GFToolDelegate {

    public GFToolDelegateMulticaster(EventListener first, EventListener second) {
        super(first, second);
    }

    public GFToolDelegateMulticaster() {
        super();
    }

    /**
     * The normalized result is cast to GFToolDelegate and throws ClassCastException if it does not
     * implement that interface.
     */
    public static GFToolDelegate add(GFToolDelegate first, GFToolDelegate second) {
        return (GFToolDelegate) (new GFToolDelegateMulticaster(first, second).normalize());
    }

    public static GFToolDelegate remove(GFToolDelegate delegate, GFToolDelegate oldDelegate) {
        return (GFToolDelegate) removeInternal(delegate, oldDelegate);
    }

    /**
     * An exception thrown by a's handler stops the call before b receives it; the same holds for
     * the other four callbacks.
     */
    public void beginDelegationFor(GFTool tool) {
        ((GFToolDelegate) a).beginDelegationFor(tool);
        ((GFToolDelegate) b).beginDelegationFor(tool);
    }

    public void endDelegationFor(GFTool tool) {
        ((GFToolDelegate) a).endDelegationFor(tool);
        ((GFToolDelegate) b).endDelegationFor(tool);
    }

    public void activated(GFDrawingManager manager) {
        ((GFToolDelegate) a).activated(manager);
        ((GFToolDelegate) b).activated(manager);
    }

    public void deactivated(GFDrawingManager manager) {
        ((GFToolDelegate) a).deactivated(manager);
        ((GFToolDelegate) b).deactivated(manager);
    }

    public void complete() {
        ((GFToolDelegate) a).complete();
        ((GFToolDelegate) b).complete();
    }

}

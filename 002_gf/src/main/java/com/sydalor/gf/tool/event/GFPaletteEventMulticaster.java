/*
 * Combines GFPaletteListener instances into one listener; GFToolPalette keeps the results of add
 * and remove in a single field and calls that field for every palette event. Each callback
 * forwards the same event object to a and then to b.
 */
package com.sydalor.gf.tool.event;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * The GFPaletteEventMulticaster is the multicaster for
 * palette events. It implements GFPaletteListener.
 */
public class GFPaletteEventMulticaster
        extends OSIEventMulticaster
        implements GFPaletteListener {
    public GFPaletteEventMulticaster(EventListener first, EventListener second) {
        super(first, second);
    }

    public GFPaletteEventMulticaster() {
        super();
    }

    /**
     * The result of normalize() is cast to GFPaletteListener, so it must implement that interface
     * or a ClassCastException is thrown.
     */
    public static GFPaletteListener add(GFPaletteListener first, GFPaletteListener second) {
        return (GFPaletteListener) (new GFPaletteEventMulticaster(first, second).normalize());
    }

    public static GFPaletteListener remove(GFPaletteListener listener, GFPaletteListener oldListener) {
        return (GFPaletteListener) removeInternal(listener, oldListener);
    }

    /**
     * Both a and b are cast to GFPaletteListener on each call, so a member lacking that interface
     * throws ClassCastException; if a's handler throws, b is not reached, and the same holds for
     * the other five callbacks.
     */
    public void toolCategoryAdded(GFPaletteCategoryEvent e) {
        ((GFPaletteListener) a).toolCategoryAdded(e);
        ((GFPaletteListener) b).toolCategoryAdded(e);
    }

    public void toolCategorySelected(GFPaletteCategoryEvent e) {
        ((GFPaletteListener) a).toolCategorySelected(e);
        ((GFPaletteListener) b).toolCategorySelected(e);
    }

    public void toolCategoryRemoved(GFPaletteCategoryEvent e) {
        ((GFPaletteListener) a).toolCategoryRemoved(e);
        ((GFPaletteListener) b).toolCategoryRemoved(e);
    }

    public void toolAdded(GFPaletteToolEvent e) {
        ((GFPaletteListener) a).toolAdded(e);
        ((GFPaletteListener) b).toolAdded(e);
    }

    public void toolSelected(GFPaletteToolEvent e) {
        ((GFPaletteListener) a).toolSelected(e);
        ((GFPaletteListener) b).toolSelected(e);
    }

    public void toolRemoved(GFPaletteToolEvent e) {
        ((GFPaletteListener) a).toolRemoved(e);
        ((GFPaletteListener) b).toolRemoved(e);
    }
}

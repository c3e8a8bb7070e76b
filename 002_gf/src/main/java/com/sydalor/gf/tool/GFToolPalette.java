package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFEventModel;
import com.sydalor.gf.tool.event.GFPaletteCategoryEvent;
import com.sydalor.gf.tool.event.GFPaletteEventMulticaster;
import com.sydalor.gf.tool.event.GFPaletteListener;
import com.sydalor.gf.tool.event.GFPaletteToolEvent;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The GFToolPalette holds the set of GFToolCategories and their corresponding
 * tools. It is responsible for coordinating the selection of the current
 * category, and tool. The GFToolPalette supports changing the DrawingManager
 * associated with the palette; the active tool is passed on to the current
 * drawing manager.
 *
 * @see GFDrawingManager
 * @see GFToolCategory
 */
public class GFToolPalette extends GFEventModel {

    protected GFDrawingManager manager;
    protected GFToolCategory activeCategory;
    protected GFTool activeTool;

    /**
     * Field initializers run before this body, so categories already exists when setManager calls
     * getTool and, through it, getCategory.
     */
    public GFToolPalette(GFDrawingManager manager) {
        super();
        setManager(manager);
    }

    /**
     * The vector of categories managed by the palette
     */
    protected Vector categories = new Vector();
    /**
     * Forwards palette events to the drawing manager
     */
    protected GFPvtPaletteDwgMgrAdapter paletteAdapter;
    /**
     * The tool palette listener obtained from the GFPaletteEventMulticaster
     */
    protected GFPaletteListener toolPaletteListener;

    public GFDrawingManager getManager() {
        return manager;
    }

    public void setManager(GFDrawingManager manager) {
        // Re-setting the same manager returns here, so its adapter is never registered twice.
        if (this.manager == manager) return;

        // The old adapter is unregistered first, so the previous manager stops receiving palette
        // events.
        if (paletteAdapter != null) {
            removeToolPaletteListener(paletteAdapter);
            paletteAdapter = null;
        }

        this.manager = manager;

        if (this.manager != null) {
            paletteAdapter = new GFPvtPaletteDwgMgrAdapter(this.manager);
            addToolPaletteListener(paletteAdapter);
            // The new manager gets the current tool at once. getTool may select the first category
            // as a side effect, which fires events.
            this.manager.setTool(getTool());
        }
    }

    /**
     * Adds a new tool category to the palette. When a category is added it is also
     * made the active category, if no other category has been selected. If a category
     * is already selected, the new category will not effect the selected tool
     * or category.
     *
     * @see #setCategory
     */
    public void addCategory(GFToolCategory category) {
        // A category already present is ignored, and no added event fires for it.
        if (!categories.contains(category)) {
            categories.addElement(category);
            category.setPalette(this);
            triggerToolCategoryAddedEvent(category);
            // as a side-effect we will make the new category selected
            // if no category has been selected.
            getCategory();
        }
    }

    /**
     * Accessor for the array of tool categories
     */
    public Vector getCategories() {
        return categories;
    }

    /**
     * Removes a tool category from the palette
     *
     * @see #setCategory
     */
    public void removeCategory(GFToolCategory category) {
        if (categories.contains(category)) {
            categories.removeElement(category);
            category.setPalette(null);
            // Clearing the selection lets getCategory fall back to the first remaining category,
            // if any. This happens before the removed event fires.
            if ( activeCategory==category ) {
                setCategory(null);
            }
            triggerToolCategoryRemovedEvent(category);
        }
    }

    /**
     * Accessor for the active tool category
     *
     * @see #getTool
     */
    public GFToolCategory getCategory() {
        // Every caller of this getter can trigger selection and its events. With an empty palette
        // it returns null.
        if (activeCategory == null && categories.size() > 0) {
            setCategory((GFToolCategory) categories.elementAt(0));
        }

        return activeCategory;
    }

    /**
     * Makes the given category active by setting the default tool of that category
     * to be active as well.
     */
    public void setCategory(GFToolCategory category) {
        if (activeCategory != category) {
            activeCategory = category;
            // getCategory is used rather than the field, so a null argument with categories left
            // reselects the first one.
            triggerToolCategorySelectedEvent(getCategory());
            setTool(activeCategory == null ? null : activeCategory.getDefaultTool());
        }
    }

    /**
     * Accessor for the active tool in the active category
     *
     * @see #setTool
     */
    public GFTool getTool() {
        // A null activeTool is filled from the active category's default tool. With no category
        // this stays null.
        if ((activeTool == null) && (getCategory() != null)) {
            activeTool = getCategory().getDefaultTool();
        }
        return activeTool;
    }

    /**
     * Returns the default tool of the active category.
     *
     * @see GFToolCategory#getDefaultTool
     */
    public GFTool getDefaultTool() {
        GFToolCategory category = getCategory();
        if (category == null) return null;
        return category.getDefaultTool();
    }

    /**
     * Sets the active tool to the given tool of the active category. If there
     * is no active tool, the default tool of the active category is used.
     *
     * @param tool the new active tool
     * @see #getTool
     */
    public synchronized void setTool(GFTool tool) {
        this.activeTool = tool;
        // getTool is read back, so setTool(null) announces the active category's default tool
        // rather than null.
        triggerToolSelectedEvent(getCategory(), getTool());
    }

    /**
     * Sets the active tool to the default tool.
     *
     * @see #getDefaultTool
     */
    public void setDefaultTool() {
        GFToolCategory category = getCategory();
        if (category != null) {
            setTool(category.getDefaultTool());
        }
    }

    /**
     * This method returns the set of tools in all categories.
     */
    public Vector allTools() {
        // A tool shared by several categories appears once, in first-seen order. The contains
        // check makes this quadratic in the number of tools.
        Vector result = new Vector();
        Enumeration e = categories.elements();
        while (e.hasMoreElements()) {
            Enumeration f = ((GFToolCategory) e.nextElement()).getTools().elements();
            while (f.hasMoreElements()) {
                Object obj = f.nextElement();
                if (!result.contains(obj))
                    result.addElement(obj);
            }
        }
        return result;
    }

    /**
     * Adds a tool palette listener to the palette listener list
     */
    public void addToolPaletteListener(GFPaletteListener listener) {
        toolPaletteListener =
                GFPaletteEventMulticaster.add(toolPaletteListener, listener);
    }

    /**
     * Removes a tool palette listener from the palette listener list
     */
    public void removeToolPaletteListener(GFPaletteListener listener) {
        toolPaletteListener =
                GFPaletteEventMulticaster.remove(toolPaletteListener, listener);
    }

    /**
     * Each trigger method fires only when a listener is registered. Otherwise the event is dropped
     * silently.
     */
    public void triggerToolCategoryAddedEvent(GFToolCategory category) {
        if (toolPaletteListener != null) {
            toolPaletteListener.toolCategoryAdded(new GFPaletteCategoryEvent(this, category));
        }
    }

    public void triggerToolCategorySelectedEvent(GFToolCategory category) {
        if (toolPaletteListener != null) {
            toolPaletteListener.toolCategorySelected(new GFPaletteCategoryEvent(this, category));
        }
    }

    public void triggerToolCategoryRemovedEvent(GFToolCategory category) {
        if (toolPaletteListener != null) {
            toolPaletteListener.toolCategoryRemoved(new GFPaletteCategoryEvent(this, category));
        }
    }

    public void triggerToolAddedEvent(GFToolCategory category, GFTool tool) {
        if (toolPaletteListener != null) {
            toolPaletteListener.toolAdded(new GFPaletteToolEvent(this, category, tool));
        }
    }

    public void triggerToolSelectedEvent(GFToolCategory category, GFTool tool) {
        if (toolPaletteListener != null) {
            toolPaletteListener.toolSelected(new GFPaletteToolEvent(this, category, tool));
        }
    }

    public void triggerToolRemovedEvent(GFToolCategory category, GFTool tool) {
        if (toolPaletteListener != null) {
            toolPaletteListener.toolRemoved(new GFPaletteToolEvent(this, category, tool));
        }
    }
}

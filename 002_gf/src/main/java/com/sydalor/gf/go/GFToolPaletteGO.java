package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.tool.GFGOAction;
import com.sydalor.gf.tool.GFGOActionTool;
import com.sydalor.gf.tool.GFTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;
import com.sydalor.gf.tool.GFToolPaletteElement;
import com.sydalor.gf.tool.event.GFPaletteCategoryEvent;
import com.sydalor.gf.tool.event.GFPaletteListener;
import com.sydalor.gf.tool.event.GFPaletteToolEvent;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Shows a tool palette as button GOs: categories stacked in one column at x = 0, and the selected
 * category's tools in a second column to its right.
 */
public class GFToolPaletteGO extends GFCompositeGO implements GFPaletteListener, GFGOAction {

    public int buttonWidth = GFToolPaletteGO.defaultButtonWidth;
    public int buttonHeight = GFToolPaletteGO.defaultButtonHeight;

    protected GFToolPalette palette;
    /**
     * Holds each pair both ways, element to button and button to element. getCategories and
     * getTools find buttons by scanning the values for elements, and performAction finds elements
     * by button.
     */
    protected Hashtable paletteMap = new Hashtable();

    public static int defaultButtonWidth = 19;
    public static int defaultButtonHeight = 19;

public
GFToolPaletteGO(GFToolPalette _palette) {
    setPalette(_palette);
}
/**
 * Returns a drawing canvas that manages us.
 */
public
GFDrawingCanvas	newDrawingCanvas() {

    GFDrawingCanvas	canvas;
    GFDrawingManager	drawingManager;

    // Room for two columns and two rows of default buttons plus one pixel, e.g. 19 * 2 + 1 = 39 by
    // 39.
    canvas = new GFDrawingCanvas(GFToolPaletteGO.defaultButtonWidth * 2 + 1, GFToolPaletteGO.defaultButtonHeight * 2 + 1);
    drawingManager = canvas.getManager();
    drawingManager.add(this);
    drawingManager.setTool(new GFGOActionTool(this));
    return(canvas);
}
/**
 * Returns a copy of us created for creation. 
 * The copy is a new palette GO on the same palette, with our data copied into it by copyForCreationInto.
 */
public
GFGO	copyForCreation() {

    return(this.copyForCreationInto(new GFToolPaletteGO(this.palette)));
}
/**
 * Copies our data into the specific go.
 * Subclasses can override copyForCreationInto, but should call super when overriding.
 */
protected
GFGO	copyForCreationInto(GFGO go) {

    super.copyForCreationInto(go);
    ((GFToolPaletteGO) go).buttonWidth = this.buttonWidth;
    ((GFToolPaletteGO) go).buttonHeight = this.buttonHeight;
    if (((GFToolPaletteGO) go).palette != null) {
	    ((GFToolPaletteGO) go).releaseGOs();
	    ((GFToolPaletteGO) go).buildGOs();
    }
    return(go);
}
/**
 * Performs this action for the go.
 */
public
void	performAction(GFDrawingManager dm, GFGO go, GFDrawingMouseEvent dme) {

    // Clicks on GOs that are not mapped buttons find nothing in the map and are ignored.
    if (go == null || this.palette == null) return;
    Object g = this.paletteMap.get(go);
    if (g != null) {
    	if (g instanceof GFTool) {
	    	this.palette.setTool((GFTool)g);
    	} else if (g instanceof GFToolCategory) {
	    	this.palette.setCategory((GFToolCategory)g);
    	}
    }
}
/**
 * Sets the size of the tools to be displayed in the palette.
 */
public
void	setToolSize(int width, int height) {

    if (width != this.buttonWidth || height != this.buttonHeight) {
	    // The old buttons were built at the old size, so all of them are dropped and rebuilt
	    // rather than resized.
	    this.releaseGOs();
	    this.buttonWidth = width;
	    this.buttonHeight = height;
	    this.buildGOs();
    }
}
/**
 * Returns the palette managed by this palette go.
 */
public
GFToolPalette	getPalette() {

    return(this.palette);
}
/**
 * Sets the palette managed by us. Clients can override us when changing the palette to initialize/uninitialize various parts of the palette display.
 */
public
void	setPalette(GFToolPalette _palette) {

    // Release before swapping, and register the listener only after the buttons are built, so
    // palette events never reach a half-built map.
    if (this.palette != _palette) {
		if (this.palette != null) {
			palette.removeToolPaletteListener(this);
	    	this.releaseGOs();
		}
		this.palette = _palette;
		if (this.palette != null) {
	    	this.buildGOs();
	    	this.palette.addToolPaletteListener(this);
		}
    }
}
/**
 * Notification that a new category of tools has been put into the palette tool store.
 */
public
void	toolCategoryAdded(GFPaletteCategoryEvent tpe) {

    GFToolCategory	cat;

    cat = tpe.getCategory();
    this.buildGO(cat);
    this.repositionCategories();
    // A new category is selected here only if the palette already reports it as current.
    if (cat == tpe.getPalette().getCategory()) this.selectCategory(cat);
    this.redraw();
}
/** 
 * Notification that a category has been selected in the palette.
 */
public
void	toolCategorySelected(GFPaletteCategoryEvent tpe) {

    this.selectCategory(tpe.getCategory());
    this.redraw();
}
/**
 * Notification that a category has been removed from the palette tool store. 
 */
public
void	toolCategoryRemoved(GFPaletteCategoryEvent tpe) {

    this.releasePair(tpe.getCategory());
    this.repositionCategories();
    this.redraw();
}
/**
 * Notification that a new GFTool has been added to the tool category. Clients should watch the category to determine if the pane should be added (if it's the "selected" category).
 */
public
void	toolAdded(GFPaletteToolEvent tpe) {

    // Only the current category's tools have buttons, so changes to other categories are ignored.
    if (tpe.getCategory() == tpe.getPalette().getCategory()) {
		this.buildGO(tpe.getTool());
		this.repositionTools();
		this.redraw();
    }
}
/**
 * Notification that a new GFTool has been selected. Clients should watch the associated category before assuming the tool is selected in the palette.
 */
public
void	toolSelected(GFPaletteToolEvent event) {

    this.selectTool(event.getTool());
    this.redraw();
}
/**
 * Notification that a GFTool has been removed. Clients should watch the category to determine if the tool was part of the selected category.
 */
public
void	toolRemoved(GFPaletteToolEvent tpe) {

    if (tpe.getCategory() == tpe.getPalette().getCategory()) {
	this.releasePair(tpe.getTool());
	this.repositionTools();
	this.redraw();
    }
}
/**
 * Maps the element into a GFButtonGO (GFGO).
 */
protected
void	buildGO(GFToolPaletteElement buttonID) {

    GFButtonGO gfButton;

    // Buttons are created at the origin; repositionGOs moves them into place.
    gfButton = new GFButtonGO(buttonID.getImage(), 0.0F, 0.0F, this.buttonWidth, this.buttonHeight);
    this.paletteMap.put(buttonID, gfButton);
    this.paletteMap.put(gfButton, buttonID);
}
/**
 * Maps the elements into GFButtonGO's (GFGO).
 */
protected
void	buildGOs(Vector buttonIDs) {

    for (Enumeration buttonIDEnum = buttonIDs.elements(); buttonIDEnum.hasMoreElements();) {
    this.buildGO((GFToolPaletteElement)buttonIDEnum.nextElement());
    }
}
/**
 * Build ourselves.
 */
protected
void	buildGOs() {

    // Categories are built and stacked first, then selectCategory builds the tool column.
    this.buildGOs(this.palette.getCategories());
    this.repositionCategories();
    this.selectCategory(this.palette.getCategory());
}
/**
 * Returns the mapped categories, in palette order first, then any remaining ones.
 */
protected
Vector	getCategories() {

    // Palette order decides positions; mapped categories the palette no longer lists are added
    // last, in hash order.
    Vector categoryIDs = new Vector();
    if (this.palette != null) {
	// add in sorted order
	for (Enumeration tcEnum = this.palette.getCategories().elements(); tcEnum.hasMoreElements();) {
		Object tc = tcEnum.nextElement();
		if (this.paletteMap.containsKey(tc)) categoryIDs.addElement(tc);
    }
    }
    // add in remaining unordered values
    for (Enumeration pmEnum = this.paletteMap.elements(); pmEnum.hasMoreElements();) {
		Object pm = pmEnum.nextElement();
		if (pm instanceof GFToolCategory && !categoryIDs.contains(pm)) categoryIDs.addElement(pm);
	    }
    return(categoryIDs);
}
/**
 * Places buttons/labels correctly.
 */
protected
void	repositionCategories() {

    this.repositionGOs(this.getCategories(), 0, 0);
}
/**
 * Returns the mapped tools, in category order first, then any remaining ones.
 */
protected
Vector	getTools() {

    Vector	toolIDs = new Vector();
    if (this.palette != null) {
	GFToolCategory	category;
	category = this.palette.getCategory();
		// add in sorted order
	if (category != null) {
	    for (Enumeration toolEnum = category.getTools().elements(); toolEnum.hasMoreElements();) {
			Object tool = toolEnum.nextElement();
			if (this.paletteMap.containsKey(tool)) toolIDs.addElement(tool);
	    }
	}
    }
    // add in remaining unordered values
    for (Enumeration pmEnum = this.paletteMap.elements(); pmEnum.hasMoreElements();) {
	Object pm = pmEnum.nextElement();
	if (pm instanceof GFTool && !toolIDs.contains(pm)) toolIDs.addElement(pm);
    }
    return(toolIDs);
}
/**
 * Places buttons/labels correctly.
 */
protected
void	repositionTools() {

    // The tool column starts one button width right of the category column.
    this.repositionGOs(this.getTools(), this.buttonWidth, 0);
}
/**
 * Places buttons/labels correctly, stacked vertically from the start position.
 */
protected
void	repositionGOs(Vector sortedElements, int startAtX, int startAtY) {

    // Each element goes one buttonHeight below the last, e.g. y = 0, 19, 38 for the default size.
    // translate uses the offset from the current display box, so earlier positions don't matter.
    int x = startAtX, y = startAtY;
    for (
		Enumeration tcEnum = sortedElements.elements();
	    tcEnum.hasMoreElements();
	) {
		// Every element passed here has to be mapped to a GF2DGO; getCategories and getTools only
		// return mapped elements.
		GF2DGO go = ((GF2DGO)this.paletteMap.get(tcEnum.nextElement()));
		GF2DRectangle br = go.displayBox();
		go.translate(x - br.x, y - br.y);
		this.add(go);
		y += this.buttonHeight;
    }
}
/**
 * Change the current tool category to the tool category indicated. This routine rebuilds the display list to show the new category and its tools.
 */
protected
void	selectCategory(GFToolCategory category) {

    // getTools also picks up every GFTool value left in the map, so this clears the previous
    // category's tool buttons too.
    this.releaseTools();
    this.selectGO(category, this.getCategories());
    if (category != null) {
		this.buildGOs(category.getTools());
		this.repositionTools();
		// Highlights the palette's current tool among the new buttons.
		this.selectTool(this.palette.getTool());
    }
}
/**
 * Select the GFGObutton representing this tool type.
 */
protected
void	selectTool(GFTool tool) {

    this.selectGO(tool, this.getTools());
}
/**
 * Sets the state of each button GO according to whether its element is the given object.
 */
protected
void	selectGO(Object object, Vector toChoose) {

    for (
		Enumeration tools = toChoose.elements();
	    tools.hasMoreElements();
	) {
		Object tool = tools.nextElement();
		Object go = this.paletteMap.get(tool);
		// Identity match: at most the one button for object is set on, all others off; a null
		// object turns every button off.
		if (go instanceof GFButtonGO) {
	        ((GFButtonGO) go).setState(tool == object);
		}
    }
}
/**
 * Unmaps the pair from our locally stored information and removes its GO from the display list.
 */
protected
void	releasePair(Object button) {

    if (button != null) {
		// Works from either side of a pair. Each call removes one key before recursing, so the
		// chain ends once both entries are gone, and only the GO side is taken off the display.
		Object go = this.paletteMap.get(button);
		if (go != null) {
			this.paletteMap.remove(button);
			this.releasePair(go);
		}
		if (button instanceof GF2DGO) {
			this.remove((GF2DGO)button);
		}
	}
}
/**
 * Releases the current set of tools, unmapping them and removing their GOs from the display list.
 */
protected
void	releaseTools() {

    // getTools returns a fresh Vector, so releasePair can change paletteMap while this loop runs.
    for (Enumeration tools = this.getTools().elements(); tools.hasMoreElements();) {
		this.releasePair(tools.nextElement());
	}
}
/**
 * Releases the tools held onto. We bring our selves back to our post-init conditions.
 */
protected
void	releaseGOs() {

    // remove all the GOs from the display list.
    for (Enumeration values = this.paletteMap.elements(); values.hasMoreElements();) {
		Object value = values.nextElement();
		if (value instanceof GF2DGO) this.remove((GF2DGO)value);
	}
    // The buttons appear as values of the element keys, so the loop above reached every button;
    // the map is then replaced whole.
    this.paletteMap = new Hashtable();
}
}

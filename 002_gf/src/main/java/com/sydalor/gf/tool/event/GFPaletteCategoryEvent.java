/*
 * Pairs a tool palette, held as the event source, with the category that a palette change
 * concerns.
 */
package com.sydalor.gf.tool.event;

import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.util.EventObject;

/**
 * Reports a change to a category of a tool palette.
 */
public class GFPaletteCategoryEvent extends EventObject {
	protected GFToolCategory category;

public GFPaletteCategoryEvent(GFToolPalette palette, GFToolCategory category) {
	super(palette);
	this.category = category;
}

public GFToolPalette getPalette() {
	// The cast holds because the constructor hands the palette to EventObject as the source, and
	// EventObject rejects a null one.
	return (GFToolPalette) getSource();
}

public GFToolCategory getCategory() {
	return category;
}
}

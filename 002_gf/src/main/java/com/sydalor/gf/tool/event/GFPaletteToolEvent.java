package com.sydalor.gf.tool.event;

import com.sydalor.gf.tool.GFTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

/**
 * Reports a change to a tool in a category of a tool palette.
 */
public class GFPaletteToolEvent extends GFPaletteCategoryEvent {
	protected GFTool tool;

public GFPaletteToolEvent(GFToolPalette palette, GFToolCategory category, GFTool tool) {
	super(palette, category);
	this.tool = tool;
}

public GFTool getTool() {
	return tool;
}
}

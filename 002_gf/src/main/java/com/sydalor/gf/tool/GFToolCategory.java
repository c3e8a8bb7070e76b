package com.sydalor.gf.tool;

import java.util.Vector;

/**
 * A category of the palette: a group of tools shown under one image. Its first tool is
 * its default tool, the one the palette selects with the category.
 *
 * @see GFToolPalette
 */
public class GFToolCategory extends GFToolPaletteElement {
	protected Vector tools = new Vector();
	protected GFToolPalette palette;

	/**
	 * Creates an empty category shown with the named image.
	 */
	public GFToolCategory(String imageName) {
		super();
		setImage(imageName);
	}

	public void setPalette(GFToolPalette palette) {
		this.palette = palette;
	}
	public Vector getTools() {
		return tools;
	}
	/**
	 * Returns the first tool, or null when the category is empty.
	 */
	public GFTool getDefaultTool() {
		return tools.isEmpty() ? null : (GFTool) tools.elementAt(0);
	}
	/**
	 * Appends the tool; a palette holding this category is told of it.
	 */
	public void addTool(GFTool tool) {
		tools.addElement(tool);
		if (palette != null) {
			palette.triggerToolAddedEvent(this, tool);
		}
	}
}

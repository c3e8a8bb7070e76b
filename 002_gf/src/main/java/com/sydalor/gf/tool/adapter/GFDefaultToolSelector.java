package com.sydalor.gf.tool.adapter;

import com.sydalor.gf.tool.GFToolPalette;
import com.sydalor.gf.tool.event.GFToolEvent;
import com.sydalor.gf.tool.event.GFToolListener;

/**
 * Added as a tool listener to a palette's tools, it puts the palette back on the default
 * tool of its current category each time one of them completes, e.g. after a creation.
 */
public class GFDefaultToolSelector implements GFToolListener {
	protected GFToolPalette palette;

	public GFDefaultToolSelector(GFToolPalette palette) {
		this.palette = palette;
	}

	public void toolCompleted(GFToolEvent e) {
		palette.setDefaultTool();
	}
}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.tool.event.GFPaletteCategoryEvent;
import com.sydalor.gf.tool.event.GFPaletteListener;
import com.sydalor.gf.tool.event.GFPaletteToolEvent;

/**
 * This class converts palette events into manager requests.<br>
 * Instances are set as listeners on all new palettes.  Its
 * job to to cause the appropriate tool to be activated in response
 * to a user's selection of a tool from the palette.
 *
 * 
 */
class GFPvtPaletteDwgMgrAdapter implements GFPaletteListener {
	protected GFDrawingManager manager;		// The manager to notify of tool changes.

	// Initialization
	public GFPvtPaletteDwgMgrAdapter(GFDrawingManager newManager) {
		manager = newManager;
	};

	// Tool Palette manager interface
	public void toolCategoryAdded(GFPaletteCategoryEvent anEvent) {
		// Every palette change, removals included, resets the manager's tool to the palette's
		// current tool, so the manager always follows the palette selection and never keeps a
		// removed tool.
		manager.setTool(anEvent.getPalette().getTool());
	}

	public void toolCategorySelected(GFPaletteCategoryEvent anEvent) {
		manager.setTool(anEvent.getPalette().getTool());
	}

	public void toolCategoryRemoved(GFPaletteCategoryEvent anEvent) {
		manager.setTool(anEvent.getPalette().getTool());
	}

	public void toolAdded(GFPaletteToolEvent anEvent) {
		manager.setTool(anEvent.getPalette().getTool());
	}

	public void toolSelected(GFPaletteToolEvent anEvent) {
		manager.setTool(anEvent.getPalette().getTool());
	}

	public void toolRemoved(GFPaletteToolEvent anEvent) {
		manager.setTool(anEvent.getPalette().getTool());
	}
}

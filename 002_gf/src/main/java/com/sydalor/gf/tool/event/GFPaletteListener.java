package com.sydalor.gf.tool.event;

import java.util.EventListener;

/**
 * Told when the categories and tools of a tool palette are added, selected or removed.
 */
public interface GFPaletteListener extends EventListener {
	void toolCategoryAdded(GFPaletteCategoryEvent e);
	void toolCategorySelected(GFPaletteCategoryEvent e);
	void toolCategoryRemoved(GFPaletteCategoryEvent e);
	void toolAdded(GFPaletteToolEvent e);
	void toolSelected(GFPaletteToolEvent e);
	void toolRemoved(GFPaletteToolEvent e);
}

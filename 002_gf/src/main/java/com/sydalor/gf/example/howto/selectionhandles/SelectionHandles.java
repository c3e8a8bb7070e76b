/*
 * Builds a tool palette with the selection tools and three creation tools for an ellipse, a
 * rectangle and a rounded rectangle. Each creation tool gets its own prototype object with its own
 * fill colour. The rectangle tool passes its objects to RectangleAdapter, which gives them just
 * two corner reshape handles. The rounded rectangle tool passes its objects to
 * RoundedRectangleAdapter, which keeps only their reshape handles. The ellipse tool has no
 * listener, so ellipses keep the default handles.
 */
package com.sydalor.gf.example.howto.selectionhandles;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Color;

//-----------------------------------------------------------------------
// SelectionHandles
//-----------------------------------------------------------------------
public class SelectionHandles extends HowTo {
// INSTANCE VARIABLES
RectangleAdapter			rectListener = new RectangleAdapter();
/**
 * One adapter instance per tool serves every object that tool creates, because the adapter keeps
 * no per-object state.
 */
RoundedRectangleAdapter		roundRectListener = new RoundedRectangleAdapter();
public SelectionHandles() {
	super();
}
public void initPalette(GFToolPalette palette) {
    palette.addCategory(getTools());
}
public GFToolCategory getTools() {
	GFToolCategory toolCategory = createSelectionTools();
	GFClosedPathGO mainGO = new GFEllipseGO(0, 0, 0, 0);
	mainGO.setFillColor(Color.green);
	toolCategory.addTool(new GFCreationTool(mainGO));
	// mainGO is reassigned rather than modified, so the ellipse tool keeps its own green
	// prototype.
	mainGO = new GFRectangleGO(0, 0, 0, 0);
	mainGO.setFillColor(new Color(241, 205, 236));
	GFCreationTool rectTool = new GFCreationTool(mainGO);
	rectTool.addCreationToolListener(rectListener);
	toolCategory.addTool(rectTool);
	mainGO = new GFRoundedRectangleGO(0, 0, 0, 0);
	mainGO.setFillColor(new Color(128, 236, 241));
	GFCreationTool roundRectTool = new GFCreationTool(mainGO);
	roundRectTool.addCreationToolListener(roundRectListener);
	toolCategory.addTool(roundRectTool);
	return toolCategory;
}
protected String getHowtoPath() {
	return ("../");
}
public static void main(String[] args) {
	SelectionHandles top = new SelectionHandles();
	// Opens a 550 by 350 frame titled with the class name.
	OSIExampleFrame frame = new OSIExampleFrame(top, top.getClass().getName(), 550, 350);
}
}

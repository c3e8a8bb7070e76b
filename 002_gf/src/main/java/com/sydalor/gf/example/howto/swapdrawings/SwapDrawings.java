package com.sydalor.gf.example.howto.swapdrawings;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFDrawing;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

//-----------------------------------------------------------------------
// SwapDrawings
//-----------------------------------------------------------------------
public class SwapDrawings extends HowTo {
	// INSTANCE VARIABLES
	protected int numberOfDrawings = 3;
	protected GFDrawing[] drawings;
public SwapDrawings() {
	super();
}
/**
 * frameInset is static, so this sets the inset for every HowTo in the same program, not just this
 * one.
 */
protected void preInit() {
	HowTo.frameInset = 5;
}
/**
 * Slot 0 reuses the manager's current drawing, so checkbox #1, which starts checked, matches what
 * is shown at startup.
 */
protected void initDrawing(GFDrawingManager dm) {
	// DESCRIPTION: create new drawings; the first one will be the drawing that is created automatically
	// by the drawing manager; for the others, create new ones.
	drawings = new GFDrawing[numberOfDrawings];
	drawings[0] = dm.getDrawing();
	for(int i=1; i < numberOfDrawings; i++)
		drawings[i] = new GFDrawing();
}
protected void postInit(GFDrawingManager dm) {
	// Runs after initDrawing has filled the array. Each drawing gets a centred label "Drawing #1"
	// to "Drawing #3", so a swap is visible.
	super.postInit(dm);
	// DESC: add a text graphic object to each drawing so that we can see when drawings change
	GF2DPoint worldCenter = dm.getWorldPort().center();
	for(int i=0; i < numberOfDrawings; i++) {
		GF2DGraphicObject text = new GFTextGO("Drawing #" + (i + 1));
		text.translateCenter(worldCenter);
		drawings[i].getPrimaryLayer().add(text);
	}
}
public void initPalette(GFToolPalette pal) {
    pal.addCategory(createSelectionTools());	
    GFToolCategory cat = createShapeGOTools();
	cat.addTool(createLineTool());	
    pal.addCategory(cat);
}
protected String getHowtoPath() {
	return ("../");
}
protected void initRightControls(Panel pane) {
	// One row for the heading plus one per drawing, so 3 drawings give a 4 by 1 grid.
	pane.setLayout(new GridLayout(numberOfDrawings + 1, 1));
	pane.add(new Label("Drawing"));
	CheckboxGroup group = new CheckboxGroup();
	// The labels "#1" to "#n" are parsed back in action, so changing their format breaks the index
	// lookup.
	for(int i=1; i <= numberOfDrawings; i++)
		pane.add(new Checkbox("#" + i, group, (i == 1)));
}
public boolean action(Event e, Object o) {
	// DESCRIPTION: change the drawing to the drawing associated with the selected checkbox
	if(e.target instanceof Checkbox) {
		// "#2" gives substring "2", so index 1. A label without a number after '#' throws
		// NumberFormatException.
		int drawingIndex = Integer.parseInt(((Checkbox)e.target).getLabel().substring(1)) - 1;
		getManager().setDrawing(drawings[drawingIndex]);
		getManager().redraw();
		return true;
	} else
		return false;
}
public static void main(String[] args) {
	SwapDrawings top = new SwapDrawings();
	OSIExampleFrame frame = new OSIExampleFrame(top, top.getClass().getName(), 550, 350);
}
}

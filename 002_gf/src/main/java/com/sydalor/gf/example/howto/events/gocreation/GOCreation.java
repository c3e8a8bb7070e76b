package com.sydalor.gf.example.howto.events.gocreation;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

/**
 * This class demonstrates applying an event adapter to a creation tool
 * in order to capture creation events in code for additional processing
 * and interaction.
 */
public class GOCreation extends HowTo {

    public void initPalette(GFToolPalette tp) {
	tp.addCategory(createShapeGOTools());
    }

    /**
     * Build a category of creation tools, each with its own creation
     * listener.
     */
    public GFToolCategory createShapeGOTools() {
	GFToolCategory cat =
		new GFToolCategory("com.sydalor.gf.tool.Drawing.gif");
	// initPalette adds only this category, so the selection tool must live here.
	cat.addTool(createSelectionTool());

	GFCreationTool tool =
		new GFCreationTool("com.sydalor.gf.go.GFRectangleGO.gif");
	// Each tool gets its own adapter instance, so numbering is separate per tool.
	tool.addCreationToolListener(new SequentialTextAdapter());
	cat.addTool(tool);

	tool = new GFCreationTool(
		"com.sydalor.gf.go.GFRectangleGO.gif");
	// The composite's size comes from its label, so this tool creates with the translate handle
	// instead of the default one.
	tool.setCreationHandle(GFCreationTool.default2DTranslateHandle);
	tool.addCreationToolListener(new CompositeAdapter());
	cat.addTool(tool);

	// The zero-size ellipse prototype makes this tool create GFEllipseGO instances, which
	// ColoredEllipseAdapter's cast requires.
	tool = new GFCreationTool(new GFEllipseGO(0f, 0f, 0f, 0f));
	tool.addCreationToolListener(new ColoredEllipseAdapter());
	cat.addTool(tool);

	return cat;
    }

    protected String getHowtoPath() {return "../../";}

    public static void main(String args[]) {
	GOCreation frame = new GOCreation();
	new OSIExampleFrame(frame, frame.getClass().getName(), 550, 350);
    }
}

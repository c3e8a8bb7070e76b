package com.sydalor.gf.example.howto.constrainingtranslation;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingLayer;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Component;
import java.util.Vector;

/**
 * This example class demonstrates how to constrain user GO creation
 * to an area within the drawing's canvas, and how to constrain
 * objects during user translation.
 * 
 * The heart of this example's constraint resides in the
 * GOConstraint class which listens to the creation tools of the
 * palette.  When a GO is about to be created, it makes sure the place
 * where it is to be created resides within a specified constraint
 * rectangle, and vetoes the creation otherwise.  Once the GO is
 * created, the constraint also registers itself as a location
 * listener on it.
 */
public class ConstrainingTranslation extends HowTo {
    /**
     * The same rectangle instance is drawn in the background layer and passed to the constraint,
     * so the shaded area shown is the area enforced.
     */
    protected GF2DRectangle constraintRect =
	new GF2DRectangle(45.0f, 15.0f, 320.0f, 210.0f);

    /**
     * Must stay after constraintRect: field initializers run in textual order.
     */
    protected GOConstraint constraint = new GOConstraint(constraintRect);

    protected void initDrawing(GFDrawingManager dm) {
	initBackgroundLayer(dm);
    }

    /**
     * Display the rectangle used to constrain translation for the drawing.
     */
    protected void initBackgroundLayer(GFDrawingManager dm) {
	GFCompositeGO layer = new GFDrawingLayer();
	// addFirst places the layer ahead of the GOs the user creates later.
	dm.getDrawing().addFirst(layer);
	
	GFClosedPathGO rect = new GFRectangleGO(constraintRect);
	// The cast requires the canvas to be an AWT Component. A darker shade of its background marks
	// the allowed area.
	rect.setFillColor(((Component) dm.getCanvas()).getBackground().darker());
	layer.add(rect);
    }

    /**
     * Add the constraint listener as a creation listener to every
     * creation tool of the shape category.
     */
    public void initPalette(GFToolPalette tp) {
	tp.addCategory(createSelectionTools());

	GFToolCategory category = createShapeGOTools();
	// The line tool is added before the loop so it also gets the constraint if it is a creation
	// tool.
	category.addTool(createLineTool());

	Vector tools = category.getTools();
	for (int i = 0; i < tools.size(); i++) {
	    // Tools that are not creation tools, such as selection tools, get no constraint.
	    if (tools.elementAt(i) instanceof GFCreationTool) 
		((GFCreationTool) tools.elementAt(i)).
		    addCreationToolListener(constraint);
	}

	tp.addCategory(category);
    }


    protected String getHowtoPath() {return "../";}

    public static void main(String args[]) {
	ConstrainingTranslation frame = new ConstrainingTranslation();
	new OSIExampleFrame(frame, frame.getClass().getName(), 550, 350);
    }
}

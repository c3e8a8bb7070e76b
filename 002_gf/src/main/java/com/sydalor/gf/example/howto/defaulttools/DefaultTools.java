package com.sydalor.gf.example.howto.defaulttools;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.tool.GFTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;
import com.sydalor.gf.tool.adapter.GFDefaultToolSelector;

import java.util.Vector;

/**
 * This is a simple example that demonstrates how to use the
 * GFDefaultToolSelector class to automatically choose a current
 * tool in a GFToolPalette when a tool finishes a creation event.
 */
public class DefaultTools extends HowTo {
    GFDefaultToolSelector toolAdapter;

    public void initPalette(GFToolPalette tp) {
	// Must be set before createShapeGOTools runs, because that override registers toolAdapter on
	// every tool.
	toolAdapter = new GFDefaultToolSelector(tp);
	tp.addCategory(createSelectionTools());
	tp.addCategory(createShapeGOTools());
    }

    /**
     * Override the default creation of shape GO tools by adding the
     * tool adapter as a tool listener to each tool.
     */
    public GFToolCategory createShapeGOTools() {
	// Every element of the inherited category is cast to GFTool, so a non-tool element would throw
	// ClassCastException.
	GFToolCategory category = super.createShapeGOTools();

	Vector tools = category.getTools();
	for (int i = 0; i < tools.size(); i++) {
	    ((GFTool) tools.elementAt(i)).addToolListener(toolAdapter);
	}

	return category;
    }

    protected String getHowtoPath() {return "../";}

    public static void main(String args[]) {
	DefaultTools frame = new DefaultTools();
	new OSIExampleFrame(frame, frame.getClass().getName(), 550, 350);
    }
}

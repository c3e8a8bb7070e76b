package com.sydalor.gf.example.howto.events.goselection;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.event.GFGOSelectionAdapter;

import java.awt.Color;
import java.awt.Panel;
import java.awt.TextArea;

/**
 * This class demonstrates attaching listeners directly to a GO
 * so that special interactions can be established.  The listener sends
 * notification of the GO's selection status and associated metaobject
 * to a text area for display.
 */
public class GOSelection extends HowTo {
    protected GFRectangleGO blueGO;
    protected GFEllipseGO redGO;
    TextArea statusText;
    GFGOSelectionAdapter selectionAdapter;

    protected void initDrawing(GFDrawingManager dm) {
	blueGO = new GFRectangleGO(20f, 20f, 75f, 50f);
	blueGO.setFillColor(Color.blue);
	// The metaobject string is what SelectionTextAreaAdapter prints for this GO.
	blueGO.setMetaObject("Blue Rect");
	dm.add(blueGO);

	redGO = new GFEllipseGO(120f, 45f, 40f, 60f);
	redGO.setFillColor(Color.red);
	redGO.setMetaObject("Red Ellipse");
	dm.add(redGO);
    }

    protected void initBottomControls(Panel p) {
	// Seven rows by fifty columns, read-only so only the adapter writes to it.
	statusText = new TextArea(7, 50);
        statusText.setEditable(false);
	selectionAdapter = new SelectionTextAreaAdapter(statusText);
	p.add(statusText);
    }

    /**
     * Assumes initDrawing and initBottomControls have already run; otherwise the GOs or the
     * adapter would be null here.
     */
    protected void postInit(GFDrawingManager dm) {
	// One adapter serves both GOs; messages are told apart by metaobject.
	blueGO.addSelectionListener(selectionAdapter);
	redGO.addSelectionListener(selectionAdapter);
    }

    protected String getHowtoPath() {return "../../";}

    public static void main(String args[]) {
	GOSelection frame = new GOSelection();
	new OSIExampleFrame(frame, frame.getClass().getName(), 550, 350);
    }
}

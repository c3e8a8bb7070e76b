/*
 * Builds the example drawing editor on the HowTo base. initDrawing adds an animated closed
 * polyline and an image button; initPalette groups the tools and attaches listeners, and
 * initTopControls adds the scale field and checkboxes. The Live checkbox is shared with
 * HostGOCreationAdapter and with action(), so new and existing host objects follow one mode. start
 * and stop run the polyline's own run loop on animationThread; that thread needs animatedGO, which
 * initDrawing sets.
 */
package com.sydalor.gf.example.draw;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphicObject;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFButtonGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFHostGO;
import com.sydalor.gf.tool.GFConnectionTool;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFGOActionTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;
import com.sydalor.gf.tool.adapter.GFDefaultToolSelector;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

/**
 * Example of a simple drawing editor built from the
 * jKit/GO component.
 */
public class DrawingEditor extends HowTo {
    // Various controls
    public TextField scaleTextField;
    public Button    scaleButton;
    public Checkbox  debugCheckbox;
public AnimatedPolylineGO animatedGO;
public Checkbox  animationCheckbox = new Checkbox("Animate");
public Thread    animationThread;
public Checkbox  largeToolsCheckbox = new Checkbox("Large Tools");
public Checkbox  liveCheckbox = new Checkbox("Live");
protected GFDefaultToolSelector defaultToolSelector;
protected HostGOCreationAdapter hostGOInitializer;
protected ConnectionHandleAdapter handleListener = new ConnectionHandleAdapter();
protected ConnectionToolAdapter connectionListener = new ConnectionToolAdapter();
protected void initDrawing(GFDrawingManager mgr) {
	// An animated thing.
    Vector points = new Vector();
	// i takes 10, 40, 70, 100 and 130, giving five points from (10,60) to (130,180) on a diagonal.
	for (int i = 10; i < 150; i += 30) {
		points.addElement(new GF2DPoint(i,i+50));
	}
	animatedGO = new AnimatedPolylineGO(points);
	// Closing also resizes the delta arrays, and movePolygon then keeps the last point equal to
	// the first.
	animatedGO.makeClosed();
	animatedGO.setColor(Color.blue);
	mgr.add(animatedGO);
	
	// Need an image-based button so...
	GFGraphicObject go;
	// The button is placed at (10,10) and takes its image from a path relative to the document
	// base.
	go = new GFButtonGO(getDocumentBase(),"../images/osilogo.gif",10,10);
	// Gives the button four connection handles, one at the center of each side.
	go.addHandleListener(handleListener);
	mgr.add(go);
}
/**
 * Initializa the palette
 */
public void initPalette(GFToolPalette pal) {
    // Every creation and connection tool below is registered with this selector.
    defaultToolSelector = new GFDefaultToolSelector(pal);

    // The checkbox state is read when each host object is created, not here.
    hostGOInitializer = new HostGOCreationAdapter(liveCheckbox);
    GFToolCategory tools = createSelectionTools();
    tools.addTool(new GFGOActionTool(new BringToFrontAction(),"com.sydalor.gf.tool.BringToFront.gif"));
    tools.addTool(new GFGOActionTool(new SendToBackAction(),"com.sydalor.gf.tool.SendToBack.gif"));
    pal.addCategory(tools);
    // Shapes
    tools = createShapeGOTools();
    Vector toolVector = tools.getTools();
    // Only GFCreationTool entries get listeners; other tools in the category are left unchanged.
    for (int i = 0; i < toolVector.size(); i++) {
        if (toolVector.elementAt(i) instanceof GFCreationTool) {
            GFCreationTool ct = (GFCreationTool)toolVector.elementAt(i);
            ct.addToolListener(defaultToolSelector);
            // Objects made by shape tools get side-center connection handles once creation
            // completes.
            ct.addCreationToolListener(handleListener);
        }
    }
    pal.addCategory(tools);
    // Lines
    tools = createDecoratedLineGOTools();
    toolVector = tools.getTools();
    for (int i = 0; i < toolVector.size(); i++) {
        if (toolVector.elementAt(i) instanceof GFCreationTool) {
            GFCreationTool ct = (GFCreationTool)toolVector.elementAt(i);
            // Line tools get only the selector, so lines get no connection handles.
            ct.addToolListener(defaultToolSelector);
        }
    }
    pal.addCategory(tools);
    // Connections
    tools = createConnectionTools();
    toolVector = tools.getTools();
    for (int i = 0; i < toolVector.size(); i++) {
        if (toolVector.elementAt(i) instanceof GFConnectionTool) {
            GFConnectionTool ct = (GFConnectionTool)toolVector.elementAt(i);
            ct.addToolListener(defaultToolSelector);
            // Brings the connecting object to the front as each connection starts.
            ct.addConnectionToolListener(connectionListener);
        }
    }
    pal.addCategory(tools);
    // Host Gos
    tools = createHostGOTools();
    toolVector = tools.getTools();
    for (int i = 0; i < toolVector.size(); i++) {
        if (toolVector.elementAt(i) instanceof GFCreationTool) {
            GFCreationTool ct = (GFCreationTool)toolVector.elementAt(i);
            ct.addToolListener(defaultToolSelector);
            // The host initializer and the handle listener are both added, so new host objects get
            // the current live mode and connection handles.
            ct.addCreationToolListener(hostGOInitializer);
            ct.addCreationToolListener(handleListener);
        }
    }
    pal.addCategory(tools);
}
/**
 * Overridden to set the creation bounds better for viewing. A great
 * demonstration of customization.
 */
public GFCreationTool createEllipseTool() {
    GFCreationTool ct = super.createEllipseTool();
    // The prototype is reshaped to 70 by 40, so new ellipses start at that size.
    ct.setCreationHandle(GFCreationTool.default2DTranslateHandle);
    ((GFEllipseGO)ct.getPrototype()).reshape(0,0,70,40);
    return ct;
}
/**
 * Initialize the top controls.  Add a text field to display the current
 * scale of the page. Make the text field listen to transform changes.
 */
protected void initTopControls(Panel p) {
    // Scale line
    scaleTextField = new TextField("1.0",10);
    // The manager must exist here; the field is rewritten whenever the averaged scale changes.
    manager.addTransformListener(new ScaleFieldAdapter(scaleTextField));
    p.add(scaleTextField);
    scaleButton = new Button("Set Scale");
    p.add(scaleButton);
    // Animator
    animationCheckbox.setState(true);
    p.add(animationCheckbox);
    // big tools
    p.add(largeToolsCheckbox);
    // Toggle Live objects
    liveCheckbox.setState(true);
    p.add(liveCheckbox);
    // debugging
    debugCheckbox = new Checkbox("Debug");
}
public boolean action(Event event, Object arg) {
    // The scale button
    if (event.target == scaleButton || event.target == scaleTextField) {
        // The field's text is parsed as a float; e.g. "2" zooms both axes by 2 around the current
        // world-port center.
        float scale = (new Float(scaleTextField.getText())).floatValue();
        manager.setWorld2ViewCentered(manager.getWorldPort().center(),scale,scale);
        manager.redraw();
    }
    if (event.target == debugCheckbox) {
        manager.debug = debugCheckbox.getState();
    }
    if (event.target == animationCheckbox) {
        if (animationCheckbox.getState()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
    if (event.target == largeToolsCheckbox) {
        if (largeToolsCheckbox.getState()) {
            // The canvas size is twice the tool size plus one: 71 for 35-pixel tools, 39 for 19.
            paletteGO.setToolSize(35,35);
            paletteCanvas.setPreferredSize(new Dimension(71,71));
        } else {
            paletteGO.setToolSize(19,19);
            paletteCanvas.setPreferredSize(new Dimension(39,39));
        }
        // Lays the panel out again so the new preferred palette size takes effect.
        layout();
    }
    if (event.target == liveCheckbox) {
        GFGO[] objects = manager.getContents().elements();
        // The loop stops at the first null entry, so it depends on the array having a null after
        // the last object.
        for (int i = 0; objects[i] != null; i++) {
            if (objects[i] instanceof GFHostGO) {
                GFHostGO hgo = (GFHostGO)objects[i];
                // Live mode turns host events on and tool events off; otherwise the reverse.
                hgo.setToolEventsEnabled(!liveCheckbox.getState());
                hgo.setHostEventsEnabled(liveCheckbox.getState());
            }
        }
        return true;
    }
    // Every event is reported as handled.
    return true;
}

public void start(){
    // Resumes animation only if the checkbox is on.
    if (animationCheckbox.getState()) startAnimation();
}
public void stop(){
    stopAnimation();
}
protected void stopAnimation() {
    if (animationThread != null) {
        // The interrupt ends run() at its next pause; stop() in the middle of a drawing would
        // leave the display lock held.
        animationThread.interrupt();
        // Clearing the field lets startAnimation create a new thread; an interrupt arriving
        // outside sleep stays pending and ends the old loop at its next sleep.
        animationThread = null;
    }
}
protected void startAnimation() {
    // The null check keeps two threads from animating the same polyline.
    if (animationThread == null) {
        // The thread runs the polyline's loop, which sleeps 50 ms between moves or until a pause
        // ends.
        animationThread = new Thread(animatedGO);
        animationThread.start();
    }
}
public static void main(String args[]) {
	DrawingEditor drawingEdit = new DrawingEditor();
	new OSIExampleFrame(drawingEdit, drawingEdit.getClass().getName(), 550, 350);
}
}

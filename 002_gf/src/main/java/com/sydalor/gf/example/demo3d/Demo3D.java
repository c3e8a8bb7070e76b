package com.sydalor.gf.example.demo3d;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go3d.GF25DCubeGO;
import com.sydalor.gf.go3d.GF25DDodecahedronGO;
import com.sydalor.gf.go3d.GF25DIcosahedronGO;
import com.sydalor.gf.go3d.GF25DPyramidGO;

import java.awt.Checkbox;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * A 3D demonstration.
 *
 */

public class Demo3D extends HowTo implements Runnable {

// Instance variables

public GF25DCubeGO animatedGO;
public Thread animationThread;
public Checkbox animationCheckbox;
public Checkbox debugCheckbox;

// Methods

/**
 * Override of template method that turns off the tool palette
 */
 
protected void preInit() {
	createToolPalette = false;
}

/**
 * Initalize the test scene
 */
 
protected void initDrawing(GFDrawingManager manager) {
	GF25DCubeGO cube;
	
	// Create an open cube (subclass of GF25DCubeGO, see GFOpenCubeGO)
	cube = new GFOpenCubeGO(60, 150, 40); 
	manager.add(cube);
	cube.translate(55, -40);
	cube.changeYawPitchRoll(0.4f, -0.25f, 0);
		
	// Create a smaller animated cube
	animatedGO = new GFOpenCubeGO(40, 30, 20);
	manager.add(animatedGO);
	animatedGO.translate(180, -75);

	// Dodecahedron
	GF2DGraphicObject dodecahedron = new GF25DDodecahedronGO(20);
	manager.add(dodecahedron);
	dodecahedron.translate(-30, 5);
	
	// Pyramid
	GF2DGraphicObject pyramid = new GF25DPyramidGO(25, 45, 80);
	manager.add(pyramid);
	pyramid.translate(100, 10);

	// Icosahedron
	GF2DGraphicObject icosahedron = new GF25DIcosahedronGO(50);
	manager.add(icosahedron);
	icosahedron.translate(-60, -65);
}

/**
 * Initialize controls
 */
 
protected void initTopControls(Panel top) {
	top.setLayout(new FlowLayout(FlowLayout.CENTER));
	animationCheckbox = new Checkbox("Animate");
	// The box starts checked, so start() begins animating immediately.
	animationCheckbox.setState(true);
	top.add(animationCheckbox);
	debugCheckbox = new Checkbox("Debug");
}

/**
 * Start this applet
 */
 
public void start() {
    // animationCheckbox is created in initTopControls, which must run before start.
    if (animationCheckbox.getState())
		startAnimation();
}

/**
 * Stop this applet
 */
 
public void stop() {
	stopAnimation();
}

/**
 * Stops the animation
 */
 
public void stopAnimation() {
	if (animationThread != null) {
		// The interrupt ends run() at its next pause, never in the middle of a drawing; stop()
		// there would leave the display lock held. A thread cannot be restarted, so clearing
		// the field lets startAnimation create a fresh one.
		animationThread.interrupt();
		animationThread = null;
	}
}

/**
 * Starts the animation
 */
 
public void startAnimation() {
    // This guard keeps at most one animation thread running.
    if (animationThread == null) {
        animationThread = new Thread(this);
        animationThread.start();
    }
}

/**
 * Runs the animation thread. Rotates the animated cube a little on every step.
 */
 
public void run() {
    try {
		while (true) {
			// With a 50 ms sleep this runs about 20 steps per second. Yaw therefore advances
			// roughly 0.2 * 20 = 4 radians per second.
			animatedGO.changeYawPitchRoll(0.2f, 0.1f, 0.05f);
			getManager().redraw();
    		// stopAnimation's interrupt ends the loop here.
    		try {
    			Thread.sleep(50);
    		} catch (InterruptedException e) { return; }
		}
    } catch (Exception e) {
		// Any other exception ends the thread after printing. animationThread still refers to the
		// finished thread until stopAnimation clears it.
		e.printStackTrace();
    }
}

/**
 * Action handler
 */

public boolean action(Event evt, Object arg) {
	if (evt.target == animationCheckbox) {
    	if (animationCheckbox.getState())
			startAnimation();
    	else
			stopAnimation();
    }
    if (evt.target == debugCheckbox)
   		getManager().debug = debugCheckbox.getState();
	// Returning true marks every action as handled.
	return true;
}

/**
 * Constructs and displays a frame with the receiver as its content
 */
 
public static void main ( String args[] )
{
	Demo3D applet = new Demo3D();
	new OSIExampleFrame(applet, applet.getClass().getName(), 550, 350 );
}

}

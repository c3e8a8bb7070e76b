package com.sydalor.gf.example;

import com.sydalor.base.example.OSIExampleApplet;
import com.sydalor.base.example.OSIExampleFrame;

import java.awt.Component;
import java.awt.Frame;

/**
 * An applet that can present example applet screens.
 *
 */

public class GFExampleApplet extends OSIExampleApplet {

// Methods

/**
 * Returns the first containing Frame
 */
 
public Frame getFrame() {
	Component ancestor = this;
	
	// Walks up the parent chain until it reaches a Frame. Without a Frame ancestor, getParent
	// eventually returns null and the loop throws a NullPointerException.
	while (!(ancestor instanceof Frame))
		ancestor = ancestor.getParent();
		
	return (Frame) ancestor;
}

/**
 * Constructs and displays a frame with the receiver as its content
 */
 
public static void main ( String args[] )
{
	GFExampleApplet applet = new GFExampleApplet();
	// Opens the example frame at 550 by 350 pixels.
	new OSIExampleFrame(applet, applet.getClass().getName(), 550, 350 );
}

}

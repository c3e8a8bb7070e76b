package com.sydalor.grid.example;

import com.sydalor.base.example.OSIExampleFrame;

/**
 * Simple frame for displaying an example applet.
 */
public class JKExampleFrame extends OSIExampleFrame {
	/**
	 * Takes a JKExampleApplet rather than the base type, so only this package's applets fit.
	 */
	public JKExampleFrame(JKExampleApplet applet, String s, int width, int height) {
		super(applet, s, width, height);
	}
}

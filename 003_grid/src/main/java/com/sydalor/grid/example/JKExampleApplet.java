/*
 * Grid example applet that adds nothing to OSIExampleApplet and inherits all its behavior.
 */
package com.sydalor.grid.example;

import com.sydalor.base.example.OSIExampleApplet;

public class JKExampleApplet extends OSIExampleApplet {}

package com.sydalor.grid.example;

/**
 * There are 72 points in an inch. Derive the pt-to-pixel map.
 */
public class JKFramerExtra {
	/**
	 * Truncates toward zero; for example, 12 points at 96 pixels per inch give 16 pixels.
	 */
	public static int pointToPixel(int pt) {
		return (int)(pt/72.0*JKFramer.pixelsPerInch());
	}
}

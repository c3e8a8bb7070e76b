package com.sydalor.gf.tool;

import java.awt.Color;

/**
 * A graphic object whose fill color a GFFillColorHandle shows and changes.
 *
 * @see GFFillColorHandle
 */
public interface GFFillColorHandleTarget {
	Color getFillColor();
	void setFillColor(Color newFillColor);
}

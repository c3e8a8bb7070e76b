package com.sydalor.gf.go.lineend;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.GFAbstractPathGO;

/**
 * A decoration, such as an arrow head, drawn at one end of a line or polyline. The line owns its
 * ends: it attaches them with basicSetLine, tells them of every change with lineChanged, and
 * draws, boxes and hit-tests them along with itself.
 */

public interface GFLineEnd {

	/**
	 * Attaches the receiver to the given point index of a line, the first or the last; a null line
	 * detaches it.
	 */
	void basicSetLine(GFAbstractPathGO line, int index);

	/**
	 * The line's points have changed: the receiver moves to the line's new end.
	 */
	void lineChanged();

	/**
	 * Returns a copy of the receiver, not yet attached to any line
	 */
	GFLineEnd copyForLine();

	void basicSetManager(GFDrawingManager aManager);
	void basicSetAllManagerAttributes(GFDrawingManager aManager);

	void display(GFGraphics aGraphics);
	void displayShape(GFGraphics aGraphics);
	GF2DRectangle displayBox();
	boolean containsPoint(GF2DPoint point);

}

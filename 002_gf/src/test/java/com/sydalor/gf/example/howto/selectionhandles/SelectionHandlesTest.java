/*
 * Creates one shape with each of tools 3, 4 and 5 of category 0 and checks the handles each shape
 * offers. It then reshapes the rectangle through one of its handles. assertReshapeHandlesAt
 * requires the handles to be reshape handles located at the given points, in the given order.
 */
package com.sydalor.gf.example.howto.selectionhandles;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.tool.GF2DReshapeHandle;
import com.sydalor.gf.tool.GFFillColorHandle;

import org.junit.Test;

/**
 * A created ellipse keeps the default handles; a rectangle shows only reshape handles at its left
 * top and right bottom, which reshape it; a rounded rectangle shows only its four reshape handles.
 */
public class SelectionHandlesTest {

	@Test
	public void eachShapeShowsItsHandleSet() throws Exception {
		ExampleWindow window = start(SelectionHandles.class);
		try {
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			GFDrawingManager manager = canvas.getManager();
			for (int tool = 3; tool <= 5; tool++) {
				pickTool(window, 0, tool);
				// The shapes are placed 120 apart, at x 30, 150 and 270, each 80 by 60 starting at
				// y 30.
				float x = 30 + 120 * (tool - 3);
				drag(window, canvas, x, 30, x + 80, 90);
			}
			await("three shapes", () -> manager.getContents().size() == 3);
			GFGO ellipse = manager.getContents().elementAt(0), rectangle = manager.getContents().elementAt(1);
			GFGOArray handles = ellipse.getHandles();
			// The ellipse must have five handles, the first of which is a fill colour handle.
			assertEquals(5, handles.size());
			assertTrue(handles.elementAt(0) instanceof GFFillColorHandle);
			// The rounded rectangle dragged from (270, 30) to (350, 90) must have reshape handles
			// at its four corners, in the order left top, right top, left bottom, right bottom.
			assertReshapeHandlesAt(manager.getContents().elementAt(2).getHandles(),
					new GF2DPoint(270, 30), new GF2DPoint(350, 30), new GF2DPoint(270, 90), new GF2DPoint(350, 90));

			pickTool(window, 0, 0);
			click(window, canvas, 190, 60);
			// Clicking the rectangle at its centre (190, 60) must put only its two handles on the
			// handle layer.
			await("the rectangle's handles", () -> manager.getHandleLayer().getContents().size() == 2);
			assertReshapeHandlesAt(manager.getHandleLayer().getContents(), new GF2DPoint(150, 30), new GF2DPoint(230, 90));
			// Dragging the left top handle from (150, 30) to (130, 20) leaves the right bottom
			// corner at (230, 90), so the box grows to 100 by 70.
			drag(window, canvas, 150, 30, 130, 20);
			GF2DRectangle reshaped = new GF2DRectangle(130, 20, 100, 70);
			await(reshaped + ", not " + rectangle.displayBox(), () -> reshaped.equals(rectangle.displayBox()));
		} finally {
			window.close();
		}
	}

	static void assertReshapeHandlesAt(GFGOArray handles, GF2DPoint... points) {
		assertEquals(points.length, handles.size());
		for (int i = 0; i < points.length; i++) {
			assertTrue(handles.elementAt(i) instanceof GF2DReshapeHandle);
			// Each handle's locator must resolve to the expected point, compared as a GF2DPoint.
			assertEquals(points[i], ((GFHandle) handles.elementAt(i)).getLocator().toPoint());
		}
	}
}

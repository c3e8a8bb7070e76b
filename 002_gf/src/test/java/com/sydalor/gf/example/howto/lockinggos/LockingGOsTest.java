/*
 * Drives the LockingGOs example. It creates a rectangle and an ellipse, rubber-band selects both,
 * locks them, tries to move and reshape them, unlocks them and moves the rectangle. The box read
 * right after locking is the reference for the final check. That check expects only the unlocked
 * move of (10, 10), so it fails if either drag made while locked changed the rectangle's box.
 */
package com.sydalor.gf.example.howto.lockinggos;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.tool.GFNoOpHandle;

import java.awt.Color;

import org.junit.Test;

/**
 * Lock turns the selected shapes red and leaves them only no-op corner handles and no position
 * handle, so a drag moves nothing; Unlock turns them green and lets them move again.
 */
public class LockingGOsTest {

	@Test
	public void lockedShapesStayPutUntilUnlocked() throws Exception {
		ExampleWindow window = start(LockingGOs.class);
		try {
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			GFDrawingManager manager = canvas.getManager();
			pickTool(window, 1, 1);
			drag(window, canvas, 30, 30, 110, 80);
			pickTool(window, 1, 3);
			drag(window, canvas, 200, 30, 280, 90);
			pickTool(window, 0, 0);
			drag(window, canvas, 5, 5, 300, 120);
			await("both selected", () -> manager.getSelection().size() == 2);
			GFGOArray shapes = manager.getContents();
			// Contents are in creation order: the rectangle first, then the ellipse.
			GFClosedPathGO rectangle = (GFClosedPathGO) shapes.elementAt(0), ellipse = (GFClosedPathGO) shapes.elementAt(1);
			assertEquals(Color.green, rectangle.getFillColor());

			window.click(window.button("Lock"));
			for (GFClosedPathGO shape : new GFClosedPathGO[] { rectangle, ellipse }) {
				assertEquals(Color.red, shape.getFillColor());
				assertNull(shape.getPositionHandle());
				GFGOArray handles = shape.getHandles();
				// Once locked, each shape must have exactly four handles, every one of them a
				// no-op, and no position handle.
				assertEquals(4, handles.size());
				for (int i = 0; i < handles.size(); i++)
					assertTrue(handles.elementAt(i) instanceof GFNoOpHandle);
			}
			GF2DRectangle box = rectangle.displayBox();
			// Drags from inside the locked rectangle, which would move it if it still had a
			// position handle.
			drag(window, canvas, 70, 55, 100, 95);
			// The right bottom corner handle.
			drag(window, canvas, 110, 80, 150, 120);

			window.click(window.button("Unlock"));
			assertEquals(Color.green, rectangle.getFillColor());
			assertEquals(Color.green, ellipse.getFillColor());
			drag(window, canvas, 70, 55, 80, 65);
			// The expected box is the box from the locked state shifted by the single unlocked
			// drag of (10, 10). Any shift caused by the locked drags would make this comparison
			// fail.
			GF2DRectangle moved = new GF2DRectangle(box.x + 10, box.y + 10, box.width, box.height);
			await(moved + ", not " + rectangle.displayBox(), () -> moved.equals(rectangle.displayBox()));
		} finally {
			window.close();
		}
	}
}

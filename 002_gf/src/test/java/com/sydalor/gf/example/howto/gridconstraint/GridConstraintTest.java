/*
 * Runs the GridConstraint example through a single test. The test creates a rectangle, then
 * changes the grid spacing and the two constraint checkboxes, checking the rectangle's box after
 * each step. awaitBox polls until the box equals the expected one and puts both boxes in the
 * failure message.
 */
package com.sydalor.gf.example.howto.gridconstraint;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import org.junit.Test;

/**
 * A created rectangle snaps to the 18 by 36 grid; Set gives the grid and the snapping a new
 * spacing; each checkbox lets moves or reshapes go off the grid.
 */
public class GridConstraintTest {

	@Test
	public void shapesSnapToTheSpacingSetUntilTheCheckboxesFreeThem() throws Exception {
		ExampleWindow window = start(GridConstraint.class);
		try {
			GridConstraint program = window.first(GridConstraint.class);
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			GFDrawingManager manager = canvas.getManager();
			pickTool(window, 1, 1);
			drag(window, canvas, 25, 40, 100, 100);
			await("a rectangle", () -> manager.getContents().size() == 1);
			GFGO rectangle = manager.getContents().elementAt(0);
			// The drag from (25, 40) to (100, 100) snaps to multiples of 18 and 36, giving x 18, y
			// 36, width 90 and height 72.
			awaitBox(rectangle, 18, 36, 90, 72);

			program.xGridField.setText("30");
			program.yGridField.setText("30");
			window.click(window.button("  Set  "));
			assertEquals(30f, program.gridGO.getGridSpacing().width, 0);
			assertEquals(30f, program.gridGO.getGridSpacing().height, 0);
			pickTool(window, 0, 0);
			// After Set with 30, a small move of (7, 4) snaps the left top corner to (30, 30),
			// while the size stays 90 by 72.
			drag(window, canvas, 50, 70, 57, 74);
			awaitBox(rectangle, 30, 30, 90, 72);

			window.click(window.checkbox("Constrain Translation"));
			// With translation no longer constrained, the move of (7, 4) is applied as it is: 30
			// plus 7 and 30 plus 4.
			drag(window, canvas, 60, 60, 67, 64);
			awaitBox(rectangle, 37, 34, 90, 72);
			window.click(window.checkbox("Constrain Reshaping"));
			// With reshaping no longer constrained, dragging the right bottom corner at (127, 106)
			// by (6, 5) grows the box to 96 by 77.
			drag(window, canvas, 127, 106, 133, 111);
			awaitBox(rectangle, 37, 34, 96, 77);
		} finally {
			window.close();
		}
	}

	static void awaitBox(GFGO go, float x, float y, float width, float height) throws Exception {
		GF2DRectangle box = new GF2DRectangle(x, y, width, height);
		await(box + ", not " + go.displayBox(), () -> box.equals(go.displayBox()));
	}
}

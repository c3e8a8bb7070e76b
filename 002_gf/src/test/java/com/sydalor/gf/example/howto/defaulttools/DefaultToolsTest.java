/*
 * Checks that the DefaultTools example goes back from a creation tool to the selection tool after
 * one shape. The test creates an ellipse with a drag. It then clicks on empty space and drags a
 * rubber band around the ellipse, which shows that later drags select instead of creating a second
 * shape.
 */
package com.sydalor.gf.example.howto.defaulttools;

import static com.sydalor.gf.example.GFExampleWindow.pick;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFSelectionTool;

import java.awt.Component;

import org.junit.Test;

/** DefaultTools: after one creation the palette is back on the selection tool. */
public class DefaultToolsTest {

	@Test
	public void afterOneEllipseTheNextDragSelects() throws Exception {
		ExampleWindow window = GFExampleWindow.start(DefaultTools.class);
		try {
			DefaultTools program = window.first(DefaultTools.class);
			GFDrawingManager manager = program.getManager();
			Component canvas = program.getCanvas();
			// The shapes category, its ellipse tool.
			pick(window, 0, 1);
			pick(window, 1, 3);
			// The creation tool is active before the drag. The switch back to selection happens
			// after the drag, so it is checked with a wait.
			assertTrue(manager.getTool() instanceof GFCreationTool);
			window.drag(canvas, 100, 60, 200, 120);
			assertTrue(waitFor(() -> manager.getTool() instanceof GFSelectionTool));
			GFGO ellipse = manager.getContents().elementAt(0);
			assertTrue(ellipse instanceof GFEllipseGO);

			// A click at (300, 250), away from the ellipse dragged from (100, 60) to (200, 120),
			// clears the selection. Any selection after that can only come from the enclosing drag
			// that follows.
			window.click(canvas, 300, 250);
			assertTrue(waitFor(() -> !manager.isSelected(ellipse)));
			window.drag(canvas, 80, 40, 220, 140);
			assertTrue("a rubber band", waitFor(() -> manager.isSelected(ellipse)));
			// There is still one shape, so the second drag selected rather than created.
			assertEquals(1, manager.getContents().size());
		} finally {
			window.close();
		}
	}
}

/*
 * Drives the SwapDrawings example through its window: it draws a rectangle on the first drawing
 * and an ellipse on the second with palette tools, then switches drawings with the radio buttons.
 * After each switch it checks that the canvas manager shows that drawing's own shapes, in order.
 * Each drawing starts with one text object, so a count of two after a drag means the new shape has
 * landed.
 */
package com.sydalor.gf.example.howto.swapdrawings;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFTextGO;

import org.junit.Test;

/** The radio buttons show each of the three drawings, and each keeps the shapes drawn on it. */
public class SwapDrawingsTest {

	@Test
	public void eachDrawingKeepsItsOwnShapes() throws Exception {
		ExampleWindow window = start(SwapDrawings.class);
		try {
			SwapDrawings program = window.first(SwapDrawings.class);
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			GFDrawingManager manager = canvas.getManager();
			pickTool(window, 1, 1);
			drag(window, canvas, 30, 30, 110, 80);
			// The await polls because the drag's events are handled on the event thread; two
			// objects are the text plus the new rectangle.
			await("a rectangle on #1", () -> manager.getContents().size() == 2);
			window.click(window.checkbox("#2"));
			// The manager now holds the second drawing, so the next shape goes there and not onto
			// the first.
			assertSame(program.drawings[1], manager.getDrawing());
			pickTool(window, 1, 3);
			drag(window, canvas, 30, 30, 110, 80);
			await("an ellipse on #2", () -> manager.getContents().size() == 2);
			window.click(window.checkbox("#3"));
			// The third drawing was never drawn on, so only its text object shows.
			assertContents(manager, GFTextGO.class);

			window.click(window.checkbox("#1"));
			assertSame(program.drawings[0], manager.getDrawing());
			assertContents(manager, GFTextGO.class, GFRectangleGO.class);
			window.click(window.checkbox("#2"));
			assertContents(manager, GFTextGO.class, GFEllipseGO.class);
		} finally {
			window.close();
		}
	}

	/**
	 * Checks both the count and the class of each object in drawing order, so an extra, missing or
	 * reordered shape fails.
	 */
	static void assertContents(GFDrawingManager manager, Class<?>... types) {
		GFGOArray contents = manager.getContents();
		assertEquals(types.length, contents.size());
		for (int i = 0; i < types.length; i++)
			assertSame(types[i], contents.elementAt(i).getClass());
	}
}

/*
 * Checks the group and ungroup buttons of the GroupingSelection example on two of its shapes. The
 * test shift-clicks to select the first and third objects of the drawing, groups them, and then
 * ungroups them. It checks the selection and the contents count after each step, using
 * assertSelection.
 */
package com.sydalor.gf.example.howto.groupingselection;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** The two buttons group the selected shapes into one selected composite and ungroup it again. */
public class GroupingSelectionTest {

	@Test
	public void groupAndUngroupTheCurrentSelection() throws Exception {
		ExampleWindow window = start(GroupingSelection.class);
		try {
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			GFDrawingManager manager = canvas.getManager();
			GFGO rectangle = manager.getContents().elementAt(0), text = manager.getContents().elementAt(2);
			// Shift is held only around the second click, so that click adds the text to the
			// selection instead of replacing the rectangle.
			click(window, canvas, 30, 55);
			window.robot.keyPress(KeyEvent.VK_SHIFT);
			click(window, canvas, 165, 60);
			window.robot.keyRelease(KeyEvent.VK_SHIFT);
			await("two selected", () -> manager.getSelection().size() == 2);
			assertSelection(manager, rectangle, text);

			window.click(window.button("Group Current Selection"));
			GFGOArray selection = manager.getSelection();
			assertEquals(1, selection.size());
			GFCompositeGO group = (GFCompositeGO) selection.elementAt(0);
			assertTrue(group.getContents().includes(rectangle) && group.getContents().includes(text));
			// There are three objects after grouping because the two selected objects, out of
			// four, are replaced by one composite.
			assertEquals(3, manager.getContents().size());

			window.click(window.button("Ungroup Current Selection"));
			assertSelection(manager, rectangle, text);
			// Ungrouping selects the two shapes again and removes the composite, which brings the
			// count back to four.
			assertEquals(4, manager.getContents().size());
			assertFalse(manager.getContents().includes(group));
		} finally {
			window.close();
		}
	}

	/**
	 * Passes only if the selection holds exactly the given shapes, checked both by count and by
	 * inclusion.
	 */
	static void assertSelection(GFDrawingManager manager, GFGO... expected) {
		GFGOArray selection = manager.getSelection();
		assertEquals(expected.length, selection.size());
		for (GFGO go : expected)
			assertTrue(selection.includes(go));
	}
}

/*
 * Checks HowTo's selection palette on its drawing canvas. Before each test, a fresh window is
 * started, and the first HowTo component and its manager are taken. The tests click and drag in
 * world coordinates through GFExampleWindow's static helpers, then poll with waitFor, because the
 * canvas handles the mouse on its own thread.
 */
package com.sydalor.gf.example.howto;

import static com.sydalor.gf.example.GFExampleWindow.click;
import static com.sydalor.gf.example.GFExampleWindow.drag;
import static com.sydalor.gf.example.GFExampleWindow.pick;
import static com.sydalor.gf.example.GFExampleWindow.view;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFRectangleGO;

import java.awt.EventQueue;
import java.awt.Point;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** HowTo's selection palette on its drawing canvas: Select, Zoom and Pan. */
public class HowToTest {
	private ExampleWindow window;
	private HowTo program;
	private GFDrawingManager manager;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(HowTo.class);
		program = window.first(HowTo.class);
		manager = program.getManager();
	}

	@After
	public void close() {
		window.close();
	}

	@Test
	public void selectPicksMovesReshapesAndRubberBands() throws Exception {
		GFRectangleGO rect = new GFRectangleGO(100, 80, 120, 60);
		// The rectangle is added and drawn on the event thread, as the canvas expects its changes
		// there.
		EventQueue.invokeAndWait(() -> { manager.add(rect); manager.redraw(); });
		// The point (160, 110) is the centre of the 120 by 60 rectangle at (100, 80).
		click(window, program, 160, 110);
		assertTrue("click selects", waitFor(() -> manager.isSelected(rect)));

		drag(window, program, 160, 110, 200, 140);
		// Dragging by (40, 30) moves the left top from (100, 80) to (140, 110).
		assertTrue("drag moves", waitFor(() -> rect.displayBox().x == 140 && rect.displayBox().y == 110));
		// The bottom right handle sits on the corner (260, 170).
		drag(window, program, 260, 170, 290, 190);
		// The corner at (260, 170) is dragged by (30, 20), so the rectangle grows from 120 by 60
		// to 150 by 80 while its left top stays put.
		GF2DRectangle reshaped = new GF2DRectangle(140, 110, 150, 80);
		assertTrue("handle reshapes", waitFor(() -> reshaped.equals(rect.displayBox())));

		click(window, program, 400, 250);
		assertTrue("background click unselects", waitFor(() -> !manager.isSelected(rect)));
		// The band from (120, 90) to (320, 220) encloses the whole rectangle, which now reaches
		// (290, 190).
		drag(window, program, 120, 90, 320, 220);
		assertTrue("rubber band selects", waitFor(() -> manager.isSelected(rect)));
	}

	@Test
	public void zoomFillsTheViewWithTheDraggedRectangle() throws Exception {
		// This presses column 1, row 1, the zoom tool of the current category.
		pick(window, 1, 1);
		float scale = manager.getWorld2ViewXScale();
		// The world point under view point (60, 40) is expected to become the world port's left
		// top.
		GF2DPoint corner = manager.getWorldViewTransform().view2World(new Point(60, 40));
		int w = program.getCanvas().getWidth(), h = program.getCanvas().getHeight();
		window.drag(program.getCanvas(), 60, 40, 60 + w / 4, 40 + h / 4);
		// The scale is world units a view pixel.
		assertTrue(waitFor(() -> manager.getWorld2ViewXScale() < scale / 3));
		assertEquals(corner.x, manager.getWorldPort().x, 1);
		assertEquals(corner.y, manager.getWorldPort().y, 1);
	}

	@Test
	public void panKeepsTheGrabbedPointUnderTheMouse() throws Exception {
		// Row 2 of column 1 is the pan tool.
		pick(window, 1, 2);
		GF2DPoint grabbed = manager.getWorldViewTransform().view2World(new Point(200, 150));
		window.drag(program.getCanvas(), 200, 150, 260, 190);
		// The world point grabbed at (200, 150) must end up under the release point (260, 190).
		assertTrue(waitFor(() -> new Point(260, 190).equals(view(program, grabbed.x, grabbed.y))));
	}
}

/*
 * Tests CompositeGOs on its two composites. Before each test, a fresh window is started, and its
 * first CompositeGOs component and manager are taken. Each test clicks or drags in world
 * coordinates through GFExampleWindow's helpers and polls the outcome. The selected helper counts
 * a selection only when it holds exactly the given object.
 */
package com.sydalor.gf.example.howto.compositegos;

import static com.sydalor.gf.example.GFExampleWindow.click;
import static com.sydalor.gf.example.GFExampleWindow.drag;
import static com.sydalor.gf.example.GFExampleWindow.view;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFRectangleGO;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * CompositeGOs: with Group Mode off a press picks a composite's child, with it on the whole
 * composite; the clipped composite shows its children only inside its visible area.
 */
public class CompositeGOsTest {
	private ExampleWindow window;
	private CompositeGOs program;
	private GFDrawingManager manager;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(CompositeGOs.class);
		program = window.first(CompositeGOs.class);
		manager = program.getManager();
	}

	@After
	public void close() {
		window.close();
	}

	private boolean selected(GFGO go) {
		// A selection of several objects does not count, even if it includes go.
		return manager.getSelection().size() == 1 && manager.getSelection().elementAt(0) == go;
	}

	@Test
	public void groupModeMakesTheCompositeOneObject() throws Exception {
		Checkbox groupMode = window.checkbox("Composite #1 Group Mode");
		assertFalse(groupMode.getState());
		// The blue rectangle lies at (30, 115), 125 by 85, clear of the ellipse at its left top.
		GFRectangleGO rect = (GFRectangleGO) program.composite1.firstGO();
		// The point (50, 130) lies inside the rectangle, which spans x 30 to 155 and y 115 to 200.
		click(window, program, 50, 130);
		assertTrue("the child alone", waitFor(() -> selected(rect)));

		window.click(groupMode);
		assertTrue(program.composite1.getGroupMode());
		GF2DRectangle box = program.composite1.displayBox();
		// With Group Mode on, the drag picks the composite, and the move of (40, 20) shifts
		// everything inside it.
		drag(window, program, 50, 130, 90, 150);
		assertTrue("the whole composite", waitFor(() -> selected(program.composite1)));
		assertTrue(waitFor(() -> box.translateBy(40, 20).equals(program.composite1.displayBox())));
		// The child moves with its composite, from (30, 115) to (70, 135), and keeps its 125 by 85
		// size.
		assertEquals(new GF2DRectangle(70, 135, 125, 85), rect.displayBox());
	}

	@Test
	public void theClippedCompositeShowsItsChildrenInItsVisibleAreaOnly() throws Exception {
		GF2DRectangle area = program.composite2.getVisibleArea();
		GFRectangleGO rect = (GFRectangleGO) program.composite2.firstGO();
		// The blue rectangle, at (250, 35), is dragged across the visible area's left edge.
		drag(window, program, 270, 50, 150, 50);
		assertTrue(waitFor(() -> rect.displayBox().x == 130));
		// Two points are sampled 10 world units either side of the visible area's left edge, at y
		// = 60.
		Point outside = view(program, area.x - 10, 60), inside = view(program, area.x + 10, 60);
		Component canvas = program.getCanvas();
		assertTrue(waitFor(() -> Color.blue.equals(window.pixel(canvas, inside.x, inside.y))));
		// Outside the visible area the clipped child is not drawn, so the canvas background shows
		// there.
		assertEquals(canvas.getBackground(), window.pixel(canvas, outside.x, outside.y));

		window.click(window.checkbox("Composite #2 Group Mode"));
		assertTrue(program.composite2.getGroupMode());
		// With Group Mode on, a drag inside the visible area moves the whole composite 80 down.
		// The visible area follows, and the child's y goes from 35 to 115.
		drag(window, program, area.x + 10, 60, area.x + 10, 140);
		assertTrue(waitFor(() -> area.translateBy(0, 80).equals(program.composite2.getVisibleArea())));
		assertEquals(115, rect.displayBox().y, 0);
	}
}

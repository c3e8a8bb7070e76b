/*
 * Checks that the ConstrainingTranslation example keeps creation, moves and reshapes inside
 * program.constraintRect, using drags given in the program's coordinates. Setup picks category 0
 * and then its tool 1, the rectangle tool. JUnit runs close after each test.
 */
package com.sydalor.gf.example.howto.constrainingtranslation;

import static com.sydalor.gf.example.GFExampleWindow.drag;
import static com.sydalor.gf.example.GFExampleWindow.pick;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * ConstrainingTranslation: shapes are created only inside the rectangle (45, 15, 320, 210), and
 * can be neither moved nor reshaped out of it.
 */
public class ConstrainingTranslationTest {
	private ExampleWindow window;
	private ConstrainingTranslation program;
	private GFDrawingManager manager;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(ConstrainingTranslation.class);
		program = window.first(ConstrainingTranslation.class);
		manager = program.getManager();
		// The shapes category, its rectangle tool.
		pick(window, 0, 1);
		pick(window, 1, 1);
	}

	@After
	public void close() {
		window.close();
	}

	/**
	 * The first shape in the contents, which in these tests is the only one.
	 */
	private GF2DGO created() {
		return (GF2DGO) manager.getContents().elementAt(0);
	}

	@Test
	public void aPressOutsideTheRectangleCreatesNothing() throws Exception {
		// The first drag starts at x 400, right of the constraint's right edge at 365 (45 plus
		// 320), so it creates nothing. Only the second drag creates a shape, and its box must
		// start at x 100.
		drag(window, program, 400, 100, 450, 150);
		drag(window, program, 100, 50, 200, 100);
		assertTrue(waitFor(() -> manager.getContents().size() == 1));
		assertEquals(100, created().displayBox().x, 0);
	}

	@Test
	public void movesAndReshapesStayInsideTheRectangle() throws Exception {
		drag(window, program, 100, 50, 200, 100);
		assertTrue(waitFor(() -> manager.getContents().size() == 1));
		pick(window, 1, 0);
		// Dragging the 100 by 50 rectangle by (350, 225) would take it outside. It stops at (265,
		// 175), which is the constraint's right bottom corner (365, 225) minus the rectangle's
		// size.
		drag(window, program, 150, 75, 500, 300);
		assertTrue(waitFor(() -> new GF2DRectangle(265, 175, 100, 50).equals(created().displayBox())));
		// The left top handle, dragged beyond the rectangle's left top corner.
		drag(window, program, 265, 175, 10, 5);
		// The rectangle's right bottom corner already sits on the constraint's corner, so dragging
		// the left top handle past (45, 15) makes the box equal to the whole constraint rectangle.
		assertTrue(waitFor(() -> program.constraintRect.equals(created().displayBox())));
	}
}

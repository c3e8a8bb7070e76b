/*
 * Checks the objects that creation tools 1, 2 and 3 of the GOCreation example put into the
 * drawing. Setup starts the example and keeps its manager and canvas. Each test picks a tool in
 * category 1, creates with clicks or a drag, waits for the contents count, and then inspects the
 * created objects in creation order.
 */
package com.sydalor.gf.example.howto.events.gocreation;

import static com.sydalor.gf.example.GFExampleWindow.pick;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.GFTextGO;

import java.awt.Color;
import java.awt.Component;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** GOCreation: each tool's creation listener replaces or colours the object it creates. */
public class GOCreationTest {
	private ExampleWindow window;
	private GFDrawingManager manager;
	private Component canvas;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(GOCreation.class);
		GOCreation program = window.first(GOCreation.class);
		manager = program.getManager();
		canvas = program.getCanvas();
	}

	@After
	public void close() {
		window.close();
	}

	/**
	 * The object at position i in the drawing, counted from 0 in creation order.
	 */
	private GFGO created(int i) {
		return manager.getContents().elementAt(i);
	}

	@Test
	public void theFirstToolCreatesNumberedTexts() throws Exception {
		pick(window, 1, 1);
		window.click(canvas, 100, 60);
		window.click(canvas, 150, 60);
		assertTrue(waitFor(() -> manager.getContents().size() == 2));
		// Texts are numbered by creation order, starting from 1.
		assertEquals("1", ((GFTextGO) created(0)).getText());
		assertEquals("2", ((GFTextGO) created(1)).getText());
	}

	@Test
	public void theSecondToolCreatesGroupedLabelledRoundedRectangles() throws Exception {
		pick(window, 1, 2);
		window.click(canvas, 120, 150);
		window.click(canvas, 320, 150);
		assertTrue(waitFor(() -> manager.getContents().size() == 2));
		// The object from the second click must be a composite in group mode. Its first child is
		// the rounded rectangle, and the object after it is the text label numbered 2.
		GFCompositeGO composite = (GFCompositeGO) created(1);
		assertTrue(composite.getGroupMode());
		GFRoundedRectangleGO rect = (GFRoundedRectangleGO) composite.firstGO();
		assertEquals(new Color(241, 205, 236), rect.getFillColor());
		assertEquals("Rounded Rect #2", ((GFTextGO) rect.getNextGO()).getText());
		// The label's centre must match the rectangle's centre within one unit on each axis, which
		// allows for rounding.
		GF2DPoint label = rect.getNextGO().displayBox().center();
		assertEquals(rect.displayBox().center().x, label.x, 1);
		assertEquals(rect.displayBox().center().y, label.y, 1);
	}

	@Test
	public void theThirdToolCreatesEllipsesOfSaturatedColours() throws Exception {
		pick(window, 1, 3);
		window.drag(canvas, 100, 230, 180, 290);
		assertTrue(waitFor(() -> manager.getContents().size() == 1));
		Color fill = ((GFEllipseGO) created(0)).getFillColor();
		// RGBtoHSB returns hue, saturation and brightness, each from 0 to 1. Only saturation and
		// brightness must be full; the hue may be any value.
		float[] hsb = Color.RGBtoHSB(fill.getRed(), fill.getGreen(), fill.getBlue(), null);
		assertEquals(1, hsb[1], 0.01);
		assertEquals(1, hsb[2], 0.01);
	}
}

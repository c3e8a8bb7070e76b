/*
 * Builds a rectangle and an ellipse through a queued canvas's manager, shows the canvas in a frame
 * and reads screen pixels with a Robot, so a real display is needed. It first sees the white
 * welcome page, then clicks twice near the bottom right and expects the background, the blue and
 * red fills and the ellipse's uncovered corner. World points are turned into canvas pixels with
 * the manager's transform. Last, it checks that disposing of the frame ends the canvas's event
 * thread.
 */
package com.sydalor.gf.base;

import static org.junit.Assert.*;

import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.Test;

/** A drawing built through its manager, as HowTo builds it, shows on its canvas. */
public class GFDrawingCanvasTest {

	@Test
	public void theCanvasShowsTheManagersObjectsOnceTheWelcomePagesArePressedAway() throws Exception {
		Robot robot = new Robot();
		GFDrawingCanvas canvas = new GFQueuedDrawingCanvas();
		canvas.setBackground(new Color(255, 255, 224));
		GFDrawingManager manager = canvas.getManager();
		GFRectangleGO rectangle = new GFRectangleGO(30, 100, 80, 50);
		rectangle.setFillColor(Color.blue);
		manager.add(rectangle);
		GFEllipseGO ellipse = new GFEllipseGO(200, 100, 60, 40);
		ellipse.setFillColor(Color.red);
		manager.add(ellipse);

		Frame frame = new Frame();
		frame.add(canvas);
		frame.setSize(400, 300);
		frame.setVisible(true);
		// The thread is taken while the canvas is shown, so it can still be joined after the frame
		// is gone.
		Thread events = ((GFQueuedDrawingCanvas) canvas).eventThread;
		try {
			robot.waitForIdle();
			robot.delay(500);
			// The first welcome page covers the canvas's top left.
			assertEquals(Color.white, pixel(robot, canvas, 100, 40));
			for (int page = 0; page < 2; page++) {
				Point p = canvas.getLocationOnScreen();
				robot.mouseMove(p.x + 350, p.y + 250);
				robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
				robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
				robot.waitForIdle();
				robot.delay(300);
			}
			assertEquals(new Color(255, 255, 224), pixel(robot, canvas, 100, 40));
			// World 70,125 is the rectangle's centre (30+80/2, 100+50/2); the ellipse's centre
			// below is 230,120 (200+60/2, 100+40/2).
			Point r = manager.getWorldViewTransform().world2View(70, 125);
			assertEquals(Color.blue, pixel(robot, canvas, r.x, r.y));
			Point e = manager.getWorldViewTransform().world2View(230, 120);
			assertEquals(Color.red, pixel(robot, canvas, e.x, e.y));
			// The ellipse leaves its bounding box's corner to the background.
			Point corner = manager.getWorldViewTransform().world2View(202, 102);
			assertEquals(new Color(255, 255, 224), pixel(robot, canvas, corner.x, corner.y));
		} finally {
			frame.dispose();
		}
		// Taking the canvas off the screen ends its event thread.
		events.join(2000);
		assertFalse(events.isAlive());
	}

	/**
	 * Offsets canvas-relative x,y by the canvas's screen location, so the same coordinates work
	 * wherever the frame is placed.
	 */
	static Color pixel(Robot robot, GFDrawingCanvas canvas, int x, int y) {
		Point p = canvas.getLocationOnScreen();
		return robot.getPixelColor(p.x + x, p.y + y);
	}
}

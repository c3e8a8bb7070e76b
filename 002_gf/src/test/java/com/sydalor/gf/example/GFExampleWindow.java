package com.sydalor.gf.example;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingCanvas;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Starts a gf program through its main and presses the welcome pages of each drawing canvas
 * away, near the canvas's bottom right corner, as a user would. The narrow palette canvas shows
 * no welcome page and is left alone.
 */
public class GFExampleWindow {

	public static ExampleWindow start(Class<?> program) throws Exception {
		ExampleWindow window = ExampleWindow.start(program);
		for (GFDrawingCanvas canvas : window.all(GFDrawingCanvas.class))
			if (canvas.getWidth() >= 100)
				window.dismissWelcome(canvas, canvas.getWidth() - 8, canvas.getHeight() - 8);
		return window;
	}

	/** Shows the canvas alone in a 400x300 window and presses its two welcome pages away. */
	public static Frame show(GFDrawingCanvas canvas) throws Exception {
		Frame frame = new Frame();
		frame.add(canvas);
		frame.setSize(400, 300);
		frame.setVisible(true);
		Robot robot = new Robot();
		robot.waitForIdle();
		robot.delay(300);
		for (int page = 0; page < 2; page++) {
			Point p = canvas.getLocationOnScreen();
			robot.mouseMove(p.x + canvas.getWidth() - 8, p.y + canvas.getHeight() - 8);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			robot.waitForIdle();
		}
		return frame;
	}

	/**
	 * Hands the canvas's manager a press at the first view point, two drags and a release at the
	 * second, on the event thread, as the canvas passes the mouse on.
	 */
	public static void drag(GFDrawingCanvas canvas, Point from, Point to) throws Exception {
		EventQueue.invokeAndWait(() -> {
			mouse(canvas, MouseEvent.MOUSE_PRESSED, from);
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, new Point((from.x + to.x) / 2, (from.y + to.y) / 2));
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, to);
			mouse(canvas, MouseEvent.MOUSE_RELEASED, to);
		});
	}

	/** Hands the canvas's manager one mouse event at the view point. */
	public static void mouse(GFDrawingCanvas canvas, int id, Point p) {
		canvas.getManager().processMouseEvent(
			new MouseEvent(canvas, id, System.currentTimeMillis(), 0, p.x, p.y, 1, false));
	}
}

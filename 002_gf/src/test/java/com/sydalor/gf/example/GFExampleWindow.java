package com.sydalor.gf.example;

import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFToolPaletteGO;
import com.sydalor.gf.tool.GFConnectionHandle;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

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

	/** Presses a category's button on the narrow palette canvas, then one of its tool buttons. */
	public static void pickTool(ExampleWindow window, int category, int tool) {
		pick(window, 0, category);
		pick(window, 1, tool);
	}

	/** The point of the canvas that shows a point of its drawing. */
	public static Point view(GFDrawingCanvas canvas, float x, float y) {
		return canvas.getManager().getWorldViewTransform().world2View(x, y);
	}

	/** The screen point that shows a point of the canvas's drawing. */
	public static Point onScreen(ExampleWindow window, GFDrawingCanvas canvas, float x, float y) {
		Point v = view(canvas, x, y);
		return window.onScreen(canvas, v.x, v.y);
	}

	public static void click(ExampleWindow window, GFDrawingCanvas canvas, float x, float y, int buttons) {
		Point p = view(canvas, x, y);
		window.click(canvas, p.x, p.y, buttons);
	}

	public static void click(ExampleWindow window, GFDrawingCanvas canvas, float x, float y) {
		click(window, canvas, x, y, InputEvent.BUTTON1_DOWN_MASK);
	}

	/** Drags between two points of the drawing, slowly enough for a queued canvas to see each step. */
	public static void drag(ExampleWindow window, GFDrawingCanvas canvas, float x1, float y1, float x2, float y2) {
		Point from = onScreen(window, canvas, x1, y1), to = onScreen(window, canvas, x2, y2);
		window.robot.mouseMove(from.x, from.y);
		window.robot.delay(100);
		window.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 4; i++) {
			window.robot.delay(100);
			window.robot.mouseMove(from.x + (to.x - from.x) * i / 4, from.y + (to.y - from.y) * i / 4);
		}
		window.robot.delay(100);
		window.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		window.robot.waitForIdle();
	}

	/** Waits for a condition: a queued canvas handles the mouse on its own thread. */
	public static void await(String what, BooleanSupplier condition) throws InterruptedException {
		assertTrue("timed out: " + what, waitFor(condition));
	}

	/**
	 * Drags with a connection tool between two world points as a user does: rests on the start
	 * until a connection handle shows there, presses, and rests on the end until one shows there
	 * before letting go.
	 */
	public static void connect(ExampleWindow window, GFDrawingCanvas canvas, GF2DPoint from, GF2DPoint to) throws InterruptedException {
		Point a = restOn(window, canvas, from), b = onScreen(window, canvas, to.x, to.y);
		window.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 8; i++)
			window.robot.mouseMove(a.x + (b.x - a.x) * i / 8, a.y + (b.y - a.y) * i / 8);
		waitFor(() -> connectionHandleAt(canvas, to));
		window.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		window.robot.waitForIdle();
	}

	/** Moves the mouse onto a world point, from just beside it, and waits until a connection handle shows there. */
	public static Point restOn(ExampleWindow window, GFDrawingCanvas canvas, GF2DPoint p) throws InterruptedException {
		Point screen = onScreen(window, canvas, p.x, p.y);
		window.robot.mouseMove(screen.x + 12, screen.y + 12);
		window.robot.mouseMove(screen.x, screen.y);
		waitFor(() -> connectionHandleAt(canvas, p));
		return screen;
	}

	static boolean connectionHandleAt(GFDrawingCanvas canvas, GF2DPoint p) {
		GFGOArray handles = canvas.getManager().handlesContaining(p);
		for (int i = 0; i < handles.size(); i++)
			if (handles.elementAt(i) instanceof GFConnectionHandle)
				return true;
		return false;
	}

	/**
	 * Presses a button of the narrow palette canvas: column 0 holds the categories, column 1 the
	 * current category's tools, one button a row.
	 */
	public static void pick(ExampleWindow window, int column, int row) {
		int w = GFToolPaletteGO.defaultButtonWidth, h = GFToolPaletteGO.defaultButtonHeight;
		for (GFDrawingCanvas canvas : window.all(GFDrawingCanvas.class))
			if (canvas.getWidth() < 100)
				window.click(canvas, w * column + w / 2, h * row + h / 2);
	}

	/**
	 * Polls for up to five seconds until the condition holds: the how-tos' queued canvas handles
	 * the mouse on its own thread, 50 ms an event.
	 */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		return condition.getAsBoolean();
	}

	/** The view point of a world point on the how-to's drawing canvas. */
	public static Point view(HowTo program, float x, float y) {
		return view(program.getCanvas(), x, y);
	}

	/** Clicks a world point on the how-to's drawing canvas. */
	public static void click(ExampleWindow window, HowTo program, float x, float y) {
		click(window, program.getCanvas(), x, y);
	}

	/** Drags on the how-to's drawing canvas from one world point to another. */
	public static void drag(ExampleWindow window, HowTo program, float x1, float y1, float x2, float y2) {
		Point from = view(program, x1, y1), to = view(program, x2, y2);
		window.drag(program.getCanvas(), from.x, from.y, to.x, to.y);
	}
}

package com.sydalor.base.example;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A program started through its own main, driven with the real mouse and keyboard.
 */
public class ExampleWindow {

	public final OSIExampleFrame frame;
	public final Robot robot;

	protected ExampleWindow(OSIExampleFrame frame, Robot robot) {
		this.frame = frame;
		this.robot = robot;
	}

	/** Runs the program's main on the event thread and finds its window. */
	public static ExampleWindow start(Class<?> program) throws Exception {
		Robot robot = new Robot();
		robot.setAutoDelay(20);
		EventQueue.invokeAndWait(() -> {
			try {
				program.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		OSIExampleFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof OSIExampleFrame && f.isShowing())
				frame = (OSIExampleFrame) f;
		assertNotNull("no window for " + program.getName(), frame);
		robot.waitForIdle();
		robot.delay(300);
		return new ExampleWindow(frame, robot);
	}

	/** Clicks a welcome page away at (x, y), then the next one, as a user would. */
	public void dismissWelcome(Component c, int x, int y) {
		click(c, x, y);
		click(c, x, y);
		robot.delay(200);
	}

	public void close() {
		frame.dispose();
	}

	/** The components of the given class in the window, in layout order. */
	public <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(frame, type, found);
		return found;
	}

	private static <T> void collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}

	public <T> T first(Class<T> type) {
		List<T> found = all(type);
		assertFalse("no " + type.getSimpleName(), found.isEmpty());
		return found.get(0);
	}

	public Button button(String label) {
		for (Button b : all(Button.class))
			if (label.equals(b.getLabel()))
				return b;
		throw new AssertionError("no button " + label);
	}

	public Checkbox checkbox(String label) {
		for (Checkbox b : all(Checkbox.class))
			if (label.equals(b.getLabel()))
				return b;
		throw new AssertionError("no checkbox " + label);
	}

	public Point onScreen(Component c, int x, int y) {
		Point p = c.getLocationOnScreen();
		return new Point(p.x + x, p.y + y);
	}

	public void click(Component c, int x, int y) {
		click(c, x, y, InputEvent.BUTTON1_DOWN_MASK);
	}

	public void click(Component c, int x, int y, int buttons) {
		Point p = onScreen(c, x, y);
		robot.mouseMove(p.x, p.y);
		robot.mousePress(buttons);
		robot.mouseRelease(buttons);
		robot.waitForIdle();
	}

	/** The colour shown at (x, y) of the component. */
	public Color pixel(Component c, int x, int y) {
		Point p = onScreen(c, x, y);
		return robot.getPixelColor(p.x, p.y);
	}

	/** Clicks the middle of a component, such as a button or checkbox. */
	public void click(Component c) {
		click(c, c.getWidth() / 2, c.getHeight() / 2);
	}

	public void drag(Component c, int x1, int y1, int x2, int y2) {
		drag(c, x1, y1, x2, y2, 0);
	}

	/** Drags, resting on the end point for the given time before letting go. */
	public void drag(Component c, int x1, int y1, int x2, int y2, int restMillis) {
		Point from = onScreen(c, x1, y1), to = onScreen(c, x2, y2);
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 8; i++)
			robot.mouseMove(from.x + (to.x - from.x) * i / 8, from.y + (to.y - from.y) * i / 8);
		robot.delay(restMillis);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	/** Presses and releases each key code in turn. */
	public void keys(int... codes) {
		for (int code : codes) {
			robot.keyPress(code);
			robot.keyRelease(code);
		}
		robot.waitForIdle();
	}

	/** Waits up to five seconds for what a program does on its own threads. */
	public void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			robot.delay(50);
		assertTrue(what, condition.getAsBoolean());
	}

	/** Lets the event queue drain and painting settle. */
	public void settle() throws Exception {
		robot.waitForIdle();
		EventQueue.invokeAndWait(() -> { });
		robot.delay(100);
	}
}

package com.sydalor.grid.example;

import static org.junit.Assert.*;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.grid.view.JKTableView;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid program started through its own main, driven with the real mouse and keyboard.
 * Every table's two welcome pages are clicked away first, as a user would.
 */
public class ExampleWindow {

	public final OSIExampleFrame frame;
	public final Robot robot;

	private ExampleWindow(OSIExampleFrame frame, Robot robot) {
		this.frame = frame;
		this.robot = robot;
	}

	/** Runs the program's main and clicks through the welcome pages of each of its tables. */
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
		ExampleWindow window = new ExampleWindow(frame, robot);
		robot.waitForIdle();
		robot.delay(300);
		for (JKTableView table : window.all(JKTableView.class)) {
			window.click(table, table.getWidth() / 2, table.getHeight() / 2);
			window.click(table, table.getWidth() / 2, table.getHeight() / 2);
		}
		robot.delay(200);
		return window;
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

	/** Clicks the middle of a component, such as a button or checkbox. */
	public void click(Component c) {
		click(c, c.getWidth() / 2, c.getHeight() / 2);
	}

	/** Clicks the middle of a table cell. */
	public void clickCell(JKTableView table, int row, int column) {
		Rectangle r = table.getCellBounds(row, column);
		click(table, r.x + r.width / 2, r.y + r.height / 2);
	}

	/** The colour on screen at a point of a component. */
	public Color pixel(Component c, int x, int y) {
		Point p = onScreen(c, x, y);
		return robot.getPixelColor(p.x, p.y);
	}

	public void drag(Component c, int x1, int y1, int x2, int y2) {
		Point from = onScreen(c, x1, y1), to = onScreen(c, x2, y2);
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 8; i++)
			robot.mouseMove(from.x + (to.x - from.x) * i / 8, from.y + (to.y - from.y) * i / 8);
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

	/** Lets the event queue drain and painting settle. */
	public void settle() throws Exception {
		robot.waitForIdle();
		EventQueue.invokeAndWait(() -> { });
		robot.delay(100);
	}
}

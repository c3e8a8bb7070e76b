package com.sydalor.grid.example;

import static org.junit.Assert.*;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.grid.view.JKTableView;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.rules.ExternalResource;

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

	/** For a test class: starts the program before each test and closes its window after. */
	public static class Rule extends ExternalResource {
		private final Class<?> program;
		public ExampleWindow window;

		public Rule(Class<?> program) {
			this.program = program;
		}

		protected void before() throws Exception {
			window = start(program);
		}

		protected void after() {
			window.close();
		}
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

	/** Clicks while holding a modifier key, such as KeyEvent.VK_SHIFT. */
	public void clickWith(int key, Component c, int x, int y) {
		robot.keyPress(key);
		click(c, x, y);
		robot.keyRelease(key);
		robot.waitForIdle();
	}

	/** The middle of a table cell, in the table's coordinates. */
	public static Point cell(JKTableView table, int row, int column) {
		Rectangle r = table.getCellBounds(row, column);
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	public void clickCell(JKTableView table, int row, int column) {
		Point p = cell(table, row, column);
		click(table, p.x, p.y);
	}

	/** Picks an item as a user does: opens the Choice, moves to the item with the arrow keys, Enter. */
	public void choose(Choice choice, String item) throws Exception {
		int from = choice.getSelectedIndex(), to = -1;
		for (int i = 0; i < choice.getItemCount(); i++)
			if (item.equals(choice.getItem(i)))
				to = i;
		assertTrue("no item " + item, to >= 0);
		int[] codes = new int[Math.abs(to - from) + 1];
		Arrays.fill(codes, (to > from) ? KeyEvent.VK_DOWN : KeyEvent.VK_UP);
		codes[codes.length - 1] = KeyEvent.VK_ENTER;
		click(choice);
		robot.delay(200);
		keys(codes);
		settle();
		assertEquals(item, choice.getSelectedItem());
	}

	public Color pixel(Component c, int x, int y) {
		Point p = onScreen(c, x, y);
		return robot.getPixelColor(p.x, p.y);
	}

	/** The pixels of a part of a component, to tell whether it was drawn anew. */
	public int[] shot(Component c, Rectangle part) {
		Point p = onScreen(c, part.x, part.y);
		BufferedImage image = robot.createScreenCapture(new Rectangle(p.x, p.y, part.width, part.height));
		return image.getRGB(0, 0, part.width, part.height, null, 0, part.width);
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

package com.sydalor.grid.example;

import static org.junit.Assert.*;

import com.sydalor.grid.view.JKTableView;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.rules.ExternalResource;

/**
 * A grid program started through its own main, driven with the real mouse and keyboard.
 * Every table's two welcome pages are clicked away first, as a user would.
 */
public class ExampleWindow extends com.sydalor.base.example.ExampleWindow {

	private ExampleWindow(com.sydalor.base.example.ExampleWindow started) {
		super(started.frame, started.robot);
	}

	/** Runs the program's main and clicks through the welcome pages of each of its tables. */
	public static ExampleWindow start(Class<?> program) throws Exception {
		ExampleWindow window = new ExampleWindow(com.sydalor.base.example.ExampleWindow.start(program));
		for (JKTableView table : window.all(JKTableView.class))
			window.dismissWelcome(table, table.getWidth() / 2, table.getHeight() / 2);
		return window;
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

	/** The pixels of a part of a component, to tell whether it was drawn anew. */
	public int[] shot(Component c, Rectangle part) {
		Point p = onScreen(c, part.x, part.y);
		BufferedImage image = robot.createScreenCapture(new Rectangle(p.x, p.y, part.width, part.height));
		return image.getRGB(0, 0, part.width, part.height, null, 0, part.width);
	}
}

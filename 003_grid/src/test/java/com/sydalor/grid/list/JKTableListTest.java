package com.sydalor.grid.list;

import static org.junit.Assert.*;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.tool.JKSingleCellSelectTool;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A list in a window, used as a user would: the two welcome pages are clicked away first, then
 * the mouse and keys reach the cell tool through the event conversion.
 */
public class JKTableListTest {

	Frame frame;
	JKTableList list;
	Robot robot;

	@Before
	public void showList() throws Exception {
		robot = new Robot();
		list = new JKTableList(4, 6);
		list.setCellAreaTool(new JKSingleCellSelectTool());
		frame = new Frame();
		frame.add(list);
		frame.setSize(400, 300);
		frame.setVisible(true);
		robot.waitForIdle();
		robot.delay(300);
		// While a page shows, a press selects nothing.
		click(cellPoint(2, 3));
		assertEquals(JKTableArea.empty, list.getSelection());
		click(cellPoint(2, 3));
		robot.delay(600);
	}

	@After
	public void close() {
		frame.dispose();
	}

	Point cellPoint(int column, int row) {
		Rectangle r = list.getCellBounds(row, column);
		Point p = list.getLocationOnScreen();
		return new Point(p.x + r.x + r.width - 4, p.y + r.y + r.height - 4);
	}

	void click(Point p) {
		robot.mouseMove(p.x, p.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	@Test
	public void aClickSelectsTheCellUnderTheMouseAndArrowKeysMoveIt() {
		click(cellPoint(2, 3));
		assertEquals(JKTableArea.newForCell(2, 3), list.getSelection());

		KeyEvent down = new KeyEvent(list, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
			KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		list.dispatchEvent(down);
		assertEquals(JKTableArea.newForCell(2, 4), list.getSelection());
		assertTrue(down.isConsumed());
	}

	@Test
	public void damageIsRepairedAtOnce() throws Exception {
		Point p = cellPoint(1, 2);
		Color[] seen = new Color[1];
		// Holding the event thread keeps any paint event out: only the repair policy can draw.
		EventQueue.invokeAndWait(() -> {
			list.setRowBackColor(2, Color.red);
			Toolkit.getDefaultToolkit().sync();
			seen[0] = robot.getPixelColor(p.x, p.y);
		});
		assertEquals(Color.red, seen[0]);
	}
}

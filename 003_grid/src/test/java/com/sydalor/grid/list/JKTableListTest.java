/*
 * Shows a JKTableList in a real Frame and drives it with java.awt.Robot, synthetic key events and
 * direct calls. It checks selection, repair policies, draw listeners, tabbing, dimension flags and
 * scrolling. Each test starts from showList, which clicks twice to get past the opening pages, and
 * ends in close, which disposes the frame. Several tests swap the list in the frame for another
 * table and validate the frame before using it.
 */
package com.sydalor.grid.list;

import static org.junit.Assert.*;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.tool.JKNoWrapTabTool;
import com.sydalor.grid.tool.JKSingleCellSelectTool;
import com.sydalor.grid.view.JKDimensionPolicy;
import com.sydalor.grid.view.JKDrawViewEvent;
import com.sydalor.grid.view.JKDrawViewListener;
import com.sydalor.grid.view.JKImmediateRepairPolicy;
import com.sydalor.grid.view.JKRollingRepairPolicy;

import java.awt.Color;
import java.awt.Dimension;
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
		// Lets the frame finish its first paint before the robot clicks.
		robot.delay(300);
		// While a page shows, a press selects nothing.
		click(cellPoint(2, 3));
		assertEquals(JKTableArea.empty, list.getSelection());
		click(cellPoint(2, 3));
		// Separates the second click from the first click of the test itself.
		robot.delay(600);
	}

	@After
	public void close() {
		frame.dispose();
	}

	/**
	 * Takes the column first and then the row, the reverse of getCellBounds. The point lies 4
	 * pixels in from the cell's bottom-right corner, in screen coordinates, so it stays inside the
	 * cell whatever its size.
	 */
	Point cellPoint(int column, int row) {
		Rectangle r = list.getCellBounds(row, column);
		Point p = list.getLocationOnScreen();
		return new Point(p.x + r.x + r.width - 4, p.y + r.y + r.height - 4);
	}

	void click(Point p) {
		robot.mouseMove(p.x, p.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Waiting until the event queue is idle lets the assertion after a click see its effect.
		robot.waitForIdle();
	}

	@Test
	public void aClickSelectsTheCellUnderTheMouseAndArrowKeysMoveIt() {
		click(cellPoint(2, 3));
		assertEquals(JKTableArea.newForCell(2, 3), list.getSelection());

		// Sent straight to the list rather than through the robot, so the test can check
		// afterwards that the tool consumed it.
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
			// Flushes the drawing to the screen before the pixel is read.
			Toolkit.getDefaultToolkit().sync();
			seen[0] = robot.getPixelColor(p.x, p.y);
		});
		assertEquals(Color.red, seen[0]);
	}

	@Test
	public void theRollingRepairWaitsUntilTheDamageStopsAndDamagingDoesNotWait() throws Exception {
		long[] repaired = new long[1];
		Thread[] repairer = new Thread[1];
		// The subclass records when repair first runs and which thread runs it.
		JKRollingRepairPolicy rolling = new JKRollingRepairPolicy(list, 1000, 10000) {
			public synchronized void repairDamage() {
				if (repaired[0] == 0)
					repaired[0] = System.currentTimeMillis();
				repairer[0] = Thread.currentThread();
				super.repairDamage();
			}
		};
		list.setRepairPolicy(rolling);
		long last = 0;
		// Six changes 200 ms apart keep the damage coming for about 1.2 seconds, and each
		// setRowBackColor call must return within 500 ms.
		for (int i = 0; i < 6; i++) {
			last = System.currentTimeMillis();
			list.setRowBackColor(2, (i % 2 == 0) ? Color.red : Color.green);
			assertTrue("damaging waited", System.currentTimeMillis() - last < 500);
			robot.delay(200);
		}
		robot.delay(3000);
		// A first repair at or after the time of the last change means the policy waited for the
		// damage to stop.
		assertTrue("repaired before the damage stopped, or not at all", repaired[0] >= last);
		// Swapping the policy stops this one, and its thread ends.
		list.setRepairPolicy(new JKImmediateRepairPolicy(list));
		repairer[0].join(2000);
		assertFalse(repairer[0].isAlive());
		assertFalse(rolling.isActive());
	}

	@Test
	public void aDrawListenerChangesWhatACellShows() throws Exception {
		JKDrawnObject red = new JKDrawnObject() {
			public void jkPreDraw(JKDrawViewEvent e) {}
			public void jkDraw(JKDrawViewEvent e, Rectangle box) {
				e.graphics.setColor(Color.red);
				e.graphics.fillRect(box.x, box.y, box.width, box.height);
			}
			public Dimension jkExtent(JKDrawViewEvent e) { return new Dimension(); }
		};
		list.addDrawViewListener(new JKDrawViewListener() {
			public void jkDrawCell(JKDrawViewEvent e) {
				if (e.getRow() == 2 && e.getColumn() == 1)
					e.setCellData(red);
				if (e.getRow() == 3)
					e.setBackColor(Color.blue);
			}
			public void jkCellExtent(JKDrawViewEvent e) {}
		});
		// damageAll runs on the event thread, and waitForIdle lets the drawing finish before the
		// pixels are read.
		EventQueue.invokeAndWait(() -> list.damageAll());
		robot.waitForIdle();
		Rectangle r = list.getCellBounds(2, 1);
		Point p = list.getLocationOnScreen();
		// The centre of cell (2,1) must show the red fill, while row 3's blue back colour is read
		// near a corner of column 1.
		assertEquals(Color.red, robot.getPixelColor(p.x + r.x + r.width / 2, p.y + r.y + r.height / 2));
		p = cellPoint(1, 3);
		assertEquals(Color.blue, robot.getPixelColor(p.x, p.y));
	}

	@Test
	public void theFirstGestureOfAToolReportsTheSelectionItReplaced() {
		list.setCellAreaTool(new JKSingleCellSelectTool());
		// Set by code before any gesture, so the listener must report it as the old selection of
		// the first click.
		list.setSelection(JKTableArea.newForCell(1, 1));
		JKTableArea[] old = new JKTableArea[1];
		list.addSelectionListener(new JKSelectionListener() {
			public void jkSelecting(JKSelectionEvent e) {}
			public void jkSelected(JKSelectionEvent e) { old[0] = e.getOldSelection(); }
		});
		click(cellPoint(2, 3));
		assertEquals(JKTableArea.newForCell(2, 3), list.getSelection());
		assertEquals(JKTableArea.newForCell(1, 1), old[0]);
	}

	/**
	 * Exposes the protected getNextCell so the test can ask where a tab would go without sending
	 * keys.
	 */
	static class TabProbe extends JKNoWrapTabTool {
		Point next(int x, int y) { return getNextCell(x, y); }
	}

	@Test(timeout = 10000)
	public void tabbingTowardAReadOnlyLastColumnStopsThere() {
		JKTableEdit table = new JKTableEdit(5, 4);
		int last = table.getModel().getNumberOfColumns();
		table.setColumnReadOnly(last);
		TabProbe tool = new TabProbe();
		table.setCellAreaTool(tool);
		frame.removeAll();
		frame.add(table);
		frame.validate();
		robot.waitForIdle();
		// From the column before last, the next cell is the read-only last column in the same row.
		// The point holds the column as x and the row as y.
		assertEquals(new Point(last, 1), tool.next(last - 1, 1));
	}

	@Test
	public void rowFlagsMoveWithInsertedRowsAndANewRowTypeKeepsTheAutoSizeCopy() {
		JKDimensionPolicy dimensions = list.getDimensions();
		dimensions.setRowUserSizable(3, false);
		// Two rows inserted at row 1 carry the non-sizable flag from row 3 to row 5, and the new
		// row 3 is sizable.
		dimensions.modelRowsAdded(new JKModelRowsAddedEvent(list.getModel(), 1, 2));
		assertTrue(dimensions.isRowUserSizable(3));
		assertFalse(dimensions.isRowUserSizable(5));
		// Gives a width for a row type the policy has not seen before; copyForAutoSize must still
		// return a copy.
		dimensions.setWidth("other", 1, 50);
		assertNotNull(dimensions.copyForAutoSize());
	}

	@Test
	public void keepingRowsTallerThanTheViewPutsTheFirstOneAtTheTop() throws Exception {
		JKTableList table = new JKTableList(3, 100);
		frame.removeAll();
		frame.add(table);
		frame.validate();
		robot.waitForIdle();
		// Runs on the event thread. The requested rows need more height than the view has, so row
		// 50, the first of them, is scrolled to the top.
		EventQueue.invokeAndWait(() -> table.keepRowsVisible(50, 40));
		assertEquals(50, table.getFirstVisibleRow());
	}
}

/*
 * Exercises RealEstateTable by choosing entries in its three Choice controls, for the cell area,
 * the row headers and the column headers. After each mouse gesture it checks the selection, the
 * sizes or the model order. A choice stays in force for the rest of a test, so later steps build
 * on earlier ones; for example, the row reorder expects the column moved by the cell reorder. Both
 * drag helpers wait for the events to settle before returning, so the assertions read the finished
 * change.
 */
package com.sydalor.grid.example.listing;

import static org.junit.Assert.*;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.example.ExampleWindow;
import com.sydalor.grid.list.JKTableList;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** RealEstateTable from its main: each Choice puts the named tool on its region of the table. */
public class RealEstateTableTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(RealEstateTable.class);

	ExampleWindow window;
	RealEstateTable example;
	JKTableList table;
	JKModel model;

	@Before
	public void find() {
		window = program.window;
		example = window.first(RealEstateTable.class);
		table = example.table;
		model = table.getModel();
	}

	/**
	 * Drags between two cells given by model row and column.
	 */
	void drag(int row, int column, int toRow, int toColumn) throws Exception {
		Point from = ExampleWindow.cell(table, row, column), to = ExampleWindow.cell(table, toRow, toColumn);
		window.drag(table, from.x, from.y, to.x, to.y);
		window.settle();
	}

	/**
	 * Drags by a pixel offset instead of to a cell, for resize gestures whose result is measured
	 * in pixels.
	 */
	void dragBy(int row, int column, int dx, int dy) throws Exception {
		Point from = ExampleWindow.cell(table, row, column);
		window.drag(table, from.x, from.y, from.x + dx, from.y + dy);
		window.settle();
	}

	@Test
	public void theCellChoiceSelectsExtendsResizesReordersOrDoesNothing() throws Exception {
		// With the default tool, dragging from (2,2) to (4,3) selects a block of cells; the
		// expected area is given as newForCells(2, 2, 2, 3).
		drag(2, 2, 4, 3);
		assertEquals(JKTableArea.newForCells(2, 2, 2, 3), table.getSelection());

		window.choose(example.cellChoice, "single row select");
		window.clickCell(table, 3, 1);
		assertEquals(JKTableArea.newForRow(3), table.getSelection());

		window.choose(example.cellChoice, "extended column select");
		window.clickCell(table, 1, 1);
		Point third = ExampleWindow.cell(table, 1, 3);
		// A shift-click on column 3 after a plain click on column 1 extends the selection to
		// columns 1 through 3.
		window.clickWith(KeyEvent.VK_SHIFT, table, third.x, third.y);
		assertEquals(JKTableArea.newForColumns(1, 3), table.getSelection());

		window.choose(example.cellChoice, "resize cell");
		int width = table.getColumnWidth(2), height = table.getRowHeight(2);
		// A single diagonal drag of 30 by 10 pixels changes both the column width and the row
		// height.
		dragBy(2, 2, 30, 10);
		assertEquals(width + 30, table.getColumnWidth(2));
		assertEquals(height + 10, table.getRowHeight(2));

		window.choose(example.cellChoice, "reorder cell");
		// Dropping cell (1,1) on (2,2) moves column 1 to position 2, so both the header and row 2
		// now read at column 2.
		drag(1, 1, 2, 2);
		assertEquals("Description", model.get(0, 2));
		assertEquals("Dream house", model.get(2, 2));

		window.choose(example.cellChoice, "reorder row");
		Rectangle fourth = table.getCellBounds(4, 2);
		int[] drawn = window.shot(table, fourth);
		// The robot presses, moves and releases step by step here, so that a screenshot can be
		// taken while the button is still held.
		Point from = ExampleWindow.cell(table, 2, 2), to = ExampleWindow.cell(table, 4, 2), at = window.onScreen(table, 0, 0);
		window.robot.mouseMove(at.x + from.x, at.y + from.y);
		window.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		window.robot.mouseMove(at.x + to.x, at.y + to.y);
		window.settle();
		int[] dragging = window.shot(table, fourth);
		window.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		window.settle();
		assertFalse("mid-drag, the dragged row is drawn over row 4", Arrays.equals(drawn, dragging));
		assertEquals("Dream house", model.get(4, 2));
		assertEquals("Description", model.get(0, 2));

		// With no cell tool, a click leaves the earlier column selection as it was.
		window.choose(example.cellChoice, "none");
		window.clickCell(table, 4, 1);
		assertEquals(JKTableArea.newForColumns(1, 3), table.getSelection());
	}

	@Test
	public void theRowHeaderChoiceResizesTogglesOrReordersRows() throws Exception {
		int height = table.getRowHeight(2);
		// Column 0 is the row header. Dragging its row 2 down by 20 pixels, with the default row
		// tool, adds 20 to that row's height.
		dragBy(2, 0, 0, 20);
		assertEquals(height + 20, table.getRowHeight(2));

		window.choose(example.rowChoice, "multi row select");
		window.clickCell(table, 1, 0);
		window.clickCell(table, 3, 0);
		// Clicks on two row headers add up to a union of rows instead of replacing each other.
		assertEquals(JKTableArea.newForRow(1).add(JKTableArea.newForRow(3)), table.getSelection());

		window.choose(example.rowChoice, "reorder row");
		// Moving row 1 onto row 3 shifts the rows in between up, so the former row 2 listing
		// becomes row 1.
		drag(1, 0, 3, 0);
		assertEquals("Dream house", model.get(3, 1));
		assertEquals("Bungalow", model.get(1, 1));
	}

	@Test
	public void theColumnHeaderChoiceReordersResizesOrSortsColumns() throws Exception {
		// The default column header tool reorders, so dragging header 1 onto header 2 swaps
		// Description and Location.
		drag(0, 1, 0, 2);
		assertEquals("Location", model.get(0, 1));
		assertEquals("Description", model.get(0, 2));

		window.choose(example.columnChoice, "resize column");
		int width = table.getColumnWidth(1);
		dragBy(0, 1, 40, 0);
		assertEquals(width + 40, table.getColumnWidth(1));

		window.choose(example.columnChoice, "sort column");
		// Sorts ascending by column 2, so Bungalow comes first and Timber-frame last at row 5. The
		// pause makes the next header click a separate click, and that click reverses the order.
		window.clickCell(table, 0, 2);
		assertEquals("Bungalow", model.get(1, 2));
		assertEquals("Timber-frame", model.get(5, 2));
		window.robot.delay(600);
		window.clickCell(table, 0, 2);
		assertEquals("Timber-frame", model.get(1, 2));
	}
}

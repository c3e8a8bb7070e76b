/*
 * Runs the Sold example and drives its JKTableEdit with the robot. Clicking column 1 marks a
 * listing sold, typing into column 2 sets its selling price, and the delete button removes the
 * selected row. A second test drags a header edge to resize a column and a header to reorder
 * columns, then toggles the lock and scrollbar checkboxes. The @Before method looks the window and
 * table up again because the rule builds a fresh window for each test.
 */
package com.sydalor.grid.example.howto.sold;

import static org.junit.Assert.*;

import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.ExampleWindow;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Sold from its main: 52 listings without row headers, two editable columns and the controls. */
public class SoldTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(Sold.class);

	ExampleWindow window;
	Sold sold;
	JKTableEdit table;

	@Before
	public void find() {
		window = program.window;
		sold = window.first(Sold.class);
		table = window.first(JKTableEdit.class);
	}

	@Test
	public void listingsAreSoldAndPricedInTheirCellsAndDeleted() throws Exception {
		assertEquals(52, sold.model.getNumberOfRows());
		assertEquals(0, table.getNumberOfRowHeaders());

		RealEstateListing first = (RealEstateListing) sold.model.getRow(1);
		RealEstateListing second = (RealEstateListing) sold.model.getRow(2);
		RealEstateListing third = (RealEstateListing) sold.model.getRow(3);
		// Column 1 holds the sold flag, and one click sets it.
		window.clickCell(table, 1, 1);
		assertTrue(first.isSold());

		window.clickCell(table, 2, 2);
		// Waits after the click before typing, so the digits 9, 5, 0, 0, 0 go into the price cell
		// just clicked.
		window.robot.delay(300);
		window.keys(KeyEvent.VK_9, KeyEvent.VK_5, KeyEvent.VK_0, KeyEvent.VK_0, KeyEvent.VK_0);
		// While the edit is still open, no row is selected for deletion, so the button stays off.
		assertFalse(sold.deleteRowsButton.isEnabled());
		// Clicking another cell ends the edit, which stores 95000 in the second listing, and
		// selects row 3, which enables delete.
		window.clickCell(table, 3, 3);
		assertEquals(95000, second.getSellingPrice());

		assertTrue(sold.deleteRowsButton.isEnabled());
		window.click(sold.deleteRowsButton);
		window.settle();
		assertEquals(51, sold.model.getNumberOfRows());
		assertFalse(sold.model.containsRow(third));
		assertFalse(sold.deleteRowsButton.isEnabled());
	}

	@Test
	public void headersResizeAndReorderColumnsAndTheControlsLockAndHide() throws Exception {
		int width = table.getColumnWidth(2);
		Rectangle price = table.getCellBounds(0, 2);
		// Grabbing 3 pixels inside the right edge of header cell 2 catches the resize border; a
		// 40-pixel drag to the right widens column 2 by exactly 40.
		int edge = price.x + price.width - 3;
		window.drag(table, edge, price.y + 5, edge + 40, price.y + 5);
		window.settle();
		assertEquals(width + 40, table.getColumnWidth(2));

		Point description = ExampleWindow.cell(table, 0, 4), selling = ExampleWindow.cell(table, 0, 2);
		// Dropping the Description header on column 2 moves it to position 2 and pushes Selling
		// Price to 3.
		window.drag(table, description.x, description.y, selling.x, selling.y);
		window.settle();
		assertEquals("Description", sold.model.get(0, 2));
		assertEquals("Selling Price", sold.model.get(0, 3));

		window.click(sold.lockColumn1Checkbox);
		assertEquals(1, table.getColumnsLockedToLeft());

		// Each checkbox click toggles. The first pair removes both scrollbars, and the second pair
		// puts the very same scrollbar objects back.
		window.click(sold.hideHorzScrollbar);
		window.click(sold.hideVertScrollbar);
		assertNull(table.getHorizontalScroll());
		assertNull(table.getVerticalScroll());
		window.click(sold.hideHorzScrollbar);
		window.click(sold.hideVertScrollbar);
		assertSame(sold.horzScrollbar, table.getHorizontalScroll());
		assertSame(sold.vertScrollbar, table.getVerticalScroll());
	}
}

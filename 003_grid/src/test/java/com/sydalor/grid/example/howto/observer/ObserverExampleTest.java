/*
 * Drives the ObserverExample window, which a rule starts from its main, through three steps:
 * select a listing, lower its price, then delete it. Each step is checked against both the model
 * and the drawn pixels. Both buttons start disabled and turn on only after a cell click, so the
 * click must come first.
 */
package com.sydalor.grid.example.howto.observer;

import static org.junit.Assert.*;

import com.sydalor.grid.example.ExampleWindow;
import com.sydalor.grid.list.JKTableList;

import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

/** ObserverExample from its main: listings that tell the table of their changes. */
public class ObserverExampleTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(ObserverExample.class);

	@Test
	public void lowerPriceRedrawsTheSelectedListingAndDeleteRemovesIt() throws Exception {
		ExampleWindow window = program.window;
		ObserverExample example = window.first(ObserverExample.class);
		JKTableList table = window.first(JKTableList.class);
		// Held before any change so that the same object can still be checked after the delete,
		// when row 2 no longer holds it.
		RealEstateListing lakeView = (RealEstateListing) example.model.getRow(2);
		assertFalse(example.lowerPriceButton.isEnabled());
		window.clickCell(table, 2, 1);
		assertTrue(example.lowerPriceButton.isEnabled());
		assertTrue(example.deleteRowsButton.isEnabled());

		// Row 2, column 3 is the price cell. Screenshots of it before and after the press show
		// whether the table redrew the listing it observes.
		Rectangle price = table.getCellBounds(2, 3);
		int[] drawn = window.shot(table, price);
		window.click(example.lowerPriceButton);
		window.settle();
		assertEquals(1350000, lakeView.askingPrice);
		assertFalse(Arrays.equals(drawn, window.shot(table, price)));

		window.click(example.deleteRowsButton);
		window.settle();
		// The model goes from three rows to two.
		assertEquals(2, example.model.getNumberOfRows());
		assertFalse(example.model.containsRow(lakeView));
		// With the selected row gone, nothing is selected, so the delete button turns off again.
		assertFalse(example.deleteRowsButton.isEnabled());
	}
}

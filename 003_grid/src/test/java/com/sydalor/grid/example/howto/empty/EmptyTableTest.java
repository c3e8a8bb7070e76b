/*
 * Drives EmptyTable through its main to check where its model gets its columns: from the Add Specs
 * button, or from each added row while the checkbox is ticked. A new program runs for each test.
 */
package com.sydalor.grid.example.howto.empty;

import static org.junit.Assert.*;

import com.sydalor.grid.example.ExampleWindow;

import org.junit.Rule;
import org.junit.Test;

/** EmptyTable from its main: its columns come from Add Specs, or from the rows when ticked. */
public class EmptyTableTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(EmptyTable.class);

	@Test
	public void addSpecsGivesTheSevenColumnsToRowsAddedBefore() throws Exception {
		ExampleWindow window = program.window;
		EmptyTable empty = window.first(EmptyTable.class);
		assertFalse(window.checkbox("Rows return column specs").getState());
		window.click(window.button("Add Row"));
		assertEquals(1, empty.model.getNumberOfRows());
		// A row added before any spec leaves the model with no columns.
		assertEquals(0, empty.model.getNumberOfColumns());

		window.click(window.button("Add Specs"));
		// Two presses of Add Specs together give seven columns, and the row added earlier then
		// shows its description in column 1.
		window.click(window.button("Add Specs"));
		assertEquals(7, empty.model.getNumberOfColumns());
		assertEquals("Taxes", empty.model.get(0, 7));
		assertEquals("A house", empty.model.get(1, 1));
	}

	@Test
	public void withTheBoxTickedTheRowsBringTheirColumns() throws Exception {
		ExampleWindow window = program.window;
		EmptyTable empty = window.first(EmptyTable.class);
		window.click(window.checkbox("Rows return column specs"));
		// returnColumnSpecs is static, so the finally unticks the box again, keeping a later test
		// in this JVM from starting with it set.
		try {
			assertTrue(RealEstateListing.returnColumnSpecs);
			window.click(window.button("Add Row"));
			assertEquals(7, empty.model.getNumberOfColumns());
			assertEquals("Description", empty.model.get(0, 1));
			assertEquals("A house", empty.model.get(1, 1));
		} finally {
			window.click(window.checkbox("Rows return column specs"));
		}
		assertFalse(RealEstateListing.returnColumnSpecs);
	}
}

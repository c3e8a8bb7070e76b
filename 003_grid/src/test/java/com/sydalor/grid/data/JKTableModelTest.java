/*
 * Checks two rules of the row model: a row number given twice to removeRows takes out one row, and
 * a shared Observable keeps an observer until no cell holds it.
 */
package com.sydalor.grid.data;

import static org.junit.Assert.*;

import java.util.Observable;

import org.junit.Test;

/** The default model that the tables keep their rows in. */
public class JKTableModelTest {

	@Test
	public void aRepeatedRowNumberRemovesThatRowOnce() {
		JKTableModel model = new JKTableModel(5, 1);
		Object third = model.getRow(3);
		// Rows count from 1: removing row 2 of 5 leaves 4, and old row 3 moves up to 2.
		model.removeRows(new int[] {2, 2});
		assertEquals(4, model.getNumberOfRows());
		assertSame(third, model.getRow(2));
	}

	@Test
	public void anObservableHeldInTwoCellsStaysObservedUntilBothAreReplaced() {
		JKTableModel model = new JKTableModel(1, 2);
		Observable shared = new Observable();
		model.set(1, 1, shared);
		model.set(1, 2, shared);
		model.set(1, 1, "x");
		assertEquals(1, shared.countObservers());
		model.set(1, 2, "y");
		assertEquals(0, shared.countObservers());
	}
}

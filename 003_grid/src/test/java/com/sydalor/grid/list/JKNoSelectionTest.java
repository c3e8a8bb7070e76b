/*
 * Checks that the selection index queries of JKTableList and JKSelectionEvent throw
 * JKNoSelectionException when no selected cell lies inside the model, while their OrNull forms
 * return null instead. The assertNoSelection helper checks the list's three throwing queries
 * together.
 */
package com.sydalor.grid.list;

import static org.junit.Assert.*;

import com.sydalor.grid.area.JKTableArea;

import org.junit.Test;

/** The selection queries throw JKNoSelectionException when nothing of the model is selected. */
public class JKNoSelectionTest {

	@Test
	public void listQueriesThrowWithNoSelectionInTheModel() throws Exception {
		JKTableList list = new JKTableList(3, 4);
		assertNoSelection(list);
		assertNull(list.getSelectedRowObjectOrNull());
		assertNull(list.getSelectedCellObjectOrNull());

		// A selection lying wholly outside the model counts as none.
		list.setSelection(JKTableArea.newForRow(50));
		assertNoSelection(list);

		// Row 3 lies inside the model, so the query now answers.
		list.setSelection(JKTableArea.newForRow(3));
		assertEquals(3, list.selectedRowIndex());
	}

	@Test
	public void selectionEventThrowsForTheEmptySide() throws Exception {
		JKTableList list = new JKTableList(3, 4);
		// The old selection is empty and the new one is row 2, so the new side answers while the
		// old side throws or gives null.
		JKSelectionEvent event = new JKSelectionEvent(list, JKTableArea.empty, JKTableArea.newForRow(2));
		assertEquals(2, event.getNewSelectedRowIndex());
		assertThrows(JKNoSelectionException.class, event::getOldSelectedRowIndex);
		assertThrows(JKNoSelectionException.class, event::getOldSelectedCellIndex);
		assertNull(event.getOldSelectedRowObjectOrNull());
	}

	static void assertNoSelection(JKTableList list) {
		assertThrows(JKNoSelectionException.class, list::selectedRowIndex);
		assertThrows(JKNoSelectionException.class, list::getSelectedColumnIndex);
		assertThrows(JKNoSelectionException.class, list::selectedCellIndex);
	}
}

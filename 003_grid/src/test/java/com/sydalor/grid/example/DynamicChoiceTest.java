package com.sydalor.grid.example;

import static org.junit.Assert.*;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.howto.choice.DynamicChoice;

import java.awt.Choice;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

/**
 * DynamicChoice swaps the choice list of cell 1@1, lets the dessert picked there set the list of
 * cell 2@1, and edits yellow rows with a Choice when its checkbox is ticked.
 */
public class DynamicChoiceTest {

	ExampleWindow window;

	@After
	public void close() {
		if (window != null)
			window.close();
	}

	@Test
	public void choicesFollowButtonDessertAndCheckbox() throws Exception {
		window = ExampleWindow.start(DynamicChoice.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		JKModel model = table.getModel();

		window.click(window.button("Update 1@1 Choice"));
		assertEquals("ice cream", model.get(1, 1));
		// The next dessert, picked with the arrow key in the cell's Choice, sets 2@1's list.
		assertEquals("cake", pickNext(table, 1, 1));
		assertEquals("angel food", model.get(1, 2));
		assertEquals("chocolate", pickNext(table, 1, 2));

		window.click(window.button("Update 1@1 Choice"));
		assertEquals("Lady's Slipper", model.get(1, 1));

		// A yellow cell gets the c1/c2/c3 Choice injected in jkAboutToEdit, and the pick is stored.
		window.click(window.checkbox("Edit Yellow as Choice"));
		assertEquals("c2", pickNext(table, 4, 3));
		// Unticked, the same cell opens a text field again.
		window.click(window.checkbox("Edit Yellow as Choice"));
		window.clickCell(table, 4, 3);
		window.settle();
		assertFalse(table.editAction.editor instanceof Choice);
	}

	/** Opens the cell's Choice editor, moves down one item and answers the cell's new value. */
	Object pickNext(JKTableEdit table, int row, int column) throws Exception {
		window.clickCell(table, row, column);
		window.robot.delay(300);
		assertTrue(table.editAction.editor instanceof Choice);
		window.keys(KeyEvent.VK_DOWN);
		window.settle();
		return table.getModel().get(row, column);
	}
}

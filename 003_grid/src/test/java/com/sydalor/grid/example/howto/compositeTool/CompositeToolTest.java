package com.sydalor.grid.example.howto.compositeTool;

import static org.junit.Assert.*;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.ExampleWindow;

import java.awt.Point;
import java.awt.event.KeyEvent;

import org.junit.Rule;
import org.junit.Test;

/** CompositeTool from its main: the cell area's tool is picked by the modifier held. */
public class CompositeToolTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(CompositeTool.class);

	@Test
	public void aPlainClickEditsShiftSelectsACellAndAltExtendsTheColumns() throws Exception {
		ExampleWindow window = program.window;
		JKTableEdit table = window.first(JKTableEdit.class);
		window.clickCell(table, 3, 2);
		assertNotNull(table.editAction);
		assertEquals(JKTableArea.empty, table.getSelection());

		Point cell = ExampleWindow.cell(table, 5, 3);
		window.clickWith(KeyEvent.VK_SHIFT, table, cell.x, cell.y);
		assertNull(table.editAction);
		assertEquals(JKTableArea.newForCell(3, 5), table.getSelection());

		// Alt stands for Ctrl here, so the second column is added to the first.
		cell = ExampleWindow.cell(table, 7, 1);
		window.clickWith(KeyEvent.VK_ALT, table, cell.x, cell.y);
		cell = ExampleWindow.cell(table, 2, 4);
		window.clickWith(KeyEvent.VK_ALT, table, cell.x, cell.y);
		assertEquals(JKTableArea.newForColumn(1).add(JKTableArea.newForColumn(4)), table.getSelection());
	}
}

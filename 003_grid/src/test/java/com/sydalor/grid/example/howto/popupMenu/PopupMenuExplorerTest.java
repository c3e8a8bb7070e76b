/*
 * Opens PopupMenuExplorer and captures standard output while it right-clicks a cell and then
 * left-clicks the same cell. It checks that the popup attached to the table without changing the
 * selection, and that the printed events came in press, release, click order. System.out is
 * swapped for a buffer and restored in the finally block, so a failing assertion cannot leave
 * later tests writing into it.
 */
package com.sydalor.grid.example.howto.popupMenu;

import static org.junit.Assert.*;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.example.ExampleWindow;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;

/** PopupMenuExplorer from its main: a popup menu on the cell area, mouse events printed. */
public class PopupMenuExplorerTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(PopupMenuExplorer.class);

	@Test
	public void thePopupTriggerShowsTheMenuOtherPressesSelectAndEventsArePrinted() throws Exception {
		ExampleWindow window = program.window;
		PopupMenuExplorer explorer = window.first(PopupMenuExplorer.class);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Autoflush makes each printed line reach the buffer at once, before it is read after the
		// finally.
		System.setOut(new PrintStream(printed, true));
		try {
			Point cell = ExampleWindow.cell(explorer.table, 3, 2);
			window.click(explorer.table, cell.x, cell.y, InputEvent.BUTTON3_DOWN_MASK);
			// The popup shows asynchronously, so this polls up to 30 times at 100 ms, about 3
			// seconds, for it to gain a parent.
			for (int i = 0; i < 30 && explorer.popup.getParent() == null; i++)
				Thread.sleep(100);
			assertSame(explorer.table, explorer.popup.getParent());
			assertEquals(JKTableArea.empty, explorer.table.getSelection());
			// Escape closes the menu so that the next left click reaches the table instead of the
			// popup.
			window.keys(KeyEvent.VK_ESCAPE);

			window.clickCell(explorer.table, 3, 2);
			assertEquals(3, explorer.table.getSelectedRowIndex());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("mousePressed\nmouseReleased\nmouseClicked"));
	}
}

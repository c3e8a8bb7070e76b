package com.sydalor.grid.example.howto.multiThread;

import static org.junit.Assert.*;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.example.ExampleWindow;
import com.sydalor.grid.example.explorer.ExplorerFile;

import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

/** MultiThreadExplorer from its main: its checkbox runs the thread that changes rows. */
public class MultiThreadExplorerTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(MultiThreadExplorer.class);

	/** What the table shows of its rows. */
	static String shown(JKModel model) {
		StringBuilder text = new StringBuilder();
		for (int row = 1; row <= model.getNumberOfRows(); row++) {
			ExplorerFile file = (ExplorerFile) model.getRow(row);
			text.append(file.getFileName()).append(file.getFileSize()).append(file.getFileType())
				.append(file.getModified()).append(file.getArchived()).append('\n');
		}
		return text.toString();
	}

	@Test
	public void theCheckboxStartsTheThreadThatChangesRowsLiveAndUntickingStopsIt() throws Exception {
		ExampleWindow window = program.window;
		MultiThreadExplorer explorer = window.first(MultiThreadExplorer.class);
		JKModel model = explorer.table.getModel();
		Rectangle rows = new Rectangle(0, 0, explorer.table.getWidth(), explorer.table.getHeight());
		String before = shown(model);
		int[] drawn = window.shot(explorer.table, rows);

		window.click(explorer.multiThreadCheckbox);
		Thread thread = explorer.backgroundThread;
		assertTrue(thread.isAlive());
		// A row changes each second; a folder's size and children are not drawn, so the wait is
		// for a change that the table shows.
		for (int i = 0; i < 100 && Arrays.equals(drawn, window.shot(explorer.table, rows)); i++)
			Thread.sleep(100);
		assertFalse(Arrays.equals(drawn, window.shot(explorer.table, rows)));
		assertNotEquals(before, shown(model));

		window.click(explorer.multiThreadCheckbox);
		assertNull(explorer.backgroundThread);
		thread.join(3000);
		assertFalse(thread.isAlive());
	}
}

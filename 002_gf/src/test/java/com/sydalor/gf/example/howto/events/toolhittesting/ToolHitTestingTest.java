package com.sydalor.gf.example.howto.events.toolhittesting;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;

import java.awt.TextArea;

import org.junit.Test;

/**
 * The Select tool logs each mouse down, up and click with the handle, shape or background under
 * the mouse; the Pan tool logs nothing.
 */
public class ToolHitTestingTest {

	@Test
	public void theSelectToolLogsWhatIsUnderTheMouse() throws Exception {
		ExampleWindow window = start(ToolHitTesting.class);
		try {
			TextArea log = window.first(TextArea.class);
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			click(window, canvas, 57, 45);
			awaitLogEnd(log, " in Blue Rect\n");
			// The rectangle is selected: its bottom right corner is a reshape handle.
			click(window, canvas, 95, 70);
			awaitLogEnd(log, " in com.sydalor.gf.tool.GF2DReshapeHandle for Blue Rect\n");
			click(window, canvas, 140, 75);
			awaitLogEnd(log, " in Red Ellipse\n");
			click(window, canvas, 300, 90);
			awaitLogEnd(log, " in background\n");

			pickTool(window, 0, 2);
			String before = log.getText();
			click(window, canvas, 57, 45);
			window.robot.delay(500);
			assertEquals(before, log.getText());
		} finally {
			window.close();
		}
	}

	static void awaitLogEnd(TextArea log, String where) throws Exception {
		String end = "Mouse Down" + where + "Mouse Up" + where + "Mouse Click 1" + where;
		await(end, () -> log.getText().endsWith(end));
	}
}

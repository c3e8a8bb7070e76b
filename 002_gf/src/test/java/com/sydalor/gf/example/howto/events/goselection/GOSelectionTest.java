/*
 * Clicks the GOSelection example's canvas and checks the text log it keeps in statusText. The
 * first click selects the blue rectangle. The click on the ellipse unselects the rectangle and
 * selects the ellipse, and the click at (300, 150) on empty canvas unselects the ellipse.
 */
package com.sydalor.gf.example.howto.events.goselection;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;

import org.junit.Test;

/** The bottom text area logs each shape's selection and unselection by its meta object. */
public class GOSelectionTest {

	@Test
	public void clicksLogSelectionAndUnselection() throws Exception {
		ExampleWindow window = start(GOSelection.class);
		try {
			GOSelection program = window.first(GOSelection.class);
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			click(window, canvas, 57, 45);
			await("blue selected", () -> program.statusText.getText().equals("Blue Rect Selected\n"));
			click(window, canvas, 140, 75);
			click(window, canvas, 300, 150);
			// Four lines in click order, each naming the shape by its meta object.
			String log = "Blue Rect Selected\nBlue Rect Unselected\nRed Ellipse Selected\nRed Ellipse Unselected\n";
			await("the log", () -> program.statusText.getText().equals(log));
		} finally {
			window.close();
		}
	}
}

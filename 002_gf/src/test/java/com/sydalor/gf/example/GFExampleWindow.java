package com.sydalor.gf.example;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingCanvas;

/**
 * Starts a gf program through its main and presses the welcome pages of each drawing canvas
 * away, near the canvas's bottom right corner, as a user would. The narrow palette canvas shows
 * no welcome page and is left alone.
 */
public class GFExampleWindow {

	public static ExampleWindow start(Class<?> program) throws Exception {
		ExampleWindow window = ExampleWindow.start(program);
		for (GFDrawingCanvas canvas : window.all(GFDrawingCanvas.class))
			if (canvas.getWidth() >= 100)
				window.dismissWelcome(canvas, canvas.getWidth() - 8, canvas.getHeight() - 8);
		return window;
	}
}

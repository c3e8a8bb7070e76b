package com.sydalor.gf.example;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFToolPaletteGO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.util.function.BooleanSupplier;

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

	/**
	 * Presses a button of the narrow palette canvas: column 0 holds the categories, column 1 the
	 * current category's tools, one button a row.
	 */
	public static void pick(ExampleWindow window, int column, int row) {
		int w = GFToolPaletteGO.defaultButtonWidth, h = GFToolPaletteGO.defaultButtonHeight;
		for (GFDrawingCanvas canvas : window.all(GFDrawingCanvas.class))
			if (canvas.getWidth() < 100)
				window.click(canvas, w * column + w / 2, h * row + h / 2);
	}

	/**
	 * Polls for up to five seconds until the condition holds: the how-tos' queued canvas handles
	 * the mouse on its own thread, 50 ms an event.
	 */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		return condition.getAsBoolean();
	}

	/** The colour shown at (x, y) of the component. */
	public static Color pixel(ExampleWindow window, Component c, int x, int y) {
		Point p = window.onScreen(c, x, y);
		return window.robot.getPixelColor(p.x, p.y);
	}

	/** The view point of a world point on the how-to's drawing canvas. */
	public static Point view(HowTo program, float x, float y) {
		return program.getManager().getWorldViewTransform().world2View(x, y);
	}

	/** Clicks a world point on the how-to's drawing canvas. */
	public static void click(ExampleWindow window, HowTo program, float x, float y) {
		Point p = view(program, x, y);
		window.click(program.getCanvas(), p.x, p.y);
	}

	/** Drags on the how-to's drawing canvas from one world point to another. */
	public static void drag(ExampleWindow window, HowTo program, float x1, float y1, float x2, float y2) {
		Point from = view(program, x1, y1), to = view(program, x2, y2);
		window.drag(program.getCanvas(), from.x, from.y, to.x, to.y);
	}
}

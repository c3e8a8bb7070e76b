package com.sydalor.gf.example;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.geometry.GF2DPoint;

import java.awt.Point;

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
	 * Drags with a connection tool between two world points: the mouse first passes near the
	 * start so that its connection handles show, and rests on the end until its handles show.
	 */
	public static void connect(ExampleWindow window, GFDrawingCanvas canvas, GF2DPoint from, GF2DPoint to) {
		Point a = canvas.getManager().getWorldViewTransform().world2View(from);
		Point b = canvas.getManager().getWorldViewTransform().world2View(to);
		Point near = window.onScreen(canvas, a.x + 12, a.y + 12);
		window.robot.mouseMove(near.x, near.y);
		window.robot.delay(150);
		window.drag(canvas, a.x, a.y, b.x, b.y, 300);
	}
}

/*
 * Starts BackgroundLayers and checks that the logo is drawn in a layer below the user's shapes.
 * The drawing's first object is a layer whose first object is an image, centred in the world port.
 * The manager's contents hold only the user's shapes, so after one drag they hold just the new
 * rectangle. A pixel 10 right and 10 down from the logo's centre turns from white to the
 * rectangle's fill colour, which shows the rectangle drawn over the layer.
 */
package com.sydalor.gf.example.howto.backgroundlayers;

import static com.sydalor.gf.example.GFExampleWindow.pick;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingLayer;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFImageGO;
import com.sydalor.gf.go.GFRectangleGO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

import org.junit.Test;

/** BackgroundLayers draws the logo in a layer below the shapes the user creates. */
public class BackgroundLayersTest {

	@Test
	public void aNewRectangleDrawsOverTheLogoLayer() throws Exception {
		ExampleWindow window = GFExampleWindow.start(BackgroundLayers.class);
		try {
			BackgroundLayers program = window.first(BackgroundLayers.class);
			GFDrawingManager manager = program.getManager();
			Component canvas = program.getCanvas();
			GFDrawingLayer logoLayer = (GFDrawingLayer) manager.getDrawing().firstGO();
			assertTrue(logoLayer.firstGO() instanceof GFImageGO);
			GF2DPoint center = manager.getWorldPort().center();
			// The logo layer's centre is within half a world unit of the visible world area's
			// centre.
			assertEquals(center.x, logoLayer.displayBox().center().x, 0.5);
			assertEquals(center.y, logoLayer.displayBox().center().y, 0.5);
			Point logo = manager.getWorldViewTransform().world2View(center);
			assertEquals("the blank logo", Color.white, window.pixel(canvas, logo.x + 10, logo.y + 10));

			// This presses category 0, then its tool 1, on the palette canvas.
			pick(window, 0, 1);
			pick(window, 1, 1);
			// The drag covers 80 by 40 view pixels centred on the logo, so it spans the sampled
			// pixel.
			window.drag(canvas, logo.x - 40, logo.y - 20, logo.x + 40, logo.y + 20);
			assertTrue(waitFor(() -> manager.getContents().size() == 1));
			assertTrue(manager.getContents().elementAt(0) instanceof GFRectangleGO);
			assertTrue("the rectangle above the logo", waitFor(() ->
					new Color(255, 255, 160).equals(window.pixel(canvas, logo.x + 10, logo.y + 10))));
		} finally {
			window.close();
		}
	}
}

/*
 * Runs the 3D demo as a user would, in one long test on one window. The window comes from
 * GFExampleWindow.start, which presses welcome pages away first. The test sorts the five solids by
 * type and keeps the icosahedron for later. It compares two screen captures of the canvas, taken
 * 300 ms apart, to tell whether the animation is running. It then selects the icosahedron and
 * drags one of its rotation handles. The finally block stops the animation before closing the
 * window, whether or not an assertion failed.
 */
package com.sydalor.gf.example.demo3d;

import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go3d.GF25DDodecahedronGO;
import com.sydalor.gf.go3d.GF25DIcosahedronGO;
import com.sydalor.gf.go3d.GF25DPyramidGO;
import com.sydalor.gf.tool.GF3DRotationHandle;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.Test;

/** The 3D demo, started through its main and used as a user would. */
public class Demo3DTest {

	@Test(timeout = 60000)
	public void fiveSolidsTheSmallCubeTurnsUntilAnimateIsUntickedAndHandlesTurnASelectedSolid() throws Exception {
		ExampleWindow window = GFExampleWindow.start(Demo3D.class);
		Demo3D demo = (Demo3D) window.frame.getComponent(0);
		GFDrawingManager manager = demo.getManager();
		GFDrawingCanvas canvas = demo.getCanvas();
		try {
			// The demo has a single drawing canvas and no narrow palette canvas.
			assertEquals("no palette", 1, window.all(GFDrawingCanvas.class).size());
			GFGOArray solids = manager.getContents();
			assertEquals(5, solids.size());
			GFGO icosahedron = null;
			int cubes = 0, others = 0;
			// Open cubes are counted as cubes, and dodecahedra and pyramids together as others;
			// the icosahedron is kept for the drag below. Any other type is counted nowhere, so
			// the checks 2, 2 and a found icosahedron cover all five solids.
			for (int i = 0; i < solids.size(); i++) {
				GFGO solid = solids.elementAt(i);
				if (solid instanceof GFOpenCubeGO)
					cubes++;
				else if (solid instanceof GF25DDodecahedronGO || solid instanceof GF25DPyramidGO)
					others++;
				else if (solid instanceof GF25DIcosahedronGO)
					icosahedron = solid;
			}
			assertEquals(2, cubes);
			assertEquals(2, others);
			assertNotNull(icosahedron);

			// The small cube turns on the screen while Animate is ticked, and stops when unticked.
			Rectangle area = new Rectangle(canvas.getLocationOnScreen(), canvas.getSize());
			// Animate starts ticked. The area being watched is the canvas's rectangle on the
			// screen.
			assertTrue(window.checkbox("Animate").getState());
			// Unticking stops the thread between two drawings, never in one: the display stays usable.
			for (int i = 0; i < 40; i++) {
				// Forty clicks, an even number, so Animate ends ticked again. The pauses of i * 7
				// % 60 ms vary between 0 and 59, for example 3 ms when i is 9, so the unticks land
				// at different moments of the drawing cycle.
				window.click(window.checkbox("Animate"));
				window.robot.delay(i * 7 % 60);
			}
			// The two captures differ only if something on the canvas was redrawn differently in
			// the 300 ms between them.
			int[] before = pixels(window, area);
			window.robot.delay(300);
			assertFalse("the cube turns", Arrays.equals(before, pixels(window, area)));
			window.click(window.checkbox("Animate"));
			// The demo's thread field is expected to be cleared once the untick has been handled.
			assertNull(demo.animationThread);
			// The pause lets a drawing that was already under way finish before the first still
			// capture.
			window.robot.delay(200);
			before = pixels(window, area);
			window.robot.delay(300);
			assertArrayEquals("the cube stands still", before, pixels(window, area));

			// A selected solid shows three rotation handles; dragging one turns it where it stands.
			Point centre = manager.getWorldViewTransform().world2View(icosahedron.displayCenter());
			// The icosahedron's display centre is converted from world to view coordinates and
			// clicked, which selects it.
			window.click(canvas, centre.x, centre.y);
			// The lambdas below need a local that is effectively final, and icosahedron is
			// reassigned inside the loop.
			GFGO selected = icosahedron;
			window.waitFor("the solid is selected", () -> selected.isSelected());
			GFGOArray handles = manager.getHandleLayer().getContents();
			assertEquals(3, handles.size());
			for (int i = 0; i < 3; i++)
				assertTrue(handles.elementAt(i) instanceof GF3DRotationHandle);
			// This copy of the box from before the turn is what the wait below compares against.
			GF2DRectangle box = new GF2DRectangle(icosahedron.displayBox());
			// The assertion after the drag expects this origin to be unchanged, so the solid turns
			// in place without being moved.
			GF2DPoint origin = ((GF25DIcosahedronGO) icosahedron).translationOrigin();
			Point handle = manager.getWorldViewTransform().world2View(handles.elementAt(0).displayCenter());
			// Handle 0's centre is dragged 30 pixels right and 20 down.
			window.drag(canvas, handle.x, handle.y, handle.x + 30, handle.y + 20);
			window.waitFor("the solid turns", () -> !box.equals(selected.displayBox()));
			assertEquals(origin, ((GF25DIcosahedronGO) icosahedron).translationOrigin());
		} finally {
			demo.stopAnimation();
			window.close();
		}
	}

	/**
	 * The screen capture of the area is flattened into one int per pixel, row by row, with a scan
	 * width of area.width. Two captures are therefore equal only when every pixel matches.
	 */
	static int[] pixels(ExampleWindow window, Rectangle area) {
		return window.robot.createScreenCapture(area).getRGB(0, 0, area.width, area.height, null, 0, area.width);
	}
}

/*
 * Drives the ConnectionHandles example through its window with simulated mouse input, then checks
 * the drawing manager's contents. Before each test, the rectangle tool draws two rectangles, a on
 * the left and b on the right. The fields share the window, manager and canvas across the setup,
 * helpers and tests. The helpers turn points on the shapes' display boxes (left, right and bottom
 * centres) into the press and release points of a connection, and they list the lines in the
 * drawing or the connection handles the handle layer shows for a shape. JUnit runs close after
 * every test, whether it passes or fails.
 */
package com.sydalor.gf.example.howto.connectionhandles;

import static com.sydalor.gf.example.GFExampleWindow.pick;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.tool.GFConnectionHandle;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * ConnectionHandles: new rectangles offer Left, Bottom and Right connection handles; a line
 * takes its colour from its start handle, and a Bottom handle holds two connections at most.
 */
public class ConnectionHandlesTest {
	private ExampleWindow window;
	private GFDrawingManager manager;
	private GFDrawingCanvas canvas;
	private GFRectangleGO a, b;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(ConnectionHandles.class);
		ConnectionHandles program = window.first(ConnectionHandles.class);
		manager = program.getManager();
		canvas = program.getCanvas();
		// The category's tools: Select, Zoom, Pan, ellipse, rectangle, rounded rectangle, connection.
		pick(window, 1, 4);
		// Two drags with the rectangle tool create two rectangles. The test then polls with
		// waitFor instead of reading the contents at once, so it waits until both shapes are
		// there.
		window.drag(canvas, 60, 60, 160, 120);
		window.drag(canvas, 300, 60, 400, 120);
		assertTrue(waitFor(() -> manager.getContents().size() == 2));
		// The casts and the names a and b rely on the contents keeping creation order: index 0 is
		// the rectangle dragged from (60, 60) and index 1 the one from (300, 60).
		a = (GFRectangleGO) manager.getContents().elementAt(0);
		b = (GFRectangleGO) manager.getContents().elementAt(1);
	}

	@After
	public void close() {
		window.close();
	}

	/**
	 * Collects the meta object of each connection handle on the handle layer whose owner is the
	 * given shape, in handle-layer order. The first test compares this list with Left, Bottom,
	 * Right, so the order matters.
	 */
	private List<Object> connectionHandlesShownFor(GFGO owner) {
		List<Object> metas = new ArrayList<>();
		for (GFGO handle : manager.getHandleLayer().getContents().elements())
			if (handle instanceof GFConnectionHandle && ((GFConnectionHandle) handle).getOwner() == owner)
				metas.add(handle.getMetaObject());
		return metas;
	}

	/**
	 * Converts a world point to canvas pixels with the manager's current world-view transform, so
	 * a click lands where the shape is drawn.
	 */
	private Point view(GF2DPoint p) {
		return manager.getWorldViewTransform().world2View(p);
	}

	private List<GFLineGO> lines() {
		List<GFLineGO> lines = new ArrayList<>();
		for (GFGO go : manager.getContents().elements())
			if (go instanceof GFLineGO)
				lines.add((GFLineGO) go);
		return lines;
	}

	/**
	 * Midpoint of the left edge of the display box; for a box at (60, 60) sized 100 by 60 this
	 * gives (60, 90).
	 */
	private static GF2DPoint left(GF2DGO go) {
		GF2DRectangle box = go.displayBox();
		return new GF2DPoint(box.x, box.y + box.height / 2);
	}

	/**
	 * Midpoint of the right edge; for the same box at (60, 60) sized 100 by 60 this gives (160,
	 * 90).
	 */
	private static GF2DPoint right(GF2DGO go) {
		GF2DRectangle box = go.displayBox();
		return new GF2DPoint(box.x + box.width, box.y + box.height / 2);
	}

	private static GF2DPoint bottom(GF2DGO go) {
		return go.displayBox().bottomCenter();
	}

	@Test
	public void aSelectedRectangleShowsItsLeftBottomAndRightConnectionHandles() throws Exception {
		// New rectangles start with this fill colour. Tool 0 (Select) is then picked, so the click
		// selects a instead of creating another shape.
		assertEquals(new Color(241, 205, 236), a.getFillColor());
		pick(window, 1, 0);
		Point inside = view(a.displayBox().center());
		window.click(canvas, inside.x, inside.y);
		assertTrue(waitFor(() -> manager.isSelected(a)));
		assertEquals(List.of("Left", "Bottom", "Right"), connectionHandlesShownFor(a));
	}

	@Test
	public void aLineTakesItsColourFromItsStartHandle() throws Exception {
		// Tool 6 is the connection tool. A line from a's Left handle must be cyan. For the second
		// connection, from a's Right handle, anyMatch looks for an orange line because the test
		// does not assert the order of the two lines.
		pick(window, 1, 6);
		GFExampleWindow.connect(window, canvas, left(a), left(b));
		assertTrue(waitFor(() -> lines().size() == 1));
		assertEquals(Color.cyan, lines().get(0).getColor());
		GFExampleWindow.connect(window, canvas, right(a), bottom(b));
		assertTrue(waitFor(() -> lines().size() == 2));
		assertTrue(lines().stream().anyMatch(line -> Color.orange.equals(line.getColor())));
	}

	@Test
	public void aThirdConnectionOnABottomHandleIsVetoed() throws Exception {
		pick(window, 1, 6);
		// Two connections from a's Bottom handle each add a line. The third from the same handle
		// is the one expected to be refused, so no count is checked right after it.
		GFExampleWindow.connect(window, canvas, bottom(a), left(b));
		assertTrue(waitFor(() -> lines().size() == 1));
		GFExampleWindow.connect(window, canvas, bottom(a), right(b));
		assertTrue(waitFor(() -> lines().size() == 2));
		GFExampleWindow.connect(window, canvas, bottom(a), bottom(b));
		// A last connection from the Left handle goes through once the vetoed one is done with.
		GFExampleWindow.connect(window, canvas, left(a), bottom(b));
		// A cyan line shows that the Left-handle connection was made. The count of three then
		// proves that the refused Bottom connection added no line.
		assertTrue(waitFor(() -> lines().stream().anyMatch(line -> Color.cyan.equals(line.getColor()))));
		assertEquals(3, lines().size());
	}
}

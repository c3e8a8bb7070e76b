package com.sydalor.gf.example.howto.lineends;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GFConnector;
import com.sydalor.gf.go.GF2DIndexedPointGO;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFPolylineGO;
import com.sydalor.gf.go.lineend.GFLineEnd;
import com.sydalor.gf.tool.GFConnectionTool;
import com.sydalor.gf.tool.GFCreationTool;

import java.awt.Point;

import org.junit.Test;

/**
 * Each tool of the Lines category draws its line with the ends of its prototype; each tool of the
 * Connections category joins a rectangle's side to an ellipse's, in front of the shapes, with its
 * prototype's ends, and the joined end follows the ellipse.
 */
public class LineEndsTest {

	@Test
	public void eachLineAndConnectionToolDrawsItsEnds() throws Exception {
		ExampleWindow window = start(LineEnds.class);
		try {
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			GFDrawingManager manager = canvas.getManager();
			for (int tool = 1; tool <= 7; tool++) {
				pickTool(window, 2, tool);
				GFGO prototype = ((GFCreationTool) manager.getTool()).getPrototype();
				int y = 25 * tool, count = manager.getContents().size();
				drag(window, canvas, 30, y, 150, y);
				if (prototype instanceof GFPolylineGO)
					finishAt(window, canvas, 150, y);
				await("line " + tool, () -> manager.getContents().size() == count + 1);
				assertEnds(prototype, newest(manager));
			}

			pickTool(window, 1, 1);
			drag(window, canvas, 250, 20, 330, 70);
			pickTool(window, 1, 3);
			drag(window, canvas, 400, 150, 480, 210);
			GFGOArray shapes = manager.getContents();
			GFGO rectangle = shapes.elementAt(shapes.size() - 2), ellipse = shapes.elementAt(shapes.size() - 1);
			// One rectangle side to one ellipse side a tool: right to left, bottom to top, top to right, left to bottom.
			float[][] ends = { { 330, 45, 400, 180 }, { 290, 70, 440, 150 }, { 290, 20, 480, 180 }, { 250, 45, 440, 210 } };
			for (int tool = 1; tool <= 4; tool++) {
				pickTool(window, 3, tool);
				GFGO prototype = ((GFConnectionTool) manager.getTool()).getConnectingGO();
				float[] e = ends[tool - 1];
				int count = manager.getContents().size();
				if (prototype instanceof GFPolylineGO) {
					restOn(window, canvas, new GF2DPoint(e[0], e[1]));
					drag(window, canvas, e[0], e[1], 360, 110);
					restOn(window, canvas, new GF2DPoint(e[2], e[3]));
					click(window, canvas, e[2], e[3]);
					click(window, canvas, e[2], e[3]);
				} else
					connect(window, canvas, new GF2DPoint(e[0], e[1]), new GF2DPoint(e[2], e[3]));
				await("connection " + tool, () -> manager.getContents().size() == count + 1
						&& newest(manager).getConnectors().size() == 2);
				GFGO connection = newest(manager);
				assertEnds(prototype, connection);
				for (Object c : connection.getConnectors())
					assertTrue(((GFConnector) c).getSource() == rectangle || ((GFConnector) c).getSource() == ellipse);
			}

			GF2DIndexedPointGO first = (GF2DIndexedPointGO) manager.getContents().elementAt(manager.getContents().size() - 4);
			pickTool(window, 0, 0);
			drag(window, canvas, 440, 180, 460, 210);
			await("the joined end follows", () -> new GF2DPoint(420, 210).equals(first.getPoint(first.getNumPoints() - 1)));
		} finally {
			window.close();
		}
	}

	static GFGO newest(GFDrawingManager manager) {
		return manager.getContents().elementAt(manager.getContents().size() - 1);
	}

	/** Ends a polyline as a user does: a pause over the last point, then a double click. */
	static void finishAt(ExampleWindow window, GFQueuedDrawingCanvas canvas, float x, float y) {
		Point p = onScreen(window, canvas, x, y);
		window.robot.mouseMove(p.x, p.y + 3);
		window.robot.delay(150);
		window.robot.mouseMove(p.x, p.y);
		window.robot.delay(150);
		click(window, canvas, x, y);
		click(window, canvas, x, y);
	}

	/** The line has copies of the prototype's ends, each at its own end of the line. */
	static void assertEnds(GFGO prototype, GFGO line) {
		assertSame(prototype.getClass(), line.getClass());
		GF2DIndexedPointGO points = (GF2DIndexedPointGO) line;
		for (int position : new int[] { 0, -1 }) {
			GFLineEnd expected = end(prototype, position), end = end(line, position);
			assertEquals(expected == null, end == null);
			if (end == null)
				continue;
			assertNotSame(expected, end);
			GF2DPoint p = points.getPoint(position == 0 ? 0 : points.getNumPoints() - 1);
			GF2DRectangle box = end.displayBox();
			assertTrue(box + " at " + p, box.left() - 2 <= p.x && p.x <= box.right() + 2
					&& box.top() - 2 <= p.y && p.y <= box.bottom() + 2);
		}
	}

	static GFLineEnd end(GFGO line, int position) {
		return (line instanceof GFLineGO) ? ((GFLineGO) line).getLineEnd(position) : ((GFPolylineGO) line).getLineEnd(position);
	}
}

/*
 * Tests tools against one drawing canvas that is shown once for the whole class. Before each test
 * a fresh drawing replaces the old one, the world port is sized to the view port, and a selection
 * tool with a rubber-band subtool is installed. Positions are written in world units and turned
 * into view pixels through the manager's current transform, then fed in as mouse drags or raw
 * mouse events.
 */
package com.sydalor.gf.tool;

import static com.sydalor.gf.example.GFExampleWindow.drag;
import static com.sydalor.gf.example.GFExampleWindow.mouse;
import static org.junit.Assert.*;

import com.sydalor.gf.base.GFDrawing;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.tool.adapter.GFDefaultToolSelector;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Tools driven by the mouse events that a canvas hands its manager. */
public class GFToolTest {

	/**
	 * Tolerance for float comparisons of scales and world points.
	 */
	static final float E = 0.01f;
	static GFDrawingCanvas canvas;
	static GFDrawingManager manager;

	@BeforeClass
	public static void showCanvas() throws Exception {
		canvas = new GFDrawingCanvas();
		manager = canvas.getManager();
		GFExampleWindow.show(canvas);
	}

	@Before
	public void newDrawing() throws Exception {
		// The reset runs on the event thread, the thread that handles the canvas's mouse events.
		EventQueue.invokeAndWait(() -> {
			manager.setDrawing(new GFDrawing());
			Rectangle view = manager.getViewPort();
			manager.setWorldPort(0, 0, view.width, view.height);
			manager.setTool(new GFSelectionTool().setSubTool(new GFRubberSelectionTool()));
		});
	}

	static Point view(float x, float y) {
		return manager.getWorldViewTransform().world2View(x, y);
	}

	@Test
	public void aDragWithTheSelectionToolMovesTheObjectItPressed() throws Exception {
		GFRectangleGO rectangle = new GFRectangleGO(40, 40, 80, 50);
		manager.add(rectangle);
		drag(canvas, view(60, 60), view(90, 100));
		// The drag moves by +30 in x and +40 in y, so the box at (40, 40) lands at (70, 80) and
		// keeps its size; the press also selects it.
		assertEquals(new GF2DRectangle(70, 80, 80, 50), rectangle.displayBox());
		assertTrue(rectangle.isSelected());
	}

	@Test
	public void aReshapeHandleMovesOnlyTheEdgesItStandsOn() throws Exception {
		GFRectangleGO rectangle = new GFRectangleGO(40, 40, 80, 50);
		manager.add(rectangle);
		rectangle.select();
		// The right top handle: the right edge follows the mouse in x, the top edge in y.
		drag(canvas, view(120, 40), view(150, 20));
		// The right edge goes from 120 to 150 and the top from 40 to 20; the left edge at 40 and
		// the bottom at 90 stay, giving width 110 and height 70.
		assertEquals(new GF2DRectangle(40, 20, 110, 70), rectangle.displayBox());
	}

	@Test
	public void aCreationDragMakesTheDraggedBoxThenThePaletteTakesItsDefaultToolBack() throws Exception {
		// As HowTo does, the palette's images come from the examples' images folder.
		GFToolPaletteElement.setDefaultImageURL(getClass().getResource("/com/sydalor/gf/example/images/"));
		GFToolPalette palette = new GFToolPalette(manager);
		GFToolCategory shapes = new GFToolCategory("com.sydalor.gf.tool.Drawing.gif");
		GFTool select = new GFSelectionTool();
		GFCreationTool rectangles = new GFCreationTool(new GFRectangleGO(0, 0, 10, 10));
		// The selector gives the palette its default tool back once the creation tool completes.
		rectangles.addToolListener(new GFDefaultToolSelector(palette));
		shapes.addTool(select);
		shapes.addTool(rectangles);
		palette.addCategory(shapes);
		palette.setTool(rectangles);
		assertSame(rectangles, manager.getTool());

		// Dragged up and to the left.
		drag(canvas, view(200, 150), view(120, 100));
		assertEquals(1, manager.getContents().size());
		GFRectangleGO created = (GFRectangleGO) manager.getContents().elementAt(0);
		// From (200, 150) to (120, 100) the box is normalised to left top (120, 100) with size 80
		// by 50.
		assertEquals(new GF2DRectangle(120, 100, 80, 50), created.displayBox());
		assertTrue(created.isSelected());
		assertSame(select, palette.getTool());
		assertSame(select, manager.getTool());
	}

	@Test
	public void zoomShowsTheDraggedBoxAndPanKeepsTheGrabbedPointUnderTheMouse() throws Exception {
		Rectangle view = manager.getViewPort();
		manager.setTool(new GFRubberZoomTool());
		drag(canvas, view(50, 40), view(250, 190));
		// The box keeps the view's proportions about its centre, so one side fills the view.
		GF2DRectangle port = manager.getWorldPort();
		// The centre is the middle of (50, 40) to (250, 190), which is (150, 115).
		assertEquals(150, port.center().x, E);
		assertEquals(115, port.center().y, E);
		// The dragged box is 200 by 150; the larger of its width and height ratios to the view
		// sets the scale, and both axes share it.
		float scale = Math.max(200f / view.width, 150f / view.height);
		assertEquals(scale, manager.getWorld2ViewXScale(), E);
		assertEquals(scale, manager.getWorld2ViewYScale(), E);

		manager.setTool(new GFPanningGrabTool());
		Point from = new Point(100, 100), to = new Point(160, 70);
		// The world point under the press is recorded before the drag and compared with the world
		// point under the release after it.
		GF2DPoint grabbed = manager.getWorldViewTransform().view2World(from);
		drag(canvas, from, to);
		GF2DPoint under = manager.getWorldViewTransform().view2World(to);
		assertEquals(grabbed.x, under.x, E);
		assertEquals(grabbed.y, under.y, E);
		// Panning leaves the zoom scale as it was.
		assertEquals(scale, manager.getWorld2ViewXScale(), E);
	}

	@Test
	public void aToolCompletesOnceItsLastDelegateIsDone() throws Exception {
		GFRectangleGO first = new GFRectangleGO(40, 40, 50, 50);
		GFRectangleGO second = new GFRectangleGO(150, 40, 50, 50);
		manager.add(first);
		manager.add(second);
		first.select();
		second.select();
		GFTool tool = manager.getTool();
		// Where the two objects stand each time the tool completes.
		List<String> completions = new ArrayList<>();
		// The listener records where both objects stand at each completion, so more than one call,
		// or a call before the last move, fails the list check.
		tool.addToolListener(e -> completions.add(first.displayLeftTop() + " " + second.displayLeftTop()));

		// Pressing one selected object drags both through their position handles; the release
		// comes further on than the last drag.
		EventQueue.invokeAndWait(() -> {
			// All three events are sent in one event-thread task, so no other event runs between
			// them.
			mouse(canvas, MouseEvent.MOUSE_PRESSED, view(60, 60));
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, view(70, 70));
			mouse(canvas, MouseEvent.MOUSE_RELEASED, view(80, 90));
		});
		// Both moved by the release offset (80 − 60, 90 − 60) = (20, 30), not by the drag's (10,
		// 10).
		assertEquals(new GF2DRectangle(60, 70, 50, 50), first.displayBox());
		assertEquals(new GF2DRectangle(170, 70, 50, 50), second.displayBox());
		assertEquals(List.of(first.displayLeftTop() + " " + second.displayLeftTop()), completions);
	}

	@Test
	public void aMovedRubberbandReportsItsNewBox() {
		GFRubberHandle rubberband = new GFRubberHandle();
		// The box is asked for once before the move, so the second answer must show the
		// translation.
		rubberband.displayBox();
		rubberband.translate(20, 30);
		assertEquals(new GF2DRectangle(20, 30, 0, 0), rubberband.displayBox());
	}

	@Test
	public void aCreationToolWithoutPrototypeHasNoDefaultImage() {
		assertNull(new GFCreationTool().getDefaultImage());
	}
}

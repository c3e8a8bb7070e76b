/*
 * Exercises the drawing editor through its main. Before each test, a fresh window is started, and
 * the editor's canvas is taken along with the second drawing canvas, which holds the tool palette.
 * After each test, the animation is stopped and the window is closed. The helpers press palette
 * buttons by pixel position and confirm the tool that results. They also wait for a newly added
 * object and wait for the palette to fall back to a category's default tool. Most tests first
 * untick Animate so the moving polyline keeps still while tools draw around it.
 */
package com.sydalor.gf.example.draw;

import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFButtonGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFHostGO;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFToolPaletteGO;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.GFRubberZoomTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Button;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The drawing editor, started through its main and used as a user would. */
public class DrawingEditorTest {

	/**
	 * These fields are set afresh by start before each test and shared by the helpers.
	 */
	ExampleWindow window;
	DrawingEditor editor;
	GFDrawingManager manager;
	GFDrawingCanvas canvas, paletteCanvas;
	GFToolPalette palette;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(DrawingEditor.class);
		editor = (DrawingEditor) window.frame.getComponent(0);
		manager = editor.getManager();
		canvas = editor.getCanvas();
		// The second drawing canvas in the window's order is taken as the palette canvas.
		paletteCanvas = window.all(GFDrawingCanvas.class).get(1);
		// The palette canvas holds the palette object as its first content, and that object's
		// palette keeps the categories and the current tool.
		palette = ((GFToolPaletteGO) paletteCanvas.getManager().getContents().elementAt(0)).getPalette();
	}

	@After
	public void close() {
		// The editor's own stopAnimation is called here, so it runs whether or not the test
		// unticked Animate.
		editor.stopAnimation();
		window.close();
	}

	/** Stops the polyline, as the tests below draw around it. */
	void stopAnimation() {
		// Animate starts ticked, so this single click unticks it; a second call would tick it
		// again.
		window.click(window.checkbox("Animate"));
		assertNull(editor.animationThread);
	}

	/** Presses a category's button, then one of its tools, in the palette's two columns. */
	void pick(int category, int tool) {
		// Palette buttons are 19 pixels square, and each press lands on a button's centre. Column
		// 0 sits at x = 9, and column 1 at x = 19 + 9 = 28. Category 3, for example, is pressed at
		// y = 3 * 19 + 9 = 66.
		window.click(paletteCanvas, 9, category * 19 + 9);
		window.click(paletteCanvas, 19 + 9, tool * 19 + 9);
		GFToolCategory c = (GFToolCategory) palette.getCategories().elementAt(category);
		// This confirms that the second press selected the intended tool of the category.
		assertSame(c.getTools().elementAt(tool), palette.getTool());
	}

	Point view(GF2DPoint world) {
		return manager.getWorldViewTransform().world2View(world);
	}

	void drag(GF2DPoint from, GF2DPoint to) {
		Point a = view(from), b = view(to);
		window.drag(canvas, a.x, a.y, b.x, b.y);
	}

	/** Waits for an object that was not in the drawing before and answers it. */
	GFGO added(GFGOArray before) {
		// The helper polls until the contents grow, then scans the current contents for an object
		// that before does not include. The scan has no end test and returns the first such
		// object.
		window.waitFor("an object is added", () -> manager.getContents().size() > before.size());
		GFGOArray now = manager.getContents();
		for (int i = 0;; i++)
			if (!before.includes(now.elementAt(i)))
				return now.elementAt(i);
	}

	void waitForDefaultTool(int category) {
		GFToolCategory c = (GFToolCategory) palette.getCategories().elementAt(category);
		// After one object has been drawn, the palette is expected to return to the category's
		// default tool on its own.
		window.waitFor("back to the selection tool", () -> palette.getTool() == c.getDefaultTool());
	}

	@Test
	public void startShowsTheMovingPolylineAndTheLogoButtonAndAnimateStopsIt() throws Exception {
		// The editor keeps its animated polyline in animatedGO; it starts in the drawing, blue and
		// closed.
		AnimatedPolylineGO polyline = editor.animatedGO;
		assertTrue(manager.includes(polyline));
		assertEquals(Color.blue, polyline.getColor());
		assertTrue(polyline.isClosed());
		GFButtonGO logo = null;
		GFGOArray contents = manager.getContents();
		// Any button object in the contents is taken as the logo, and the last one found wins.
		for (int i = 0; i < contents.size(); i++)
			if (contents.elementAt(i) instanceof GFButtonGO)
				logo = (GFButtonGO) contents.elementAt(i);
		GF2DRectangle box = logo.displayBox();
		assertEquals(new GF2DPoint(10, 10), box.leftTop());
		// The logo offers a connection handle at the centre of each side.
		assertEquals(4, logo.getStartConnectionHandles().size());

		// A copy of the box is taken so that the wait can detect the polyline moving away from it.
		GF2DRectangle at = new GF2DRectangle(polyline.displayBox());
		window.waitFor("the polyline moves", () -> !at.equals(polyline.displayBox()));
		assertTrue(editor.animationThread.isAlive());
		stopAnimation();
		// The short pause lets a step already under way finish before the still box is taken.
		window.robot.delay(100);
		GF2DRectangle stopped = new GF2DRectangle(polyline.displayBox());
		window.robot.delay(300);
		assertEquals(stopped, polyline.displayBox());
	}

	@Test
	public void everyCategoryDrawsShapesDecoratedLinesAndConnectionsAndFallsBackToSelection() throws Exception {
		stopAnimation();
		// Shapes are placed relative to the visible world area's left top, so the positions follow
		// the current view.
		GF2DPoint base = manager.getWorldPort().leftTop();
		// The palette has five categories, indexed 0 to 4 as pick uses them.
		assertEquals(5, palette.getCategories().size());

		GFGOArray before = manager.getContents();
		// Category 1, tool 1, draws a rectangle from (60, 120) to (140, 170), 80 by 50; the cast
		// below fails if another kind of object was added.
		pick(1, 1);
		drag(base.add(60, 120), base.add(140, 170));
		GFRectangleGO rectangle = (GFRectangleGO) added(before);
		waitForDefaultTool(1);

		before = manager.getContents();
		pick(1, 3);
		Point p = view(base.add(300, 145));
		// A single click with the ellipse tool is expected to give an ellipse of 70 by 40.
		window.click(canvas, p.x, p.y);
		GFEllipseGO ellipse = (GFEllipseGO) added(before);
		assertEquals(70, ellipse.displayBox().width, 0.01);
		assertEquals(40, ellipse.displayBox().height, 0.01);
		waitForDefaultTool(1);

		before = manager.getContents();
		// Category 2, tool 2, draws a line with a line end at index 0.
		pick(2, 2);
		drag(base.add(200, 220), base.add(330, 250));
		GFLineGO decorated = (GFLineGO) added(before);
		assertNotNull(decorated.getLineEnd(0));
		waitForDefaultTool(2);

		// A connection from the rectangle's right handle to the ellipse's left one, in front.
		before = manager.getContents();
		pick(3, 1);
		// connect rests on each point until a connection handle shows there. The line therefore
		// starts at the rectangle's right centre and ends at the ellipse's left centre.
		GFExampleWindow.connect(window, canvas, rectangle.displayBox().rightCenter(), ellipse.displayBox().leftCenter());
		GFLineGO connection = (GFLineGO) added(before);
		waitForDefaultTool(3);
		assertEquals(new Color(64, 160, 220), connection.getColor());
		// The new connection is expected on top, as the last object of the drawing.
		assertSame(connection, manager.lastGO());
		assertEquals(rectangle.displayBox().rightCenter(), connection.getStartPoint());
		assertEquals(ellipse.displayBox().leftCenter(), connection.getEndPoint());
		// The connection follows the rectangle when it is moved.
		GF2DPoint inside = rectangle.displayBox().leftTop().add(20, 35);
		// The point 20 right and 35 down from the left top lies inside the 80 by 50 rectangle.
		// Dragging it moves the rectangle 40 down, from a top of base.y + 120 to base.y + 160, so
		// the wait passes once the rectangle has moved more than 20.
		drag(inside, inside.add(0, 40));
		window.waitFor("the rectangle moves", () -> rectangle.displayBox().top() > base.y + 140);
		// Pending events are let through before the connection's start is compared with the moved
		// rectangle.
		window.settle();
		assertEquals(rectangle.displayBox().rightCenter(), connection.getStartPoint());
	}

	@Test
	public void widgetsAreLiveUntilLiveIsUntickedAndTheActionToolsReorderObjects() throws Exception {
		stopAnimation();
		GF2DPoint base = manager.getWorldPort().leftTop();
		// The logo is taken as the second object in the drawing's starting order.
		GFButtonGO logo = (GFButtonGO) manager.getContents().elementAt(1);

		// Category 0, tool 3, brings the clicked object to the front. Tool 4 sends it to the back.
		// The same view point p serves both clicks, because reordering does not move the logo.
		pick(0, 3);
		Point p = view(logo.displayBox().center());
		window.click(canvas, p.x, p.y);
		window.waitFor("bring to front", () -> manager.lastGO() == logo);
		pick(0, 4);
		window.click(canvas, p.x, p.y);
		window.waitFor("send to back", () -> manager.firstGO() == logo);

		GFGOArray before = manager.getContents();
		// Category 4, tool 1, drags out a hosted widget. Its component is an AWT Button placed on
		// the canvas, which takes the mouse itself while tool events are off.
		pick(4, 1);
		drag(base.add(250, 120), base.add(400, 150));
		GFHostGO widget = (GFHostGO) added(before);
		waitForDefaultTool(4);
		assertTrue(widget.getHostComponent() instanceof Button);
		assertSame(canvas, widget.getHostComponent().getParent());
		assertTrue(widget.getHostEventsEnabled());
		assertFalse(widget.getToolEventsEnabled());
		assertEquals(4, widget.getStartConnectionHandles().size());
		assertTrue(widget.getStartConnectionHandles().elementAt(0) instanceof GFConnectionHandle);

		// Live, the widget takes the mouse itself; not live, it is edited with the tools.
		GF2DRectangle box = new GF2DRectangle(widget.displayBox());
		drag(box.center(), box.center().add(0, 50));
		window.settle();
		window.robot.delay(300);
		// While the widget is live, the drag reaches the button rather than the tools, so the box
		// stays as it was.
		assertEquals(box, widget.displayBox());
		// Unticking Live swaps the two flags, so the next drag moves the widget like any other
		// object; ticking Live again swaps them back.
		window.click(window.checkbox("Live"));
		assertFalse(widget.getHostEventsEnabled());
		assertTrue(widget.getToolEventsEnabled());
		drag(box.center(), box.center().add(0, 50));
		window.waitFor("the widget moves", () -> widget.displayBox().top() > box.top() + 40);
		window.click(window.checkbox("Live"));
		assertTrue(widget.getHostEventsEnabled());
		assertFalse(widget.getToolEventsEnabled());
	}

	@Test
	public void setScaleZoomsAboutTheCentreAndTheFieldFollowsTheZoomTool() throws Exception {
		stopAnimation();
		// The centre is remembered to check that setting the scale zooms about it.
		GF2DPoint centre = manager.getWorldPort().center();
		window.click(editor.scaleTextField);
		int bs = KeyEvent.VK_BACK_SPACE;
		// End and three backspaces erase the last three characters of the field, then 2 and Enter
		// apply the new scale.
		window.keys(KeyEvent.VK_END, bs, bs, bs, KeyEvent.VK_2, KeyEvent.VK_ENTER);
		window.waitFor("Enter sets the scale", () -> Math.abs(manager.getWorld2ViewXScale() - 2) < 0.001);
		assertEquals(2, manager.getWorld2ViewYScale(), 0.001);
		assertEquals(centre.x, manager.getWorldPort().center().x, 0.01);
		assertEquals(centre.y, manager.getWorldPort().center().y, 0.01);
		assertEquals("2.0", editor.scaleTextField.getText());

		// No Enter this time: the typed .5 is applied by the Set Scale button instead.
		window.keys(KeyEvent.VK_END, bs, bs, bs, KeyEvent.VK_PERIOD, KeyEvent.VK_5);
		window.click(editor.scaleButton);
		window.waitFor("Set Scale sets the scale", () -> Math.abs(manager.getWorld2ViewXScale() - 0.5) < 0.001);

		pick(0, 1);
		assertTrue(palette.getTool() instanceof GFRubberZoomTool);
		// The rubber zoom tool drags a view rectangle of 200 by 140 pixels, which lowers the scale
		// from 0.5 to below 0.45.
		window.drag(canvas, 100, 60, 300, 200);
		window.waitFor("the view zooms in", () -> manager.getWorld2ViewXScale() < 0.45);
		window.settle();
		// The field is expected to show the mean of the x and y scales, as String.valueOf prints
		// that float.
		float scale = (manager.getWorld2ViewXScale() + manager.getWorld2ViewYScale()) / 2;
		assertEquals(String.valueOf(scale), editor.scaleTextField.getText());
	}

	@Test
	public void largeToolsDoubleThePaletteButtons() throws Exception {
		stopAnimation();
		GFToolPaletteGO paletteGO = (GFToolPaletteGO) paletteCanvas.getManager().getContents().elementAt(0);
		// The canvas is two 19-pixel columns plus one pixel, 39 in all. With large tools it is two
		// 35-pixel columns plus one, 71, and the palette box is 70 wide.
		assertEquals(39, paletteCanvas.getWidth());
		window.click(window.checkbox("Large Tools"));
		window.settle();
		assertEquals(35, paletteGO.buttonWidth);
		assertEquals(71, paletteCanvas.getWidth());
		assertEquals(70, paletteGO.displayBox().width, 0.5);
		window.click(window.checkbox("Large Tools"));
		window.settle();
		assertEquals(39, paletteCanvas.getWidth());
		assertEquals(19, paletteGO.buttonWidth);
	}
}

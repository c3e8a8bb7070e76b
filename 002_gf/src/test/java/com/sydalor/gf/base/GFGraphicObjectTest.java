/*
 * Tests graphic objects in a drawing on one canvas, shown once for the whole class. It covers hit
 * testing through plain and clipped composites, damage repair while redraw is disabled, selection
 * handles and their listeners, grouping order, location constraints, grid and border pixels, and
 * copied drawings. The canvas's display system records each repaired rectangle in repairs, which
 * the damage test reads. Each test starts from a new drawing set on the event thread, and the
 * tests that paint run their steps there through invokeAndWait.
 */
package com.sydalor.gf.base;

import static org.junit.Assert.*;

import com.sydalor.base.draw.OSIBufferedDisplaySystem;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFClippedCompositeGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFGridGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.adapter.GF2DRectangleConstraint;
import com.sydalor.gf.go.event.GFGOEvent;
import com.sydalor.gf.go.event.GFGOHandleAdapter;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOSelectionAdapter;
import com.sydalor.gf.go3d.GF25DCubeGO;
import com.sydalor.gf.tool.GF2DReshapeHandle;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Graphic objects in a drawing shown on a canvas: hits, damage, selection and grouping. */
public class GFGraphicObjectTest {

	/**
	 * Shared by all the tests; showCanvas creates and shows them once.
	 */
	static GFDrawingCanvas canvas;
	static GFDrawingManager manager;
	// The areas the display system repaired, in view coordinates.
	static final List<Rectangle> repairs = new ArrayList<>();

	@BeforeClass
	public static void showCanvas() throws Exception {
		canvas = new GFDrawingCanvas();
		canvas.setDisplaySystem(new OSIBufferedDisplaySystem() {
			public void repairDamage(Rectangle damage) {
				// A copy is stored, so the record stays the same if the caller later changes the
				// rectangle it passed.
				repairs.add(new Rectangle(damage));
				super.repairDamage(damage);
			}
		});
		manager = canvas.getManager();
		GFExampleWindow.show(canvas);
	}

	@Before
	public void newDrawing() throws Exception {
		// A new drawing drops the objects that the previous test added.
		EventQueue.invokeAndWait(() -> manager.setDrawing(new GFDrawing()));
	}

	static GF2DPoint at(float x, float y) {
		return new GF2DPoint(x, y);
	}

	@Test
	public void aPressFindsTheObjectOrTheGroupUnderIt() {
		// An object without its own test is hit in its display box; an ellipse in its outline.
		GFRectangleGO rectangle = new GFRectangleGO(0, 0, 60, 40);
		GFEllipseGO ellipse = new GFEllipseGO(80, 0, 60, 40);
		GFCompositeGO composite = new GFCompositeGO();
		composite.add(rectangle);
		composite.add(ellipse);
		manager.add(composite);
		assertSame(rectangle, manager.graphicObjectContaining(at(59, 39)));
		assertSame(ellipse, manager.graphicObjectContaining(at(110, 20)));
		// 82,2 lies inside the ellipse's box (80..140, 0..40) but outside its outline, so nothing
		// is hit.
		assertNull(manager.graphicObjectContaining(at(82, 2)));
		// In group mode the composite answers for its children, so the same press now finds the
		// composite.
		composite.setGroupMode(true);
		assertSame(composite, manager.graphicObjectContaining(at(110, 20)));
		// 70,20 is inside the composite's union box but hits neither child, so the box alone does
		// not make the group hit.
		assertNull("between the children", manager.graphicObjectContaining(at(70, 20)));

		// The clipped composite's area is taken from its children, as CompositeGOs does; a
		// child moved partly out of it is hit only inside it.
		GFRectangleGO child = new GFRectangleGO(0, 100, 50, 50);
		GFClippedCompositeGO clipped = new GFClippedCompositeGO();
		clipped.add(child);
		// The area is taken before any move, so it is the child's box, x 0..50 and y 100..150.
		clipped.setVisibleAreaFromGOs();
		manager.add(clipped);
		// The child now spans x 30..80, but only 30..50 stays inside the area, so 40 hits and 60
		// does not.
		child.translate(30, 0);
		assertSame(child, manager.graphicObjectContaining(at(40, 120)));
		assertNull(manager.graphicObjectContaining(at(60, 120)));
		// The area moves with the composite.
		clipped.translate(100, 0);
		assertSame(child, manager.graphicObjectContaining(at(140, 120)));
		assertNull(manager.graphicObjectContaining(at(160, 120)));
	}

	@Test
	public void aMoveDamagesTheOldAndNewAreasAndTheRepairWaitsForTheOutermostEnable() throws Exception {
		GFRectangleGO rectangle = new GFRectangleGO(20, 20, 40, 30);
		GF2DWorldViewTransform xform = manager.getWorldViewTransform();
		// Taken before the move, so it is the old view area that the repair must cover.
		Rectangle before = xform.world2View(rectangle.displayBox());
		EventQueue.invokeAndWait(() -> {
			manager.add(rectangle);
			// This redraw repairs the damage from adding the rectangle before repairs is cleared,
			// so only the move's damage is counted.
			manager.redraw();
			repairs.clear();
			manager.disableRedraw();
			rectangle.translate(100, 50);
			manager.redraw();
			assertEquals("repaired while disabled", 0, repairs.size());
			// Re-enabling alone does not repair; the pending damage is repaired by the next
			// redraw.
			manager.enableRedraw();
			manager.redraw();
		});
		// One repair covers both the old box 20,20..60,50 and the moved box 120,70..160,100.
		assertEquals(1, repairs.size());
		assertTrue(repairs.get(0).contains(before));
		assertTrue(repairs.get(0).contains(xform.world2View(rectangle.displayBox())));
	}

	@Test
	public void selectingShowsTheHandlesAndTellsTheListenersAndAHandleListenerChoosesThem() {
		GFRectangleGO rectangle = new GFRectangleGO(20, 20, 40, 30);
		manager.add(rectangle);
		List<String> told = new ArrayList<>();
		rectangle.addSelectionListener(new GFGOSelectionAdapter() {
			public void goSelected(GFGOEvent e) { told.add("selected"); }
			public void goUnselected(GFGOEvent e) { told.add("unselected"); }
		});
		rectangle.select();
		// The fill colour handle and the four corners.
		assertEquals(5, manager.getHandleLayer().getContents().size());
		assertSame(rectangle, ((GFHandle) manager.getHandleLayer().firstGO()).getOwner());
		assertEquals(List.of(rectangle), contents(manager.getSelection()));
		rectangle.unselect();
		assertEquals(0, manager.getHandleLayer().getContents().size());
		assertEquals(0, manager.getSelection().size());
		assertEquals(List.of("selected", "unselected"), told);

		// As SelectionHandles' RectangleAdapter: two corners in place of the default handles.
		rectangle.addHandleListener(new GFGOHandleAdapter() {
			public void goNeedsHandles(GFGOHandleEvent e) {
				// setHandle replaces the default handles with the left-top reshape handle, and
				// addHandle adds the right-bottom one.
				e.setHandle(GF2DReshapeHandle.leftTopOf(rectangle));
				e.addHandle(GF2DReshapeHandle.rightBottomOf(rectangle));
			}
		});
		rectangle.select();
		// The two handles sit at the corners 20,20 and 60,50 (20+40, 20+30), and the right-top
		// corner 60,20 has none.
		assertNotNull(manager.handleContaining(at(20, 20)));
		assertNotNull(manager.handleContaining(at(60, 50)));
		assertNull(manager.handleContaining(at(60, 20)));
		assertEquals(2, manager.getHandleLayer().getContents().size());
	}

	/** The labelled rotation handles: the third shows its Z, blue over white, as X and Y show theirs. */
	@Test
	public void theZRotationHandleShowsItsBlueZ() throws Exception {
		GF25DCubeGO cube = new GF25DCubeGO(60, 60, 60) {
			// Makes the rotation handles the cube's defaults, so that selecting the cube shows
			// them.
			public GFGOArray defaultHandles() { return xyzRotationHandles(); }
		};
		EventQueue.invokeAndWait(() -> {
			manager.add(cube);
			cube.select();
			manager.redraw();
		});
		// Index 2 is the third rotation handle, the one labelled Z.
		GFGO handle = manager.getHandleLayer().getContents().elementAt(2);
		Rectangle z = manager.getWorldViewTransform().world2View(handle.displayBox());
		// The handle's view box is shifted by the canvas's screen position, so the capture covers
		// that handle on screen.
		z.translate(canvas.getLocationOnScreen().x, canvas.getLocationOnScreen().y);
		int[] shown = new Robot().createScreenCapture(z).getRGB(0, 0, z.width, z.height, null, 0, z.width);
		assertTrue("no blue Z", IntStream.of(shown).anyMatch(rgb -> rgb == Color.blue.getRGB()));
	}

	@Test
	public void groupingKeepsTheDrawingOrderAndTheSelection() {
		GFRectangleGO a = new GFRectangleGO(0, 0, 10, 10);
		GFRectangleGO b = new GFRectangleGO(20, 0, 10, 10);
		GFRectangleGO c = new GFRectangleGO(40, 0, 10, 10);
		GFRectangleGO d = new GFRectangleGO(60, 0, 10, 10);
		manager.add(a);
		manager.add(b);
		manager.add(c);
		manager.add(d);
		// Bringing a to the front makes the drawing order b, c, d, a.
		a.bringToFront();
		a.select();
		c.select();
		// The selection, and so the group, comes in drawing order: c is behind a now.
		assertEquals(List.of(c, a), contents(manager.getSelection()));
		GFCompositeGO group = manager.groupSelection();
		assertEquals(List.of(c, a), contents(group.getContents()));
		// The group stands last, where a was frontmost, and b and d keep their order.
		assertEquals(List.of(b, d, group), contents(manager.getContents()));
		assertEquals(List.of(group), contents(manager.getSelection()));
		// 5,5 lies in a, which is now inside the group, so the group is hit.
		assertSame(group, manager.graphicObjectContaining(at(5, 5)));

		manager.ungroupSelection();
		// Ungrouping puts c and a back where the group stood, in the group's order, and leaves
		// them selected.
		assertEquals(List.of(b, d, c, a), contents(manager.getContents()));
		assertEquals(List.of(c, a), contents(manager.getSelection()));
		assertSame(a, manager.graphicObjectContaining(at(5, 5)));
	}

	@Test
	public void aLocationListenerRewritesTheMoveAndTheReshape() {
		// As ConstrainingTranslation keeps its objects in a rectangle.
		GFRectangleGO rectangle = new GFRectangleGO(50, 50, 40, 30);
		// The constraint's rectangle spans x 45..365 and y 15..225.
		rectangle.addLocationListener(new GF2DRectangleConstraint(new GF2DRectangle(45, 15, 320, 210)));
		manager.add(rectangle);
		rectangle.translate(-20, 10);
		// Moving by -20,10 would put x at 30, which is raised to 45, while y becomes 60 as asked.
		assertEquals(new GF2DRectangle(45, 60, 40, 30), rectangle.displayBox());
		rectangle.reshape(300, 200, 100, 100);
		// Reshaping to 300,200 with a size of 100x100 is cut back to end at 365,225, which leaves
		// 65 by 25.
		assertEquals(new GF2DRectangle(300, 200, 65, 25), rectangle.displayBox());
	}

	@Test
	public void gridLinesStartAtTheGridOriginAndBordersKeepTheirWidth() {
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 40, 40);
		g.setClip(0, 0, 40, 40);
		new GFGridGO(10, 10, 5, 5).display(new GFGraphics(g));
		assertEquals(Color.black.getRGB(), image.getRGB(15, 2));
		// A black pixel at x 15 and a white one at x 10 give the line positions that the grid's
		// origin must produce.
		assertEquals(Color.white.getRGB(), image.getRGB(10, 2));

		// A rounded rectangle's border is as wide as it is set, as a plain rectangle's is.
		GFRoundedRectangleGO rounded = new GFRoundedRectangleGO(5, 5, 30, 30);
		rounded.setBorderColor(Color.black);
		rounded.setBorderWidth(3);
		rounded.display(new GFGraphics(g));
		assertEquals(Color.black.getRGB(), image.getRGB(7, 20));
		// The border begins at x 5 and is three pixels wide, so x 7 is still black and x 8 shows
		// the white background.
		assertEquals(Color.white.getRGB(), image.getRGB(8, 20));
	}

	@Test
	public void aCopiedDrawingWorksOnItsOwnLayers() {
		GFDrawing drawing = new GFDrawing();
		GFDrawing copy = (GFDrawing) drawing.copyForCreation();
		// The copy must hold its own primary and handle layers, in that order, as its contents.
		assertEquals(List.of(copy.getPrimaryLayer(), copy.getHandleLayer()), contents(copy.getContents()));
		copy.getPrimaryLayer().add(new GFRectangleGO(0, 0, 10, 10));
		// The original stays empty after an object is added to the copy, so the two do not share a
		// layer.
		assertEquals(0, drawing.getPrimaryLayer().getContents().size());
	}

	/**
	 * Turns a GFGOArray into a List so that assertEquals can compare it with List.of.
	 */
	static List<GFGO> contents(GFGOArray array) {
		List<GFGO> list = new ArrayList<>();
		for (int i = 0; i < array.size(); i++)
			list.add(array.elementAt(i));
		return list;
	}
}

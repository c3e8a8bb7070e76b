package com.sydalor.gf.base.geometry;

import static org.junit.Assert.*;

import org.junit.Test;

/** The arithmetic that dragging, rotating, clipping and hit testing rest on. */
public class GF2DGeometryTest {

	static final float E = 0.001f;

	@Test
	public void twoCornersSpanTheSameBoxInEitherOrder() {
		// A drag to the right and upwards: the press is left of the mouse but below it.
		GF2DPoint press = new GF2DPoint(10, 80), mouse = new GF2DPoint(50, 20);
		GF2DRectangle box = new GF2DRectangle(10, 20, 40, 60);
		assertEquals(new GF2DPoint(10, 20), mouse.leftMostAndHighest(press));
		assertEquals(new GF2DPoint(50, 80), press.rightMostAndLowest(mouse));
		// The rubber band and the creation handle build their box so, from either end.
		assertEquals(box, new GF2DRectangle(press.leftMostAndHighest(mouse), press.absExtent(mouse)));
		assertEquals(box, new GF2DRectangle(mouse.leftMostAndHighest(press), mouse.absExtent(press)));
		assertEquals(box, new GF2DRectangle(mouse, press));
		// A composite's box is the union of its children's; damage is cut to the world port.
		GF2DRectangle other = new GF2DRectangle(new GF2DPoint(70, 0), new GF2DPoint(30, 30));
		assertEquals(new GF2DRectangle(10, 0, 60, 80), box.union(other));
		assertEquals(new GF2DRectangle(30, 20, 20, 10), box.intersection(other));
	}

	@Test
	public void rotationAboutAPointKeepsThePointAndTurnsTheRestAboutIt() {
		GF2DPoint pivot = new GF2DPoint(100, 50);
		GF2DMatrix m = GF2DMatrix.translation(-pivot.x, -pivot.y)
			.multiply(GF2DMatrix.rotation((float) (Math.PI / 2)))
			.multiply(GF2DMatrix.translation(pivot.x, pivot.y));
		assertPoint(100, 50, m.multiply(pivot));
		// With y growing downwards a quarter turn takes the point right of the pivot below it.
		assertPoint(100, 60, m.multiply(new GF2DPoint(110, 50)));
		assertPoint(90, 50, m.multiply(new GF2DPoint(100, 60)));
	}

	@Test
	public void liangBarskyKeepsThePartOfASegmentInsideTheRectangle() {
		GF2DRectangle r = new GF2DRectangle(0, 0, 100, 50);
		// Enters through the left side and leaves through the bottom.
		GF2DVector clipped = new GF2DVector(-20, 10, 80, 60).liangBarskyClipTo(r);
		assertPoint(0, 20, clipped.p1);
		assertPoint(60, 50, clipped.p2);
		// Runs backwards: enters through the right side, leaves through the top.
		clipped = new GF2DVector(120, 30, 40, -10).liangBarskyClipTo(r);
		assertPoint(100, 20, clipped.p1);
		assertPoint(60, 0, clipped.p2);
		// Inside: kept whole.
		clipped = new GF2DVector(10, 10, 20, 40).liangBarskyClipTo(r);
		assertPoint(10, 10, clipped.p1);
		assertPoint(20, 40, clipped.p2);
		// Parallel to the top, above it; and crossing the corner region outside.
		assertNull(new GF2DVector(10, -5, 90, -5).liangBarskyClipTo(r));
		assertNull(new GF2DVector(90, -20, 120, 10).liangBarskyClipTo(r));
	}

	@Test
	public void anEllipseHoldsAndMeetsOnlyWhatItsOutlineEncloses() {
		GF2DEllipse e = new GF2DEllipse(0, 0, 100, 50);
		assertTrue(e.inside(new GF2DPoint(50, 25)));
		assertTrue(e.inside(new GF2DPoint(95, 25)));
		// The corner of the bounding box lies outside the outline.
		assertFalse(e.inside(new GF2DPoint(5, 5)));
		assertFalse(e.intersects(new GF2DRectangle(0, 0, 10, 5)));
		assertTrue(e.intersects(new GF2DRectangle(40, -10, 20, 15)));
		// A rectangle around the centre meets it, though no corner lies inside.
		assertTrue(e.intersects(new GF2DRectangle(-10, 20, 200, 10)));
		assertFalse(e.translateBy(200, 0).intersects(new GF2DRectangle(-10, 20, 200, 10)));
	}

	static void assertPoint(float x, float y, GF2DPoint p) {
		assertEquals("x of " + p, x, p.x, E);
		assertEquals("y of " + p, y, p.y, E);
	}
}

package com.sydalor.gf.go.lineend;

import static org.junit.Assert.*;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DVector;
import com.sydalor.gf.go.GFLineGO;

import java.awt.Color;
import java.awt.Rectangle;

import org.junit.Test;

/** Line ends on a line made as HowTo's decorated line tools make theirs. */
public class GFGOLineEndTest {

	@Test
	public void anEndSitsAtItsEndOfTheLineAndTurnsWithIt() {
		GFLineGO prototype = new GFLineGO(0, 0, 0, 0);
		prototype.setLineEnd(0, GFGOLineEnd.newCircle(10, Color.black, Color.green));
		prototype.setLineEnd(-1, GFGOLineEnd.newArrow(8, 16, Color.blue, Color.blue));
		// The creation tool draws a copy of the prototype.
		GFLineGO line = (GFLineGO) prototype.copyForCreation();
		line.setLine(new GF2DVector(100, 100, 200, 100));
		GFLineEnd start = line.getLineEnd(0), end = line.getLineEnd(-1);
		assertNotSame(prototype.getLineEnd(-1), end);
		// The circle lies on the line from its first point, the arrow's tip on its last point.
		assertEquals(new Rectangle(100, 95, 10, 10), start.displayBox().asRectangle());
		assertEquals(new Rectangle(184, 96, 16, 8), end.displayBox().asRectangle());

		// Turned to point down.
		line.setEndPoint(new GF2DPoint(100, 200));
		assertEquals(new Rectangle(95, 100, 10, 10), start.displayBox().asRectangle());
		assertEquals(new Rectangle(96, 184, 8, 16), end.displayBox().asRectangle());
		assertEquals(new Rectangle(95, 100, 10, 100), line.displayBox().asRectangle());
	}
}

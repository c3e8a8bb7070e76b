package com.sydalor.gf.example.howto.connectedlines;

import static com.sydalor.gf.example.GFExampleWindow.drag;
import static com.sydalor.gf.example.GFExampleWindow.waitFor;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.GFExampleWindow;

import org.junit.Test;

/** ConnectedLines: the glued line ends follow the centres of the shapes they are glued to. */
public class ConnectedLinesTest {

	@Test
	public void movingAShapeDragsTheGluedLineEnds() throws Exception {
		ExampleWindow window = GFExampleWindow.start(ConnectedLines.class);
		try {
			ConnectedLines program = window.first(ConnectedLines.class);
			GF2DPoint toRoundRect = program.line1.getPoint(0);
			GF2DPoint free = program.line2.getPoint(1);
			// The green rectangle, at (20, 50) 120 by 80, is dragged 150 right and 200 down.
			drag(window, program, 40, 70, 190, 270);
			GF2DPoint moved = new GF2DPoint(230, 290);
			assertTrue(waitFor(() -> moved.equals(program.line1.getPoint(1))));
			assertEquals(toRoundRect, program.line1.getPoint(0));

			// The ellipse, at (70, 140) 110 by 80, is dragged 180 right.
			drag(window, program, 125, 180, 305, 180);
			GF2DPoint ellipseCenter = new GF2DPoint(305, 180);
			assertTrue(waitFor(() -> ellipseCenter.equals(program.line2.getPoint(0))));
			assertEquals("the free end stays", free, program.line2.getPoint(1));
		} finally {
			window.close();
		}
	}
}

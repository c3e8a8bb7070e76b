/*
 * Glues line ends and a label to objects with connectors, each made from a display-box locator and
 * a plug, in a manager that has no canvas. The tests then move and reshape the objects and check
 * where the glued points land. The first test also checks that removing an object cuts its
 * connectors and ends the following.
 */
package com.sydalor.gf.connect;

import static org.junit.Assert.*;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFTextGO;

import org.junit.Test;

/** Lines glued to objects, as ConnectedLines and NetworkEditor glue them. */
public class GFConnectorTest {

	static final float E = 0.01f;

	static void assertPoint(float x, float y, GF2DPoint p) {
		assertEquals("x of " + p, x, p.x, E);
		assertEquals("y of " + p, y, p.y, E);
	}

	@Test
	public void aGluedEndFollowsItsObjectUntilTheObjectLeavesTheDrawing() {
		GFDrawingManager manager = new GFDrawingManager();
		GFRectangleGO left = new GFRectangleGO(20, 50, 120, 80);
		GFRectangleGO right = new GFRectangleGO(220, 15, 80, 100);
		GFLineGO line = new GFLineGO(60, 160, 190, 100);
		manager.add(left);
		manager.add(right);
		manager.addFirst(line);
		new GF2DConnector(new GFDisplayBoxLocator(left), new GF2DIndexedPointPlug(line, 1));
		new GF2DConnector(new GFDisplayBoxLocator(right), new GF2DIndexedPointPlug(line, 0));
		// Glued at once to the centres.
		assertPoint(260, 65, line.getStartPoint());
		assertPoint(80, 90, line.getEndPoint());

		left.translate(30, 40);
		// Moving left by 30,40 takes its centre, and so the end, to 110,130.
		assertPoint(110, 130, line.getEndPoint());
		assertPoint(260, 65, line.getStartPoint());
		right.reshape(220, 15, 40, 40);
		// Reshaping right to 40x40 moves its centre to 240,35.
		assertPoint(240, 35, line.getStartPoint());

		// Removing the object cuts its connections: the line end stays where it was.
		manager.remove(left);
		left.translate(100, 0);
		assertPoint(110, 130, line.getEndPoint());
		assertEquals(0, left.getConnectors().size());
		assertEquals(1, line.getConnectors().size());
	}

	@Test
	public void aCentringPlugKeepsTheLabelCentredOnItsLine() {
		GFDrawingManager manager = new GFDrawingManager();
		GFRectangleGO node = new GFRectangleGO(0, 0, 40, 20);
		GFLineGO link = new GFLineGO(0, 0, 0, 0);
		manager.add(node);
		manager.addFirst(link);
		new GF2DConnector(new GFDisplayBoxLocator(node), new GF2DIndexedPointPlug(link, 0));
		link.setEndPoint(new GF2DPoint(220, 110));
		GFTextGO label = new GFTextGO(0, 0, "34");
		new GF2DConnector(new GFDisplayBoxLocator(link), new GF2DCenteringPlug(label));
		manager.add(label);
		// The link runs from the node's centre 20,10 to 220,110, so its box centre, the label's
		// centre, is 120,60.
		assertPoint(120, 60, label.displayCenter());

		node.translate(100, 200);
		// Moving the node by 100,200 moves the link's start to 120,210, so the label follows to
		// 170,160.
		assertPoint(170, 160, label.displayCenter());
	}
}

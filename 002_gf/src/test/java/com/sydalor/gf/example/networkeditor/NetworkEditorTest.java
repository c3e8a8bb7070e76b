/*
 * Starts the network editor in an example window and drives its buttons, name field, scrollbar,
 * canvas and tool palette with real mouse and key events. It then checks the node graph and the
 * graphical objects the editor keeps for it. The fields are filled fresh before each test and the
 * window is closed after it, so no state passes between tests. Small helpers find a node by name,
 * turn a node's world centre into canvas pixels for clicking, collect the link lines and read the
 * weight label between two nodes.
 */
package com.sydalor.gf.example.networkeditor;

import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.example.GFExampleWindow;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.tool.GFConnectionTool;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The network editor, started through its main, edited as a user would. */
public class NetworkEditorTest {

	ExampleWindow window;
	NetworkEditor editor;
	GFDrawingManager manager;
	GFDrawingCanvas canvas;

	@Before
	public void start() throws Exception {
		window = GFExampleWindow.start(NetworkEditor.class);
		// The editor is the frame's first component; its manager and canvas are the ones every
		// helper reads.
		editor = (NetworkEditor) window.frame.getComponent(0);
		manager = editor.getManager();
		canvas = editor.getCanvas();
	}

	@After
	public void close() {
		window.close();
	}

	/**
	 * Searches the editor's node list by name and fails the test at once instead of answering
	 * null, so a missing node shows as a plain assertion.
	 */
	GFNetworkNode node(String name) {
		for (Object n : editor.nodes)
			if (((GFNetworkNode) n).getName().equals(name))
				return (GFNetworkNode) n;
		throw new AssertionError("no node " + name);
	}

	/**
	 * Maps through the manager's current world-to-view transform, so the pixel follows any move of
	 * the nodes or change of the world port.
	 */
	Point view(GF2DPoint world) {
		return manager.getWorldViewTransform().world2View(world);
	}

	Point centreOf(String name) {
		return view(editor.getNodeGO(node(name)).displayCenter());
	}

	/** The link lines, whose meta object is the pair of nodes they join. */
	List<GFLineGO> links() {
		// Only lines the editor counts as connections are kept, so other line objects on the
		// canvas are not counted here.
		List<GFLineGO> links = new ArrayList<>();
		GFGOArray contents = manager.getContents();
		for (int i = 0; i < contents.size(); i++)
			if (contents.elementAt(i) instanceof GFLineGO && editor.isConnectionGO(contents.elementAt(i)))
				links.add((GFLineGO) contents.elementAt(i));
		return links;
	}

	String weightLabel(String a, String b) {
		return editor.getWeightGO(node(a), node(b)).getText();
	}

	@Test
	public void startShowsTheFiveCitiesJoinedByEightWeightedLinks() {
		assertEquals(580, window.frame.getWidth());
		assertEquals(new Color(224, 255, 255), canvas.getBackground());
		String[] cities = { "San Francisco", "Chicago", "New York", "Dallas", "Atlanta" };
		assertEquals(cities.length, editor.nodes.size());
		for (String city : cities) {
			GFCompositeGO go = (GFCompositeGO) editor.getNodeGO(node(city));
			GFGOArray parts = go.getContents();
			assertEquals(Color.yellow, ((GFRoundedRectangleGO) parts.elementAt(0)).getFillColor());
			assertEquals(city, ((GFTextGO) parts.elementAt(1)).getText());
		}
		// Each row is one link as first node, second node, weight; the label is read with the
		// nodes swapped and the colour with them in order, so both lookups must work either way
		// round.
		String[][] weights = { { "San Francisco", "Chicago", "34" }, { "Chicago", "New York", "35" },
				{ "Chicago", "Dallas", "23" }, { "San Francisco", "Dallas", "52" }, { "Dallas", "New York", "26" },
				{ "New York", "Atlanta", "31" }, { "Dallas", "Atlanta", "18" }, { "San Francisco", "Atlanta", "15" } };
		for (String[] w : weights) {
			assertEquals(Integer.parseInt(w[2]), node(w[0]).getWeight(node(w[1])));
			assertEquals(w[2], weightLabel(w[1], w[0]));
			assertEquals(Color.red, editor.getWeightGO(node(w[0]), node(w[1])).getColor());
		}
		assertEquals(8, links().size());
		// Each line is glued from one node's centre to the other's.
		for (GFLineGO link : links()) {
			GFNetworkNode[] ends = (GFNetworkNode[]) link.getMetaObject();
			assertEquals(new Color(128, 32, 128), link.getColor());
			assertEquals(editor.getNodeGO(ends[0]).displayCenter(), link.getPoint(0));
			assertEquals(editor.getNodeGO(ends[1]).displayCenter(), link.getPoint(1));
		}
		// The field offers the next node name, Node-6 after the five cities.
		assertEquals("Node-6", editor.nameField.getText());
	}

	@Test
	public void balanceLaysTheNetworkOutStepMovesItOnceAndHaltStopsTheRun() throws Exception {
		Point sf = centreOf("San Francisco");
		window.click(editor.stepButton);
		// Settling lets the step's events and repaint finish before the centre is read again.
		window.settle();
		assertNotEquals("Step moves the nodes", sf, centreOf("San Francisco"));

		// While the run is held at its first step, the buttons show it running and Halt ends it.
		Thread run;
		sf = centreOf("San Francisco");
		// Holding the node list's lock while Balance is clicked keeps the run from moving any node
		// while the buttons are checked, and Halt clears balancingThread within the lock.
		synchronized (editor.nodes) {
			window.click(editor.balanceButton);
			run = editor.balancingThread;
			assertTrue(run.isAlive());
			assertFalse(editor.balanceButton.isEnabled() || editor.stepButton.isEnabled());
			assertTrue(editor.haltButton.isEnabled());
			window.click(editor.haltButton);
			assertNull(editor.balancingThread);
		}
		// Once the lock is released the run must notice the halt and end within two seconds; San
		// Francisco has not moved because no step ran.
		run.join(2000);
		assertFalse("Halt stops the run", run.isAlive());
		assertEquals(sf, centreOf("San Francisco"));
		assertTrue(editor.balanceButton.isEnabled() && editor.stepButton.isEnabled());
		assertFalse(editor.haltButton.isEnabled());

		// A run to its end leaves the network balanced: a Step then moves nothing.
		window.click(editor.balanceButton);
		// Polls until the editor clears its thread reference, which happens when the run ends.
		window.waitFor("the run ends once balanced", () -> editor.balancingThread == null);
		assertNotEquals(sf, centreOf("San Francisco"));
		sf = centreOf("San Francisco");
		assertTrue(editor.balanceButton.isEnabled() && editor.stepButton.isEnabled());
		window.click(editor.stepButton);
		window.settle();
		// A balanced network gives a step nothing to move, so the centre stays where the run left
		// it.
		assertEquals(sf, centreOf("San Francisco"));
	}

	@Test
	public void addNodeAddsTheNamedNodeNearTheCentreAndConnectNodesLinksTheSelectedPair() throws Exception {
		window.click(editor.addButton);
		window.settle();
		assertEquals(6, editor.nodes.size());
		GFGO added = editor.getNodeGO(node("Node-6"));
		// The new node's centre lies inside the visible world port.
		assertTrue(manager.getWorldPort().inside(added.displayCenter()));
		assertEquals("Node-7", editor.nameField.getText());
		// A blank name disables Add Node as the field is typed in.
		window.click(editor.nameField);
		// End followed by six backspaces clears the six characters of Node-7.
		int bs = KeyEvent.VK_BACK_SPACE;
		window.keys(KeyEvent.VK_END, bs, bs, bs, bs, bs, bs);
		window.waitFor("a blank name disables Add Node", () -> !editor.addButton.isEnabled());

		assertFalse(editor.connectButton.isEnabled());
		// A click on San Francisco and then a shift-click on New York selects both nodes, which
		// enables Connect.
		Point sf = centreOf("San Francisco"), ny = centreOf("New York");
		window.click(canvas, sf.x, sf.y);
		window.robot.keyPress(KeyEvent.VK_SHIFT);
		window.click(canvas, ny.x, ny.y);
		window.robot.keyRelease(KeyEvent.VK_SHIFT);
		window.waitFor("two nodes selected", () -> editor.connectButton.isEnabled());
		window.click(editor.connectButton);
		window.settle();
		// The new link takes weight 20, its label shows it, a ninth link line appears and the
		// selection is emptied.
		assertEquals(20, node("San Francisco").getWeight(node("New York")));
		assertEquals("20", weightLabel("New York", "San Francisco"));
		assertEquals(9, links().size());
		assertEquals(0, manager.getSelection().size());
	}

	@Test
	public void theTrafficScrollbarSetsTheWeightOfTheSelectedLink() throws Exception {
		assertFalse(editor.weightScrollbar.isEnabled());
		// A click on the San Francisco - Dallas line selects its weight label.
		Point sf = centreOf("San Francisco"), dallas = centreOf("Dallas");
		// Three quarters of the way from San Francisco to Dallas; for example, centres (100, 100)
		// and (200, 180) give (175, 160).
		Point p = new Point(sf.x + (dallas.x - sf.x) * 3 / 4, sf.y + (dallas.y - sf.y) * 3 / 4);
		window.click(canvas, p.x, p.y);
		GFTextGO label = editor.getWeightGO(node("San Francisco"), node("Dallas"));
		window.waitFor("the weight label is selected", () -> label.isSelected());
		window.settle();
		assertTrue(editor.weightScrollbar.isEnabled());
		// The scrollbar runs inverted: its value is 100 minus the weight, so weight 52 shows as
		// 48.
		assertEquals(100 - 52, editor.weightScrollbar.getValue());
		// A click in the trough below the thumb pages down: less traffic.
		window.click(editor.weightScrollbar, editor.weightScrollbar.getWidth() / 2, editor.weightScrollbar.getHeight() - 20);
		window.settle();
		// Reading the value back the same way gives the new weight, which both the node and the
		// label must match.
		int weight = 100 - editor.weightScrollbar.getValue();
		assertTrue(weight < 52);
		assertEquals(weight, node("Dallas").getWeight(node("San Francisco")));
		assertEquals(Integer.toString(weight), label.getText());
	}

	@Test
	public void theConnectionToolLinksTwoNodesButVetoesASelfLinkOrASecondLink() throws Exception {
		// The palette's fourth tool, beside the category button.
		window.click(window.all(GFDrawingCanvas.class).get(1), 19 + 9, 3 * 19 + 9);
		assertTrue(manager.getTool() instanceof GFConnectionTool);
		GFGO chicago = editor.getNodeGO(node("Chicago")), atlanta = editor.getNodeGO(node("Atlanta"));
		// Drags from Chicago's bottom edge to Atlanta's top edge, so the line starts and ends on
		// the two nodes' boxes.
		GFExampleWindow.connect(window, canvas, chicago.displayBox().bottomCenter(), atlanta.displayBox().topCenter());
		window.waitFor("a new link", () -> links().size() == 9);
		assertEquals(20, node("Chicago").getWeight(node("Atlanta")));
		assertEquals("20", weightLabel("Chicago", "Atlanta"));

		// A second link, the other way round, and a link from a node to itself are vetoed.
		GFExampleWindow.connect(window, canvas, atlanta.displayBox().leftCenter(), chicago.displayBox().leftCenter());
		GFExampleWindow.connect(window, canvas, chicago.displayBox().leftCenter(), chicago.displayBox().rightCenter());
		window.settle();
		// The extra delay gives the vetoed lines time to be removed before anything is counted.
		window.robot.delay(200);
		assertEquals(9, links().size());
		// Counting every line, not only connection lines, shows that no vetoed line stays on the
		// canvas.
		int lines = 0;
		GFGOArray contents = manager.getContents();
		for (int i = 0; i < contents.size(); i++)
			if (contents.elementAt(i) instanceof GFLineGO)
				lines++;
		assertEquals("the vetoed lines are removed", 9, lines);
	}
}

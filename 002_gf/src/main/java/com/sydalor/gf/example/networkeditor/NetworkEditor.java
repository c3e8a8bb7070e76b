package com.sydalor.gf.example.networkeditor;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GF2DCenteringPlug;
import com.sydalor.gf.connect.GF2DConnector;
import com.sydalor.gf.connect.GF2DIndexedPointPlug;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFAbstractPathGO;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.tool.GFConnectionTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class NetworkEditor extends HowTo {
protected static String defaultNodeName = "Node-";
protected static int defaultWeight = 20;

protected TextField nameField;
protected Button addButton;
protected Button deleteButton;
protected Button connectButton;
protected Button balanceButton;
protected Button stepButton;
protected Button haltButton;
protected Scrollbar weightScrollbar;
protected GFNodeGOSelectionAdapter nodeSelectionListener;
protected GFConnectionGOAdapter connectionGOListener;
protected GFConnectionAdapter connectionToolListener;
protected Vector nodes;
protected GFNetworkBalancer balancer;
protected Thread balancingThread;
protected Random random;

protected Font weightFont = new Font("Helvetica",Font.BOLD,14);
protected Font nodeFont = new Font("Helvetica",Font.BOLD,12);
    
/*
 * Create the simulation engine, list of nodes, and listeners.
 */
protected void preInit() {
	// create stuff
	balancer = new GFNetworkBalancer(this);
	random = new Random();
	nodes = new Vector();

	// create listeners
	nodeSelectionListener = new GFNodeGOSelectionAdapter(this);
	connectionGOListener = new GFConnectionGOAdapter(this);
	connectionToolListener = new GFConnectionAdapter(this);
	}

/*
 * Set the view background color.
 */
protected void initDrawing(GFDrawingManager dm) {
	((Component)canvas).setBackground(new Color(224,255,255));
	}
    
/*
 * Create the default network, fill in the name field and update the controls.
 */
protected void postInit(GFDrawingManager dm) {
	// The network must exist before the name is filled in, because the default name counts nodes.
	// Five nodes give "Node-6".
	initDefaultNetwork();
	nameField.setText(getDefaultNodeName());
	updateButtonsFromName();
	updateButtonsFromSelection();
	updateScrollbarFromSelection();
	updateBalanceButtons();
	}

/*
 * Create the balancing buttons.
 */
protected void initTopControls(Panel p) {
	balanceButton = new Button("Balance");
	p.add(balanceButton);
	stepButton = new Button("Step");
	p.add(stepButton);
	haltButton = new Button("Halt");
	p.add(haltButton);
	}

/*
 * Create the node controls.
 */
protected void initBottomControls(Panel p) {
	addButton = new Button("Add Node:");
	p.add(addButton);
	nameField = new TextField(15);
	p.add(nameField);
	p.add(new Label("   "));
	
	connectButton = new Button("Connect Nodes");
	p.add(connectButton);
	}

/*
 * Create the connection weight controls.
 */
protected void initRightControls(Panel p) {
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();

	p.setLayout(gb);
	gc.insets = new Insets(5,5,5,5);
	gc.gridwidth = GridBagConstraints.REMAINDER;
	gc.gridheight = 1;
	gc.anchor = GridBagConstraints.CENTER;
	
	Label tf = new Label("Traffic");
	gc.fill = GridBagConstraints.NONE;
	gc.weighty = 1;
	gb.setConstraints(tf,gc);
	p.add(tf);
	
	weightScrollbar = new Scrollbar(Scrollbar.VERTICAL,100,5,0,100);
	gc.fill = GridBagConstraints.VERTICAL;
	gc.weighty = 100;
	gb.setConstraints(weightScrollbar,gc);
	p.add(weightScrollbar);
	}

/*
 * Add the initial nodes.
 */
protected void initDefaultNetwork() {
	GFGO sf, chi, ny, dal, atl;
	// Positions are fractions of the world port, so the layout scales with the view.
	GF2DRectangle wp = manager.getWorldPort();
	
	sf = addNode("San Francisco",
		new GF2DPoint(
			wp.x + (wp.width * 0.20f),
			wp.y + (wp.height * 0.20f)));
	chi = addNode("Chicago",
		new GF2DPoint(
			wp.x + (wp.width * 0.50f),
			wp.y + (wp.height * 0.30f)));
	ny = addNode("New York",
		new GF2DPoint(
			wp.x + (wp.width * 0.80f),
			wp.y + (wp.height * 0.25f)));
	dal = addNode("Dallas",
		new GF2DPoint(
			wp.x + (wp.width * 0.45f),
			wp.y + (wp.height * 0.75f)));
	atl = addNode("Atlanta",
		new GF2DPoint(
			wp.x + (wp.width * 0.75f),
			wp.y + (wp.height * 0.65f)));
	
	connectNodes(sf,chi,34);
	connectNodes(chi,ny,35);
	connectNodes(chi,dal,23);
	connectNodes(sf,dal,52);
	connectNodes(dal,ny,26);
	connectNodes(ny,atl,31);
	connectNodes(dal,atl,18);
	connectNodes(sf,atl,15);
	}

/*
 * Create our special connection tool category.
 */
public void initPalette(GFToolPalette palette) {
	GFToolCategory category = new GFToolCategory("com.sydalor.gf.tool.GFSelectionTool.gif");
	category.addTool(createSelectionTool());
	category.addTool(createZoomTool());
	category.addTool(createPanTool());

	GFAbstractPathGO pgo = new GFLineGO(0,0,0,0);
	// The tool's rubber-band line uses the same color as finished connections.
	pgo.setColor(getConnectionLineColor());
	GFConnectionTool tool = new GFConnectionTool(pgo);
	tool.addConnectionToolListener(connectionToolListener);
	category.addTool(tool);
	
	palette.addCategory(category);
	}

/*
 * Make sure any balancing thread is stopped.
 */
public void stop() {
	// Leaving the page or closing the frame halts any background balancing.
	stopBalancing();
	}

/*
 * Handle scrollbar events for the traffic weight.
 */
public boolean handleEvent(Event evt) {
	// Scrollbar events are consumed here and the canvas repainted so the new weight label shows at
	// once.
	if (evt.target == weightScrollbar) {
		weightScrolled();
		((Component)canvas).repaint();
		return true;
		}
	else return super.handleEvent(evt);
	}

/*
 * Handle regular events for the button.
 */
public boolean action(Event evt,Object what) {
	if (evt.target == addButton) {
		addButtonClicked();
		return true;
		}
	if (evt.target == connectButton) {
		connectButtonClicked();
		return true;
		}
	if (evt.target == balanceButton) {
		startBalancing();
		return true;
		}
	if (evt.target == haltButton) {
		stopBalancing();
		return true;
		}
	if (evt.target == stepButton) {
		stepBalancing();
		return true;
   		}
	else return super.action(evt,what);
	}

/*
 * Handle keys for the name field.
 */
public boolean keyUp(Event evt,int key) {
	if (evt.target == nameField) updateButtonsFromName();
	return super.keyUp(evt,key);
	}

/*
 * Add a new node.
 */
protected void addButtonClicked() {
	addNode();
	manager.redraw();
	}

/*
 * Deleting nodes is not implemented.
 */
protected void deleteButtonClicked() {
	}

/*
 * Connect the selected nodes.
 */
protected void connectButtonClicked() {
	connectSelectedNodes();
	manager.unselectAll();
	manager.redraw();
	}

/*
 * Change the traffic flow on selected connections.
 */
protected void weightScrolled() {
	// The scrollbar runs upside down: weight is maximum minus value, so pushing the thumb up
	// raises traffic. With a maximum of 100, a value of 80 gives a weight of 20.
	setSelectionWeight(weightScrollbar.getMaximum() - weightScrollbar.getValue());
	}

/*
 * At least one character in the name field.
 */
protected void updateButtonsFromName() {
	// Trimming keeps a name of only spaces from enabling Add.
	addButton.enable(nameField.getText().trim().length() > 0);
	}

/*
 * At least two nodes must be selected to connect them.
 */
protected void updateButtonsFromSelection() {
	GFGOArray nodeGOs = getSelectedNodeGOs();
	
	connectButton.enable(nodeGOs.size() >= 2);
	}

/*
 * Display the traffic of the first connection.
 */
protected void updateScrollbarFromSelection() {
	int weight;
	GFNetworkNode[] nodes;
	GFGOArray connectionGOs = getSelectedConnectionGOs();
	
	if (connectionGOs.size() >= 1) {
		// A connection GO's meta object is the two-element array built by connectNodes, with the
		// start node at index 0.
		nodes = (GFNetworkNode[])connectionGOs.elementAt(0).getMetaObject();
		weight = nodes[0].getWeight(nodes[1]);
		// This is the inverse of weightScrolled, so a weight of 34 puts the thumb at 66. Only the
		// first selected connection is shown.
		weightScrollbar.setValue(weightScrollbar.getMaximum() - weight);
		weightScrollbar.enable();
		}
	else weightScrollbar.disable();
	}

/*
 * Balance and Step can only be done when not already
 * balancing. Halt can only be done when balancing.
 */
protected void updateBalanceButtons() {
	boolean balancing = balancingThread != null;
	
	balanceButton.enable(!balancing);
	stepButton.enable(!balancing);
	haltButton.enable(balancing);
	}

/*
 * Answer the default connection weight.
 */
public int getDefaultWeight() {
	return defaultWeight;
	}

/*
 * Create a network node with the given name and add it to the list of nodes.
 */
public GFNetworkNode addNode(String name) {
	GFNetworkNode node = new GFNetworkNode(name);
	
	nodes.addElement(node);
	return node;
	}

/*
 * Set the traffic from the starting node to the ending node.
 */
public void setWeight(GFNetworkNode node1,GFNetworkNode node2,int weight) {
	// Pairs that are not connected are ignored, so no weight is stored for them.
	if (node1.isConnected(node2))
		node1.setWeight(node2,weight);
	}

/*
 * Connect the nodes and answer an array of the two nodes for use as the link,
 * or null if they were already connected.
 */
public GFNetworkNode[] connectNodes(GFNetworkNode node1,GFNetworkNode node2,int weight) {
	GFNetworkNode[] nodes;

	// Callers must handle null, which means no new link was made.
	if (node1.isConnected(node2)) return null;
	
	node1.connect(node2);
	
	nodes = new GFNetworkNode[2];
	nodes[0] = node1;
	nodes[1] = node2;
	setWeight(node1,node2,weight);
	return nodes;
	}
	
/*
 * Maps each connection's node pair to its weight text object.
 */
protected Hashtable weightGODict = new Hashtable();

/*
 * Answer the connection line color.
 */
public Color getConnectionLineColor() {
	return new Color(128,32,128);
	}

/*
 * Answer whether the nodes of the two GOs are connected.
 */
public boolean isConnected(GFGO node1,GFGO node2) {
	GFNetworkNode n1 = (GFNetworkNode)node1.getMetaObject();
	GFNetworkNode n2 = (GFNetworkNode)node2.getMetaObject();

	return n1.isConnected(n2);
	}

/*
 * Create a new node with the specified name.
 */
public void addNode() {
	String name = nameField.getText().trim();
	
	// Blank names are refused here as well, in case this runs while the button is enabled.
	if (name.length() == 0) return;
	addNode(name,defaultNodePosition());
	// The field is refilled after the add, so the suggested number includes the new node.
	nameField.setText(getDefaultNodeName());
	}

/*
 * Create a node and its GO, center the GO at the given position,
 * add it to the drawing and return it.
 */
public GFGO addNode(String name,GF2DPoint where) {
	// The model node joins the nodes list before its GO is built.
	GF2DGO nodeGO = nodeGOFor(addNode(name));
	
	nodeGO.translateCenter(where);
	manager.add(nodeGO);
	nodeGO.addSelectionListener(nodeSelectionListener);
	return nodeGO;
	}

/*
 * Answer a random location around the center of our world port.
 */
protected GF2DPoint defaultNodePosition() {
	GF2DRectangle wp = manager.getWorldPort();
	float xdelta,ydelta;
	
	// The Gaussian offsets use a standard deviation of one eighth of the world port size, so most
	// new nodes land near the center.
	xdelta = (float)(random.nextGaussian() * (wp.width / 8));
	ydelta = (float)(random.nextGaussian() * (wp.height / 8));
	
	return wp.center().add(xdelta,ydelta);
	}

/*
 * Answer the next node name.
 */
protected String getDefaultNodeName() {
	// The number is the node count plus one, so names keep counting up as nodes are added.
	return defaultNodeName + (nextNodeNumber());
	}

private int nextNodeNumber() {
	return nodes.size() + 1;
	}

/*
 * Create a round rect around a label of name
 * and store the network node in the composite go.
 */
protected GF2DGO nodeGOFor(GFNetworkNode node) {
	GF2DGO composite;
	GF2DDimension size;
	GFTextGO nameLabel;
	GFRoundedRectangleGO rect;
    
    nameLabel = new GFTextGO(node.getName());
    nameLabel.setFont(nodeFont);
    size = nameLabel.displayExtent();
	// The rectangle is 30 larger than the text in each dimension, giving 15 padding per side once
	// the text is centered.
	rect = new GFRoundedRectangleGO(new GF2DPoint(0,0),size.add(30,30));
	rect.setFillColor(Color.yellow);
	// center the text on the rect
	nameLabel.translateCenter(rect.displayCenter());

	composite = new GFCompositeGO();
	((GFCompositeGO)composite).add(rect);
	((GFCompositeGO)composite).add(nameLabel);
	((GFCompositeGO)composite).setGroupMode(true);
	// The node is stored as the meta object; isNodeGO and getNodeGO depend on this.
	composite.setMetaObject(node);
	return composite;
	}

/*
 * Connect the nodes of the GOs, attach the node pair to the existing line,
 * and add a weight label connected to the line.
 */
public void connectNodes(GFGO node1,GFGO node2,GFLineGO pathGO,int weight) {
	GFNetworkNode[] nodes = connectNodes(
		((GFNetworkNode)node1.getMetaObject()),
		((GFNetworkNode)node2.getMetaObject()),
		weight);

	// A null result means the pair was already connected, so the line gets no meta object,
	// listeners or label.
	if (nodes == null) return;
	
	pathGO.setMetaObject(nodes);
	pathGO.addSelectionListener(connectionGOListener);
	pathGO.addHandleListener(connectionGOListener);

	GFTextGO weightLabel = new GFTextGO(0,0,
		Integer.toString(weight),weightFont,Color.red);
	weightLabel.setMetaObject(nodes);
	weightLabel.addSelectionListener(connectionGOListener);
	weightLabel.addHandleListener(connectionGOListener);

	// The label stays centered on the line's display box as the line changes.
	new GF2DConnector(
		new GFDisplayBoxLocator(pathGO),
		new GF2DCenteringPlug(weightLabel));
		
	// Added last so the weight label draws above lines and nodes.
	manager.addLast(weightLabel);
	// The key is that exact array instance. Arrays hash by identity, so a new array with the same
	// nodes would not find it; getWeightGO scans the keys instead.
	weightGODict.put(nodes,weightLabel);
	}

/*
 * Create a line between the two node GOs and connect its end points to them.
 * The line is added first so it draws under the nodes.
 */
public void connectNodes(GFGO node1,GFGO node2,int weight) {
	// This check comes before the line is built, so an existing pair gets no second line.
	if (isConnected(node1,node2)) return;
	
	GFLineGO pathGO = new GFLineGO(0,0,0,0);
	pathGO.setColor(getConnectionLineColor());
	// Added first so the line draws beneath the node GOs and stays behind them.
	manager.addFirst(pathGO);
	// The line's points 0 and 1 are plugged to the two node GOs, so the ends follow the nodes when
	// they move.
	new GF2DConnector(
		new GFDisplayBoxLocator(node1),
		new GF2DIndexedPointPlug(pathGO,0));
    new GF2DConnector(
    	new GFDisplayBoxLocator(node2),
		new GF2DIndexedPointPlug(pathGO,1));

	connectNodes(node1,node2,pathGO,weight);
	}

/*
 * Connect every pair of selected nodes.
 */
public void connectSelectedNodes() {
	GFGOArray array = getSelectedNodeGOs();

	// Each unordered pair is visited once: 3 selected nodes give 3 connections and 4 give 6. Pairs
	// that are already connected are skipped.
	for (int i = 0; i < array.size(); i++)
		for (int j = i + 1; j < array.size(); j++)
			connectNodes(array.elementAt(i),array.elementAt(j),getDefaultWeight());
	}

/*
 * Set the weight of all the selected connections.
 * Store the new weight, find the weight GO, and change the text.
 */
protected void setSelectionWeight(int weight) {
	GFNetworkNode node1,node2;
	GFNetworkNode[] nodes;
	GFGOArray selectedConnections = getSelectedConnectionGOs();
	
	for (int i = 0; i < selectedConnections.size(); i++) {
		nodes = (GFNetworkNode[])selectedConnections.elementAt(i).getMetaObject();
		node1 = nodes[0];
		node2 = nodes[1];
		setWeight(node1,node2,weight);
		// The label text is updated with the stored weight so the two stay in step.
		getWeightGO(node1,node2).setText(Integer.toString(weight));
		}
	}

/*
 * Answer the GO associated with the node.
 * Loop the meta objects.
 */
protected GF2DGO getNodeGO(GFNetworkNode node) {
	GF2DGraphicObject go;
	Enumeration content = manager.contentElements();
	
	while (content.hasMoreElements()) {
		go = (GF2DGraphicObject)content.nextElement();
		// The meta object is compared by identity. The answer is null if no GO holds the node.
		if (go.getMetaObject() == node) return (GF2DGO)go;
		}
	return null;
	}

/*
 * Find the weight GO associated with the node arguments.
 * It is one of the keys of the dictionary. Look for both
 * combinations (in order) of node arguments.
 */
protected GFTextGO getWeightGO(GFNetworkNode node1,GFNetworkNode node2) {
	GFNetworkNode[] nodes;
	Enumeration keys = weightGODict.keys();
	
	// Both node orders are checked, so a connection is found whichever end the caller names first.
	// The answer is null when no label exists for the pair.
	while (keys.hasMoreElements()) {
		nodes = (GFNetworkNode[])keys.nextElement();
		if (nodes[0] == node1 && nodes[1] == node2)
			return (GFTextGO)weightGODict.get(nodes);
		if (nodes[0] == node2 && nodes[1] == node1)
			return (GFTextGO)weightGODict.get(nodes);
		}
	return null;
	}

/*
 * Answer true if has a metaobject and it is a node.
 */
protected boolean isNodeGO(GFGO go) {
	// instanceof is false for a null meta object, so plain GOs never count as nodes.
	return go.getMetaObject() instanceof GFNetworkNode;
	}

/*
 * Answer true if has a metaobject and it is a connection.
 */
protected boolean isConnectionGO(GFGO go) {
	// Both connection lines and their weight labels carry the node array, so selecting either one
	// counts as selecting the connection.
	return go.getMetaObject() instanceof GFNetworkNode[];
	}

/*
 * Answer the selected node GOs.
 */
protected GFGOArray getSelectedNodeGOs() {
	GFGOArray selection = manager.getSelection();
	GFUnsortedGOArray nodeGOs = new GFUnsortedGOArray(selection.size());

	for (int i = 0; i < selection.size(); i++) {
		if (isNodeGO(selection.elementAt(i)))
			nodeGOs.add(selection.elementAt(i));
		}
	return nodeGOs;
	}
	
/*
 * Answer the selected connection GOs.
 */
protected GFGOArray getSelectedConnectionGOs() {
	GFGOArray selection = manager.getSelection();
	GFUnsortedGOArray connectionGOs = new GFUnsortedGOArray(selection.size());

	for (int i = 0; i < selection.size(); i++) {
		if (isConnectionGO(selection.elementAt(i)))
			connectionGOs.add(selection.elementAt(i));
		}
	return connectionGOs;
	}
	
/*
 * Create a balancer on a thread.
 */
protected void startBalancing() {
	// At most one balancing thread runs. The buttons are updated before start so Balance cannot be
	// pressed twice.
	if (balancingThread == null) {
		balancingThread = new Thread(balancer);
		updateBalanceButtons();
		balancingThread.start();
		}
	}

/*
 * Stop the balancer.
 */
protected void stopBalancing() {
	Thread stopThread;
	
	if (balancingThread != null) {
		stopThread = balancingThread;
		// The field is cleared before the thread is stopped, so updateBalanceButtons already sees
		// the idle state. The local copy keeps the thread reachable for the interrupt.
		balancingThread = null;
		updateBalanceButtons();
		// The interrupt ends the balancer's loop, and its step in progress moves nothing more;
		// stop() in the middle of a drawing would leave the display lock held.
		stopThread.interrupt();
		}
	}

/*
 * Stop balancing and do a single balancing step.
 */
protected void stepBalancing() {
	// Any running thread is halted first so a manual step never overlaps a background run.
	stopBalancing();
	balancer.stepNetwork();
	}

/*
 * Create and run a window containing our app.
 */
public static void main(String[] args) {
	NetworkEditor app = new NetworkEditor();

	new OSIExampleFrame(app,app.getClass().getName(),580,400);
	}
}

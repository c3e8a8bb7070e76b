package com.sydalor.gf.tool;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GF2DFinalPointPlug;
import com.sydalor.gf.connect.GF2DIndexedPointPlug;
import com.sydalor.gf.connect.GFConnector;
import com.sydalor.gf.connect.GFPlug;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.tool.event.GFConnectionEndingEvent;
import com.sydalor.gf.tool.event.GFConnectionStartingEvent;
import com.sydalor.gf.tool.event.GFConnectionToolEvent;
import com.sydalor.gf.tool.event.GFConnectionToolListener;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;
import com.sydalor.gf.tool.event.GFToolEventMulticaster;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * GFConnectionTool interacts with connection handles to manage the creation of GFConnectors. 
 */
public class GFConnectionTool extends GFTool implements GFCreationToolListener{
	// The default GO used to draw the connection.
	protected GFGO defaultConnectingGO = new GFLineGO(0.0f,0.0f,0.0f,0.0f);
	// The default plug for the start of the connection.
	protected GFPlug defaultStartPlug = new GF2DIndexedPointPlug(null,0);
	// The default plug for the end of the connection.
	protected GFPlug defaultEndPlug = new GF2DFinalPointPlug(null);
	// The GO prototype to be created.
	protected GFGO connectingGOPrototype;
	// The created GO being sized.
	protected GFGO connectingGO;
	// The prototype GFHandle for the GO being sized.
	protected GFHandle creationHandlePrototype;
	// The created GO's handle to control for M-D-D-U.
	protected GFHandle creationHandle;
	// The starting connection handle of the connection being created.
	protected GFConnectionHandle startHandle;
	// A connector created at the start connection point.
	protected GFConnector startConnector;
	// A connector created at the end connection point.
	protected GFConnector endConnector;
	// Size of area that housed connector handles.
	protected Dimension sensorExtent = new Dimension(30,30);
	// A collection of the GO that have their handles displayed for a starting connection.
	protected GFGOArray displayedConnectionHandleOwners = new GFUnsortedGOArray();
	// The CreationTool responsible for the creation of the GO to be sized.
	protected GFCreationTool creationTool;
	// The last mouseUp, used when the creation completes.
	protected GFDrawingMouseEvent mouseUp;
	/**
	 * GFConnectionToolListener listener is notified of this connector's events
	 */
	protected GFConnectionToolListener connectionToolListener;

	// ============   C O N S T R U C T O R S   ============
	
	public GFConnectionTool() {
		super();
	}
	public GFConnectionTool(GFGO prototype) {
		super();
		setConnectingGO(prototype);
	}
	public GFConnectionTool(GFGO prototype,GFHandle hPrototype) {
		super();
		setConnectingGO(prototype);
		setCreationHandle(hPrototype);
	}
	public GFConnectionTool(Image newImage) {
		this(null, null, newImage);
	}
	public GFConnectionTool(String imageFilePath) {
		this(null, null, imageFilePath);
	}
	public GFConnectionTool(GFGO prototype,Image newImage) {
		this(prototype);
		setImage(newImage);
	}
	public GFConnectionTool(GFGO prototype,String imageFilePath) {
		this(prototype);
		setImage(imageFilePath);
	}
	public GFConnectionTool(GFGO prototype,GFHandle hPrototype,Image newImage) {
		this(prototype, hPrototype);
		setImage(newImage);
	}
	public GFConnectionTool(GFGO prototype,GFHandle hPrototype,String imageFilePath) {
		this(prototype, hPrototype);
		setImage(imageFilePath);
	}
		
	//  A C C E S S I N G   ==================
	//
	public GFGO getConnectingGO() {
		return connectingGOPrototype;
	}
	public void setConnectingGO(GFGO prototype) {
		this.connectingGOPrototype = prototype;
	}
	public GFHandle getCreationHandle() {
		return creationHandlePrototype;
	}
	public void setCreationHandle(GFHandle prototype) {
		this.creationHandlePrototype = prototype;
	}


	//  T O O L   A C T I O N S   ============
	//
	/**
	 * Cache information about the contents of the document.
	 */
	protected void basicActivated(GFDrawingManager aDrawingManager) {
		// Owners that already show connection handles on activation are kept in every later sensor
		// test, so mouse moves never remove their handles.
		displayedConnectionHandleOwners = aDrawingManager.getHandleLayer().getAllConnectionOwners();
	}
	/**
	 * If the mouseDown happened inside one of our connection handles,
	 * we process that.  Otherwise the event is left unhandled.
	 */
	protected void basicProcessMouseDown(GFDrawingMouseEvent md) {
		GFConnectionHandle handle = connectionHandleContaining(md.getWorldLocation());
		if (handle != null) {
			processMouseDownInConnectionHandle(handle,md);
			md.setHandled(true);
		}
	}
	/**
	 * When the mouseDown happens in a connectionHandle, the path geometry and its
	 * creation handle are created, and a new GFCreationTool is set up as delegate
	 * that creates them with this tool as its listener.
	 * Then the start connector is created at the start handle.
	 */
	protected void processMouseDownInConnectionHandle(GFConnectionHandle handle,GFDrawingMouseEvent md) {
		startHandle = handle;
		// Each connection gets a fresh copy, of the prototype or else of the default line.
		connectingGO = (connectingGOPrototype == null ? defaultConnectingGO.copyForCreation() : connectingGOPrototype.copyForCreation());
		// A prototype handle is rebound to the new GO. Without one, the GO's own default creation
		// handle is used.
		if (creationHandlePrototype != null) {
			creationHandle = creationHandlePrototype.copyForOwner(connectingGO);
		} else if (connectingGO != null) {
			creationHandle = connectingGO.defaultCreationHandle();
		} else {
			creationHandle = null;
		}

			// listeners may replace the connectingGO and creation handle,
			// or veto the connection.
		GFConnectionStartingEvent csEvent = triggerConnectionStartingEvent();
		connectingGO = csEvent.getConnectingGO();
		creationHandle = csEvent.getCreationHandle();
		if (csEvent.isConnectionVetoed()) { return; };
		// The creation tool has no prototype of its own, so it gets the GO through toolCreatingGO.
		// The listener must be added before the mouse down is delegated, because that mouse down
		// fires toolCreatingGO.
		creationTool = new GFCreationTool();
		creationTool.addCreationToolListener(this);
		processMouseDownInDelegate(creationTool,md);
		// A null start plug means no start connector. A plug aimed at another GO is copied onto
		// the connecting GO.
		GFPlug startPlug = csEvent.getStartPlug();
		if (startPlug != null) {
			if (startPlug.getTarget() != connectingGO) {
				startPlug = startPlug.copyForTarget(connectingGO);
			}
			startConnector = GFConnector.newFor(startHandle.getLocator(),startPlug);
		}
	}
	/**
	 * Hands the cached connectingGO and creation handle to the creation tool.
	 */
	public void  toolCreatingGO(GFCreatingGOEvent event) {
		event.setGraphicObject(connectingGO);
		event.setCreationHandle(creationHandle);
	}
	public void  toolCreatedGO(GFCreationToolEvent e) {
		GFGO geo = e.getGraphicObject();
		// Sends the connection behind the other GOs in the drawing.
		if (geo instanceof GF2DGO) {
			((GF2DGO)geo).sendToBack();
		}
		triggerConnectionStartedEvent();
	}
	public void  toolGOCreationCompleted(GFCreationToolEvent e) {
		// Dropping the tool keeps basicProcessMouseUp from completing it a second time.
		this.creationTool = null;
	}
	/**
	 * When we are inside a connection handle we forward the up to try to size and if necessary create our GO.
	 */
	protected void basicProcessMouseUp(GFDrawingMouseEvent md) {
		// Kept because completed() takes no event but still needs the final mouse location.
		mouseUp = md;
		// Creation is completed only when the up lands in a connection handle. Otherwise the
		// creation tool stays the delegate. The event is marked handled either way.
		if (connectionHandleContaining(md.getWorldLocation()) != null) {
			if (creationTool != null) { if (hasDelegate(creationTool)) {
				creationTool.complete();
			}}
		}
		md.setHandled(true);
	}
	/**
	 * The completedGO must be connected if it is still in the drawing.  This is our last chance to react to a mouseUp.
	 */
	protected void completed() {
		// If the GO has left the drawing, nothing is connected and the ending events are not
		// fired.
		if (connectingGO != null && getManager().includes(connectingGO)) {
			processMouseUpConnecting(mouseUp);
		} else {
			connectingGO = null;
		}
	}
	protected void processMouseUpConnecting(GFDrawingMouseEvent md) {
		GFDrawingManager dm = getManager();
		GFConnectionEndingEvent csEvent = triggerConnectionEndingEvent(md);
		// The GO is discarded on a veto, on an existing connection between the ends, or when start
		// and end are equal. A denied connection keeps the GO but gets no end connector.
		boolean removeConnecting = (csEvent.isConnectionVetoed() || csEvent.getNumExistingConnections() >= 1 || csEvent.isEqualStartEnd());
		if (removeConnecting) {
			dm.remove(connectingGO);
		} else if (!csEvent.isConnectionDenied()) {
			// When not denied, the listener must leave a non-null end handle and end plug, or
			// these calls throw NullPointerException.
			GFHandle cHandle = csEvent.getConnectionEndHandle();
			GFPlug endPlug = csEvent.getEndPlug();
			if (endPlug.getTarget() != connectingGO) {
				endPlug = endPlug.copyForTarget(connectingGO);
			}
			endConnector = GFConnector.newFor(cHandle.getLocator(),endPlug);
		}
		// The creation handle is removed in every outcome.
		if (creationHandle != null) {
			dm.remove(creationHandle);
			creationHandle = null;
		}
		// The ended event fires only when the GO is kept, including a denied connection.
		if (!removeConnecting) {
			triggerConnectionEndedEvent();
		}
		// Clears per-connection state so the next mouse down starts clean.
		connectingGO = null;
		startHandle = null; startConnector = null; endConnector = null;
	}
	/**
	 * Peripheral connector points are shown based on which GOs are under
	 * the sensor extent defined for this connector.
	 */
	public void basicProcessMouseMove(GFDrawingMouseEvent md) {
		// Moves show start handles. Drags, made while a connection is being sized, show end
		// handles.
		displayNeighboringConnectionHandles(md.getViewLocation(),true);
		md.setHandled(true);
	}
	/**
	 * The neighboring connection handles are displayed based on the location
	 * of the mouse.
	 */
	public void basicProcessMouseDrag(GFDrawingMouseEvent md) {
		displayNeighboringConnectionHandles(md.getViewLocation(),false);
		md.setHandled(true);
	}
	public void displayNeighboringConnectionHandles(Point vLoc,boolean areMouseMoves) {
		GFDrawingManager dm = getManager();
		// Sensor square centred on the mouse in view coordinates: with a 30x30 extent at (100,100)
		// it is (85,85,30,30). It is converted to world coordinates below.
		Rectangle cRect = new Rectangle((vLoc.x-sensorExtent.width/2),(vLoc.y-sensorExtent.height/2),sensorExtent.width, sensorExtent.height);
		GF2DRectangle wRect = dm.getWorldViewTransform().view2World(cRect);
		GFGOArray existingHandleOwners = dm.getHandleLayer().getAllConnectionOwners();
		GFGOArray testHandleOwners = dm.graphicObjectsIntersecting(wRect);
		testHandleOwners.addAllOnce(displayedConnectionHandleOwners);
		// Handles go only for owners that left the sensor. Only owners without handles get new
		// ones, so no handle is added twice. An owner keeps its start or end handles until it
		// leaves.
		dm.getHandleLayer().removeAllFor(existingHandleOwners.subtract(testHandleOwners));
		GFGOArray newHandleOwners = testHandleOwners.subtract(existingHandleOwners);
		for (int i = 0; i < newHandleOwners.size(); i++) {
			if (areMouseMoves) {
				dm.addAll(newHandleOwners.elementAt(i).getStartConnectionHandles());
			} else {
				dm.addAll(newHandleOwners.elementAt(i).getEndConnectionHandles());
			}
		}
	}
	 //  L I S T E N I N G   =========
	//
	public void addConnectionToolListener(GFConnectionToolListener aListener) {
		// The multicaster chains listeners. The field stays null while none is registered.
		connectionToolListener = GFToolEventMulticaster.add(connectionToolListener,aListener);
	}
	public void removeConnectionToolListener(GFConnectionToolListener aListener) {
		connectionToolListener = GFToolEventMulticaster.remove(connectionToolListener,aListener);
	}
	public GFConnectionStartingEvent triggerConnectionStartingEvent() {
		GFConnectionStartingEvent gfe = new GFConnectionStartingEvent(this,startHandle,connectingGO,creationHandle,defaultStartPlug);
		if (connectionToolListener != null) {
			connectionToolListener.toolConnectionStarting(gfe);
		}
		return gfe;
	}
	public void triggerConnectionStartedEvent() {
		if (connectionToolListener != null) {
			connectionToolListener.toolConnectionStarted(new GFConnectionToolEvent(this, connectingGO));
		}
	}
	public GFConnectionEndingEvent triggerConnectionEndingEvent(GFDrawingMouseEvent dme) {
		GF2DPoint worldLoc = dme.getWorldLocation();
		// The end target is a connection handle at the point, else the GO there.
		GFGO geo = connectionHandleContaining(worldLoc);
		if (geo == null) {
			geo = graphicObjectContaining(worldLoc);
		}
		GFConnectionEndingEvent gfe = new GFConnectionEndingEvent(this,dme,startConnector,connectingGO,geo,defaultEndPlug);
		if (connectionToolListener != null) {
			connectionToolListener.toolConnectionEnding(gfe);
		}
		return gfe;
	}
	public void triggerConnectionEndedEvent() {
		if (connectionToolListener != null) {
			connectionToolListener.toolConnectionEnded(new GFConnectionToolEvent(this, connectingGO));
		}
	}

	
}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.event.GFDrawingKeyEvent;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.tool.event.GFToolDelegate;
import com.sydalor.gf.tool.event.GFToolDelegateMulticaster;
import com.sydalor.gf.tool.event.GFToolEvent;
import com.sydalor.gf.tool.event.GFToolEventMulticaster;
import com.sydalor.gf.tool.event.GFToolListener;
import com.sydalor.gf.tool.event.GFToolMouseEvent;
import com.sydalor.gf.tool.event.GFToolMouseListener;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * The base of every tool. The drawing manager hands its mouse and key events to the
 * active tool. A tool first offers an event to its own basicProcess hook; a mouse down
 * that the tool leaves unhandled goes to its sub-tool, which then gets the rest of that
 * press (drag, up and click). While a tool has delegates (handles, or another tool),
 * every mouse down goes to them, and drags, ups and clicks go to them after the tool's
 * own hook. When the last delegate removes itself the tool completes: completed()
 * runs and the tool listeners hear toolCompleted.
 *
 * @see GFToolDelegate
 * @see GFDrawingManager#setTool
 */
public abstract class GFTool extends GFToolPaletteElement implements GFToolDelegate {
	protected GFDrawingManager manager;
	// The tool that is given the mouse downs this tool leaves unhandled.
	protected GFTool subTool;
	// True while the sub-tool handles the current press.
	protected boolean subToolActive;
	// The delegates taking this tool's mouse events, chained by GFToolDelegateMulticaster.
	protected GFToolDelegate delegate;
	// The tool this tool is a delegate for, if any.
	protected GFTool parentTool;
	protected boolean completing = false;
	protected GFToolListener toolListener;
	protected GFToolMouseListener toolMouseListener;

	public GFTool() {
		super();
	}

	//  A C C E S S I N G   ======
	//
	public GFDrawingManager getManager() {
		return manager;
	}
	/**
	 * Sets the tool given the mouse downs this tool leaves unhandled, and returns this tool
	 * so that the calls can be chained.
	 */
	public GFTool setSubTool(GFTool aTool) {
		subTool = aTool;
		return this;
	}
	public Cursor getDefaultCursor() {
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	//  A C T I V A T I O N   ======
	//
	/**
	 * The sub-tool is activated first, so the cursor set is this tool's.
	 */
	public void activated(GFDrawingManager aManager) {
		manager = aManager;
		if (subTool != null) {
			subTool.activated(aManager);
		}
		aManager.setCursor(getDefaultCursor());
		basicActivated(aManager);
	}
	protected void basicActivated(GFDrawingManager aManager) {
	}
	/**
	 * The delegates are deactivated too, which completes the handles among them.
	 */
	public void deactivated(GFDrawingManager aManager) {
		if (delegate != null) {
			delegate.deactivated(aManager);
		}
		if (subTool != null) {
			subTool.deactivated(aManager);
		}
	}

	//  D E L E G A T I O N   ======
	//
	/**
	 * A tool used as a delegate works on the manager of the tool it delegates for.
	 */
	public void beginDelegationFor(GFTool aTool) {
		parentTool = aTool;
		manager = aTool.getManager();
	}
	public void endDelegationFor(GFTool aTool) {
		parentTool = null;
	}
	/**
	 * Adds the delegate, then hands it the mouse down.
	 */
	public void processMouseDownInDelegate(GFToolDelegate aDelegate, GFDrawingMouseEvent anEvent) {
		delegate = GFToolDelegateMulticaster.add(delegate, aDelegate);
		aDelegate.beginDelegationFor(this);
		aDelegate.processMouseDown(anEvent);
	}
	public void processMouseDownInDelegates(GFToolDelegate[] delegates, GFDrawingMouseEvent anEvent) {
		for (int i = 0; i < delegates.length; i++) {
			processMouseDownInDelegate(delegates[i], anEvent);
		}
	}
	public boolean hasDelegate(GFToolDelegate aDelegate) {
		// The chain comes back unchanged only when it does not hold the delegate.
		return delegate != null && GFToolDelegateMulticaster.remove(delegate, aDelegate) != delegate;
	}
	/**
	 * A delegate that is done removes itself; the tool completes once none is left.
	 */
	public void removeDelegate(GFToolDelegate aDelegate) {
		delegate = GFToolDelegateMulticaster.remove(delegate, aDelegate);
		aDelegate.endDelegationFor(this);
		if (delegate == null) {
			complete();
		}
	}
	/**
	 * Ends the interaction: the remaining delegates are let go, completed() runs, the tool
	 * listeners are told, and a tool that is itself a delegate removes itself from its tool.
	 */
	public void complete() {
		if (completing) {
			return;
		}
		completing = true;
		if (delegate != null) {
			GFToolDelegate oldDelegate = delegate;
			delegate = null;
			oldDelegate.endDelegationFor(this);
		}
		completed();
		triggerToolCompletedEvent();
		if (parentTool != null) {
			parentTool.removeDelegate(this);
		}
		completing = false;
	}
	protected void completed() {
	}

	//  H I T   T E S T I N G   ======
	//
	public GFGO graphicObjectContaining(GF2DPoint aWorldPoint) {
		return manager.graphicObjectContaining(aWorldPoint);
	}
	/**
	 * Returns the uppermost connection handle shown at the point, or null.
	 */
	public GFConnectionHandle connectionHandleContaining(GF2DPoint aWorldPoint) {
		GFGOArray handles = manager.handlesContaining(aWorldPoint);
		for (int i = handles.size() - 1; i >= 0; i--) {
			if (handles.elementAt(i) instanceof GFConnectionHandle) {
				return (GFConnectionHandle) handles.elementAt(i);
			}
		}
		return null;
	}
	/**
	 * A press on an unselected object selects it alone, or adds it to the selection when
	 * shift is down. A press on a selected object keeps the selection, so it can be dragged.
	 */
	public void selectGO(GFGO go, GFDrawingMouseEvent anEvent) {
		if (!go.isSelected()) {
			if (!anEvent.isShiftDown()) {
				manager.unselectAll();
			}
			go.select();
		}
	}

	//  M O U S E   A N D   K E Y   E V E N T S   ======
	//
	// Each event ends with a repair of the damage it left; changes made outside the tools
	// are repaired by their own redraw() calls.
	public void processMouseDown(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		if (delegate != null) {
			delegate.processMouseDown(anEvent);
		} else {
			basicProcessMouseDown(anEvent);
			subToolActive = (subTool != null && !anEvent.isHandled());
			if (subToolActive) {
				subTool.processMouseDown(anEvent);
			}
		}
		repairDamage();
	}
	public void processMouseDrag(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		if (subToolActive) {
			subTool.processMouseDrag(anEvent);
		} else {
			basicProcessMouseDrag(anEvent);
			if (delegate != null) {
				delegate.processMouseDrag(anEvent);
			}
		}
		repairDamage();
	}
	public void processMouseUp(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		if (subToolActive) {
			subTool.processMouseUp(anEvent);
		} else {
			// The tool sees the up before its delegates, which may complete it.
			basicProcessMouseUp(anEvent);
			if (delegate != null) {
				delegate.processMouseUp(anEvent);
			}
		}
		repairDamage();
	}
	public void processMouseClick(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		if (subToolActive) {
			subTool.processMouseClick(anEvent);
		} else {
			basicProcessMouseClick(anEvent);
			if (delegate != null) {
				delegate.processMouseClick(anEvent);
			}
		}
		repairDamage();
	}
	public void processMouseMove(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		basicProcessMouseMove(anEvent);
		if (delegate != null) {
			delegate.processMouseMove(anEvent);
		} else if (subTool != null && !anEvent.isHandled()) {
			subTool.processMouseMove(anEvent);
		}
		repairDamage();
	}
	public void processMouseEnter(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		if (delegate != null) {
			delegate.processMouseEnter(anEvent);
		} else if (subTool != null) {
			subTool.processMouseEnter(anEvent);
		}
	}
	public void processMouseExit(GFDrawingMouseEvent anEvent) {
		triggerToolMouseEvent(anEvent);
		if (delegate != null) {
			delegate.processMouseExit(anEvent);
		} else if (subTool != null) {
			subTool.processMouseExit(anEvent);
		}
	}
	public void processKeyDown(GFDrawingKeyEvent anEvent) {
		if (delegate != null) {
			delegate.processKeyDown(anEvent);
		} else if (subTool != null) {
			subTool.processKeyDown(anEvent);
		}
		repairDamage();
	}
	public void processKeyUp(GFDrawingKeyEvent anEvent) {
		if (delegate != null) {
			delegate.processKeyUp(anEvent);
		} else if (subTool != null) {
			subTool.processKeyUp(anEvent);
		}
		repairDamage();
	}
	public void processKeyTyped(GFDrawingKeyEvent anEvent) {
		if (delegate != null) {
			delegate.processKeyTyped(anEvent);
		} else if (subTool != null) {
			subTool.processKeyTyped(anEvent);
		}
		repairDamage();
	}
	protected void repairDamage() {
		if (manager != null) {
			manager.redraw();
		}
	}

	// Hooks for the tools' own handling; an event they handle is marked with setHandled.
	protected void basicProcessMouseDown(GFDrawingMouseEvent anEvent) {
	}
	protected void basicProcessMouseDrag(GFDrawingMouseEvent anEvent) {
	}
	protected void basicProcessMouseUp(GFDrawingMouseEvent anEvent) {
	}
	protected void basicProcessMouseClick(GFDrawingMouseEvent anEvent) {
	}
	protected void basicProcessMouseMove(GFDrawingMouseEvent anEvent) {
	}

	//  L I S T E N I N G   =========
	//
	public void addToolListener(GFToolListener aListener) {
		toolListener = GFToolEventMulticaster.add(toolListener, aListener);
	}
	public void removeToolListener(GFToolListener aListener) {
		toolListener = GFToolEventMulticaster.remove(toolListener, aListener);
	}
	public void addToolMouseListener(GFToolMouseListener aListener) {
		toolMouseListener = GFToolEventMulticaster.add(toolMouseListener, aListener);
	}
	public void removeToolMouseListener(GFToolMouseListener aListener) {
		toolMouseListener = GFToolEventMulticaster.remove(toolMouseListener, aListener);
	}
	protected void triggerToolCompletedEvent() {
		if (toolListener != null) {
			toolListener.toolCompleted(new GFToolEvent(this));
		}
	}
	/**
	 * Tells the tool mouse listeners of an event as the tool receives it.
	 */
	protected void triggerToolMouseEvent(GFDrawingMouseEvent anEvent) {
		GFToolMouseListener listener = toolMouseListener;
		if (listener == null) {
			return;
		}
		GFToolMouseEvent e = new GFToolMouseEvent(this, anEvent);
		switch (anEvent.getID()) {
			case MouseEvent.MOUSE_PRESSED :
				listener.toolMouseDown(e);
				break;
			case MouseEvent.MOUSE_DRAGGED :
				listener.toolMouseDrag(e);
				break;
			case MouseEvent.MOUSE_RELEASED :
				listener.toolMouseUp(e);
				break;
			case MouseEvent.MOUSE_CLICKED :
				listener.toolMouseClick(e);
				break;
			case MouseEvent.MOUSE_MOVED :
				listener.toolMouseMove(e);
				break;
			case MouseEvent.MOUSE_ENTERED :
				listener.toolMouseEnter(e);
				break;
			case MouseEvent.MOUSE_EXITED :
				listener.toolMouseExit(e);
				break;
		}
	}
}

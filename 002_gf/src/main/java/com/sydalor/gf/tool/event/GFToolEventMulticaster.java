package com.sydalor.gf.tool.event;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * One class serves as the chain node for all seven tool listener interfaces, so a node built
 * through any add overload can be dispatched as any of them. Each forwarding method calls a, then
 * b.
 */
public class GFToolEventMulticaster
	extends OSIEventMulticaster
	implements GFToolListener,
		GFToolMouseListener,
		GFToolKeyListener,
		GFCreationToolListener,
		GFConnectionToolListener,
		GFButtonToolListener,
		GFPopupMenuToolListener
{
	/**
	 * Parameters are typed EventListener, so this constructor accepts any pairing. Only the typed
	 * add overloads keep a chain to a single listener interface.
	 */
	public GFToolEventMulticaster(EventListener listenerA, EventListener listenerB) {super(listenerA, listenerB);}

	public GFToolEventMulticaster() {}

	// Creates an event multicaster for GFTool events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFToolListener add(GFToolListener listenerA, GFToolListener listenerB)
	{
		// The new node itself is not handed back. Callers must store the result of normalize() as
		// the chain head. The cast succeeds only if that result implements GFToolListener, or it
		// throws ClassCastException.
		return (GFToolListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFToolListener remove(GFToolListener listenerA, GFToolListener listenerB)
	{
		// Same cast rule as add: the result must implement GFToolListener, or this throws
		// ClassCastException.
		return (GFToolListener)removeInternal(listenerA, listenerB);
	}
	
	/**
	 * a is notified before b, so listeners see the event in chain order. An exception thrown by a
	 * means b never gets it. If a or b does not implement GFToolListener, the cast fails here at
	 * dispatch, not when the listener was added.
	 */
	public void toolCompleted(GFToolEvent evt)
	{
		((GFToolListener)a).toolCompleted(evt);
		((GFToolListener)b).toolCompleted(evt);
	}	

	// ***************************************************
	// ************* GFToolMouseListener**********************
	// ***************************************************
	// Creates an event multicaster for GFToolMouse events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFToolMouseListener add(GFToolMouseListener listenerA, GFToolMouseListener listenerB)
	{
		// If the argument's static type fits more than one of these add overloads and none is more
		// specific, the call does not compile. The caller must cast it to the intended listener
		// type.
		return (GFToolMouseListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFToolMouseListener remove(GFToolMouseListener listenerA, GFToolMouseListener listenerB)
	{
		return (GFToolMouseListener)removeInternal(listenerA, listenerB);
	}

	// Implementation of GFToolMouseListener
	// Call both listeners in the chain
	public void toolMouseDown(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseDown(evt);
		((GFToolMouseListener)b).toolMouseDown(evt);
	}
	
	/**
	 * Every forwarding method below keeps the same a-then-b order and the same cast rule as
	 * toolCompleted.
	 */
	public void toolMouseDrag(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseDrag(evt);
		((GFToolMouseListener)b).toolMouseDrag(evt);
	}
	
	public void toolMouseUp(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseUp(evt);
		((GFToolMouseListener)b).toolMouseUp(evt);
	}
	
	public void toolMouseClick(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseClick(evt);
		((GFToolMouseListener)b).toolMouseClick(evt);
	}
	
	public void toolMouseMove(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseMove(evt);
		((GFToolMouseListener)b).toolMouseMove(evt);
	}
	
	public void toolMouseEnter(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseEnter(evt);
		((GFToolMouseListener)b).toolMouseEnter(evt);
	}
	
	public void toolMouseExit(GFToolMouseEvent evt)
	{
		((GFToolMouseListener)a).toolMouseExit(evt);
		((GFToolMouseListener)b).toolMouseExit(evt);
	}

	// **************************************************************
	// ************** GFToolKeyListener Implementations ************
	// **************************************************************
	// Creates an event multicaster for GFToolKey events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFToolKeyListener add(GFToolKeyListener listenerA, GFToolKeyListener listenerB)
	{
		// The chain returned here should only be dispatched as GFToolKeyListener. Calling another
		// interface's method on it casts the stored listeners to a type they may not implement.
		return (GFToolKeyListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFToolKeyListener remove(GFToolKeyListener listenerA, GFToolKeyListener listenerB)
	{
		return (GFToolKeyListener)removeInternal(listenerA, listenerB);
	}

	// Implementation of GFToolKeyListener
	// Call both listeners in the chain
	public void toolKeyDown(GFToolKeyEvent evt)
	{
		((GFToolKeyListener)a).toolKeyDown(evt);
		((GFToolKeyListener)b).toolKeyDown(evt);
	}
	
	public void toolKeyTyped(GFToolKeyEvent evt)
	{
		((GFToolKeyListener)a).toolKeyTyped(evt);
		((GFToolKeyListener)b).toolKeyTyped(evt);
	}
	
	public void toolKeyUp(GFToolKeyEvent evt)
	{
		((GFToolKeyListener)a).toolKeyUp(evt);
		((GFToolKeyListener)b).toolKeyUp(evt);
	}

	// **************************************************************
	// ************** GFCreationToolListener Implementations ************
	// **************************************************************
	// Creates an event multicaster for GFCreationTool events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFCreationToolListener add(GFCreationToolListener listenerA, GFCreationToolListener listenerB)
	{
		return (GFCreationToolListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFCreationToolListener remove(GFCreationToolListener listenerA, GFCreationToolListener listenerB)
	{
		return (GFCreationToolListener)removeInternal(listenerA, listenerB);
	}

	// Implementation of GFCreationToolListener
	// Call both listeners in the chain
	public void toolCreatingGO(GFCreatingGOEvent evt)
	{
		((GFCreationToolListener)a).toolCreatingGO(evt);
		((GFCreationToolListener)b).toolCreatingGO(evt);
	}	
	/**
	 * Creation and completion go out as separate calls. A listener earlier in the chain that
	 * throws from one call stops later listeners from getting that call.
	 */
	public void toolCreatedGO(GFCreationToolEvent evt)
	{
		((GFCreationToolListener)a).toolCreatedGO(evt);
		((GFCreationToolListener)b).toolCreatedGO(evt);
	}	
	public void toolGOCreationCompleted(GFCreationToolEvent evt)
	{
		((GFCreationToolListener)a).toolGOCreationCompleted(evt);
		((GFCreationToolListener)b).toolGOCreationCompleted(evt);
	}	
	
	
	// **************************************************************
	// ************** GFConnectionToolListener Implementations ************
	// **************************************************************
	// Creates an event multicaster for GFConnectionTool events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFConnectionToolListener add(GFConnectionToolListener listenerA, GFConnectionToolListener listenerB)
	{
		return (GFConnectionToolListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFConnectionToolListener remove(GFConnectionToolListener listenerA, GFConnectionToolListener listenerB)
	{
		return (GFConnectionToolListener)removeInternal(listenerA, listenerB);
	}

	// Implementation of GFConnectionToolListener
	// Call both listeners in the chain
	public void toolConnectionStarting(GFConnectionStartingEvent evt)
	{
		((GFConnectionToolListener)a).toolConnectionStarting(evt);
		((GFConnectionToolListener)b).toolConnectionStarting(evt);
	}	
	/**
	 * Each of the four connection phases is dispatched independently, in chain order, with no
	 * state kept between them.
	 */
	public void toolConnectionStarted(GFConnectionToolEvent evt)
	{
		((GFConnectionToolListener)a).toolConnectionStarted(evt);
		((GFConnectionToolListener)b).toolConnectionStarted(evt);
	}	
	public void toolConnectionEnding(GFConnectionEndingEvent evt)
	{
		((GFConnectionToolListener)a).toolConnectionEnding(evt);
		((GFConnectionToolListener)b).toolConnectionEnding(evt);
	}	
	public void toolConnectionEnded(GFConnectionToolEvent evt)
	{
		((GFConnectionToolListener)a).toolConnectionEnded(evt);
		((GFConnectionToolListener)b).toolConnectionEnded(evt);
	}	

	
	// **************************************************************
	// ************** GFButtonToolListener Implementations ************
	// **************************************************************
	// Creates an event multicaster for GFButtonTool events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFButtonToolListener add(GFButtonToolListener listenerA, GFButtonToolListener listenerB)
	{
		return (GFButtonToolListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFButtonToolListener remove(GFButtonToolListener listenerA, GFButtonToolListener listenerB)
	{
		return (GFButtonToolListener)removeInternal(listenerA, listenerB);
	}

	// Implementation of GFButtonToolListener
	// Call both listeners in the chain
	public void toolButtonPressed(GFToolEvent evt)
	{
		((GFButtonToolListener)a).toolButtonPressed(evt);
		((GFButtonToolListener)b).toolButtonPressed(evt);
	}

	
	// **************************************************************
	// ************** GFPopupMenuToolListener Implementations ************
	// **************************************************************
	// Creates an event multicaster for GFPopupMenuTool events
	// adding the specified listeners, returning
	// the normalized listener
	public static GFPopupMenuToolListener add(GFPopupMenuToolListener listenerA, GFPopupMenuToolListener listenerB)
	{
		return (GFPopupMenuToolListener)((OSIEventMulticaster)new GFToolEventMulticaster(listenerA, listenerB)).normalize();
	}

	// Use super method to remove a listener from the list
	public static GFPopupMenuToolListener remove(GFPopupMenuToolListener listenerA, GFPopupMenuToolListener listenerB)
	{
		return (GFPopupMenuToolListener)removeInternal(listenerA, listenerB);
	}

	// Implementation of GFPopupMenuToolListener
	// Call both listeners in the chain
	public void toolNeedsMenu(GFPopupMenuToolEvent evt)
	{
		((GFPopupMenuToolListener)a).toolNeedsMenu(evt);
		((GFPopupMenuToolListener)b).toolNeedsMenu(evt);
	}		
	
}

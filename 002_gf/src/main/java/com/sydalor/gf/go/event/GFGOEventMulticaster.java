/*
 * Combines graphic object listeners in pairs so that one field per listener type can hold any
 * number of them. Each typed add wraps its two arguments in a new node, passes it through the base
 * class's normalize and casts the result back to the requested interface; each typed remove casts
 * the result of the base class's removeInternal the same way. A node keeps its two listeners in
 * the fields a and b, and each forwarding method casts them to the interface being dispatched.
 * Nested nodes therefore reach every listener depth first, with a's side before b's.
 */
package com.sydalor.gf.go.event;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * One class serves as the chain node for all the graphic object listener interfaces. A chain built
 * through one typed add overload is only dispatched as that interface. Each forwarding method calls
 * a, then b.
 */
public class GFGOEventMulticaster
	extends OSIEventMulticaster
	implements GFCompositeGOListener,
		GFGODamageListener,
		GFGOHandleListener,
		GFGOMetaListener,
		GFGOSelectionListener,
		GF2DGOLocationListener
{
	/**
	 * Hands both listeners to the base class, which holds them as a and b for the forwarding
	 * methods below.
	 */
	public GFGOEventMulticaster(EventListener listenerA, EventListener listenerB) {super(listenerA, listenerB);}

	public GFGOEventMulticaster() {}

	// ************** GFCompositeGOListener ************
	public static GFCompositeGOListener add(GFCompositeGOListener listenerA, GFCompositeGOListener listenerB)
	{
		// The cast holds for this node and for either argument, since this class implements
		// GFCompositeGOListener.
		return (GFCompositeGOListener)new GFGOEventMulticaster(listenerA, listenerB).normalize();
	}

	public static GFCompositeGOListener remove(GFCompositeGOListener listenerA, GFCompositeGOListener listenerB)
	{
		// The result is cast back so the caller can store it in a field typed as the listener
		// interface.
		return (GFCompositeGOListener)removeInternal(listenerA, listenerB);
	}

	/**
	 * Both listeners get the same event object, so a veto set by a is visible to b through
	 * isVetoed, and b is still called.
	 */
	public void aboutToAddGO(GFCompositeGOChildEvent evt)
	{
		((GFCompositeGOListener)a).aboutToAddGO(evt);
		((GFCompositeGOListener)b).aboutToAddGO(evt);
	}

	public void goAdded(GFCompositeGOChildEvent evt)
	{
		((GFCompositeGOListener)a).goAdded(evt);
		((GFCompositeGOListener)b).goAdded(evt);
	}

	public void aboutToRemoveGO(GFCompositeGOChildEvent evt)
	{
		((GFCompositeGOListener)a).aboutToRemoveGO(evt);
		((GFCompositeGOListener)b).aboutToRemoveGO(evt);
	}

	public void goRemoved(GFCompositeGOChildEvent evt)
	{
		((GFCompositeGOListener)a).goRemoved(evt);
		((GFCompositeGOListener)b).goRemoved(evt);
	}

	// ************** GFGODamageListener ************
	public static GFGODamageListener add(GFGODamageListener listenerA, GFGODamageListener listenerB)
	{
		return (GFGODamageListener)new GFGOEventMulticaster(listenerA, listenerB).normalize();
	}

	public static GFGODamageListener remove(GFGODamageListener listenerA, GFGODamageListener listenerB)
	{
		return (GFGODamageListener)removeInternal(listenerA, listenerB);
	}

	/**
	 * A damage chain has no return value or veto; each listener simply hears of the damage in
	 * chain order.
	 */
	public void goDamaged(GFGOEvent evt)
	{
		((GFGODamageListener)a).goDamaged(evt);
		((GFGODamageListener)b).goDamaged(evt);
	}

	// ************** GFGOHandleListener ************
	public static GFGOHandleListener add(GFGOHandleListener listenerA, GFGOHandleListener listenerB)
	{
		return (GFGOHandleListener)new GFGOEventMulticaster(listenerA, listenerB).normalize();
	}

	public static GFGOHandleListener remove(GFGOHandleListener listenerA, GFGOHandleListener listenerB)
	{
		return (GFGOHandleListener)removeInternal(listenerA, listenerB);
	}

	/**
	 * The shared GFGOHandleEvent lets b see the handles that a added or replaced through
	 * setHandles, so later listeners build on earlier ones.
	 */
	public void goNeedsHandles(GFGOHandleEvent evt)
	{
		((GFGOHandleListener)a).goNeedsHandles(evt);
		((GFGOHandleListener)b).goNeedsHandles(evt);
	}

	public void goNeedsPositionHandle(GFGOHandleEvent evt)
	{
		((GFGOHandleListener)a).goNeedsPositionHandle(evt);
		((GFGOHandleListener)b).goNeedsPositionHandle(evt);
	}

	public void goNeedsStartConnectionHandles(GFGOHandleEvent evt)
	{
		((GFGOHandleListener)a).goNeedsStartConnectionHandles(evt);
		((GFGOHandleListener)b).goNeedsStartConnectionHandles(evt);
	}

	public void goNeedsEndConnectionHandles(GFGOHandleEvent evt)
	{
		((GFGOHandleListener)a).goNeedsEndConnectionHandles(evt);
		((GFGOHandleListener)b).goNeedsEndConnectionHandles(evt);
	}

	// ************** GFGOMetaListener ************
	public static GFGOMetaListener add(GFGOMetaListener listenerA, GFGOMetaListener listenerB)
	{
		// GFGOMetaListener declares no methods, so a chain of it is only built and taken apart
		// here; there is nothing to forward.
		return (GFGOMetaListener)new GFGOEventMulticaster(listenerA, listenerB).normalize();
	}

	public static GFGOMetaListener remove(GFGOMetaListener listenerA, GFGOMetaListener listenerB)
	{
		return (GFGOMetaListener)removeInternal(listenerA, listenerB);
	}

	// ************** GFGOSelectionListener ************
	public static GFGOSelectionListener add(GFGOSelectionListener listenerA, GFGOSelectionListener listenerB)
	{
		return (GFGOSelectionListener)new GFGOEventMulticaster(listenerA, listenerB).normalize();
	}

	public static GFGOSelectionListener remove(GFGOSelectionListener listenerA, GFGOSelectionListener listenerB)
	{
		return (GFGOSelectionListener)removeInternal(listenerA, listenerB);
	}

	public void goSelected(GFGOEvent evt)
	{
		((GFGOSelectionListener)a).goSelected(evt);
		((GFGOSelectionListener)b).goSelected(evt);
	}

	public void goUnselected(GFGOEvent evt)
	{
		((GFGOSelectionListener)a).goUnselected(evt);
		((GFGOSelectionListener)b).goUnselected(evt);
	}

	/**
	 * setMenuOnce keeps the first menu set, so because a runs before b, the listener nearest the
	 * front of the chain wins.
	 */
	public void goNeedsMenu(GFGOMenuEvent evt)
	{
		((GFGOSelectionListener)a).goNeedsMenu(evt);
		((GFGOSelectionListener)b).goNeedsMenu(evt);
	}

	// ************** GF2DGOLocationListener ************
	public static GF2DGOLocationListener add(GF2DGOLocationListener listenerA, GF2DGOLocationListener listenerB)
	{
		return (GF2DGOLocationListener)new GFGOEventMulticaster(listenerA, listenerB).normalize();
	}

	public static GF2DGOLocationListener remove(GF2DGOLocationListener listenerA, GF2DGOLocationListener listenerB)
	{
		return (GF2DGOLocationListener)removeInternal(listenerA, listenerB);
	}

	/**
	 * b receives the bounding box as a left it, so a replacement made by a is what b sees and may
	 * replace again.
	 */
	public void aboutToReshapeGO(GF2DGOReshapingEvent evt)
	{
		((GF2DGOLocationListener)a).aboutToReshapeGO(evt);
		((GF2DGOLocationListener)b).aboutToReshapeGO(evt);
	}

	public void goReshaped(GF2DGOEvent evt)
	{
		((GF2DGOLocationListener)a).goReshaped(evt);
		((GF2DGOLocationListener)b).goReshaped(evt);
	}

	/**
	 * As with reshaping, b reads the translation a may have changed with setTranslation, for
	 * example dx 5 set by a when the move began as dx 10.
	 */
	public void aboutToTranslateGO(GF2DGOTranslatingEvent evt)
	{
		((GF2DGOLocationListener)a).aboutToTranslateGO(evt);
		((GF2DGOLocationListener)b).aboutToTranslateGO(evt);
	}

	public void goTranslated(GF2DGOEvent evt)
	{
		((GF2DGOLocationListener)a).goTranslated(evt);
		((GF2DGOLocationListener)b).goTranslated(evt);
	}

	public void aboutToRotateGO(GF2DGORotatingEvent evt)
	{
		((GF2DGOLocationListener)a).aboutToRotateGO(evt);
		((GF2DGOLocationListener)b).aboutToRotateGO(evt);
	}

	public void goRotated(GF2DGOEvent evt)
	{
		((GF2DGOLocationListener)a).goRotated(evt);
		((GF2DGOLocationListener)b).goRotated(evt);
	}
}

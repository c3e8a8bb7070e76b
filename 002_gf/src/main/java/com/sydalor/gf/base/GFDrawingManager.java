package com.sydalor.gf.base;

import com.sydalor.base.draw.OSIGraphicsDisplaySystem;
import com.sydalor.gf.base.event.GFDrawingEvent;
import com.sydalor.gf.base.event.GFDrawingEventMulticaster;
import com.sydalor.gf.base.event.GFDrawingKeyEvent;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.event.GFDrawingXFormListener;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.tool.GFRubberSelectionTool;
import com.sydalor.gf.tool.GFSelectionTool;
import com.sydalor.gf.tool.GFTool;
import com.sydalor.java.osi.OSIPanel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The <code>GFDrawingManager</code> is the central coordinator of
 * all the parts of a drawing. It links the other subsystems
 * together. It is here that graphic objects are accepted
 * into the drawing and assorted views are updated.
 * <p>
 * The manager plays a central role in handling mouse and
 * key events as well as keeping the view updated. It
 * provides the focal point for passing information
 * between components of the drawing system such as drawing
 * tools and graphic objects.
 * <p>
 * There are a number of tasks which must be performed
 * centrally. Examples include selecting a set of graphic
 * objects: the set of all selected objects must be known to
 * arrange for group moves, commands which operate on a set of
 * graphic objects, etc...
 * Similarly, only a single tool is active at any given time.
 *
 */
public class GFDrawingManager extends GFEventModel implements GFGOContainer, Serializable
{

	// ===========================================================
	// Instance fields.
	// ===========================================================

	public boolean
		debug = false;

	// -----------------------------------------------------------
	// contents.

	/**
	 * The current set of GF2DGO's which are currently
	 * displayed.
	 */
	protected GFDrawing
		drawing;

	protected GFDrawingLayer
		activeLayer;

	// -----------------------------------------------------------
	// selection.

	/**
	 * An array of the currently selected
	 * graphic objects in an unstructured list.
	 * @see #unselect
	 * @see #unselectAll
	 * @see #select
	 * @see #selectAll
	 */
	protected GFUnsortedGOArray
		selections;

	/**
	 * The layer holding the handles of the selected
	 * graphic objects.
	 * @see #removeHandlesFor(GFGO)
	 * @see #removeAllHandles()
	 */
	protected GFHandleLayer
		handles;

	// -----------------------------------------------------------
	// world/view.

	protected GF2DWorldViewTransform
		worldViewXform;
	protected GFWorldViewPortPolicy
		worldViewPortPolicy;

	// -----------------------------------------------------------
	// mouse and button down processing.

	protected GFTool
		activeTool;

	// ===========================================================
	// Constructors.
	// ===========================================================

	protected static GFDrawing defaultDrawing()
	{
		return new GFDrawing();
	}

	public GFDrawingManager()
	{
		this(defaultDrawing());
	}

	/**
	 * Instantiate and initialize the various pieces so that
	 * we can start displaying objects in a viewport.
	 *
	 */
	public GFDrawingManager(GFDrawing drawing)
	{
		// selections must exist before any call that can unselect, since releaseDrawing and
		// unselectAll read it.
		selections = new GFUnsortedGOArray();
		basicSetDrawing(drawing);
		// The tool is activated before worldViewXform is assigned, so getWorldViewTransform()
		// returns null during its activation.
		setTool(new GFSelectionTool().setSubTool(new GFRubberSelectionTool()));
		worldViewXform = new GF2DWorldViewTransform();
		// The policy is attached last, after the transform it works on already exists.
		setWorldViewPortPolicy(defaultWorldViewPortPolicy());
	}

	// ===========================================================
	// Collaborator access.
	// ===========================================================

	// -----------------------------------------------------------
	// the parent.

	/**
	 * Return the managed drawing.
	 *
	 * @return GFDrawing
	 */
	public GFDrawing getDrawing()
	{
		return drawing;
	}

	/**
	 * Returns false and changes nothing when the same drawing is passed again. A null drawing
	 * fails at basicSetParent. Returns true only after the old drawing is released and the new
	 * drawing's primary layer and handle layer are adopted.
	 */
	protected boolean basicSetDrawing(GFDrawing newDrawing)
	{
		if (drawing == newDrawing)
			return false;
		releaseDrawing();
		drawing = newDrawing;
		drawing.basicSetParent(this);
		setActiveLayer(drawing.getPrimaryLayer());
		handles = drawing.getHandleLayer();
		return true;
	}

	/**
	 * Damages the view only when the drawing actually changed, so resetting the same drawing
	 * causes no repaint.
	 */
	public void setDrawing(GFDrawing newDrawing)
	{
		if (basicSetDrawing(newDrawing))
			damageViewPort();
	}

	/**
	 * Order matters: selections are dropped while handles still refers to the old drawing's handle
	 * layer. Parent and layer references are cleared only after that. Calling this with no drawing
	 * does nothing.
	 */
	public void releaseDrawing()
	{
		if (drawing == null)
			return;
		unselectAll();
		drawing.basicSetParent(null);
		setActiveLayer(null);
		drawing = null;
		handles = null;
	}

	/**
	 * Always a no-op: the manager is its own manager and keeps no other reference to one.
	 */
	public void basicSetManager(GFDrawingManager newManager)
	{
		// ignored.  we are the manager for our own layer
	}

	public void basicSetAllManagerAttributes(GFDrawingManager newManager)
	{
		// ignored.  we are the manager for our own layer
	}

	public GFDrawingManager getManager()
	{
		return this;
	}

	public GFDrawingLayer getActiveLayer()
	{
		return activeLayer;
	}

	public void setActiveLayer(GFDrawingLayer newActiveLayer)
	{
		activeLayer = newActiveLayer;
	}

	/**
	 * Delegates to the active layer, so this and the other layer accessors fail while no drawing
	 * is set.
	 */
	public GFGOArray getContents()
	{
		return getActiveLayer().getContents();
	}

	// Enumeration methods.
	public Enumeration contentElements()
	{
		return getActiveLayer().contentElements();
	}

	public boolean includes(GFGO managed)
	{
		// Same as managed.getManager() == this.
		return managed.getManager() != this ? false : true;
	}

	public boolean isContainerFor(GFGO child)
	{
		// Same as child.getContainer() == this.
		return child.getContainer() != this ? false : true;
	}

	// Accessor methods.
	public GF2DGO firstGO()
	{
		return getActiveLayer().firstGO();
	}

	public GF2DGO lastGO()
	{
		return getActiveLayer().lastGO();
	}


	/**
	 * Adds the graphic object to the receiver.
	 *
	 * @param managed the graphic object to add.
	 */
	public void add(GFGO managed)
	{
		addLast(managed);
	}

	public void addAll(GFGOArray someObjects)
	{
		addAllLast(someObjects);
	}

	public void addAll(Vector someObjects)
	{
		addAllLast(someObjects);
	}

	public void addAll(Object someObjects[])
	{
		addAllLast(someObjects);
	}

	public void addAll(Object someObjects[], int endIndex)
	{
		addAllLast(someObjects, endIndex);
	}

	/**
	 * The object's own getLayerFor(this) chooses the layer, so objects need not land in the active
	 * layer.
	 */
	public void addFirst(GFGO managed)
	{
		managed.getLayerFor(this).addFirst(managed);
	}

	/**
	 * Add an array of graphic objects to the
	 * front of the receiver.
	 * <p>
	 * This implementation does the straightforward solution and
	 * adds each DGO in turn.
	 *
	 * @param someObjects GFGOArray
	 */
	public void addAllFirst(GFGOArray someObjects)
	{
		// Each addFirst pushes to the front, so walking backwards keeps the input order. For [A,
		// B, C] the calls are C, B, A, leaving A, B, C at the front.
		GFGO[] startObjects = someObjects.elements();
		int n = someObjects.size();
		// addAllFirst() requires going in reverse...
		// adding them each in turn to the front will give
		// us the proper order.
		for (int i = n - 1; i >= 0; i--)
			addFirst(startObjects[i]);
	}

	public void addAllFirst(Vector someObjects)
	{
		// addAllFirst() requires going in reverse...
		// adding them each in turn to the front will give
		// us the proper order.
		for (int i = someObjects.size() - 1; i >= 0; i--)
		{
			// Elements that are not GFGO are skipped without notice, here and in the other Vector
			// and array overloads.
			Object someObject = someObjects.elementAt(i);

			if (someObject instanceof GFGO)
				addFirst((GFGO) someObject);
		}
	}

	public void addAllFirst(Object someObjects[])
	{
		addAllFirst(someObjects, someObjects.length);
	}

	/**
	 * endIndex counts elements from the start of the array and must not exceed its length.
	 */
	public void addAllFirst(Object someObjects[], int endIndex)
	{
		// addAllFirst() requires going in reverse...
		// adding them each in turn to the front will give
		// us the proper order.
		for (int i = endIndex - 1; i >= 0; i--)
		{
			Object someObject = someObjects[i];

			if (someObject instanceof GFGO)
				addFirst((GFGO) someObject);
		}
	}

	public void addLast(GFGO managed)
	{
		managed.getLayerFor(this).addLast(managed);
	}

	/**
	 * Add an array of graphic objects to the
	 * end of the receiver.
	 * <p>
	 * This implementation does the straightforward solution and
	 * adds each DGO in turn.
	 *
	 * @param someObjects GFGOArray
	 */
	public void addAllLast(GFGOArray someObjects)
	{
		GFGO[] endObjects = someObjects.elements();
		int n = someObjects.size();
		for (int i = 0; i < n; i++)
			addLast(endObjects[i]);
	}

	public void addAllLast(Vector someObjects)
	{
		for (int i = 0; i < someObjects.size(); i++)
		{
			Object someObject = someObjects.elementAt(i);

			if (someObject instanceof GFGO)
				addLast((GFGO) someObject);
		}
	}

	public void addAllLast(Object someObjects[])
	{
		addAllLast(someObjects, someObjects.length);
	}

	/**
	 * Only the first endIndex elements are added, in order. Non-GFGO entries are skipped.
	 */
	public void addAllLast(Object someObjects[], int endIndex)
	{
		for (int i = 0; i < endIndex; i++)
		{
			Object someObject = someObjects[i];

			if (someObject instanceof GFGO)
				addLast((GFGO) someObject);
		}
	}

	public void addBefore(GFGO managed, GFGO aGraphicObject)
	{
		managed.getLayerFor(this).addBefore(managed, aGraphicObject);
	}

	public void addAfter(GFGO managed, GFGO aGraphicObject)
	{
		managed.getLayerFor(this).addAfter(managed, aGraphicObject);
	}

	/**
	 * <code>basicRemove</code> will remove the object
	 * from the drawing by delegating to the object's parent.
	 *
	 * @param someObject GFGO
	 */
	public boolean basicRemove(GFGO someObject)
	{
		// Objects whose parent is this manager are refused. Delegating to the parent would then
		// call this method again without end.
		if (someObject.getParent() == null || someObject.getManager() != this)
			return false;
		else
			return (someObject.getParent() == this) ? false : someObject.getParent().basicRemove(someObject);
	}

	/**
	 * <code>remove</code> will remove the object
	 * from the drawing by delegating to the object's container.
	 *
	 * @param someObject GFGO
	 */
	public boolean remove(GFGO someObject)
	{
		// Objects with no container, a different manager, or this manager as container return
		// false instead of recursing into remove again.
		if (someObject.getContainer() == null || someObject.getManager() != this)
			return false;
		else
			return (someObject.getContainer() == this) ? false : someObject.getContainer().remove(someObject);
	}


	public void removeAll()
	{
		removeAll(getContents());
	}

	public void removeAll(GFGOArray someObjects)
	{
		GFGO[] removeElements = someObjects.elements();

		for (int index = 0, max = someObjects.size(); index < max; index++)
			remove(removeElements[index]);
	}

	public void removeAll(Vector someObjects)
	{
		for (int index = 0; index < someObjects.size(); index++)
		{
			Object someObject = someObjects.elementAt(index);

			if (someObject instanceof GFGO)
				remove((GFGO) someObject);
		}
	}

	public void removeAll(Object someObjects[])
	{
		removeAll(someObjects, someObjects.length);
	}

	public void removeAll(Object someObjects[], int endIndex)
	{
		for (int index = 0; index < endIndex; index++)
		{
			Object someObject = someObjects[index];

			if (someObject instanceof GFGO)
				remove((GFGO) someObject);
		}
	}

	/**
	 * Bring the specified graphic object to the front
	 * of the viewing order.
	 *
	 * @param aDGO GF2DGO
	 */
	public void bringToFront(GF2DGO aDGO)
	{
		aDGO.bringToFront();
	}

	/**
	 * Send the specified graphic object to the back
	 * of the viewing order.
	 *
	 * @param aDGO GF2DGO
	 */
	public void sendToBack(GF2DGO aDGO)
	{
		aDGO.sendToBack();
	}

	// Containment methods.

	/**
	 * Return the "uppermost" graphic object
	 * which contains the specified world
	 * point.
	 *
	 * @param aWorldPoint GF2DPoint
	 */
	public GFGO graphicObjectContaining(GF2DPoint aWorldPoint)
	{
		return getActiveLayer().graphicObjectContaining(aWorldPoint);
	}

	/**
	 * Return all the graphic objects
	 * which contains the specified
	 * world point.
	 *
	 * @param aWorldPoint GF2DPoint
	 */
	public GFGOArray graphicObjectsContaining(GF2DPoint aWorldPoint)
	{
		return getActiveLayer().graphicObjectsContaining(aWorldPoint);
	}

	/**
	 * Return all the graphic objects which intersect
	 * the specified area.
	 *
	 * @param aWorldRectangle GF2DRectangle
	 */
	public GFGOArray graphicObjectsIntersecting(GF2DRectangle aWorldRectangle)
	{
		return getActiveLayer().graphicObjectsIntersecting(aWorldRectangle);
	}

	/**
	 * Return all the graphic objects which are contained
	 * in the specified area.
	 *
	 * @param aWorldRectangle GF2DRectangle
	 */
	public GFGOArray graphicObjectsContainedBy(GF2DRectangle aWorldRectangle)
	{
		return getActiveLayer().graphicObjectsContainedBy(aWorldRectangle);
	}

	// -----------------------------------------------------------
	// canvas.

	protected GFDrawingCanvas canvas;

	public GFDrawingCanvas getCanvas()
	{
		return canvas;
	}

	/**
	 * Passing the current canvas is a no-op. The new canvas must be non-null and an OSIPanel,
	 * because it receives the cached cursor straight away.
	 */
	public void setCanvas(GFDrawingCanvas newCanvas)
	{
		if (canvas == newCanvas)
			return;
		releaseCanvas();
		canvas = newCanvas;
		canvas.basicSetManager(this);
		((OSIPanel) canvas).setCursor(cursor);
	}

	public void releaseCanvas()
	{
		if (canvas == null)
			return;
		canvas.basicReleaseManager();
		canvas = null;
	}

	// -----------------------------------------------------------
	// display system delegation.

	public OSIGraphicsDisplaySystem getDisplaySystem()
	{
		// With no canvas there is no display system. The damage and repair methods below then
		// return quietly.
		GFDrawingCanvas canvas = getCanvas();
		return canvas != null ? canvas.getDisplaySystem() : null;
	}

	public void setDisplaySystem(OSIGraphicsDisplaySystem newDisplaySystem)
	{
		GFDrawingCanvas canvas = getCanvas();
		if (canvas != null)
			canvas.setDisplaySystem(newDisplaySystem);
	}

	public void releaseDisplaySystem()
	{
		GFDrawingCanvas canvas = getCanvas();
		if (canvas != null)
			canvas.releaseDisplaySystem();
	}

	// -----------------------------------------------------------
	// the view port policy.

	protected GFWorldViewPortPolicy defaultWorldViewPortPolicy()
	{
		return new GFScaledWorldViewPolicy();
	}

	public GFWorldViewPortPolicy getWorldViewPortPolicy()
	{
		return worldViewPortPolicy;
	}

	/**
	 * The old policy is detached before the new one is attached. A null policy fails at
	 * basicSetManager.
	 */
	public void setWorldViewPortPolicy(GFWorldViewPortPolicy newPolicy)
	{
		if (worldViewPortPolicy != null)
			worldViewPortPolicy.basicSetManager(null);
		worldViewPortPolicy = newPolicy;
		worldViewPortPolicy.basicSetManager(this);
	}

	// -----------------------------------------------------------
	// the view port/world port.

	public GF2DWorldViewTransform getWorldViewTransform()
	{
		return worldViewXform;
	}

	/**
	 * The basicSet methods update the transform and notify transform listeners, but they do not
	 * damage the view. The public setters add that damage.
	 */
	protected void basicSetViewPort(Rectangle newViewPort)
	{
		getWorldViewTransform().setViewPort(newViewPort);
		triggerTransformChangedEvent();
	}

	public Rectangle getViewPort()
	{
		return getWorldViewTransform().getViewPort();
	}

	/**
	 * Change the receiver's world area.
	 *
	 * @param newWorldPort GF2DRectangle
	 */
	protected void basicSetWorldPort(GF2DRectangle newWorldPort)
	{
		getWorldViewTransform().setWorldPort(newWorldPort);
		triggerTransformChangedEvent();
	}

	/**
	 * Change the receiver's world port origin to a point.
	 *
	 * @param newOrigin GF2DPoint
	 */
	protected void basicSetWorldPortOrigin(GF2DPoint newOrigin)
	{
		getWorldViewTransform().setWorldPortOrigin(newOrigin);
		triggerTransformChangedEvent();
	}

	/**
	 * Change the receiver's world port center to a point.
	 *
	 * @param newCenter GF2DPoint
	 */
	protected void basicSetWorldPortCenter(GF2DPoint newCenter)
	{
		getWorldViewTransform().setWorldPortCenter(newCenter);
		triggerTransformChangedEvent();
	}

	public GF2DRectangle getWorldPort()
	{
		return getWorldViewTransform().getWorldPort();
	}

	/**
	 * The transform is updated before the policy hears of the new size, so the policy sees the
	 * current world port.
	 */
	public void setWorldPort(GF2DRectangle newWorldPort)
	{
		basicSetWorldPort(newWorldPort);
		getWorldViewPortPolicy().worldPortResized(newWorldPort);
		damageViewPort();
	}

	public void setWorldPort(float aWorldX, float aWorldY, float aWorldWidth, float aWorldHeight)
	{
		setWorldPort(new GF2DRectangle(aWorldX, aWorldY, aWorldWidth, aWorldHeight));
	}

	public void setWorldPortOrigin(GF2DPoint newOrigin)
	{
		basicSetWorldPortOrigin(newOrigin);
		damageViewPort();
	}

	public void setWorldPortOrigin(float aWorldX, float aWorldY)
	{
		setWorldPortOrigin(new GF2DPoint(aWorldX, aWorldY));
	}

	public void setWorldPortCenter(GF2DPoint newCenter)
	{
		basicSetWorldPortCenter(newCenter);
		damageViewPort();
	}

	public void setWorldPortCenter(float aWorldX, float aWorldY)
	{
		setWorldPortCenter(new GF2DPoint(aWorldX, aWorldY));
	}

	public float getWorld2ViewXScale()
	{
		return getWorldViewTransform().getWorld2ViewXScale();
	}

	public float getWorld2ViewYScale()
	{
		return getWorldViewTransform().getWorld2ViewYScale();
	}

	/**
	 * Change the receiver's scale factors.
	 *
	 * @param aWorldPoint GF2DPoint
	 * @param newWorld2ViewXScale float
	 * @param newWorld2ViewYScale float
	 */
	public void setWorld2ViewScale(GF2DPoint aWorldPoint, float newWorld2ViewXScale, float newWorld2ViewYScale)
	{
		// The scale multiplies view pixels to get world units. A 400x300 view at 0.5 gives a
		// 200x150 world port with its corner at aWorldPoint.
		Rectangle viewPort = getViewPort();
		float viewWidth = (viewPort.width * newWorld2ViewXScale);
		float viewHeight = (viewPort.height * newWorld2ViewYScale);
		setWorldPort(aWorldPoint.x, aWorldPoint.y, viewWidth, viewHeight);
	}

	/**
	 * Same sizing, but the port is centred on origin. At origin (100,100), scale 0.5 and a 400x300
	 * view, the port is 200x150 at (0,25).
	 */
	public void setWorld2ViewCentered(GF2DPoint origin, float newWorld2ViewXScale, float newWorld2ViewYScale)
	{
		Rectangle viewPort = getViewPort();
		float viewWidth = (viewPort.width * newWorld2ViewXScale);
		float viewHeight = (viewPort.height * newWorld2ViewYScale);

		setWorldPort(origin.x - viewWidth / 2, origin.y - viewHeight / 2, viewWidth, viewHeight);
	}

	public void displaySystemResized(Rectangle newViewPort)
	{
		// we need to apply the currently active sizing policy
		// to the resulting view so that we maintain our integrity.
		getWorldViewPortPolicy().displaySystemResized(newViewPort);
	}

	/**
	 * Scroll the world port by an offset given in view coordinates.
	 *
	 * @param viewHorizontalChange int
	 * @param viewVerticalChange int
	 */
	public void scrollViewPort(int viewHorizontalChange, int viewVerticalChange)
	{
		// View deltas are converted to world units and subtracted from the origin. Converting
		// (10,0) to world (5,0) moves the origin from x=50 to x=45.
		GF2DDimension scrollPoint = getWorldViewTransform().view2World(new Dimension(viewHorizontalChange, viewVerticalChange));
		GF2DRectangle worldPort = getWorldPort();
		setWorldPortOrigin(worldPort.x - scrollPoint.width, worldPort.y - scrollPoint.height);
	}

	// -----------------------------------------------------------
	// display system damage.

	protected void disableRepair()
	{
		OSIGraphicsDisplaySystem dSystem = getDisplaySystem();
		if (dSystem == null)
			return;
		dSystem.disableRepair();
	}

	protected void enableRepair()
	{
		OSIGraphicsDisplaySystem dSystem = getDisplaySystem();
		if (dSystem == null)
			return;
		dSystem.enableRepair();
	}

	/**
	 * Damage the handles of the specified graphic object.
	 *
	 * @param someObject GFGO
	 */
	protected void damageHandlesFor(GFGO someObject)
	{
		handles.damageHandlesFor(someObject);
	}

	/**
	 * Damage the part of the specified world region
	 * that lies within the world port.
	 *
	 * @param newDamagedRegion GF2DRectangle
	 */
	public void damageRegion(GF2DRectangle newDamagedRegion)
	{
		OSIGraphicsDisplaySystem dSystem = getDisplaySystem();
		if (dSystem == null)
			return;
		// Damage is clipped to the world port before conversion, so regions outside the view never
		// reach the display system.
		GF2DRectangle damagedRegion = getWorldPort().intersection(newDamagedRegion);
		dSystem.damageRegion(getWorldViewTransform().world2View(damagedRegion));
	}

	/**
	 * Damage the complete viewport area.
	 */
	public void damageViewPort()
	{
		OSIGraphicsDisplaySystem dSystem = getDisplaySystem();
		if (dSystem == null)
			return;
		dSystem.damageRegion(getViewPort());
	}

	/**
	 * Needs a drawing; it paints in world coordinates through the current transform.
	 */
	public void display(Graphics g)
	{
		GFGraphics gg = new GFGraphics(g, getWorldViewTransform());
		getDrawing().display(gg);
	}

	public void disableRedraw()
	{
		disableRepair();
	}

	public void enableRedraw()
	{
		enableRepair();
	}

	public void redraw()
	{
		OSIGraphicsDisplaySystem dSystem = getDisplaySystem();
		if (dSystem == null)
			return;
		dSystem.repairDamage();
	}

	// -----------------------------------------------------------
	// mouse and mouse motion processing.

	public void processMouseEvent(MouseEvent mEvent)
	{
		// The wrapper is built before the tool check, but it is only used when a tool is active.
		// Event ids other than those listed are ignored.
		GFDrawingMouseEvent drawingMouseEvent = new GFDrawingMouseEvent(this, mEvent);
		GFTool tool = getTool();

		if (tool == null)
			return;

		switch (drawingMouseEvent.getID())
		{
			case MouseEvent.MOUSE_CLICKED :
				tool.processMouseClick(drawingMouseEvent);
				return;

			case MouseEvent.MOUSE_PRESSED :
				tool.processMouseDown(drawingMouseEvent);
				return;

			case MouseEvent.MOUSE_RELEASED :
				tool.processMouseUp(drawingMouseEvent);
				return;

			case MouseEvent.MOUSE_MOVED :
				tool.processMouseMove(drawingMouseEvent);
				return;

			case MouseEvent.MOUSE_ENTERED :
				tool.processMouseEnter(drawingMouseEvent);
				return;

			case MouseEvent.MOUSE_EXITED :
				tool.processMouseExit(drawingMouseEvent);
				return;

			case MouseEvent.MOUSE_DRAGGED :
				tool.processMouseDrag(drawingMouseEvent);
				return;
		}
	}

	/**
	 * Key events other than typed, pressed and released are dropped. With no active tool all key
	 * events are dropped.
	 */
	public void processKeyEvent(KeyEvent kEvent)
	{
		GFDrawingKeyEvent drawingKeyEvent = new GFDrawingKeyEvent(this, kEvent);
		GFTool tool = getTool();

		if (tool == null)
			return;

		switch (drawingKeyEvent.getID())
		{
			case KeyEvent.KEY_TYPED :
				tool.processKeyTyped(drawingKeyEvent);
				return;

			case KeyEvent.KEY_PRESSED :
				tool.processKeyDown(drawingKeyEvent);
				return;

			case KeyEvent.KEY_RELEASED :
				tool.processKeyUp(drawingKeyEvent);
				return;
		}
	}

	/**
	 * Hook for snapping to a grid and limiting the event;
	 * this implementation returns the event unchanged.
	 */
	protected GFDrawingMouseEvent snapToGridAndLimit(GFDrawingMouseEvent drawingMouseEvent, boolean constrainX, boolean constrainY)
	{
		return drawingMouseEvent;
	}

	// ===========================================================
	// Behavior methods.
	// ===========================================================

	// -----------------------------------------------------------
	// selection handling.

	/**
	 * Returns a copy of the receiver's
	 * selected elements.
	 *
	 * @return GFGOArray
	 */
	public GFGOArray getSelection()
	{
		// Returns a new sorted array. Changing it leaves the internal unsorted selections
		// untouched.
		return new GFSortedGOArray(selections);
	}

	public boolean isSelected(GFGO someObject)
	{
		return selections.includes(someObject);
	}

	/**
	 * The object's handles join the drawing through add, so they go to whatever layer each
	 * handle's getLayerFor picks.
	 */
	protected void basicSelect(GFGO someObject)
	{
		selections.add(someObject);
		addAll(someObject.getHandles());
	}

	/**
	 * Add the graphic object to the selection.
	 * The graphic object will be rendered with
	 * handles instead of in its usual form.
	 *
	 * @param someObject GFGO
	 */
	public void select(GFGO someObject)
	{
		someObject.select();
	}

	public void selectAll(GFGOArray someObjects)
	{
		GFGO[] selectElements = someObjects.elements();

		for (int index = 0, max = someObjects.size(); index < max; index++)
			select(selectElements[index]);
	}

	protected void basicUnselect(GFGO someObject)
	{
		selections.remove(someObject);
		removeHandlesFor(someObject);
	}

	/**
	 * Remove the graphic object from being selected.
	 * The graphic object will be rendered in its
	 * normal form.
	 *
	 * @param someObject GFGO
	 */
	public void unselect(GFGO someObject)
	{
		someObject.unselect();
	}

	/**
	 * Unselect all the specified graphic objects.
	 *
	 * @see #unselect
	 */
	public void unselectAll(GFGOArray someObjects)
	{
		GFGO[] unselectElements = someObjects.elements();

		for (int index = 0, max = someObjects.size(); index < max; index++)
			unselect(unselectElements[index]);
	}

	/**
	 * Remove (all) previous selections.<br>
	 * Calls <code>unselect</code> on each selected graphic object to
	 * make sure that each responds by restoring itself to its state
	 * before handles were added.
	 *
	 * @see #unselect
	 */
	public void unselectAll()
	{
		// Iterates a copy, so removals from selections during unselect do not disturb the loop.
		GFUnsortedGOArray selectedObjects = new GFUnsortedGOArray(selections);
		GFGO[] unselectElements = selectedObjects.elements();

		for (int index = 0, max = selectedObjects.size(); index < max; index++)
			unselect(unselectElements[index]);
	}

	// -----------------------------------------------------------
	// grouping.

	public static GFCompositeGO group(GFGOArray itemsToGroup)
	{
		// Fewer than two items form no group, and null is returned.
		if (itemsToGroup.size() <= 1)
			return null;
		GFCompositeGO newGroup = new GFCompositeGO(itemsToGroup);
		newGroup.setGroupMode(true);
		return newGroup;
	}

	/**
	 * Group the current selection.
	 */
	public GFCompositeGO groupSelection()
	{
		// Redraw is suspended for the whole change. The early-return path must re-enable it too,
		// or repair stays disabled.
		disableRedraw();
		GFCompositeGO newGroup = group(getSelection());
		if (newGroup == null)
		{
			enableRedraw();
			return null;
		}
		// The group is added before the old members are unselected, and the new group is selected
		// last. This leaves handles only on the group.
		add(newGroup);
		unselectAll();
		select(newGroup);
		enableRedraw();
		return newGroup;
	}

	/**
	 * Ungroup the specified graphic object.
	 * <p>
	 * If the graphic object is not a composite,
	 * nothing happens.
	 *
	 * @param someObject GFGO
	 */
	public void ungroup(GFGO someObject)
	{
		if (!(someObject instanceof GFCompositeGO))
			return;
		GFCompositeGO cDGO = (GFCompositeGO) someObject;
		// Selection state and member list are read before ungroup() dissolves the composite, so
		// members can be reselected afterwards.
		boolean wasSelected = cDGO.isSelected();
		GFGOArray elements = cDGO.getContents();
		disableRedraw();
		cDGO.ungroup();
		if (wasSelected)
			selectAll(elements);
		enableRedraw();
	}

	/**
	 * Ungroup the current selection.
	 */
	public void ungroupSelection()
	{
		// getSelection returns a copy, so ungrouping, which changes the selection, does not affect
		// this loop.
		GFGOArray selectedObjects = getSelection();
		GFGO[] selectedElements = selectedObjects.elements();
		for (int i = 0, max = selectedObjects.size(); i < max; i++)
			ungroup(selectedElements[i]);
	}

	// -----------------------------------------------------------
	// handles.

	public GFHandleLayer getHandleLayer()
	{
		return handles;
	}

	/**
	 * Hide handles.  Handles remain but are not drawn.
	 */
	public void hideHandles()
	{
		getHandleLayer().hide();
	}

	/**
	 * Show handles.  Handles reappear.
	 */
	public void showHandles()
	{
		getHandleLayer().show();
	}

	/**
	 * Assumes every object in the handle layer is a GFHandle. The cast fails otherwise.
	 */
	public GFHandle handleContaining(GF2DPoint aWorldPoint)
	{
		return (GFHandle) getHandleLayer().graphicObjectContaining(aWorldPoint);
	}

	public GFGOArray handlesContaining(GF2DPoint aWorldPoint)
	{
		return getHandleLayer().graphicObjectsContaining(aWorldPoint);
	}

	public GFHandle graphicObjectHandleContaining(GF2DPoint aWorldPoint)
	{
		GFGOArray handleOwners = graphicObjectHandlesContaining(aWorldPoint);
		// Picks the last match in the sorted result, or null when no owned handle contains the
		// point.
		return (handleOwners.size() == 0) ? null : (GFHandle) handleOwners.elementAt(handleOwners.size() - 1);
	}

	public GFGOArray graphicObjectHandlesContaining(GF2DPoint aWorldPoint)
	{
		GFGOArray handleOwners = handlesContaining(aWorldPoint);
		// Handles without an owner are left out.
		GFSortedGOArray result = new GFSortedGOArray(handleOwners.size());
		for (int index = 0; index < handleOwners.size(); index++)
		{
			GFHandle handle = (GFHandle) handleOwners.elementAt(index);
			if (handle.getOwner() != null)
				result.add(handle);
		}
		return result;
	}

	public void removeHandlesFor(GFGO someObject)
	{
		getHandleLayer().removeAllFor(someObject);
	}

	/**
	 * Remove all existing selection handles.
	 */
	public void removeAllHandles()
	{
		getHandleLayer().removeAll();
	}

	// -----------------------------------------------------------
	// tool.

	public GFTool getTool()
	{
		return activeTool;
	}

	/**
	 * Setting the same tool does nothing. The old tool is deactivated before the new one is
	 * activated, and null just deactivates.
	 */
	public void setTool(GFTool newTool)
	{
		if (activeTool == newTool)
			return;

		if (activeTool != null)
			activeTool.deactivated(this);
		activeTool = newTool;
		if (activeTool != null)
			activeTool.activated(this);
	}

	public void releaseTool()
	{
		setTool(null);
	}

	// -----------------------------------------------------------
	// cursor.

	protected Cursor
		cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	/**
	 * Set the cursor for the receiver.
	 * This sets the cursor for the canvas and changes
	 * the cursor cached to reflect the change.
	 */
	public void setCursor(Cursor cursor)
	{
		// The cursor is cached even with no canvas, and setCanvas applies it later. A canvas must
		// be an OSIPanel for the cast.
		this.cursor = cursor;
		OSIPanel canvas = (OSIPanel) getCanvas();
		if (canvas != null)
			canvas.setCursor(this.cursor);
	}

	public Cursor getCursor()
	{
		return cursor;
	}

	// -----------------------------------------------------------
	// transform events.

	protected transient GFDrawingXFormListener
		transformListener;

	/**
	 * Add the specified listener to the receiver's
	 * list of listeners to be notified whenever
	 * the receiver's world/view transform has changed.
	 *
	 * @param aTransformListener GFDrawingXFormListener
	 */
	public void addTransformListener(GFDrawingXFormListener aTransformListener)
	{
		// The multicaster chains listeners. The first add works on a null field.
		transformListener = GFDrawingEventMulticaster.add(transformListener, aTransformListener);
	}

	/**
	 * Remove the specified listener from the receiver's
	 * list of listeners to be notified whenever
	 * the receiver's world/view transform has changed.
	 *
	 * @param aTransformListener GFDrawingXFormListener
	 */
	public void removeTransformListener(GFDrawingXFormListener aTransformListener)
	{
		transformListener = GFDrawingEventMulticaster.remove(transformListener, aTransformListener);
	}

	/**
	 * Notify all listeners that the receiver's
	 * world/view transform has changed.
	 */
	protected void triggerTransformChangedEvent()
	{
		// Reads the field once, so a concurrent removal cannot null it between the check and the
		// call.
		GFDrawingXFormListener someListeners = transformListener;

		if (someListeners != null)
			someListeners.drawingTransformChanged(new GFDrawingEvent(this));
	}

	// -----------------------------------------------------------
	// serialization hooks.

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		// After default deserialization the drawing's manager references are reset to this
		// instance.
		s.defaultReadObject();

		// restore the manager references of the drawing.
		GFDrawing drawing = getDrawing();
		if (drawing != null)
			drawing.basicSetAllManagerAttributes(this);
	}

}

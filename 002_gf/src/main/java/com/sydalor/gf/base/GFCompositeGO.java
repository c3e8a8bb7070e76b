package com.sydalor.gf.base;

import com.sydalor.base.event.OSIEventMulticaster;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.event.GFCompositeGOChildEvent;
import com.sydalor.gf.go.event.GFCompositeGOListener;
import com.sydalor.gf.go.event.GFGOEventMulticaster;
import com.sydalor.gf.tool.GF2DXlateCreationHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
	Class that allows other GO's to be composited into a single
	object for editing.  It also serves as the base class for
	GFDrawing and so the interface needs to take in account
	that people might want to write special versions of groups
	or drawings for behaviors.
*/

public class GFCompositeGO extends GF2DGraphicObject
							implements GFGOContainer{

	protected GFGOList graphicObjects;
	protected boolean	grouped;	// true if group selection mode is on

	protected transient GFCompositeGOListener compositeListener; // event listener
	// event constants
	protected static final String compositeGOListenerK = "compositeGOL";

//
//	Constructors
//

public GFCompositeGO() {
	super();
	// Subclasses can override initializeGOList. It runs from this constructor, before any subclass
	// field initializers.
	initializeGOList();
	grouped = false;
	}
	
public GFCompositeGO(GFGOArray elements) {
	// this() runs first so the list exists before the elements are added.
	this();
	addAll(elements);
	}
/**
 * Initialize the graphic objects list.
 */
protected void initializeGOList() {
	graphicObjects = new GFGOLinkedList(this);
	}
/**
	Copies for creation, including a creation copy of each sub-GO.
*/
public GFGO copyForCreation() {
	return copyForCreationInto(new GFCompositeGO());
	}
protected GFGO copyForCreationInto(GFGO newGO) {
	super.copyForCreationInto(newGO);
	GFCompositeGO copy = (GFCompositeGO) newGO;
	GF2DGO go = firstGO();
	// Each child is copied through its own copyForCreation and then added, so the copy's listeners
	// see add events.
	while (go != null) {
		copy.add(go.copyForCreation());
		go = go.getNextGO();
		}
	copy.grouped = grouped;
	return newGO;
	}
/**
	Make a copy of the graphic objects currently in this container.
*/
public GFGOArray getContents() {
	return graphicObjects.toArray();
	}
/**
	Return an Enumeration on the contents in this container.
*/
public Enumeration contentElements() {
	return graphicObjects.elements();
	}
/**
	Answers whether the receiver's list of elements includes the given
	GO as one of it's elements.
*/
public boolean includes(GFGO elem) {
	// The composite counts as including itself. The search then recurses through each child's
	// includes.
	if (this == elem)
		return true;

	GF2DGO go = firstGO();
	while (go != null) {
		if (go.includes(elem))
			return true;
		go = go.getNextGO();
		}

	return false;
}
//
//	Adds and Removes
//
/**
	Returns true if this object is set as the given element's container.
*/
public boolean isContainerFor(GFGO elem) {
	if (elem.getContainer() != this)
		return false;
	return true;
	}

public GF2DGO firstGO() {
	return graphicObjects.firstGO();
	}
public GF2DGO lastGO() {
	return graphicObjects.lastGO();
	}
/**
	Adds the go to the end of this container.
*/
public void add(GFGO elem) {
	addLast(elem);
	}
/**
	Add the array to the end of the contents.
*/
public void addAll(GFGOArray elems) {
	addAllLast(elems);
	}
/**
	Add the collection to the end of the contents.
*/
public void addAll(Vector elems) {
	addAllLast(elems);
	}
/**
	Add the collection to the end of the contents.
*/
public void addAll(Object[] elems) {
	addAllLast(elems);
	}
	
/**
	Add the collection to the end of the contents.
*/
public void addAll(Object[] elems, int amount) {
	addAllLast(elems, amount);
	}
	
/**
	Add the go to the front of this container.
*/
public void addFirst(GFGO elem) {
	// Elements that are not GF2DGO are ignored without any event. A veto from aboutToAdd stops the
	// add before the list changes.
	if (elem instanceof GF2DGO) {
		if (!triggerAboutToAddGOEvent(elem))
			return;
		GF2DGO go = (GF2DGO) elem;
		graphicObjects.addFirst(go);
		triggerGOAddedEvent(go);
		go.damaged();
		}
	}

public void addAllFirst(GFGOArray elems) {
	GFGO items[] = elems.elements();
	// This walks backwards so the array keeps its order at the front. For example, [A,B,C] is
	// added as C, then B, then A, leaving A,B,C first.
	for (int i = elems.size() -1; i >= 0; i--)
		addFirst(items[i]);
	}
public void addAllFirst(Vector elems) {
	// This walks backwards for the same reason as the array version. Entries that are not GFGO are
	// skipped.
	for (int i = elems.size() -1; i >= 0; i--) {
		Object anObj = elems.elementAt(i);
		if (anObj instanceof GFGO)
			addFirst((GFGO) anObj);		
		}
	}
public void addAllFirst(Object[] elems) {
	addAllFirst(elems, elems.length);
	}
public void addAllFirst(Object[] elems, int amount) {
	// Only the first amount entries are used, last to first. Entries that are not GFGO are
	// skipped.
	for (int i = amount -1; i >= 0; i--) {
		Object anObj = elems[i];
		if (anObj instanceof GFGO)
			addFirst((GFGO) anObj);		
		}
	}
	
/**
	Add the go to the end of this container.
*/
public void addLast(GFGO elem) {
	if (elem instanceof GF2DGO) {
		if (!triggerAboutToAddGOEvent(elem))
			return;
		GF2DGO go = (GF2DGO) elem;
		graphicObjects.addLast(go);
		triggerGOAddedEvent(go);
		go.damaged();
		}
	}

public void addAllLast(GFGOArray elems) {
	int count = elems.size();
	GFGO items[] = elems.elements();

	for (int i = 0; i < count; i++)
		addLast(items[i]);
	}
public void addAllLast(Vector elems) {
	for (int i = 0; i < elems.size(); i++) {
		Object anObj = elems.elementAt(i);
		if (anObj instanceof GFGO)
			addLast((GFGO) anObj);		
		}
	}
public void addAllLast(Object[] elems) {
	addAllLast(elems, elems.length);
	}
public void addAllLast(Object[] elems, int amount) {
	for (int i = 0; i < amount; i++) {
		Object anObj = elems[i];
		if (anObj instanceof GFGO)
			addLast((GFGO) anObj);		
		}
	}
/**
	Adds the element before the given graphic object
	and triggers both an aboutToAdd and an added event.
	Does a damage on the element being added.
*/
public void addBefore(GFGO elem, GFGO before) {
	// The new element must be a GF2DGO. The reference element may be null; anything else is
	// ignored.
	if ((elem instanceof GF2DGO) &&
		((before == null) || (before instanceof GF2DGO))) {
			if (!triggerAboutToAddGOEvent(elem))
				return;
			graphicObjects.addBefore((GF2DGO) elem, (GF2DGO) before);
			triggerGOAddedEvent(elem);
			elem.damaged();
			}
	}
/**
	Add the go after the other go given.
*/
public void addAfter(GFGO elem, GFGO after) {
	if ((elem instanceof GF2DGO) &&
		((after == null) || (after instanceof GF2DGO))) {
			if (!triggerAboutToAddGOEvent(elem))
				return;
			graphicObjects.addAfter((GF2DGO) elem, (GF2DGO) after);
			triggerGOAddedEvent(elem);
			elem.damaged();
		}
	}
/**
	Removes the given object from the list and triggers a removed
	event if it was removed.
*/
public boolean basicRemove(GFGO elem) {
	if (elem instanceof GF2DGO) {
		GF2DGO go = (GF2DGO) elem;
		// No veto is checked here; a removed event fires only if the list actually held the
		// element.
		boolean removed = graphicObjects.remove(go);
		if (removed)
			triggerGORemovedEvent(elem);
		return removed;
		}
	return false;
	}
/**
	Remove just the single element.<br>
	Only removes elements this object is the container for, and only
	if no listener vetoes the removal.  The element is unselected,
	damaged and has all its connectors disconnected before basicRemove
	is called.
*/
public boolean remove(GFGO elem) {
	if (elem instanceof GF2DGO) {
		GFGO item = (GF2DGO) elem;
		// A child of another container, or a vetoed removal, returns false and leaves the element
		// untouched.
		if (isContainerFor(item) && triggerAboutToRemoveGOEvent(elem)) {
		disableRedraw();
		item.unselect();
		// The element's area is damaged while it is still in the list, and its connectors are cut
		// before it leaves the container.
		item.damagedWithoutEvent();
		item.disconnectAllConnectors();
		basicRemove(item);
		enableRedraw();
		return true;
		}
	}
	return false;
	}

public void removeAll() {
	// This works from a snapshot array, so removing children does not disturb the iteration.
	removeAll(getContents());
	}
/**
	Removes all the given elements.<br>
	Disables drawing until the whole action is taken care of.
*/
public void removeAll(GFGOArray elems) {
	// The redraw pause covers the whole batch, not just each single remove.
	disableRedraw();
	int count = elems.size();
	GFGO items[] = elems.elements();
	for (int i=0; i < count; i++)
		remove(items[i]);
	enableRedraw();
	}
public void removeAll(Vector elems) {
	disableRedraw();
	for (int i=0; i < elems.size(); i++) {
		Object anObj = elems.elementAt(i);
		if (anObj instanceof GFGO)
			remove((GFGO) anObj);		
		}
	enableRedraw();
	}
public void removeAll(Object[] elems) {
	removeAll(elems, elems.length);
	}
public void removeAll(Object[] elems, int amount) {
	disableRedraw();
	for (int i=0; i < amount; i++) {
		Object anObj = elems[i];
		if (anObj instanceof GFGO)
			remove((GFGO) anObj);		
		}
	enableRedraw();
	}
//
//	Basic Events
//
public void basicSetManager(GFDrawingManager manager) {
	super.basicSetManager(manager);
	GF2DGO go = firstGO(); 
	while (go != null) {
		// The manager is pushed down to every direct child.
		go.basicSetManager(manager);
		go = go.getNextGO();
			}
	}
/**
	Sets the manager attributes of each element in this container
	from the given manager.
*/
public void basicSetAllManagerAttributes(GFDrawingManager drawingManager) {
	super.basicSetAllManagerAttributes(drawingManager);
	Enumeration e = contentElements();
	while (e.hasMoreElements())
		((GFGO) (e.nextElement())).basicSetAllManagerAttributes(drawingManager);
	}
public void bringToFront(GF2DGO go) {
	// This reuses addLast, so listeners see an aboutToAdd/added pair for the move and can veto it.
	// It does nothing if the element is already last or belongs to another container.
	if (isContainerFor(go) && !(go.isLast()))
		addLast(go);
	}
public void sendToBack(GF2DGO go) {
	if (isContainerFor(go) && !(go.isFirst()))
		addFirst(go);
	}
/**
	Replaces this GF2DGO with it's sub-elements into it's container
	if it exists.  If there is no container, nothing is done.
*/
public void ungroup() {
	// If there is no container the group is left as is; otherwise its children replace it at its
	// position.
	GFGOContainer container = getContainer();
	if (container == null)
		return;
		
	// Read the successor before this group leaves the container, so the children can be put back
	// where the group stood.
	GF2DGO next = nextGO;
	// A snapshot of the children, taken before removal, so the loop below doesn't depend on this
	// group's list.
	GFGOArray elements = getContents();
	int count = elements.size();
	GFGO items[] = elements.elements();
	
	container.remove(this);
	// Each child goes before the same successor, so the children keep their order. For example,
	// children A,B,C with successor N end up as A,B,C,N.
	for (int i=0; i < count; i++)
		container.addBefore(items[i],next);
	}
//
//	Hit Testing
//
/**
	Returns true if the Group is hit as a whole.  See setGroupMode.
*/
public boolean getGroupMode() {
	return grouped;
	}
/**
	If in group mode the whole group is taken as a whole <br>
	If multi selection - then each object in the list is looked at for
	being contained - if hits first one then returns.
*/
public void	setGroupMode(boolean groupStatus) {
	grouped = groupStatus;
}
/**
	primitive hit method, does not consider grouped at all
*/
public boolean containsPoint(GF2DPoint aPoint) {
	return (graphicObjectContaining(aPoint) != null);
	}
/**
	Searches the graphic objects and returns the 	
	first one found to contain the point given (might be nil).
	In group mode this object is returned instead.
*/
public GFGO graphicObjectContaining(GF2DPoint aPoint) {
	// In group mode, any hit on a child is reported as this group. A miss is still null.
	GFGO go = graphicObjects.elementContaining(aPoint);
	if (getGroupMode())
		return (go == null) ? null : this;
	return go;
	}
public GFGOArray graphicObjectsContaining(GF2DPoint aPoint) {
	GFGOArray item = graphicObjects.elementsContaining(aPoint);
	// In group mode the result holds only this group, or is empty when no child is hit.
	if (getGroupMode()) {
		GFUnsortedGOArray group = new GFUnsortedGOArray();
		if (item.size() > 0)
			group.add(this);
		return group;
		}
	return item;
	}
/**
	Checks to see if the rect passed to it intersects any of the contained elements.
*/
public boolean intersects(GF2DRectangle contained) {
	if (graphicObjectsIntersecting(contained).size() > 0)
		return true;
	else return false;
	}
public GFGOArray graphicObjectsIntersecting(GF2DRectangle contained) {
	GFGOArray item = graphicObjects.elementsIntersecting(contained);
	if (getGroupMode()) {
		GFUnsortedGOArray group = new GFUnsortedGOArray();
		if (item.size() > 0)
			group.add(this);
		return group;
		}
	return item;
	}

public GFGOArray graphicObjectsContainedBy(GF2DRectangle contained) {
	return graphicObjects.elementsContainedBy(contained);
	}

//
//	Display Size
//

public GF2DRectangle displayBox() {
		
	GF2DGO go = firstGO();
	// An empty composite reports a zero-size box at the origin.
	if (go == null)
		return new GF2DRectangle(0.0F,0.0F,0.0F,0.0F);
		
	// The box starts from the first child and is widened by the union of each following child's
	// box.
	GF2DRectangle displayBox = go.displayBox();
	go = go.getNextGO();
	while (go != null) {
		displayBox = displayBox.union(go.displayBox());
		go = go.getNextGO();
		}
	return displayBox;
	}

//
//	Display
//

/**
	Displays each element in this GO container that intersects
	the clip rectangle.
*/
public void display(GFGraphics gc) {
	
	GFGOArray elements;
	// Only children that intersect the clip rectangle are asked to display.
	elements =	graphicObjects.elementsIntersectingDisplay(gc.getClipRect());
	GFGO	items[] = elements.elements();
	int		count = elements.size();
	for (int i = 0; i < count; i++)
		items[i].display(gc);
	}
	
/**
	Blasts a displayShape to each child contained in this object.
*/
public void displayShape(GFGraphics gc) {
	GF2DGO go = firstGO();
	while (go != null) {
		go.displayShape(gc);
		go = go.getNextGO();
		}
	}
//
//	Moving objects
//

public boolean basicTranslate(float deltaX, float deltaY) {
	boolean anyMoves = false;
	// When both deltas are zero, no child is touched.
	if ((deltaX != 0) || (deltaY != 0)) {
		GF2DGO go = firstGO();
		while (go != null) {
			go.translate(deltaX,deltaY);
			anyMoves = true;
			go = go.getNextGO();
			}
		}
	return anyMoves;
	}
//
//	Creating Handles
//
public GFHandle defaultCreationHandle() {
	return new GF2DXlateCreationHandle(this);
	}
//
//	Resource Management
//
public void releaseAllResources() {
	// Children release their resources before this object releases its own.
	graphicObjects.releaseElementResources();
	super.releaseAllResources();
	}

//
//	Input and Output
//
/**
	Restores this object as the parent of each element after reading.
*/
private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException {
			// The children come back from the stream without this parent attribute, so it is set
			// again on each one.
			in.defaultReadObject();
			Enumeration elements = contentElements();
			while (elements.hasMoreElements())
				((GFGO) elements.nextElement()).basicSetParentAttribute(this);
			}

protected void writeEventListeners(ObjectOutputStream s) 
		throws IOException {
        super.writeEventListeners(s);
        // compositeListener is transient, so it is saved here under compositeGOListenerK and
        // restored through registerEventListener.
        OSIEventMulticaster.save(s, compositeGOListenerK, compositeListener);
	}
protected boolean registerEventListener(String key, Object listener)
		throws IOException {
        // The superclass gets the first chance to claim the key. The key is compared by reference
        // with compositeGOListenerK.
        if (super.registerEventListener(key, listener)) return true;

        if (key == compositeGOListenerK) {
			this.addCompositeListener((GFCompositeGOListener)listener);
            return true;
		}
        return false;
	}

//
//	Composite Events
//
/**
 * Adds the specified listener to receive all events from this object.	
 */
public void addCompositeListener(GFCompositeGOListener listener) {
	compositeListener = GFGOEventMulticaster.add(compositeListener, listener);
	}
/**
 * Removes the specified listener from this object's event list.	
 */
public void removeCompositeListener(GFCompositeGOListener listener) {
	compositeListener = GFGOEventMulticaster.remove(compositeListener, listener);
	}
/**
	Returns true if can add the element to this container, false if vetoed.
*/
protected boolean triggerAboutToAddGOEvent(GFGO elem) {
	// The listener is copied to a local so the null check and the call use the same multicaster,
	// even if listeners change in between.
	GFCompositeGOListener listener = compositeListener;
	if (listener != null) {
		GFCompositeGOChildEvent event = new GFCompositeGOChildEvent(this,elem);
		listener.aboutToAddGO(event);
		if (event.isVetoed()) 
			return false;
		// With no listener, or with no veto, the add may go ahead.
		return true; // if got here, then the answer is yes
		}
	return true; 
	}
/**
	Triggers that a particular child has been added to this container.
*/
protected void triggerGOAddedEvent(GFGO elem) {
	GFCompositeGOListener listener = compositeListener;
	if (listener != null) {
		GFCompositeGOChildEvent event = new GFCompositeGOChildEvent(this,elem);
		listener.goAdded(event);
		}
	}
/**
	Returns true if can remove the element from this container, false if vetoed.
*/
protected boolean triggerAboutToRemoveGOEvent(GFGO elem) {
	GFCompositeGOListener listener = compositeListener;
	if (listener != null) {
		GFCompositeGOChildEvent event = new GFCompositeGOChildEvent(this,elem);
		listener.aboutToRemoveGO(event);
		if (event.isVetoed()) 
			return false;
		return true; // if got here, then the answer is yes
		}
	return true; 
	}
/**
	Triggers that a particular element has been removed from this element.
*/
protected void triggerGORemovedEvent(GFGO elem) {
	GFCompositeGOListener listener = compositeListener;
	if (listener != null) {
		GFCompositeGOChildEvent event = new GFCompositeGOChildEvent(this,elem);
		listener.goRemoved(event);
		}
	}

}

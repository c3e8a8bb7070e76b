/*
 * Keeps a container's graphic objects as a doubly linked list whose prev/next links live on the
 * GF2DGO elements themselves, with firstGO and lastGO as the ends. Every insertion goes through
 * link, which detaches the element from its current parent and then splices it in with basicLink.
 * Removal goes through basicUnlink. Each element also carries a z-order index, and zOrderStatus
 * records how far those indices can be trusted, so renumbering waits until a query needs list
 * order.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.util.Enumeration;

public class GFGOLinkedList extends GFGOList {

	protected GF2DGO firstGO;
	protected GF2DGO lastGO;

/**
 * VALID means indices run 0,1,2,... from firstGO. SORTED means they still increase along the list
 * but may have gaps or start below zero. UNSORTED means they cannot be relied on.
 */
protected int zOrderStatus = Z_ORDER_VALID;

// Constants
protected final static int Z_ORDER_VALID = 0;
protected final static int Z_ORDER_SORTED = 1;
protected final static int Z_ORDER_UNSORTED = 2;

public GFGOLinkedList(GFGOContainer aContainer) {
/*
	Create a new list of graphic objects attached to aContainer.
*/
	super(aContainer);
}
/**
 * Renumbers only if UNSORTED, then copies the elements in list order starting from firstGO.
 */
public GFGOArray toArray() {
	GFSortedGOArray array = new GFSortedGOArray();
	sortZOrder();
	for (GF2DGO ptr = firstGO; ptr != null; ptr = ptr.getNextGO())
		array.add(ptr);
	return array;
}
public Enumeration elements() {
	return new GFGOLinkedListEnumerator(this);
}
public GF2DGO firstGO() {
	return firstGO;
}
public GF2DGO lastGO() {
	return lastGO;
}
/**
 * Walks backwards from lastGO and stops at the first hit, so where several elements overlap, the
 * one nearest the end wins.
 */
public GFGO elementContaining(GF2DPoint aPoint) {
	GFGO containingGO = null;
	for (GF2DGO go = lastGO; go != null; go = go.getPrevGO()) {
		if ((containingGO = go.graphicObjectContaining(aPoint)) != null) {
			break;
		}
	}
	return containingGO;
}
public GFGOArray elementsContaining(GF2DPoint aPoint) {
	GFGOArray array = new GFSortedGOArray();
	sortZOrder();
	for (GF2DGO go = firstGO; go != null; go = go.getNextGO()) {
		GFGOArray subArray = go.graphicObjectsContaining(aPoint);
		array.addAll(subArray);
	}
	return array;
}
public GFGOArray elementsIntersecting(GF2DRectangle aRectangle) {
	GFGOArray array = new GFSortedGOArray();
	sortZOrder();
	for (GF2DGO go = firstGO; go != null; go = go.getNextGO()) {
		GFGOArray subArray = go.graphicObjectsIntersecting(aRectangle);
		array.addAll(subArray);
	}
	return array;
}
public GFGOArray elementsIntersectingDisplay(GF2DRectangle aRectangle) {
	GFSortedGOArray array = new GFSortedGOArray();
	sortZOrder();
	for (GF2DGO go = firstGO; go != null; go = go.getNextGO()) {
		if (go.intersectsDisplay(aRectangle)) {
			array.add(go);
		}
	}
	return array;
}
public GFGOArray elementsContainedBy(GF2DRectangle aRectangle) {
	GFSortedGOArray array = new GFSortedGOArray();
	sortZOrder();
	for (GF2DGO go = firstGO; go != null; go = go.getNextGO()) {
		if (go.containedBy(aRectangle)) {
			array.add(go);
		}
	}
	return array;
}
public void releaseElementResources() {
/* Release any resources held by all elements in the collection. */
	for (GF2DGO go = firstGO; go != null; go = go.getNextGO()) {
		go.releaseAllResources();
	}
}
public void addFirst(GF2DGO aGO) {
/* Add the element aGO as the new first element in the collection. */
	linkBefore(aGO, firstGO);
}
public void addLast(GF2DGO aGO) {
/* Add the element aGO as the new last element in the collection. */
	linkAfter(aGO, lastGO);
}
/**
 * A reference element not held by this container makes the call a silent no-op; a null reference
 * falls through to linkBefore, which appends after lastGO.
 */
protected void addBefore(GF2DGO aGO, GF2DGO nextGO) {
	if (nextGO != null && !getContainer().isContainerFor(nextGO)) {
		return;
	}
	linkBefore(aGO, nextGO);
}
/**
 * A null prevGO reaches basicLink, which puts aGO at the front.
 */
protected void addAfter(GF2DGO aGO, GF2DGO prevGO) {
	if (prevGO != null && !getContainer().isContainerFor(prevGO)) {
		return;
	}
	linkAfter(aGO, prevGO);
}
/**
 * Returns false for null or for an element this container does not hold, leaving the list
 * untouched.
 */
protected boolean remove(GF2DGO aGO) {
	if (aGO == null) {
		return false;
	}
	if (!getContainer().isContainerFor(aGO)) {
		return false;
	}
	basicUnlink(aGO);
	return true;
}
protected void linkAfter(GF2DGO aGO, GF2DGO prevGO) {
	if (aGO == null) return;
	link(aGO, prevGO);
}
protected void linkBefore(GF2DGO aGO, GF2DGO nextGO) {
	if (aGO == null) return;
	if (nextGO == null) {
		link(aGO, lastGO);
	} else {
		link(aGO, nextGO.getPrevGO());
	}
}
protected void link(GF2DGO aGO, GF2DGO prevGO) {
	// Linking an element after itself would make it its own neighbour, so the call is ignored.
	if (aGO == prevGO) return;

	// Skips an unlink and relink when the element already sits in that spot, which would otherwise
	// disturb the z-order status.
	if (getContainer().isContainerFor(aGO)) {
		if (aGO.getPrevGO() == prevGO) {
			return;	// already the previous GO for me!
		}
	}

	// Detaches the element from any current owner first, possibly this list, so it is never in two
	// chains at once.
	unlink(aGO);
	basicLink(aGO, prevGO);
}
protected void basicLink(GF2DGO aGO, GF2DGO prevGO) {
	aGO.basicSetParent(container);
	aGO.basicSetPrevGO(prevGO);
	// A null prevGO means insertion at the front, so the old firstGO becomes the successor.
	aGO.basicSetNextGO(prevGO != null ? prevGO.getNextGO() : firstGO);

	if (aGO.getPrevGO() != null) {
		aGO.getPrevGO().basicSetNextGO(aGO);
	} else {
		firstGO = aGO;
	}

	if (aGO.getNextGO() != null) {
		aGO.getNextGO().basicSetPrevGO(aGO);
	} else {
		lastGO = aGO;
	}

	// Appending keeps indices consecutive (prev+1). Prepending uses next-1, so with indices 0,1,2
	// an addFirst gives -1 and the status becomes SORTED. Any middle insertion makes it UNSORTED.
	if (zOrderStatus != Z_ORDER_UNSORTED) {
		if (aGO == lastGO) {
			if (aGO == firstGO) {
				aGO.basicSetZOrderIndex(0);
			} else {
				aGO.basicSetZOrderIndex(aGO.getPrevGO().getZOrderIndex() + 1);
			}
		} else {
			if (aGO == firstGO) {
				aGO.basicSetZOrderIndex(aGO.getNextGO().getZOrderIndex() - 1);
				zOrderStatus = Z_ORDER_SORTED;
			} else {
				zOrderStatus = Z_ORDER_UNSORTED;
			}
		}
	}
}
static protected void unlink(GF2DGO aGO) {
	GFGOParent aParent = aGO.getParent();
	if (aParent != null) {
		aParent.basicRemove(aGO);
	}
}
protected void basicUnlink(GF2DGO aGO) {
	// Removing any element but the last leaves a gap (0,1,2 becomes 0,2), which is still ordered,
	// so the status drops to SORTED unless it is already UNSORTED.
	if (zOrderStatus != Z_ORDER_UNSORTED) {
		if (aGO != lastGO) {
			zOrderStatus = Z_ORDER_SORTED;
		}
	}

	if (aGO.getNextGO() != null) {
		aGO.getNextGO().basicSetPrevGO(aGO.getPrevGO());
	}
	if (aGO.getPrevGO() != null) {
		aGO.getPrevGO().basicSetNextGO(aGO.getNextGO());
	}

	if (lastGO == aGO) {
		lastGO = aGO.getPrevGO();
	}
	if (firstGO == aGO) {
		firstGO = aGO.getNextGO();
	}

	aGO.basicSetNextGO(null);
	aGO.basicSetPrevGO(null);
	aGO.basicSetParent(null);

	// An empty list is trivially VALID.
	if (firstGO == null) {
		zOrderStatus = Z_ORDER_VALID;
	}
}
/**
 * validateZOrder renumbers for SORTED or UNSORTED, while sortZOrder renumbers only for UNSORTED,
 * because the queries here need order, not consecutive indices.
 */
protected void validateZOrder() {
	if (zOrderStatus != Z_ORDER_VALID) {
		updateZOrder();
	}
}
protected void sortZOrder() {
	if (zOrderStatus == Z_ORDER_UNSORTED) {
		updateZOrder();
	}
}
protected void updateZOrder() {
	int i = 0;
	for (GF2DGO go = firstGO; go != null; go = go.getNextGO()) {
		go.basicSetZOrderIndex(i++);
	}
	zOrderStatus = Z_ORDER_VALID;
}
}

/*
 * Extends the parent contract with ordered contents: queries, membership, insertion at the front,
 * at the back or next to a reference object, removal, and restacking through bringToFront and
 * sendToBack.
 */
package com.sydalor.gf.base;

import java.util.Enumeration;
import java.util.Vector;

public interface GFGOContainer extends GFGOParent {

	GFGOArray getContents();
	Enumeration contentElements();
	boolean includes(GFGO aGO);
	boolean isContainerFor(GFGO aGO);

	/**
	 * The two ends of the ordering; GFGOLinkedList hit testing checks from the lastGO end first.
	 */
	GF2DGO firstGO();
	GF2DGO lastGO();

	void add(GFGO aGO);
	void addAll(GFGOArray newObjs);
	void addAll(Vector newObjs);
	void addAll(Object [] newObjs);
	void addAll(Object [] newObjs, int newSize);
	void addFirst(GFGO aGO);
	void addAllFirst(GFGOArray newObjs);
	void addAllFirst(Vector newObjs);
	void addAllFirst(Object [] newObjs);
	void addAllFirst(Object [] newObjs, int newSize);
	void addLast(GFGO aGO);
	void addAllLast(GFGOArray newObjs);
	void addAllLast(Vector newObjs);
	void addAllLast(Object [] newObjs);
	void addAllLast(Object [] newObjs, int newSize);
	void addBefore(GFGO aGO, GFGO nextGO);
	void addAfter(GFGO aGO, GFGO prevGO);
	boolean remove(GFGO aGO);
	void removeAll();
	void removeAll(GFGOArray rmObjs);
	void removeAll(Vector rmObjs);
	void removeAll(Object [] rmObjs);
	void removeAll(Object [] rmObjs, int rmSize);

	void bringToFront(GF2DGO aGO);
	void sendToBack(GF2DGO aGO);

}

/*
 * Abstract growable array of graphic objects. Subclasses supply the backing store through
 * elements() and growth through checkCapacity, while this class keeps the live count in size. On
 * top of add and elements() it builds adding, identity-based membership, removal and subtraction.
 * Only the first size slots of elements() are meaningful, so every loop here is bounded by size
 * rather than the array length.
 */
package com.sydalor.gf.base;

import java.io.Serializable;
import java.util.Vector;

abstract public class GFGOArray implements Serializable {

/**
 * Count of live entries; removeIndex and removeAll null the slots they vacate at or beyond size.
 */
protected int size;

abstract public GFGOArray copy();
abstract public GFGO [] elements();
abstract public GFGO elementAt(int loc) throws ArrayIndexOutOfBoundsException ;

public int size() {
	return size;
}

abstract public void add(GFGO obj);

/**
 * Passes the other array's size so its unused capacity slots are not copied.
 */
public void addAll(GFGOArray otherArray) {
	addAll(otherArray.elements(), otherArray.size());
}

public void addAll(GFGO [] newObjs) {
	addAll(newObjs, newObjs.length);
}

protected void addAll(GFGO [] newObjs, int newSize) {
	for (int i = 0; i < newSize; i++)
		add(newObjs[i]);
}

/**
 * Entries that are not GFGO are skipped silently.
 */
public void addAll(Vector newObjs) {
	for (int i = 0; i < newObjs.size(); i++) {
		Object o = newObjs.elementAt(i);
		if (o instanceof GFGO) {
			add((GFGO) o);
		}
	}
}

/**
 * Membership is by identity (==), so an equal but distinct object is still added.
 */
public void addOnce(GFGO aGO) {
	if (!includes(aGO)) {
		add(aGO);
	}
}

public void addAllOnce(GFGOArray anArray) {
	addAllOnce(anArray.elements(), anArray.size());
}

public void addAllOnce(GFGO[] newObjs) {
	addAllOnce(newObjs, newObjs.length);
}

public void addAllOnce(GFGO[] newObjs, int newSize) {
	for (int i = 0; i < newSize; i++) {
		addOnce(newObjs[i]);
	}
}

public void addAllOnce(Vector newObjs) {
	for (int i = 0; i < newObjs.size(); i++) {
		Object o = newObjs.elementAt(i);
		if (o instanceof GFGO) {
			addOnce((GFGO) o);
		}
	}
}

/**
 * Scans from the end and removes only the last matching slot by identity; an object stored twice
 * needs two calls.
 */
public boolean remove(Object obj) {
	int i;
	GFGO obji;

	GFGO [] elements = elements();
	for (i = size; --i >= 0; ) {
		obji = elements[i];
		if (obji == obj) {
			removeIndex(i);
			return true;
		}
	}
	return false;
}

public void removeAll(GFGOArray otherArray) {
	removeAll(otherArray.elements(), otherArray.size());
}

public void removeAll(GFGO [] rmObjs) {
	removeAll(rmObjs, rmObjs.length);
}

public void removeAll(GFGO [] rmObjs, int rmSize) {
	for (int i = rmSize; --i >= 0; ) {
		remove(rmObjs[i]);
	}
}

public void removeAll(Vector rmObjs) {
	for (int i=0; i < rmObjs.size(); i++) {
		remove(rmObjs.elementAt(i));
	}
}

/**
 * Nulls every live slot so the backing array keeps no references, ending with size 0.
 */
public void removeAll() {
	GFGO [] elements = elements();
	while (size > 0) {
		elements[--size] = null;
	}
}

public boolean includes(GFGO obj) {
	GFGO [] elements = elements();
	for (int i = size; --i >= 0; ) {
		if (elements[i] == obj) {
			return true;
		}
	}
	return false;
}

/**
 * Works on a copy, so this array is left unchanged.
 */
public GFGOArray subtract(GFGOArray aCollection) {
	GFGOArray newArray = copy();
	newArray.removeAll(aCollection);
	return newArray;
}

protected void removeIndex(int index) {
	GFGO [] elements = elements();

	// Closes the gap by shifting the tail left: with size 4 and index 1, slots 2..3 move to 1..2,
	// slot 3 is nulled and size becomes 3.
	System.arraycopy(elements, index + 1, elements, index, size - index - 1);
	elements[--size] = null;
}

protected void checkCapacity() {
	checkCapacity(1);
}

abstract protected void checkCapacity(int delta);
}

/*
 * Stores graphic objects in insertion order in a growable array, with size counting the filled
 * slots and later slots left spare. Lookups scan linearly and return the first match.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.util.Vector;

public class GFUnsortedGOArray extends GFGOArray
{
	protected static int defaultCapacity = 5;
	protected GFGO[] elements;

public GFUnsortedGOArray()
{
	this(defaultCapacity);
}

public GFUnsortedGOArray(int initialCapacity)
{
	// The extra slot means even a capacity of zero gives a non-empty array, which doubling can
	// then grow.
	elements = new GFGO[initialCapacity + 1];
	size = 0;
}

public GFUnsortedGOArray(GFGOArray ca)
{
	this(ca.size());
	addAll(ca);
}

public GFUnsortedGOArray(GFGO[] aggo)
{
	this(aggo, aggo.length);
}

protected GFUnsortedGOArray(GFGO[] aggo, int i)
{
	this(i);
	addAll(aggo, i);
}

public GFUnsortedGOArray(Vector vector)
{
	this(vector.size());
	addAll(vector);
}

public GFGOArray copy()
{
	return new GFUnsortedGOArray(this);
}

public GFGO[] elements()
{
	// Returns the backing array itself, spare slots included, not a copy.
	return elements;
}

public GFGO elementAt(int i) throws ArrayIndexOutOfBoundsException
{
	return elements[i];
}

public void add(GFGO gfgo)
{
	// Null is ignored, so size counts only real objects.
	if (gfgo == null)
		return;

	elements[size++] = gfgo;
	checkCapacity();
}

protected void addAll(GFGO[] aggo, int i)
{
	checkCapacity(i + 1);
	System.arraycopy(aggo, 0, elements, size, i);
	size += i;
}

public void addFirst(GFGO gfgo)
{
	GFGO[] gfgoArray = null;
	// A new array is always allocated; it keeps the old length when one more element fits, and
	// otherwise grows by ten.
	int i = size + 2;

	if (elements.length >= i)
		i = elements.length;
	else
		i = elements.length + 10;

	gfgoArray = new GFGO[i];
	System.arraycopy(elements, 0, gfgoArray, 1, size);
	gfgoArray[0] = gfgo;
	elements = gfgoArray;
	size++;
}

public void addLast(GFGO gfgo)
{
	add(gfgo);
}

protected void checkCapacity(int i)
{
	// Doubles until size plus i is below the length; e.g. size 4, length 6 and i 3 give length 12.
	while ((size + i) >= elements.length) {

		GFGO[] aggo = new GFGO[elements.length * 2];
		System.arraycopy(elements, 0, aggo, 0, elements.length);
		elements = aggo;	
	}
}

public GFUnsortedGOArray intersect(GF2DRectangle re)
{
	GFUnsortedGOArray gfgoArray = new GFUnsortedGOArray(size);

	for (int i = 0; i < size; i++)
		if (elements[i].displayBox().intersects(re))
			gfgoArray.add(elements[i]);

	return gfgoArray;
}

public GFGO containing(float x, float y)
{
	for (int i = 0; i < size; i++) {
		if (elements[i].displayBox().inside(x,y))
			return elements[i];
	}
	
	return null;
}

}

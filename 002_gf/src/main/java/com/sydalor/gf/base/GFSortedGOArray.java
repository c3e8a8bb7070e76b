package com.sydalor.gf.base;

/**
 * Keeps its elements in increasing z-order index, so the first element is the one furthest back
 * and the last the one in front. Elements with equal indexes keep the order they were added in;
 * an element that is not a GF2DGO has no index and goes last. As in GFUnsortedGOArray, a null slot
 * always follows the last element.
 */
public class GFSortedGOArray extends GFGOArray
{
	protected static int defaultCapacity = 5;
	protected GFGO[] elements;

public GFSortedGOArray()
{
	this(defaultCapacity);
}

public GFSortedGOArray(int initialCapacity)
{
	elements = new GFGO[initialCapacity + 1];
	size = 0;
}

public GFSortedGOArray(GFGOArray anArray)
{
	this(anArray.size());
	addAll(anArray);
}

public GFGOArray copy()
{
	return new GFSortedGOArray(this);
}

public GFGO[] elements()
{
	// This is the backing array itself, and only the first size() entries are elements.
	return elements;
}

public GFGO elementAt(int loc) throws ArrayIndexOutOfBoundsException
{
	return elements[loc];
}

/**
 * Inserts after every element whose index is not greater, so adding in list order keeps the list
 * order.
 */
public void add(GFGO aGO)
{
	if (aGO == null)
		return;

	checkCapacity();
	float index = zOrderOf(aGO);
	int i = size;
	while (i > 0 && zOrderOf(elements[i - 1]) > index) {
		elements[i] = elements[i - 1];
		i--;
	}
	elements[i] = aGO;
	size++;
}

protected static float zOrderOf(GFGO aGO)
{
	return (aGO instanceof GF2DGO) ? ((GF2DGO) aGO).getZOrderIndex() : Float.MAX_VALUE;
}

protected void checkCapacity(int delta)
{
	while ((size + delta) >= elements.length) {
		GFGO[] newElements = new GFGO[elements.length * 2];
		System.arraycopy(elements, 0, newElements, 0, size);
		elements = newElements;
	}
}

}

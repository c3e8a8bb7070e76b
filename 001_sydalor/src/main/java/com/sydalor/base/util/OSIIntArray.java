package com.sydalor.base.util;

import java.util.Vector;

/**
 * An unbalanced array of integer elements.
 */

public class OSIIntArray  {

	/**
	 * elementCount is the number of live slots; elementArray.length is the capacity, and slots at
	 * or past elementCount hold nothing meaningful.
	 */
	int elementCount;
	int elementArray[];

	/**
	 * Constructs an empty array, no need to specify an
	 * initial capacity, as OSIIntArray is unbalanced, and defaults
	 * not to waste space.
	 */
	public OSIIntArray() {
		this(0);
	}


	/**
	 * Constructs an empty array, with an initial capacity specified
	 * so that in general at least this many elements will be
	 * placed into the array without having to reallocate
	 * its internal array size.
	 * @param initialCapacity Initial capacity.
	 */
	public OSIIntArray(int initialCapacity) {
		elementCount = 0;
		elementArray = new int[initialCapacity];
	}


	/**
	 * Constructs an array from the specified array of integer elements.
	 */
	public OSIIntArray(int the_list[]) {
		elementCount = the_list.length;
		// The caller's array becomes the backing store without a copy. Writes through either one
		// are seen by both until a later add grows it.
		elementArray = the_list;
	}


	/**
	 * Constructs an array from the specified array of integer elements.
	 * The array's capacity will be at least large enough to fit the
	 * minimumCapacity number of elements.  If the original array is
	 * larger, then the constructed array's capacity will be its length.
	 */
	public OSIIntArray(int the_list[], int minimumCapacity) {
		elementCount = the_list.length;

		// The capacity is the larger of the list length and minimumCapacity. For example, 3
		// elements with a minimum of 10 give capacity 10, with 3 live.
		elementArray = new int[(elementCount > minimumCapacity) ? elementCount : minimumCapacity];
		System.arraycopy(the_list, 0, elementArray, 0, elementCount);
	}


	/**
	 * Returns the number of integer elements in this list.
	 */
	public int size() {
		return(elementCount);
	}


	/**
	 * Replies true if this list contains the specified integer element.
	 */
	public boolean contains(int elem) {
		for (int i = 0; i < elementCount; i += 1) {
			if (elementArray[i] == elem) {
				return(true);
			}
		}
		return(false);		
	}


	/**
	 * Appends an integer element to the end of this list.
	 */
	public void add(int elem) {
		if (elementArray.length < (elementCount + 1)) {
			// Growth is count * 2 + 2, so an empty list grows to 2, then 6, then 14. The + 2 lets
			// a list of capacity 0 grow at all.
			int newList[] = new int[(elementCount * 2) + 2];
			System.arraycopy(elementArray, 0, newList, 0, elementCount);
			elementArray = newList;
		}
		elementArray[elementCount++] = elem;
	}


	/**
	 * Only adds the integer element elem if it has not been added before.
	 */
	public boolean addOnce(int elem) {
		// contains is a linear scan, so addAllOnce costs about n * m comparisons.
		if (contains(elem)) {
			return(false);
		}
		add(elem);
		return(true);
	}


	/**
	 * Appends an integer list (array) to the end of this list.
	 */
	public void addAll(int the_list[]) {
		for (int i = 0; i < the_list.length; i += 1) {
			add(the_list[i]);
		}
	}


	/**
	 * Appends an integer list (enumeration) to the end of this list.
	 */
	public void addAll(OSIIntEnumeration list) {
		while (list.hasMoreElements()) {
			add(list.nextElement());
		}
	}


	/**
	 * Appends an integer list (an array), omitting any items which have
	 * already been added.
	 */
	public void addAllOnce(int the_list[]) {
		for (int i = 0; i < the_list.length; i += 1) {
			addOnce(the_list[i]);
		}		
	}


	/**
	 * Appends an integer list (an enumeration), omitting any items
	 * which have already been added.
	 */
	public void addAllOnce(OSIIntEnumeration list) {
		while (list.hasMoreElements()) {
			addOnce(list.nextElement());
		}		
	}


	/**
	 * Removes the last occurrence of the specified element in this list.
	 */
	public boolean remove(int elem) {
		// The scan runs from the end, so only the last matching occurrence is removed, and the
		// elements after it shift left by one.
		int i = elementCount;
		while (--i >= 0) {
			if (elementArray[i] == elem) {
				System.arraycopy(elementArray, i + 1, elementArray, i, elementCount - i - 1);
				elementCount--;
				return(true);
			}
		}
		return(false);
	}


	/**
	 * Shrinks the allocated memory for this list to be the exact number
	 * of elements in the list.  Typically this is called some time after
	 * finished adding new elements to the list.
	 */
	public void trim() {
		if (elementCount < elementArray.length) {
			int newList[] = new int[elementCount];
			System.arraycopy(elementArray, 0, newList, 0, elementCount);
			elementArray = newList;
		}
	}


	/**
	 * Replies an enumeration of the integer elements of this list.
	 * Note that this will call trim() before doing anything else.
	 */
	public OSIEnumeration elements() {
		// After trim the array length equals elementCount, so the whole array handed on holds only
		// live elements.
		trim();
		return OSIEnumeration.newFor(elementArray);
	}


	/**
	 * Replies this integer list as an array.
	 * Note, that the array can not be modified.  The array is in fact the
	 * allocated array used for internal operations, so don't modify it.
	 * Note that this will call trim() before doing anything else.
	 */
	public int[] toArray() {
		trim();
		// After trim the length equals the count, so the next add reallocates and leaves the
		// returned array alone. remove, however, still shifts elements inside it.
		return(elementArray);
	}


	/**
	 * Replies this integer list as an array, a fresh copy of this integer
	 * list in terms of an array, which can be freely modified.
	 */
	public int[] copyArray() {
		return OSIIntEnumeration.copyArray(toArray());
	}


	/**
	 * Replies this integer list as a vector.
	 * The vector will be fresh, and can be freely modified.
	 */
	public Vector toVector() {
		return elements().toVector();
	}
	
}

package com.sydalor.base.util;

import java.util.NoSuchElementException;

/**
 * An enumeration of integer elements.
 * <P>
 * This enumeration has a special optimization.  If no elements
 * have been retrieved from the enumeration, calling toArray() will
 * return the original array which was passed into the
 * integer array enumeration to start with.  Do not modify this
 * array.
 */

public class OSIIntArrayEnum extends OSIIntEnumeration {

	/**
	 * index is the position of the next element to return; the slots before it have already been
	 * consumed.
	 */
	int elements[];
	int index;


	public OSIIntArrayEnum(int the_elements[]) {
		elements = the_elements;
		index = 0;
	}


	public boolean hasMoreElements() {
		if (index >= elements.length) {
			return(false);
		}
		return(true);
	}


	public int nextElement() {
		if (hasMoreElements()) {
			return(elements[index++]);
		}
		throw(new NoSuchElementException());
	}


	public int[] toArray() {
		if (index == 0) {
			// An untouched enumeration replies the array it was built from, uncopied.
			return(elements);
		}
		// Only the unconsumed tail is copied. For example, length 5 with index 2 gives a 3-element
		// array.
		int array[] = new int[elements.length - index];
		System.arraycopy(elements, index, array, 0, array.length);
		return(array);
	}

}

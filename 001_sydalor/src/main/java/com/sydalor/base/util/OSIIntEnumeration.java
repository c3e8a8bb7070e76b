package com.sydalor.base.util;

import java.io.Serializable;

/**
 * Provides an enumeration of integer values, and additional facilities to
 * make intelligent and optimal use of the enumeration of integer elements.
 */

public abstract class OSIIntEnumeration implements Serializable {

	/**
	 * Instantiates and replies an empty integer enumeration.
	 */
	public static final OSIIntEnumeration newFor() {
		// This is an empty range that starts at 1 and holds no values.
		return(newFor(1, 0));
	}


	/**
	 * Instantiates and replies an integer range enumeration starting
	 * at the specified number, of size one.
	 */
	public static final OSIIntEnumeration newFor(int start) {
		return(newFor(start, 1));
	}


	/**
	 * Instantiates and replies an integer range enumeration which starts
	 * at startValue, and holds bySize values.
	 */
	public static final OSIIntEnumeration newFor(int startValue, int bySize) {
		return(new OSIIntRangeEnum(startValue, bySize));
	}
	
	
	/**
	 * Constructs an integer enumeration, taking elements from the
	 * specified array.
	 * <P>
	 * <B>NOTE:</B> The array passed in will not be copied into
	 * a new array list.  So you should create a new array by
	 * using the copyArray method of this class, before
	 * constructing a new OSIIntEnumeration that takes elements from
	 * it.  Otherwise, the array passed in will be shared between
	 * the source and this enumeration.
	 */
	public static final OSIIntEnumeration newFor(int the_elements[]) {
		// The array is shared, not copied. OSIIntArrayEnum.toArray may also hand the same array
		// back.
		return(new OSIIntArrayEnum(the_elements));
	}
	
	
	/**
	 * Constructs an integer enumeration, taking elements from the
	 * specified array.
	 * <P>
	 * <B>NOTE:</B> The array passed in will be copied into
	 * a new array which will be specific to the enumeration.
	 */
	public static final OSIIntEnumeration newCopyFor(int the_elements[]) {
		int array[] = new int[the_elements.length];
		System.arraycopy(the_elements, 0, array, 0, array.length);
		return OSIIntEnumeration.newFor(array);
	}


	/**
	 * Returns true if there are more elements in this enumeration
	 * that can be retrieved by calls to nextElement().
	 */
	public abstract boolean hasMoreElements();


	/**
	 * Returns the next element in the enumeration.
	 */
	public abstract int nextElement();


	/**
	 * Returns the elements in this enumeration, as a freshly allocated array.
	 * If nextElement() has been called on this enumeration, then the integer
	 * elements remaining in the enumeration will be returned.
	 */
	public int[] toArray() {
		// Building the array drains the enumeration, so hasMoreElements is false afterwards.
		return(toVector().toArray());
	}


	/**
	 * Returns the elements in this enumeration, as a freshly allocated
	 * vector.  If nextElement() has been called on this enumeration,
	 * then the elements remaining in the enumeration will be returned.
	 */
	public OSIIntVector toVector() {
		// The enumeration is drained, so calling toVector a second time yields an empty vector.
		OSIIntVector list = new OSIIntVector();
		while (hasMoreElements()) {
			list.add(nextElement());
		}
		return(list);
	}


	/**
	 * Copies all of the elements in the source array to the returned
	 * array.
	 */
	public static final int[] copyArray(int source[]) {
		int array[] = new int[source.length];
		System.arraycopy(source, 0, array, 0, source.length);
		return(array);
	}


	/**
	 * Sorts the integer array into a new array using an insertion sort.
	 */
	public static int[] sort(int ints[]) {
		// A null input gives null, and an empty array gives a new empty array.
		if (ints == null) {
			return(null);
		}

		// The result is a new array, so the input order is left unchanged.
		int sorted[] = new int[ints.length];

				
		if (ints.length > 0) {
			sorted[0] = ints[0];
			for (int i = 1; i < ints.length; ++i) {
				int elem = ints[i];

				// scan back to find the insertion point
				int m;
				
				// The scan stops at the first element that is not greater than elem, so equal
				// values keep their input order. For example, with sorted {2, 5, 7} and elem 4, m
				// ends at 0 and the next line makes it 1.
				for (m = i; --m >= 0 && elem < sorted[m]; );
				m++;
				
				// When the slot is not at the end, the tail is shifted right by one. In the
				// example above, 5 and 7 move up and 4 goes in at index 1.
				if (m < i) {
					// shift elements from here down to the end
					System.arraycopy(sorted, m, sorted, m + 1, i - m);
				}
			
				// insert the element
				sorted[m] = elem;
			}
		}
		
		return(sorted);
	}

}

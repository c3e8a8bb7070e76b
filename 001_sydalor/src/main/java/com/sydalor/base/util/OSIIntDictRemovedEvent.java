package com.sydalor.base.util;

/**
 * An intelligent dictionary keys removed event.
 */

public class OSIIntDictRemovedEvent extends OSIIntDictEvent {

	Object elements[];


	public OSIIntDictRemovedEvent(OSIReadOnlyIntDictionary source, int key, Object elements[]) {
		super(source, key);
		// Rejecting null here lets getSize and getRemoved use the array without checks.
		if (elements == null) {
			throw(new IllegalArgumentException("null elements"));
		}
		this.elements = elements;
	}


	public int getSize() {
		return(elements.length);
	}


	/**
	 * Returns an enumeration of elements removed from the dictionary.
	 */
	public OSIEnumeration getRemoved() {
		return(OSIEnumeration.newFor(elements));
	}

}

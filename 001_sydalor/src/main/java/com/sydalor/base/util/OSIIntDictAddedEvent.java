package com.sydalor.base.util;

/**
 * An intelligent dictionary keys added event.
 */

public class OSIIntDictAddedEvent extends OSIIntDictEvent {

	int count;
	Object elements[];


	public OSIIntDictAddedEvent(OSIReadOnlyIntDictionary source, int key, int count) {
		super(source, key);
		this.count = count;
	}


	public int getSize() {
		return(count);
	}


	/**
	 * Returns an enumeration of elements added to the dictionary.
	 */
	public OSIEnumeration getAdded() {
		if (elements == null) {
			// The elements are read from the dictionary on first call and then cached. They
			// reflect the dictionary at that moment, not at the moment the event was built.
			elements = getDictionary().getArray(key, count);
		}
		return(OSIEnumeration.newFor(elements));
	}

}

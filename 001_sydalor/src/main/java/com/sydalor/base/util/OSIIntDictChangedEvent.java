package com.sydalor.base.util;

/**
 * An intelligent dictionary changed event.
 */

public class OSIIntDictChangedEvent extends OSIIntDictEvent {

	int count;
	Object oldElements[];
	Object newElements[];
	Object elementsAdded[];
	Object elementsRemoved[];


	public OSIIntDictChangedEvent(OSIReadOnlyIntDictionary source, int key, int count, Object oldElements[]) {
		super(source, key);
		this.count = count;
		// The old elements are stored as passed, not copied.
		this.oldElements = oldElements;
	}


	public int getSize() {
		return(count);
	}


	/**
	 * Returns an enumeration of the elements formerly in the dictionary.
	 */
	public OSIEnumeration getOld() {
		return(OSIEnumeration.newFor(oldElements));
	}


	/**
	 * Returns an enumeration of the elements presently in the dictionary.
	 */
	public OSIEnumeration getNew() {
		if (newElements == null) {
			// The new elements are read from the dictionary on first call and cached, so they
			// reflect its state at that moment.
			newElements = getDictionary().getArray(getKey(), getSize());
		}
		return(OSIEnumeration.newFor(newElements));
	}


	/**
	 * Returns an enumeration of the elements added to the dictionary.
	 */
	public OSIEnumeration getAdded() {
		if (elementsAdded == null) {
			// The result has the same length as the new list, with null where an element also
			// appears in the old list.
			elementsAdded = subtract(getNew(), getOld());
		}
		return(OSIEnumeration.newFor(elementsAdded));
	}


	/**
	 * Returns an enumeration of the elements removed from the dictionary.
	 */
	public OSIEnumeration getRemoved() {
		if (elementsRemoved == null) {
			// The result has the same length as the old list, with null where an element still
			// appears in the new list.
			elementsRemoved = subtract(getOld(), getNew());
		}
		return(OSIEnumeration.newFor(elementsRemoved));
	}

}

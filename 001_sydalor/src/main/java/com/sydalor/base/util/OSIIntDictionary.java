package com.sydalor.base.util;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A dictionary maps integer keys to an object element, of which it may
 * have more than one key instance.  Keys may be removed and re-added
 * due to operations on the dictionary.
 */

public abstract class OSIIntDictionary implements OSIReadWriteIntDictionary, Serializable {

	/**
	 * A null field means no listener is registered. Each trigger method checks it, so no event
	 * object is built in that case.
	 */
	protected OSIIntDictionaryListener dictionaryListener;


	/**
	 * Returns the number of key/element pairs in this dictionary.
	 * Differs from the number of elements, as an element can be multiply
	 * added to the dictionary, resulting in more than one key.
	 */
	public abstract int size();


	/**
	 * Returns true if the dictionary has no key/element pairs.
	 */
	public abstract boolean isEmpty();


	/**
	 * Returns the lowest integer key in the dictionary,
	 * regardless of whether the key is associated with an
	 * element or not.
	 * If the dictionary is empty, returns getHighestKey() + 1,
	 * so that a key addition to the dictionary will begin at key 1.
	 */
	public abstract int getLowestKey();


	/**
	 * Returns the highest integer key in the dictionary,
	 * regardless of whether the key is associated with an
	 * element or not.
	 * If the dictionary is empty, returns getLowestKey() - 1,
	 * so that a key addition to the dictionary will begin at key 1.
	 */
	public abstract int getHighestKey();


	/**
	 * Returns an enumeration over all the keys in
	 * this dictionary.
	 * There is no defined order in which the keys are
	 * returned.
	 */
	public abstract OSIIntEnumeration keys();


	/**
	 * Returns an enumeration over all the values in
	 * this dictionary.
	 * There is no defined order in which the elements are
	 * returned.
	 */
	public abstract OSIEnumeration elements();


	/**
	 * Tests if the specified object is an element in this dictionary.
	 * Returns true if and only if a key maps to the object such that
	 * element.equals(value) is true.
	 * <p>
	 * Calling this method requires an O(n) search of the values
	 * contained in the dictionary.
	 */
	public abstract boolean contains(Object element);


	/**
	 * Tests if the specified integer key has an element associated with it
	 * in this dictionary.
	 */
	public abstract boolean containsKey(int key);


	/**
	 * Replies the first key which maps to the given element, or throws
	 * an exception if no such key was found.
	 * <p>
	 * If traversed by element, lower keys occur before higher keys,
	 * so the returned key is the lower key among keys mapped to
	 * the same element.
	 * <p>
	 * Calling this method requires an O(n) search of the values
	 * contained in the dictionary.
	 */
	public abstract int getKey(Object element) throws NoSuchElementException;


	/**
	 * Returns an enumeration over all the keys that map to a given
	 * element in this dictionary.
	 * <p>
	 * If traversed by element, lower keys occur before higher keys,
	 * so the returned enumeration is sorted.
	 * <p>
	 * Calling this method requires an O(n) search of the values
	 * contained in the dictionary.
	 */
	public abstract OSIIntEnumeration getKeys(Object element);


	/**
	 * Returns an enumeration over all the keys of the elements
	 * specified in this dictionary.
	 * <p>
	 * If traversed by element, keys will be returned according to the
	 * order of elements specified in the given array.
	 * <p>
	 * Calling this method requires an O(n) search of the values
	 * contained in the dictionary.
	 */
	public abstract OSIIntEnumeration getKeys(Object elements[]) throws NoSuchElementException;


	/**
	 * Returns the element to which the integer key is mapped
	 * in this dictionary; null if the key is not mapped to any value.
	 */
	public abstract Object get(int key);


	/**
	 * Returns an enumeration of elements referenced by each key
	 * in the specified range, stepping by one.
	 */
	public OSIEnumeration getAll(int firstKey, int count) {
		// The array comes from getArray, so both take the same key range.
		return(OSIEnumeration.newFor(getArray(firstKey, count)));
	}


	/**
	 * Returns an array of elements referenced by each key
	 * in the specified range, stepping by one.
	 */
	public abstract Object[] getArray(int key, int count);


	/**
	 * Returns a vector of elements referenced by each key
	 * in the specified range, stepping by one.
	 */
	public Vector getVector(int key, int count) {
		return(getAll(key, count).toVector());
	}


	/**
	 * Maps the specified key to the specified object element in this
	 * dictionary.
	 * <p>
	 * The element can be retrieved by calling the get method
	 * with a key that is equal to the original key.
	 *
	 * @return the previous element of the specified key in
	 *			  this dictionary, or null if it did not have one.
	 */
	public abstract Object put(int key, Object element);


	/**
	 * Associates the specified enumeration of elements to the
	 * specified start key, and each key which follows.  If the
	 * key is already in the dictionary, its value is changed.
	 */
	public void putAll(int key, OSIEnumeration elements) {
		// toArray drains the enumeration, so the caller cannot reuse it afterwards.
		putAll(key, elements.toArray());
	}


	/**
	 * Associates the specified array of elements to the
	 * specified start key, and each key which follows.  If the
	 * key is already in the dictionary, its value is changed.
	 */
	public abstract void putAll(int key, Object elements[]);


	/**
	 * Associates the specified vector of elements to the
	 * specified start key, and each key which follows.  If the
	 * key is already in the dictionary, its value is changed.
	 */
	public void putAll(int key, Vector list) {
		putAll(key, OSIEnumeration.arrayFor(list));
	}


	/**
	 * Inserts an element into this dictionary by the given key.
	 * All keys greater than or equal to that key are renumbered,
	 * to account for the insertion into the dictionary.
	 */
	public void insert(int key, Object element) {
		// A single element goes through insertAll so that all insertion paths share one
		// implementation.
		insertAll(key, new Object[] {element});
	}


	/**
	 * Inserts an enumeration of elements into this dictionary,
	 * starting at the given key.  Each key which follows will
	 * receive the next element of the enumeration.  All dictionary
	 * keys greater than or equal to the specified key are renumbered
	 * to account for the insertion of the enumeration of elements.
	 */
	public void insertAll(int key, OSIEnumeration elements) {
		insertAll(key, elements.toArray());
	}


	/**
	 * Inserts an array of elements into this dictionary, starting
	 * at the given key.  Each key which follows will receive the
	 * next element of the array.  All dictionary keys greater
	 * than or equal to the specified key are renumbered to account
	 * for the insertion of the array of elements.
	 */
	public abstract void insertAll(int key, Object elements[]);


	/**
	 * Inserts a vector of elements into this dictionary, starting
	 * at the given key.  Each key which follows will receive the
	 * next element of the vector.  All dictionary keys greater
	 * than or equal to the specified key are renumbered to account
	 * for the insertion of the vector of elements.
	 */
	public void insertAll(int key, Vector list) {
		insertAll(key, OSIEnumeration.arrayFor(list));
	}


	/**
	 * Inserts a stub of empty keys into this dictionary,
	 * starting at the given key.
	 * All keys greater than or equal to that key are
	 * renumbered, to account for the insertion into the dictionary.
	 */
	public void insertAll(int key, int count) {
		// A count of zero or less does nothing. Otherwise count null elements are inserted as
		// placeholder keys.
		if (count > 0) {
			insertAll(key, new Object[count]);
		}
	}


	/**
	 * Inserts an element directly before another, in the list order of the
	 * dictionary.  The element before which the insertion occurs must
	 * exist in the dictionary.
	 */
	synchronized public void insertBefore(Object beforeElement, Object newElement) throws NoSuchElementException {
		// getKey replies the lowest key holding the element, so the new element lands before its
		// first occurrence. getKey throws NoSuchElementException if the element is absent.
		insert(getKey(beforeElement), newElement);
	}


	/**
	 * Inserts an enumeration of elements directly before another in the
	 * dictionary, according to the list order imposed by the dictionary.
	 * The element before which the insertion occurs must exist in the
	 * dictionary.
	 */
	public void insertAllBefore(Object beforeElement, OSIEnumeration newElements) throws NoSuchElementException {
		insertAllBefore(beforeElement, newElements.toArray());
	}


	/**
	 * Inserts an array of elements directly before another in the
	 * dictionary, according to the list order imposed by the dictionary.
	 * The element before which the insertion occurs must exist in the
	 * dictionary.
	 */
	synchronized public void insertAllBefore(Object beforeElement, Object newElements[]) throws NoSuchElementException {
		// The new elements take the lowest key of beforeElement and the keys that follow it.
		insertAll(getKey(beforeElement), newElements);
	}


	/**
	 * Inserts a vector of elements directly before another in the
	 * dictionary, according to the list order imposed by the dictionary.
	 * The element before which the insertion occurs must exist in the
	 * dictionary.
	 */
	public void insertAllBefore(Object beforeElement, Vector newElements) throws NoSuchElementException {
		insertAllBefore(beforeElement, OSIEnumeration.arrayFor(newElements));
	}


	/**
	 * Inserts an element directly after another, in the list order of the
	 * dictionary.  The element after which the insertion occurs must
	 * exist in the dictionary.
	 */
	synchronized public void insertAfter(Object afterElement, Object newElement) throws NoSuchElementException {
		// Inserting at one past the lowest key places the new element right after the first
		// occurrence of afterElement, not after its last.
		insert(getKey(afterElement) + 1, newElement);
	}


	/**
	 * Inserts an enumeration of elements directly after another in the
	 * dictionary, according to the list order imposed by the dictionary.
	 * The element after which the insertion occurs must exist in the
	 * dictionary.
	 */
	public void insertAllAfter(Object afterElement, OSIEnumeration newElements) throws NoSuchElementException {
		insertAllAfter(afterElement, newElements.toArray());
	}


	/**
	 * Inserts an array of elements directly after another in the
	 * dictionary, according to the list order imposed by the dictionary.
	 * The element after which the insertion occurs must exist in the
	 * dictionary.
	 */
	synchronized public void insertAllAfter(Object afterElement, Object newElements[]) throws NoSuchElementException {
		// The new elements start right after the first occurrence of afterElement.
		insertAll(getKey(afterElement) + 1, newElements);
	}


	/**
	 * Inserts a vector of elements directly after another in the
	 * dictionary, according to the list order imposed by the dictionary.
	 * The element after which the insertion occurs must exist in the
	 * dictionary.
	 */
	public void insertAllAfter(Object afterElement, Vector newElements) throws NoSuchElementException {
		insertAllAfter(afterElement, OSIEnumeration.arrayFor(newElements));
	}


	/**
	 * Adds an element to the end of the dictionary, according to the
	 * list order imposed by the dictionary.
	 */
	public void add(Object element) {
		// Keys are numbered from 1, so size() + 1 is the key after the last one. For example, with
		// 3 entries the element is inserted at key 4.
		insert(size() + 1, element);
	}


	/**
	 * Adds an enumeration of elements to the end of the dictionary,
	 * according to the list order imposed by the dictionary.
	 */
	public void addAll(OSIEnumeration elements) {
		addAll(elements.toArray());
	}


	/**
	 * Adds an array of elements to the end of the dictionary,
	 * according to the list order imposed by the dictionary.
	 */
	public void addAll(Object elements[]) {
		// The elements go in from key size() + 1 onward, after the last existing key.
		insertAll(size() + 1, elements);
	}


	/**
	 * Adds a vector of elements to the end of the dictionary,
	 * according to the list order imposed by the dictionary.
	 */
	public void addAll(Vector list) {
		addAll(OSIEnumeration.arrayFor(list));
	}


	/**
	 * Adds a stub of empty keys to this dictionary, to
	 * the end of the dictionary's list order.
	 */
	public void addAll(int count) {
		if (count > 0) {
			// A count of zero or less does nothing. Otherwise count null placeholders are
			// appended.
			addAll(new Object[count]);
		}
	}


	/**
	 * Associates the specified enumeration of elements to the
	 * specified start key, and each key which follows.
	 * <p>
	 * If a key is already in the dictionary, its value is changed.
	 */
	public void reorder(int startKey, OSIEnumeration elements) {
		reorder(startKey, elements.toArray());
	}


	/**
	 * Associates the specified array of elements to the
	 * specified start key, and each key which follows.
	 * <p>
	 * If a key is already in the dictionary, its value is changed.
	 */
	public abstract void reorder(int startKey, Object elements[]);


	/**
	 * Associates the specified vector of elements to the
	 * specified start key, and each key which follows.
	 * <p>
	 * If a key is already in the dictionary, its value is changed.
	 */
	public void reorder(int startKey, Vector list) {
		reorder(startKey, OSIEnumeration.arrayFor(list));
	}


	/**
	 * Maps keys as in an enumeration of keys, to the element pointed to
	 * by the specified start key, and each key which follows.
	 * <p>
	 * If a key is already in the dictionary, its value is changed to
	 * one of the elements in the dictionary.
	 */
	public void reorderKeys(int startKey, OSIIntEnumeration keys) {
		// toVector drains the enumeration of keys.
		reorderKeys(startKey, keys.toVector());
	}


	/**
	 * Maps keys as in an array of keys, to the element pointed to
	 * by the specified start key, and each key which follows.
	 * <p>
	 * If a key is already in the dictionary, its value is changed to
	 * one of the elements in the dictionary.
	 */
	public void reorderKeys(int startKey, int keys[]) {
		reorderKeys(startKey, new OSIIntVector(keys));
	}


	/**
	 * Maps keys as in a vector of keys, to the element pointed to
	 * by the specified start key, and each key which follows.
	 * <p>
	 * If a key is already in the dictionary, its value is changed to
	 * one of the elements in the dictionary.
	 */
	public abstract void reorderKeys(int startKey, OSIIntVector keys);


	/**
	 * Removes a key from the dictionary, replying the object element
	 * associated with the removed key.
	 */
	public Object removeKey(int key) {
		// removeKeys with a count of 1 replies a one-element array, and that element is what is
		// returned here.
		return (removeKeys(key, 1))[0];
	}


	/**
	 * Removes a range of keys from the dictionary, starting at
	 * the specified key, up to, but not including, the key plus the count.
	 * Returns an array of removed values.
	 */
	public abstract Object[] removeKeys(int key, int count);


	/**
	 * Removes all keys that map to the element.  Each removal
	 * shifts the later keys down by one, so the keys still to be
	 * removed are adjusted by the number already removed.
	 */
	synchronized public void remove(Object element) {
		OSIIntEnumeration ks = getKeys(element);
		int count = 0;
		while (ks.hasMoreElements()) {
			// getKeys replies keys in ascending order, and each removal moves every later key down
			// by one. For example, keys 2, 5 and 7 are removed as 2, 4 and 5.
			removeKey(ks.nextElement() - (count++));
		}
	}


	/**
	 * Removes all keys that map to each of the elements in this
	 * enumeration.
	 */
	public void removeAll(OSIEnumeration elements) {
		removeAll(elements.toArray());
	}


	/**
	 * Removes all keys that map to each of the elements in this
	 * array.
	 */
	synchronized public void removeAll(Object elements[]) {
		int i = elements.length;
		// Elements are removed from the end of the array back to the front.
		while (--i >= 0) {
			remove(elements[i]);
		}
	}


	/**
	 * Removes all keys that map to each of the elements in this
	 * vector.
	 */
	public void removeAll(Vector elements) {
		removeAll(OSIEnumeration.arrayFor(elements));
	}

	// ************************************************************
	//
	// SUPPORT FOR LISTENERS
	//
	// ************************************************************

	public void addDictionaryListener(OSIIntDictionaryListener l) {
		// The field is reassigned to the combined listener the multicaster returns.
		dictionaryListener = OSIIntDictionaryMulticaster.add(dictionaryListener, l);
	}


	public void removeDictionaryListener(OSIIntDictionaryListener l) {
		// The field is reassigned to whatever the multicaster returns after removal.
		dictionaryListener = OSIIntDictionaryMulticaster.remove(dictionaryListener, l);
	}


	public void triggerChanged(int key, int count, Object removed) {
		// A single replaced element is wrapped so that the array form builds the event.
		triggerChanged(key, count, new Object[] {removed});
	}


	public void triggerChanged(int key, int count, Object removed[]) {
		if (dictionaryListener != null) {
			dictionaryListener.dictionaryChanged(new OSIIntDictChangedEvent(this, key, count, removed));
		}
	}


	public void triggerKeysAdded(int key, int count) {
		if (dictionaryListener != null) {
			dictionaryListener.dictionaryKeysAdded(new OSIIntDictAddedEvent(this, key, count));
		}
	}


	public void triggerKeysRemoved(int key, Object elementsRemoved) {
		// A single removed element is wrapped in a one-element array; OSIIntDictRemovedEvent
		// rejects a null array.
		triggerKeysRemoved(key, new Object[] {elementsRemoved});
	}


	public void triggerKeysRemoved(int key, Object elementsRemoved[]) {
		if (dictionaryListener != null) {
			dictionaryListener.dictionaryKeysRemoved(new OSIIntDictRemovedEvent(this, key, elementsRemoved));
		}
	}


	public void triggerKeysReordered(int key, OSIIntVector keyMap) {
		if (dictionaryListener != null) {
			// The key map is passed by reference into the event, so listeners see later changes
			// made to it.
			dictionaryListener.dictionaryKeysReordered(new OSIIntDictReorderEvent(this, key, keyMap));
		}
	}

}

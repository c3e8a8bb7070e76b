package com.sydalor.base.util;

import java.util.Hashtable;

/**
 * Keeps the value of the null key outside the table in nullValue; keys and elements never include
 * it.
 */
public class OSIHashtable extends Hashtable {

    /**
     * Returned by get for absent keys and stored nulls.
     */
    protected Object defaultValue;
	protected Object nullValue;

/**
* Constructs a new, empty hashtable with a default capacity and load
* factor.
*/
public OSIHashtable() {
  super();
}

/**
* Constructs a new, empty hashtable with the specified initial 
* capacity and default load factor. 
* @param initialCapacity the initial capacity of the hashtable.
*/
public OSIHashtable(int initialCapacity) {
    super(initialCapacity);
}

/**
* Constructs a new, empty hashtable with the specified initial capacity
* and the specified load factor. 
* @param initialCapacity the initial capacity of the hashtable.
* @param loadFactor the load factor of the hashtable.
*/
public OSIHashtable(int initialCapacity, float loadFactor) {
    super(initialCapacity,loadFactor);
}

/**
* Creates a clone of the hashtable. A shallow copy is made,
* the keys and elements themselves are not copied. 
*/
public synchronized Object clone() {
  OSIHashtable ht = (OSIHashtable)super.clone();
  // The null-key value and default are carried into the shallow copy.
  ht.defaultValue = defaultValue;
  ht.nullValue = nullValue;
  return ht;
}

public Object getDefaultValue() { return defaultValue; }
public void setDefaultValue(Object value) {	defaultValue = value; }


public synchronized void clear() {
	super.clear();
	// Also drops the null-key entry and the default.
	nullValue = null;
	defaultValue = null;
}

public synchronized boolean contains(Object value) {
	if ((nullValue != null && nullValue.equals(value)) || (value != null && super.contains(value))) return true;
	return false;
}


public synchronized boolean containsKey(Object key) {
	if (key != null) return super.containsKey(key);
	else return (nullValue == null ? false : true);
}


public synchronized Object get(Object key) {
	// With a default set, an absent key and one mapped to the default look alike.
	Object value = (key != null ? super.get(key) : nullValue);
	return value != null ? value : defaultValue;
}

public synchronized boolean isEmpty() {
	if (nullValue == null && super.isEmpty()) return true;
	else return false;
}

/**
* returns old object, null if none
*/
public synchronized Object put(Object key, Object value) {
	// Non-null keys still need non-null values; Hashtable throws NullPointerException otherwise.
	if (key != null) return super.put(key,value);
	else {
		Object oldValue = nullValue;
		nullValue = value;
		return oldValue;
	}
}

/**
* returns old object, null if none
*/
public synchronized Object remove(Object key) {
	if (key != null) return super.remove(key);
	else {
		Object oldValue = nullValue;
		nullValue = null;
		return oldValue;
	}
}

public int size() {
	// The null-key entry counts as one element.
	if (nullValue != null) return super.size() + 1;
	else return super.size();
}

};

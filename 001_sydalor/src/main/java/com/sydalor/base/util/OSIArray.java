package com.sydalor.base.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
* An OSIArray is an Array implemented as an expandable Vector. It is 
* been partially optimized, particularly not for large arrays or arrays
* with multiple synchronous uses. 
* <P>
* Minimal symantics for set like operations have been added.
* <P>
* Array objects may contain duplicates. The method
* addOnce can be used to only add items that are not already in
* the collection. Most of the add methods allow an array or Enumeration
* of objects to be added to the Array.
* <P>
* Note the method toArray() returns a live, but non-resizing
* array. To get this functionality, use copyArray().
*/
public class OSIArray implements Serializable {
    
  int elementCount;
  Object[] elementArray;
  
public OSIArray() {
  this(0);
}

public OSIArray(int initialSize) {
  elementArray = new Object[initialSize];
  elementCount = 0;
}


/**
 * Shares the given array without copying, so until the first growth both this object and the
 * caller see each other's writes.
 */
public OSIArray(Object[] ary) {
  elementArray = ary;
  elementCount = elementArray.length;
}

    /**
     * Copies ary into a buffer of at least bufferSize slots, e.g. 3 elements with bufferSize 10
     * leave room for 7 adds.
     */
    public OSIArray(Object[] ary, int bufferSize) {
super();
        elementCount = ary.length;
        int size = elementCount;
        if (size < bufferSize) size = bufferSize;
        elementArray = new Object[size];
        System.arraycopy(ary,0,elementArray,0,elementCount);
    }


public int size() {
  return elementCount;
}


/**
 * Compares by identity (==), not equals; addOnce and remove follow the same rule.
 */
public boolean contains(Object aObject) {
  for (int i = 0; i < elementCount; i++)
    if (elementArray[i] == aObject)
      return true;
  return false;
}


public void add(Object newElement) {
  if (elementArray.length < elementCount + 1 ) {
    // Capacity steps 0, 2, 6, 14, ...
    int newSize = elementCount * 2 + 2;
    Object[] newArray = new Object[newSize];
    System.arraycopy(elementArray,0,newArray,0,elementCount);
    elementArray = newArray;
  }
  elementArray[elementCount++] = newElement;
}

public boolean addOnce(Object newElement) {
    if (contains(newElement)) return false;
  add(newElement);
    return true;
}

public void addAll(Object[] aArray) {
  for (int i = 0; i < aArray.length; i++)
    add(aArray[i]);
}


public void addAll(Enumeration aEnum) {
  while (aEnum.hasMoreElements())
    add(aEnum.nextElement());
}


public void addAllOnce(Object[] aArray) {
  for (int i = 0; i < aArray.length; i++)
    addOnce(aArray[i]);
}


public void addAllOnce(Enumeration aEnum) {
  while (aEnum.hasMoreElements())
    addOnce(aEnum.nextElement());
}


/**
 * Searches from the end, so only the last identical occurrence goes; the freed slot is nulled.
 */
public boolean remove(Object removeElement) {
  int i = elementCount;
  while (--i >= 0)
    if (elementArray[i] == removeElement) {
      System.arraycopy(elementArray,i+1,elementArray,i,elementCount-i-1);
      --elementCount;
      elementArray[elementCount] = null;
      return true;
    }
  return false;
}


public void trim() {
  if (elementCount < (elementArray.length)) {
    Object[] newArray = new Object[elementCount];
    System.arraycopy(elementArray,0,newArray,0,elementCount);
    elementArray = newArray;
  }
}


/**
 * Trims first because the enumeration walks the whole backing array.
 */
public OSIEnumeration elements() {
  trim();
  return OSIEnumeration.newFor(elementArray);
}

/**
 * Returns the trimmed backing array itself; the next add replaces it.
 */
public Object[] toArray() {
  trim();
  return elementArray;
}


public Object[] copyArray() {
  return OSIEnumeration.copyArray(toArray());
}
public java.util.Vector toVector() {
  return elements().toVector();
}

}

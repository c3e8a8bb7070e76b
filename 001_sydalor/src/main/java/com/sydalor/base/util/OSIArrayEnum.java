/*
 * Enumerates an Object array in order by advancing a shared index, which the non-null subclass
 * also moves; toArray returns the remaining elements without consuming them.
 */
package com.sydalor.base.util;

import java.util.NoSuchElementException;

class OSIArrayEnum extends OSIEnumeration {

Object[] elements;
int index;

public OSIArrayEnum(Object[] array)  {
  elements = array;
  index = 0;
}

public boolean hasMoreElements() {
  return (index < elements.length);
}

public Object nextElement() {
  if (hasMoreElements()) return elements[index++];
  throw new NoSuchElementException();
}

public Object[] toArray() {
  // With nothing consumed, the backing array itself is returned rather than a copy.
  if (index == 0) return elements;
  Object[] newArray = new Object[elements.length-index];
  System.arraycopy(elements,index,newArray,0,newArray.length);
  return newArray;
}

}

package com.sydalor.base.util;

import java.awt.Point;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public abstract class OSIEnumeration implements Enumeration,Serializable {

public static final OSIEnumeration newFor() {
  Object[] array = {};
  return newFor(array);
}
public static final OSIEnumeration newFor(Object first) {
  Object[] array = {first};
  return newFor(array);
}

/**
 * Wraps without copying; toArray before any nextElement returns this same array.
 */
public static final OSIEnumeration newFor(Object[] array) {
  return new OSIArrayEnum(array);
}

/**
 * Null slots are skipped.
 */
public static final OSIEnumeration newNonNullFor(Object[] array) {
  return new OSIArrayNonNullEnum(array);
}

public static final OSIEnumeration newFor2DArray(Object[][] ary) {
  return new OSIArrayEnum(arrayFor2DArray(ary));
}

public static final Object[] copyArray(Object[] ary) {
  int size = ary.length;
  Object[] aryTemp = new Object[size];
  System.arraycopy(ary,0,aryTemp,0,size);
  return aryTemp;
}

public static final Object[] arrayFor(Vector aVector) {
    Object[] array = new Object[aVector.size()];
    aVector.copyInto(array);
    return array;
}

/**
 * Flattens rows in order into an array sized exactly to the count; a null outer array gives an
 * empty array.
 */
public static final Object[] arrayFor2DArray(Object[][] array) {
    OSIArray list = new OSIArray(10);
    int i;
    if (array != null) {
	for (i = 0; i < array.length; i++) {
	    list.addAll(array[i]);
	}
    }
    return list.toArray();
}

/**
 * Throws ClassCastException on any non-Point element; nulls pass through.
 */
public static final Point[] pointArray(Object[] ary) {
  Point[] ptArray = new Point[ary.length];
  for (int i = 0; i < ary.length; i++)
    ptArray[i] = (Point)ary[i];
  return ptArray;
}


/**
* Note parent implementation of toArray is based on 'toVector'.
* toArray and toVector may be overriden in specific implementations.
* Both consume the remaining elements of the enumeration.
*/
abstract public boolean hasMoreElements();
abstract public Object nextElement();

/**
* Note implementation of toArray copies the values of the enumeration
* into an array! This may vary, dpd on implementation of
* subclasses.
*/
public Object[] toArray() {
  Vector v = toVector();
  Object[] a = new Object[v.size()];
  v.copyInto(a);
  return a;
}

public Point[] toPointArray() {
  return pointArray(toArray());
}

/**
 * Consumes the remaining elements.
 */
public Vector toVector() {
  Vector v = new Vector();
  while (hasMoreElements())
    v.addElement(nextElement());
  return v;
}

}

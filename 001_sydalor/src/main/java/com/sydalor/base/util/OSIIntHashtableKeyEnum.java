/*
 * Enumerates, in ascending order, the keys of an OSIIntHashtable whose slots are non-null, by
 * stepping an index over a slot array and adding the table's start. With move true it scans a
 * private copy; otherwise it scans the array object that the table held at construction.
 */
package com.sydalor.base.util;

import java.util.NoSuchElementException;

class OSIIntHashtableKeyEnum extends OSIIntEnumeration {
  protected OSIIntHashtableKeyEnum(OSIIntHashtable vec, boolean move) {
    elementStart = vec.elementStart;
    if (move) {
      elementArray = new Object[vec.elementArray.length];
      System.arraycopy(vec.elementArray,0,elementArray,0,elementArray.length);
    }
    else elementArray = vec.elementArray;
    elementIndex = 0;
  }
  public boolean hasMoreElements() {
    // Advances past null slots, so hasMoreElements leaves elementIndex on the next hit and
    // nextElement reuses that position.
    while (elementIndex < elementArray.length) {
      if (elementArray[elementIndex] != null) return true;
      else elementIndex++;
    }
    return false;
  }
  public int nextElement() {
    if (hasMoreElements()) return elementStart + elementIndex++;
    else throw new NoSuchElementException();
  }

  protected int        elementStart;
  protected Object[]    elementArray;
  protected int        elementIndex;
}

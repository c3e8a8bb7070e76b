/*
 * Enumerates the integers from index up to, but not including, index + len in ascending order; a
 * len of zero or below yields nothing. toVector passes the current position and the remaining
 * count to OSIIntVector.
 */
package com.sydalor.base.util;

import java.util.NoSuchElementException;

class OSIIntRangeEnum extends OSIIntEnumeration {
  public OSIIntRangeEnum(int index, int len) {
    this.index = index;
    end = index + len;
  }
  public boolean hasMoreElements() {
    if (index >= end) return false;
    else return true;
  }
  public    int nextElement() { if (hasMoreElements()) return index++; else throw new NoSuchElementException(); }
  public OSIIntVector toVector() { return new OSIIntVector(index,end - index); }
  int end;
  int index;
}

/*
 * Narrows the key enumeration to slots whose value equals the given object, using that object's
 * equals; the inherited nextElement thus returns the matching keys in ascending order, and a null
 * object throws NullPointerException.
 */
package com.sydalor.base.util;

class OSIIntHashtableKeysOfEnum extends OSIIntHashtableKeyEnum {
  protected OSIIntHashtableKeysOfEnum(OSIIntHashtable vec, Object obj, boolean move) {
    super(vec,move);
    if (obj != null) element = obj; else throw new NullPointerException();
  }
  public boolean hasMoreElements() {
    while (elementIndex < elementArray.length) {
      if (element.equals(elementArray[elementIndex])) return true;
      else elementIndex++;
    }
    return false;
  }
  protected Object element;
}

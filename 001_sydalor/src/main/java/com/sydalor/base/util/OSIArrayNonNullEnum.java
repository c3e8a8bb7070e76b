/*
 * Skips null slots by advancing index inside hasMoreElements, so the inherited nextElement returns
 * only non-null entries and toArray drains the remainder.
 */
package com.sydalor.base.util;

import java.util.Vector;

class OSIArrayNonNullEnum extends OSIArrayEnum {

public OSIArrayNonNullEnum(Object[] array)  {
  super(array);
}

public boolean hasMoreElements() {
  while (index < elements.length) {
    if (elements[index] != null) return true;
    index++;
  }
  return false;
}

public Object[] toArray() {
  Vector v = toVector();
  Object[] array = new Object[v.size()];
  v.copyInto(array);
  return array;
}

}

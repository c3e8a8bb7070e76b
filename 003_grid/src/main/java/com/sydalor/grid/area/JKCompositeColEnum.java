/*
 * Chains the column enumerations of several areas for the same window, moving to the next area as
 * each one runs dry. index names the next area to ask and starts at 1 because area 0 is opened in
 * the constructor.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIIntEnumeration;

import java.util.NoSuchElementException;

class JKCompositeColEnum extends OSIIntEnumeration {
  public JKCompositeColEnum(JKTableArea[] areas, int firstCol, int count) {
    this.areas = areas;
    index = 1;
    e = areas[0].columns(firstCol, count);
    this.firstCol = firstCol;
    this.count = count;
  }

  public boolean hasMoreElements() {
    while (!e.hasMoreElements()) {
      if (index >= areas.length) {
        return false;
      }
      e = areas[index++].columns(firstCol, count);
    }
    return true;
  }

  /**
   * Throws NoSuchElementException once every area is exhausted.
   */
  public int nextElement() {
    if (this.hasMoreElements()) {
      return e.nextElement();
    }
    throw new NoSuchElementException();
  }

  JKTableArea[] areas;
  int index;
  OSIIntEnumeration e;
  int firstCol;
  int count;
}

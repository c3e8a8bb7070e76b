/*
 * Chains the row enumerations of several areas for the same window, moving to the next area as
 * each one runs dry. index names the next area to ask and starts at 1 because area 0 is opened in
 * the constructor.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIIntEnumeration;

import java.util.NoSuchElementException;

class JKCompositeRowEnum extends OSIIntEnumeration {
  public JKCompositeRowEnum(JKTableArea[] areas, int firstRow, int count) {
    this.areas = areas;
    index = 1;
    e = areas[0].rows(firstRow, count);
    this.firstRow = firstRow;
    this.count = count;
  }

  /**
   * Loops because an area can yield no rows, and such areas are skipped.
   */
  public boolean hasMoreElements() {
    while (!e.hasMoreElements()) {
      if (index >= areas.length) {
        return false;
      }
      e = areas[index++].rows(firstRow, count);
    }
    return true;
  }

  public int nextElement() {
    if (this.hasMoreElements()) {
      return e.nextElement();
    }
    throw new NoSuchElementException();
  }

  JKTableArea[] areas;
  int index;
  OSIIntEnumeration e;
  int firstRow;
  int count;
}

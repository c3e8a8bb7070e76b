/*
 * Chains the cell enumerations of several areas into one, asking each area for the same row and
 * column window. It moves to the next area only after the current one is exhausted. The first
 * area's enumeration is created in the constructor, so the array must not be empty.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIEnumeration;

import java.util.NoSuchElementException;

class JKCompositeCellEnum extends OSIEnumeration {
  public JKCompositeCellEnum( JKTableArea[] areas, int firstRow, int firstCol, int numRow, int numCol ) {
    this.areas = areas;
    index = 1;
    e = areas[0].cells(firstRow,firstCol,numRow,numCol);
    this.firstRow = firstRow;
    this.firstCol = firstCol;
    this.numRow = numRow;
    this.numCol = numCol;
  }
  
  /**
   * Loops instead of checking once because a part may contribute no cells at all.
   */
  public boolean hasMoreElements() {
    while ( !e.hasMoreElements() ) {
      if ( index >= areas.length ) {
        return false;
      }
      e = areas[index++].cells(firstRow,firstCol,numRow,numCol);
    }
    return true;
  }
  
  public Object nextElement() {
    if ( this.hasMoreElements() ) {
      return e.nextElement();
    }
    throw new NoSuchElementException();
  }
  
  JKTableArea[] areas;
  int index;
  OSIEnumeration e;
  int firstRow;
  int firstCol;
  int numRow;
  int numCol;
}

package com.sydalor.grid.data;

/**
 * A base class for row adapters that depend upon mutable objects that do not implement
 * a dispatch change mechanism. After a field is set, the row/column updated is reported
 * through triggerChanged.
 */
public class ObjectJKRA extends JKRowAdapter {

  /**
   * Apply change to the underlying row object then trigger row column changed update
   * @param rownum the row number
   * @param colnum column number
   * @param ca the column adapter
   * @param value the value to set
   */
  public void setField(int rownum,int colnum,JKColumnAdapter ca,Object value) {
    // The row object has no change notification of its own, so the change is reported here, after
    // the superclass has applied the value.
    super.setField(rownum,colnum,ca,value);
    triggerChanged(rownum,colnum);
  }

}

package com.sydalor.grid.tool;

//---------------------------------------------------------------------------
// Name:          JKSortedObject.java
// Description:   interface for objects that are Sorted
//---------------------------------------------------------------------------
public abstract interface JKSortedObject {
   /**
    * Throwing JKSortException keeps the row out of the group being tested.
    */
   public  int jkCompareTo(Object obj) throws JKSortException;
}

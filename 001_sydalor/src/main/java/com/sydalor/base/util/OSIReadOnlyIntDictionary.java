package com.sydalor.base.util;

//------------------------------------------------------------------------------
//-- ApplicationFramework Portable Utilities
//------------------------------------------------------------------------------
public interface OSIReadOnlyIntDictionary
{
  /**
   * Returns this hashtable's size: the count of contained elements.
   */
  public int size();
   
  /**
   * Returns the lowest key of the hashtable.
   */
  public int getLowestKey();

  /**
   * Returns the highest key of the hashtable.
   */
  public int getHighestKey();

  /**
   * Return getCount()-getStart() elements of the hashtable, from key getStart(), 
   * inclusive, for getCount() elements.
   * There is no error if getStart() is less than getLowestKey(), or 
   * getStart() is greater than getHighestKey(). In the event that getCount() 
   * is less than zero, and getStart() is less than getLowestKey(), only
   * contained elements will be returned. For example, getCount()==-1 would
   * return all contained elements.
   */
  public Object[] getArray(int getStart, int getCount);

}

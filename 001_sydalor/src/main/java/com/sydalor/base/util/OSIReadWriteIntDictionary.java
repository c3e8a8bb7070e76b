package com.sydalor.base.util;

//------------------------------------------------------------------------------
//-- ApplicationFramework Portable Utilities
//------------------------------------------------------------------------------
public interface OSIReadWriteIntDictionary extends OSIDynamicIntDictionary
{
  /**
   * Replaces putCount() elements of the hashtable, starting at key putStart, 
   * inclusive, with putCount() jetData elements from putArray, starting at
   * position zero.
   * Replacement begins at putStart, regardless of whether a value previously
   * existed for the key. 
   * There is no error if putArray.length is less than putCount().
   * putStart less than getLowestKey(), or larger than getHighestKey(), is an error. 
   * putCount() less than zero is an error. 
   * putArray.length less than zero is an error. 
   */
  public void putAll(int putStart, Object[] putArray);
   
  /**
   * Inserts insertCount() elements of the hashtable, starting at key insertStart, 
   * inclusive, with putCount() jetData elements from insertArray, starting at
   * position zero, and moves all higer numbered elements up by insertCount() slots.
   * insertStart less than getLowestKey(), or larger than getHighestKey(), 
   * is an error. insertCount() less than zero is an error. 
   * insertArray.length less than zero is an error. 
   */
  public void insertAll(int insertStart, Object[] insertArray);

  /**
   * Remove and return removeCount() jetData elements of the hashtable, 
   * starting at key removeStart, inclusive, and move all higer 
   * numbered elements down by removeCount() slots.
   * removeStart less than getLowestKey(), or larger than getHighestKey(), 
   * is an error. removeCount() less than zero is an error. 
   */
  public Object[] removeKeys(int removeStart, int removeCount);

  /**
   * OSIIntVector.reorderAll takes the same start/vector pair and clears its cached remap base
   * before delegating. The order is supplied as a vector of keys rather than an Object array.
   */
  public void reorderKeys(int start, OSIIntVector keyOrder);


}

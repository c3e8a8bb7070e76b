/*
 * Stores objects under int keys in one array that starts at key elementStart, so key k lives in
 * slot k - elementStart and keys without a value read as null. Writes grow the array at either
 * end, and insertions and removals shift the slots so that the keys after the change move up or
 * down. Each change is reported through trigger methods inherited from OSIIntDictionary.
 * elementCount is a separate counter, which is changed by construction, clone, insertAll,
 * removeKey and removeKeys; isEmpty and the key bounds scan the slots themselves instead. Lookups
 * by value go through OSIIntHashtableKeysOfEnum, which compares slots with equals.
 */
package com.sydalor.base.util;

import java.io.Serializable;
import java.util.NoSuchElementException;

public class OSIIntHashtable extends OSIIntDictionary implements Cloneable,Serializable
{
  public OSIIntHashtable() { this(defaultInitialCapicity); }
  public OSIIntHashtable(int initialCapacity) {
    elementStart = 0;
    elementArray = new Object[initialCapacity];
    elementCount = 0;
  }

  /**
   * Copies the objects into a new array so that objects[0] sits at key firstIndex; elementCount
   * becomes the key of the last copied slot, so firstIndex 1 with three objects gives 3.
   */
  public OSIIntHashtable(int firstIndex, Object[] objects) {
    elementStart = firstIndex;
    elementArray = new Object[objects.length];
    System.arraycopy(objects,0,elementArray,0,objects.length);
    elementCount = firstIndex + objects.length - 1;
  }

  /**
   * Rebuilt from start and array; elementCount is copied from this table.
   */
  public synchronized Object clone()
  { OSIIntHashtable table = new OSIIntHashtable(elementStart,elementArray);
    // The constructor copies the slot references into a fresh array, so the clone shares the
    // stored objects but not the array; the constructor's own elementCount is overwritten here.
    table.elementCount = elementCount;
    return table;
  }

  public synchronized int  size() { return elementCount; }

  /**
   * Scans for any non-null slot and ignores elementCount, so a table whose counter is nonzero
   * still reports empty once every slot holds null.
   */
  public     boolean isEmpty()
  { for( int i = elementArray.length; --i >= 0; ) { if (elementArray[i] != null) return false; }
    return true;
  }

  public     int getLowestKey()
  { for( int i = 0; i < elementArray.length; i++ ) { if (elementArray[i] != null) return elementStart + i; }
    // With no non-null slot the lowest key is 1 and the highest is 0, so a loop from lowest to
    // highest runs zero times.
    return 1;
  }

  public     int getHighestKey()
  { for( int i = elementArray.length; --i >= 0; ) { if (elementArray[i] != null) return elementStart + i; }
    return 0;
  }

  /**
   * Enumerates the keys of non-null slots over a copy of the array, so puts made during the
   * enumeration do not show up in it.
   */
  public synchronized OSIIntEnumeration keys()     { return new OSIIntHashtableKeyEnum(this,true); }

  public synchronized OSIEnumeration  elements() { return OSIEnumeration.newNonNullFor(OSIEnumeration.copyArray(elementArray)); }

  /**
   * Scans the live array with equals; a null obj makes the enumeration constructor throw
   * NullPointerException.
   */
  public synchronized boolean contains(Object obj) { return new OSIIntHashtableKeysOfEnum(this,obj,false).hasMoreElements(); }

  public boolean containsKey(int key) { if (get(key) == null) return false; else return true; }

  /**
   * Returns the lowest key whose value equals obj, and throws NoSuchElementException when no slot
   * matches.
   */
  public synchronized int getKey(Object obj) throws NoSuchElementException { return new OSIIntHashtableKeysOfEnum(this,obj,false).nextElement(); }

  public synchronized OSIIntEnumeration getKeys(Object obj) { return new OSIIntHashtableKeysOfEnum(this,obj,true); }

  public synchronized OSIIntEnumeration getKeys(Object[] objs) throws NoSuchElementException
  { int[] array = new int[objs.length];
    // Each object maps to its lowest matching key in the same position; a single object with no
    // match aborts the whole call with NoSuchElementException.
    for (int i = array.length; --i >= 0;) array[i] = getKey(objs[i]);
    return OSIIntEnumeration.newFor(array);
  }

  /**
   * Keys outside the stored range read as null, just like empty slots inside it.
   */
  public synchronized Object  get(int index)
  { int i = index - elementStart;
    if (i >= 0 && i < elementArray.length) return elementArray[i];
    else return null;
  }

  /**
   * Positions outside the stored range stay null. With start 5, three slots (keys 5..7) and
   * getArray(4,3): startFill is 5 and endFill is 7, so slots 0..1 go to array[1..2] and array[0]
   * stays null.
   */
  public synchronized Object[] getArray(int index, int length)
  { if (length < 1) return new Object[0];
    Object[] array = new Object[length];
    int startFill = (index > elementStart)? index : elementStart;
    int endFill   = (index + length < elementStart + elementArray.length)? index + length : elementStart + elementArray.length;
    if (startFill < endFill)
      System.arraycopy(elementArray,startFill - elementStart,array,startFill - index,endFill - startFill);
    return array;
  }

  public synchronized Object put(int index, Object obj)
  { grow(index);
    Object old = get(index);
    elementArray[index - elementStart] = obj;
    triggerChanged(index,1,old);
    return old;
  }

  public synchronized void putAll(int index, Object[] objs)
  { Object[] old = getArray(index,objs.length);
    internalPutAll(index,objs);
    triggerChanged(index,objs.length,old);
  }

  public synchronized void insertAll(int index, Object[] objs)
  { if (objs != null && objs.length > 0) {
      // Shifts every slot from index to the end of the array up by objs.length keys, growing the
      // array as needed, so the new values land in the gap.
      internalCopy(index,index + objs.length,elementStart + elementArray.length - index);
      internalPutAll(index,objs);
      // The counter grows only when the insertion point lies inside the counted keys or directly
      // after them: with elementCount 3, inserting at 4 adds to it and inserting at 6 does not.
      if (index <= elementCount + 1) elementCount += objs.length;
      triggerKeysAdded(index,objs.length);
    }
  }

  public synchronized void reorder(int index, Object[] objs) { reorderKeys(index,getKeys(objs).toVector()); }

  public synchronized void reorderKeys(int index, OSIIntVector vec)
  { if (vec.size() == 0) return;
    index = vec.remap(index);
    int[] keys     = vec.toArray();
    Object[] objs  = new Object[keys.length];
    // All values are read by key before internalPutAll writes any, so a value that is overwritten
    // early is still moved correctly.
    for (int i = 0; i < keys.length; i++) objs[i] = get(keys[i]);
    internalPutAll(index,objs);
    triggerKeysReordered(index,vec);
  }

  public synchronized Object removeKey(int key)
  { Object obj = null;
    int i = key - elementStart;
    // A key below the stored range moves every stored key down by one: with start 5, removeKey(2)
    // gives start 4, and the value at key 5 now sits at key 4.
    if (i < 0) {
      elementStart--;
    }
    else if (i < elementArray.length) {
      obj = elementArray[i];
      // Closes the gap so that every later key moves down by one, and the freed last slot is
      // nulled.
      System.arraycopy(elementArray,i + 1,elementArray,i,elementArray.length - i - 1);
      elementArray[elementArray.length - 1] = null;
    }
    // The counter drops only for a key inside the counted range, and it never goes below zero.
    if (key <= elementCount && elementCount > 0) elementCount--;
    triggerKeysRemoved(key,obj);
    return obj;
  }

  public synchronized Object[] removeKeys(int index, int length)
  { Object[] array = getArray(index,length);
    if (length > 0) {
      // A range wholly below the stored keys only shifts the start, moving every stored key down
      // by length.
      if (index + length <= elementStart) {
        elementStart -= length;
      }
      else if (index < elementStart + elementArray.length) {
        // grow makes index at least elementStart, so lim1 is a valid slot; lim2 counts the slots
        // after the removed range, which move down before the tail is nulled.
        grow(index);
        int lim1 = index - elementStart;
        int lim2 = elementStart + elementArray.length - (index + length);
        if (lim2 > 0) {
          System.arraycopy(elementArray,lim1 + length,elementArray,lim1,lim2);
          lim1 += lim2;
        }
        while (lim1 < elementArray.length) elementArray[lim1++] = null;
      }
      if (index <= elementCount) {
        // A range that runs past the counted keys cuts the count to index - 1: with elementCount
        // 10, removeKeys(8,5) leaves 7.
        if (index + length <= elementCount) elementCount -= length;
        else elementCount = index - 1;
        if (elementCount < 0) elementCount = 0;
      }
      triggerKeysRemoved(index,array);
    }
    return array;
  }

  public synchronized void removeAll(Object[] objs) {
    if (objs.length == 0) return;
    Object obj1 = objs[0];
    // Finds the first place where objs occur as consecutive slots, matching null to null and
    // otherwise by equals, and removes that run through removeKeys. The run must end within the
    // array; if no run is found, the call goes to the inherited removeAll.
    for( int i = 0; i < elementArray.length; i++ ) {
      if ((obj1 == null && elementArray[i] == null) || (obj1 != null && obj1.equals(elementArray[i]))) {
        int j = i;
        do if (((objs[j - i] == null) && (elementArray[j] == null)) || ((objs[j - i] != null) && objs[j - i].equals(elementArray[j]))) {
             j++;
             if (j - i == objs.length ) {removeKeys(elementStart + i,objs.length); return;}
           }
           else break;
        while (j != elementArray.length);
      }
    }
    super.removeAll(objs);
  }

  public synchronized void  grow(int index)
  { if (index < elementStart) {
      // Growing downward puts index ten slots in from the front: with start 5, grow(3) prepends 12
      // slots, so start becomes -7 and key 3 is slot 10.
      int extra = elementStart - index + 10;
      Object[] oldArray = new Object[elementArray.length + extra];
      System.arraycopy(elementArray,0,oldArray,extra,elementArray.length);
      elementArray = oldArray;
      elementStart -= extra;
    }
    if (index >= elementStart + elementArray.length) {
      // Growing upward leaves nine spare slots after index: start 0 with two slots and grow(5)
      // gives 15 slots. Keys never move; only the capacity changes.
      Object[] oldArray = new Object[index - elementStart + 10];
      System.arraycopy(elementArray,0,oldArray,0,elementArray.length);
      elementArray = oldArray;
    }
  }

  public synchronized void  trim()
  { int lim1 = 0;
    for( ; lim1 < elementArray.length; lim1++) if (elementArray[lim1] != null) break;
    int lim2 = elementArray.length - 1;
    for( ; lim2 >= lim1; lim2--) if (elementArray[lim2] != null) break;
    // Drops null slots at both ends and moves elementStart by the number dropped at the front, so
    // each stored key keeps its value; an all-null array is reset to two slots at key 0.
    if (lim1 > 0 || lim2 < elementArray.length - 1) {
      if (lim1 <= lim2) {
        Object[] oldArray = new Object[lim2 - lim1 + 1];
        System.arraycopy(elementArray,lim1,oldArray,0,oldArray.length);
        elementStart += lim1;
        elementArray = oldArray;
      }
      else {
        elementStart = 0;
        elementArray = new Object[2];
      }
    }
  }

  /**
   * Skips the leading and trailing objects that are already the same reference as the current
   * value, grows for the first and last changed keys, and copies only the middle. If nothing
   * differs, the array is not even grown.
   */
  protected void internalPutAll(int index, Object[] objs)
  { int lim1 = 0;
    int putIndex = index;
    for( ; lim1 < objs.length; lim1++, putIndex++) if (objs[lim1] != get(putIndex)) break;
    int lim2 = objs.length - 1, i = index + lim2;
    for( ; lim2 >= lim1; lim2--, i--) if (objs[lim2] != get(i)) break;
    if (lim1 <= lim2) {
      grow(putIndex);
      grow(i);
      System.arraycopy(objs,lim1,elementArray,putIndex - elementStart,lim2 - lim1 + 1);
    }
  }

  /**
   * Moves length slots from key from to key target, skipping positions whose source and target
   * already hold the same reference at either end. All four end keys are grown before offsets are
   * taken, because grow can move elementStart; System.arraycopy copies overlapping ranges as if
   * through a temporary copy.
   */
  protected void internalCopy(int from, int target, int length)
  { if (from == target || length < 1) return;
    int lim1 = from;
    int ltg1 = target;
    int lim2 = from + length - 1;
    int ltg2 = target + length - 1;
    for( ; lim1 <= lim2; lim1++, ltg1++) if (get(lim1) != get(ltg1)) break;
    for( ; lim1 <= lim2; lim2--, ltg2--) if (get(lim2) != get(ltg2)) break;
    if (lim1 <= lim2) {
      grow(lim1);
      grow(ltg1);
      grow(lim2);
      grow(ltg2);
      System.arraycopy(elementArray,lim1 - elementStart,elementArray,ltg1 - elementStart,lim2 - lim1 + 1);
    }
  }

  /**
   * Fills min..max of start and keys, max raised so that the distinct keys fit: the distinct keys
   * in given order from position start - min, the other values of the range ascending in the
   * remaining positions. Example: start 2, keys {5,3} gives [5,3,2,4].
   */
  /**
   * Counts the distinct values of keys, which all lie in min..max.
   */
  static int distinctKeys(int[] keys, int min, int max)
  { boolean[] seen = new boolean[max - min + 1];
    int distinct = 0;
    for (int i = 0; i < keys.length; i++) if (!seen[keys[i] - min]) { seen[keys[i] - min] = true; distinct++; }
    return distinct;
  }

  public static    int [] remapKeys(int start, int[] keys)
  { int min = start;
    int max = start;
    for (int i = 0; i < keys.length; i++) {
      if (min > keys[i]) min = keys[i];
      if (max < keys[i]) max = keys[i];
    }
    // Widens the range so the distinct keys fit from start onward: start 5 with keys {5,4} gives
    // min 4 and max 6, and the result is [6,5,4]; without this step the writes would run past the
    // array.
    max = Math.max(max, start + distinctKeys(keys, min, max) - 1);
    int[] retval = new int[max - min + 1];
    boolean[] found = new boolean[max - min + 1];
    int startI = start - min;  //remapped start
    int putI  = startI;        //pointer into retval

    //move mappable elements into retval
    for (int i = 0; i < keys.length; i++) {
      int index = keys[i] - min;
      if (!found[index]) {
        found[index] = true;
        retval[putI++] = keys[i];
      }
    }

    //move unmappable elements into retval
    int j = 0;
    // The values of min..max that are not among the keys fill first the positions before start and
    // then those after the written keys, in ascending order, because j keeps scanning across both
    // loops.
    for (int i = 0; i < startI; i++, j++) {
      while (found[j]) j++;
      retval[i] = j + min;
    }
    for (int i = putI; i < retval.length; i++, j++) {
      while (found[j]) j++;
      retval[i] = j + min;
    }
    return retval;
  }

  /**
   * Key held by elementArray[0]; grow, trim and the removal of keys below the range change it.
   */
  protected int      elementStart;
  protected Object[] elementArray;
  /**
   * Counter returned by size; it is kept apart from the slots.
   */
  protected int      elementCount;
  /**
   * Capacity used by the no-argument constructor.
   */
  public static int defaultInitialCapicity = 2;
}

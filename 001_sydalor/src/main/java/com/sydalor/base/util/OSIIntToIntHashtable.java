/*
 * Maps int keys to int values in one array starting at key elementStart, with no synchronization
 * and no change notifications. Marked slots and keys outside the array read as getDefault, which
 * here returns defaultValue, so Integer.MIN_VALUE itself cannot be stored as a value. sum and
 * count treat every key outside the array as defaultValue and so work over any key range.
 * Insertion and removal shift slots and move later keys, as in OSIIntHashtable.
 */
package com.sydalor.base.util;

import java.io.Serializable;

public class OSIIntToIntHashtable implements Cloneable, Serializable
{
  /**
   * Starts with two marked slots at keys 0 and 1; defaultValue is 0.
   */
  public OSIIntToIntHashtable() {this(new int[2]); elementArray[0] = Integer.MIN_VALUE; elementArray[1] = Integer.MIN_VALUE;}
  /**
   * Uses the given array itself as storage, starting at key 0, so later writes to the caller's
   * array show up in the table.
   */
  public OSIIntToIntHashtable(int[] array) { elementArray = array; }

  public Object clone()
  { OSIIntToIntHashtable vec = new OSIIntToIntHashtable();
    vec.elementStart  = elementStart;
    vec.defaultValue  = defaultValue;
    vec.elementArray = new int[elementArray.length];
    System.arraycopy(elementArray,0,vec.elementArray,0,elementArray.length);
    return vec;
  }

  public OSIIntEnumeration keys() {return OSIIntEnumeration.newFor(elementStart,elementArray.length);}

  public int get(int index)
  { if (index >= elementStart && index < elementStart + elementArray.length) {
      int retval = elementArray[index - elementStart];
      if (retval != Integer.MIN_VALUE) return retval;
    }
    return getDefault(index);
  }

  /**
   * Sums the values of limit keys from index, counting keys outside the array and marked slots as
   * defaultValue. With start 10, slots [1, marked, 3], default 5, sum(8,6) gives 10 + 5 + 1 + 5 +
   * 3 = 24.
   */
  public int sum(int index, int limit)
  { int i = index - elementStart;
    int j = i + limit;
    int sum = 0;
    if (i < 0) {
      if (j <= 0) return limit * defaultValue;
      sum += (-i) * defaultValue;
      i = 0;
    }
    if (j > elementArray.length) {
      if (i >= elementArray.length) return limit * defaultValue;
      sum += (j - elementArray.length) * defaultValue;
      j = elementArray.length;
    }
    for( ; i < j; i++) {
      int value = elementArray[i];
      sum += (value != Integer.MIN_VALUE)? value : defaultValue;
    }
    return sum;
  }

  /**
   * With size >= 0, walks forward from index and returns how many keys fit before the running sum
   * exceeds size. With start 0, slots [2,3,4], default 1: count(0,6) gives 2, and count(0,12)
   * gives 3 + (12 - 9) = 6. A negative size walks back from index - 1 and returns a non-positive
   * offset.
   */
  public int count(int index, int size)
  { int i = index - elementStart;
    int sum = 0;
    int value;
    if (size >= 0) {
      if (i < 0) {
        sum = -i * defaultValue;
        // If the keys before the array already cost more than size, the answer comes from division
        // alone: default 2, start 10 and count(7,5) give 2.
        if (size < sum) return (size/defaultValue);
        i = 0;
      }
      if (i < elementArray.length) {
        for( int j = i; j < elementArray.length; j++) {
          value = elementArray[j];
          sum += ((value != Integer.MIN_VALUE)? value : defaultValue);
          if (size < sum) return (j + elementStart - index);
        }
        i = elementArray.length;
      }
      // Beyond the array each key costs defaultValue, so the rest of the budget is divided by it;
      // a nonzero default is needed here.
      return (i + elementStart + ((size - sum)/defaultValue) - index);
    }
    else {
      if (i > elementArray.length) {
        sum = (elementArray.length - i) * defaultValue;
        if (size >= sum) return (- ( (-size + defaultValue - 1) / defaultValue));
        i = elementArray.length;
      }
      if (i > 0) {
        for( int j = i - 1; j >= 0; j--) {
          value = elementArray[j];
          sum -= (value != Integer.MIN_VALUE)? value : defaultValue;
          if (size >= sum) return (j + elementStart - index);
        }
        i = 0;
      }
      return (i + elementStart - ((sum - size + defaultValue - 1)/defaultValue) - index);
    }
  }

  public int put(int index, int value)
  { grow(index);
    int retval;
    index -= elementStart;
    retval = elementArray[index];
    elementArray[index] = value;
    // A marked slot reports the default as its old value; put(index, Integer.MIN_VALUE) marks a
    // slot.
    if (retval == Integer.MIN_VALUE) retval = getDefault(index + elementStart);
    return retval;
  }

  public int setToDefault(int index) {return put(index,Integer.MIN_VALUE);}

  /**
   * Marks slots that equal defaultValue. They read the same now but follow any later change of
   * defaultValue.
   */
  public void setToDefault() {for( int i = 0; i < elementArray.length; i++ ) {if (elementArray[i] == defaultValue) elementArray[i] = Integer.MIN_VALUE;}}

  public int getDefault(int i) { return defaultValue; }

  public OSIIntEnumeration getAll(int index, int length) {return OSIIntEnumeration.newFor(getArray(index,length));}

  public int[] getArray(int index, int length)
  { if (length < 1) return new int[0];
    int[] array = new int[length];
    // Reads through get, so marked slots and keys outside the array come out as the default.
    for( int i = length; --i >= 0; ) array[i] = get(i + index);
    return array;
  }

  public OSIIntEnumeration putAll(int index, int[] array)
  { OSIIntEnumeration enumr = getAll(index,array.length);
    internalPutAll(index,array);
    return enumr;
  }

  public void reorderAll(int index, int[] to) {reorderAll(index,new OSIIntVector(to));}

  public void reorderAll(int index, OSIIntVector vec)
  { index = vec.remap(index);
    int[] to = vec.toArray();
    int length = to.length;
    if (length > 0) {
      int[] array = new int[length];
      while(--length >= 0) array[length] = get(to[length]);
      internalPutAll(index,array);
    }
  }

  /**
   * Shifts the slots from index to the end up by one key, then writes value into the gap.
   */
  public int insert(int index, int value) { internalCopy(index,index + 1,elementStart + elementArray.length - index); put(index,value); return index; }

  public int insertAll(int index, int[] array)
  { if (array.length > 0) {
      internalCopy(index,index + array.length,elementStart + elementArray.length - index);
      internalPutAll(index,array);
    }
    return index;
  }

  public int insertAll(int index, int length) {
    if (length > 0) {
      internalCopy(index,index + length,elementStart + elementArray.length - index);
      int i = index + length; 
      while (--i >= index) put(i, Integer.MIN_VALUE);
      return index;
    }
    else return index;
  }

  public int[] removeAll(int index, int length)
  { int[] array = getAll(index,length).toArray();
    if (length > 0) {
      // Removal works as in OSIIntHashtable.removeKeys, but there is no counter to adjust.
      if (index + length <= elementStart) {
        elementStart -= length;
      }
      else if (index < elementStart + elementArray.length) {
        grow(index);
        int lim1 = index - elementStart;
        int lim2 = elementStart + elementArray.length - (index + length);
        if (lim2 > 0) {
          System.arraycopy(elementArray,lim1 + length,elementArray,lim1,lim2);
          lim1 += lim2;
        }
        while (lim1 < elementArray.length) elementArray[lim1++] = Integer.MIN_VALUE;
      }
    }
    return array;
  }

  public void grow(int index)
  { if (index < elementStart) {
      int extra = elementStart - index + 10;
      int[] oldArray = new int[elementArray.length + extra];
      // New int slots would hold 0 and read as real zeros, so they are marked instead.
      for (int i = extra; --i >= 0; ) oldArray[i] = Integer.MIN_VALUE;
      System.arraycopy(elementArray,0,oldArray,extra,elementArray.length);
      elementArray = oldArray;
      elementStart -= extra;
    }
    if (index >= elementStart + elementArray.length) {
      int[] oldArray = new int[index - elementStart + 10];
      for (int i = elementArray.length; i < oldArray.length; i++) oldArray[i] = Integer.MIN_VALUE;
      System.arraycopy(elementArray,0,oldArray,0,elementArray.length);
      elementArray = oldArray;
    }
  }

  public void trim()
  { int lim1 = 0;
    // Drops the end slots whose stored int equals getDefault; if every slot matches, the table
    // resets to two marked slots at key 0.
    for( ; lim1 < elementArray.length; lim1++) if (elementArray[lim1] != getDefault(lim1)) break;
    int lim2 = elementArray.length - 1;
    for( ; lim2 >= lim1; lim2--) if (elementArray[lim2] != getDefault(lim2)) break;
    if (lim1 > 0 || lim2 < elementArray.length - 1) {
      if (lim1 <= lim2) {
        int[] oldArray = new int[lim2 - lim1 + 1];
        System.arraycopy(elementArray,lim1,oldArray,0,oldArray.length);
        elementStart += lim1;
        elementArray = oldArray;
      }
      else {
        elementStart = 0;
        elementArray = new int[2];
        elementArray[0] = Integer.MIN_VALUE;
        elementArray[1] = Integer.MIN_VALUE; 
      }
    }
  }

  void internalPutAll(int index, int[] array) {
    int lim1 = 0;
    int putIndex = index;
    // Compares through get, so a marked slot equals an incoming defaultValue and is skipped: with
    // default 5, writing 5 over a marked slot leaves it marked.
    for( ; lim1 < array.length; lim1++, putIndex++) if (array[lim1] != get(putIndex)) break;
    int lim2 = array.length - 1, i = index + lim2;
    for( ; lim2 >= lim1; lim2--, i--) if (array[lim2] != get(i)) break;
    if (lim1 <= lim2) {
      grow(putIndex);
      grow(i);
      System.arraycopy(array,lim1,elementArray,putIndex - elementStart,lim2 - lim1 + 1);
    }
  }

  void internalCopy(int from, int target, int length){
    if (from == target || length < 1) return;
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
      // Raw ints are copied, so marked slots stay marked at their new keys.
      System.arraycopy(elementArray,lim1 - elementStart,elementArray,ltg1 - elementStart,lim2 - lim1 + 1);
    }
  }

  public    int elementStart = 0;
  // Integer.MIN_VALUE marks a slot that holds the default value
  public    int[] elementArray;
  /**
   * Value reported for marked slots and for keys outside the array; it is 0 unless set.
   */
  public int    defaultValue;

}

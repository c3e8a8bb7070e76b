package com.sydalor.base.util;

//------------------------------------------------------------------------------
//-- ApplicationFramework Portable Utilties
//------------------------------------------------------------------------------
/**
 * OSIIntVector provides a dynamic array for storing integers.
 **/
public class OSIIntVector extends OSIIntToIntHashtable
{
  //
  // Members
  //
  public int    size;
  public int remapKey;
  
  //
  // API Methods
  //
  
  /**
   * Creates an OSIIntVector of size zero.
   */
  public OSIIntVector()
  {
    // A freshly built vector is empty, and MIN_VALUE marks that no remap base is cached.
    super();
    size     = 0;
    remapKey = Integer.MIN_VALUE;
    
  }
  
  /**
   * Create an OSIIntVector with the specified fixed base index. This
   * vector will initially be sized to 1.
   * 
   * @param baseIndex                The fixed starting key.
   */
  public OSIIntVector(int baseIndex)
  {
    this(baseIndex,1);    
  }

  /**
   * Create an OSIIntVector with the specified fixed base index and size.
   * 
   * @param baseIndex                The fixed starting key.
   * @param vectorsize                The size of this vector.
   */  
  public OSIIntVector(int baseIndex,int vectorsize)
  {
    // A non-positive vectorsize gives an empty vector. The array constructor sets size, which the
    // fill loop below relies on. For example, baseIndex 5 and vectorsize 3 hold 5, 6, 7.
    this(new int[vectorsize<=0?0:vectorsize]);
    for (int i=0; i<size; i++)
      elementArray[i]=baseIndex+i;
  }
  
  /**
   * Create an OSIIntVector of size sourceArray.length holding the
   * values of sourceArray.
   * 
   * @param sourceArray                The initial values of this vector.
   */  
  
  public OSIIntVector(int[] sourceArray)
  {
    super(sourceArray);
    size      = elementArray.length;
    remapKey  = Integer.MIN_VALUE;
  }

  public int sum(int key, int length)
  {
    if (key < 0 || key + length > size)
      throw new IndexOutOfBoundsException();
    return super.sum(key,length);
  }
   
  public int count(int key, int length)
  {
    if (key < 0 || key > size)
      throw new IndexOutOfBoundsException();
    int acount=super.count(key,length);
    //-- if the range goes past the end of the vector, adjust the length
    if (key+acount > size)
      acount=size-key;
    if (key+acount < 0)
      acount=-key;
    return acount;
  }
   
  public int size()
  {
    return size;
  }
  
  public int put(int key, int value)
  {
    if (key < 0 || key >= size)
      throw new IndexOutOfBoundsException();
    // Every mutator clears the cached base, so the next remap() rebuilds from the current
    // contents.
    remapKey=Integer.MIN_VALUE;
    return super.put(key,value);
  }

  public OSIIntEnumeration putAll(int key, int[] values)
  {
    if (key < 0 || key > size-values.length)
      throw new IndexOutOfBoundsException();
    remapKey=Integer.MIN_VALUE;
    return super.putAll(key,values);
  }

  public void reorderAll(int start, OSIIntVector keys)
  {
    remapKey=Integer.MIN_VALUE;
    super.reorderAll(start,keys);
  }
  
  public int insert(int key, int value)
  {
    remapKey=Integer.MIN_VALUE;
    // The key is clamped to 0..size, so inserting past either end appends or prepends instead of
    // failing.
    if (key < 0) key=0;
    if (key>size) key=size;
    size++;
    return super.insert(key,value);
  }

  public int insertAll(int key, int[] values)
  {
    remapKey=Integer.MIN_VALUE;
    if (key < 0) key=0;
    if (key>size) key=size;
    size+=values.length;
    return super.insertAll(key,values);
  }

  public int insertAll(int key, int slots)
  {
    remapKey=Integer.MIN_VALUE;
    if (key < 0) key=0;
    if (key>size) key=size;
    if (slots>0) size+=slots;
    return super.insertAll(key,slots);
  }

  public int[] removeAll(int key, int slots)
  {
    remapKey=Integer.MIN_VALUE;
    // The window slides back so it ends at the last element, then is trimmed to fit. For example,
    // size 10, key 8 and slots 5 remove keys 5..9. Slots larger than size clear the whole vector.
    if (key>size-slots) key=size-slots;
    if (key<0)   key=0;
    if (slots>size-key) slots=size-key;
    if (slots>0) size-=slots;
    return super.removeAll(key,slots);
  }

  public int add(int value)
  {
    return insert(size,value);
  }

  public int addAll(int[] values)
  {
    return insertAll(size,values);
  }
    
  public int[] toArray()
  {
    return getArray(0,size);
  }
  
  public OSIIntEnumeration elements()
  {
    return getAll(0,size);
  }

   
  /**
   * Changes the base array key for this OSIIntVector.
   * 
   * @param destKey           The key whose new key will be zero.
   * @return                  The once and only base key for this vector.
   */
  public int remap(int destKey)
  {
    // The cached permutation is reused while destKey lies inside the range it covers.
    if (remapKey==Integer.MIN_VALUE || 
         destKey < remapKey || destKey >= remapKey+size)
    {
      int[] array=toArray();
      int low=destKey;
      int high=destKey;
      for (int i=0;i<array.length; i++)
      {
        int v=array[i];
        if (low>v)  low =v;
        if (high<v) high=v;
      }
      // The range is widened so the distinct values fit from position destKey-low.
      high=Math.max(high, destKey+OSIIntHashtable.distinctKeys(array,low,high)-1);
      // t becomes a permutation of every integer in low..high, each exactly once.
      int[] t=new int[high-low+1];
      boolean array2[]=new boolean[high-low+1];
            
      //-- first, we load each distinct value, starting at position destKey-low
      int sweep1=destKey-low;
      // Distinct values keep their order and are laid out from index destKey-low. Duplicates are
      // dropped.
      int p=destKey-low;
      for (int i=0;i<array.length; i++)
      {
        int v=array[i];
        int l=v-low;
        if (!array2[l])
        {
          array2[l]=true;
          t[p++]=v;
        }
      }
      //-- the rest, we fill with the unused values of the range
      int rw=0;
      // The gaps before and after are filled with the range's unused integers in ascending order.
      // For example, [5,3] with destKey 4 gives low 3 and t = [4,5,3].
      for (int i=0; i<sweep1;i++)
      {
        while (array2[rw]) rw++;
        t[i]=low+rw;
        rw++;
      }
      for (int i=p; i<t.length; i++)
      {
        while (array2[rw]) rw++;
        t[i]=low+rw;
        rw++;
      }
      // The vector now spans high-low+1 entries, which can be more than it held before.
      remapKey=low;
      size=t.length;
      elementArray=t;
    }
    return remapKey;
  }

}

package com.sydalor.base.util;

import java.util.NoSuchElementException;

/**
* A cached dictionary acts as a kind of proxy to access a source dictionary
* through a cache.

<BR><p>
* If the cached dictionary is initialized with
* the size of the underlying source dictionary, then, in effect, 
* all of the contents of the source dictionary may be available rapidly for access
* through the cache. For most applications, however, it more efficient to only
* bring in the elements of the source dictionary as they are requested and
* to maintain a fairly limited cache. For these applications, the <tt>keys</tt>
* method will return what would be the keys of the source
* dictionary if it was realized in one large, continous object. Since the dictionary
* isn't requested to do that, there will probably be major hit in performance. Using
* the <tt>cachedKeys</tt> and <tt>cachedElements</tt> methods will, 
* however, be more pleasing to the system.

<BR><p>
* The <tt>size</tt> and <tt>isEmpty</tt> methods would have to calculate the
* results based on the source dictionary, so the only truly efficient means to
* get this data would be to size the dictionary from the source. 

<BR><p>
* CachedIntDictionary implements the OSIIntDictionaryListener interface.
* When cached dictionary is initialized with a source, it should
* add itself as a listener if the source implements OSIDynamicIntDictionary.
* 
*/

public class OSICachedIntDictionary extends OSIIntDictionary implements OSIIntDictionaryListener {

// note, if we ever decide to make the cache a negative space dictionary,
// need to implement cachedKeys and cachedElements differently

protected OSIReadOnlyIntDictionary source;
/**
 * Key held by cache[0] once the cache exists.
 */
protected int cacheStart;
protected Object[] cache;
/**
 * Where a missed key lands in the reloaded window; see loadIntoCache.
 */
protected int lookAhead;

static public int defaultCacheSize = 100;
static public int defaultLookAhead = 40;

/**
* Constructs an OSICachedIntDictionary
* @param source an OSIReadOnlyIntDictionary
*
*/
public OSICachedIntDictionary(OSIReadOnlyIntDictionary source) {
  this(source,defaultCacheSize,defaultLookAhead);
}

public OSICachedIntDictionary(OSIReadOnlyIntDictionary source,int cacheSize, int lookAhead) {
  super();
  // Holds the requested size until initCache allocates the cache.
  cacheStart = cacheSize;
  this.lookAhead = lookAhead;
  setSource(source);
}

public OSIReadOnlyIntDictionary getSource() {
	return source;
}

/**
 * The old source is released first; the new source is locked while loading and registering, the
 * same lock the event handlers take.
 */
public void setSource(OSIReadOnlyIntDictionary aSource) {
  if (source != aSource) {
    releaseSource();
    source = aSource;
    if (source != null) {
      synchronized (source) {
        initCache();
        if (source instanceof OSIDynamicIntDictionary) 
          ((OSIDynamicIntDictionary)source).addDictionaryListener(this);
      }
    }
  }
}

public void releaseSource() {
  if (source != null) {
    if  (source instanceof OSIDynamicIntDictionary)
      ((OSIDynamicIntDictionary)source).removeDictionaryListener(this);
    releaseCache();
    source = null;
  }
}

/**
 * Without a cache, start reads 0 and size reads the requested size.
 */
public int getCacheStart() {
  return (cache != null ? cacheStart : 0);
}


/**
 * Clamps so the window fits between the lowest and highest keys, e.g. keys 0..150 with 100 slots
 * allow starts 0..51. The lowest-key clamp is applied last, so it wins when the source is smaller
 * than the cache.
 */
public void setCacheStart(int key) {
  if (cache == null) return;
  
  int newStart = key;
  if (newStart > (source.getHighestKey() - cache.length + 1))
    newStart = source.getHighestKey() - cache.length + 1;
  if (newStart < source.getLowestKey())
    newStart = source.getLowestKey();

  // Moving down keeps the overlap: start 50 to 30 releases the last 20 slots, shifts slots 0..79
  // to 20..99, then loads keys 30..49. Release precedes the copy that overwrites those slots.
  if (newStart < cacheStart) {
     // resetting
    int resetSize = cacheStart - newStart;
    if (resetSize >= cache.length) resetSize = cache.length;
    // releases removed portion
    basicReleaseCache(cache.length-resetSize,resetSize);
    // reset
    System.arraycopy(cache,0,cache,resetSize,cache.length - resetSize);
    cacheStart = newStart;
    basicLoadCache(0,resetSize);
  }
  else if (newStart > cacheStart) {
    int resetSize = newStart - cacheStart;
    // A jump of a whole window or more reloads every slot.
    if (resetSize >= cache.length) resetSize = cache.length;
    basicReleaseCache(0,resetSize);
    System.arraycopy(cache,resetSize,cache,0,cache.length-resetSize);
    cacheStart = newStart;
    basicLoadCache(cache.length-resetSize,resetSize);
  }
}


public int getCacheSize() {
  return (cache != null ? cache.length : cacheStart);
}


public int getLookAhead() {
  return lookAhead;
}

/**
* size - uses source size calculation
* WARNING - could have serious impact on performance
* WARNING - if you don't want to access the entire source dictionary,
* use cachedKeys (consider overriding this method to only return the
* cached size.)
*/
public int size() {
    return source.size();
}

public boolean isEmpty() {
  return (size() >= 1 ? false : true);
}


public int getLowestKey() {
    return source.getLowestKey();
}


public int getHighestKey() {
    return source.getHighestKey();
}

/**
* Returns source keys.
* WARNING - could have serious impact on performance
* WARNING - if you don't want to access the entire source dictionary,
* use cachedKeys (consider overriding this method to only return the
* cached keys.)
*/
public OSIIntEnumeration keys() {
  // Assumes every key from lowest to highest exists.
  int start = getLowestKey();
  return OSIIntEnumeration.newFor(start,getHighestKey() - start + 1);
}
  
/**
 * Source key range clipped to the window, without loading.
 */
public synchronized OSIIntEnumeration cachedKeys() {
  int start = getLowestKey();
  int end = getHighestKey();
  if (start < cacheStart) start = cacheStart;
  if (end > cacheStart + cache.length - 1) end = cacheStart+cache.length-1;
  return OSIIntEnumeration.newFor(start,end-start+1);
}


/**
* Not implemented; use cachedElements instead.
*/
public OSIEnumeration elements() {
  throw new Error("not implemented yet");
}

public OSIEnumeration cachedElements() {
  return OSIEnumeration.newFor(cachedElementArray());
}

public synchronized Object[] cachedElementArray() {
  return cachedElementArray(getLowestKey(),getHighestKey()-getLowestKey()+1);
}

public OSIEnumeration cachedElements(int key,int elementCount) {
  return OSIEnumeration.newFor(cachedElementArray(key,elementCount));
}


/**
 * Clipped to the window, e.g. start 100, 50 slots, key 90 count 20 gives keys 100..109; no overlap
 * gives an empty array.
 */
public synchronized Object[] cachedElementArray(int key,int elementCount) {
  int start = key;
  int end = key+elementCount;
  if (start < cacheStart) start = cacheStart;
  if (end > cacheStart + cache.length) end = cacheStart + cache.length;
  if (end > start) {
    Object[] ary = new Object[end-start];
    System.arraycopy(cache,start - cacheStart,ary,0,end-start);
    return ary;
  } else return new Object[0];
}

public boolean contains(Object element) {
  try {
    getKey(element);
    return true;
  } catch (NoSuchElementException e) {
    return false;
  }
}

public boolean containsKey(int Key) {
    // A stored null counts as absent; may move the window.
    return (get(Key) == null ?  false : true);
}

/**
 * Checks the window only; nothing is loaded.
 */
public boolean cachedKey(int key) {
  return (key >= cacheStart && key < cacheStart + cache.length);
}

/** getKey - uses the dictionary to get it. Returns a key for which element 
* is mapped. The cache is searched first, then the keys are checked
* using get calls.
* @param element an <code>Object</code> value
* @return a key if the object is found in one of the elements' keys
* @exception NoSuchElementException if element is not found in one of the element's keys
*/
public synchronized int getKey(Object element) throws NoSuchElementException {

    // first, look in cache
    if (element != null) {
      // Cache hit returns the cached key; otherwise every key is tried through get, moving the
      // window.
      for (int i = 0; i < cache.length; i++)
        if (element.equals(cache[i]))
          return cacheStart+i;
    } else throw new NoSuchElementException();

    OSIIntEnumeration keyEnum = keys();
    int key;
    while (keyEnum.hasMoreElements()) {
      key = keyEnum.nextElement();
      if (element.equals(get(key)))
        return key;
    }
    throw new NoSuchElementException();
}


public synchronized OSIIntEnumeration getKeys(Object element) {
  OSIIntVector values = new OSIIntVector();
  OSIIntEnumeration keys = keys();
  int key;
  while (keys.hasMoreElements()) {
    key = keys.nextElement();
    if (element.equals(get(key))) 
      values.add(key);
  }
  return values.elements();
}


/**
 * Results keep the order of elements; one missing element throws.
 */
public synchronized OSIIntEnumeration getKeys(Object[] elements) throws NoSuchElementException {
    int i = elements.length;
    int[] values = new int[i];
    while (--i >= 0)
      values[i] = getKey(elements[i]);
    return OSIIntEnumeration.newFor(values);
}

public synchronized Object get(int key) {
	// Null when the key cannot be brought into the window.
	if (loadIntoCache(key))
    return cache[key - cacheStart];
else return null;
}


public synchronized Object[] getArray(int key,int elementCount) {

  //WARNING - what behavior should happen if asked for a non-existing
  // get an array which is partially in the cache and partially not?

  if (elementCount < 1) return new Object[0];

  // Without overlap the source is read directly and the window stays put.
  if (key+elementCount <= cacheStart || key >= cacheStart + cache.length) // not in cache
    return source.getArray(key,elementCount);
  else {
    Object[] array = new Object[elementCount];
    int arrayCopied = 0;
    // Mixed reads join source prefix, cached middle and source suffix, e.g. start 100, 50 slots,
    // key 90 count 70: keys 90..99 and 150..159 come from the source, neither stored in the cache.
    if (key < cacheStart) {
      int size = (cacheStart - key);
      System.arraycopy(basicLoad(key,size),0,array,0,size);
      arrayCopied = size;
    }
    int cacheStartLoc = key - cacheStart + arrayCopied;
    int size = cache.length - cacheStartLoc;
    if (size > elementCount - arrayCopied)
      size = elementCount - arrayCopied;
    System.arraycopy(cache,cacheStartLoc,array,arrayCopied,size);
    arrayCopied += size;
    if (arrayCopied < elementCount) {
      size = elementCount - arrayCopied;
      System.arraycopy(basicLoad(key+arrayCopied,size),0,array,arrayCopied,size);
    }
    return array;
  }   
}


/**
* put calls the get to determine the old object and return it
* if there is an old object. 
* <P>
* If source is not an OSIReadWriteIntDictionary, an Error is thrown.
*/
public synchronized Object put(int key,Object newObject) {
  // Reading the old value may move the window; the write reaches the cache only through source
  // events.
  Object oldObject = get(key);
  Object[] array = new Object[1];
  array[0] = newObject;
  putAll(key,array);
  return oldObject;
}


public synchronized void putAll(int key,Object[] array) {
  // errorNotReadWrite throws, so the cast is never reached for another source.
  if (!(source instanceof OSIReadWriteIntDictionary)) errorNotReadWrite();
  ((OSIReadWriteIntDictionary)source).putAll(key,array);
}

public synchronized void insertAll(int key,Object[] array) {
  if (!(source instanceof OSIReadWriteIntDictionary)) errorNotReadWrite();
  ((OSIReadWriteIntDictionary)source).insertAll(key,array);
}

public synchronized void reorder(int key,Object[] order) {
  reorderKeys(key,getKeys(order).toVector());
}

public synchronized void reorderKeys(int key,OSIIntVector order) {
  if (!(source instanceof OSIReadWriteIntDictionary)) errorNotReadWrite();
  // An empty order never reaches the source.
  if (order.size() > 0)
    ((OSIReadWriteIntDictionary)source).reorderKeys(key,order);
}

public synchronized Object[] removeKeys(int key,int elementCount) {
    if (!(source instanceof OSIReadWriteIntDictionary)) errorNotReadWrite();
    return ((OSIReadWriteIntDictionary)source).removeKeys(key,elementCount);
}

public void dictionaryChanged(OSIIntDictChangedEvent evt) {
  // The cache is updated under the source lock; listeners are notified after it is released.
  synchronized (source) {
    refreshCache(evt.getKey(),evt.getSize());
  }
  triggerChanged(evt.getKey(),evt.getSize(),evt.getOld().toArray());
}


public void dictionaryKeysAdded(OSIIntDictAddedEvent evt) {
  synchronized (source) {
    insertCache(evt.getKey(),evt.getSize());
  }
  triggerKeysAdded(evt.getKey(),evt.getSize());
}

public void dictionaryKeysRemoved(OSIIntDictRemovedEvent evt) {
  synchronized (source) {
    removeCache(evt.getKey(),evt.getSize());
  }
  triggerKeysRemoved(evt.getKey(),evt.getRemoved());
}

public void dictionaryKeysReordered(OSIIntDictReorderEvent evt) {
  synchronized (source) {
    // Reordering is handled as a change over the affected range.
    refreshCache(evt.getKey(),evt.getSize());
  }
  triggerKeysReordered(evt.getKey(),evt.getReorderMap());
}




// cache access
// while there is no cache, cacheStart holds the requested cache size
void initCache() {
  if (cache == null) {
    // Allocation must precede overwriting cacheStart, which still holds the size.
    cache = new Object[cacheStart];
    cacheStart = source.getLowestKey();
    basicLoadCache(0,cache.length);
  }
}


void releaseCache() {
  if (cache != null) {
    basicReleaseCache(0,cache.length);
    // Storing the length back lets a later initCache rebuild the same size.
    cacheStart = cache.length;
    cache = null;
  }
}

// governs the cache position

boolean loadIntoCache(int key) {
  if (key < cacheStart) {
    // Below the window the key lands at offset lookAhead-1; above it, at cache.length-lookAhead.
    // With 100 slots and lookAhead 40, key 500 gives start 461 or 460.
    loadCacheStartingAt(key - lookAhead + 1);  
  } else if (key >= cacheStart + cache.length) {
    loadCacheStartingAt(key + lookAhead - cache.length);
  }
  return cachedKey(key);
}

boolean loadCacheStartingAt(int startKey) {
  setCacheStart(startKey);
  // True when startKey lies inside the window after clamping.
  return (startKey >= cacheStart && startKey < cacheStart + cache.length);
}

// basic array manipulation of cache

void refreshCache(int key,int size) {
  // Only the overlap of key..key+size-1 with the window is reloaded.
  int cStart = (key > cacheStart ? key : cacheStart);
  int cEnd = (key + size);
  if (cEnd > cacheStart + cache.length) cEnd = cacheStart + cache.length;
  if (cStart < cEnd) {
    basicReleaseCache(cStart-cacheStart,cEnd-cStart);
    basicLoadCache(cStart-cacheStart,cEnd-cStart);
  }
}

void insertCache(int key,int size) {
  // Insertion at or before the window shifts every cached key up by size, with no reload.
  if (key <= cacheStart) {
    cacheStart += size;
  } else {
    // Inside the window the tail pushed out is released, the rest shifted up and the gap loaded;
    // beyond the window nothing changes.
    int insertLoc = key - cacheStart;
    int insertSize = cache.length - insertLoc;
    if (insertSize > 0) {
      if (insertSize > size) insertSize = size;
      basicReleaseCache(cache.length-insertSize,insertSize);
      System.arraycopy(cache,insertLoc,cache,insertLoc+insertSize,
        cache.length - (insertLoc+insertSize));
      basicLoadCache(insertLoc,insertSize);
    }
  }
}

void removeCache(int key,int size) {
  // Removal wholly below the window only renumbers it.
  if (key + size <= cacheStart) {
    cacheStart -= size;
  } else {
    int deleteLoc = key - cacheStart;
    int deleteSize = cache.length - deleteLoc;
    if (deleteSize > 0) {
      if (deleteSize > size) deleteSize = size;
      // Overlap from below is clipped: start 100, remove key 90 size 20 releases keys 100..109,
      // moves the start to 90, then loads the tail from keys 180..189.
      if (deleteLoc < 0) {
        deleteSize += deleteLoc;
        cacheStart += deleteLoc;
        deleteLoc = 0;
      }
      basicReleaseCache(deleteLoc,deleteSize);
      System.arraycopy(cache,deleteLoc + deleteSize,
        cache,deleteLoc,cache.length - (deleteLoc+deleteSize));
      basicLoadCache(cache.length-deleteSize,deleteSize);
    }
  }
}

void basicLoadCache(int loadStart, int loadSize) {
  // loads loadStart(index offset) from source.
  // if less than loadSize gotten, fills rest of structure with nulls
  if (loadSize > 0) {
    // Uses the current cacheStart, so callers set it before loading.
    Object[] ary = basicLoad(cacheStart + loadStart,loadSize);
    System.arraycopy(ary,0,cache,loadStart,loadSize);
    if (source instanceof OSICachedIntDictSource)
      ((OSICachedIntDictSource)source).cached(ary);
  }
}

void basicReleaseCache(int releaseStart,int releaseSize) {
  // hands the released portion of the cache (index offset) back to the source
  if (releaseSize > 0 && source instanceof OSICachedIntDictSource) {
    Object[] ary;
    // The whole cache is handed over without copying.
    if (releaseStart == 0 && releaseSize == cache.length)
    	ary = cache;
    else {
    	ary = new Object[releaseSize];
      System.arraycopy(cache,releaseStart,ary,0,releaseSize);
    }
    ((OSICachedIntDictSource)source).uncached(ary);
  }
}

Object[] basicLoad(int loadStart, int loadSize) {
  if (loadSize < 1) return new Object[0];
  Object[] ary = source.getArray(loadStart,loadSize);
  // Null or short source results are padded with nulls to loadSize; longer ones pass through.
  if (ary == null) ary = new Object[loadSize];
  else if (ary.length < loadSize) {
    Object[] aryTemp = new Object[loadSize];
    System.arraycopy(ary,0,aryTemp,0,ary.length);
    ary = aryTemp;
  }
  return ary;
}

void errorNotReadWrite() {
  throw new Error("source is static - does not implement OSIReadWriteIntDictionary");
}

}

package com.sydalor.base.util;

/**
* OSIDynamicIntDictionary is an OSIReadOnlyIntDictionary that informs
* registered OSIIntDictionaryListeners of changes in the dictionary.
*/
public interface OSIDynamicIntDictionary extends OSIReadOnlyIntDictionary {

/**
 * OSICachedIntDictionary registers here on setSource and unregisters on releaseSource.
 */
public void addDictionaryListener(OSIIntDictionaryListener l);

public void removeDictionaryListener(OSIIntDictionaryListener l);

}

/*
 * Receives the four events an integer dictionary's trigger methods send: values changed, keys
 * added, keys removed, keys reordered.
 */
package com.sydalor.base.util;

import java.util.EventListener;

public interface OSIIntDictionaryListener extends EventListener {

	public void dictionaryChanged(OSIIntDictChangedEvent event);
	public void dictionaryKeysAdded(OSIIntDictAddedEvent event);
	public void dictionaryKeysRemoved(OSIIntDictRemovedEvent event);
	public void dictionaryKeysReordered(OSIIntDictReorderEvent event);

}

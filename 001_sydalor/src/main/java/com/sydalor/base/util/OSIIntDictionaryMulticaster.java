/*
 * Joins integer dictionary listeners into a chain, so a dictionary can keep one listener field yet
 * notify many. The static add and remove methods each return the new chain. Each event method
 * passes the same event object on, first to a and then to b.
 */
package com.sydalor.base.util;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * The multicaster class allowing multiple listeners to listen for
 * integer dictionary events.
 */

public class OSIIntDictionaryMulticaster extends OSIEventMulticaster implements OSIIntDictionaryListener {

	protected OSIIntDictionaryMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}


	public OSIIntDictionaryMulticaster() {
	}


	/**
	 * The caller must store the result in place of its old listener, as addDictionaryListener does
	 * with its field, passing that field's current value as the first argument.
	 */
	static public OSIIntDictionaryListener add(OSIIntDictionaryListener a, OSIIntDictionaryListener b) {
		return((OSIIntDictionaryListener) new OSIIntDictionaryMulticaster(a, b).normalize());
	}


	static public OSIIntDictionaryListener remove(OSIIntDictionaryListener l, OSIIntDictionaryListener oldl) {
		return((OSIIntDictionaryListener) removeInternal(l, oldl));
	}


	public void dictionaryChanged(OSIIntDictChangedEvent e) {
		((OSIIntDictionaryListener) a).dictionaryChanged(e);
		((OSIIntDictionaryListener) b).dictionaryChanged(e);
	}


	public void dictionaryKeysAdded(OSIIntDictAddedEvent e) {
		((OSIIntDictionaryListener) a).dictionaryKeysAdded(e);
		((OSIIntDictionaryListener) b).dictionaryKeysAdded(e);
	}


	public void dictionaryKeysRemoved(OSIIntDictRemovedEvent e) {
		((OSIIntDictionaryListener) a).dictionaryKeysRemoved(e);
		((OSIIntDictionaryListener) b).dictionaryKeysRemoved(e);
	}


	public void dictionaryKeysReordered(OSIIntDictReorderEvent e) {
		((OSIIntDictionaryListener) a).dictionaryKeysReordered(e);
		((OSIIntDictionaryListener) b).dictionaryKeysReordered(e);
	}

}

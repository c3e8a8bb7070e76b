package com.sydalor.base.util;

/**
 * An intelligent dictionary keys reordered event.
 */

public class OSIIntDictReorderEvent extends OSIIntDictEvent {

	OSIIntVector keyMap;


	public OSIIntDictReorderEvent(OSIReadOnlyIntDictionary source, int key, OSIIntVector keyMap) {
		super(source, key);
		// Rejecting null here lets getSize use the map without checks. The map is kept by
		// reference, not copied.
		if (keyMap == null) {
			throw(new IllegalArgumentException("null key map"));
		}
		this.keyMap = keyMap;
	}


	public int getSize() {
		return(keyMap.size());
	}


	/**
	 * Returns a vector specifying the reorder mapping.
	 */
	public OSIIntVector getReorderMap() {
		return(keyMap);
	}

}

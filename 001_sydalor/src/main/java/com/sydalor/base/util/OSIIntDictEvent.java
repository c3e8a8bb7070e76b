package com.sydalor.base.util;

import java.util.EventObject;

public class OSIIntDictEvent extends EventObject {

	int key;


	public OSIIntDictEvent(OSIReadOnlyIntDictionary source, int key) {
		super(source);
		this.key = key;
	}


	public OSIReadOnlyIntDictionary getDictionary() {
		// The constructor only accepts an OSIReadOnlyIntDictionary as source, so this cast holds.
		return((OSIReadOnlyIntDictionary) getSource());
	}


	public int getKey() {
		return(key);
	}


	/**
	 * Subtracts one object list from another.  Any elements
	 * present in l1 and not present in l2 are returned as
	 * the difference between the lists.
	 */
	static public Object[] subtract(OSIEnumeration l1, OSIEnumeration l2) {
		return(subtract(l1.toArray(), l2.toArray()));
	}


	static public Object[] subtract(Object l1[], Object l2[]) {
		// Elements are matched with ==, not equals. The result keeps l1's length and positions,
		// with null wherever an element is found in l2. For example, {a, b, c} minus {b} gives {a,
		// null, c}. The cost is l1.length * l2.length comparisons.
		int i = l1.length;
		Object l3[] = new Object[i];
		while (--i >= 0) {
			Object e1 = l1[i];
			int j = l2.length;
			while (--j >= 0) {
				if (e1 == l2[j]) {
					break;
				}
			}
			if (j < 0) {
				l3[i] = e1;
			}
		}
		return(l3);
	}

}

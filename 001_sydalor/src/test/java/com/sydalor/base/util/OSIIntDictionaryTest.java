/*
 * Tests OSIIntHashtable's key reordering and reads through an OSICachedIntDictionary over a filled
 * table.
 */
package com.sydalor.base.util;

import static org.junit.Assert.*;

import org.junit.Test;

/** The int-keyed tables that the grid's models and policies keep their rows and columns in. */
public class OSIIntDictionaryTest {

	@Test
	public void reorderMovesABlockOfKeysToALaterKey() {
		OSIIntHashtable table = new OSIIntHashtable();
		for (int i = 0; i < 6; i++)
			table.put(i, "abcdef".substring(i, i + 1));
		// The block at keys 0 and 1 (a, b) ends up starting at key 2, and c and d shift down to
		// keys 0 and 1.
		table.reorderKeys(2, new int[] {0, 1});
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 6; i++)
			s.append(table.get(i));
		assertEquals("cdabef", s.toString());
	}

	@Test
	public void cachedDictionaryReadsKeysOnBothSidesOfItsWindow() {
		OSIIntHashtable source = new OSIIntHashtable();
		for (int i = 0; i < 151; i++)
			source.put(i, "v" + i);
		OSICachedIntDictionary cached = new OSICachedIntDictionary(source, 100, 40);
		assertEquals("v150", cached.get(150));
		assertEquals("v10", cached.get(10));
		// A key the source does not hold reads as null.
		assertNull(cached.get(200));
	}
}

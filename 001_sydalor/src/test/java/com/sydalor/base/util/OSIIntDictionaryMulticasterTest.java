/*
 * Tests the listener chain of OSIIntHashtable through its dictionaryListener field and
 * OSIIntDictionaryMulticaster. Each Recorder writes its name and the kind of event into one shared
 * log, so the order of the entries shows the order in which the chain calls its listeners.
 */
package com.sydalor.base.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The listener chain that every multicaster of the grid and gf parts rests on. */
public class OSIIntDictionaryMulticasterTest {

	static class Recorder implements OSIIntDictionaryListener {
		final String name;
		final List<String> log;
		Recorder(String name, List<String> log) { this.name = name; this.log = log; }
		public void dictionaryChanged(OSIIntDictChangedEvent e) { log.add(name + ":changed"); }
		public void dictionaryKeysAdded(OSIIntDictAddedEvent e) { log.add(name + ":added"); }
		public void dictionaryKeysRemoved(OSIIntDictRemovedEvent e) { log.add(name + ":removed"); }
		public void dictionaryKeysReordered(OSIIntDictReorderEvent e) { log.add(name + ":reordered"); }
	}

	@Test
	public void listenersHearInOrderAndLeaveOneByOne() {
		List<String> log = new ArrayList<>();
		Recorder r1 = new Recorder("1", log), r2 = new Recorder("2", log), r3 = new Recorder("3", log);
		OSIIntHashtable table = new OSIIntHashtable();
		table.addDictionaryListener(r1);
		// A single listener is stored as itself, with no multicaster around it.
		assertSame(r1, table.dictionaryListener);
		table.addDictionaryListener(r2);
		table.addDictionaryListener(r3);

		// put reaches the listeners as dictionaryChanged, in the order they were added.
		table.put(1, "x");
		assertEquals(List.of("1:changed", "2:changed", "3:changed"), log);

		// Removing from the middle of the chain rebuilds it without that one.
		log.clear();
		table.removeDictionaryListener(r2);
		table.insertAll(1, new Object[] {"y"});
		assertEquals(List.of("1:added", "3:added"), log);
		// Two listeners are left, so the field still holds a multicaster.
		assertTrue(table.dictionaryListener instanceof OSIIntDictionaryMulticaster);

		// Removing one that is not there changes nothing.
		OSIIntDictionaryListener before = table.dictionaryListener;
		table.removeDictionaryListener(r2);
		assertSame(before, table.dictionaryListener);

		table.removeDictionaryListener(r1);
		// With one listener left, the field holds that listener bare again.
		assertSame(r3, table.dictionaryListener);
		table.removeDictionaryListener(r3);
		assertNull(table.dictionaryListener);
		log.clear();
		// With no listeners left, a change tells no one and the log stays empty.
		table.removeKey(1);
		assertTrue(log.isEmpty());
	}

	@Test
	public void addingNullKeepsTheOtherListener() {
		Recorder r = new Recorder("r", new ArrayList<>());
		// Adding to a null side answers the other listener itself, and removing the only listener
		// answers null.
		assertSame(r, OSIIntDictionaryMulticaster.add(null, r));
		assertSame(r, OSIIntDictionaryMulticaster.add(r, null));
		assertNull(OSIIntDictionaryMulticaster.remove(r, r));
	}
}

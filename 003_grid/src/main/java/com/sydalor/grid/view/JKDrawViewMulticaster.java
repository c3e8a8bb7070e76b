package com.sydalor.grid.view;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 *
 * A JKDrawViewMulticaster invokes a pair of listeners in response to an event it
 * receives.  The add and remove operations return a listener
 * describing the set of listeners resulting from the change.  These methods are
 * typically used to implement the add<Listener> and
 * remove<Listener> methods in a JavaBeans event source.
 *
 **/

public class JKDrawViewMulticaster extends OSIEventMulticaster
				implements JKDrawViewListener  {

/**
 * Creates an event multicaster instance that chains the first listener
 * with the second.
 */
protected JKDrawViewMulticaster(EventListener first, EventListener second) {
	super(first, second);
}

public JKDrawViewMulticaster() {}

/**
 * Chains both listeners into one multicaster and returns the normalized result.
 */
public static JKDrawViewListener add(JKDrawViewListener first, JKDrawViewListener second) {
	return (JKDrawViewListener) ((OSIEventMulticaster)
				(new JKDrawViewMulticaster(first, second))).normalize();
}

public static JKDrawViewListener remove(JKDrawViewListener l, JKDrawViewListener oldl) {
	return (JKDrawViewListener) removeInternal(l, oldl);
}

/**
 * Calls a before b with the same event, so changes a makes to the event are visible to b.
 */
public void jkDrawCell(JKDrawViewEvent e) {
	((JKDrawViewListener) a).jkDrawCell(e);
	((JKDrawViewListener) b).jkDrawCell(e);
}

/**
 * preferredSize reads cellBox after both listeners run, so the last listener to set it wins.
 */
public void jkCellExtent(JKDrawViewEvent e) {
	((JKDrawViewListener) a).jkCellExtent(e);
	((JKDrawViewListener) b).jkCellExtent(e);
}
}

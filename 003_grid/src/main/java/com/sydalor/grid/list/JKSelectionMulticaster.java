package com.sydalor.grid.list;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * Multicasts selection events
 */
public class JKSelectionMulticaster extends OSIEventMulticaster implements JKSelectionListener {

	/**
	 * Create a selection multicaster joining two listeners.
	 * @param a the first listener 
	 * @param b the second listener 
	 */
	protected JKSelectionMulticaster(EventListener a, EventListener b) {
		super(a,b);
	}

	/**
	 * JKSelectionMulticaster constructor
	 */
	public JKSelectionMulticaster() {
		super();
	}

	/**
	 * Add two selection listeners
	 * @param old the first selection listener 
	 * @param item the second selection listener 
	 */
	public static JKSelectionListener add(JKSelectionListener old, JKSelectionListener item) {
		// The pair is normalized before the cast, so the result must still be a
		// JKSelectionListener or the cast fails.
		return (JKSelectionListener)new JKSelectionMulticaster(old, item).normalize();
	}

	/**
	 * Remove a selection listener
	 * @param old the listener to remove from 
	 * @param item the listener to remove 
	 */
	public static JKSelectionListener remove(JKSelectionListener old, JKSelectionListener item) {
		return (JKSelectionListener)removeInternal(old, item);
	}

	/**
	 * a is called before b with the same event object, so a selection that a replaces through
	 * setNewSelection is what b sees.
	 */
	public void jkSelecting(JKSelectionEvent e) {
		((JKSelectionListener)a).jkSelecting(e);
		((JKSelectionListener)b).jkSelecting(e);
	}

	public void jkSelected(JKSelectionEvent e) {
		((JKSelectionListener)a).jkSelected(e);
		((JKSelectionListener)b).jkSelected(e);
	}
}

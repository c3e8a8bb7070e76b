/*
 * Static helpers that hook listeners to AWT components and unhook them again, each by calling the
 * component's own add or remove method for that listener kind. Mouse, mouse motion, key and focus
 * listeners go on any Component, item listeners only on a Choice, and adjustment listeners only on
 * a Scrollbar.
 */
package com.sydalor.java.osi;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * One place where the library hooks its listeners to AWT components and
 * unhooks them again.
 */
public class OSIEventTable {

	/**
	 * Each method only forwards to the component, so AWT's rules hold: a null listener is ignored,
	 * a listener added twice is called twice, and removing one that is not there does nothing.
	 */
	public static void addMouseListener(Component c, MouseListener l) {
		c.addMouseListener(l);
	}

	public static void removeMouseListener(Component c, MouseListener l) {
		c.removeMouseListener(l);
	}

	public static void addMouseMotionListener(Component c, MouseMotionListener l) {
		c.addMouseMotionListener(l);
	}

	public static void removeMouseMotionListener(Component c, MouseMotionListener l) {
		c.removeMouseMotionListener(l);
	}

	public static void addKeyListener(Component c, KeyListener l) {
		c.addKeyListener(l);
	}

	public static void removeKeyListener(Component c, KeyListener l) {
		c.removeKeyListener(l);
	}

	public static void addFocusListener(Component c, FocusListener l) {
		c.addFocusListener(l);
	}

	public static void removeFocusListener(Component c, FocusListener l) {
		c.removeFocusListener(l);
	}

	/**
	 * Only a Choice is accepted here, not other item-selectable components.
	 */
	public static void addItemListener(Choice c, ItemListener l) {
		c.addItemListener(l);
	}

	public static void removeItemListener(Choice c, ItemListener l) {
		c.removeItemListener(l);
	}

	public static void addAdjustmentListener(Scrollbar s, AdjustmentListener l) {
		s.addAdjustmentListener(l);
	}

	public static void removeAdjustmentListener(Scrollbar s, AdjustmentListener l) {
		s.removeAdjustmentListener(l);
	}
}

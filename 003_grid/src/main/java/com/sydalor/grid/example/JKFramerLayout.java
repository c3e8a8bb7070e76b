package com.sydalor.grid.example;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Hashtable;

/**
 * Layout manager that places each component according to the
 * JKFramer registered for it.
 */
public class JKFramerLayout implements LayoutManager
{
	/**
	 * Maps each component to its framer; every child needs an entry before layout runs.
	 */
	protected Hashtable comptable;
	
public JKFramerLayout() {
	comptable = new Hashtable();
}

// Framers are registered through setFramer, so the add is a no-op.
public void addLayoutComponent(String name, Component comp) {}

/**
 * The framer stays registered, so a component that is added back keeps its placement.
 */
public void removeLayoutComponent(Component comp) {}

/**
 * Both size queries report zero, so the container's size must be set by other means.
 */
public Dimension preferredLayoutSize(Container parent) {
	return new Dimension(0, 0);
}

public Dimension minimumLayoutSize(Container parent) {
	return new Dimension(0, 0);
}

public void setFramer(Component comp, JKFramer framer) {
	comptable.put(comp, framer);
}

protected JKFramer getFramer(Component comp) {
	return (JKFramer)comptable.get(comp);
}

/**
 * Lays out each component by applying its framer to the container's size.
 * For a window, the top of the area is moved down by 15 pixels.
 */
public void layoutContainer(Container parent) {
	Insets insets = parent.insets();
	int comp_count = parent.countComponents();
	Rectangle	comp_parent_bounds = new Rectangle();
	Rectangle comp_bounds = new Rectangle();
	
	for (int i = 0; i < comp_count; i++) {
		Component component = parent.getComponent(i);
		JKFramer framer = getFramer(component);
		// The origin is 0,0 because child positions are relative to the parent; the whole
		// container size is framed.
		Rectangle containerBounds = new Rectangle(0, 0, parent.size().width, parent.size().height);
		// Only the y origin moves down for a Window; the height stays the full container height.
		if (parent instanceof Window)
			containerBounds.y += 15;
		Rectangle componentBounds = framer.scaleFrom(containerBounds);
		component.reshape(
			componentBounds.x, componentBounds.y, componentBounds.width, componentBounds.height);
	}
}

public String toString() {
	return this.getClass().getName();
}
}

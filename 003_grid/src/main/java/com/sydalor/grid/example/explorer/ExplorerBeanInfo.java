/*
 * Supplies design-tool metadata for the Explorer bean: a display name, a short description and a
 * 32x32 color icon. Every other icon kind yields null.
 */
package com.sydalor.grid.example.explorer;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for Explorer
 */

public class ExplorerBeanInfo extends SimpleBeanInfo {

	protected static final Class beanClass = Explorer.class;

	/**
	 * Get descriptor for Explorer bean.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor g = new BeanDescriptor(beanClass);
		g.setDisplayName("jKit/Grid Explorer Example");
		g.setShortDescription("A JKTableEdit with a hierarchical model");
		return g;
	}

	/**
	 * Get icon for Explorer bean.
	 */
	public Image getIcon(int iconKind) {
		// Only ICON_COLOR_32x32 loads an image, through SimpleBeanInfo.loadImage, which looks the
		// name up as a resource relative to this class. Any unlisted kind falls through to the
		// final null.
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			return null;
		case BeanInfo.ICON_COLOR_32x32:
			return loadImage("ExplorerColor32.gif");
		case BeanInfo.ICON_MONO_32x32:
			return null;
		}
		return null;
	}
}

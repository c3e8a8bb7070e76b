/*
 * Describes JKTableView to bean builder tools: a display name and short description, a 32x32 color
 * icon, and twelve published properties. Three of those properties get the horizontal
 * justification, vertical justification and scale editors from this package. Classes are looked up
 * by name through loadClass() and cached in static fields for later calls. Any lookup or
 * introspection failure surfaces as an unchecked error.
 */
package com.sydalor.grid.view;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**

BeanInfo subclass for JKTableView. Our only goal in creating this class is
to influence the display of properties in a Property Sheets. For example, we
want to tell property sheets to edit the justification and scale properties
with enumerated property editors.

*/

public class JKTableViewBeanInfo extends SimpleBeanInfo {

	/**
	 * tableViewClass is declared below and has no initializer, so it is still null when this runs;
	 * the class is therefore loaded here and cached in it.
	 */
	protected static final Class beanClass =
		(JKTableViewBeanInfo.tableViewClass != null) ?
			JKTableViewBeanInfo.tableViewClass :
			(JKTableViewBeanInfo.tableViewClass = loadClass("com.sydalor.grid.view.JKTableView"));

	static Class tableViewClass;
	static Class horizJustEditorClass;
	static Class vertJustEditorClass;
	static Class scaleEditorClass;



	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(beanClass);
		beanDescriptor.setDisplayName("jKit/Grid JKTableView");
		beanDescriptor.setShortDescription("A sophisticated table");
		return beanDescriptor;
	}


	/** return our colored icons if they ask for them (otherwise null) **/

	public Image getIcon(int iconType) {
		// Only the 32x32 color icon is offered; the GIF is loaded as a resource relative to this
		// class.
		if(iconType == ICON_COLOR_32x32) {
			return loadImage("JKTableViewColor32.gif");
		} else {
			return null;
		}
	}


	// Declare which properties we want published for JKTableView.

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each descriptor needs matching read and write methods on JKTableView, or the
			// constructor throws IntrospectionException.
			PropertyDescriptor tablePropModel = new
			PropertyDescriptor("model", beanClass);

			PropertyDescriptor tablePropNumberOfRows = new
			PropertyDescriptor("numberOfRows", beanClass);

			PropertyDescriptor tablePropNumberOfColumns = new
			PropertyDescriptor("numberOfColumns", beanClass);

			PropertyDescriptor tablePropRowHeaders = new
			PropertyDescriptor("rowHeaders", beanClass);

			PropertyDescriptor tablePropColumnHeaders = new
			PropertyDescriptor("columnHeaders", beanClass);

			PropertyDescriptor tablePropFont = new
			PropertyDescriptor("font", beanClass);

			PropertyDescriptor tablePropBorderColor = new
			PropertyDescriptor("borderColor", beanClass);
			tablePropBorderColor.setShortDescription("grid line color");

			PropertyDescriptor tablePropForeground = new
			PropertyDescriptor("foreground", beanClass);
			tablePropForeground.setShortDescription("foreground color for the entire table");

			PropertyDescriptor tablePropBackground = new
			PropertyDescriptor("background", beanClass);
			tablePropBackground.setShortDescription("background color for the entire table");

			PropertyDescriptor tablePropHorizJust = new PropertyDescriptor("horizontalJustification", beanClass);
			// Editor classes are loaded on first use and cached, so later calls skip
			// Class.forName.
			tablePropHorizJust.setPropertyEditorClass(
						(horizJustEditorClass != null) ?
							horizJustEditorClass :
							(horizJustEditorClass = loadClass("com.sydalor.grid.view.JKHorizJustPropertyEditor")));

			PropertyDescriptor tablePropVertJust = new PropertyDescriptor("verticalJustification", beanClass);
			tablePropVertJust.setPropertyEditorClass(
						(vertJustEditorClass != null) ?
							vertJustEditorClass :
							(vertJustEditorClass = loadClass("com.sydalor.grid.view.JKVertJustPropertyEditor")));


			PropertyDescriptor tablePropScale = new PropertyDescriptor("scale", beanClass);
			tablePropScale.setPropertyEditorClass(
						(scaleEditorClass != null) ?
							scaleEditorClass :
							(scaleEditorClass = loadClass("com.sydalor.grid.view.JKScalePropertyEditor")));

			PropertyDescriptor list[] = { tablePropModel,
										  tablePropNumberOfRows,
										  tablePropNumberOfColumns,
										  tablePropRowHeaders,
										  tablePropColumnHeaders,
										  tablePropFont,
										  tablePropBorderColor,
										  tablePropForeground,
										  tablePropBackground,
										  tablePropHorizJust,
										  tablePropVertJust,
										  tablePropScale };


			return list;
		} catch (IntrospectionException ex) {
			// A missing accessor becomes an unchecked Error, since this method cannot declare
			// IntrospectionException.
			throw new Error(ex.toString());
		}
	}


	/** Loads the named class and returns it **/

	static Class loadClass(String classString) {
		try
		{
			return Class.forName(classString);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Rethrown unchecked so the call can sit in a static field initializer and in methods
			// without a throws clause.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

/*
 * Describes JKTableList to bean tools: a display name and description, a 32x32 colour icon, three
 * method descriptors and four property descriptors. JKTableView's bean info is appended through
 * getAdditionalBeanInfo, so its features appear as well. Both classes are looked up by name
 * through loadClass, and the results are cached in the static fields tableListClass and
 * tableViewClass.
 */
package com.sydalor.grid.list;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * JKTableList bean info.
 */
public class JKTableListBeanInfo extends SimpleBeanInfo {
	/**
	 * Runs during class initialisation, while tableListClass is still null, so loadClass always
	 * runs here and fills the cache.
	 */
	protected static final Class beanClass = JKTableListBeanInfo.tableListClass != null ? 
		JKTableListBeanInfo.tableListClass : (tableListClass = loadClass ("com.sydalor.grid.list.JKTableList"));

	/**
	 * Return the bean info of JKTableView as additional bean info.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// If introspection fails, the error is printed and null is returned, so no extra bean info
		// is offered.
		try {
			return new BeanInfo[] {
				Introspector.getBeanInfo(tableViewClass != null ? 
					tableViewClass : (tableViewClass = loadClass ("com.sydalor.grid.view.JKTableView")))				
			};
		} catch (IntrospectionException e) {
			System.out.println(e);
		}	
		return null;
	}
	
	/**
	 * Return the bean descriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor result = new BeanDescriptor(beanClass);
		result.setDisplayName("jKit/Grid JKTableList");
		result.setShortDescription("A table with selection capabilities");
		return result;
	}

	/**
	 * Returns the icon for the bean.
	 */
	public Image getIcon(int iconKind) {
		// Only the 32x32 colour kind has an icon; every other kind gets null.
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("JKTableListColor32.gif");
			default:
				return null;
		}
	}

	/**
	 * Return the method descriptors.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor clearSelection;
		MethodDescriptor getSelection;
		MethodDescriptor setSelectedRowIndex;

		try {
			// A null parameter-type array selects the no-argument overload. If any of the three
			// methods is missing or inaccessible, the whole result is null rather than a shorter
			// array.
			Method m = beanClass.getMethod("clearSelection", null);
			clearSelection = new MethodDescriptor(m);
			clearSelection.setShortDescription("Remove the selection");

			m = beanClass.getMethod("getSelection", null);
			getSelection = new MethodDescriptor(m);
			getSelection.setShortDescription("Get the selection");

			// int.class matches a primitive int parameter, not Integer.
			Class[] classes = {int.class};
			m = beanClass.getMethod("setSelectedRowIndex", classes);
			ParameterDescriptor rowIndex = new ParameterDescriptor();
			rowIndex.setShortDescription("Specifies the row index");
			ParameterDescriptor[] params = {rowIndex};
			setSelectedRowIndex = new MethodDescriptor(m, params);
			setSelectedRowIndex.setShortDescription("Gets the selection");

		} catch (SecurityException e) {
			System.out.println(e);
			return null;
		} catch (NoSuchMethodException e) {
			System.out.println(e);
			return null;
		}
		MethodDescriptor[] result = {clearSelection, getSelection, setSelectedRowIndex};
		return result;
	}

	/**
	 * Return the property descriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each descriptor needs matching get and set accessors on JKTableList; one missing
			// pair throws IntrospectionException, which becomes an Error.
			PropertyDescriptor cellAreaTool = new PropertyDescriptor("cellAreaTool", beanClass);
			PropertyDescriptor columnHeaderTool = new PropertyDescriptor("columnHeaderTool", beanClass);
			PropertyDescriptor rowHeaderTool = new PropertyDescriptor("rowHeaderTool", beanClass);
			PropertyDescriptor keyboardTool = new PropertyDescriptor("keyboardTool", beanClass);

			PropertyDescriptor[] result = {
				cellAreaTool, columnHeaderTool, rowHeaderTool, keyboardTool
			};
			return result;
		} catch (IntrospectionException e) {
			throw new Error(e.toString());
		}
	}

	static Class tableListClass;
	static Class tableViewClass;

	// Loads a class by name, turning a missing class into NoClassDefFoundError
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

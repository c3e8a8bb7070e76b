/*
 * Describes the drawing canvas to JavaBeans tools, giving a display name, a short description and
 * 16- and 32-pixel color icons. The described class is looked up once by name in a static
 * initializer and cached.
 */
package com.sydalor.gf.base;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

//-----------------------------------------------------------------------------
public class GFDrawingCanvasBeanInfo extends SimpleBeanInfo {
		// Cached class object for the described bean
		static Class cachedGFDrawingCanvasClass ;
	//-----------------------------------------------------------------------------
	protected final static Class beanClass =
		cachedGFDrawingCanvasClass != null ?
			cachedGFDrawingCanvasClass :
			(cachedGFDrawingCanvasClass = loadClass("com.sydalor.gf.base.GFDrawingCanvas"));
	//-----------------------------------------------------------------------------
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(beanClass);

		bd.setDisplayName("jKit/GO Drawing Canvas");
		bd.setShortDescription("An empty jKit/GO drawing canvas");

		return bd;
		}
	//-----------------------------------------------------------------------------
	public Image getIcon(int iconType)
		{
		// Monochrome and any other icon types get null; the images are loaded as resources
		// relative to this BeanInfo class.
		switch (iconType)
			{
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage("GFDrawingCanvas16.gif");
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("GFDrawingCanvas32.gif");
			}

		return null;
		}
	//-----------------------------------------------------------------------------
	// Loads a class by name, turning a missing class into an error
	static Class loadClass(String className)
		{
		try
			{
			return Class.forName(className);
			} catch (ClassNotFoundException ex)
			{
			// A missing class becomes NoClassDefFoundError, so the failure appears when this class
			// is initialized.
			throw new NoClassDefFoundError(ex.getMessage());
			}
		}
}

package com.sydalor.gf.example.demo3d;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class Demo3DBeanInfo extends SimpleBeanInfo {

	/**
	 * The class is resolved by name when this BeanInfo class initializes. If it is absent, that
	 * initialization fails with a NoClassDefFoundError.
	 */
	protected static final Class beanClass = loadClass ("com.sydalor.gf.example.demo3d.Demo3D");

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescription;
		beanDescription = new BeanDescriptor(beanClass);
		beanDescription.setDisplayName("jKit/GO 3D Demo");
		beanDescription.setShortDescription("A demonstration of jKit/GO's 3D capabilities");
		return beanDescription;
	}

	/**
	 * Returns the icon of the requested kind, or null if there is none
	 */

	public Image getIcon(int iconKind) {Image img = null;
		// Only the 16x16 and 32x32 colour icons exist. The monochrome kinds return null.
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				// Image names are loaded as resources relative to this class's package.
				img = loadImage("Demo3D16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				img = loadImage("Demo3D32.gif");
				break;
		}  
		return img;
	}

	/** 
	 * Loads a class by name so that the bean class is not referenced directly
	 */
	 
	static Class loadClass(String cname) {
		try {
			return Class.forName(cname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}

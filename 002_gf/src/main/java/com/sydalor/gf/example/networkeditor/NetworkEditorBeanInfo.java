/*
 * Supplies JavaBeans builder tools with metadata for NetworkEditor: a descriptor giving its
 * display name and short description, plus its icons.
 */
package com.sydalor.gf.example.networkeditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class NetworkEditorBeanInfo extends SimpleBeanInfo {
protected static final Class beanClass = NetworkEditor.class;

public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = new BeanDescriptor(beanClass);
	beanDescriptor.setDisplayName("jKit/GO Network Editor");
	beanDescriptor.setShortDescription(
"A network editor demonstration built with jKit/GO");
	return beanDescriptor;
	}
	
public Image getIcon(int type) {
	// Only the 16x16 and 32x32 color sizes have images; monochrome requests fall through to null,
	// meaning no icon.
	switch(type) {
		case BeanInfo.ICON_COLOR_16x16: return loadImage("NetworkEditor16.gif");
		case BeanInfo.ICON_COLOR_32x32: return loadImage("NetworkEditor32.gif");
		}
	return null;
	}
}

/*
 * Describes the editable table to bean tools: a display name, a short description, a color 32x32
 * icon and no exposed properties.
 */
package com.sydalor.grid.edit;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JKTableEditBeanInfo extends SimpleBeanInfo {
static Class jkTableEditClass;
/**
 * The class is resolved by name when this class is initialized; if it cannot be found,
 * initialization fails with NoClassDefFoundError.
 */
protected final static Class beanClass = jkTableEditClass != null ? jkTableEditClass
        : (jkTableEditClass = loadClass ("com.sydalor.grid.edit.JKTableEdit"));

public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(beanClass);
    bd.setDisplayName("jKit/Grid JKTableEdit");
    bd.setShortDescription("An editable table");
    return bd;
}

public Image getIcon(int iconType) {
    switch(iconType) {
        case ICON_COLOR_32x32:
            return loadImage("JKTableEditColor32.gif");
        default:
            return null;
    }
}

/**
 * An empty array exposes no properties, whereas null would let bean introspection find them.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
    return new PropertyDescriptor[0];
}

static Class loadClass(String className) {
    try {return Class.forName(className);}
    catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage()); }
}
}

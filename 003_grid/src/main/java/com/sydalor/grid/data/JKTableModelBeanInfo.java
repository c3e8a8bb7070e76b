/*
 * Describes the table model to JavaBeans tools with a display name, a short description, a 32x32
 * colour icon and a single "parent" property, and adds the base model's bean info as additional
 * info. Classes are looked up by name and cached in static fields.
 */
package com.sydalor.grid.data;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JKTableModelBeanInfo extends SimpleBeanInfo {

  /**
   * tableModelClass is declared below this field, so it is still null when this initializer runs;
   * the class is looked up here and cached in that field as well.
   */
  protected final static Class beanClass = JKTableModelBeanInfo.tableModelClass != null ?
    JKTableModelBeanInfo.tableModelClass : (JKTableModelBeanInfo.tableModelClass = classForName("com.sydalor.grid.data.JKTableModel"));
  static Class tableModelClass;
  static Class modelClass;

  public BeanInfo[] getAdditionalBeanInfo() {
    try {
      return new BeanInfo[] {
        Introspector.getBeanInfo(modelClass != null ? modelClass : (modelClass = classForName("com.sydalor.grid.data.JKModel"))),
      };
    }
    catch (IntrospectionException ex) {
      // A null result here means no additional bean info.
      System.out.println(ex);
      return null;
    }
  }

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(beanClass);
    bd.setDisplayName("jKit/Grid JKTableModel");
    bd.setShortDescription("A model for a jKit/Grid table");
    return bd;
  }

  public Image getIcon(int iconType) {
    switch (iconType) {
      case BeanInfo.ICON_COLOR_32x32 : return loadImage("JKTableModelColor32.gif");
      // Every other icon type gets no icon.
      default : return null;
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // This needs getParent and setParent on the bean class.
      PropertyDescriptor rootProperty = new PropertyDescriptor("parent", beanClass);
      rootProperty.setShortDescription("root row object");
      return new PropertyDescriptor[] {
        rootProperty };
    }
    catch (IntrospectionException ex) {
      throw new Error(ex.toString());
    }
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

/*
 * Describes JKModel to JavaBeans introspection: a bean descriptor with a display name, and three
 * properties, where autoConnect is read/write while numberOfRows and numberOfColumns are
 * read-only. The model class is looked up by name once, during class initialization, and cached in
 * a static field.
 */
package com.sydalor.grid.data;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JKModelBeanInfo
extends SimpleBeanInfo
{
    public JKModelBeanInfo() {
        super();
    }
    
    protected static final Class beanClass 
    = 
    JKModelBeanInfo.jkModelClass!=null ? JKModelBeanInfo.jkModelClass : (JKModelBeanInfo.jkModelClass = 
    classForName("com.sydalor.grid.data.JKModel"));
    
    static Class jkModelClass;
    
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor desc = new BeanDescriptor(beanClass);
        desc.setDisplayName("jKit/Grid JKTableModel");
        desc.setShortDescription("A model for a jKit/Grid table");
        return desc;
    }
    public PropertyDescriptor [] getPropertyDescriptors() {
        try {
            // The accessors are derived from the property name, matching getAutoConnect and
            // setAutoConnect on JKModel.
            PropertyDescriptor auto = new PropertyDescriptor("autoConnect", beanClass);
            // A null write-method name makes the property read-only.
            PropertyDescriptor nbrRows = new PropertyDescriptor("numberOfRows", beanClass, "getNumberOfRows", null);
            PropertyDescriptor nbrColumns = new PropertyDescriptor("numberOfColumns", beanClass, "getNumberOfColumns", null);
            PropertyDescriptor [] propertyDescriptors = 
            {
                auto, nbrRows, nbrColumns
            };
            return propertyDescriptors;
        } catch(IntrospectionException e) {
            // Any introspection failure becomes an Error, so callers never get a partial array.
            throw new Error(e.toString());
        }
    }


    static Class classForName(String aClassName) {
        try {
            return Class.forName(aClassName);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

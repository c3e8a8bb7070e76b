/*
 * Describes DrawingEditor as a JavaBean: a display name, a short description, and 16 and 32 pixel
 * color icons, with null for any other icon kind. The class is found by name through
 * Class.forName, and a ClassNotFoundException becomes a NoClassDefFoundError.
 */
package com.sydalor.gf.example.draw;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class DrawingEditorBeanInfo extends SimpleBeanInfo {
    /**
     * drawingEditorClass is still null when this initializer runs, so loadClass always runs here
     * and fills the cache.
     */
    protected static final Class beanClass = (DrawingEditorBeanInfo.drawingEditorClass != null) ? DrawingEditorBeanInfo.drawingEditorClass : (DrawingEditorBeanInfo.drawingEditorClass = loadClass("com.sydalor.gf.example.draw.DrawingEditor"));
    static Class drawingEditorClass; // Cache.

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(beanClass);
        bd.setDisplayName("jKit/GO Drawing Editor");
        bd.setShortDescription("A simple drawing editor built with jKit/GO");
        return bd;
    }

    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                return loadImage("DrawingEditor16.gif");
            case BeanInfo.ICON_COLOR_32x32:
                return loadImage("DrawingEditor32.gif");
            default:
                return null;
        }
    }
    static Class loadClass(String name)
    {
        try { return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage());
        }
    }
}

package com.sydalor.grid.example.listing;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
    The TableBeanInfo class lets us specify to
    the BeanBox the bitmaps we want to use for the
    bean icons.
    <P>
    In this example only a 32x32 color icon is provided.
*/
public class RealEstateTableBeanInfo extends SimpleBeanInfo
{
  static Class realEstateTableClass;
  /**
   * Static fields start out null, so classForName always runs once while the class is loaded.
   */
  protected static final Class beanClass = (realEstateTableClass != null)?
            realEstateTableClass:
            (realEstateTableClass = classForName("com.sydalor.grid.example.listing.RealEstateTable"));

   public BeanDescriptor getBeanDescriptor()  {
      BeanDescriptor bd = new BeanDescriptor(beanClass);
      bd.setDisplayName("jKit/Grid RealEstateTable Example");
      bd.setShortDescription("A JKTableList example");
      return bd;

   }

   /**
    * Only the 32x32 colour icon is supplied. Every other kind returns null, meaning no icon.
    */
   public Image getIcon(int iconKind) {
       switch (iconKind) {
         case BeanInfo.ICON_COLOR_32x32:
            // The image is looked up relative to this class's location.
            return loadImage("RealEstateTableColor32.gif");
       }
       return null;
    }

       /**
        * This converts the checked ClassNotFoundException into an Error, so it can be used in a
        * static field initializer.
        */
       static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
   }

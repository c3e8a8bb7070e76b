/*
 * Holds one property listing in seven public fields and exposes them to a grid table by numeric
 * column id 1 to 7. jkColumnSpecs hands out one shared column layout, jkGet maps an accessor id to
 * a field value, and jkPut converts an incoming value and writes it through the matching setter
 * method. Each setter stores the new value, marks the object changed, notifies Observable
 * observers with that field's id as an Integer, and returns the old value. Assigning the public
 * fields directly, as the constructor does, skips that notification.
 */
package com.sydalor.grid.example.listing;

import com.sydalor.grid.data.JKTableAccessor;
import com.sydalor.grid.data.JKTableElement;
import com.sydalor.grid.draw.JKColumnDef;
import com.sydalor.grid.draw.JKColumnSpec;

import java.io.Serializable;
import java.util.Observable;

/**
    Basic Real Estate Table Object
 */

public class RealEstateListing extends Observable
                 implements JKTableElement, Serializable {
  public String description, location, schoolDistrict;
  /**
   * Whole-number amounts; jkGet returns them boxed as Integer, and jkPut accepts either an Integer
   * or a numeric String for them.
   */
  public int askingPrice, sellingPrice, acres, taxes;

  /**
   * Assigns the fields directly with no setChanged or notifyObservers, so observers are not told
   * about initial values. Note the parameter order: acres comes before schoolDistrict, and taxes
   * is last.
   */
  public RealEstateListing(String description, String location,
                           int askingPrice, int sellingPrice, int acres,
                           String schoolDistrict, int taxes) {
      this.description = description;
      this.location = location;
      this.askingPrice = askingPrice;
      this.sellingPrice = sellingPrice;
      this.acres = acres;
      this.schoolDistrict = schoolDistrict;
      this.taxes = taxes;
  }
  /**
      This describes how a ListAdapter should build a column of this
      object type.
   */
   public static JKColumnSpec[] columnSpecs = {
               new JKColumnDef("Description", "Description", 1),
               new JKColumnDef("Location", "Location", 2),
               new JKColumnDef("Asking Price", "Asking Price", 3),
               new JKColumnDef("Selling Price", "Selling Price", 4),
               new JKColumnDef("Acres", "Acres", 5),
               new JKColumnDef("School District", "School District", 6),
               new JKColumnDef("Taxes", "Taxes", 7),
               };
   /**
    * Ignores the accessor and returns the same static array for every instance, so all listings
    * share one column layout. The numbers 1 to 7 passed to the JKColumnDef entries are the same
    * values that jkGet and jkPut switch on, so they must stay in step.
    */
   public JKColumnSpec[] jkColumnSpecs(JKTableAccessor accessor) {
       return columnSpecs;
   }

   /**
    * Id mapping: 1 description, 2 location, 3 asking price, 4 selling price, 5 acres, 6 school
    * district, 7 taxes. Int fields are boxed, so askingPrice 500000 comes back as Integer 500000,
    * and any other id yields null.
    */
   public Object jkGet(JKTableAccessor accessor) {
       switch (accessor.id) {
          case 1: {
              return description;
          }
          case 2: {
              return location;
          }
          case 3: {
              return new Integer(askingPrice);
          }
          case 4: {
              return new Integer(sellingPrice);
          }
          case 5: {
              return new Integer(acres);
          }
          case 6: {
              return schoolDistrict;
          }
          case 7: {
             return new Integer(taxes);
          }
      }
      return null;
  }
    /**
     * Reads the current value through jkGet before the switch, so the caller gets the old value
     * back even when nothing is written. A null obj, or a type the field does not accept, matches
     * no branch; the field then stays unchanged and no notification fires.
     */
    public Object jkPut(JKTableAccessor accessor, Object obj) {
       Object previousValue = jkGet(accessor);

       switch (accessor.id) {
           case 1: {
              if (obj instanceof String)
                 description((String)obj);
              break;
           }
           case 2: {
              if (obj instanceof String)
                 location((String)obj);
              break;
           }
           case 3: {
             if (obj instanceof String) {
                try {
                  // A string such as "450000" is parsed and stored. A string such as "450k" throws
                  // NumberFormatException, which is caught and dropped, so the field keeps its
                  // value and previousValue is still returned.
                  askingPrice(new Integer((String)obj));
                } catch(NumberFormatException ex) {
                }
             }
             else if (obj instanceof Integer)
                askingPrice((Integer)obj);
             break;
           }
           case 4: {
             if (obj instanceof String) {
                try {
                  sellingPrice(new Integer((String)obj));
                } catch(NumberFormatException ex) {
                }
             }
             else if (obj instanceof Integer)
                 sellingPrice((Integer)obj);
             break;
           }
           case 5: {
             if (obj instanceof String) {
                try {
                  acres(new Integer((String)obj));
                } catch(NumberFormatException ex) {
                }
             }
             else if (obj instanceof Integer)
                acres((Integer)obj);
             break;
           }
           case 6: {
              if (obj instanceof String)
                schoolDistrict((String)obj);
              break;
           }
           case 7: {
              if (obj instanceof String) {
                try {
                  taxes(new Integer((String)obj));
                } catch(NumberFormatException ex) {
                }
              }
              else if (obj instanceof Integer)
                taxes((Integer)obj);
              break;
           }
       }
       return previousValue;
   }

   /**
    * Each setter follows the same sequence: remember the old value, assign, call setChanged, then
    * notifyObservers. setChanged must come first, because Observable only notifies while the
    * changed flag is set, and notifyObservers clears that flag.
    */
   public String description(String s) {
      String prevValue = description;
      description = s;
      setChanged();
      // The argument 1 is this field's id in jkGet, so an observer can tell which column changed.
      notifyObservers(new Integer(1));
      return prevValue;
   }
   public String location(String s) {
      String prevValue = location;
      location = s;
      setChanged();
      notifyObservers(new Integer(2));
      return prevValue;
   }
   /**
    * Returns the old int. For example, with askingPrice at 500000, askingPrice(450000) returns
    * 500000 and observers receive Integer 3.
    */
   public int askingPrice(int i) {
      int prevValue = askingPrice;
      askingPrice = i;
      setChanged();
      notifyObservers(new Integer(3));
      return prevValue;
   }
   public int sellingPrice(int i) {
      int prevValue = sellingPrice;
      sellingPrice = i;
      setChanged();
      notifyObservers(new Integer(4));
      return prevValue;
   }
   public int acres(int i) {
      int prevValue = acres;
      acres = i;
      setChanged();
      notifyObservers(new Integer(5));
      return prevValue;
   }
   public String schoolDistrict(String i) {
      String prevValue = schoolDistrict;
      schoolDistrict = i;
      setChanged();
      notifyObservers(new Integer(6));
      return prevValue;
   }
   public int taxes(int i) {
      int prevValue = taxes;
      taxes = i;
      setChanged();
      notifyObservers(new Integer(7));
      return prevValue;
   }
}

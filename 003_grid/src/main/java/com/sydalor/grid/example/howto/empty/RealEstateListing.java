/*
 * Holds one real-estate row of three strings and four ints, each reachable through an int access
 * id from 1 to 7. jkGet maps an accessor's id to its field and boxes ints as Integer. jkPut first
 * reads the old value through jkGet, then converts String or Integer input and calls the
 * same-named setter. Each setter stores the value, marks the Observable changed and notifies
 * observers with the id. The static returnColumnSpecs flag, shared by every instance, decides
 * whether jkColumnSpecs hands out the shared columnSpecs array or null.
 */
package com.sydalor.grid.example.howto.empty;

import com.sydalor.grid.data.JKTableAccessor;
import com.sydalor.grid.data.JKTableElement;
import com.sydalor.grid.draw.JKColumnDef;
import com.sydalor.grid.draw.JKColumnSpec;

import java.io.Serializable;
import java.util.Observable;

/**
 * This is a row element to be used by the EmptyTable example.  It has
 * some string and integer fields, and holds real estate listing
 * information.
 *
 * This class can also return column specs on demand.
 */
public class RealEstateListing extends Observable implements JKTableElement, Serializable {

    // Access ids
    public static final int DESCRIPTION = 1;
    public static final int LOCATION = 2;
    public static final int ASKING_PRICE = 3;
    public static final int SELLING_PRICE = 4;
    public static final int ACRES = 5;
    public static final int SCHOOL_DISTRICT = 6;
    /**
     * Ids 1 to 7 are passed as the third argument of each JKColumnDef below and come back as
     * access.id in jkGet and jkPut; any other id reads null and writes nothing.
     */
    public static final int TAXES = 7;

    // Row element fields
    public String description;
    /**
     * Fields are public, so assigning them directly skips the setChanged/notifyObservers step that
     * the setters perform.
     */
    public String location;
    public int askingPrice;
    public int sellingPrice;
    public int acres;
    public String schoolDistrict;
    public int taxes;

    /**
     * Constructor.
     */
    public RealEstateListing(String description, String location,
                             int askingPrice, int sellingPrice,
                             int acres, String schoolDistrict, int taxes) {
        // The constructor assigns fields directly, so building a listing sends no observer
        // notification.
        this.description = description;
        this.location = location;
        this.askingPrice = askingPrice;
        this.sellingPrice = sellingPrice;
        this.acres = acres;
        this.schoolDistrict = schoolDistrict;
        this.taxes = taxes;
    }

    /**
     * Table element accessors.
     */
    static public JKColumnSpec[] columnSpecs = {
        new JKColumnDef("Description", "Description", DESCRIPTION),
        new JKColumnDef("Location", "Location", LOCATION),
        new JKColumnDef("Asking Price", "Asking Price", ASKING_PRICE),
        new JKColumnDef("Selling Price", "Selling Price", SELLING_PRICE),
        new JKColumnDef("Acres", "Acres", ACRES),
        new JKColumnDef("School District", "School District", SCHOOL_DISTRICT),
        new JKColumnDef("Taxes", "Taxes", TAXES)
    };

    /**
     * Static boolean which controls whether or not a "real estate listing" will return
     * column accessors.
     */
    public static boolean returnColumnSpecs = false;

    /**
     * Return accessors for this element
     */
    public JKColumnSpec[] jkColumnSpecs(JKTableAccessor access) {
        // The flag is read on every call, so flipping it changes what later calls return; when
        // true, every instance returns the same static array.
        if (returnColumnSpecs) {
            return columnSpecs;
        }
        else {
            // Null means this element supplies no column specs of its own.
            return null;
        }
    }

    /**
     * Read a column
     */
    public Object jkGet(JKTableAccessor access) {
        // Int fields are wrapped in a new Integer so callers always get an Object.
        switch (access.id) {
            case DESCRIPTION:
                return description;
            case LOCATION:
                return location;
            case ASKING_PRICE:
                return new Integer(askingPrice);
            case SELLING_PRICE:
                return new Integer(sellingPrice);
            case ACRES:
                return new Integer(acres);
            case SCHOOL_DISTRICT:
                return schoolDistrict;
            case TAXES:
                return new Integer(taxes);
        }
        // Reached only for an id outside 1 to 7.
        return null;
    }

    /**
     * Write a column
     */
    public Object jkPut(JKTableAccessor access, Object obj) {
        // The old value is captured before any change so it can be returned; for int fields it is
        // a fresh Integer, so later writes don't alter it.
        Object oldObj = jkGet(access);

        switch (access.id) {
            case DESCRIPTION:
                // Anything that is not a String, including null, is ignored here: the field stays
                // as it was and no observer is notified.
                if (obj instanceof String) description((String)obj);
                break;
            case LOCATION:
                if (obj instanceof String) location((String)obj);
                break;
            case ASKING_PRICE:
                // A String is parsed as a decimal int, e.g. "1200" sets 1200, while "1,200" or "
                // 1200" throws NumberFormatException and leaves the field and observers untouched;
                // an Integer is taken as is, and any other type is ignored.
                if (obj instanceof String) {
                    try {
                        askingPrice(new Integer((String)obj).intValue());
                    }
                    catch (NumberFormatException e) {
                        // ignore unparsable input
                    }
                }
                else if (obj instanceof Integer)
                    askingPrice(((Integer)obj).intValue());
                break;
            case SELLING_PRICE:
                // Same String-or-Integer handling as asking price.
                if (obj instanceof String) {
                    try {
                        sellingPrice(new Integer((String)obj).intValue());
                    }
                    catch (NumberFormatException e) {
                        // ignore unparsable input
                    }
                }
                else if (obj instanceof Integer)
                    sellingPrice(((Integer)obj).intValue());
                break;
            case ACRES:
                // Same String-or-Integer handling as asking price.
                if (obj instanceof String) {
                    try {
                        acres(new Integer((String)obj).intValue());
                    }
                    catch (NumberFormatException e) {
                        // ignore unparsable input
                    }
                }
                else if (obj instanceof Integer)
                    acres(((Integer)obj).intValue());
                break;
            case SCHOOL_DISTRICT:
                if (obj instanceof String) schoolDistrict((String)obj);
                break;
            case TAXES:
                // Same String-or-Integer handling as asking price.
                if (obj instanceof String) {
                    try {
                        taxes(new Integer((String)obj).intValue());
                    }
                    catch (NumberFormatException e) {
                        // ignore unparsable input
                    }
                }
                else if (obj instanceof Integer)
                    taxes(((Integer)obj).intValue());
                break;
        }

        // The prior value is returned even when the input was ignored and nothing changed.
        return oldObj;
    }

    /**
     * Accessors.  Notice that these accessors have the *same names* as the
     * instance variables they are accessing.
     */
    public String description(String description) {
        // The old value is kept so the setter can return it to jkPut's callers.
        String oldDescription = this.description;
        this.description = description;

        // setChanged must precede notifyObservers, because Observable notifies nobody unless the
        // changed flag is set; observers get the field's access id as the argument, even when the
        // new value equals the old one.
        setChanged();
        notifyObservers(new Integer(DESCRIPTION));

        return oldDescription;
    }

    public String location(String location) {
        String oldLocation = this.location;
        this.location = location;

        setChanged();
        notifyObservers(new Integer(LOCATION));

        return oldLocation;
    }

    public int askingPrice(int askingPrice) {
        // The remaining setters follow the same store, flag, notify-with-id, return-old pattern,
        // each sending its own id.
        int oldAskingPrice = this.askingPrice;
        this.askingPrice = askingPrice;

        setChanged();
        notifyObservers(new Integer(ASKING_PRICE));

        return oldAskingPrice;
    }

    public int sellingPrice(int sellingPrice) {
        int oldSellingPrice = this.sellingPrice;
        this.sellingPrice = sellingPrice;

        setChanged();
        notifyObservers(new Integer(SELLING_PRICE));

        return oldSellingPrice;
    }

    public int acres(int acres) {
        int oldAcres = this.acres;
        this.acres = acres;

        setChanged();
        notifyObservers(new Integer(ACRES));

        return oldAcres;
    }

    public String schoolDistrict(String schoolDistrict) {
        String oldSchoolDistrict = this.schoolDistrict;
        this.schoolDistrict = schoolDistrict;

        setChanged();
        notifyObservers(new Integer(SCHOOL_DISTRICT));

        return oldSchoolDistrict;
    }

    public int taxes(int taxes) {
        int oldTaxes = this.taxes;
        this.taxes = taxes;

        setChanged();
        notifyObservers(new Integer(TAXES));

        return oldTaxes;
    }
}

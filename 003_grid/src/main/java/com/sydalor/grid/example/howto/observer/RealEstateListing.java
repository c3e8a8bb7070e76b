package com.sydalor.grid.example.howto.observer;

import com.sydalor.grid.data.JKTableAccessor;
import com.sydalor.grid.data.JKTableElement;
import com.sydalor.grid.draw.JKColumnDef;
import com.sydalor.grid.draw.JKColumnSpec;

import java.util.Observable;

/**
 * Each setter calls setChanged before notifyObservers. Without it, Observable sends nothing, and
 * the table would not see the change.
 */
public class RealEstateListing extends Observable implements JKTableElement
	{
	public RealEstateListing (String in_description, String in_location, int in_askingPrice, 
		int in_acres, String in_schoolDistrict, int in_taxes)
		{
		description		= in_description;
		location		= in_location;
		askingPrice		= in_askingPrice;
		acres			= in_acres;
		schoolDistrict	= in_schoolDistrict;
		taxes			= in_taxes;
		}
	public String 		description;
	public String		location;
	public int			askingPrice;
	/**
	 * sellingPrice has accessor id 4 but no entry in columnSpecs. It is reached only through jkGet
	 * and jkPut.
	 */
	public int			sellingPrice;
	public int			acres;
	public String schoolDistrict;
	public int 		taxes;
	/**
	 * strings for labels for this row type.
	 * Note: these only need to exist once, then be referenced
	 * because all objects of the same type return the same
	 * column names.
	 */
	public static JKColumnSpec [] columnSpecs = {
		new JKColumnDef ("Description", "Description", 1),
		new JKColumnDef ("Location", "Location", 2),		
		new JKColumnDef ("Asking Price", "Asking Price", 3),		
		new JKColumnDef ("Acres", "Acres", 5),		
		new JKColumnDef ("School District", "School District", 6),		
		new JKColumnDef ("Taxes", "Taxes", 7)};		
	// the same array is returned for every
	// JKTableAccessor of this class - when false, null is returned
	public static boolean returnColumnSpecs = true;
	/**
	 * jkColumnSpecs implements the method in the interface.
	 * The column specs are identical for all listings in this example,
	 * so the shared static array is returned while returnColumnSpecs is true.
	 */
	public JKColumnSpec [] jkColumnSpecs (JKTableAccessor accessor) {
		// One shared array serves every listing, which is why ObserverExample adds the columns
		// only once.
		if (returnColumnSpecs) {
			return columnSpecs;
		} else {
			return null;
		}
	}	/**
	 * implement the jkGet method in the interface - return the value that is being accessed
	 */
 	public Object jkGet (JKTableAccessor accessor) {
		// accessor.id matches the third JKColumnDef argument. Ids outside 1..7 give null.
		switch (accessor.id) {
			case 1: return description;	
			case 2: return location;
			case 3: return new Integer (askingPrice);
			case 4: return new Integer (sellingPrice);
			case 5: return new Integer (acres); 
			case 6: return schoolDistrict;
			case 7: return new Integer (taxes);
			default: return null;
		}
	}
	/**
	 * implement the jkPut method in the interface - set the value that is being accessed.
	 * Return the old value. Values of an unsuitable class or unparsable numbers are ignored.
	 */
 	public Object jkPut (JKTableAccessor accessor, Object newValue) {
 		// The old value is taken before any change and returned even when newValue is rejected.
 		Object toReturn = jkGet (accessor);
		switch (accessor.id) {
			case 1:
				if (newValue instanceof String)
					description ((String) newValue);
				break;
			case 2:
				if (newValue instanceof String)		
					location ((String) newValue);
				break;
			case 3:
				if (newValue instanceof String) {
					try {
						// A string such as "12a" throws NumberFormatException. The field then
						// stays unchanged and no observer is notified.
						askingPrice (new Integer ( (String) newValue ).intValue ());
					} catch (NumberFormatException e) {
					}
				} else if (newValue instanceof Integer) {		
					askingPrice (((Integer) newValue).intValue ());
				}
				break;
			case 4:
				if (newValue instanceof String) {
					try {
						sellingPrice (new Integer ( (String) newValue ).intValue ());
					} catch (NumberFormatException e) {
					}
				} else if (newValue instanceof Integer) {		
					sellingPrice (((Integer) newValue).intValue ());
				}
				break;
			case 5:
				if (newValue instanceof String) {			
					try {
						acres (new Integer ( (String) newValue).intValue());
					} catch (NumberFormatException e) {
					}
				} else if (newValue instanceof Integer) {
					acres (((Integer) newValue).intValue());
				}
				break;
			case 6: 
				if (newValue instanceof String)
					schoolDistrict ((String) newValue);
				break;
			case 7: 
				if (newValue instanceof String) {
					try {			
						taxes (new Integer ( (String) newValue).intValue());
					} catch (NumberFormatException e) {
					}
				} else if (newValue instanceof Integer) {			
					taxes (((Integer) newValue).intValue());
				}
				break;
		}		
		return toReturn;
	}
	public String description (String in_value)
		{
		String toReturn = description;
		description = in_value;
		setChanged ();
		// The argument is the accessor id of the changed field. The other setters follow the same
		// rule with their own id.
		notifyObservers (new Integer (1));
		return toReturn;
		}
	public String location (String in_value)
		{
		String toReturn = location;
		location = in_value;
		setChanged ();
		notifyObservers (new Integer (2));
		return toReturn;
		}
	public int askingPrice (int in_value)
		{
		int toReturn = askingPrice;
		askingPrice = in_value;
		setChanged ();
		notifyObservers (new Integer (3));
		return toReturn;
		}
	public int sellingPrice (int in_value)
		{
		int toReturn = sellingPrice;
		sellingPrice = in_value;
		setChanged ();
		notifyObservers (new Integer (4));
		return toReturn;
		}
	public int acres (int in_value)
		{
		int toReturn = acres;
		acres = in_value;
		setChanged ();
		notifyObservers (new Integer (5));
		return toReturn;
		}
	public String schoolDistrict (String in_value)
		{
		String toReturn = schoolDistrict;
		schoolDistrict = in_value;
		setChanged ();
		notifyObservers (new Integer (6));
		return toReturn;
		}
	public int taxes (int in_value)
		{
		int toReturn = taxes;
		taxes = in_value;
		setChanged ();
		notifyObservers (new Integer (7));
		return toReturn;
		}
	/**
	 * lowerPrice reduces the asking price by 10%
	 */
	public void lowerPrice ()
		{
		// Example: 100000 becomes 90000. This path notifies with the column label "Asking Price"
		// instead of id 3, so observers must handle both kinds of argument.
		askingPrice = (int) Math.round (askingPrice * .9);
		setChanged ();
		notifyObservers ((Object) "Asking Price");
		}
}

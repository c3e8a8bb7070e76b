/*
 * Holds one property listing as public fields and reports changes through java.util.Observable.
 * Each typed setter stores the value, marks the object changed and notifies observers with a
 * string naming the field, such as "asking price", so a listener can tell which value moved. The
 * Object overloads take edited text for the numeric fields and a Boolean for sold. They drop input
 * they cannot use without notifying. Writing a public field directly sends no notification.
 */
package com.sydalor.grid.example.howto.sold;

import java.util.Observable;

public class RealEstateListing extends Observable implements Cloneable {

public String description;

public String location;

public int askingPrice;

public int sellingPrice;

public int acres;

public String schoolDistrict;

public int taxes;

public boolean sold;


/**
 * sellingPrice and sold are not parameters, so a new listing starts at 0 and false.
 */
public RealEstateListing (String description, String location, int askingPrice, 
	int acres, String schoolDistrict, int taxes) {
	
	this.description = description;
	this.location = location;
	this.askingPrice = askingPrice;
	this.acres = acres;
	this.schoolDistrict = schoolDistrict;
	this.taxes = taxes;
}


/**
 * Shallow copy: the clone shares the same String objects. The class implements Cloneable, and the
 * catch rethrows as an Error so callers need no throws clause.
 */
public Object clone() {
	try {
		return super.clone();
	}
	catch (CloneNotSupportedException e) {
		throw new Error (e.toString());
	}
}


// accessors

public String getDescription() {
	return description;
}

public void setDescription (String description) {
	this.description = description;
	setChanged();
	notifyObservers ("description");
}

public String getLocation() {
	return location;
}

public void setLocation (String location) {
	this.location = location;
	setChanged();
	notifyObservers ("location");
}

public int getAskingPrice() {
	return askingPrice;
}

public void setAskingPrice (int askingPrice) {
	this.askingPrice = askingPrice;
	setChanged();
	notifyObservers ("asking price");
}

/**
 * Example: "1200" sets 1200 and notifies. "12a" or null throws NumberFormatException, which is
 * swallowed, so the value and observers stay untouched. A non-String argument throws
 * ClassCastException, which is not caught.
 */
public void setAskingPrice (Object o) {
	try {
		setAskingPrice (new Integer ((String) o).intValue());
	}
	catch (NumberFormatException e) {}
}

public int getSellingPrice() {
	return sellingPrice;
}

public void setSellingPrice (int sellingPrice) {
	this.sellingPrice = sellingPrice;
	setChanged();
	notifyObservers ("selling price");
}

public void setSellingPrice (Object o) {
	try {
		setSellingPrice (new Integer ((String) o).intValue());
	}
	catch (NumberFormatException e) {}
}

public int getAcres() {
	return acres;
}

public void setAcres (int acres) {
	this.acres = acres;
	setChanged();
	notifyObservers ("acres");
}

public void setAcres (Object o) {
	try {
		setAcres (new Integer ((String) o).intValue());
	}
	catch (NumberFormatException e) {}
}

public String getSchoolDistrict() {
	return schoolDistrict;
}

public void setSchoolDistrict (String schoolDistrict) {
	this.schoolDistrict = schoolDistrict;
	setChanged();
	notifyObservers ("school district");
}

public int getTaxes() {
	return taxes;
}

public void setTaxes (int taxes) {
	this.taxes = taxes;
	setChanged();
	notifyObservers ("taxes");
}

public void setTaxes (Object o) {
	try {
		setTaxes (new Integer ((String) o).intValue());
	}
	catch (NumberFormatException e) {}
}

public boolean isSold() {
	return sold;
}

public void setSold (boolean sold) {
	this.sold = sold;
	setChanged();
	notifyObservers ("sold");
}

public void setSold (Object o) {
	// Compares references, so only the Boolean.TRUE and Boolean.FALSE constants count. A
	// separately allocated Boolean or any other object changes nothing.
	if (Boolean.TRUE == o)
		setSold (true);
	if (Boolean.FALSE == o)
		setSold (false);
}

}

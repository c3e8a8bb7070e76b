/*
 * Wraps a string as a drawable cell value and holds the static factory that turns any cell data
 * into a JKDrawnObject. newFor looks the value's exact class name up in an association table,
 * which is the owner view's if an owner is given and otherwise the shared static table that
 * addDrawnValueAssociation fills. A registered class is instantiated and a registered prototype is
 * cloned, and either one then receives the value through setValue. Values with no association fall
 * back to a number, an image, the shared empty instance or a new string.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;
import com.sydalor.grid.view.JKTableView;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Hashtable;

public class JKDrawnString implements JKCloneableDrawnValue, Cloneable, Serializable
{
	public static final String emptyString = "";
	public static final String undefinedString = "<undefined>";
	/**
	 * newFor returns this one instance for every empty string, so changing its value would change
	 * every cell that holds it.
	 */
	public static final JKDrawnString empty = new JKDrawnString(JKDrawnString.emptyString);
	/**
	 * newFor returns this for null data; it starts as the empty instance and, not being final, can
	 * be reassigned.
	 */
	public static JKDrawnObject undefined = JKDrawnString.empty;
	/**
	 * Created by the first addDrawnValueAssociation and set back to null when the last entry is
	 * removed. Keys are class names; values are class names, Class objects or prototypes.
	 */
	protected static Hashtable drawnValueClassMap = null;
	public String value;

/**
 * newFor builds registered classes through their no-arg constructor, so this constructor must give
 * a usable default value.
 */
public JKDrawnString() {
	this(JKDrawnString.undefinedString);
}
public JKDrawnString(String value) {
	this.value = value;
}
/**
 * Shallow copy; since value is a String, a later setValue on the copy leaves the original
 * unchanged.
 */
public Object clone() throws CloneNotSupportedException {
	return super.clone();
}
public static JKDrawnObject newFor(Object value) {
	return JKDrawnString.newFor(null, value);
}
/**
 * The checks run in a fixed order: an existing drawn object, then null, then an association, then
 * Number, Image and the empty string. For example, Integer 5 with no association becomes a
 * JKDrawnNumber, "" becomes the shared empty instance, and any other object becomes a string of
 * its toString().
 */
public static JKDrawnObject newFor(JKTableView owner, Object value) {
	if (value instanceof JKDrawnObject) {
		return (JKDrawnObject)value;
	}
	if (value == null) {
		return JKDrawnString.undefined;
	}
	Object drawnValueOrNull =
		owner != null ?
			owner.getDrawnValueOrNullFor(value) :
			JKDrawnString.getDrawnValueOrNullFor(value);
			
	if (drawnValueOrNull != null) {
		JKDrawnValue drawnValue;
		// A Class entry needs an accessible no-arg constructor; if it has none, the failure is
		// raised as an Error.
		if (drawnValueOrNull instanceof Class) {
			try {
				drawnValue = (JKDrawnValue)(((Class)drawnValueOrNull).newInstance());
			} catch (InstantiationException e) {
				throw new Error("cannot instantiate drawn value: " + ((Class)drawnValueOrNull).getName());
			} catch (IllegalAccessException e) {
				throw new Error("illegal access exception: " + ((Class)drawnValueOrNull).getName());
			}
		} else {
			// In the static table, String entries were already turned into Class objects by
			// getDrawnValueOrNullFor, so what reaches this branch is treated as a prototype, and
			// cloning it gives each cell its own copy.
			try {
				drawnValue = (JKDrawnValue)((JKCloneableDrawnValue)drawnValueOrNull).clone();
			} catch (CloneNotSupportedException e) {
				throw new Error("cannot clone drawn value instance: " + drawnValueOrNull.getClass().getName());
			}
		}
		drawnValue.setValue(value);
		return drawnValue;
	}	
	if (value instanceof Number) {
		return new JKDrawnNumber((Number)value);
	}
	if (value instanceof Image) {
		return new JKDrawnImage((Image)value);
	}
	if (JKDrawnString.emptyString.equals(value)) {
		return JKDrawnString.empty;
	}
	return new JKDrawnString(value.toString());
}
/**
 * The key may be a class name, a Class or an instance whose class is used. Lookups match the exact
 * runtime class name, so a subclass does not inherit its superclass's entry.
 */
public static void addDrawnValueAssociation(Object $this, Object value) {
	if (JKDrawnString.drawnValueClassMap == null) {
		JKDrawnString.drawnValueClassMap = new Hashtable();
	}
	JKDrawnString.addDrawnValueAssociation($this, value, JKDrawnString.drawnValueClassMap);
}
public static void addDrawnValueAssociation(Object $this, Object value, Hashtable drawnValueClassMap) {
	String className;
	if ($this == null) {
		throw new IllegalArgumentException("must specify object class or class name or instance");
	}
	if ($this instanceof String) {
		className = (String)$this;
	} else if ($this instanceof Class) {
		className = ((Class)$this).getName();
	} else {
		className = $this.getClass().getName();
	}
	if (! (value instanceof String || value instanceof Class || value instanceof JKCloneableDrawnValue)) {
		throw new IllegalArgumentException("must specify drawn value class or class name or instance of JKCloneableDrawnValue");
	}
	// Registering the same class name again replaces the earlier entry.
	drawnValueClassMap.put(className, value);
}
public static void removeDrawnValueAssociation(String className) {
	if (JKDrawnString.drawnValueClassMap == null) {
		return;
	}
	JKDrawnString.drawnValueClassMap.remove(className);
	// Dropping the empty table lets getDrawnValueOrNullFor return null at once.
	if (JKDrawnString.drawnValueClassMap.isEmpty()) {
		JKDrawnString.drawnValueClassMap = null;
	}
}
public static Object getDrawnValueOrNullFor(Object obj) {
	return JKDrawnString.getDrawnValueOrNullFor(obj, JKDrawnString.drawnValueClassMap);
}
public static Object getDrawnValueOrNullFor(Object obj, Hashtable drawnValueClassMap) {
	Object lookup;
	Class valueClass;
	if (drawnValueClassMap == null) {
		return null;
	}
	// obj must not be null; newFor screens out null before it calls this.
	lookup = drawnValueClassMap.get(obj.getClass().getName());
	if (lookup instanceof String) {
		// resolve the class name once and cache the class in its place
		try {
			valueClass = Class.forName((String)lookup);
		} catch (ClassNotFoundException e) {
			throw new Error("class not found exception: " + lookup);
		}
		drawnValueClassMap.put(obj.getClass().getName(), valueClass);
		return valueClass;
	}
	return lookup;
}
public Object getValue() {
	return value;
}
public void setValue(Object value) {
	// Stores the toString() form, so a null value throws here.
	this.value = value.toString();
}
public void jkPreDraw(JKDrawViewEvent e) {
}
public void jkDraw(JKDrawViewEvent e, Rectangle clipBox) {
	e.drawString(this.value, clipBox);
}
public Dimension jkExtent(JKDrawViewEvent e) {
	return e.stringExtent(this.value);
}
/**
 * Debug form, for example "com.sydalor.grid.draw.JKDrawnString(abc)".
 */
public String toString() {
	return this.getClass().getName() + "(" + (this.value != null ? this.value : "null") + ")";
}

}

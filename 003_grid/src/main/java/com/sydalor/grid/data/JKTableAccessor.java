package com.sydalor.grid.data;

import java.util.Dictionary;

/**  The JKTableAccessor is used to specify an attribute of a table element to be displayed in a cell.
Attributes are identified by integer ids.

<p> For example, assume that JKEmployee has a set of attributes like first_name and last_name.
The table accessor specifies an externally visible name, an internal id and the title of 
the attribute.
These can be constant and specified by subclasses or they can be variable and
come from searches of the underlying data.


<p>
Provides other features such as title that are used in displays.

<p> Usually overridden by subclasses for internalized data
or used directly with externally supplied data containing
methods to gain access such as a database.

<p>Usually subclasses will override setField and getField if they are not dependent
apon the JKTableModel data structure.
 */
public class JKTableAccessor extends JKColumnAdapter
{
public String name;
public int id;
public String title;
public int columnNumber;

public JKTableAccessor ( String name, int id, Object title )
{
	super ( null, name, title );
	this.name = name;
	this.id = id;
	// The title is kept as a string, and a null title stays null.
	this.title = title == null ? null : title.toString ();
}

public String name () { return name; }
public String title () { return title; }
public int id () { return id; }
public void setID ( int id ) { this.id = id; }

public void setTitle ( Object title )
{ this.title = title == null ? null : title.toString (); super.setTitle( title ); }

public Object getField ( int row, int column, Object context )
{
	// Records the column of the latest access as a side effect, even when the lookup falls through
	// to the superclass.
	columnNumber = column;
	// JKTableElement is tested first, so an object that is also a Dictionary is read through
	// jkGet.
	if ( context instanceof JKTableElement )
		return ((JKTableElement)context).jkGet ( this );
	if ( context instanceof Dictionary )
		return  ( ((Dictionary)context).get ( getName () ) );
	return super.getField ( row, column, context );
}
public void setField ( int row, int column, Object context, Object newValue )
{
	columnNumber = column;
	if ( context instanceof JKTableElement )
		((JKTableElement)context).jkPut ( this, newValue );
	else
	if ( context instanceof Dictionary )
	{
		// Dictionary rejects null values, so clearing a cell removes its key instead.
		if ( newValue != null )
			((Dictionary)context).put ( getName (), newValue );
		else
			((Dictionary)context).remove ( getName () );
	}
	else
	super.setField ( row, column, context, newValue );
}


}

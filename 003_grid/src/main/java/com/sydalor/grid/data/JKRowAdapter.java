package com.sydalor.grid.data;

import com.sydalor.base.util.OSIArray;
import com.sydalor.base.util.OSIIntArray;
import com.sydalor.base.util.OSIIntDictionary;
import com.sydalor.grid.area.JKTableArea;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;

/**
A concrete default row adapter.

JKRowAdapter is provided as a row adapter that can be used as-is for 
all row object classes that consist of nothing but
JKColumnAdapter-compatible column values. If you add 
Observable/JKElement-style observability to your row object class, then all 
display update will be handled automatically.
*/
public class JKRowAdapter 
implements 
	JKHierarchicalAdapter,
	JKElementListener,
	Observer,
	Cloneable,
	Serializable
{
	
	
	
	// <SPAN CLASS=nt><B> adapter instance creation class methods </B></SPAN>============


/**
Return the class name of the row adapter for rowObjectOrClass, which may be
a class name, a Class or a row object, or "null" if none is found.
*/
public static String getRowAdapterClassNameFor(JKTableModel model, Object rowObjectOrClass) {
	Class rowObjectClass;
	Object rowAdapter;

	try {
		if (rowObjectOrClass instanceof String)
			rowObjectClass = Class.forName((String)rowObjectOrClass);
		else if (rowObjectOrClass instanceof Class)
			rowObjectClass = (Class)rowObjectOrClass;
		else {
			if (rowObjectOrClass==null)
				return "null";
			rowObjectClass = rowObjectOrClass.getClass();
			}
		rowAdapter = getRowAdapterOrNullFor(model,rowObjectClass);
		if (rowAdapter instanceof Class)
			return ((Class)rowAdapter).getName();
		if (rowAdapter!=null)
			return rowAdapter.getClass().getName();
		return "null";
	} catch (ClassNotFoundException exc) {
		// Returns the String "null", never a null reference.
		return "null";
		}
} // getRowAdapterClassNameFor()


/**
Instantiation factory for instances of all JKRowAdapter-derived row adapters.
Looks up the row adapter registered for the row object's class. A registered
Class is instantiated, a registered instance is cloned. The new adapter is
initialized with model, rowNumber and rowObject.
Returns null if rowObject is null.
*/
public static JKRowAdapter newFor(JKTableModel model, int rowNumber, Object rowObject) {	
	Object rowAdapter;
	Class rowObjectClass;
	JKRowAdapter primitiveAdapter;

	if (rowObject==null)
		return null;
 	rowObjectClass = rowObject.getClass();
	rowAdapter = JKRowAdapter.getRowAdapterFor(model, rowObjectClass);
	if (rowAdapter==null)
		throw( new Error("null row adapter") );
	// A registered Class yields a fresh instance for each row. A registered instance acts as a
	// prototype and is cloned.
	if (rowAdapter instanceof Class) try {
		primitiveAdapter = (JKRowAdapter)(((Class)rowAdapter)).newInstance();
	} catch (InstantiationException exc) {
		throw( new Error("cannot instantiate row adapter: "+((Class)rowAdapter).getName()) );
		} catch (IllegalAccessException exc) {
		throw( new Error("illegal access exception: "+((Class)rowAdapter).getName()) );
	} else try {
		// clone() is Object.clone(), a shallow copy: every reference field of the prototype is
		// shared with each clone.
		primitiveAdapter = (JKRowAdapter)(((JKRowAdapter)rowAdapter)).clone();
	} catch (CloneNotSupportedException exc) {
		throw( new Error("cannot clone row adapter instance: "+rowAdapter.getClass().getName()) );
	}
	primitiveAdapter.initialize(model,rowNumber,rowObject);
	return primitiveAdapter;


	
} // newFor()


/**
Return Class or instance of the row adapter that handles rowObjectClass.
Searches the class itself, then its interfaces, then its superclasses, 
and caches the result under the row object class name.
*/
public static Object getRowAdapterFor(JKTableModel model, Class rowObjectClass) {
	Object rowAdapterClass;
	Class[] interfaces;
	Class superclass;
	int i;
	
	rowAdapterClass = getRowAdapterOrNullFor(model,rowObjectClass);
	if (rowAdapterClass!=null)
		return rowAdapterClass;
	interfaces = rowObjectClass.getInterfaces();
	for (i=0; i<interfaces.length; i++) {
		rowAdapterClass = getRowAdapterOrNullFor(model,interfaces[i]);
		if (rowAdapterClass!=null) {
			// cache it
			rowAdapterClassMap.put(rowObjectClass.getName(),rowAdapterClass);
			return rowAdapterClass;
			}
		} // for interfaces
	superclass = rowObjectClass.getSuperclass();
	if (superclass!=null) {
		// get it and cache it
		rowAdapterClass = getRowAdapterFor(model,superclass);
		// Recursion up the superclass chain normally ends at java.lang.Object, which the static
		// initializer registers. Each class on the way caches the adapter found for it.
		rowAdapterClassMap.put(rowObjectClass.getName(),rowAdapterClass);
		return rowAdapterClass;
		} // super classes
	rowAdapterClass = rowAdapterClassMap.get(rowObjectClass.getName());
	String s = "";
	if (rowAdapterClass != null) s = rowAdapterClass.toString() + ".class ";
	// This is reached only for a class with no superclass and no adapter, such as an interface, a
	// primitive type, or java.lang.Object when its association has been removed.
	throw (new Error ("Cannot locate JKRA class file " + s + "for " + rowObjectClass));
} // getRowAdapterFor()


/**
Return Class or instance of row adapter for rowObjectClass, or null if none found.
Asks model first, then checks static cache, then checks for <CODE>foo.FooJKRA</CODE> Class.
*/
public static Object getRowAdapterOrNullFor(JKTableModel model, Class rowObjectClass) {
	Object rowAdapterClass;

	rowAdapterClass = model.getRowAdapterOrNullFor(rowObjectClass);
	if (rowAdapterClass != null)
		return rowAdapterClass;
	rowAdapterClass = getRowAdapterOrNullFor(rowObjectClass,rowAdapterClassMap);
	if (rowAdapterClass != null)
		return rowAdapterClass;
	try {
		// Naming convention: row class foo.Foo looks for adapter class foo.FooJKRA.
		String adapterClassName = rowObjectClass.getName()+"JKRA";
		// Classes whose names begin with java. skip the convention lookup and rely on registered
		// associations. For example, java.util.Vector never tries java.util.VectorJKRA.
		if (adapterClassName.toLowerCase().startsWith("java."))
			return null;
		rowAdapterClass = Class.forName(adapterClassName);
		// Validation creates and discards one instance. The adapter class therefore needs an
		// accessible no-arg constructor, and a class that is not a JKRowAdapter throws Error.
		validateRowAdapterClass((Class)rowAdapterClass);
		addRowAdapterAssociation(rowObjectClass.getName(),rowAdapterClass);
		return rowAdapterClass;
	} catch(ClassNotFoundException exc) {
		return null;
		}
} // getRowAdapterOrNullFor()


public static Object getRowAdapterOrNullFor(Class rowObjectClass, Hashtable rowAdapterClassMap) {
	Object temp;
	
	if (rowAdapterClassMap==null)
		return null;
	temp = rowAdapterClassMap.get(rowObjectClass.getName());
	// Class names stored as Strings are resolved on first lookup and replaced in the map by the
	// Class, so Class.forName runs once per entry. A missing class here throws Error, while the
	// naming-convention lookup returns null instead.
	if (temp instanceof String) try {
		temp = Class.forName((String)temp);
		validateRowAdapterClass((Class)temp);
		rowAdapterClassMap.put(rowObjectClass.getName(),temp);
		return temp;
	} catch (ClassNotFoundException exc) {
		throw( new Error("class not found exception: "+temp) );
		} 
	return temp;
} // getRowAdapterOrNullFor()



//	class variables ==============================================================

// row adapter classmap stores mapping from fully qualified row object class name 
// to row adapter Class, class name or instance.
static Hashtable rowAdapterClassMap = new Hashtable();

//	static initialization==================================================

static {
	// This entry ends the superclass search for every class. Entries given as Strings load their
	// adapter class only on first lookup.
	addRowAdapterAssociation(
		"java.lang.Object",														
		(new ObjectJKRA()).getClass()); 				// java.lang.Object 
	addRowAdapterAssociation(
		"java.util.Observable",														
		((new JKRowAdapter()).getClass())); 		// java.util.Observable
	addRowAdapterAssociation(
		"com.sydalor.base.util.OSIIntDictionary",
		(new OSIIntDictionaryJKRA()).getClass() ); // OSIIntDictionary
	addRowAdapterAssociation(
		"com.sydalor.base.util.OSIIntHashtable",
		new OSIIntDictionaryJKRA().getClass() ); 	// OSIIntHashtable
	addRowAdapterAssociation(
		"com.sydalor.grid.data.JKColHdrs",
		new JKColHdrsJKRA().getClass() ); // JKColHdrs
	addRowAdapterAssociation(
		"com.sydalor.grid.data.JKHierarchicalTableElem",			
		"com.sydalor.grid.data.JKHierTableElemJKRA");
	addRowAdapterAssociation(
		"com.sydalor.grid.data.JKHierarchicalElem",			
		"com.sydalor.grid.data.JKHierarchicalElemJKRA"); 
	addRowAdapterAssociation(
		"com.sydalor.grid.data.JKTableElement",			
		"com.sydalor.grid.data.JKTableElementJKRA");
	addRowAdapterAssociation(
		"com.sydalor.grid.data.JKModelElem",			
		"com.sydalor.grid.data.JKModelElemJKRA"); 
} // static


/**
Add rowObjectClass as first argument, rowAdapterClass
as second argument to rowAdapterClassMap. Used by getRowAdapterFor() to locate adapter subclass
for row object.
*/
public static void addRowType(String rowObjectClass, String rowAdapterClass) {
	addRowAdapterAssociation(rowObjectClass,rowAdapterClass);
}

public static void addRowAdapterAssociation(
	Object rowObjectClassOrClassNameOrInstance, 
	Object rowAdapterClassOrClassNameOrInstance) 
{
	addRowAdapterAssociation(rowObjectClassOrClassNameOrInstance,
		rowAdapterClassOrClassNameOrInstance,rowAdapterClassMap);
} // addRowAdapterAssociation


/**
Add rowObjectClassOrClassNameOrInstance as first argument, rowAdapterClassOrClassNameOrInstance
as second argument to rowAdapterClassMap. Used by getRowAdapterFor() to locate adapter subclass
for row object.  
*/
protected static void addRowAdapterAssociation(
	Object rowObjectClassOrClassNameOrInstance, 
	Object rowAdapterClassOrClassNameOrInstance, 
	Hashtable rowAdapterClassMap)
{
	String rowObjectClassName;
	
	if (rowObjectClassOrClassNameOrInstance==null)
		throw (new IllegalArgumentException("must specify row object class or class name or instance"));
	if (rowObjectClassOrClassNameOrInstance instanceof String)
		rowObjectClassName = (String) rowObjectClassOrClassNameOrInstance; 
	else if (rowObjectClassOrClassNameOrInstance instanceof Class)
		rowObjectClassName = ((Class)rowObjectClassOrClassNameOrInstance).getName();
	else
		rowObjectClassName = rowObjectClassOrClassNameOrInstance.getClass().getName();
	// A String adapter name is not checked here. A bad name surfaces as an Error on the first
	// lookup.
	if (	! (rowAdapterClassOrClassNameOrInstance instanceof String)
			&&
			! (rowAdapterClassOrClassNameOrInstance instanceof Class)
			&&
			! (rowAdapterClassOrClassNameOrInstance instanceof JKRowAdapter)
	)
		throw (new IllegalArgumentException("must specify row adapter class or class name or instance"));
	// Replaces any association already stored for this row object class name.
	rowAdapterClassMap.put(rowObjectClassName, rowAdapterClassOrClassNameOrInstance);
} // addRowAdapterAssociation()


/**
Remove the row adapter association for rowObjectClassName.
*/
public static void removeRowType(String rowObjectClassName) {
	removeRowAdapterAssociation(rowObjectClassName);
}

public static void removeRowAdapterAssociation(String rowObjectClassName) {
	rowAdapterClassMap.remove(rowObjectClassName);
}

/**
Instantiate class with its no-arg constructor.
*/
protected static Object newInstanceFor(Class rowAdapterClass) {
	try {
		return rowAdapterClass.newInstance();
	} catch (InstantiationException exc1) {
		throw (new Error(exc1.toString()));
	} catch (java.lang.IllegalAccessException exc2) {
		System.out.println(rowAdapterClass.getName()+".class file not found or class is not visible.");
		throw (new Error(exc2.toString()));
		}
} // newInstanceFor)


/**
Throw error if rowAdapterClass is not a subclass of JKRowAdapter.
*/
protected static void validateRowAdapterClass(Class rowAdapterClass) {
	if (newInstanceFor(rowAdapterClass) instanceof JKRowAdapter)
		return;
	throw( new Error("Not JKRowAdapter subclass: "+rowAdapterClass) );
}



// <SPAN CLASS=nt><B> adapter instance creation class methods </B></SPAN>============




// <SPAN CLASS=nt><B> instance variables </B></SPAN>================================


JKTableModel model;			// may be null 


Object rowObject;				// may be null


Object rowHeader;				// may be null

// a cache of the current row number, or 0. 
// e.g. cachedRowNum must be incremented after a containment event 
// that adds rows before it.
int cachedRowNum;


JKRowAdapter parentAdapter;		// if null, root row adapter.
	

OSIArray childAdapters;			// JKRowAdapter[]. 
		// may be null. not retained on release().


boolean expanded;	


OSIIntDictionary columnAdapters;

// cache row type on demand 
String rowType;



// <SPAN CLASS=nt><B> instance variables </B></SPAN>=========================




//	=  cloning ===================================================================


public Object clone() throws CloneNotSupportedException {
	return super.clone();
}


// <SPAN CLASS=nt><B> cloning </B></SPAN>===========================================




// <SPAN CLASS=nt><B> instance accessing</B></SPAN>==================================


/**
Return model or null.
*/
public JKTableModel getModel() {
	return model;
}


public Object getRowObject() {
	return rowObject;
}


/**
Return current potentially cached row number.
This may be expensive, although each row number
is cached.
@exception NoSuchElementException if no such row number.
*/
public int getRowNumber() 
throws NoSuchElementException 
{
	// The cached number is passed to the model as a starting hint, and the answer replaces it.
	// model must already be set.
	cachedRowNum = model.getRowNumberForAdapter(this,cachedRowNum);
	return cachedRowNum;
}


/**
Return the row number. If there is none, return 0 when this is the 
model's parent adapter, else throw NoSuchElementException.
*/
public int getRowNumberOrZero() 
throws NoSuchElementException 
{
	try {
		cachedRowNum = model.getRowNumberForAdapter(this,cachedRowNum);
		return cachedRowNum;
	} catch (NoSuchElementException exc) {
		// The model's parent row is not itself a table row, so it counts as row 0.
		if (model.parentAdapter==this)
			return 0;
		// fillInStackTrace() resets the rethrown exception's trace to this point.
		throw( (NoSuchElementException)exc.fillInStackTrace() );
		}
}


public Object getRowHeader() {
	return rowHeader;
}

public void setRowHeader(Object rowHeader) {
	this.rowHeader = rowHeader;
}



// <SPAN CLASS=nt><B> instance accessing </B></SPAN>==========================



// <SPAN CLASS=nt><B> instance properties </B></SPAN>=========================================


public JKHierarchicalAdapter getParentAdapter() {
	return parentAdapter;
}

public void setParentAdapter(JKRowAdapter parentAdapterInstance) {
	parentAdapter = parentAdapterInstance;
}

/**
Ask the model for the hierarchical indent of this row.
*/
public int getHierarchicalIndent() {
	return model.getHierarchicalIndentForRowAdapter(this);
}



public boolean isLastChild() {
	if (parentAdapter != null)
		return parentAdapter.isLastChildAdapter(this);
	else
		return true; // for top level model.
	}

public boolean isLastChildAdapter(Object childAdapter) {
	Object[] childAdapters = getChildAdapters();
	if (childAdapters!=null && childAdapters.length>0) {
		if (childAdapters[childAdapters.length-1]==childAdapter)
			return true;
		}
	return false;
}


/**
Returns true if this row can have children and the cached child adapters,
if they exist, are not empty.
*/
public boolean mayHaveChildren() {
	// Adapters not yet built count as possible children.
	if (canHaveChildren())
		if (childAdapters==null || childAdapters.toArray().length>0)
			return true;
	return false;
} 


/**
Return adapters for all child row objects of this row object, or null if they do 
not exist. The adapters are created on first use and cached.
*/
public Object[] getChildAdapters() {
	Object[] childObjects;
	
	if (!canHaveChildren())
		return null;
	if (childAdapters == null) {
		childObjects = getChildren();
		if (childObjects == null)
			return null;  // canHaveChildren() returned true, but there are none
		childAdapters = new OSIArray();
		for (int i = 0; i < childObjects.length; i++) {
			childAdapters.add(newChildAdapterFor(childObjects[i])); 
			}
		}
	return childAdapters.toArray();
}


public boolean isExpanded() {
	return expanded;
}


/**
Make visible all children of this row object.
*/
public synchronized void expand() {
	if (!expanded && canHaveChildren()) {
		if (getChildAdapters()!=null) {
			expanded = true;
			// expanded must be true before visibleChildRowObjects() runs, because that method
			// returns nothing while this row is collapsed. When the row object is the model's
			// parent, the children go in from row 1. Otherwise they go just below this row: a row
			// at number 5 gets its children at 6, 7 and so on. Children that were expanded earlier
			// bring their own visible descendants with them.
			model.insertRows(rowObject==model.getParent()?1:getRowNumber()+1,visibleChildRowObjects());
			}
		// repaint this row in any case, unless it is the model's parent
		if (rowObject!=model.getParent())
			model.triggerChanged(getRowNumber(),1);
		}
}

/**
Remove all visible child row objects from the model.
Not the same thing as removing the logical children!
*/
public synchronized void collapse() {
	if (areChildrenVisible() && childAdapters!=null) {
		// The visible child row objects are collected before expanded is cleared, since after that
		// the collection would be empty.
		model.removeRows(visibleChildRowObjects());
		expanded = false;
		// as in expand, this row is repainted, unless it is the model's parent
		if (rowObject!=model.getParent())
			model.triggerChanged(getRowNumber(),1);
		}
}

public boolean areChildrenVisible() {
	if (	expanded
				&&	
				(		parentAdapter==null
						||
						parentAdapter.areChildrenVisible()
				)
	)
		return true;
	else
		return false;
}

public JKRowAdapter[] visibleAdapters() {
	OSIArray allVisibleAdapters;
	
	allVisibleAdapters = new OSIArray(50);
	allVisibleAdapters.add(this);
	addVisibleChildAdaptersTo(allVisibleAdapters);
	return adaptersFor(allVisibleAdapters.toArray());
}


/**
Return row objects visible in model, in row order.
*/
public Object[] visibleRowObjects() {
	OSIArray allVisibleRowObjects;
	
	allVisibleRowObjects = new OSIArray(50);
	allVisibleRowObjects.add(rowObject);
	addVisibleChildRowObjectsTo(allVisibleRowObjects);
	return allVisibleRowObjects.toArray();
}

public int[] visibleRowNumbers() {
	OSIIntArray allVisibleRowNumbers;
	
	allVisibleRowNumbers = new OSIIntArray(50);
	allVisibleRowNumbers.add(getRowNumber());
	addVisibleChildRowNumbersTo(allVisibleRowNumbers);
	return allVisibleRowNumbers.toArray();
}



/**
Return how many child row adapters are visible, counting descendants.
*/
public int countVisibleChildAdapters() {
	Object[] allChildAdapters;
	int counterSum;
	
	if (!expanded)
		return 0;
	// expanded is set only after getChildAdapters() returned non-null, and release() clears it
	// together with childAdapters. So childAdapters is non-null whenever expanded is true.
	allChildAdapters = childAdapters.toArray();
	counterSum = allChildAdapters.length;
	for (int i = 0; i < allChildAdapters.length; i++) {
		counterSum = counterSum + ((JKRowAdapter)allChildAdapters[i]).countVisibleChildAdapters();
		}
	return counterSum;
}

public JKRowAdapter[] visibleChildAdapters() {
	OSIArray allVisibleAdapters;
	
	allVisibleAdapters = new OSIArray(50);
	addVisibleChildAdaptersTo(allVisibleAdapters);
	return adaptersFor(allVisibleAdapters.toArray());
}


/**
Return row objects visible in model, in row order, for child rows.
*/
public Object[] visibleChildRowObjects() {
	OSIArray allVisibleRowObjects;
	
	allVisibleRowObjects = new OSIArray(50);
	addVisibleChildRowObjectsTo(allVisibleRowObjects);
	return allVisibleRowObjects.toArray();
}

public int[] visibleChildRowNumbers() {
	OSIIntArray allVisibleRowNumbers;
	
	allVisibleRowNumbers = new OSIIntArray(50);
	addVisibleChildRowNumbersTo(allVisibleRowNumbers);
	return allVisibleRowNumbers.toArray();
}

/**
 * Pre-order, depth-first traversal: each child is followed by its visible descendants, which
 * matches row order in the model.
 */
public void addVisibleChildAdaptersTo(OSIArray allVisibleAdapters) {
	Object[] allChildAdapters;
	JKRowAdapter childAdapter;
	
	if (!expanded)
		return;
	allChildAdapters = childAdapters.toArray();
	for (int i = 0; i < allChildAdapters.length; i++) {
		childAdapter = (JKRowAdapter)allChildAdapters[i];
		allVisibleAdapters.add(childAdapter);
		childAdapter.addVisibleChildAdaptersTo(allVisibleAdapters);
	}
}



public void addVisibleChildRowObjectsTo(OSIArray allVisibleRowObjects) {
	Object[] allChildAdapters;
	JKRowAdapter childAdapter;
	
	if (!expanded)
		return;
	allChildAdapters = childAdapters.toArray();
	for (int i = 0; i < allChildAdapters.length; i++) {
		childAdapter = (JKRowAdapter)allChildAdapters[i];
		allVisibleRowObjects.add(childAdapter.getRowObject());
		childAdapter.addVisibleChildRowObjectsTo(allVisibleRowObjects);
	}
}

public void addVisibleChildRowNumbersTo(OSIIntArray allVisibleRowNumbers) {
	Object[] allChildAdapters;
	JKRowAdapter childAdapter;
	
	if (!expanded)
		return;
	allChildAdapters = childAdapters.toArray();
	for (int i = 0; i < allChildAdapters.length; i++) {
		childAdapter = (JKRowAdapter)allChildAdapters[i];
		allVisibleRowNumbers.add(childAdapter.getRowNumber());
		childAdapter.addVisibleChildRowNumbersTo(allVisibleRowNumbers);
	}
}



// <SPAN CLASS=nt><B> instance behavior</B></SPAN>===================================


public JKRowAdapter newChildAdapterFor(Object childRowObject) {
	return model.newRowAdapterFor(this,childRowObject);
}

/**
Given rowObjects in model-row order, return cached row adapter instances, 
or null if they do not exist. 
Always return adapters in row order, not rowObject order.
*/
public JKRowAdapter[] getCachedChildAdaptersFor(Object[] rowObjects) {
	JKRowAdapter[] allAdapters, adaptersToReturn;
	Object firstRowObject;
	int i, j;
	
	allAdapters = visibleChildAdapters();
	// rowObjects must hold at least one element. The match must be a contiguous run starting at
	// the first occurrence of rowObjects[0]. Example: visible [a,b,c,d] with [b,c] gives [b,c],
	// while [b,d] gives null.
	firstRowObject = rowObjects[0];
	for (i=0; i<allAdapters.length; i++)
		if (allAdapters[i].getRowObject()==firstRowObject) {
			for (j=0; j<rowObjects.length; j++) {
				if (	(i+j>=allAdapters.length) 
							|| 
							(allAdapters[i+j].getRowObject()!=rowObjects[j])
				)
					return null;
				}
			// When the run covers the whole array, the array is returned as is, without copying.
			if (i==0 && j==allAdapters.length)
				return allAdapters;
			adaptersToReturn = new JKRowAdapter[j]; 
			System.arraycopy(allAdapters, i, adaptersToReturn, 0, j);			 
			return adaptersToReturn;
			}
	return null;	
} 

JKRowAdapter[] adaptersFor(Object[] adapters) {
	JKRowAdapter[] allAdapters;
	
	allAdapters = new JKRowAdapter[adapters.length]; 
	for (int i=0; i<adapters.length; i++)
		allAdapters[i] = ((JKRowAdapter)adapters[i]);
	return allAdapters;
} 


/**
Return the cached column adapters, fetching the existing column adapters
for this row type from the model on first use.
*/
public OSIIntDictionary getColumnAdapters() {
	if (columnAdapters==null)
		columnAdapters = model.existingColumnAdapters(this.getRowType());
	return columnAdapters;
} // getColumnAdapters()


/**
Return the cached row type, asking the model's 
existingOrInheritedRowType() on first use.
*/
public String getRowType() {
	// rowObject must be non-null. The type stays cached until updateColumnAdapters() clears it.
	if (rowType == null)
		rowType = model.existingOrInheritedRowType(rowObject.getClass());
	return rowType;
}


protected void updateColumnAdapters() {
	rowType = null;
	columnAdapters = null;
}


// <SPAN CLASS=nt><B> instance behavior </B></SPAN>=======================================




//	= changing content ===================================================================


/**
For any change to the content of the row object, notify the model.
*/
public void triggerChanged() {
	model.triggerChanged(this);
}


/**
Notify the model of a change to this row, passing showFirstNRows on.
*/
public void triggerChanged(int showFirstNRows) { 
	model.triggerChanged(this,showFirstNRows);
}

/**
Notify the model of a change to this row, passing showFirstNRows and columns on.
*/
public void triggerChanged(int showFirstNRows, int columns) {
	model.triggerChanged(this,showFirstNRows,columns);
}


/**
Notify the model that property propertyName of the row object changed.
*/
public void triggerChanged(String propertyName) {
	model.triggerChanged(this,propertyName);
}

public void triggerChanged(JKTableArea area) {
	model.triggerChanged(area);
}


/**
Check existing children but don't remove. 
<P>
Fastest and default way to add children in a callback.
*/
public synchronized void childrenAdded() {
	Object[] newChildren, oldAdapters;
	int i, start;
	OSIArray tempArray;
	Object newChild;
	
	// Until getChildAdapters() has built the adapters, there is nothing to update. They will be
	// built from getChildren() on first use.
	if (childAdapters==null)
		return; 
	newChildren = getChildren();
	if (newChildren==null || newChildren.length<1)
		return;
	oldAdapters = childAdapters.toArray();
	if (oldAdapters.length==0) {
		childrenAdded(newChildren);
		return;
		}
	tempArray = new OSIArray();
	i = 0;
	for (int j=0; j<newChildren.length; j++) {
		newChild = newChildren[j];
		start = i;
		// This is a circular search that starts at the last match. i is not advanced after a
		// match, so children in unchanged order cost one step each. Comparison is by identity
		// (==), not equals(). Example: old [a,b], new [a,b,c]. a is found at 0 and b at 1. For c
		// the search wraps 1, 0, 1 back to start, so c is added.
		while (((JKRowAdapter)oldAdapters[i]).getRowObject()!=newChild) {
			i = i+1;
			if (i>=oldAdapters.length)
				i = 0;
			if (i==start) {
				tempArray.add(newChild);
				break;
				}
			} // while
		} // for
	if (tempArray.toArray().length>0)
		childrenAdded(tempArray.toArray());
}


/**
Create row adapters for newChildrenObjects[]. 
Append them to end of children. 
*/
public synchronized void childrenAdded(Object[] newChildrenObjects) {
	int i;
	
	if (childAdapters==null)
		return;
	if (newChildrenObjects==null || newChildrenObjects.length<1)
		return;
	// add to logical children, all adapters
	for (i = 0; i < newChildrenObjects.length; i++) {
		// The new adapters are appended first, so countVisibleChildAdapters() already includes
		// them. Each new adapter is unexpanded and counts 1, so the insert row is just after the
		// last previously visible descendant. Example: this row is 10 with 3 visible descendants
		// and 2 children are added. The count is then 5 and the insert row is 10+5-2+1 = 14, after
		// the old rows 11-13. For the model's parent, getRowNumberOrZero() gives 0.
		childAdapters.add(newChildAdapterFor(newChildrenObjects[i]));
		}
	// write to model, only visible adapters
	if (areChildrenVisible())	
		model.insertRows(
			(	getRowNumberOrZero()
					+
				countVisibleChildAdapters()
				-
				newChildrenObjects.length
				+
				1),
			newChildrenObjects);
}


/**
As usual, uses childrenAdded(Object[]).
*/
public synchronized void childAdded(Object newChild) {
	Object[] childArray;

	childArray = new Object[1];
	childArray[0] = newChild;
	childrenAdded(childArray);
}


/**
Make all child row adapters that are no longer
logical children disappear from the model.
<P>
Fastest way to remove children.
*/
public synchronized void childrenRemoved() {
	int i, start;
	JKRowAdapter adapter;
	Object[] adapters, tempChildren;
	Object[] logicalChildren;
	OSIIntArray rowsToDelete;
	Object rowObject;


	if (childAdapters==null)
		return; 
	logicalChildren = getChildren();
	if (logicalChildren != null) {
		tempChildren = new Object[logicalChildren.length];
		System.arraycopy(logicalChildren,0,tempChildren,0,logicalChildren.length);
	} else { // this row or grand child may have disappeared
		tempChildren = new Object[0];
		}
	// Row numbers are collected only when the children are visible. Otherwise only adapters change
	// and the model is left untouched.
	rowsToDelete = areChildrenVisible() ? new OSIIntArray() : null;
	i = 0;
	adapters = childAdapters.copyArray(); // need copy because of remove()
	for (int j=0; j<adapters.length; j++) {
		adapter = (JKRowAdapter)adapters[j];
		rowObject = adapter.getRowObject();
		start = i;
		do {
			if (	tempChildren.length>0 
						&& 
						tempChildren[i]==rowObject
			) {
				// Nulling the matched entry stops it from matching a second adapter. Two adapters
				// for the same row object therefore both survive only if the logical children list
				// that object twice. An empty logical list matches nothing, so every adapter is
				// removed.
				tempChildren[i] = null; // sentinel
				break;
				}
			i = i+1;
			if (i>=tempChildren.length)
				i = 0;
			if (i==start) {
				// the child is not in the logical children anymore
				childAdapters.remove(adapter);
				// Row numbers are read before release(), which clears expanded and the children.
				// After that, visibleRowNumbers() would return only the adapter's own row. All
				// rows are removed in one batch after the loop, so the numbers collected stay
				// valid while the loop runs.
				if (rowsToDelete!=null)
					rowsToDelete.addAll(adapter.visibleRowNumbers());
				adapter.disconnect();
				adapter.release();
				break;
				}
			} while (true);		
		} // for 
	if (rowsToDelete!=null && rowsToDelete.toArray().length>0)
		model.removeRows(rowsToDelete.toArray());
}


/**
logicalChildren[] must be a subset of my children.
Remove the child row adapters of logicalChildren[] and
make their rows disappear from the model.
<P>
Slower way to remove children.
*/
public synchronized void childrenRemoved(Object[] logicalChildren) {
	int i, start;
	JKRowAdapter adapter;
	Object[] adapters;
	Object rowObject;
	OSIIntArray rowsToDelete;


	if (logicalChildren==null || logicalChildren.length==0)
		return;
	if (childAdapters==null)
		return; 
	adapters = childAdapters.copyArray(); // need copy because of remove()
	if (adapters.length==0)
		return;
	// prepare to delete rows
	rowsToDelete = areChildrenVisible() ? new OSIIntArray() : null;
	i = 0;
	for (int j=0; j<logicalChildren.length; j++) {
		rowObject = logicalChildren[j];
		start = i;
		do {
			adapter = (JKRowAdapter)adapters[i];
			if (adapter!=null && adapter.getRowObject()==rowObject) {
				childAdapters.remove(adapter);
				if (rowsToDelete!=null)
					rowsToDelete.addAll(adapter.visibleRowNumbers());
				adapter.disconnect();
				adapter.release();
				adapters[i] = null; // skipped by later searches
				break;
				}
			i = i+1;
			if (i>=adapters.length)
				i = 0;
			if (i==start)
				break; // not among the cached child adapters
			} while (true);		
		} // for 
	if (rowsToDelete!=null && rowsToDelete.toArray().length>0)
		model.removeRows(rowsToDelete.toArray());
}


public synchronized void childRemoved(Object removedChild) {
	Object[] temp;
	JKRowAdapter childAdapter;
	
	if (childAdapters==null)
		return;
	temp = childAdapters.toArray();
	for (int i = 0; i < temp.length; i++) {
		childAdapter = (JKRowAdapter)temp[i];
		if (childAdapter.getRowObject()==removedChild) {
			childAdapters.remove(childAdapter);
			if (areChildrenVisible())
				model.removeRows(childAdapter.visibleRowObjects());
			childAdapter.disconnect();
			childAdapter.release();
			break;
			}
		} 
}



/**
Reorder the child row adapters to follow the order of the logical children,
and reorder the visible rows in the model accordingly.
*/
public synchronized void childrenReordered() {
	// an array of adapters in order of children in the logical tree
	OSIArray tempAdapters;
	Object[] logicalChildren, oldAdapters;
	Object oldChild;
	int i, start;
	boolean doReorder;
	
	if (childAdapters==null)
		return; 
	logicalChildren = getChildren();
	if (logicalChildren==null || logicalChildren.length<1)
		return;
	// check whether the order of the new children corresponds to any of the old children
	tempAdapters = new OSIArray();
	doReorder = false;
	i = 0;
	oldAdapters = childAdapters.toArray();
	for (int j=0; j<logicalChildren.length; j++) {
		oldChild = logicalChildren[j];
		start = i;
		do {
			if (((JKRowAdapter)oldAdapters[i]).getRowObject()==oldChild) {
				tempAdapters.add(oldAdapters[i]);
				i = i+1;
				// After a match, i equals the number of matches so far only while matches fall at
				// positions 0, 1, 2 and so on. Any other position means the order differs.
				// Example: old [a,b,c], logical [b,a,c]. b is found at index 1, so i is 2 against
				// size 1, and the children are reordered.
				if (i!=tempAdapters.size())
					doReorder = true;
				if (i>=oldAdapters.length)
					i = 0;
				break;
				}
			i = i+1;
			if (i>=oldAdapters.length)
				i = 0;
			if (i==start)
				break; // not among the cached child adapters
			} while (true);		
	} // for 
	if (!doReorder)
		return;
	// reorder the children
	if (tempAdapters.size()<oldAdapters.length)
		for (int k=0; k<oldAdapters.length; k++) 
			if (!tempAdapters.contains(oldAdapters[k]))
				tempAdapters.add(oldAdapters[k]); // appended
	childAdapters = tempAdapters;
	// update the model only if the children are visible
	if (!areChildrenVisible())
		return;
	// reorder visible rows
	oldAdapters = childAdapters.toArray();
	tempAdapters = new OSIArray();
	for (int k=0; k<oldAdapters.length; k++) 
		tempAdapters.addAll(
			((JKRowAdapter)oldAdapters[k]).visibleRowObjects());
	// Each child contributes its own row object followed by its visible descendants. Whole
	// subtrees therefore move as blocks, starting just below this row.
	model.reorderRows(getRowNumberOrZero()+1,tempAdapters.toArray());
}

/**
Invoke all above childrenXXX() messages.
*/
public void childrenChanged() {
	// Removal runs first, so the add and reorder searches see only surviving adapters. New
	// adapters are appended at the end, and the reorder then moves them to their logical
	// positions.
	childrenRemoved();
	childrenAdded();
	childrenReordered();
}



/**
A content change.
*/
public void elementChanged(Object element, int index) {
	triggerChanged();
}



// <SPAN CLASS=nt><B> change behavior </B></SPAN>=========================================


//	= JKElementListener callbacks ===============================================

	

public void elementChanged(Object element, String attrName) {
	triggerChanged(attrName);
}


/**
Fire triggerChanged() to notify the model attached to 
this adapter.
*/  
public void elementChanged(Object element) {
	triggerChanged();
}



/**
Respond to an observed observable message.
@param message Either null or a String
*/
public void update(Observable anObservable, Object message) {
	// A String message is passed on as the changed property name. Any other message is treated as
	// a general content change.
	if (message instanceof String)
		triggerChanged((String)message);
	else
		triggerChanged();
}



// <SPAN CLASS=nt><B> observable callbacks </B></SPAN>===============================


/**
Set model, row object and cached row number. 
Invoked by newFor() for each new JKRowAdapter instance.
*/
public void initialize(JKTableModel model, int rowNumber, Object root) {
	// Only fields are set. Listening to the row object needs a separate connect().
	this.model = model;
	rowObject = root;
	cachedRowNum = rowNumber;
}


public void connect() {
	// JKElement takes precedence over Observable. disconnect() uses the same order, so it removes
	// the listener that connect() added.
	if (rowObject instanceof JKElement)
		((JKElement)rowObject).addElementListener(this);
	else if (rowObject instanceof Observable)
		((Observable)rowObject).addObserver(this);
}



public void disconnect() {
	if (rowObject instanceof JKElement)
		((JKElement)rowObject).removeElementListener(this);
	else if (rowObject instanceof Observable)
		((Observable)rowObject).deleteObserver(this);
}


/**
Disconnect, forget parent and children. Does not influence columnAdapters.
*/
public void release() {
	Object[] temp;
	
	// Children are released recursively and expanded is cleared. model, rowObject and the cached
	// row type stay, and a later getChildAdapters() builds new child adapters.
	disconnect();
	parentAdapter = null;
	if (childAdapters != null) {
		temp = childAdapters.toArray();
		for (int i = 0; i < temp.length; i++) {
			((JKRowAdapter)temp[i]).release();
			}
		childAdapters = null;
		expanded = false;
	} // children
}


/**
Return the field of the row object given by columnAdapter.
*/
public Object getField(
	int row, int column, JKColumnAdapter columnAdapter)
{
	return columnAdapter.getField(row,column,rowObject);
}



public void setField(
	int row, int column, JKColumnAdapter columnAdapter, Object value) 
{
	columnAdapter.setField(row,column,rowObject,value);
} 



// <SPAN CLASS=nt><B> row adapter instance behavior </B></SPAN>===========================


//	= hierarchical row handling ===============================================


public boolean canHaveChildren() {
	// The base getChildren() returns null, so a plain JKRowAdapter is a leaf. getChildren() is
	// called on every check.
	if (getChildren()==null)
		return false;
	else
		return true;
}



public Object[] getChildren() {
	return null;
}




// <SPAN CLASS=nt><B> hierarchical row handling </B></SPAN>==============================

	
}//end class

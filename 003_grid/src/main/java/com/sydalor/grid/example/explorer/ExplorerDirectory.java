package com.sydalor.grid.example.explorer;

import java.util.Date;

public class ExplorerDirectory extends ExplorerFile {

	public ExplorerFile[] children;

/**	Create a new ExplorerDirectory.
**/
public ExplorerDirectory(String fn, ExplorerFile[] c) {
	//  Invoke the superclass with default values for the file size, type, and modified.
	super(fn);
	//  Set the children (triggering an update).
	setChildren(c);
}


/**	Create a new ExplorerDirectory.
**/
public ExplorerDirectory(String fn, int fs, String ft, String m, ExplorerFile[] c) {
	//  Invoke the superclass with values for the file name, size, type,
	//	and modified.
	super(fn, fs, ft, m);
	//  Set the children (triggering an update).
	setChildren(c);
}


/**	Create a new ExplorerDirectory.
**/
public ExplorerDirectory(String fn, int fs, String ft, String m, Boolean a, ExplorerFile[] c) {
	//  Invoke the superclass with values for the file name, size, type,
	//	modified, and archived properties.
	super(fn, fs, ft, m, a);
	//  Set the children (triggering an update).
	setChildren(c);
}


/**	Set the children.  Note that you should not set children directly,
 *	but should always use this method to assure data model notifications.
**/
public synchronized void setChildren(ExplorerFile[] c) {
	//  Set children.
	children = c;
	//  Indicate that the data has changed.
	setChanged();
	//  Notify all listeners of the "children" property change.
	notifyObservers("children");
}


/**	Get the children to populate a tree item list.
**/
public ExplorerFile[] getChildren() { return children; }


/**	Get the isDirectory state.
 *	@return		true, since this is a directory.
**/
public boolean isDirectory() { return true; }


/**
 * This counter is shared by all directories and is incremented before use, so the first generated
 * child is "new child 1".
 */
static int addChildCount = 0;

public static ExplorerFile getNewFile() {
	// The name is built first, so the size uses the incremented counter. For example, the third
	// generated item is "new child 3" with size 53.
	return new ExplorerFile("new child "+ ++addChildCount,
							addChildCount + 50,
							"new",
							(new java.util.Date()).toString());
}


public static ExplorerFile getNewDirectory() {
	return new ExplorerDirectory("new child "+ ++addChildCount,
								 0,
								 "new",
								 (new java.util.Date()).toString(),
								 new ExplorerFile[0]);
}


/**	Add a generated ExplorerFile to this ExplorerDirectory.
**/
public ExplorerFile addFile() {
	ExplorerFile f = getNewFile();
	addFile(f);
	return f;
}


/**	Add an ExplorerFile to this ExplorerDirectory.
**/
public synchronized void addFile(ExplorerFile f) {
	// Appending is an insert at the current length, so children must not be null.
	insertFile(children.length, f);
}


/**	Insert an ExplorerFile into this ExplorerDirectory at index.
**/
public synchronized void insertFile(int index, ExplorerFile f) {
	int len = children.length;
	// An out-of-range index is clamped: -2 inserts at the front, and any index past the end
	// appends.
	index = (index < 0) ? 0 : ((index > len) ? len : index);
	ExplorerFile[] l = new ExplorerFile[len + 1];
	System.arraycopy(children, 0, l, 0, index);
	l[index] = f;
	System.arraycopy(children, index, l, index + 1, len - index);
	// A new array is built instead of editing in place, and setChildren notifies observers.
	setChildren(l);
}


/**	Remove an ExplorerFile from this ExplorerDirectory.
**/
public synchronized void removeFile(Object f) {
	for (int i = 0; i < children.length; i++) {
		// Matching is by identity; an object not in the list leaves children unchanged and sends
		// no notification.
		if (children[i] == f) {
			ExplorerFile[] l = new ExplorerFile[children.length - 1];
			System.arraycopy(children, 0, l, 0, i);
			System.arraycopy(children, i + 1, l, i, l.length - i);
			setChildren(l);
		}
	}
}


}	//  End of ExplorerDirectory class.

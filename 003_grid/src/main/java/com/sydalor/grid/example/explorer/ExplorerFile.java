/*
 * Holds one row's file name, size, type, modified text and archived flag as an Observable, so
 * views can refresh when a field changes. Each setter stores the value, marks the object changed
 * and then notifies observers with a lowercase key ("filename", "filesize", "filetype",
 * "modified", "archived") that tells which field moved. Subclasses report directory status by
 * overriding isDirectory.
 */
package com.sydalor.grid.example.explorer;

import java.io.Serializable;
import java.util.Observable;

public class ExplorerFile extends Observable implements Serializable {

	public String   fileName;
	public int      fileSize;
	public String   fileType;
	public String   modified;
	public Boolean  archived;

	/**	Create a new ExplorerFile.
	**/

	public ExplorerFile(String f) {
		// Defaults are size 0, placeholder type and modified texts, and archived FALSE.
		this(f, 0, "type", "modified", Boolean.FALSE);
	}

	/**	Create a new ExplorerFile.
	**/

	public ExplorerFile(String f, int s, String t, String m) {
		this(f, s, t, m, Boolean.FALSE);
	}

	/**	Create a new ExplorerFile.
	**/

	public ExplorerFile(String f, int s, String t, String m, Boolean a) {
		fileName = f;
		fileSize = s;
		fileType = t;
		modified = m;
		archived = a;
	}


	// Accessor Methods //

	public String getFileName() { return fileName; }

	/**
	 * setChanged must come before notifyObservers, or Observable sends nothing.
	 */
	public synchronized void setFileName(String f) {
		fileName = f;
		setChanged();
		notifyObservers("filename");
	}

	public int getFileSize() { return fileSize; }

	public String getFileSizeString() { return (new Integer(getFileSize())).toString(); }

	public synchronized void setFileSize(int s) {
		fileSize = s;
		setChanged();
		notifyObservers("filesize");
	}

	/**
	 * Null or non-numeric text such as "12k" leaves the size unchanged and sends no notification.
	 */
	public void setFileSizeString(String s) {
		try {
			setFileSize((new Integer(s)).intValue());
		} catch (NumberFormatException e) {}
	}

	public String getFileType() { return fileType; }

	public synchronized void setFileType(String t) {
		fileType = t;
		setChanged();
		notifyObservers("filetype");
	}

	public String getModified() { return modified; }

	public synchronized void setModified(String m) {
		modified = m;
		setChanged();
		notifyObservers("modified");
	}

	public Boolean getArchived() { return archived; }

	public synchronized void setArchived(Boolean a) {
		archived = a;
		setChanged();
		notifyObservers("archived");
	}

	public boolean isDirectory() { return false; }

}	//  End of ExplorerFile class.

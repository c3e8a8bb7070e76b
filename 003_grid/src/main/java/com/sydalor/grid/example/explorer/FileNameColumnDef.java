/*
 * Serves the "filename" column, showing ExplorerFile rows as a name with an icon and writing edits
 * back through setFileName. Other row objects go to the base adapter. The icons are shared
 * statics, so setting one affects every instance.
 */
package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKColumnAdapter;

import java.awt.Image;

class FileNameColumnDef extends JKColumnAdapter {

	public FileNameColumnDef(String ch) {
		super(null, "filename", ch);
	}

	public Object getField(int l, int c, Object ro) {
		return (ro instanceof ExplorerFile)
				? getFileNameAndIcon((ExplorerFile) ro)
				: super.getField(l, c, ro);
	}

	public void setField(int l, int c, Object ro, Object no) {
		if (ro instanceof ExplorerFile)
			((ExplorerFile) ro).setFileName(no.toString());
		else
			super.setField(l, c, ro, no);
	}

	public static Image directoryImage = null;

	public static void setDirectoryImage(Image i) {
		directoryImage = i;
	}

	public static Image fileImage = null;

	public static void setFileImage(Image i) {
		fileImage = i;
	}

	/**
	 * Directories get directoryImage and plain files get fileImage. A null image draws the name
	 * alone.
	 */
	public Object getFileNameAndIcon(ExplorerFile f) {
		return f.isDirectory()
				? new ExplorerDrawnFile(directoryImage, f.getFileName())
				: new ExplorerDrawnFile(fileImage, f.getFileName());
	}

}

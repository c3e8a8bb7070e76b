/*
 * Supplies the "filesize" column, boxing an ExplorerFile's size as an Integer. Other row objects
 * fall back to the base adapter.
 */
package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKColumnAdapter;

class FileSizeColumnDef extends JKColumnAdapter {

	public FileSizeColumnDef(String ch) {
		super(null, "filesize", ch);
	}

	public Object getField(int l, int c, Object ro) {
		return (ro instanceof ExplorerFile)
				? new Integer(((ExplorerFile) ro).getFileSize())
				: super.getField(l, c, ro);
	}
}

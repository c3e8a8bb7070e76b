/*
 * Reads and writes the "filetype" column for ExplorerFile rows, storing the edited value's
 * toString through setFileType so observers hear of it. Other rows use the base adapter.
 */
package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKColumnAdapter;

class FileTypeColumnDef extends JKColumnAdapter {

	public FileTypeColumnDef(String ch) {
		super(null, "filetype", ch);
	}

	public Object getField(int l, int c, Object ro) {
		return (ro instanceof ExplorerFile)
				? ((ExplorerFile) ro).getFileType()
				: super.getField(l, c, ro);
	}

	public void setField(int l, int c, Object ro, Object no) {
		if (ro instanceof ExplorerFile)
			((ExplorerFile) ro).setFileType(no.toString());
		else
			super.setField(l, c, ro, no);
	}
}

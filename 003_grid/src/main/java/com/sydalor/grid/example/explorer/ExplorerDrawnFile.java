package com.sydalor.grid.example.explorer;

import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.draw.JKDrawnString;
import com.sydalor.grid.edit.JKEditAction;
import com.sydalor.grid.edit.JKEditedObject;
import com.sydalor.grid.list.JKDrawListEvent;
import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * ExplorerDrawnFile.<br>
 * <br>
 * The ExplorerDrawnFile is applied to one of three object kinds:
 * directory tree, list, or cell.  The adapter selects the appropriate
 * icon for the file. 
 *
 */

public class ExplorerDrawnFile implements JKDrawnObject, JKEditedObject {

  public transient Image image;
  public Object cellValue;
  public JKDrawnObject cellObject;

public ExplorerDrawnFile(Image i, Object val) {
  image = i;
  cellValue = val;
  // Label drawing, extent and pre-draw are delegated to a drawn string built once from the value.
  cellObject = JKDrawnString.newFor(cellValue);
}


/******	Implements the JKDrawnObject Interface ******/

	/**	Before Drawing an object.  Deferred to cellObject.
	**/
	public void jkPreDraw(JKDrawViewEvent dve) {
		cellObject.jkPreDraw(dve);
	}

	/**	Draw the icon and label.
	**/
	public void jkDraw(JKDrawViewEvent dve, Rectangle r) {
		int iw = 0;
		if (image != null) {
			// The label starts 4 pixels past the icon width, so a 16-pixel icon shifts the text by
			// 20.
			iw = image.getWidth(dve.owner) + 4;
			// In selected list rows the icon is drawn in XOR mode so it inverts against the
			// highlight. setPaintMode then restores normal drawing for the label.
			if (dve instanceof JKDrawListEvent &&
				((JKDrawListEvent) dve).isSelected()) {
				dve.graphics.setColor(Color.black);
				dve.graphics.setXORMode(Color.white);
			}
			dve.graphics.drawImage(image, r.x + 1, r.y + 1, dve.owner);
			dve.graphics.setPaintMode();
		}
		cellObject.jkDraw(dve, new Rectangle(r.x + iw, r.y, r.width - iw, r.height));
	}

	/**	Return the extent of the object.
	**/
	public Dimension jkExtent(JKDrawViewEvent dve) {
		int iw = 0;
		if (image != null) iw = image.getWidth(dve.owner) + 4;
		Dimension d = cellObject.jkExtent(dve);
		return new Dimension(d.width + iw, d.height);
	}

/******	Implements the JKEditedObject Interface ******/

	/**	Edit an ExplorerDrawnFile - edit its cell value as a string *
	**/
	public Object jkEdit(JKEditAction jkea, Object ev) {
		return jkea.jkEdit(cellValue.toString());
	}

	/**	Returns a frame for editing ExplorerDrawnFile - avoid the icon *
	**/
	public Rectangle jkEditFrame(JKEditAction jkea, Rectangle r) {
		int iw = 0;
		// The edit frame also skips the editor's left border and content insets, so the editor
		// covers only the label.
		if (image != null) iw = image.getWidth(jkea.owner) + jkea.borderInsets().left + jkea.contentInsets().left + 4;
		return new Rectangle(r.x + iw, r.y, r.width - iw, r.height);
	}
}

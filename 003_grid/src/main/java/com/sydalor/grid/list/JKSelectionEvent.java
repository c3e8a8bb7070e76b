package com.sydalor.grid.list;

import com.sydalor.base.util.OSIArray;
import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKModel;

import java.awt.Point;
import java.util.EventObject;

/**
 * JKSelectionEvent indicates that a new cell or group of cells have been selected.
 * @see JKTableArea
 */
public class JKSelectionEvent extends EventObject {

	/**
	 * Both selections are kept as given, and setNewSelection may replace newSelection later, so
	 * every accessor reads the current field rather than a copy.
	 */
	JKTableArea oldSelection, newSelection;
	JKTableList table;
	JKModel model;
	/**
	 * The row and column counts are captured once at construction, so every index enumeration
	 * below is bounded by the model's size at that moment, even if the model grows or shrinks
	 * while listeners run.
	 */
	int numRows, numColumns;

	public JKSelectionEvent(JKTableList table, JKTableArea oldSelection, JKTableArea newSelection) {
		super(table);
		// Both selections must be non-null because hasChanged and all the enumeration methods
		// dereference them without checking.
		if ((oldSelection == null) || (newSelection == null)) {
			throw new IllegalArgumentException("null selection");
		}
		this.oldSelection = oldSelection;
		this.newSelection = newSelection;
		this.table = table;
		// The model is read from the table's data field once and reused for all lookups.
		this.model = table.data;
		this.numRows = model.getNumberOfRows();
		this.numColumns = model.getNumberOfColumns();
	}

	public JKTableList getTable()  {
		return (JKTableList)getSource();
	}

	public JKTableArea getOldSelection() {
		return oldSelection;
	}

	public JKTableArea getNewSelection() {
		return newSelection;
	}

	/**
	 * Change the selection.  
	 * <p>Note that this will not add listeners to or remove them from
	 * the old selection or the new selection; if a listener listened
	 * to the old selection or to this event when it was first posted, 
	 * it will still be listening.  If this is important, it's up to 
	 * the listener to fix it later.
	 */
	public void setNewSelection(JKTableArea newSelection) {
		if (newSelection == null) {
			// Unlike the constructor, a null here throws Error, which a caller catching Exception
			// will not intercept.
			throw new Error("null selection");
		}
		this.newSelection = newSelection;
	}

	/**
	 * Return false if the cell selection did not change due to this event.
	 * This condition might be used to play a beep, e.g.:	<pre>
	 * 	    public void jkSelecting(JKSelectionEvent e) {
	 * 			if (!e.hasChanged()) {
	 * 				Toolkit.getDefaultToolkit().beep();
	 * 			}
	 * 	    }</pre>
	 */
	public boolean hasChanged() {
		// The new selection is the receiver of equals, so the result depends on JKTableArea's
		// equality rule.
		return !this.getNewSelection().equals(this.getOldSelection());
	}

	/**
	 * Return the index of the first selected cell in the old selection, 
	 * or throw an exception if no cell is selected.
	 * @see #getOldSelection
	 * @see JKTableArea#cells
	 */
	public Point getOldSelectedCellIndex() throws JKNoSelectionException {
		// Only the first index is used, in whatever order cells yields them; an empty enumeration
		// means no selection.
		OSIEnumeration e = getOldSelectedCellIndices();
		if (e.hasMoreElements()) { 
			return (Point)e.nextElement();
		}
		throw new JKNoSelectionException();
	}

	/**
	 * Return the index of the first selected cell in the new selection, 
	 * or throw an exception if no cell is selected.
	 * @see #getNewSelection
	 * @see JKTableArea#cells
	 */
	public Point getNewSelectedCellIndex() throws JKNoSelectionException {
		OSIEnumeration e = getNewSelectedCellIndices();
		if (e.hasMoreElements()) { 
			return (Point)e.nextElement();
		}
		throw new JKNoSelectionException();
	}

	/**
	 * Return the first selected cell object, or throw an exception if no cell is selected.
	 * @see #getOldSelection
	 */
	public Object getOldSelectedCellObject() throws JKNoSelectionException {
		Point p = getOldSelectedCellIndex();
		// The row goes first in model.get, so a Point (3, 5) reads model.get(5, 3).
		return model.get(p.y, p.x);
	}

	/**
	 * Return the first selected cell object, or null if no cell is selected.
	 * @see #getOldSelectedCellObject
	 */
	public Object getOldSelectedCellObjectOrNull() {
		// Only the no-selection case maps to null; other exceptions from the model still
		// propagate.
		try {
			return getOldSelectedCellObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * Return the first selected cell object, or throw an exception if no cell is selected.
	 * @see #getNewSelection
	 * @see #getOldSelectedCellObject 
	 */
	public Object getNewSelectedCellObject() throws JKNoSelectionException {
		Point p = getNewSelectedCellIndex();
		return model.get(p.y, p.x);
	}

	/**
	 * Return the first selected cell object, or null if no cell is selected.
	 * @see #getNewSelectedCellObject
	 */
	public Object getNewSelectedCellObjectOrNull() {
		try {
			return getNewSelectedCellObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * Return an enumeration of the indices of each selected cell in 
	 * the table.
	 * @see JKTableArea#cells
	 */
	public OSIEnumeration getOldSelectedCellIndices() {
		// Bounds start at 1 and end at the captured model size, so indices outside the model at
		// construction time are never enumerated.
		return oldSelection.cells(1, 1, numRows, numColumns);
	}

	/**
	 * Return an enumeration of the indices of each selected cell in 
	 * the table.
	 * @see #getOldSelectedCellIndices
	 */
	public OSIEnumeration getNewSelectedCellIndices() {
		return newSelection.cells(1, 1, numRows, numColumns);
	}

	/**
	 * Return an enumeration of each selected cell object in 
	 * the table.
	 * @see #getOldSelection
	 */
	public OSIEnumeration getOldSelectedCellObjects() {
		return getCellObjects(getOldSelectedCellIndices());
	}

	/**
	 * Return an enumeration of each selected cell object in 
	 * the table.
	 * @see #getNewSelection
	 * @see #getOldSelectedCellObjects
	 */
	public OSIEnumeration getNewSelectedCellObjects() {
		return getCellObjects(getNewSelectedCellIndices());
	}
	OSIEnumeration getCellObjects(OSIEnumeration cells) {
		// The model is read in full before returning, so the enumeration holds the cell values at
		// call time, not later model changes.
		OSIArray a = new OSIArray();
		Point p;
		while (cells.hasMoreElements()) {
			p = (Point)cells.nextElement();
			a.add(model.get(p.y, p.x));
		}
		return a.elements();
	}

	/**
	 * Return the index of the first selected column in the old selection, 
	 * or throw an exception if no column is selected.
	 * @see #getOldSelection
	 * @see JKTableArea#columns
	 */
	public int getOldSelectedColumnIndex() throws JKNoSelectionException {
		OSIIntEnumeration e = getOldSelectedColumnIndices();
		if (e.hasMoreElements()) { 
			return e.nextElement();
		}
		throw new JKNoSelectionException();
	}

	/**
	 * Return the index of the first selected column in the new selection, 
	 * or throw an exception if no column is selected.
	 * @see #getNewSelection
	 * @see JKTableArea#columns
	 */
	public int getNewSelectedColumnIndex() throws JKNoSelectionException {
		OSIIntEnumeration e = getNewSelectedColumnIndices();
		if (e.hasMoreElements()) { 
			return e.nextElement();
		}
		throw new JKNoSelectionException();
	}

	/**
	 * Return the first selected column object, or throw an exception if no column is selected.
	 * @see #getOldSelection
	 */
	public Object getOldSelectedColumnObject() throws JKNoSelectionException {
		return model.getColumn(getOldSelectedColumnIndex());
	}

	/**
	 * Return the first selected column object, or null if no column is selected.
	 * @see #getOldSelectedColumnObject
	 */
	public Object getOldSelectedColumnObjectOrNull() {
		try {
			return getOldSelectedColumnObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * Return the first selected column object, or throw an exception if no column is selected.
	 * @see #getNewSelection
	 * @see #getOldSelectedColumnObject 
	 */
	public Object getNewSelectedColumnObject() throws JKNoSelectionException {
		return model.getColumn(getNewSelectedColumnIndex());
	}

	/**
	 * Return the first selected column object, or null if no column is selected.
	 * @see #getNewSelectedColumnObject
	 */
	public Object getNewSelectedColumnObjectOrNull() {
		try {
			return getNewSelectedColumnObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * Return an enumeration of the indices of each selected column in 
	 * the table.  
	 * @see JKTableArea#columns
	 */
	public OSIIntEnumeration getOldSelectedColumnIndices() {
		// Only the column bounds are passed, so a cell-only selection yields whatever columns
		// reports for it within 1..numColumns.
		return oldSelection.columns(1, numColumns);
	}

	/**
	 * Return an enumeration of the indices of each selected column in 
	 * the table.  
	 * @see #getOldSelectedColumnIndices
	 */
	public OSIIntEnumeration getNewSelectedColumnIndices() {
		return newSelection.columns(1, numColumns);
	}

	/**
	 * Return an enumeration of each selected column object in 
	 * the table.
	 * @see #getOldSelection
	 */
	public OSIEnumeration getOldSelectedColumnObjects() {
		return getColumnObjects(getOldSelectedColumnIndices());
	}

	/**
	 * Return an enumeration of each selected column object in 
	 * the table.
	 * @see #getNewSelection
	 * @see #getOldSelectedColumnObjects
	 */
	public OSIEnumeration getNewSelectedColumnObjects() {
		return getColumnObjects(getNewSelectedColumnIndices());
	}
	OSIEnumeration getColumnObjects(OSIIntEnumeration cols) {
		OSIArray a = new OSIArray();
		while (cols.hasMoreElements()) {
			a.add(model.getColumn(cols.nextElement()));
		}
		return a.elements();
	}

	/**
	 * Return the index of the first selected row in the old selection, 
	 * or throw an exception if no row is selected.
	 * @see #getOldSelection
	 * @see JKTableArea#rows
	 */
	public int getOldSelectedRowIndex() throws JKNoSelectionException {
		OSIIntEnumeration e = getOldSelectedRowIndices();
		if (e.hasMoreElements()) { 
			return e.nextElement();
		}
		throw new JKNoSelectionException();
	}

	/**
	 * Return the index of the first selected row in the new selection, 
	 * or throw an exception if no row is selected.
	 * @see #getNewSelection
	 * @see JKTableArea#rows
	 */
	public int getNewSelectedRowIndex() throws JKNoSelectionException {
		OSIIntEnumeration e = getNewSelectedRowIndices();
		if (e.hasMoreElements()) { 
			return e.nextElement();
		}
		throw new JKNoSelectionException();
	}

	/**
	 * Return the first selected row object, or throw an exception if no row is selected.
	 * @see #getOldSelection
	 */
	public Object getOldSelectedRowObject() throws JKNoSelectionException {
		return model.getRow(getOldSelectedRowIndex());
	}

	/**
	 * Return the first selected row object, or null if no row is selected.
	 * @see #getOldSelectedRowObject
	 */
	public Object getOldSelectedRowObjectOrNull() {
		try {
			return getOldSelectedRowObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * Return the first selected row object, or throw an exception if no row is selected.
	 * @see #getNewSelection
	 * @see #getOldSelectedRowObject 
	 */
	public Object getNewSelectedRowObject() throws JKNoSelectionException {
		return model.getRow(getNewSelectedRowIndex());
	}

	/**
	 * Return the first selected row object, or null if no row is selected.
	 * @see #getNewSelectedRowObject
	 */
	public Object getNewSelectedRowObjectOrNull() {
		try {
			return getNewSelectedRowObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * Return an enumeration of the indices of each selected row in 
	 * the table.  
	 * @see JKTableArea#rows
	 */
	public OSIIntEnumeration getOldSelectedRowIndices() {
		// Rows are bounded the same way, by 1 and the row count captured at construction.
		return oldSelection.rows(1, numRows);
	}

	/**
	 * Return an enumeration of the indices of each selected row in 
	 * the table.  
	 * @see #getOldSelectedRowIndices
	 */
	public OSIIntEnumeration getNewSelectedRowIndices() {
		return newSelection.rows(1, numRows);
	}

	/**
	 * Return an enumeration of each selected row object in 
	 * the table.
	 * @see #getOldSelection
	 */
	public OSIEnumeration getOldSelectedRowObjects() {
		return getRowObjects(getOldSelectedRowIndices());
	}

	/**
	 * Return an enumeration of each selected row object in 
	 * the table.
	 * @see #getNewSelection
	 * @see #getOldSelectedRowObjects
	 */
	public OSIEnumeration getNewSelectedRowObjects() {
		return getRowObjects(getNewSelectedRowIndices());
	}
	OSIEnumeration getRowObjects(OSIIntEnumeration rows) {
		OSIArray a = new OSIArray();
		while (rows.hasMoreElements()) {
			a.add(model.getRow(rows.nextElement()));
		}
		return a.elements();
	}
}

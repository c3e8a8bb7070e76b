package com.sydalor.base.util;

import java.awt.Point;
import java.io.Serializable;
import java.util.Enumeration;

/**
 * Hashtable which is keyed by two integer quantities, and supports
 * enumeration across these quantities.
 */

public class OSIInt2DHashtable implements Serializable {

	/**
	 * The multi-dimensional hash table.
	 */
	protected OSIIntHashtable elementHash;


	/**
	 * Rows live in elementHash keyed by row index, and each row value is an OSIIntHashtable keyed
	 * by column index. get, put and the enumerators cast every row value to OSIIntHashtable, so
	 * nothing else may be stored there.
	 */
	public OSIInt2DHashtable() {
		elementHash = new OSIIntHashtable();
	}


	/**
	 * Replies the element contained at the specified coordinates.
	 */
	public synchronized Object get(int row, int col) {
		Object rowObject = elementHash.get(row);
		// A missing row reads as null, the same as an empty cell in an existing row.
		if (rowObject != null) {
			return ((OSIIntHashtable) rowObject).get(col);
		}
		else {
			return null;
		}
	}


	/**
	 * Place an element at the coordinates, replacing any previously
	 * existing element.  The previous element at the coordinates, or null
	 * if no element existed there, is returned.
	 */
	public synchronized Object put(int row, int col, Object element) {
		OSIIntHashtable rowHash;
		Object rowObject = elementHash.get(row);
		// A row table is created only when the first cell in that row is written.
		if (rowObject == null) {
			rowHash = new OSIIntHashtable();
			elementHash.put(row, rowHash);
		}
		else {
			rowHash = (OSIIntHashtable) rowObject;
		}

		// The previous cell value comes from the row table and is what this method replies,
		// whether or not the row is then dropped.
		Object prevObject = rowHash.put(col, element);
		if (rowHash.isEmpty()) {
			// shrink down dictionary so no dangling
			// row hashtables remain in element hash.
			elementHash.put(row, null);
		}
		return prevObject;
	}


	/**
	 * Enumerate coordinates of all elements stored in the grid, as
	 * points of (column, row), walking row by row, and by column
	 * within each row.
	 */
	public synchronized OSIEnumeration keys() {
		OSIArray result = new OSIArray();
		OSIIntEnumeration rows = elementHash.keys();
		while (rows.hasMoreElements()) {
			int row = rows.nextElement();
			OSIIntHashtable rowHash = (OSIIntHashtable) elementHash.get(row);

			OSIIntEnumeration cols = rowHash.keys();
			while (cols.hasMoreElements()) {
				int col = cols.nextElement();

				// The Point holds the column as x and the row as y, the reverse of the argument
				// order used by get and put.
				result.add(new Point(col, row));
			}
		}
		return result.elements();
	}


	/**
	 * Retrieve an enumeration over the column indices in a row.
	 * The enumeration will be returned in the column order.
	 */
	public OSIIntEnumeration keysInRow(int row) {
		Object rowObject = elementHash.get(row);
		if (rowObject != null) {
			return ((OSIIntHashtable) rowObject).keys();
		}
		else {
			// An absent row yields an empty enumeration, never null.
			return OSIIntEnumeration.newFor();
		}
	}


	/**
	 * Retrieve an enumeration over the row indices in a column.
	 * The enumeration will be returned in the row order.
	 */
	public synchronized OSIIntEnumeration keysInColumn(int col) {
		// Every row is visited, so the cost grows with the number of rows, not with the size of
		// the column.
		OSIIntVector result = new OSIIntVector();
		OSIIntEnumeration rows = elementHash.keys();
		while (rows.hasMoreElements()) {
			int row = rows.nextElement();
			OSIIntHashtable rowHash = (OSIIntHashtable) elementHash.get(row);
			Object element = rowHash.get(col);
			// Only non-null cells are reported, so a cell holding null is treated as absent.
			if (element != null) {
				result.add(row);
			}
		}

		return result.elements();
	}


	/**
	 * Walks the array top down, first by rows, and then within each
	 * row, by columns.
	 */
	public synchronized OSIEnumeration elements() {
		OSIArray result = new OSIArray();
		OSIEnumeration rows = elementHash.elements();
		while (rows.hasMoreElements()) {
			OSIIntHashtable rowHash = (OSIIntHashtable) rows.nextElement();
			// The row's elements are appended in the order the row table gives them.
			result.addAll(rowHash.elements());
		}
		return result.elements();
	}


	/**
	 * Retrieve an enumeration over the entries in a row.
	 * The enumeration will be returned in the column order.
	 */
	public OSIEnumeration elementsInRow(int row) {
		Object rowObject = elementHash.get(row);
		if (rowObject != null) {
			OSIIntHashtable rowHash = (OSIIntHashtable) rowObject;
			return rowHash.elements();
		}
		// An absent row yields an empty enumeration, never null.
		return OSIEnumeration.newFor();
	}


	/**
	 * Retrieve an enumeration over the entries in a column.
	 * The enumeration will be returned in the row order.
	 */
	public synchronized OSIEnumeration elementsInColumn(int col) {
		OSIArray result = new OSIArray();
		OSIEnumeration rows = elementHash.elements();
		while (rows.hasMoreElements()) {
			OSIIntHashtable rowHash = (OSIIntHashtable) rows.nextElement();
			Object element = rowHash.get(col);
			// Null cells are skipped, so the result has one entry per occupied cell, not one per
			// row.
			if (element != null) {
				result.add(element);
			}
		}
		return result.elements();
	}


	/**
	 * Add a row, or a number of rows to the hashtable.  Existing
	 * rows at or above the rowToAddAt will be shifted down to
	 * make room for the new rows.  An inserted row occurs before
	 * a row of the same index.
	 */
	public synchronized void insertRows(int rowToAddAt, int numberOfRows) {
		// Only row keys are renumbered; the column keys inside each moved row stay as they are.
		elementHash.insertAll(rowToAddAt, numberOfRows);
	}


	/**
	 * Add a column, or a number of columns to the hashtable.  Existing
	 * columns at or above the colToAddAt will be shifted down to
	 * make room for the new columns.  An inserted column occurs before
	 * a column of the same index.
	 */
	public synchronized void insertColumns(int colToAddAt, int numberOfColumns) {
		Enumeration rows = elementHash.elements();
		while (rows.hasMoreElements()) {
			OSIIntHashtable rowHash = (OSIIntHashtable) rows.nextElement();
			// Every existing row is shifted by the same amount; rows created later are not
			// affected.
			rowHash.insertAll(colToAddAt, numberOfColumns);
		}
	}


	/**
	 * Reorder the rows of the elements in the hashtable.
	 * NOTE: The elements in the dictionary are shared between
	 * the old mappings and this new reordered dictionary, so
	 * changes made to them will be visible in both dictionaries.
	 */
	public void reorderRows(int rowToReorderStartingAt, int keyMap[]) {
		// The int array is wrapped in an OSIIntVector so both overloads share one implementation.
		reorderRows(rowToReorderStartingAt, new OSIIntVector(keyMap));
	}


	/**
	 * Reorder the rows of the elements in the hashtable.
	 * NOTE: The elements in the dictionary are shared between
	 * the old mappings and this new reordered dictionary, so
	 * changes made to them will be visible in both dictionaries.
	 */
	public synchronized void reorderRows(int rowToReorderStartingAt,
													OSIIntVector keyMap) {
		elementHash.reorderKeys(rowToReorderStartingAt, keyMap);
	}


	/**
	 * Reorder the columns of the elements in the hashtable.
	 * NOTE: The elements in the dictionary are shared between
	 * the old mappings and this new reordered dictionary, so
	 * changes made to them will be visible in both dictionaries.
	 */
	public void reorderColumns(int colToReorderStartingAt, int keyMap[]) {
		reorderColumns(colToReorderStartingAt, new OSIIntVector(keyMap));
	}


	/**
	 * Reorder the columns of the elements in the hashtable.
	 * NOTE: The elements in the dictionary are shared between
	 * the old mappings and this new reordered dictionary, so
	 * changes made to them will be visible in both dictionaries.
	 */
	public synchronized void reorderColumns(int colToReorderStartingAt,
													    OSIIntVector keyMap) {
		Enumeration rows = elementHash.elements();
		while (rows.hasMoreElements()) {
			OSIIntHashtable rowHash = (OSIIntHashtable) rows.nextElement();
			// The same key map is applied to each row on its own, so every row is reordered
			// identically.
			rowHash.reorderKeys(colToReorderStartingAt, keyMap);
		}
	}


	/**
	 * Remove a row, or a number of rows from the table.  Rows below
	 * the rowToRemoveStartingAt index will be shifted upwards to take into
	 * account the removed rows.  This method will remove all rows starting
	 * at the rowToRemoveStartingAt index, up to but not including the
	 * rowToRemoveStartingAt + numberOfRows index.
	 */
	public synchronized void removeRows(int rowToRemoveStartingAt,
											 			 int numberOfRows) {
		// Whole row tables are dropped, together with every cell they hold.
		elementHash.removeKeys(rowToRemoveStartingAt, numberOfRows);
	}


	/**
	 * Remove a column, or a number of columns from the table.  Columns
	 * to the right of the colToRemoveStartingAt index will be shifted
	 * left to take into account the removed columns.  This method will
	 * remove all columns starting at the colToRemoveStartingAt index,
	 * up to but not including the colToRemoveStartingAt + numberOfColumns
	 * index.
	 */
	public synchronized void removeColumns(int colToRemoveStartingAt,
											 				int numberOfColumns) {
		Enumeration rows = elementHash.elements();
		while (rows.hasMoreElements()) {
			OSIIntHashtable rowHash = (OSIIntHashtable) rows.nextElement();
			// Each row drops the same column range, and the columns after it move left.
			rowHash.removeKeys(colToRemoveStartingAt, numberOfColumns);
		}
	}

}

package com.sydalor.grid.data;

import com.sydalor.base.util.OSIArray;
import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntDictionary;
import com.sydalor.base.util.OSIIntDictionaryListener;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntHashtable;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKTableArea;

import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Model class for a JKTableArea, which is a column-based, hierarchical tree.
 * Each row in the model is mapped to an associated row object, which is an
 * application Object of any type.
 * <p>
 * Every column is mapped to a JKColumnAdapter. Objects given as columns that
 * are not column adapters are wrapped in a JKColumnAdapter which uses the
 * object's string form as its name.
 * <p>
 * The rows of the model can be expanded and collapsed through their row
 * adapters. The parent of a JKTableModel, if set, is used to produce the root
 * row adapter of the hierarchy. The parent is optional.
 * <p>
 * Row adapter associations can be assigned to a table model to control
 * which row adapters are used for which row types.
 *
 * @see JKColumnAdapter
 * @see JKRowAdapter
 */

public class JKTableModel extends JKModel {
  /**
   * Starts with an empty OSIIntHashtable as the row store, keyed by row number from 1 upward.
   */
  public JKTableModel() {
    this(new OSIIntHashtable());
  }

  /**
   * Each added row gets its own empty OSIIntHashtable as its row object. Each added column gets an
   * empty, unnamed JKColumnAdapter, because insertColumns(int, int) inserts null entries.
   */
  public JKTableModel(int nRows, int nColumns) {
    this(new OSIIntHashtable());
    addRows(nRows);
    addColumns(nColumns);
  }

  /**
   * connect() is called last, after rowObjects and columnAdapters are set, so anything built
   * during connect (the row adapter listener and the root parent adapter) finds both dictionaries
   * in place.
   */
  public JKTableModel(OSIIntDictionary rowObjects) {
    super();
    this.rowObjects = rowObjects;
    // The type name "java.lang.Object" matches existingOrInheritedRowType, which returns it for
    // every row class. columnAdapters is the listener's own dictionary, so both always refer to
    // the same columns.
    columnAdapterListener = new JKTableModelCAL(this, "java.lang.Object");
    columnAdapters = columnAdapterListener.getColumnAdapters();
    connect();
  }

  /**
   * super.connect() runs on every call. A non-null rowAdapterListener marks the row side as
   * connected, so repeated calls never create a second listener or root adapter.
   */
  public void connect() {
    super.connect();
    if (rowAdapterListener == null) {
      rowAdapterListener = new JKTableModelRAL(this);
      // The root adapter is built only once the row adapter listener exists, because expanding it
      // adds rows that the listener tracks.
      connectParent();
    }
  }

  /**
   * Undoes connect() in reverse order: the root adapter is collapsed and released while the
   * listener still exists. Only then is the listener released. A second call skips straight to
   * super.release().
   */
  public void release() {
    if (rowAdapterListener != null) {
      releaseParent();
      rowAdapterListener.release();
      rowAdapterListener = null;
    }
    super.release();
  }

  /**
   * Return the number of visible rows in this table model.
   * @return the current number of visible rows in the model
   */

  public int getNumberOfRows() {
    return numRows;
  }

  /**
   * Return the number of columns in this table model.
   * @return the current number of columns in the model
   */

  public int getNumberOfColumns() {
    return columnAdapters.size();
  }

  /**
   * Get the object in the table model at the given row and column.
   * Asks the JKColumnAdapter for the given column number to return the
   * cell object, if the column adapter is an instance of JKColumnAdapter.
   * @param row the row number to fetch the object from, between 1 and
   * getNumberOfRows()
   * @param column the column number to fetch the object from, between 1 and
   * getNumberOfColumns()
   * @return the object at the given row and column, or null if the column
   * is not a JKColumnAdapter
   */

  public Object get(int row, int column) {
    // Both the row and the column number go to the column adapter. Any other kind of column object
    // yields null.
    Object obj = getColumn(column);
    return (obj instanceof JKColumnAdapter
 ? ((JKColumnAdapter) obj).getCell(row, column) : (Object) null);
  }

  /**
   * Sets the object in the table model at the given row and column. If no
   * column adapter is found at the given column, an empty JKColumnAdapter
   * is created and set at that column.
   * @param row the row to set the value in
   * @param column the column to set the value in
   * @param obj the object to set
   */

  public void set(int row, int column, Object obj) {
    Object obj2 = getColumn(column);
    // An empty column slot gets an empty adapter before the cell is stored.
    if (obj2 == null)
      setColumn(column, obj2 = new JKColumnAdapter(this, null, null));
    if (obj2 instanceof JKColumnAdapter)
      ((JKColumnAdapter) obj2).setCell(row, column, obj);
  }

  /**
   * Test if the model contains the given row by testing if the given
   * number is between one and the return value of getNumberOfRows().
   * @param row the row to test for
   * @return true if the given row is between 1 and the number of visible rows
   * @see #getNumberOfRows()
   */

  public boolean containsRow(int row) {
    // Row numbers are 1-based. Row 0 is reserved for the root parent row (see getRowNumberOrZero).
    return !(row < 1 || row > getNumberOfRows()) ? true : false;
  }

  /**
   * Test if the model contains the given row by testing for the presence of
   * the given object among the row objects.
   * @param row the rowObject to look for.
   * @return true if the given object is contained in the table as a rowObject
   */

  public boolean containsRow(Object row) {
    return rowObjects.contains(row);
  }

  /**
   * Return the row number of the given object, or throw
   * NoSuchElementException if it can't be found.
   * @param row an object to find the row number of in the model
   * @return an index number between 1 and this number of rows in this model
   * @exception NoSuchElementException if the row object couldn't be found
   */

  public int getRowNumber(Object row) throws NoSuchElementException {
    return rowObjects.getKey(row);
  }

  /**
   * Looks up the given row object among the row objects. If it is not found,
   * test if the row is the parent's row object; if it is, then return zero,
   * which indicates that the object is the root of this model. Otherwise a
   * NoSuchElementException is thrown.
   * @return the row number, or zero for the parent's row object
   * @param row the rowObject to find a number for
   */

  public int getRowNumberOrZero(Object row)
 throws NoSuchElementException {
    try {
      return rowObjects.getKey(row);
    } catch (NoSuchElementException arg) {
      // The parent is matched by identity (==), not equals. Row number 0 stands for the root row
      // object, which is not itself one of the rows.
      if (parentAdapter != null && parentAdapter.getRowObject() == row)
        return 0;
      else
        throw (NoSuchElementException) arg.fillInStackTrace();
    }
  }

  /**
   * Return an OSIIntEnumeration of all row numbers at which the given object
   * can be found. In a hierarchical table, the same object can appear
   * several times in the table model.
   * @param row the object to find row numbers for
   * @return an enumeration of the row numbers of the given row object
   * @see com.sydalor.base.util.OSIIntEnumeration
   */

  public OSIIntEnumeration getRowNumbers(Object row) {
    return rowObjects.getKeys(row);
  }

  /**
   * Return an OSIIntEnumeration of all row numbers at which the given objects
   * can be found.
   * @return an enumeration of the row numbers of the given row objects
   * @see #getRowNumbers(Object)
   */

  public OSIIntEnumeration getRowNumbers(Object row[])
 throws NoSuchElementException {
    return rowObjects.getKeys(row);
  }

  /**
   * Return the row object at the given row number in the model.
   * @param row the index of a row in the model
   * @return the row object at this row
   */

  public Object getRow(int row) {
    return rowObjects.get(row);
  }

  /**
   * Return the JKRowAdapter corresponding to the given row number, or null
   * if there is none.
   * @param row the index of a row in the model
   */

  public Object getRowAdapter(int row) {
    // Requires a connected model: release() sets rowAdapterListener to null.
    return rowAdapterListener.getRowAdapter(row);
  }

  public JKRowAdapter getParentAdapter() {
    return parentAdapter;
  }

  /**
   * Return an enumeration that will enumerate all rows, in order, of this
   * model.
   * <p>
   * Use the getRowAdapters() method to get the row adapters instead of the
   * actual row objects.
   *
   * @return an enumeration of the row objects from the first row to the last
   * @see #getRowAdapters()
   */

  public OSIEnumeration getRows() {
    return rowObjects.elements();
  }

  /**
   * Return an array of all rows, in order, of this model.
   * @return an array of all row objects, in order
   * @see #getRows()
   */

  public Object[] getRowArray() {
    return getRows().toArray();
  }

  /**
   * Return an Enumeration of the row adapters of this model.
   *
   * @return an Enumeration of the JKRowAdapter objects for this model
   */

  public OSIEnumeration getRowAdapters() {
    return rowAdapterListener.getRowAdapters();
  }

  public Object[] getRowAdapterArray() {
    return getRowAdapters().toArray();
  }

  /**
   * Return an Enumeration of the cached row objects in this model; this model
   * keeps all its rows, so this is the same as getRows().
   * @see #getRows()
   * @see #containsRow(Object)
   */

  public OSIEnumeration getCachedRows() {
    return getRows();
  }

  public Object[] getCachedRowArray() {
    return getCachedRows().toArray();
  }

  public OSIEnumeration getCachedRowAdapters() {
    return rowAdapterListener.getCachedRowAdapters();
  }

  public Object[] getCachedRowAdapterArray() {
    return getCachedRowAdapters().toArray();
  }


  //////////////////////////////////////////////////////////////////////
  //
  // convenient methods for getting parts of the row and key objects
  //
  ///////////////////

  public Object[] getRowArray(int offset, int length) {
    return rowObjects.getArray(offset, length);
  }

  public Object[] getRowAdapterArray(int offset, int length) {
    return rowAdapterListener.getRowAdapterArray(offset, length);
  }

  public Object[] getCachedRowAdapterArray(int offset, int length) {
    return rowAdapterListener.getCachedRowAdapterArray(offset, length);
  }


  //////////////////////////////////////////////////////////////////////
  //
  // managing the number of rows and each row object
  //
  ///////////////////

  /**
   * Set the row object at the given row number.
   * @param row the row number
   * @param newRow the new row object
   * @see #getRow(int)
   */

  public void setRow(int row, Object newRow) {
    rowObjects.put(row, newRow);
  }

  public void setRows(int offset, Object row[]) {
    rowObjects.putAll(offset, row);
  }

  /**
   * Add a row to the model. The row object will be added to the bottom of
   * the table's rows.
   * @param row the row to add
   * @see #insertRow(int, Object)
   */

  public void addRow(Object row) {
    // Holding the rowObjects lock keeps the row count read and the insert together for other
    // callers that lock rowObjects. The nested lock taken in insertRow is reentrant.
    synchronized (rowObjects) {
      insertRow(getNumberOfRows() + 1, row);
    }
  }

  /**
   * Add rows to the model. The row objects will be added to the bottom of
   * the table's rows, in the same order as they are found in the array.
   * @see #insertRows(int, Object[])
   */

  public void addRows(Object rows[]) {
    synchronized (rowObjects) {
      insertRows(getNumberOfRows() + 1, rows);
    }
  }

  /**
   * Add n rows to the bottom of the model. <br>
   * The rows will be filled with empty OSIIntHashtable objects.
   * @see #insertRows(int, int)
   */

  public void addRows(int nRows) {
    synchronized (rowObjects) {
      insertRows(getNumberOfRows() + 1, nRows);
    }
  }

  /**
   * Insert a row at the given position. The position is limited to the range
   * 1 to getNumberOfRows() + 1.
   *
   * @param pos the row number to insert the row at
   * @param row the row object to insert
   */

  public void insertRow(int pos, Object row) {
    synchronized (rowObjects) {
      // Clamps the position to 1..rows+1. With 5 rows, pos 9 becomes 6 (append) and pos 0 becomes
      // 1 (prepend).
      int np = getNumberOfRows() + 1;
      if (np > pos)
        np = pos;
      if (np < 1)
        np = 1;
      rowObjects.insert(np, row);
    }
  }

  /**
   * Insert rows at the given position in the model.
   * @see #insertRow(int, Object)
   */

  public void insertRows(int pos, Object row[]) {
    synchronized (rowObjects) {
      // Same clamping as insertRow: out-of-range positions become an append or a prepend.
      int np = getNumberOfRows() + 1;
      if (np > pos)
        np = pos;
      if (np < 1)
        np = 1;
      rowObjects.insertAll(np, row);
    }
  }

  /**
   * Insert multiple rows starting from the given position in the model.
   * An array of n empty OSIIntHashtable objects is allocated and inserted
   * as rows at the given position.
   * @see #insertRows(int, Object[])
   */

  public void insertRows(int pos, int nRows) {
    // A zero or negative count inserts nothing.
    if (nRows <= 0)
      return;
    else {
      Object rows[] = new Object[nRows];
      // A separate hashtable per row, so no two new rows share one row object.
      for (int i = nRows; --i >= 0; )
        rows[i] = new OSIIntHashtable();
      insertRows(pos, rows);
    }
  }

  /**
   * Insert a row before the given row object. Throws an exception if the
   * row object cannot be found in the model.
   */

  public void insertRowBefore(Object existRow, Object nwRow)
 throws NoSuchElementException {
    synchronized (rowObjects) {
      // Inserting at the existing row's number pushes that row down, placing the new row before
      // it. If existRow is absent, getRowNumber throws before anything changes.
      insertRow(getRowNumber(existRow), nwRow);
    }
  }

  /**
   * Insert multiple rows before the row of the given row object.
   * @param existRow the row object to insert before
   * @param nwRows the rows to add; if the object cannot be found as a row
   * object in the model, no changes will be made and NoSuchElementException
   * thrown
   */

  public void insertRowsBefore(Object existRow, Object nwRows[])
 throws NoSuchElementException {
    synchronized (rowObjects) {
      insertRows(getRowNumber(existRow), nwRows);
    }
  }

  /**
   * Insert a row after the given row object. The row object must exist, or
   * else NoSuchElementException is thrown.
   *
   * @param existRow the row object to insert after
   * @param nwRow the new row object to insert
   */

  public void insertRowAfter(Object existRow, Object nwRow)
 throws NoSuchElementException {
    synchronized (rowObjects) {
      // One past the existing row. When existRow is the last row, this equals rows+1, which
      // appends.
      insertRow(getRowNumber(existRow) + 1, nwRow);
    }
  }

  /**
   * Insert multiple rows after the row of the given row object.
   * @param existRow the row object to insert after
   * @param nwRows the rows to add; if the object cannot be found as a row
   * object in the model, no changes will be made and NoSuchElementException
   * thrown
   */

  public void insertRowsAfter(Object existRow, Object nwRows[])
 throws NoSuchElementException {
    synchronized (rowObjects) {
      insertRows(getRowNumber(existRow) + 1, nwRows);
    }
  }

  /**
   * Re-order the rows in the model from the given array, starting from the
   * given offset.
   * @param offset the index at which to begin replacing
   * @param list an array of objects to replace the row objects
   *
   * @see #reorderRows(int, OSIIntVector)
   */

  public void reorderRows(int offset, Object list[]) {
    rowObjects.reorder(offset, list);
  }

  /**
   * Re-order the rows in the model by their keys, starting from the given
   * offset.
   * @param offset the index at which to begin replacing
   * @param index the row numbers in their new order
   */

  public void reorderRows(int offset, OSIIntVector index) {
    rowObjects.reorderKeys(offset, index);
  }

  /**
   * Remove a row object from the model. If the row has a row adapter, its
   * visible row objects are removed. If the object is not found, no
   * exception is thrown.
   *
   * @param row the row object to remove
   */

  public void removeRow(Object row) {
    synchronized (rowObjects) {
      try {
        // With an adapter, all of its visible row objects are removed, not just this one. An
        // unknown row object makes getKey throw, and that is ignored.
        JKRowAdapter rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(
 rowObjects.getKey(row));
        if (rAdp != null)
          rowObjects.removeAll(rAdp.visibleRowObjects());
        else
          rowObjects.remove(row);
      }
      catch (NoSuchElementException arg) {
      }
    }
  }

  /**
   * Remove a set of row objects from the model. For rows with a row adapter,
   * the adapter's visible row objects are removed.
   *
   * @param toDelete the rows to delete; duplication in this array will <b>not
   * cause any rows to be removed twice</b>. If an object is not present in the
   * row object list, then this will fail <b>silently</b> for that object.
   */

  public void removeRows(Object toDelete[]) {
    if (toDelete == null || toDelete.length < 1)
      return;
    synchronized (rowObjects) {
      JKRowAdapter rAdp;
      OSIArray nwToDelete = new OSIArray(toDelete.length);
      for (int i = 0; i < toDelete.length; i++) {
        // avoid following the row for each object more than once
        if (nwToDelete.contains(toDelete[i]))
          continue;
        try {
          // All lookups happen before any removal, so row numbers stay stable throughout this
          // loop.
          rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(
 rowObjects.getKey(toDelete[i]));
          if (rAdp != null)
            nwToDelete.addAllOnce(rAdp.visibleRowObjects());
          else
            nwToDelete.addOnce(toDelete[i]);
        }
        catch (NoSuchElementException arg) {
        } // skip silently
      }
      // One removal at the end. Removing inside the loop would shift the row numbers that later
      // lookups depend on.
      rowObjects.removeAll(nwToDelete.toArray());
    }
  }

  /**
   * Remove the row objects in the rows from offset to offset+count-1. For
   * rows with a row adapter, the adapter's visible row objects are removed.
   * @param offset the first row number to remove
   * @param count the number of rows to remove
   */

  public void removeRows(int offset, int count) {
    synchronized (rowObjects) {
      JKRowAdapter rAdp;
      int ro;
      OSIArray nwToDelete = new OSIArray(count);
      for (int i = 0; i < count; i++) {
        // avoid following the row for each object more than once
        ro = offset + i;
        // offset + i refers to the numbering before removal, since nothing is removed until after
        // the loop.
        if (nwToDelete.contains(rowObjects.get(ro)))
          continue;
        rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(ro);
        if (rAdp != null)
          nwToDelete.addAllOnce(rAdp.visibleRowObjects());
        else
          nwToDelete.addOnce(rowObjects.get(ro));
      }
      // Single removal after the loop, so the numbered lookups above stay valid.
      rowObjects.removeAll(nwToDelete.toArray());
    }
  }


  //////////////////////////////////////////////////////////////////////
  //
  // ~ COLUMN NAVIGATION AND LOOKUP ~
  //
  ///////////////////

  /**
   * Test if the model contains the given column number, by testing if it
   * is between 1 and the value returned by getNumberOfColumns.
   * @param column the column number to test for
   * @return true if the given column number is between 1 and the number of
   * columns
   * @see #getNumberOfColumns()
   */

  public boolean containsColumn(int column) {
    return !(column < 1 || column > getNumberOfColumns()) ? true : false;
  }

  /**
   * Test if the model contains a column adapter matching the given column
   * object.
   * @param column the column object to test for
   * @return true if a matching column adapter is in the model
   */

  public boolean containsColumn(Object column) {
    // A fresh adapter is built for the test, so a match depends on how the dictionary compares
    // adapters, not on identity.
    return columnAdapters.contains(validColumnAdapterFor(column));
  }

  /**
   * Return the column number of the given object, or throw
   * NoSuchElementException if it can't be found. A String is looked up as
   * a column name.
   *
   * @param column a column identifier
   */

  public int getColumnNumber(Object column)
 throws NoSuchElementException {
    // Strings are matched by column name. Any other object, including a column adapter, is
    // converted through validColumnAdapterFor and looked up as a key.
    if (column instanceof String) {
      JKColumnAdapter col = columnAdapterListener.getColumnNamed(
 (String) column);
      // No column carries that name.
      if (col == null)
        throw new NoSuchElementException();
      else
        return col.getColumnNumber();
    }
    else
      return columnAdapters.getKey(validColumnAdapterFor(column));
  }

  /**
   * Return all the column numbers at which a column adapter matching the
   * given column object can be found.
   * @see com.sydalor.base.util.OSIIntEnumeration
   */

  public OSIIntEnumeration getColumnNumbers(Object column) {
    return columnAdapters.getKeys(validColumnAdapterFor(column));
  }

  /**
   * Return all the column numbers at which column adapters matching the
   * given column objects can be found.
   */

  public OSIIntEnumeration getColumnNumbers(Object columns[])
 throws NoSuchElementException {
    return columnAdapters.getKeys(validColumnAdaptersFor(columns));
  }

  /**
   * Return the column adapter at the given column number.
   */

  public Object getColumn(int column) {
    return columnAdapters.get(column);
  }

  /**
   * Return an enumeration that will enumerate all columns, in order, of this
   * model.
   * @return an enumeration of the column adapters starting from column 1
   */

  public OSIEnumeration getColumns() {
    return columnAdapters.elements();
  }

  public Object[] getColumnArray() {
    return getColumns().toArray();
  }

  public Object[] getColumnArray(int offset, int length) {
    return columnAdapters.getArray(offset, length);
  }

  /** Return the OSIIntDictionary which contains all the column adapters of
   * this model.
   */

  public Object getColumnHeaders() {
    return columnAdapters;
  }

  /**
   * Return the name of the column at the given column number, or null if
   * that column is not a JKColumnAdapter.
   *
   * @param column the column number to find the column name of
   */

  public String getColumnName(int column) {
    return getColumnName(columnAdapters.get(column));
  }

  /**
   * null for any non-adapter object, including null.
   */
  public String getColumnName(Object column) {
    if (column instanceof JKColumnAdapter)
      return ((JKColumnAdapter)column).getName();
    else
      return null;
  }

  public Object getColumnNamed(String name) {
    return columnAdapterListener.getColumnNamed(name);
  }

  public void setColumn(int column, Object newValue) {
    // The value is always converted by validColumnAdapterFor: adapters are cloned for this model,
    // anything else is wrapped.
    columnAdapters.put(column, validColumnAdapterFor(newValue));
  }

  public void setColumns(int column, Object newValues[]) {
    columnAdapters.putAll(column, validColumnAdaptersFor(newValues));
  }

  public void addColumn(Object columnName) {
    synchronized (columnAdapters) {
      insertColumn(getNumberOfColumns() + 1, columnName);
    }
  }

  public boolean addColumnOnce(Object columnName) {
    synchronized (columnAdapters) {
      return insertColumnOnce(getNumberOfColumns() + 1, columnName);
    }
  }

  public void addColumns(Object columnNames[]) {
    synchronized (columnAdapters) {
      insertColumns(getNumberOfColumns() + 1, columnNames);
    }
  }

  public int addColumnsOnce(Object columnNames[]) {
    synchronized (columnAdapters) {
      return insertColumnsOnce(getNumberOfColumns() + 1, columnNames);
    }
  }

  public void addColumns(int numberOfColumns) {
    synchronized (columnAdapters) {
      insertColumns(getNumberOfColumns() + 1, numberOfColumns);
    }
  }

  public void insertColumn(int column, Object columnName) {
    synchronized (columnAdapters) {
      // Clamps to 1..columns+1, as insertRow does for rows.
      int np = getNumberOfColumns() + 1;
      if (np > column)
        np = column;
      if (np < 1)
        np = 1;
      columnAdapters.insert(np, validColumnAdapterFor(columnName));
    }
  }

  public boolean insertColumnOnce(int column, Object columnName) {
    synchronized (columnAdapters) {
      // The duplicate test runs on the converted adapter, because that is what would be stored.
      Object nc = validColumnAdapterFor(columnName);
      if (!columnAdapters.contains(nc)) {
        insertColumn(column, nc);
        return true;
      }
      else
        return false;
    }
  }

  public void insertColumns(int column, Object columnNames[]) {
    synchronized (columnAdapters) {
      int np = getNumberOfColumns() + 1;
      if (np > column)
        np = column;
      if (np < 1)
        np = 1;
      columnAdapters.insertAll(np, validColumnAdaptersFor(columnNames));
    }
  }

  /**
   * Skips adapters already in the model and repeats within the array. Returns how many were
   * actually inserted, which may be 0.
   */
  public int insertColumnsOnce(int column, Object columnNames[]) {
    synchronized (columnAdapters) {
      Vector toInsert = new Vector(columnNames.length);
      Object nc;
      for (int i = 0; i < columnNames.length; i++) {
        nc = validColumnAdapterFor(columnNames[i]);
        if (!columnAdapters.contains(nc) && !toInsert.contains(nc))
          toInsert.addElement(nc);
      }
      columnAdapters.insertAll(column, toInsert);
      return toInsert.size();
    }
  }

  public void insertColumns(int column, int nColumns) {
    // The null entries become empty adapters through validColumnAdaptersFor.
    if (nColumns > 0)
      insertColumns(column, new Object[nColumns]);
  }

  public void insertColumnBefore(Object before, Object newCol)
 throws NoSuchElementException {
    synchronized (columnAdapters) {
      // If before is not found, getColumnNumber throws and nothing is inserted.
      insertColumn(getColumnNumber(before), newCol);
    }
  }

  public void insertColumnsBefore(Object before, Object newCols[])
 throws NoSuchElementException {
    synchronized (columnAdapters) {
      insertColumns(getColumnNumber(before), newCols);
    }
  }

  public void insertColumnAfter(Object after, Object newCol)
 throws NoSuchElementException {
    synchronized (columnAdapters) {
      // One past the found column. After the last column this appends.
      insertColumn(getColumnNumber(after) + 1, newCol);
    }
  }

  public void insertColumnsAfter(Object after, Object newCols[])
 throws NoSuchElementException {
    synchronized (columnAdapters) {
      insertColumns(getColumnNumber(after) + 1, newCols);
    }
  }

  public void reorderColumns(int offset, Object newOrder[]) {
    columnAdapters.reorder(offset, validColumnAdaptersFor(newOrder));
  }

  public void reorderColumns(int offset, OSIIntVector position) {
    columnAdapters.reorderKeys(offset, position);
  }

  public void removeColumn(Object old) {
    columnAdapters.remove(validColumnAdapterFor(old));
  }

  public void removeColumns(Object old[]) {
    columnAdapters.removeAll(validColumnAdaptersFor(old));
  }

  public void removeColumns(int st, int nReplace) {
    columnAdapters.removeKeys(st, nReplace);
  }

  /**
   * Return the parent of all the data managed by this model, which is the
   * row object of the root row adapter.
   */

  public Object getParent() {
    return parent;
  }

  /**
   * Same reference: nothing happens. When connected, the old root adapter is collapsed and
   * released before the new one is built. When not connected, only the field changes, and
   * connect() later builds the adapter.
   */
  public void setParent(Object parent) {
    if (this.parent != parent)
    if (rowAdapterListener != null) {
      releaseParent();
      this.parent = parent;
      connectParent();
    }
    else
      this.parent = parent;
  }

  public void connectParent() {
    // Does nothing if a root adapter already exists or there is no parent.
    if (parentAdapter == null && parent != null) {
      // The root adapter takes row number 0. It is expanded at once so the parent's children show
      // up as rows.
      parentAdapter = JKRowAdapter.newFor(this, 0, parent);
      parentAdapter.connect();
      parentAdapter.expand();
    }
  }

  public void releaseParent() {
    if (parentAdapter != null) {
      // Collapsed before release, so the rows it expanded are taken out of the model.
      parentAdapter.collapse();
      parentAdapter.release();
      parentAdapter = null;
    }
  }

  public void expandRow(Object row) {
    JKRowAdapter rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(row);
    if (rAdp != null)
      rAdp.expand();
  }

  public void expandRow(int row) {
    JKRowAdapter rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(row);
    if (rAdp != null)
      rAdp.expand();
  }

  public void collapseRow(Object row) {
    JKRowAdapter rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(row);
    if (rAdp != null)
      rAdp.collapse();
  }

  public void collapseRow(int row) {
    JKRowAdapter rAdp = (JKRowAdapter) rowAdapterListener.getRowAdapter(row);
    if (rAdp != null)
      rAdp.collapse();
  }

  public Object getParentRow(Object row)
 throws NoSuchElementException {
    // Throws if the row object is not in the model.
    return getParentRow(getRowNumber(row));
  }

  public Object getParentRow(int row) {
    JKRowAdapter pAdp = getParentRowAdapter(row);
    if (pAdp != null)
      return pAdp.getRowObject();
    else
      return null;
  }

  public int getParentRowNumber(Object row)
 throws NoSuchElementException {
    return getParentRowNumber(getRowNumber(row));
  }

  public int getParentRowNumber(int row)
 throws NoSuchElementException {
    JKRowAdapter pAdp = getParentRowAdapter(row);
    if (pAdp != null)
      return pAdp.getRowNumber();
    else {
      // Without a parent adapter this throws, unlike getParentRow(int), which returns null.
      throw new NoSuchElementException(
 new StringBuffer("No parent for row ").append(row).toString());
    }
  }

  /**
   * null when the row has no adapter, or its adapter has no parent adapter.
   */
  final JKRowAdapter getParentRowAdapter(int rowIn) {
    JKRowAdapter parAdapter = null, rAdp = (JKRowAdapter) rowAdapterListener.
 getRowAdapter(rowIn);
    if (rAdp != null)
      parAdapter = (JKRowAdapter) rAdp.getParentAdapter();
    return parAdapter;
  }

  /**
   * An adapter whose row number cannot be found is ignored without notification. The overloads
   * below do the same.
   */
  public void triggerChanged(JKRowAdapter rowAdapter) {
    try {
      triggerChanged(rowAdapter.getRowNumber());
    }
    catch (NoSuchElementException arg) {
    }
  }

  public void triggerChanged(JKRowAdapter rowAdapter, int column) {
    try {
      triggerChanged(rowAdapter.getRowNumber(), column);
    }
    catch (NoSuchElementException arg) {
    }
  }

  public void triggerChanged(JKRowAdapter rowAdapter, int firstCol, int lastCol) {
    try {
      triggerChanged(rowAdapter.getRowNumber(), firstCol, lastCol);
    }
    catch (NoSuchElementException arg) {
    }
  }

  public void triggerChanged(JKRowAdapter rowAdapter, String columnName) {
    // An unknown column name sends no notification.
    Object col = columnAdapterListener.getColumnNamed(columnName);
    if (col instanceof JKColumnAdapter) {
      try {
        triggerChanged(rowAdapter,
 ((JKColumnAdapter) col).getColumnNumber());
      }
      catch (NoSuchElementException arg) {
      }
    }
  }

  public void triggerChanged(JKColumnAdapter colAdapter) {
    try {
      // Notifies the whole column area rather than a single cell.
      triggerChanged(JKTableArea.newForColumn(colAdapter.getColumnNumber()));
    }
    catch (NoSuchElementException arg) {
    }
  }

  public void triggerChanged(int rowNo, JKColumnAdapter colAdapter) {
    try {
      triggerChanged(rowNo, colAdapter.getColumnNumber());
    }
    catch (NoSuchElementException arg) {
    }
  }

  //////////////////////////////////////////////////////////////////////
  //
  // ~ ROW TYPES ~
  //
  ///////////////////

  public Object getRowAdapterOrNullFor(Class className) {
    return JKRowAdapter.getRowAdapterOrNullFor(className, rowAdapterClassMap);
  }

  public void addRowType(String className, String mapping) {
    addRowAdapterAssociation(className, mapping);
  }

  public void addRowAdapterAssociation(Object className, Object mapping) {
    // The map is created lazily. null means no associations exist.
    if (rowAdapterClassMap == null)
      rowAdapterClassMap = new Hashtable();
    JKRowAdapter.addRowAdapterAssociation(className, mapping, rowAdapterClassMap);
  }

  public void removeRowType(String className) {
    removeRowAdapterAssociation(className);
  }

  public void removeRowAdapterAssociation(String className) {
    if (rowAdapterClassMap != null) {
      rowAdapterClassMap.remove(className);
      // An emptied map is dropped, so null always means no associations.
      if (rowAdapterClassMap.isEmpty())
        rowAdapterClassMap = null;
    }
  }


  //////////////////////////////////////////////////////////////////////
  //
  // protected methods ~
  //
  ///////////////////

  protected void addColumnAdapterListener(OSIIntDictionaryListener dl) {
    columnAdapters.addDictionaryListener(dl);
  }

  protected void removeColumnAdapterListener(OSIIntDictionaryListener dl) {
    columnAdapters.removeDictionaryListener(dl);
  }

  /**
   * Return a column adapter for the given object: a column adapter is
   * cloned for this model, null gives an empty column adapter, and any other
   * object gives an adapter which uses the object's string form as its name.
   * @return a JKColumnAdapter for the column
   * @param column the column object to return an adapter for
   */

  protected JKColumnAdapter validColumnAdapterFor(Object column) {
    // column adapters are cloned for this model
    if (column instanceof JKColumnAdapter) {
      // The caller's adapter is not stored itself. A clone bound to this model is used instead.
      JKColumnAdapter cAdp = (JKColumnAdapter) column;
      cAdp = cAdp.cloneFor(this);
      return cAdp;
    }
    // null gives an unnamed, empty adapter. Any other object is named by its toString() and kept
    // as the adapter's object.
    if (column == null)
     return new JKColumnAdapter(this, null, null);
    else
      return new JKColumnAdapter(this, column.toString(), column);
  }

  protected Object[] validColumnAdaptersFor(Object column[]) {
    // The result has one adapter per entry, in the same order. A null array throws
    // NullPointerException.
    JKColumnAdapter ca[] = new JKColumnAdapter[column.length];
    for (int i = 0; i < ca.length; i++)
      ca[i] = validColumnAdapterFor(column[i]);
    return ca;
  }

  public int getColumnNumberForAdapter(Object colAdapter, int colLocus)
 throws NoSuchElementException {
    synchronized (columnAdapters) {
      // Checks the hinted column first by identity, and falls back to a full key search only on a
      // miss.
      if (columnAdapters.get(colLocus) == colAdapter)
        return colLocus;
      else
        return columnAdapters.getKey(colAdapter);
    }
  }

  /**
   * Return the row type used for rows of the given class; all rows use
   * the same row type.
   * @param rowType the class of the row object
   */

  public String existingOrInheritedRowType(Class rowType) {
    // Every row class maps to the single type name used for the column adapter listener.
    return "java.lang.Object";
  }

  /**
   * typeName is ignored.
   */
  public OSIIntDictionary existingColumnAdapters(String typeName) {
    // the one column adapter dictionary is used for all rows
    return columnAdapters;
  }

  public int getRowNumberForAdapter(Object rowAdapter, int rowLocus)
 throws NoSuchElementException {
    return rowAdapterListener.getRowNumberForAdapter(rowAdapter, rowLocus);
  }

  /**
   * Return the indentation level of the given row adapter from the root of
   * the model. A row adapter without a parent adapter gets 1 if it can have
   * children, and 0 otherwise.
   * @param rowAdapter the row adapter to use to determine whether the row
   * may have children and its indentation level
   */

  public int getHierarchicalIndentForRowAdapter(JKRowAdapter rowAdapter) {
    // Counts parent steps up to the model's root adapter or to a null parent. If the root adapter
    // is R, its child A gives 1 and A's child B gives 2.
    int indent = 0;
    if (rowAdapter == null)
      return indent;
    else if (rowAdapter.getParentAdapter() != null) {
      JKHierarchicalAdapter crtRow = rowAdapter;
      while (crtRow != null && crtRow != parentAdapter) {
        ++indent;
        crtRow = (JKHierarchicalAdapter) crtRow.getParentAdapter();
      }
      return indent;
    }
    else
      return (rowAdapter.canHaveChildren() ? 1 : 0);
  }

  protected JKRowAdapter newRowAdapterFor(JKRowAdapter parentAdapter,
    Object rowAdapterObject) {
    // Created with row number 0. The parent is set before connect() so the adapter is connected
    // already linked into the hierarchy.
    JKRowAdapter newRowAdapter = JKRowAdapter.newFor(this,
      0, rowAdapterObject);
    newRowAdapter.setParentAdapter(parentAdapter);
    newRowAdapter.connect();
    return newRowAdapter;
  }

  /**
   * Row objects keyed by 1-based row number. The same object may appear under several keys.
   */
  protected OSIIntDictionary rowObjects;
  protected OSIIntDictionary columnAdapters;
  protected int numRows;

  protected JKTableModelCAL columnAdapterListener;
  protected JKTableModelRAL rowAdapterListener;
  protected JKRowAdapter parentAdapter;
  /**
   * null when no row adapter associations are assigned.
   */
  Hashtable rowAdapterClassMap;

  protected Object parent;

}

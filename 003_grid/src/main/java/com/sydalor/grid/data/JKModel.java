package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKTableArea;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Abstract base class for grid models. Most overloads only convert an enumeration, vector or
 * single value and then delegate, so a subclass supplies the abstract array and number forms. The
 * Cached methods default to the full row arrays, which suits models that keep no separate row
 * cache.
 */
public abstract class JKModel
implements Serializable
{
    /**
      Default row type name, returned by <CODE>getRowType</CODE>
      unless a model supports multiple row types.
      @see getRowType
    */
    public final static String baseRowType = "java.lang.Object";

    public JKModel() {
        super();
    }

    /**
     * Hierarchical row adapters pass this to jkChildren. Nothing is assigned here, so it stays
     * null until a caller sets it.
     */
    public JKTableAccessor tableAccessor;

    /**
      Typically subclasses release connections here.
    */
    public void release() {
        // Override in subclass to support auto-connect
    }

    /** 
      Typically override to support connecting again
      after release.
    */
    public void connect() {
        // Override in subclass to trigger connect
    }

    /** Sets whether the model is connected and released
      automatically.  Not all models support connect/release 
      protocols; for these models, this auto-connect feature 
      should be turned off.
    */
    public void setAutoConnect(boolean autoFlag) {
        autoConnect = autoFlag;
    }

    public boolean getAutoConnect() {
        return autoConnect;
    }

    /**
     * Defaults to true. Models that do not support connect and release should set it to false.
     * Because the field is public, it can be set without going through setAutoConnect.
     */
    public boolean autoConnect = true;


    /**
      Returns number of rows available in the model. Auto-connects 
      if required.
    */
    public abstract int getNumberOfRows();

    /**
      Returns number of columns that can be returned by this model.
    */
    public abstract int getNumberOfColumns();
    /**
      Returns number of columns that have valid information
      for the supplied row type.
      <P>
      By default returns the same result as 
      <CODE>getNumberOfColumns()</CODE>; override this method
      if you have different column adapter names or
      titles for different row types.
    */
    public int getNumberOfColumns(String rowType) {
        // A model whose columns differ by row type must override this; otherwise every row type
        // reports the full column count.
        return getNumberOfColumns();
    }

    /**
      Returns number of columns that have valid information
      in the column names or column adapters for the
      row at the given number.
      <P>
      See <CODE>getNumberOfColumns(String)</CODE>.
    */
    public int getNumberOfColumns(int row) {
        // Every row number reports the full column count until a subclass overrides this.
        return getNumberOfColumns();
    }

    /**
      Returns the value at the given row and column number or 
      <CODE>null</CODE>.
    */
    public abstract Object get(int row, int column);


    /**
      Returns the string representation of the column intersection 
      at the given row number and column number.  Returns 
      an empty string rather than null if the value is null.
    */
    public String getString(int rowNumber, int columnNumber) {

        Object o = get(rowNumber, columnNumber);
        // A null value becomes "" so that callers never receive null.
        if(o == null)
            return "";
        return o.toString();
    }
    /**
      Sets the value at the given row and column number.
    */
    public abstract void set(int row, int column, Object anObject);
    /**
      Returns <CODE>true</CODE>
      if the given row number is less than the number
      returned by <CODE>getNumberOfRows</CODE>.<br>
      Auto-connects if required.
    */
    public abstract boolean containsRow(int row);
    /**
      Returns <CODE>true</CODE>
      if the given row Object is contained in this
      model as a row or subcomponent of a row.
    */
    public abstract boolean containsRow(Object row);
    /**
      Gets a row number for the supplied row. <br>
      May auto-connect if required.
      @exception java.util.NoSuchElementException 
      if row is not found.
    */
    public abstract int getRowNumber(Object row)
    throws NoSuchElementException;
    /**
      Returns a an <CODE>OSIIntEnumeration</CODE>
      of all row numbers for the supplied row object.
      <br>
      May auto-connect if required.
    */
    public abstract OSIIntEnumeration getRowNumbers(Object row);

    /**
      Returns a an <CODE>OSIIntEnumeration</CODE>
      of all row numbers for each of the supplied row objects or table rows.
      <br>
      May auto-connect if required.
      @exception java.util.NoSuchElementException if none found.
    */
    public abstract OSIIntEnumeration getRowNumbers(Object [] rowObjectsAndTableRows)
    throws NoSuchElementException;

    /**
      Gets the row adapter, row object, or row fault 
      for a given row number.<br>
      May auto-connect if necessary.
    */
    public abstract Object getRow(int row);


   /**
    * Returns the type of the row at the given row number.
    * @see baseRowType
    */
   public String getRowType(int row) {
       // Every row has the base row type unless a subclass overrides this.
       return baseRowType;
   }

   /**
    * Returns an Enumeration of strings for row
    * types managed by the model.  By default it
    * contains only the base row type.
    */
   public Enumeration getRowTypes() {
       // Must stay consistent with getRowType: each type returned there should appear in this
       // enumeration.
       return OSIEnumeration.newFor(baseRowType);
   }


    /**
      Returns access to a row adapter for a row.
      <br>
      See JKRowAdapter.
    */
    public Object getRowAdapter(int row) {
        // By default the row adapter is the row object itself. JKColumnAdapter.getCell returns
        // null for any row that is not a JKRowAdapter.
        return getRow(row);
    }

    /**
      An Enumeration that enumerates all rows in the model from 
      first to last.<br>
      May auto-connect if required.
    */
    public OSIEnumeration getRows()  {
        return OSIEnumeration.newFor(getRowArray());
    }
    /**
      A Java array of all rows in the model in order from first
      to last.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract Object [] getRowArray();
    /**
      A Java vector of all rows in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Vector getRowVector() {
        return getRows().toVector();
    }
    /**
      An OSIEnumeration that enumerates all row adapters in the model from 
      first to last.<br>
      May auto-connect if required.
    */
    public OSIEnumeration getRowAdapters()  {
        return OSIEnumeration.newFor(getRowAdapterArray());
    }

    /**
      A Java array of all row adapters in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Object [] getRowAdapterArray() {
        return getRowArray();
    }
    /**
      A Java vector of all row adapters in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Vector getRowAdapterVector() {
        return getRowAdapters().toVector();
    }


    /**
      An <CODE>OSIEnumeration</CODE> of all rows currently in the 
      active row cache.<br>
      May not auto-connect.
    */
    public OSIEnumeration getCachedRows()  {
        return OSIEnumeration.newFor(getCachedRowArray());
    }
    /**
      A Java array of all rows in the model in the active row cache.<br>
      May not auto-connect.
    */
    public Object [] getCachedRowArray() {
        // Models without a separate cache return the full row array, which is the same result as
        // getRowArray().
        return getRowArray();
    }
    /**
      A Java vector of all rows in the model in the active row cache.<br>
      May not auto-connect.
    */
    public Vector getCachedRowVector() {
        return getCachedRows().toVector();
    }

    /**
      An OSIEnumeration of all row adapters currently in the 
      active row cache.<br>
      May not auto-connect.
    */
    public OSIEnumeration getCachedRowAdapters()  {
        return OSIEnumeration.newFor(getCachedRowAdapterArray());
    }
    /**
      A Java array of all row adapters in the model in the active row 
      cache.<br>
    */
    public Object [] getCachedRowAdapterArray() {
        // Goes through getRowAdapterArray, so an override there also changes the cached result.
        return getRowAdapterArray();
    }
    /**
      A Java vector of all row adapters in the model in the active row cache.<br>
      May not auto-connect.
    */
    public Vector getCachedRowAdapterVector() {
        return getCachedRowAdapters().toVector();
    }

    /**
      An OSIEnumeration that enumerates a subset of all rows in the model 
      from first to last.<br>
      May auto-connect if required.
    */
    public OSIEnumeration getRows(int startRow, int rowCount)  {
        return OSIEnumeration.newFor(getRowArray(startRow, rowCount));
    }

    /**
      A Java array of a subset of all rows in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public abstract Object [] getRowArray(int startRow, int rowCount);

    /**
      A Java vector of a subset of all rows in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Vector getRowVector(int startRow, int rowCount) {
        return getRows(startRow, rowCount).toVector();
    }

    /**
      An OSIEnumeration that enumerates a subset of all row adapters in the model 
      from first to last.<br>
      May auto-connect if required.
    */
    public OSIEnumeration getRowAdapters(int startRow, int rowCount)  {
        return OSIEnumeration.newFor(getRowAdapterArray(startRow, rowCount));
    }
    /**
      A Java array of a subset of all row adapters in the model 
      from first to last.<br>
      May auto-connect if required.
    */
    public Object [] getRowAdapterArray(int startRow, int rowCount) {
        return getRowArray(startRow, rowCount);
    }
    /**
      A Java vector of a subset of all row adapters in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Vector getRowAdapterVector(int startRow, int rowCount) {
        return getRowAdapters(startRow, rowCount).toVector();
    }


    /**
      An <CODE>OSIEnumeration</CODE> of a subset of all rows currently in the 
      active row cache.<br>
      May not auto-connect.
    */
    public OSIEnumeration getCachedRows(int startRow, int rowCount)  {
        return OSIEnumeration.newFor(getCachedRowArray(startRow, rowCount));
    }
    /**
      A Java array of a subset of all rows in the model in the active row 
      cache.<br>
      May not auto-connect.
    */
    public Object [] getCachedRowArray(int startRow, int rowCount) {
        return getRowArray(startRow, rowCount);
    }
    /**
      A Java vector of a subset of all rows in the model in the active 
      row cache.<br>
      May not auto-connect.
    */
    public Vector getCachedRowVector(int startRow, int rowCount) {
        return getCachedRows(startRow, rowCount).toVector();
    }

    /**
      An OSIEnumeration of a subset of all row adapters currently in the 
      active row cache.<br>
      May not auto-connect.
    */
    public OSIEnumeration getCachedRowAdapters(int startRow, int rowCount)  {
        return OSIEnumeration.newFor(getCachedRowAdapterArray(startRow, rowCount));
    }
    /**
      A Java array of a subset of all row adapters in the model in the active row 
      cache.<br>
    */
    public Object [] getCachedRowAdapterArray(int startRow, int rowCount) {
        return getRowAdapterArray(startRow, rowCount);
    }
    /**
      A Java vector of a subset of all row adapters in the model in the active row cache.<br>
      May not auto-connect.
    */
    public Vector getCachedRowAdapterVector(int startRow, int rowCount) {
        return getCachedRowAdapters(startRow, rowCount).toVector();
    }


    /**
      Sets the row <CODE>JKRowAdapter</CODE>, object, or fault 
      for the given row number.
    */
    public abstract void setRow(int startRow, Object aRow);

    /** 
      Sets the rows with the objects in the enumeration.<br>
      May auto-connect if required.
    */
    public void setRows(int startRow, OSIEnumeration newRows) {
        // Only converts the enumeration to an array. All three setRows routes end in the array
        // form.
        setRows(startRow, newRows.toArray());
    }
    /** 
      Sets the rows with the objects in the array.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void setRows(int startRow, Object [] newRows);
    /** 
      Sets the rows with the objects in the vector.<br>
      May auto-connect if required.
    */
    public void setRows(int startRow, Vector newRows) {
        setRows(startRow, OSIEnumeration.arrayFor(newRows));
    }

    /** 
      Adds one row at the end of the model.<br>
      May auto-connect if required.
    */
    public abstract void addRow(Object newRow);
    /** 
      Adds rows at the end of the model.<br>
      May auto-connect if required.
    */
    public void addRows(OSIEnumeration newRows) {
        // Only converts to an array. The enumeration, array and vector routes all end in
        // addRows(Object[]).
        addRows(newRows.toArray());
    }
    /** 
      Adds rows from the array at the end of the model.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void addRows(Object [] newRows);
    /** 
      Adds rows from the vector at the end of the model.<br>
      May auto-connect if required.
    */
    public void addRows(Vector newRows) {
        addRows(OSIEnumeration.arrayFor(newRows));
    }

    /** 
      Adds nbrRows blank rows at the end of the model.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void addRows(int nbrRows);


    /** 
      Inserts one row at given row number (before the row 
      formerly occupying that numbered position in the model).<br>
      May auto-connect if required.
    */
    public abstract void insertRow(int newRow, Object newRowObject);
    /** 
      Inserts rows at given row number (before the row 
      formerly occupying that numbered position in the model).<br>
      May auto-connect if required.
    */
    public void insertRows(int newRow, OSIEnumeration newRows) {
        // Only converts to an array. Subclasses implement insertRows(int, Object[]).
        insertRows(newRow, newRows.toArray());
    }

    /** 
      Inserts rows at given row number from the array (before the row 
      formerly occupying that numbered position in the model).<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void insertRows(int newRow, Object [] newRows);

    /** 
      Inserts rows at given row number from the vector (before the row 
      formerly occupying that numbered position in the model).<br>
      May auto-connect if required.
    */
    public void insertRows(int newRow, Vector newRows) {
        insertRows(newRow, OSIEnumeration.arrayFor(newRows));
    }

    /** 
      Inserts nbrRows blank rows at given row number (before the row 
      formerly occupying that numbered position in the model).<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void insertRows(int newRow, int nbrRows);


    /** 
      Inserts one row before the given row object.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void insertRowBefore(Object beforeThisRow, Object newRow) 
    throws NoSuchElementException;
    /** 
      Inserts rows before the given row object.<br>
      May auto-connect if required.
    */
    public void insertRowsBefore(Object beforeThisRow, OSIEnumeration newRows) 
    throws NoSuchElementException {
        // Only converts to an array. Subclasses implement the array form.
        insertRowsBefore(beforeThisRow, newRows.toArray());
    }

    /** 
      Inserts rows from the array before the given row object.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void insertRowsBefore(Object beforeThisRow, Object [] newRows) 
    throws NoSuchElementException;

    /** 
      Inserts rows from the vector before the given row object.<br>
      May auto-connect if required.
    */
    public void insertRowsBefore(Object beforeThisRow, Vector newRows) 
    throws NoSuchElementException {
        insertRowsBefore(beforeThisRow, OSIEnumeration.arrayFor(newRows));
    }


    /**
      Inserts one row just after the given row object.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void insertRowAfter(Object afterThisRow, Object newRow)
    throws NoSuchElementException;

    /** 
      Inserts rows at the position just after the given row object.<br>
      May auto-connect if required.
    */
    public void insertRowsAfter(Object afterThisRow, OSIEnumeration newRows)
    throws NoSuchElementException {
        insertRowsAfter(afterThisRow, newRows.toArray());
    }
    /** 
      Inserts rows at the position just after the given row object from the array.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void insertRowsAfter(Object afterThisRow, Object [] newRows)
    throws NoSuchElementException;

    /** 
      Inserts rows at the position just after the given row object from the vector.<br>
      May auto-connect if required.
    */
    public void insertRowsAfter(Object afterThisRow, Vector newRows)
    throws NoSuchElementException {
        insertRowsAfter(afterThisRow, OSIEnumeration.arrayFor(newRows));
    }

    /**
      Moves one row to before the row formerly occupying the given
      numbered position in the model. Does nothing when both
      positions are equal.
    */
    public void moveRow(int startRow, int beforeThisRow) {
      // Equal positions are skipped, so reorderRows is never called for a move that changes
      // nothing.
      if(startRow!=beforeThisRow) {
        reorderRows(beforeThisRow, new OSIIntVector(startRow));
      }
    }

    /**
      Moves rows from the enumeration to before the row formerly 
      occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public void reorderRows(int beforeThisRow, OSIEnumeration newRows) {
        // The entries are treated as row objects, not row numbers. Number lists go through the
        // int[] or OSIIntVector overloads.
        reorderRows(beforeThisRow, newRows.toArray());
    }

    /**
      Moves rows from the array to before the row formerly 
      occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public abstract void reorderRows(int beforeThisRow, Object [] newRows);

    /**
      Moves rows from the vector to before the row formerly 
      occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public void reorderRows(int beforeThisRow, Vector newRows) {
        reorderRows(beforeThisRow, OSIEnumeration.arrayFor(newRows));
    }

    /**
      Moves the rows with the enumerated numbers to before the row 
      formerly occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public void reorderRows(int beforeThisRow, OSIIntEnumeration rowsToGetNewOrdering) {
        reorderRows(beforeThisRow, rowsToGetNewOrdering.toVector());
    }
    /**
      Moves the rows with the given numbers to before the row 
      formerly occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public void reorderRows(int beforeThisRow, int [] rowsArray) {
        // Row numbers go to the abstract OSIIntVector overload, not the Object[] overload that
        // takes row objects.
        reorderRows(beforeThisRow, new OSIIntVector(rowsArray));
    }


    /**
      Reorders a set of rows.
      May auto-connect if required.
    */
    public abstract void reorderRows(int beforeThisRow, OSIIntVector rowsToGetNewOrdering);


    /**
      Removes row.<br>
      May auto-connect if required.<br>

      An implementation must be supplied.
    */
    public abstract void removeRow(Object row);

    /**
      Removes rows.<br>
      May auto-connect if required.
    */
    public void removeRows(OSIEnumeration rowsToEnumerate) {
        // The entries are treated as row objects. Row numbers belong in the int[] overload.
        removeRows(rowsToEnumerate.toArray());
    }

    /**
      Removes rows from the array provided.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void removeRows(Object [] rowsToRemove);

    /**
      Removes rows.<br>
      May auto-connect if required.
    */
    public void removeRows(Vector rowsToRemove) {
        removeRows(OSIEnumeration.arrayFor(rowsToRemove));
    }

    /**
      Removes rows with the enumerated numbers.<br>
      May auto-connect if required.
    */
    public void removeRows(OSIIntEnumeration enumOfRows) 
    {
        removeRows(enumOfRows.toArray());
    }

    /**
      Removes rows with the numbers in the array provided.<br>
      May auto-connect if required.
    */
    public void removeRows(int [] rowsToRemove) 
    {
        // With null or an empty array the model is left untouched.
        if(rowsToRemove==null || rowsToRemove.length==0)
            return;

        // Removes one contiguous group of rows at a time,
        // walking the sorted row numbers from the highest down.
        int [] descend = OSIIntEnumeration.sort(rowsToRemove);
        int start = descend.length-1;
        // count holds the highest row of the current group, not a number of rows; the group spans
        // count-nRows+1 to count. Groups are removed from the highest down, so earlier removals
        // never shift the rows still to be removed. With the array sorted ascending, the rows
        // {2,3,4,7,8} lead to removeRows(7,2) and then removeRows(2,3).
        int count = descend[start];
        int nextRow;
        int nRows = 1;
        while(--start >= 0) {
            nextRow = descend[start];
            // A row continues the group only when it sits directly below the group's lowest row. A
            // repeated number equals the group's lowest row and is skipped.
            if(nextRow==count-nRows+1)
                continue;
            if(nextRow==count-nRows) {
                // Current group is contiguous
                nRows++;
            } else {
                // Current group is not contiguous.
                // End last group and start new one
                removeRows(count-nRows+1, nRows);
                nRows = 1;
                count = nextRow;
            }
        }
        // The last group is never closed inside the loop, so it is removed here.
        removeRows(count-nRows+1, nRows);
    }


    /**
      Removes nRows starting at startRow.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void removeRows(int startRow, int nRows);

    /**
      Returns <CODE>true</CODE>
      if the given column number is less than the number
      returned by <CODE>getNumberOfColumns</CODE>.
      <br>May auto-connect if required.
    */
    public abstract boolean containsColumn(int column);
    /**
      Returns <CODE>true</CODE>
      if the given column Object is contained in this
      model as a column or subcomponent of a column.
      <br>May auto-connect if required.
    */
    public abstract boolean containsColumn(Object columnObject);
    /**
      Gets a column number for the supplied column 
      object or adapter.
      @exception java.util.NoSuchElementException
      if column is not found.
    */
    public abstract int getColumnNumber(Object columnObject)
    throws NoSuchElementException;
    /**
      Returns a an <CODE>OSIIntEnumeration</CODE>
      of all column numbers for the supplied column object.
      <br>
      May auto-connect if required.
    */
    public abstract OSIIntEnumeration getColumnNumbers(Object column);

    /**
      Returns a an <CODE>OSIIntEnumeration</CODE>
      of all column numbers for each of the supplied column objects.
      <br>
      May auto-connect if required.
      @exception java.util.NoSuchElementException if none found.
    */
    public abstract OSIIntEnumeration getColumnNumbers(Object [] rowObjectsAndTableRows)
    throws NoSuchElementException;

    /**
      Returns column adapter associated with a given column number 
      or null.
    */
    public abstract Object getColumn(int column);

    /**
      Returns the name of the column adapter associated with a given
      column number or null.
    */
    public abstract String getColumnName(int column);
    /**
      Returns the name of the column adapter represented by a given
      column object.
    */
    public abstract String getColumnName(Object columnObject);

    /**
      Finds a column by its name.
    */
    public abstract Object getColumnNamed(String columnName);

    /** Returns the column adapter for the given column number.
     * By default this is the result of <CODE>getColumn(int)</CODE>.
     */
    public Object getColumnAdapter(int column) {
        // Subclasses that keep adapters apart from column objects override this.
        return getColumn(column);
    }


    /**
      An OSIEnumeration that enumerates all column adapter objects in the model 
      from first to last.<br>
      May auto-connect if required.
    */
    public OSIEnumeration getColumns() {
        return OSIEnumeration.newFor(getColumnArray());
    }

    /**
      A Java array of all column adapter objects in the model in order from first
      to last.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract Object  [] getColumnArray();
    /**
      A Java vector of all column adapter objects in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Vector getColumnVector() {
        return getColumns().toVector();
    }

    /**
      An OSIEnumeration that enumerates a subrange of all column 
      adapter objects in the model from first to last.<br>
      May auto-connect if required.
    */
    public OSIEnumeration getColumns(int startColumn, int nColumns) {
        return OSIEnumeration.newFor(getColumnArray(startColumn, nColumns));
    }
    /**
      A Java array of a subrange of all column adapter objects in the 
      model in order from first to last.<br>
      May auto-connect if required.
    */
    public abstract Object  [] getColumnArray(int startColumn, int nColumns);
    /**
      A Java vector of a subrange of all column adapter objects in the model in order from first
      to last.<br>
      May auto-connect if required.
    */
    public Vector getColumnVector(int startColumn, int nColumns) {
        return getColumns(startColumn, nColumns).toVector();
    }


    /**
      Sets the column adapter in the given column.
    */
    public abstract void setColumn(int column, Object columnAdapter);
    /** 
      Sets the columns with the objects in the enumeration.<br>
      May auto-connect if required.
    */
    public void setColumns(int startColumn, OSIEnumeration newColumns) {
        // Only converts to an array. Subclasses implement setColumns(int, Object[]).
        setColumns(startColumn, newColumns.toArray());
    }
    /** 
      Sets the columns with the objects in the array.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void setColumns(int startColumn, Object [] newColumns);
    /** 
      Sets the columns with the objects in the vector.<br>
      May auto-connect if required.
    */
    public void setColumns(int startColumn, Vector newColumns) {
        setColumns(startColumn, OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Adds one column at the end of the current model. 
    */
    public abstract void addColumn(Object newColumn);

    /** 
      Adds if not already present one column at the end of the current model. 
      Returns true if the column was added.
    */
    public abstract boolean addColumnOnce(Object oneColumnOfObjects);

    /** 
      Adds the columns at the end of the current model. 
    */
    public void addColumns(OSIEnumeration newColumns) {
        // Only converts to an array. Subclasses implement the array form.
        addColumns(newColumns.toArray());
    }

    /** 
      Adds if not already present the columns at the end of the current model. 
      Returns the number of columns added.<br>
      May auto-connect if required.
    */
    public int addColumnsOnce(OSIEnumeration newColumns) {
        // Returns the count from the array form, which is the number of columns actually added.
        return addColumnsOnce(newColumns.toArray());
    }

    /** 
      Adds the columns at the end of the current model. 

      An implementation must be supplied.
    */
    public abstract void addColumns(Object [] newColumns);

    /** 
      Adds if not already present the columns at the end of the current model. 
      Returns the number of columns added.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract int addColumnsOnce(Object [] newColumns);

    /** 
      Adds the columns at the end of the current model. 
    */
    public void addColumns(Vector newColumns) {
        addColumns(OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Adds if not already present the columns at the end of the current model. 
      Returns the number of columns added.<br>
      May auto-connect if required.
    */
    public int addColumnsOnce(Vector newColumns) {
        return addColumnsOnce(OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Adds empty columns at the end of the current model. 

      An implementation must be supplied.
    */
    public abstract void addColumns(int nbrColumns);


    /** 
      Inserts one column Object at the position formerly occupied 
      by a column in the model.<br>
      May auto-connect if required.
    */
    public abstract void insertColumn(int beforeThisColumn, Object newColumn);

    /** 
      Inserts if not already present one column Object at the position formerly occupied 
      by a column in the model.
      Returns true if the column was added.<br>
      May auto-connect if required.
    */
    public abstract boolean insertColumnOnce(int beforeThisColumn, Object oneColumn);

    /** 
      Inserts the columns at the position formerly occupied by a column in 
      the model.<br>
      May auto-connect if required.
    */
    public void insertColumns(int beforeThisColumn, OSIEnumeration newColumns) {
        // Only converts to an array. Subclasses implement the array form.
        insertColumns(beforeThisColumn, newColumns.toArray());
    }

    /** 
      Inserts if not already present a column or columns at the position formerly occupied by 
      a column in the model.
      Returns the number of columns added.<br>
      May auto-connect if required.
    */
    public int insertColumnsOnce(int beforeThisColumn, OSIEnumeration newColumns) {
        return insertColumnsOnce(beforeThisColumn, newColumns.toArray());
    }

    /** 
      Inserts the columns at the position formerly occupied by a column in the model.

      An implementation must be supplied.
    */
    public abstract void insertColumns(int beforeThisColumn, Object [] newColumns);

    /** 
      Inserts if not already present the columns at the position formerly occupied by a column in the model.
      Returns the number of columns added.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract int insertColumnsOnce(int beforeThisColumn, Object [] newColumns);


    /** 
      Inserts the columns at the position formerly occupied by a column in the model.<br>
      May auto-connect if required.
    */
    public void insertColumns(int beforeThisColumn, Vector newColumns) {
        insertColumns(beforeThisColumn, OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Inserts if not already present the columns at the position formerly occupied by 
      a column in the model.
      Returns the number of columns added.<br>
      May auto-connect if required.
    */
    public int insertColumnsOnce(int beforeThisColumn, Vector newColumns) {
        return insertColumnsOnce(beforeThisColumn, OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Inserts nbrColumns empty columns at the position formerly occupied by a column in the model.

      An implementation must be supplied.
    */
    public abstract void insertColumns(int beforeThisColumn, int nbrColumns);


    /** 
      Inserts one column object before the given column object.<br>
      May auto-connect if required.
    */
    public abstract void insertColumnBefore(Object beforeThisColumn, Object newColumn) 
    throws NoSuchElementException;

    /** 
      Inserts the column objects before the given column object.<br>
      May auto-connect if required.
    */
    public void 
    insertColumnsBefore(Object beforeThisColumn, OSIEnumeration newColumns) 
    throws NoSuchElementException {
        // Only converts to an array. Subclasses implement the array form.
        insertColumnsBefore(beforeThisColumn, newColumns.toArray());
    }
    /** 
      Inserts the column objects from the array before the given column object.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void 
    insertColumnsBefore(Object beforeThisColumn, Object [] newColumns) 
    throws NoSuchElementException;


    /** 
      Inserts column objects from the vector before the given column object.<br>
      May auto-connect if required.
    */
    public void insertColumnsBefore(Object beforeThisColumn, Vector newColumns) 
    throws NoSuchElementException {
        insertColumnsBefore(beforeThisColumn, OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Inserts one column Object just after the given column Object.

      An implementation must be supplied.
    */
    public abstract void 
    insertColumnAfter(Object afterThisColumn, Object newColumn) 
    throws NoSuchElementException;

    /** 
      Inserts columns just after the given column Object.<br>
      May auto-connect if required.
    */
    public void insertColumnsAfter(Object afterThisColumn, OSIEnumeration newColumns ) 
    throws NoSuchElementException {
        // Only converts to an array. Subclasses implement the array form.
        insertColumnsAfter(afterThisColumn, newColumns.toArray());
    }
    /** 
      Inserts columns from the array just after the given column Object.

      An implementation must be supplied.
    */
    public abstract void 
    insertColumnsAfter(Object afterThisColumn, Object [] newColumns ) 
    throws NoSuchElementException;

    /** 
      Inserts column objects from the vector just after the given column Object.<br>
      May auto-connect if required.
    */
    public void 
    insertColumnsAfter(Object afterThisColumn, Vector newColumns) 
    throws NoSuchElementException {
        insertColumnsAfter(afterThisColumn, OSIEnumeration.arrayFor(newColumns));
    }

    /** 
      Moves one column to before the column formerly occupying 
      the given numbered position in the model.
    */
    public void moveColumn(int columnToMove, int beforeThisColumn) {
        // Unlike moveRow, there is no check for equal positions; reorderColumns is called even
        // when the two numbers match.
        reorderColumns(beforeThisColumn, new OSIIntVector(columnToMove));
    }

    /** 
      Rearranges groups of columns to before the column Object 
      formerly occupying the specified position in the model.
    */
    public void reorderColumns(int beforeThisColumn, OSIEnumeration columnsToGetNewOrderings) {
        // The entries are treated as column objects. Column numbers go through the int[] or
        // OSIIntVector overloads.
        reorderColumns(beforeThisColumn, columnsToGetNewOrderings.toArray());
    }

    /**
      Moves columns from the array to before the column formerly 
      occupying the given numbered position in the model.
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void reorderColumns(int beforeThisColumn, Object  [] columnsToGetNewOrderings);

    public void reorderColumns(int beforeThisColumn, Vector columnsToGetNewOrderings) {
        // The vector's entries are treated as column objects, not column numbers.
        reorderColumns(beforeThisColumn, OSIEnumeration.arrayFor(columnsToGetNewOrderings));
    }

    /**
      Moves the columns with the enumerated numbers to before the column 
      formerly occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public void reorderColumns(int beforeThisColumn, OSIIntEnumeration columnsToGetNewOrderings) {
        reorderColumns(beforeThisColumn, columnsToGetNewOrderings.toVector());
    }
    /**
      Moves the columns with the given numbers to before the column 
      formerly occupying the given numbered position in the model.
      May auto-connect if required.
    */
    public void reorderColumns(int beforeThisColumn, int [] columnsToGetNewOrderings) {
        // Column numbers go to the abstract OSIIntVector overload.
        reorderColumns(beforeThisColumn, new OSIIntVector(columnsToGetNewOrderings));
    }


    /**
      Reorders columns for a set of column positions.
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void reorderColumns(int beforeThisColumn, OSIIntVector columnsToGetNewOrderings);


    /**
      Removes the given column Object from the model.
    */
    public abstract void removeColumn(Object oneColumnOfObjects);

    /**
      Removes the enumerated column Objects from the model.<br>
      May auto-connect if required.
    */
    public void removeColumns(OSIEnumeration columnObjectsToRemove) {
        // The entries are treated as column objects. Subclasses implement the array form.
        removeColumns(columnObjectsToRemove.toArray());
    }
    /**
      Removes the column Objects in the array from the model.<br>
      May auto-connect if required.

      An implementation must be supplied.
    */
    public abstract void removeColumns(Object []  columnObjectsToRemove);
    /**
      Removes the column Objects in the vector from the model.<br>
      May auto-connect if required.
    */
    public void removeColumns(Vector columnObjectsToRemove) {
        removeColumns(OSIEnumeration.arrayFor(columnObjectsToRemove));
    }


    /**
      Removes the columns starting at startColumn and nColumns in 
      number.

      An implementation must be supplied.
    */
    public abstract void removeColumns(int startColumn, int nColumns);


    // Hierarchies
    public Object getParent() {
        // A plain model has no parent. Hierarchical models override this and the expand and
        // collapse methods, which do nothing here.
        return null;
    }
    public void  setParent(Object parent)  {
    }
    public void expandRow(Object row) {
       // nothing in model
    }
    public void expandRow(int row) {
         // nothing in model
    }
    public void collapseRow(Object row) {
         // nothing in model
    }
    public void collapseRow(int row) {
         // nothing in model
    }


    /**
     * Holds every listener for this model. Both pairs of add and remove names go to this one
     * manager.
     */
    private JKModelEventManager eventManager = new JKModelEventManager(this);

    public void addModelListener(JKModelListener jpl) {
        eventManager.addJKModelListener(jpl);
    }
    public void addJKModelListener(JKModelListener jpl) {
        eventManager.addJKModelListener(jpl);
    }
    public void removeModelListener(JKModelListener jpl) {
        eventManager.removeJKModelListener(jpl);
    }
    public void removeJKModelListener(JKModelListener jpl) {
        eventManager.removeJKModelListener(jpl);
    }

    /**
      Use for non-conglomerate rows so that change events make it to the model's 
      table view.
    */
    public void triggerChanged(int row) {
        // The row is wrapped as a table area, so every change notice takes the same synchronized
        // path.
        triggerChanged(JKTableArea.newForRow(row));
    }
    /** 
      Use for non-conglomerate cells so that change events make it to the model's 
      table view.
    */
    public void triggerChanged(int row, int column) {
        // The JKTableArea factory takes the column first, so the arguments are reversed here.
        triggerChanged(JKTableArea.newForCell(column, row));
    }
    /** 
      Use for cell ranges that are within a single column
      so that change events make it to the model's 
      table view.
    */
    public void triggerChanged(int row, int column, int count) {
        // The range covers count rows in one column. For example, row 4, column 2, count 3 covers
        // rows 4 to 6 of column 2.
        triggerChanged(JKTableArea.newForCells(column, row, count, 1));
    }

    /**
     * Events are sent while holding this model's monitor, so events from different threads never
     * interleave.
     */
    public synchronized void triggerChanged(JKTableArea area) {
        eventManager.triggerChanged(area);
    }

    /**
      Notifies the interested parties that the given row has changed.
    */
    public void triggerRowsChanged(int row, Object anObject) {
        // A single row is wrapped in a one-element array so that one event path handles both
        // cases.
        Object [] a = new Object[1];
        a[0] = anObject;
        triggerRowsChanged(row, a);
    }

    /**
      Notifies the interested parties that the rows from the Java array have changed.
    */
    public synchronized void triggerRowsChanged(int startRow, Object [] newRows) {
        eventManager.triggerRowsChanged(startRow, newRows);
    }
/**
      Notifies the interested parties that rows have been added.
  */
  public synchronized void triggerRowsAdded(int row, int nRows) {
        eventManager.triggerRowsAdded(row, nRows);
     }
/**
      Notifies the interested parties that rows have been removed.
  */
  public synchronized void triggerRowsRemoved(int row, Object [] rows) {
        // The removed row objects travel with the event, so listeners can still read them after
        // the model has dropped them.
        eventManager.triggerRowsRemoved(row, rows);
    }

/**
      Notifies the interested parties that the rows have been reordered.
    */
    public synchronized void  triggerRowsReordered(int beforeThisRow, OSIIntVector rowsToGetNewOrderings) {
        eventManager.triggerRowsReordered(beforeThisRow, rowsToGetNewOrderings);
    }


    /**
      Notifies the interested parties that the given column has changed.
    */
    public void triggerColumnsChanged(String rowType, int column, Object anObject) {
        // A single column is wrapped in a one-element array so that one event path handles both
        // cases.
        Object [] a = new Object[1];
        a[0] = anObject;
        triggerColumnsChanged(rowType, column, a);
    }

    /**
      Notifies the interested parties that the columns from the Java array have changed.
    */
    public synchronized void triggerColumnsChanged(String rowType, int startColumn, Object [] newColumns) {
        eventManager.triggerColumnsChanged(rowType, startColumn, newColumns);
    }
/**
      Notifies the interested parties that columns have been added.
  */
  public synchronized void triggerColumnsAdded(String rowType, int column, int nColumns) {
        eventManager.triggerColumnsAdded(rowType, column, nColumns);
     }
/**
      Notifies the interested parties that columns have been removed.
  */
  public synchronized void triggerColumnsRemoved(String rowType, int column, Object [] columns) {
        eventManager.triggerColumnsRemoved(rowType, column, columns);
    }

/**
      Notifies the interested parties that the columns have been reordered.
    */
    public synchronized void  triggerColumnsReordered(String rowType, int beforeThisColumn, OSIIntVector columnsToGetNewOrderings) {
        eventManager.triggerColumnsReordered(rowType, beforeThisColumn, columnsToGetNewOrderings);
    }



}

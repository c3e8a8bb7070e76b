package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntHashtable;
import com.sydalor.grid.area.JKTableArea;

import java.io.Serializable;
import java.util.NoSuchElementException;

/**
 *  Provides special-purpose columns in a jK/Grid.  This is a 
 *  public class to allow you to create custom subclasses.
 */
public class JKColumnAdapter implements Cloneable, Serializable {
    /** The name of the column. */
    /* package */ String   columnName;
    /** The title of the column. */
    /* package */ Object   columnTitle;

    /** 
      Constructs a column adapter with default values for the 
      column name and title. 
    */
    public JKColumnAdapter() {
        // The model is null, so setTitle fires no change event until a model is attached.
        this(null, "<undefined>", "<undefined>");
    }
    /** 
      Constructs a column adapter with the given name 
      and title. 
    */
    public JKColumnAdapter(String name, Object title) {
        super();
        
        columnName  = name;
        columnTitle = title;
    }
    /**
      Constructs a column adapter with the given model,
      name and title.
    */
    public JKColumnAdapter(JKTableModel model, String name, Object title) {
        super();
        this.model  = model;
        columnName  = name;
        columnTitle = title;
    }

    /**
      Returns a copy of the column adapter for the specified model.
    */
    public JKColumnAdapter cloneFor(JKTableModel model) {
        try {
            // This is a shallow copy: name, title and cachedColNum carry over unchanged, and only
            // the model is swapped.
            JKColumnAdapter copy = (JKColumnAdapter) super.clone();
            copy.model = model;
            return copy;
        } catch(CloneNotSupportedException e) {
            System.out.println("Clone not supported: " + getClass().getName());
            // Callers get null if cloning is refused, so check the result before using it.
            return null;
        }
    }

    /**
     * Adapters are equal when their names are equal; titles are ignored. An adapter with a null
     * name equals only itself.
     */
    public boolean equals(Object obj) {
        return (
            this==obj || (
                (obj instanceof JKColumnAdapter) && 
                (columnName!=null) && 
                columnName.equals(((JKColumnAdapter)obj).getName())
            )
        );
    }

    /** Returns a hash code consistent with <CODE>equals()</CODE>. */
    public int hashCode() {
        return (columnName!=null) ? columnName.hashCode() : System.identityHashCode(this);
    }

    /** Returns the model of which this column adapter is part. */
    public JKTableModel getModel() { return model; }

    /** 
      Returns name of receiver which can be used by subclasses 
      to distinguish between different types of columns.
    */
    public String getName() { return columnName; }
    /** Sets the name of the receiver. */
    public void setName(String n) { columnName = n; }

    /** 
      Returns title of receiver, which can be any object that is 
      set by <CODE>setTitle()</CODE>.  The title is shown in the 
      column header and doesn't affect the actual column value.
    */
    public Object getTitle() {
        return columnTitle;
    }

    /** Sets the title of the receiver. Causes table change event
      to be triggered when the adapter belongs to a model.
    */
    public void setTitle(Object newTitle) {
        columnTitle = newTitle;
        // Row 0 stands for the header row, so a title change is reported as a change to this
        // column's header cell. Without a model the change goes unreported.
        if(model!=null) triggerChanged(0);
    }

    /**
      Returns the column number for this column adapter
      in its model or throws NoSuchElementException if 
      the column adapter is not a member of its model
    */
    public int getColumnNumber()
    throws NoSuchElementException
    {
        // The previous result is handed back to the model as a hint and replaced by the new
        // number. A null model throws NullPointerException here.
        cachedColNum = model.getColumnNumberForAdapter(this, cachedColNum);
        return cachedColNum;
    }

    /* package */ int cachedColNum;

    /** 
      Returns a cell for the intersection of the
      row and column adapters in the model. When the supplied row
      number is 0, the method returns the column <i>header</i>, not a
      cell. Do not override this method.
    */
    public Object getCell(int row, int col) 
    {
        // Check for column header!
        if(row==0) {
            // Column header is an Object.  If null
            // use a default object
            Object cHdr = getTitle();
            // A null title is never returned for row 0. For example, column 3 shows "Column 3".
            if(cHdr==null)
                cHdr="Column ".concat(new Integer(col).toString());

            return cHdr;
        } else {
            // Row adapter is an Object.  If it is 
            // an instance of JKRowAdapter, get the 
            // field of that transformer.  The field can 
            // be any Object or null.
            Object transformer = model.getRowAdapter(row);
            // Rows whose adapter is not a JKRowAdapter have no cell value.
            if(transformer instanceof JKRowAdapter) {
                return ((JKRowAdapter)transformer).getField(row, col, this);
            } else {
                return null;
            }
        }
    }

    /**
      Sets a cell for the intersection of the
      row and column adapters in the model. When the supplied row
      number is 0, the value is the column <i>header</i>, not a
      cell. <br>
      If the row holds a <i>row adapter</i> (a kind of transformer) 
      that is a JKRowAdapter, the request is forwarded to its
      <CODE>setField()</CODE>.  Subclasses of JKRowAdapter should 
      override <CODE>setField()</CODE> rather than 
      <CODE>setCell()</CODE>.  <i>Do not</i> override this method.
    */
    public void setCell(int row, int col, Object anObject) 
    {
        // Check for column header!
        if(row==0) {
            // Column header is an Object.  
            setTitle(anObject);
        } else {
            // Row adapter is an Object.  If it is 
            // an instance of JKRowAdapter, set the 
            // field in that transformer.  The field can 
            // be any Object or null.
            Object transformer = model.getRowAdapter(row);
            // If the row is empty, an empty OSIIntHashtable row is stored first. The adapter is
            // then read again, so the write goes to whatever the model now holds for that row.
            if(transformer==null) {
                // No row yet: put a hashtable row in place
                model.setRow(row, new OSIIntHashtable());
                transformer = model.getRowAdapter(row);
            }
            // If the row adapter is not a JKRowAdapter, the value is dropped without any error.
            if(transformer instanceof JKRowAdapter) {
                ((JKRowAdapter)transformer).setField(row, col, this, anObject);
            }
        }
    }
    /** 
      Returns the underlying field represented by this column 
      in a row object.  Subclasses should override this method
      to return a specific field for a given row object.  By 
      default, column 1 returns the row object itself.
    */
    public Object getField(int row, int col, Object aRowObject) 
    { 
        // By default, column 1 maps to the whole row object and every other column has no field.
        if(col==1) {
            return aRowObject;
        } else {
            return null;
        }
    }
    /** Override to set a specific field in a row object.
        Does nothing by default.
    */
    public void setField(
        int row, int col, Object aRowObject, Object newValue
    ) { }


    /**
      Trigger a change with my column number.  
      Does not update column header.
    */
    public void triggerChanged() 
    {
        model.triggerChanged(this);
    }
    /**
      Trigger a change for contents of one cell at this column.
    */
    public void triggerChanged(int row) 
    {
        // A row number of 0 reports a change to this column's header cell; setTitle relies on
        // that.
        model.triggerChanged(row, this);
    }


    public void triggerChanged(JKTableArea area) 
    {
        // The area is forwarded unchanged and is not limited to this column.
        model.triggerChanged(area);
    }

    /* package */ JKTableModel model;

}

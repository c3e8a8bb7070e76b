package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntDictAddedEvent;
import com.sydalor.base.util.OSIIntDictChangedEvent;
import com.sydalor.base.util.OSIIntDictRemovedEvent;
import com.sydalor.base.util.OSIIntDictReorderEvent;
import com.sydalor.base.util.OSIIntDictionary;
import com.sydalor.base.util.OSIIntDictionaryListener;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * JKTableModelCAL - Column Adapter Links.  Tracks Column adapter by name, also dispatches column add/remove/reorder messages to the model from column adapter changes
 */
public class JKTableModelCAL implements OSIIntDictionaryListener, Serializable {

  OSIIntDictionary columnAdapters; // int dictionary of column adapters
  Hashtable columnNames; // hash a column adapter using column name
  // for triggers
  String rowType;
  JKTableModel model;

  /**
   * JKTableModelCAL constructor for table model / rowtype
   * @param model the JKTableModel
   * @param rowType the rowtype tag
   * @see JKTableModel
   */
  public JKTableModelCAL(JKTableModel model, String rowType) {
    super();
    this.model = model;
    this.rowType = rowType;
    columnNames = new Hashtable();
    // The listener is attached before the key-0 put, so the row header adapter goes through
    // dictionaryKeysAdded: it is name-linked and the model is told about it like any other column.
    columnAdapters = new JKColHdrs(rowType); // automatic by type
    columnAdapters.addDictionaryListener(this);
    // add the column adapter at key 0 that exposes the row headers
    columnAdapters.put(0, new JKRowHeaderColumnAdapter(model, "row headers", ""));
  }


  /**
   * Returns the data model's table row adapter column adapters. The returned instance of
   * OSIIntDictionary is usually instance of JKColumnAdapter.
   * @return the column adapters that will describe columns for all rows of this model.
   */
  public OSIIntDictionary getColumnAdapters() {
    return columnAdapters;
  }


  /**
   * Configure the column names in a Hashtable
   * @param columnAdapters the column adapters
   */
  void link( Object[] columnAdapters ) {
    // Walks from the last element down to index 0. When two adapters share a name, the lower index
    // is put last and wins. Elements that are not JKColumnAdapter, or have a null name, are
    // skipped.
    for ( int i = columnAdapters.length; --i >= 0; ) {
      Object onode = columnAdapters[i];
      if ( onode instanceof JKColumnAdapter ) {
        String name = ((JKColumnAdapter)onode).getName();
        if ( name != null ) {
          this.columnNames.put( name, onode );
        }
      }
    }
  }

  /**
   * Remove the column adapter names from hashtable
   * @param columnAdapters the column adapters
   */
  void unlink( Object[] columnAdapters ) {
    for ( int i = columnAdapters.length; --i >= 0; ) {
      Object onode = columnAdapters[i];
      if ( onode instanceof JKColumnAdapter ) {
        String name = ((JKColumnAdapter)onode).getName();
        if ( name != null ) {
          this.columnNames.remove( name );
        }
      }
    }
  }
  /**
   * Returns the column adapter with the specified column name. Only columns whose column
   * adapter provides a non-null name are retrievable by name.
   * @param name the column adapter name
   * @return The JKColumnAdapter with given name, or null if no such JKColumnAdapter.
   */
  public JKColumnAdapter getColumnNamed( String name ) {
    synchronized ( columnAdapters ) {
      // Only named adapters were ever put here, so unnamed columns and unknown names both give
      // null.
      return (JKColumnAdapter)columnNames.get( name );
    }
  }

  /**
   * One or more column adapters changed their keys
   *
   * @param event the OSIIntDictChangedEvent
   */
  public void dictionaryChanged( OSIIntDictChangedEvent event ) {
    // Unlink runs before link. A name present in both the removed and added sets ends up mapped to
    // the new adapter; the reverse order would drop it.
    unlink( event.getRemoved().toArray() );
    link( event.getAdded().toArray() );
    // The name table is updated before the model is triggered, so code reacting to the trigger can
    // already look up the new columns by name.
    model.triggerColumnsChanged( rowType, event.getKey(), event.getOld() );
  }

  /**
   * One or more column adapters were added
   *
   * @param event the OSIIntDictAddedEvent
   */
  public void dictionaryKeysAdded( OSIIntDictAddedEvent event ) {
    link( event.getAdded().toArray() );
    model.triggerColumnsAdded( rowType, event.getKey(), event.getSize() );
  }

  /**
   * One or more column adapters were removed
   *
   * @param event the OSIIntDictRemovedEvent
   */
  public void dictionaryKeysRemoved( OSIIntDictRemovedEvent event ) {
    unlink( event.getRemoved().toArray() );
    model.triggerColumnsRemoved( rowType, event.getKey(), event.getRemoved().toArray() );
  }

  /**
   * One or more column adapters were reordered
   *
   * @param event the OSIIntDictReorderEvent
   */
  public void dictionaryKeysReordered( OSIIntDictReorderEvent event ) {
    // A reorder only moves keys and names are unchanged, so the name table needs no relinking.
    model.triggerColumnsReordered( rowType, event.getKey(), event.getReorderMap() );
  }
}

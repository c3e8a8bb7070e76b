package com.sydalor.grid.data;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntDictAddedEvent;
import com.sydalor.base.util.OSIIntDictChangedEvent;
import com.sydalor.base.util.OSIIntDictRemovedEvent;
import com.sydalor.base.util.OSIIntDictReorderEvent;
import com.sydalor.base.util.OSIIntDictionary;
import com.sydalor.base.util.OSIIntDictionaryListener;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntHashtable;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * JKTableModelRAL - Listens to the model's row objects and maintains a row adapter for each row
 */
public class JKTableModelRAL implements OSIIntDictionaryListener, Serializable {

  /**
   * Shares the model's row dictionary. rowAdapters uses the same row-number keys and is kept in
   * step with it through the dictionary events below.
   */
  OSIIntDictionary rowObjects;
  OSIIntDictionary rowAdapters;
  JKTableModel model;


  /**
   * JKTableModelRAL constructor given a model with non null rowObjects
   *
   * @param model the model
   */
  public JKTableModelRAL( JKTableModel model ) {
    super();
    this.model = model;
    this.rowObjects = model.rowObjects;
    connect();
  }

  /**
   * Connect
   */
  public void connect() {
    // Each connect starts from an empty adapter table rebuilt from the current rows.
    rowAdapters = new OSIIntHashtable();
    // Registering the listener and building the initial adapters under one lock on rowObjects
    // means code that also locks rowObjects sees either no adapters or the full set.
    synchronized ( rowObjects ) {
      rowObjects.addDictionaryListener( this );
      for ( OSIIntEnumeration ie = rowObjects.keys(); ie.hasMoreElements(); ) {
        int key = ie.nextElement();
        JKRowAdapter radapt = JKRowAdapter.newFor( model, key, rowObjects.get( key ) );
        radapt.connect();
        rowAdapters.put( key, radapt );
      }
    }

  }

  /**
   * Release this listener and its row adapters for gc
   */
  public void release() {
    rowObjects.removeDictionaryListener( this );
    Enumeration re = rowAdapters.elements();
    while ( re.hasMoreElements() ) {
      Object o = re.nextElement();
      if ( o instanceof JKRowAdapter ) {
        ((JKRowAdapter)o).release();
      }
    }
    // After release the fields are null, so any later call that touches them throws
    // NullPointerException; connect cannot revive this instance.
    rowObjects = null;
    rowAdapters = null;
    model = null;
  }

  /**
   *
   * @param rownum row number
   * @return row adapter at given row number
   */
  public JKRowAdapter getRowAdapter( int rownum ) {
    Object o = rowAdapters.get( rownum );
    // Gives null when no adapter is stored at rownum.
    return ( o instanceof JKRowAdapter ) ? ( JKRowAdapter ) o : null;
  }

  /**
   *
   * @param rowobj row object
   * @return row adapter for row obejct
   */
  public JKRowAdapter getRowAdapter( Object rowobj ) {
    synchronized ( rowObjects ) {
      try {
        // getKey throws NoSuchElementException for an object not in the dictionary; that case is
        // reported as null.
        Object o = rowAdapters.get( rowObjects.getKey( rowobj ) );
        return ( o instanceof JKRowAdapter ) ? ( JKRowAdapter ) o : null;
      }
      catch ( NoSuchElementException use ) {
        return null;
      }
    }
  }

  /**
   *
   * @param adapter row adapter
   * @param rownum row number
   * @return row number given adapter
   * @throws NoSuchElementException if adapter not found
   */
  public int getRowNumberForAdapter( Object adapter, int rownum )
      throws NoSuchElementException {
    synchronized ( rowObjects ) {
      // Fast path: if the adapter is still at rownum it is returned without a search. Otherwise
      // the reverse lookup throws NoSuchElementException when the adapter is absent.
      return ( rowAdapters.get( rownum ) != adapter ) ? rowAdapters.getKey( adapter ) : rownum;
    }
  }

  /**
   *
   * @return row adapters
   */
  public OSIEnumeration getRowAdapters() {
    return rowAdapters.elements();
  }

  /**
   *
   * @return row adapters
   */
  public OSIEnumeration getCachedRowAdapters() {
    // There is no separate cache; this is the same as getRowAdapters.
    return getRowAdapters();
  }

  /**
   *
   * @param start starting row
   * @param count number rows
   * @return row adapter array
   */
  public Object[] getRowAdapterArray( int start, int count ) {
    return rowAdapters.getArray( start, count );
  }

  /**
   *
   * @param start starting row
   * @param count number rows
   * @return row adapter array
   */
  public Object[] getCachedRowAdapterArray( int start, int count ) {
    return getRowAdapterArray( start, count );
  }

  /**
   * Asks every row adapter to update its column adapters.
   */
  protected void updateColumnAdapters() {
    Enumeration re = rowAdapters.elements();
    while ( re.hasMoreElements() ) {
      Object o = re.nextElement();
      if ( o instanceof JKRowAdapter ) {
        ((JKRowAdapter)o).updateColumnAdapters();
      }
    }
  }


  /**
   * addAdapters
   *
   * @param key insert position
   * @param added the added objects
   */
  void addAdapters( int key, Object[] added ) {
    // The search starts at the adapter of the preceding row, or at model.parentAdapter for key 1.
    // It climbs the parent chain, and the first ancestor holding cached children for these objects
    // supplies them, so no new adapters are created or connected.
    JKRowAdapter parent = ( key == 1 ) ? model.parentAdapter : getRowAdapter( key - 1 );
    for ( ; parent != null; parent = ( JKRowAdapter ) parent.getParentAdapter() ) {
      JKRowAdapter[] cached = parent.getCachedChildAdaptersFor( added );
      if ( cached != null ) {
        rowAdapters.insertAll( key, cached );
        return;
      }
    }
    // populate the children array with adapters for the rows being inserted, attaching the
    // reference to the rowobject to each adapter
    JKRowAdapter[] children = new JKRowAdapter[added.length];
    for ( int i = 0; i < added.length; i++ ) {
      // Each new adapter gets its own row number: inserting 3 objects at key 5 gives rows 5, 6 and
      // 7.
      children[i] = JKRowAdapter.newFor( model, key + i, added[i] );
      children[i].connect();
    }
    rowAdapters.insertAll( key, children );
  }

  /**
   * removeAdapters
   *
   * @param key remove position
   * @param size how many removed
   */
  void removeAdapters( int key, int size ) {
    Object[] removed = rowAdapters.removeKeys( key, size );
    for ( int i = 0; i < removed.length; i++ ) {
      Object o = removed[i];
      if ( o instanceof JKRowAdapter ) {
        JKRowAdapter ra = ( JKRowAdapter ) o;
        // Only parentless adapters are released. Adapters with a parent stay alive, so
        // getCachedChildAdaptersFor can hand them back later.
        if ( ra.getParentAdapter() == null ) {
          ra.release();
        }
      }
    }
  }

  /**
   * OSIIntDictionaryListener method, datafeed dictionary swaps values, but the keys are the same
   *
   * @param event the OSIIntDictChangedEvent
   */
  public void dictionaryChanged( OSIIntDictChangedEvent event ) {
    int key = event.getKey();
    // swap out the adapters of the changed rows
    removeAdapters( key, event.getSize() );
    addAdapters( key, event.getAdded().toArray() );
    model.triggerRowsChanged( key, event.getOld() );
  }

  /**
   * OSIIntDictionaryListener method, datafeed obj keys added
   *
   * @param event the OSIIntDictAddedEvent
   */
  public void dictionaryKeysAdded( OSIIntDictAddedEvent event ) {
    // get the added keys indices
    int key = event.getKey();
    // Increment the row count
    model.numRows += event.getSize();
    // Add to internal array of row adapter objects, making a row adapter for each added row
    addAdapters( key, event.getAdded().toArray() );
    // let anyone interested know the rows were added
    model.triggerRowsAdded( key, event.getSize() );
  }

  /**
   * OSIIntDictionaryListener method, datafeed obj keys removed
   *
   * @param event the OSIIntDictRemovedEvent
   */
  public void dictionaryKeysRemoved( OSIIntDictRemovedEvent event ) {
    // get the seleted keys indices
    int key = event.getKey();
    // how many
    int size = event.getSize();
    // remove from internal array of row adapter objects
    model.numRows -= size;
    // numRows is reduced and the adapters are removed before the trigger, so listeners never see
    // stale adapters or counts.
    removeAdapters( key, size );
    // notify listeners that the rows have been deleted
    model.triggerRowsRemoved( key, event.getRemoved().toArray() );
  }

  /**
   * OSIIntDictionaryListener method, datafeed obj keys have been reordered.
   *
   * @param event the OSIIntDictReorderEvent
   */
  public void dictionaryKeysReordered( OSIIntDictReorderEvent event ) {
    // The adapters are reordered before the trigger, so getRowAdapter already matches the new row
    // order when listeners react.
    int key = event.getKey();
    // reorder the internal adapters
    rowAdapters.reorderKeys( key, event.getReorderMap() );
    // let anyone interested know the rows were moved
    model.triggerRowsReordered( key, event.getReorderMap() );
  }
}

package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntDictAddedEvent;
import com.sydalor.base.util.OSIIntDictChangedEvent;
import com.sydalor.base.util.OSIIntDictRemovedEvent;
import com.sydalor.base.util.OSIIntDictReorderEvent;
import com.sydalor.base.util.OSIIntDictionary;
import com.sydalor.base.util.OSIIntDictionaryListener;
import com.sydalor.base.util.OSIIntEnumeration;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

/**
 * OSIIntDictionaryJKRA - Row adapter for row objects that are OSIIntDictionary instances
 */
public class OSIIntDictionaryJKRA extends JKRowAdapter implements OSIIntDictionaryListener,Observer  {
  OSIIntDictionary dictionary;

  public void connect() {
    super.connect();
    // The row object must be an OSIIntDictionary keyed by column key; anything else throws
    // ClassCastException here. Each Observable field is observed so that its changes reach update.
    dictionary=(OSIIntDictionary)super.rowObject;
    for (Enumeration e=dictionary.elements();e.hasMoreElements();) {
      link( e.nextElement() );
    }
    // Also listening to the column adapters lets column add, remove and reorder reshape this row's
    // fields.
    getModel().addColumnAdapterListener(this);
  }

  public void disconnect() {
    getModel().removeColumnAdapterListener(this);
    for (Enumeration e=dictionary.elements();e.hasMoreElements();) {
      unlink( e.nextElement() );
    }
    dictionary=null;
    super.disconnect();
  }

  public Object getField( int rownum, int key, JKColumnAdapter ca ) {
    return dictionary.get(key);
  }

  public void setField( int rownum, int key, JKColumnAdapter ca, Object value ) {
    // The outgoing value is unobserved once no other key holds it, and the new value is observed
    // after it is stored.
    Object old=dictionary.get(key);
    dictionary.put(key,value);
    unlinkIfUnused(old);
    link(value);
    triggerChanged(key);
  }

  protected void link(Object obj) {
    if (obj instanceof Observable) {
      ((Observable)obj).addObserver(this);
    }
  }

  protected void unlink(Object obj) {
    if (obj instanceof Observable) {
      ((Observable)obj).deleteObserver(this);
    }
  }

  private void unlinkIfUnused(Object obj) {
    if (obj instanceof Observable && !dictionary.contains(obj)) {
      unlink(obj);
    }
  }

  /**
   * OSIIntDictionaryListener method, column adapters changed; nothing to do
   *
   * @param event the OSIIntDictChangedEvent
   */
  public void dictionaryChanged( OSIIntDictChangedEvent event ) {
  }

  /**
   * OSIIntDictionaryListener method, column adapters added; insert empty fields
   *
   * @param event the OSIIntDictAddedEvent
   */
  public void dictionaryKeysAdded( OSIIntDictAddedEvent event ) {
    // Inserts one null field per added column, keeping field keys aligned with column keys.
    dictionary.insertAll(event.getKey(),new Object[event.getSize()]);
  }

  /**
   * OSIIntDictionaryListener method, column adapters removed; remove their fields
   *
   * @param event the OSIIntDictRemovedEvent
   */
  public void dictionaryKeysRemoved( OSIIntDictRemovedEvent event ) {
    Object[] old=new Object[event.getSize()];
    for (int i=0;i<old.length;i++) {
      old[i]=dictionary.get(event.getKey()+i);
    }
    dictionary.removeKeys(event.getKey(),event.getSize());
    for (int i=0;i<old.length;i++) {
      unlinkIfUnused(old[i]);
    }
  }

  /**
   * OSIIntDictionaryListener method, column adapters reordered; reorder the fields
   *
   * @param event the OSIIntDictReorderEvent
   */
  public void dictionaryKeysReordered( OSIIntDictReorderEvent event ) {
    dictionary.reorderKeys(event.getKey(),event.getReorderMap());
  }

  /**
   * Observable has something to say to Observers
   * @param o the Observable
   * @param obj the message
   */
  public void update(java.util.Observable o, java.lang.Object obj) {
    // Finds every key holding o. One key reports a single field change, several keys report the
    // whole row, and none is ignored.
    OSIIntEnumeration e=dictionary.getKeys(o);
    if (e.hasMoreElements()) {
      int key=e.nextElement();
      if (e.hasMoreElements()) {
        // mutliple entries for this observable, trigger all
        triggerChanged();
      } else {
        triggerChanged(key);
      }
    }
  }
}

package com.sydalor.grid.data;

import java.util.Observable;
import java.util.Observer;

/**
 * A row adapter that depends upon Observable objects. The row adapter wraps an Observable
 * object and uses the observable's update facility to report changes.
 */
public class ObservableJKRA extends JKRowAdapter implements Observer {

  /**
   * Connect this observable row adapter
   */
  public void connect() {
    // The row object must be an Observable, or this cast throws ClassCastException.
    super.connect();
    ((Observable)this.rowObject).addObserver(this);
  }

  /**
   * Disconnect this observable row adapter
   */
  public void disconnect() {
    ((Observable)getRowObject()).deleteObserver(this);
    super.disconnect();
  }
  /**
   * Update mechanism of observable that notifies this observer adapter of changes in the
   * underlying observable. If the object parameter is a String, only the field it names
   * is reported as changed; otherwise the data of the whole adapter is reported as changed.
   * @param o the object that caused this update
   * @param obj the name of the field that changed, or underspecified data
   * @see JKRowAdapter#triggerChanged()
   */
  public void update(Observable o,Object obj) {
    // A String argument names the single field that changed. Anything else, including null,
    // reports the whole row as changed.
    if (obj instanceof String ) {
      triggerChanged((String)obj);
    } else {
      triggerChanged();
    }
  }

}

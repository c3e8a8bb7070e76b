/*
 * Chains two edit listeners so each lifecycle call reaches a and then b. add pairs them and
 * normalizes the result, and remove delegates to removeInternal.
 */
package com.sydalor.grid.edit;

import com.sydalor.base.event.OSIEventMulticaster;

import java.util.EventListener;

/**
 * The internal implementation of an edit multicaster.
 */
public class JKEditMulticaster
       extends OSIEventMulticaster
       implements JKEditListener {
  protected JKEditMulticaster(EventListener a, EventListener b) {
    super(a, b);
  }

  public JKEditMulticaster() {
    super();
  }

  static public JKEditListener add(JKEditListener a, JKEditListener b) {
    return (JKEditListener)(new JKEditMulticaster(a, b)).normalize();
  }

  static public JKEditListener remove(JKEditListener l, JKEditListener oldl) {
    return (JKEditListener)removeInternal(l, oldl);
  }

  /**
   * A veto thrown by a propagates at once, so b is not called; jkValidateEdit behaves the same
   * way.
   */
  public void jkAboutToEdit(JKEditEvent event)
    throws JKVetoEditException {
    ((JKEditListener)a).jkAboutToEdit(event);
    ((JKEditListener)b).jkAboutToEdit(event);
  }

  public void jkEditing(JKEditEvent event) {
    ((JKEditListener)a).jkEditing(event);
    ((JKEditListener)b).jkEditing(event);
  }

  public void jkValidateEdit(JKEditEvent event)
    throws JKVetoEditException {
    ((JKEditListener)a).jkValidateEdit(event);
    ((JKEditListener)b).jkValidateEdit(event);
  }

  public void jkEdited(JKEditEvent event) {
    ((JKEditListener)a).jkEdited(event);
    ((JKEditListener)b).jkEdited(event);
  }
}

package com.sydalor.grid.edit;

import java.util.EventListener;

/**
 * Receive edit lifecycle events.
 *
 * @see JKEditEvent
 */
public interface JKEditListener extends EventListener {
  /**
   * Invoked just before the editor is opened.
   */
  public void jkAboutToEdit(JKEditEvent event)
    throws JKVetoEditException;

  /**
   * Optionally called to indicate a change in editing.
   */
  public void jkEditing(JKEditEvent event);

  /**
   * Invoked just before the changed value is set in the model.
   *
   * @see JKEditEvent#setNewValue
   */
  public void jkValidateEdit(JKEditEvent event)
    throws JKVetoEditException;

  /**
   * Invoked just after the changed value is set in the model.
   */
  public void jkEdited(JKEditEvent event);
}

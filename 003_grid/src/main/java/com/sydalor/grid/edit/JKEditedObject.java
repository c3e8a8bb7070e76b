package com.sydalor.grid.edit;

import java.awt.Rectangle;

/**
 * An object that can edit itself.
 *
 * A value displayed in the draw list may implement this
 * interface to indicate that it should be edited.
 */
public interface JKEditedObject {
  /**
   * An edited value in a cell. Return a component to edit the value.
   * The editor can be cached with action.cacheEditor.
   */
  public Object jkEdit(JKEditAction action, Object value);

  /**
   * Return the frame in which editing of the value takes place.
   * The backgroundFrame can be used as a base for editing.
   */
  public Rectangle jkEditFrame(JKEditAction action, Rectangle frame);
}

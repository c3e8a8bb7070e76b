package com.sydalor.grid.edit;

import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.draw.JKDrawnString;
import com.sydalor.grid.draw.JKHierDrawnObject;

import java.awt.Component;
import java.util.EventObject;

/**
 * The event triggered by editing.
 *
 * <pre>
 * table.addEditListener(new JKEditListener() {
 *   public void jkAboutToEdit(JKEditEvent event)
 *   public void jkEditing(JKEditEvent event)
 *   public void jkValidateEdit(JKEditEvent event)
 *   public void jkEdited(JKEditEvent event)
 * });
 *
 * </pre>
 *
 * @see JKVetoEditException
 */
public class JKEditEvent extends EventObject {
  /**
   * Package-private, so classes in this package can reach the action directly. It is never null.
   */
  JKEditAction action;

  /**
   * The action's owner must be a JKTableEdit, or this throws ClassCastException.
   */
  public JKEditEvent(JKEditAction action) {
    this((JKTableEdit)action.owner, action);
  }

  /**
   * Create an edit event for the table and its edit action.
   * The action must not be null.
   */
  public JKEditEvent(JKTableEdit source, JKEditAction action) {
    super(source);
    if (action == null) {
      throw new IllegalArgumentException("null action");
    }
    this.action = action;
  }

  /**
   * Return the table being edited.
   */
  public JKTableEdit getTableEdit() {
    return action.getTableEdit();
  }

  /**
   * The column edited.
   */
  public int getColumnNumber() {
    return action.dataX;
  }

  /**
   * The row edited.
   */
  public int getRowNumber() {
    return action.dataY;
  }

  /**
   * The row adapter for the edited row.
   */
  public Object getRowAdapter() {
    return action.owner.getModel().getRowAdapter(getRowNumber());
  }

  /**
   * The object to edit.
   */
  public Object getOldValue() {
    return action.originalValue;
  }

  /**
   * A query call of the old drawn value of the cell.
   */
  public JKDrawnObject getOldDrawnValue() {
    JKDrawnObject drawnObject = JKDrawnString.newFor(action.owner, getOldValue());
    // The same rule appears in JKEditAction.showEditor, so the two must stay in step.
    if (getColumnNumber() == 1 && getRowNumber() > 0) { // Show handle for hierarchical editing
      drawnObject = JKHierDrawnObject.newFor(getRowAdapter(), drawnObject);
    }
    return drawnObject;
  }

  /**
   * The current edited value. Can be null.
   */
  public Object getNewValue() {
    return action.currentValue;
  }

  /**
   * Set the current edited value. Can be null.
   *
   * @param value the edited value.
   */
  public void setNewValue(Object value) {
    // When called from a jkValidateEdit listener, this value is the one JKEditAction.validate
    // writes to the model.
    action.currentValue = value;
  }

  /**
   * A query call of the new drawn value of the cell.
   */
  public JKDrawnObject getNewDrawnValue() {
    JKDrawnObject drawnObject = JKDrawnString.newFor(action.owner, getNewValue());
    if (getColumnNumber() == 1 && getRowNumber() > 0) { // Show handle for hierarchical editing
      drawnObject = JKHierDrawnObject.newFor(getRowAdapter(), drawnObject);
    }
    return drawnObject;
  }

  /**
   * Test if the new value is different than the old.
   * <pre>
   * ((object1 == null && object2 == null) ||
   *  (object1 != null && object1.equals(object2)))
   * </pre>
   */
  public boolean hasChanged() {
    // The new value's equals() decides. For example, a new "a" with an old null counts as changed,
    // and two nulls count as unchanged.
    Object newValue = getNewValue();
    if (newValue == null) {
      if (getOldValue() == null) {
        return false;
      }
      return true;
    }
    if (newValue.equals(getOldValue())) {
      return false;
    }
    return true;
  }

  /**
   * Return the current editor.
   */
  public Object getEditor() {
    return action.editor;
  }

  /**
   * Return the cached editor object under the title.
   *
   * @see JKTableEdit#cacheEditor
   */
  public Component getCachedEditor(String title) {
    return action.getEditor(title);
  }

  /**
   * Take the editor value and validate it.
   */
  public boolean validateEditor() {
    // Returns false only when a listener vetoes.
    return action.validate();
  }

  public void addItemListener() {
    action.addItemListener();
  }

  public void removeItemListener() {
    action.removeItemListener();
  }

  public void addMouseListener() {
    action.addMouseListener();
  }

  public void removeMouseListener() {
    action.removeMouseListener();
  }

  public void addMouseMotionListener() {
    action.addMouseMotionListener();
  }

  public void removeMouseMotionListener() {
    action.removeMouseMotionListener();
  }

  public void addKeyListener() {
    action.addKeyListener();
  }

  public void removeKeyListener() {
    action.removeKeyListener();
  }

  public void addFocusListener() {
    action.addFocusListener();
  }

  public void removeFocusListener() {
    action.removeFocusListener();
  }

  public JKTableEdit getTable() {
    return (JKTableEdit)getSource();
  }

  /**
   * getColumn and getRow return the same values as getColumnNumber and getRowNumber.
   */
  public int getColumn() {
    return action.dataX;
  }

  public int getRow() {
    return action.dataY;
  }

  public JKEditAction getEditAction() {
    return action;
  }
}

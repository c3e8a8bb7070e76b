/*
 * Carries one cell edit from start to commit and routes editor events to the editing policy. edit
 * reads the model value, gets an editor from the old drawn value when that is a JKEditedObject and
 * from the policy otherwise, lets listeners veto, then opens the editor. validate takes the editor
 * value and, only when it differs, fires the validate-edit trigger, writes the model and fires the
 * edited trigger. Most methods dereference editPolicy, so they need one set at construction or
 * through setEditingPolicy.
 */
package com.sydalor.grid.edit;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.draw.JKDrawnString;
import com.sydalor.grid.draw.JKHierDrawnObject;
import com.sydalor.grid.list.JKDrawListEvent;
import com.sydalor.grid.list.JKFocusEvent;
import com.sydalor.grid.list.JKItemEvent;
import com.sydalor.grid.list.JKKeyEvent;
import com.sydalor.grid.list.JKMouseEvent;
import com.sydalor.grid.view.JKTableViewAdapter;
import com.sydalor.java.osi.OSIEventTable;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The internal method for editing.
 *
 * @see JKEditEvent
 */
public class JKEditAction extends JKDrawListEvent 
       implements MouseListener, MouseMotionListener, KeyListener, 
           FocusListener, ItemListener {
  public Object editor; // Currently displayed editor
  public Object originalValue; // Value before edit
  public Object currentValue; // Value after edit
  public boolean isValid;
  public JKEditingPolicy editPolicy;
  /**
   * Taken from the event source; editors are cached and looked up through it, and it fires the
   * edit triggers.
   */
  protected JKTableEdit tableEdit;
  /**
   * One event reused for every policy call; it reads this action's fields directly, so it reflects
   * their current values.
   */
  protected JKEditEvent editEvent;

  /**
   * Capture editing actions for the list event.
   */
  public JKEditAction(JKDrawingContext context, JKTableViewAdapter adapter,
          Graphics g, JKTableArea totalArea, JKTableArea visibleArea) {
    super(context, adapter, g, totalArea, visibleArea);
    // An invalid context policy leaves editPolicy null, and edit then refuses to start.
    if (JKEditingPolicy.isValid(getEditingPolicy())) {
      editPolicy = (JKEditingPolicy)getEditingPolicy();
    }
    editEvent = new JKEditEvent(this);
    tableEdit = (JKTableEdit)getSource();
  }

  /**
   * Begin editing a cell in the list.
   *
   * @param column the column edited.
   * @param row the row edited.
   * @return false if the edit could not proceed.
   */
  public boolean edit(int column, int row) {
    if (editPolicy == null) {
      return false;
    }
    dataX = column;
    dataY = row;
    originalValue = owner.getModel().get(dataY, dataX);
    currentValue = originalValue;
    // The drawn value is built from originalValue, so the two assignments above must come first.
    JKDrawnObject oldDrawnValue = editEvent.getOldDrawnValue();
    if (oldDrawnValue instanceof JKEditedObject) {
      editor = ((JKEditedObject)oldDrawnValue).jkEdit(this, originalValue);
    }
    else {
      editor = jkEdit(originalValue);
    }
    try {
      // A veto clears both values and returns false before openEditor, so there is no editor to
      // close.
      tableEdit.triggerAboutToEdit(this);
    }
    catch (JKVetoEditException exception) {
      currentValue = null;
      originalValue = null;
      return false;
    }
    editPolicy.openEditor(editEvent);
    tableEdit.triggerEditing(this);
    return true;
  }

  /**
   * Sets both values before the policy creates, initializes and fills the editor, so those policy
   * calls see them equal.
   */
  public Object jkEdit(Object value) {
    currentValue = value;
    originalValue = value;
    editor = editPolicy.getEditor(editEvent);
    editPolicy.initEditor(editEvent);
    editPolicy.setEditorValue(editEvent);
    return editor;
  }

  /**
   * A policy set on the action, as a jkAboutToEdit listener may do, is the one this edit uses.
   */
  public void setEditingPolicy(Object policy) {
    super.setEditingPolicy(policy);
    if (JKEditingPolicy.isValid(policy)) editPolicy = (JKEditingPolicy)policy;
  }

  public void setupEdit(Component editor) {
    editPolicy.setupEdit(this, editor);
  }

  public void cacheEditor(Component editor) {
    tableEdit.cacheEditor(editor);
  }

  public Component getEditor(String title) {
    return tableEdit.getEditor(title);
  }

  public boolean validate() {
    try {
      // A policy that rejects the editor value leaves the model unchanged, yet true is still
      // returned. Only a JKVetoEditException returns false, and a veto before the model is set
      // leaves currentValue holding the rejected value.
      if (editPolicy.validateEditorValue(editEvent)) {
        currentValue = editPolicy.getEditorValue(editEvent);
        if (!editPolicy.equalValues(editEvent)) {
          tableEdit.triggerValidateEdit(this);
          owner.getModel().set(dataY, dataX, currentValue);
          tableEdit.triggerEdited(this);
          // The committed value becomes the baseline that later validations of this edit compare
          // against.
          originalValue = currentValue;
        }
      }
      return true;
    }
    catch (JKVetoEditException exception) {
      return false;
    }
  }

  public void closeEditor() {
    editPolicy.closeEditor(editEvent);
  }

  /**
   * Move the editor, hiding it first unless it should take focus.
   */
  public void moveEditor(int newX, int newY, boolean takeFocus) {
    if (!takeFocus) {
      editPolicy.hideEditor(editEvent);
    }
    editPolicy.moveEditor(editEvent, newX, newY);
    if (takeFocus) {
      editPolicy.showEditor(editEvent);
    }
  }

  public void hideEditor() {
    editPolicy.hideEditor(editEvent);
    // Also reshapes the editor to a 10 by 10 box at 10000, 10000.
    editPolicy.reshapeEditor(editEvent, new Rectangle(10000, 10000, 10, 10));
  }

  public void showEditor() {
    if (!(editor instanceof Component)) {
      return;
    }
    Component component = (Component)editor;
    // Same drawn value as the cell shows, including the hierarchy handle for column 1 below row 0,
    // so a JKEditedObject can adjust the frame in editFrame.
    JKDrawnObject drawnValue = JKDrawnString.newFor(owner, 
      owner.getModel().get(dataY, dataX));
    if (dataX == 1 && dataY > 0) { // Show handle for hierarchical editing
      drawnValue = JKHierDrawnObject.newFor(
        owner.getModel().getRowAdapter(dataY), drawnValue);
    }
    Rectangle totalBounds = adapter.getScreenBounds();
    cellBox = adapter.getCellScreenBounds(dataY, dataX);
    // Don't show if crosses boundaries of screen
    if (!cellBox.intersection(totalBounds).equals(cellBox)) {
      hideEditor();
      return;
    }
    Rectangle frame = editFrame(drawnValue, cellBox);
    // A frame enlarged by jkEditFrame is clipped back to the adapter's screen bounds.
    frame = frame.intersection(totalBounds);
    editPolicy.reshapeEditor(editEvent, frame);
    editPolicy.showEditor(editEvent);
    editPolicy.requestEditorFocus(editEvent);
  }

  public void requestEditorFocus() {
    if (editPolicy != null) {
      editPolicy.requestEditorFocus(editEvent);
    }
  }

  /**
   * Return the frame of the edit component, based on the background
   * frame of the cell. An edited object may adjust it.
   */
  public Rectangle editFrame(Object value, Rectangle frame) {
    Rectangle editFrame = backgroundFrame(frame);
    if (value instanceof JKEditedObject) {
      editFrame = ((JKEditedObject)value).jkEditFrame(this, editFrame);
    }
    return editFrame;
  }

  public JKTableEdit getTableEdit() {
    return tableEdit;
  }

  public JKEditEvent getEditEvent() {
    return editEvent;
  }

  public void addItemListener() {
    // Only a Choice editor gets an item listener; other editors receive no item events.
    if (editor instanceof Choice) {
      OSIEventTable.addItemListener((Choice)editor, this);
    }
  }

  public void removeItemListener() {
    if (editor instanceof Choice) {
      OSIEventTable.removeItemListener((Choice)editor, this);
    }
  }

  /**
   * Like every listener method below, wraps the AWT event in the matching JK event and passes it
   * with the shared editEvent to the policy.
   */
  public void itemStateChanged(ItemEvent event) {
    editPolicy.itemStateChanged(editEvent, new JKItemEvent(event));
  }

  public void addMouseListener() {
    // Non-component editors, such as an object returned by an edited value, get no AWT listeners.
    if (editor instanceof Component) {
      OSIEventTable.addMouseListener((Component)editor, this);
    }
  }

  public void removeMouseListener() {
    if (editor instanceof Component) {
      OSIEventTable.removeMouseListener((Component)editor, this);
    }
  }

  public void mouseClicked(MouseEvent event) {
    editPolicy.mouseClicked(editEvent, new JKMouseEvent(event));
  }

  public void mousePressed(MouseEvent event) {
    editPolicy.mousePressed(editEvent, new JKMouseEvent(event));
  }

  public void mouseReleased(MouseEvent event) {
    editPolicy.mouseReleased(editEvent, new JKMouseEvent(event));
  }

  public void mouseEntered(MouseEvent event) {
    editPolicy.mouseEntered(editEvent, new JKMouseEvent(event));
  }

  public void mouseExited(MouseEvent event) {
    editPolicy.mouseExited(editEvent, new JKMouseEvent(event));
  }

  public void addMouseMotionListener() {
    if (editor instanceof Component) {
      OSIEventTable.addMouseMotionListener((Component)editor, this);
    }
  }

  public void removeMouseMotionListener() {
    if (editor instanceof Component) {
      OSIEventTable.removeMouseMotionListener((Component)editor, this);
    }
  }

  public void mouseDragged(MouseEvent event) {
    editPolicy.mouseDragged(editEvent, new JKMouseEvent(event));
  }

  public void mouseMoved(MouseEvent event) {
    editPolicy.mouseMoved(editEvent, new JKMouseEvent(event));
  }

  public void addKeyListener() {
    if (editor instanceof Component) {
      OSIEventTable.addKeyListener((Component)editor, this);
      // Tab too reaches the listener and the table's tools, rather than moving the focus on.
      ((Component)editor).setFocusTraversalKeysEnabled(false);
    }
  }

  public void removeKeyListener() {
    if (editor instanceof Component) {
      OSIEventTable.removeKeyListener((Component)editor, this);
    }
  }

  public void keyTyped(KeyEvent event) {
    editPolicy.keyTyped(editEvent, new JKKeyEvent(event));
  }

  public void keyPressed(KeyEvent event) {
    editPolicy.keyPressed(editEvent, new JKKeyEvent(event));
  }

  public void keyReleased(KeyEvent event) {
    editPolicy.keyReleased(editEvent, new JKKeyEvent(event));
  }

  public void addFocusListener() {
    if (editor instanceof Component) {
      OSIEventTable.addFocusListener((Component)editor, this);
    }
  }

  public void removeFocusListener() {
    if (editor instanceof Component) {
      OSIEventTable.removeFocusListener((Component)editor, this);
    }
  }

  public void focusGained(FocusEvent event) {
    editPolicy.focusGained(editEvent, new JKFocusEvent(event));
  }

  public void focusLost(FocusEvent event) {
    editPolicy.focusLost(editEvent, new JKFocusEvent(event));
  }
}

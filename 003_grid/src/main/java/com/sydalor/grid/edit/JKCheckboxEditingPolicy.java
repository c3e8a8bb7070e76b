/*
 * Handles checkbox cells without opening an editor component: edit returns the policy itself. A
 * mouse down inside the edited cell hands the change to a JKCheckboxTool, moving the cell from its
 * current value to the next entry in states. Key releases are consumed, and other key events are
 * left unhandled.
 */
package com.sydalor.grid.edit;

import com.sydalor.grid.list.JKEvent;
import com.sydalor.grid.list.JKMouseEvent;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.tool.JKCheckboxTool;

import java.awt.Event;
import java.awt.Point;

public class JKCheckboxEditingPolicy extends JKEditingPolicy {
  /**
   * Shared arrays: the constructors store the reference without copying, so changing an entry
   * affects every policy built from the defaults.
   */
  public static Object[] defaultStates = new Object[] {
    Boolean.TRUE, Boolean.FALSE };
  public static Object[] defaultTriStates = new Object[] {
    Boolean.TRUE, Boolean.FALSE, null };

  public Object[] states;

  public JKCheckboxEditingPolicy() {
    this(false);
  }

  public JKCheckboxEditingPolicy(boolean triStates) {
    this(triStates ? defaultTriStates : defaultStates);
  }

  public JKCheckboxEditingPolicy(Object[] states) {
    this.states = states;
    showEditorOnMouseDown = true;
  }

  public Object edit(JKEditAction action, Object value) {
    return this;
  }

  public Boolean handleEvent(Event event, JKEditAction action) {
    switch(event.id) {
      case Event.KEY_PRESS:
      case Event.KEY_ACTION:
      case Event.KEY_ACTION_RELEASE:
        return null;
      case Event.KEY_RELEASE:
        return Boolean.TRUE;
      case Event.MOUSE_DOWN:
        // A press outside any cell, or on a cell other than the one being edited, returns null and
        // is left to other handlers.
        Point cell = action.owner.cellForPoint(event.x, event.y);
        if (cell == null) {
          return null;
        }
        if (cell.x != action.dataX || cell.y != action.dataY) {
          return null;
        }
        new JKCheckboxTool((JKTableList)action.owner, 
                           (JKTableListAdapter)action.adapter,
                           action.currentValue, getNextState(action.currentValue)).
                           mousePressed((JKMouseEvent)((JKEvent)event).getAWTEvent());
        return Boolean.TRUE;
    }
    return null;
  }

  public Object getNextState(Object state) {
    int i = states.length;
    // Scans from the end, so if a value appears twice the later entry decides the next state. With
    // TRUE, FALSE, null: FALSE is found at index 1 and gives null, while null is found at index 2
    // and wraps to TRUE.
    while(--i >= 0) {
      // States may contain null, as in the tri-state default
      if (states[i] == null ? state == null : states[i].equals(state)) {
        if (++i < states.length) {
          return states[i];
        }
        else {
          return states[0];
        }
      }
    }
    // A state not in the array, and so not matched by the scan, restarts the cycle at the first
    // entry.
    return states[0];
  }
}

/*
 * Edits a cell through an AWT Choice that lists objects. Each entry shows its label from items, or
 * the object's toString when items is null. edit builds and caches the Choice, fills it, selects
 * the entry for the current value and passes it to setupEdit. openEditor attaches an item
 * listener, so any selection change validates at once, and closeEditor removes it. validate copies
 * the object at the selected index into the action's current value.
 */
package com.sydalor.grid.edit;

import com.sydalor.grid.list.JKItemEvent;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Rectangle;

public class JKChoiceEditingPolicy extends JKEditingPolicy {
  public static Object[] defaultObjects = new Object[] {
    "one", "two", "three"
  };

  public Object[] objects;
  /**
   * Paired by index with objects. When null it is built from objects on the first edit and then
   * kept for later edits.
   */
  transient public String[] items;

  public JKChoiceEditingPolicy() {
    this(defaultObjects);
  }

  public JKChoiceEditingPolicy(Object[] objects) {
    this(objects, null);
  }

  public JKChoiceEditingPolicy(Object[] objects, String[] items) {
    this.objects = objects;
    this.items = items;
  }

  public void openEditor(JKEditEvent event) {
    super.openEditor(event);
    if (event.getEditor() instanceof Choice) {
      event.addItemListener();
    }
  }

  public void closeEditor(JKEditEvent event) {
    super.closeEditor(event);
    if (event.getEditor() instanceof Choice) {
      event.removeItemListener();
    }
  }

  public void itemStateChanged(JKEditEvent event, JKItemEvent itemEvent) {
    // Validate as soon as the selection changes
    event.validateEditor();
  }

  public Object edit(JKEditAction action, Object value) {
    Choice choice = new Choice();
    action.cacheEditor(choice);
    setupEditItems(action, choice);
    setupEditSelection(action, choice, value);
    setupEdit(action, choice);
    return choice;
  }

  public void setupEditItems(JKEditAction action, Choice choice) {
    if (items == null) {
      int i = objects.length;
      items = new String[i];
      while(--i >= 0) {
        items[i] = objects[i] != null ? objects[i].toString() : "";
      }
    }
    for (int i = 0; i < items.length; i++) {
      choice.addItem(items[i]);
    }
  }

  public void setupEditSelection(JKEditAction action, Choice choice, 
                                 Object value) {
    int i = objects.length;
    if (i == 0) {
      return;
    }
    while(--i >= 0) { // Make "last mapping wins" for search
      if (objects[i] == value) {
        break;
      }
    }
    // If no object is the very same instance as value, match by label text instead: value 2 with
    // items one, two, 2 selects index 2. If nothing matches, the first entry is selected.
    if (i < 0) {
      i = items.length;
      String str = value != null ? value.toString() : "";
      while(--i >= 0) {
        if (items[i].equals(str)) {
          break;
        }
      }
    }
    choice.select(i >= 0 ? i : 0);
  }

  public Boolean handleEvent(Event event, JKEditAction action) {
    switch(event.id) {
      case Event.KEY_PRESS:
        if (event.key == Event.ENTER) {
          action.validate();
          return Boolean.TRUE;
        }
        break;
      case Event.KEY_ACTION:
        switch(event.key) {
          case Event.UP:
          case Event.DOWN:
          case Event.LEFT:
          case Event.RIGHT:
          case Event.HOME:
          case Event.END:
          case Event.PGUP:
          case Event.PGDN:
            // Navigation keys held with control or meta return null, the same result as other
            // unhandled events. Without those modifiers, and for every other action key, the
            // result is FALSE.
            if (event.controlDown() || event.metaDown()) {
              return null;
            }
            else {
              return Boolean.FALSE;
            }
          default:
            return Boolean.FALSE;
        }
      default:
        break;
    }
    return super.handleEvent(event, action);
  }

  public boolean validate(JKEditAction action, Object editor) {
    if (editor instanceof Choice) {
      int selection = ((Choice)editor).getSelectedIndex();
      // An index outside objects, such as -1 when nothing is selected, leaves currentValue
      // unchanged, and the method still returns true.
      if (selection >= 0 && selection < objects.length) {
        action.currentValue = objects[selection];
      }
    }
    return true;
  }

  /**
   * Make the frame higher if required.
   */
  public Rectangle editFrame(Rectangle frame, JKEditAction action) {
    if (action.editor instanceof Component) {
      Dimension size = ((Component)action.editor).preferredSize();
      // Only grows the frame. A Choice preferring 22 pixels in a 16-pixel cell gets a delta of 6
      // and a height of 22, while a taller cell keeps its height.
      if (size.height > frame.height) {
        int deltaHeight = size.height - frame.height;
        frame.height += deltaHeight;
      }
    }
    return frame;
  }
}

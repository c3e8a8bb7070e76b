package com.sydalor.grid.list;

import java.awt.AWTEvent;
import java.awt.Event;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * The base of the JK events that the tools and editing policies take: each wraps an AWT 1.1 event
 * and gives its AWT 1.0 form through getOldEvent().
 */
public abstract class JKAWTEvent extends EventObject {

    protected AWTEvent event;

    protected JKAWTEvent(AWTEvent event) {
      super(event.getSource());
      this.event = event;
    }

    public int getID() {
      return event.getID();
    }

    /**
     * Null when the event has no AWT 1.0 form, as for a click or a typed key.
     */
    public Event getOldEvent() {
      return convertToOld(event, this);
    }

    /**
     * Action keys and their AWT 1.0 key codes; other keys keep their character.
     */
    private static final int[][] actionKeys = {
      {KeyEvent.VK_HOME, Event.HOME}, {KeyEvent.VK_END, Event.END},
      {KeyEvent.VK_PAGE_UP, Event.PGUP}, {KeyEvent.VK_PAGE_DOWN, Event.PGDN},
      {KeyEvent.VK_UP, Event.UP}, {KeyEvent.VK_DOWN, Event.DOWN},
      {KeyEvent.VK_LEFT, Event.LEFT}, {KeyEvent.VK_RIGHT, Event.RIGHT},
      {KeyEvent.VK_KP_UP, Event.UP}, {KeyEvent.VK_KP_DOWN, Event.DOWN},
      {KeyEvent.VK_KP_LEFT, Event.LEFT}, {KeyEvent.VK_KP_RIGHT, Event.RIGHT},
      {KeyEvent.VK_F1, Event.F1}, {KeyEvent.VK_F2, Event.F2}, {KeyEvent.VK_F3, Event.F3},
      {KeyEvent.VK_F4, Event.F4}, {KeyEvent.VK_F5, Event.F5}, {KeyEvent.VK_F6, Event.F6},
      {KeyEvent.VK_F7, Event.F7}, {KeyEvent.VK_F8, Event.F8}, {KeyEvent.VK_F9, Event.F9},
      {KeyEvent.VK_F10, Event.F10}, {KeyEvent.VK_F11, Event.F11}, {KeyEvent.VK_F12, Event.F12},
      {KeyEvent.VK_PRINTSCREEN, Event.PRINT_SCREEN}, {KeyEvent.VK_SCROLL_LOCK, Event.SCROLL_LOCK},
      {KeyEvent.VK_CAPS_LOCK, Event.CAPS_LOCK}, {KeyEvent.VK_NUM_LOCK, Event.NUM_LOCK},
      {KeyEvent.VK_PAUSE, Event.PAUSE}, {KeyEvent.VK_INSERT, Event.INSERT}
    };

    /**
     * Makes the AWT 1.0 event for evt, whose getAWTEvent() answers jkEvent, or a new JK event of
     * evt's kind when jkEvent is null. Mouse coordinates stay in the source's space, and the
     * modifiers keep the 1.0 masks (the right button shows as meta, the middle one as alt).
     * Answers null for events with no 1.0 form: clicks, typed keys, lone modifier keys, and other
     * event kinds.
     */
    public static JKEvent convertToOld(AWTEvent evt, JKAWTEvent jkEvent) {
      int id;
      JKEvent old;

      if (evt instanceof MouseEvent) {
        MouseEvent e = (MouseEvent) evt;
        switch (e.getID()) {
          case MouseEvent.MOUSE_PRESSED: id = Event.MOUSE_DOWN; break;
          case MouseEvent.MOUSE_RELEASED: id = Event.MOUSE_UP; break;
          case MouseEvent.MOUSE_MOVED: id = Event.MOUSE_MOVE; break;
          case MouseEvent.MOUSE_DRAGGED: id = Event.MOUSE_DRAG; break;
          case MouseEvent.MOUSE_ENTERED: id = Event.MOUSE_ENTER; break;
          case MouseEvent.MOUSE_EXITED: id = Event.MOUSE_EXIT; break;
          default: return null;
        }
        old = new JKEvent(jkEvent != null ? jkEvent : new JKMouseEvent(e), e.getWhen(), id,
          e.getX(), e.getY(), 0, e.getModifiers() & ~InputEvent.BUTTON1_MASK, null);
        old.clickCount = e.getClickCount();
        return old;
      }

      if (evt instanceof KeyEvent) {
        KeyEvent e = (KeyEvent) evt;
        int key = e.getKeyChar();
        if (e.isActionKey()) {
          key = 0;
          for (int i = 0; i < actionKeys.length; i++) {
            if (actionKeys[i][0] == e.getKeyCode()) {
              key = actionKeys[i][1];
            }
          }
        }
        if (key == 0 || key == KeyEvent.CHAR_UNDEFINED) {
          return null;
        }
        switch (e.getID()) {
          case KeyEvent.KEY_PRESSED:
            id = e.isActionKey() ? Event.KEY_ACTION : Event.KEY_PRESS;
            break;
          case KeyEvent.KEY_RELEASED:
            id = e.isActionKey() ? Event.KEY_ACTION_RELEASE : Event.KEY_RELEASE;
            break;
          default: return null;
        }
        return new JKEvent(jkEvent != null ? jkEvent : new JKKeyEvent(e), e.getWhen(), id,
          0, 0, key, e.getModifiers(), null);
      }

      if (evt instanceof FocusEvent) {
        id = (evt.getID() == FocusEvent.FOCUS_GAINED) ? Event.GOT_FOCUS : Event.LOST_FOCUS;
        return new JKEvent(jkEvent != null ? jkEvent : new JKFocusEvent((FocusEvent) evt), 0, id,
          0, 0, 0, 0, null);
      }

      // A Choice's item change was an action event carrying the item.
      if (evt instanceof ItemEvent) {
        ItemEvent e = (ItemEvent) evt;
        return new JKEvent(jkEvent != null ? jkEvent : new JKItemEvent(e), 0, Event.ACTION_EVENT,
          0, 0, 0, 0, e.getItem());
      }

      return null;
    }
}

package com.sydalor.grid.list;

import java.awt.event.KeyEvent;

/**
 * A key event on a table or on a cell editor, as the tools and editing policies take it.
 * Consuming it consumes the AWT event it wraps.
 */
public class JKKeyEvent extends JKAWTEvent {

    public JKKeyEvent(KeyEvent event) {
      super(event);
    }

    public int getKeyCode() {
      return ((KeyEvent) event).getKeyCode();
    }

    public void consume() {
      ((KeyEvent) event).consume();
    }

    public boolean isConsumed() {
      return ((KeyEvent) event).isConsumed();
    }
}

package com.sydalor.grid.list;

import java.awt.Event;

/**
 * An AWT 1.0 event made from an AWT 1.1 event, for the old-style handlers (handleEvent, mouseDown,
 * keyboardEvent). It keeps the JK event it was made from, so those handlers can go back to it.
 *
 * @see JKAWTEvent#convertToOld
 */
public class JKEvent extends Event {

    protected JKAWTEvent awtEvent;

    /**
     * The target is the source of the AWT 1.1 event.
     */
    public JKEvent(JKAWTEvent awtEvent, long when, int id, int x, int y, int key,
                   int modifiers, Object arg) {
      super(awtEvent.getSource(), when, id, x, y, key, modifiers, arg);
      this.awtEvent = awtEvent;
    }

    public JKAWTEvent getAWTEvent() {
      return awtEvent;
    }
}

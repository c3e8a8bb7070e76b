package com.sydalor.grid.list;

import java.awt.event.ItemEvent;

/**
 * An item event on a Choice cell editor, as the editing policies take it.
 */
public class JKItemEvent extends JKAWTEvent {

    public JKItemEvent(ItemEvent event) {
      super(event);
    }
}

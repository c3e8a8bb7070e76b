package com.sydalor.grid.list;

import java.awt.event.FocusEvent;

/**
 * A focus event on a cell editor, as the editing policies take it.
 */
public class JKFocusEvent extends JKAWTEvent {

    public JKFocusEvent(FocusEvent event) {
      super(event);
    }
}

package com.sydalor.grid.list;

/**
 * Thrown by the selection queries of a list or a selection event when nothing is selected.
 */
public class JKNoSelectionException extends Exception {

    public JKNoSelectionException() {
      super();
    }
}

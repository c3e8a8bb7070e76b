/*
 * Checked exception that refuses an edit, with or without a message.
 */
package com.sydalor.grid.edit;

public class JKVetoEditException  extends Exception {

    public JKVetoEditException() {
      super();
    }

    public JKVetoEditException(String s) {
      super(s);
    }
}

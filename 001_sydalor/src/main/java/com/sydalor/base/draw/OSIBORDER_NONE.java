/*
 * Border policy with zero insets whose display draws nothing, so the content fills the whole
 * bounds.
 */
package com.sydalor.base.draw;

import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that draws nothing.
*/

class OSIBORDER_NONE implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(0, 0, 0, 0);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
  }
}

/*
 * Plain border: a one-pixel black rectangle with a one-pixel inset on every side.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that looks like a normal Rectangle.
*/

class OSIBORDER_NORMAL implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(1, 1, 1, 1);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    g.setColor(Color.black);

    // Subtracting one keeps the outline on the last pixel column and row, inside the area.
    g.drawRect(x, y, width - 1, height - 1);
  }
}

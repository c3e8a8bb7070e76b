/*
 * Border that reserves one pixel on the right and draws a black vertical line there.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that draws a line on the right.
*/

class OSIBORDER_RIGHT implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(0, 0, 0, 1);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    // The line sits on the last column, x + width - 1, and runs the full height.
    int right = x + width - 1;
    int bottom = y + height - 1;

    g.setColor(Color.black);

    g.drawLine(right, y, right, bottom);
  }
}

/*
 * Border policy that reserves one pixel at the bottom and draws a black line there.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that draws a line on the bottom.
*/

class OSIBORDER_BOTTOM implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(0, 0, 1, 0);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    int right = x + width - 1;
    // The last row is y + height - 1, so height 10 at y 0 puts the line on row 9.
    int bottom = y + height - 1;

    g.setColor(Color.black);

    g.drawLine(x, bottom, right, bottom);
  }
}

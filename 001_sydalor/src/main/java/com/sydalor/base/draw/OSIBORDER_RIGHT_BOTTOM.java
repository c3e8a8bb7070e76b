/*
 * Border that reserves one pixel on the right and one at the bottom and draws black lines on those
 * two edges.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that draws a line on the right and bottom.
*/

class OSIBORDER_RIGHT_BOTTOM implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(0, 0, 1, 1);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    // Both lines end at (right, bottom), the last pixel of the area, so they meet at that corner.
    int right = x + width - 1;
    int bottom = y + height - 1;

    g.setColor(Color.black);

    g.drawLine(right, y, right, bottom);
    g.drawLine(x, bottom, right, bottom);
  }
}

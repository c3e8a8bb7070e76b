/*
 * Border that draws black one-pixel lines on the top, right and bottom. The left edge stays open
 * and gets no inset.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that draws a line on the top, right and bottom.
*/

class OSIBORDER_TOP_RIGHT_BOTTOM implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(1, 0, 1, 1);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    int right = x + width - 1;
    int bottom = y + height - 1;

    g.setColor(Color.black);

    // The top and bottom lines run from x to the last column, where the right line joins them.
    g.drawLine(x, y, right, y);
    g.drawLine(right, y, right, bottom);
    g.drawLine(x, bottom, right, bottom);
  }
}

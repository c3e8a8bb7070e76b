package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that draws a line on the left and the top.
*/

class OSIBORDER_LEFT_TOP implements OSIBorderPolicy, Serializable {

  /**
   * Only left and top lines are drawn, so only those insets are 1.
   */
  final static Insets insets = new Insets(1, 1, 0, 0);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    int right = x + width - 1;
    int bottom = y + height - 1;

    g.setColor(Color.black);

    g.drawLine(x, y, right, y);
    g.drawLine(x, y, x, bottom);
  }
}

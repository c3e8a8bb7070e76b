/*
 * Raised button border: white on the top and left, and on the bottom and right a dark grey line
 * inside an outer black one.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that looks like a raised button.
*/

class OSIBORDER_BUTTON_OUT implements OSIBorderPolicy, Serializable {

  /**
   * Top and left hold one white line each; bottom and right hold two lines each, so they take two
   * pixels.
   */
  final static Insets insets = new Insets(1, 1, 2, 2);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    int right = x + width - 2;
    int bottom = y + height - 2;

    g.setColor(Color.darkGray);

    g.drawLine(x, bottom, right, bottom);
    g.drawLine(right, y, right, bottom);

    g.setColor(Color.white);

    g.drawLine(x, y, right, y);
    g.drawLine(x, y, x, bottom);

    // This moves from the second-last to the last row and column: width 10 at x 0 puts dark grey
    // at column 8 and black at 9.
    right++;
    bottom++;

    g.setColor(Color.black);

    g.drawLine(x, bottom, right, bottom);
    g.drawLine(right, y, right, bottom);
  }
}

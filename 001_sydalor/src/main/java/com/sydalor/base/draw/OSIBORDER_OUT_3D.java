/*
 * Raised border two pixels wide on every side: a black outline, white inner lines on the top and
 * left, and dark grey inner lines on the bottom and right.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that looks like a raised button.
*/

class OSIBORDER_OUT_3D implements OSIBorderPolicy, Serializable {

  final static Insets insets = new Insets(2, 2, 2, 2);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    int right = x + width - 1;
    int bottom = y + height - 1;
    int left = x + 1;
    int top = y + 1;

    g.setColor(Color.black);

    // The outline spans width - 1 by height - 1, so it ends on the last pixel column and row.
    g.drawRect(x, y, width - 1, height - 1);

    g.setColor(Color.white);

    g.drawLine(left, top, left, bottom - 1);
    g.drawLine(left, top, right - 1, top);

    g.setColor(Color.darkGray);

    // right - 1 is the inner ring: width 10 at x 0 puts the dark grey line at column 8, just
    // inside the black one at 9.
    g.drawLine(right - 1, top, right - 1, bottom - 1);
    g.drawLine(left, bottom - 1, right - 1, bottom - 1);
  }
}

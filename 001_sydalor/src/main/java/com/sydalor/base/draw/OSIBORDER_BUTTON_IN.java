/*
 * Sunken button border: black and then dark grey lines on the top and left, and a white line on
 * the bottom and right.
 */
package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/** A border that looks like a depressed button.
*/

class OSIBORDER_BUTTON_IN implements OSIBorderPolicy, Serializable {

  /**
   * Insets are (top, left, bottom, right): two pixels for the two dark lines, one pixel for the
   * single white line.
   */
  final static Insets insets = new Insets(2, 2, 1, 1);

  public Insets
  insets() {
    return insets;
  }

  public void
  display(Graphics g, int x, int y, int width, int height) {
    int right = x + width - 1;
    int bottom = y + height - 1;
    // Stepping one pixel in puts the dark grey lines just inside the black ones.
    int left = x + 1;
    int top = y + 1;

    g.setColor(Color.black);

    g.drawLine(x, y, x, bottom);
    g.drawLine(x, y, right, y);

    g.setColor(Color.darkGray);

    g.drawLine(left, top, left, bottom);
    g.drawLine(left, top, right, top);

    g.setColor(Color.white);

    g.drawLine(right, top, right, bottom);
    g.drawLine(left, bottom, right, bottom);
  }
}

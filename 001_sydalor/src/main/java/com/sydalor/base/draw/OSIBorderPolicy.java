package com.sydalor.base.draw;

import java.awt.Graphics;
import java.awt.Insets;

/** The look and feel of the border of an object's visual representation.

Each border has an associated insets which tell the component how much of the
space on the canvas the component uses for drawing the border and how much of
the space is available for its contents.
*/

public interface OSIBorderPolicy {

  /** A border for a rectangle which is drawn with a single pixel line along
  the left and top edges of the rectangle.
  */

  static public final OSIBorderPolicy LEFT_TOP =
      new OSIBORDER_LEFT_TOP();

  /** A border that draws nothing.
  */

  static public final OSIBorderPolicy NONE =
      new OSIBORDER_NONE();

  /** A border that looks like a normal Rectangle.
  */

  static public final OSIBorderPolicy NORMAL =
      new OSIBORDER_NORMAL();

  /** A border that draws a line on the left, right and bottom.
  */

  static public final OSIBorderPolicy LEFT_RIGHT_BOTTOM =
      new OSIBORDER_LEFT_RIGHT_BOTTOM();

  /** A border that draws a line on the top, right and bottom.
  */

  static public final OSIBorderPolicy TOP_RIGHT_BOTTOM =
      new OSIBORDER_TOP_RIGHT_BOTTOM();

  /** A border that draws a line on the right and bottom.
  */

  static public final OSIBorderPolicy RIGHT_BOTTOM =
      new OSIBORDER_RIGHT_BOTTOM();

  /** A border that draws a line on the right.
  */

  static public final OSIBorderPolicy RIGHT =
      new OSIBORDER_RIGHT();

  /** A border that draws a line on the bottom.
  */

  static public final OSIBorderPolicy BOTTOM =
      new OSIBORDER_BOTTOM();

  /** A border that looks like a raised button.
  */

  static public final OSIBorderPolicy BUTTON_OUT =
      new OSIBORDER_BUTTON_OUT();

  /** A border that looks like a pressed button.
  */

  static public final OSIBorderPolicy BUTTON_IN =
      new OSIBORDER_BUTTON_IN();

  /** A border that looks like a raised button.
  */

  static public final OSIBorderPolicy OUT_3D =
      new OSIBORDER_OUT_3D();

  /** A border that looks like a depressed button.
  */

  static public final OSIBorderPolicy IN_3D =
      new OSIBORDER_IN_3D();

  /** Return the amount of space a border takes up.
  */

  public Insets
  insets();

  /** Tell a border to draw itself on the graphics with upper left corner
  given by <TT>x</TT> and <TT>y</TT> and with width <TT>width</TT> and a
  height given by <TT>height</TT>.
  */

  public void
  display(Graphics g, int x, int y, int width, int height);
}

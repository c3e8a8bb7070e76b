package com.sydalor.base.draw;

import com.sydalor.java.osi.OSIPanel;

import java.awt.Graphics;

/** A way to get back to the object that contains a display system.
*/

public interface OSIDisplaySystemParent {

  /** Return the canvas the display system draws on.
  */

  public OSIPanel
  getCanvas();

  /** Return the graphics for the canvas.
  */

  public Graphics
  getGraphics();

  /** Paint the canvas contents on the graphics.
  */

  public void
  paintCanvas(Graphics g);

  /** Request a repaint of the given area.
  */

  public void
  repaint(int x, int y, int width, int height);
}

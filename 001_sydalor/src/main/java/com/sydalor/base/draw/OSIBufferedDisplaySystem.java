/*
 * Display system that draws the content into an off-screen image sized to the content bounds, then
 * copies that image to the screen in one draw. display creates the image when it is needed and
 * makes a new one only when the size changes. disposeBuffer frees it. The scratch methods just
 * call their buffer counterparts.
 */
package com.sydalor.base.draw;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class OSIBufferedDisplaySystem extends OSIGraphicsDisplaySystem {

  /**
   * Being transient, the image is not serialized; the next display recreates it.
   */
  protected transient Image buffer;
  protected int bufferWidth;
  protected int bufferHeight;

  protected void
  reshapeScratch(int width, int height) {
    reshapeBuffer(width, height);
  }

  protected void
  reshapeBuffer(int width, int height) {
    Component canvas = getCanvas();

    if (canvas != null) {
      // Sizes below 1 are raised to 1, so the image is at least one pixel each way. Without a
      // canvas nothing is created.
      int w = (width >= 1) ? width : 1;
      int h = (height >= 1) ? height : 1;

      if (buffer != null) {
        // An image of the same size is reused; otherwise the old one is flushed before it is
        // replaced.
        if (bufferWidth == w && bufferHeight == h) {
          return;
        }

        buffer.flush();
      }
      buffer = canvas.createImage(w, h);
      bufferWidth = w;
      bufferHeight = h;
    }
  }

  protected void
  reshapeScratch() {
    reshapeBuffer();
  }

  protected void
  reshapeBuffer() {
    Rectangle bounds = getContentBounds();

    reshapeBuffer(bounds.width, bounds.height);
  }

  protected void
  disposeScratch() {
    disposeBuffer();
  }

  protected void
  disposeBuffer() {
    if (buffer != null) {
      buffer.flush();
      buffer = null;
    }
  }

  /** Draw the content into the off-screen buffer, then copy the buffer
  onto the given graphics.
  */

  public synchronized void
  display(Graphics g) {
    Rectangle bounds = getContentBounds();

    // An empty content area draws nothing and creates no buffer.
    if (bounds.width < 1 || bounds.height < 1) {
      return;
    }

    reshapeBuffer();

    Rectangle clip = g.getClipRect();

    Graphics b = buffer.getGraphics();

    // Shifting by the content origin lets basicDisplay draw in canvas coordinates while its output
    // lands at the image's top-left corner. The image is then copied back at bounds.x, bounds.y.
    b.translate(-bounds.x, -bounds.y);
    b.clipRect(clip.x, clip.y, clip.width + bounds.x, clip.height + bounds.y);
    basicDisplay(b);
    b.dispose();
    g.drawImage(buffer, bounds.x, bounds.y, getCanvas());
  }
}

/*
 * Base for display systems that draw one rectangle of a panel through a parent. It keeps the outer
 * bounds, a border policy and the content bounds left inside the border, and passes canvas,
 * graphics, paint and repaint requests on to the parent. Subclasses supply damage logging, repair
 * and drawing. A parent must be set before any method that reaches the canvas or graphics.
 */
package com.sydalor.base.draw;

import com.sydalor.java.osi.OSIPanel;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;

abstract public class OSIAbstractDisplaySystem implements Serializable {

  protected OSIDisplaySystemParent parent;
  protected OSIBorderPolicy border = OSIBorderPolicy.NORMAL;
  protected Rectangle bounds;
  protected Rectangle contentBounds;

  public OSIDisplaySystemParent
  getParent() {
    return parent;
  }

  public OSIPanel
  getCanvas() {
    return parent.getCanvas();
  }

  public void
  setParent(OSIDisplaySystemParent parent) {
    this.parent = parent;
  }

  public void
  setCanvas(OSIPanel container) {
    setParent(container);
  }

  public void
  release() {
  }

  public Graphics
  getGraphics() {
    return getParent().getGraphics();
  }

  public void
  paintCanvas(Graphics g) {
    getParent().paintCanvas(g);
  }

  public void
  repaint(Rectangle damage) {
    repaint(damage.x, damage.y, damage.width, damage.height);
  }

  public void
  repaint(int x, int y, int width, int height) {
    getParent().repaint(x, y, width, height);
  }

  abstract public void
  setSynchronousRepair(boolean synchronousRepair);

  public OSIBorderPolicy
  getBorder() {
    return border;
  }

  public void
  setBorder(OSIBorderPolicy borderPolicy) {
    // The old insets are kept so that content bounds are recomputed only when the new policy takes
    // a different amount of space; null is stored as NONE.
    Insets in = border.insets();

    border = (borderPolicy != null) ? borderPolicy : OSIBorderPolicy.NONE;

    if (!border.insets().equals(in)) {

      updateContentBounds();
    }
  }

  public Rectangle
  getBounds() {
    return bounds;
  }

  public void
  setBounds(Rectangle bounds) {
    // Neither the same object nor an equal rectangle changes anything. The caller's Rectangle
    // itself is stored, so later edits to it do not update the content bounds.
    if (this.bounds == bounds) {
      return;
    }

    if (this.bounds == null || !this.bounds.equals(bounds)) {
      this.bounds = bounds;
      updateContentBounds();
    }
  }

  public Rectangle
  getContentBounds() {
    return contentBounds;
  }

  protected void
  updateContentBounds() {
    if (bounds == null) {
      contentBounds = null;
    } else {
      Insets in = border.insets();

      // Each side shrinks by its inset: with NORMAL (1 on every side), bounds (10, 20, 100, 50)
      // give content (11, 21, 98, 48).
      contentBounds = new Rectangle(bounds.x + in.left, bounds.y + in.top,
                                      bounds.width - in.left - in.right,
                                      bounds.height - in.top - in.bottom);
    }
  }

  abstract public void
  damageRegion(Rectangle damage);

  abstract public void
  disableRepair();

  abstract public void
  enableRepair();

  abstract public void
  repairDamage();

  public void
  scroll(int dx, int dy) {
    // The offsets are not used; the whole content area is damaged.
    damageRegion(getContentBounds());
  }

  abstract public void
  paint(Graphics g);

  public void
  displayBorder(Graphics g) {
    // The border covers the full bounds, outside the content bounds.
    g.setColor(getCanvas().getBackground());

    Rectangle bounds = getBounds();

    getBorder().display(g, bounds.x, bounds.y, bounds.width, bounds.height);
  }

  abstract public void
  display(Graphics g);
}

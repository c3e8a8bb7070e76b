package com.sydalor.base.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
Damage is logged in canvas coordinates. The repair process repairs
the damaged area by calling <TT>repairDamage(Rectangle)</TT>, which
either displays the area directly on the canvas or requests a repaint
from the parent.
*/

public class OSIGraphicsDisplaySystem extends OSIAbstractDisplaySystem
    implements OSIDamageRepairer {

  public transient boolean debugDamage = false;

  protected transient OSIDamagedRegion damagedRegion =
                          new OSIDamagedRegion(this);

  /**
   * Read only when an instance is created; changing it affects only later instances.
   */
  public static boolean defaultSynchronousRepair = true;
  protected transient boolean synchronousRepair =
                          defaultSynchronousRepair;
  /** Set whether damage is repaired by drawing directly on the canvas.
  */

  public void
  setSynchronousRepair(boolean en) {
    synchronousRepair = en;
  }

  /** Return whether damage is repaired by drawing directly on the canvas.
  */

  public boolean
  isSynchronousRepair() {
    return synchronousRepair;
  }

  /** Make the entire display pane a damaged region.
  */

  public void
  damageAll() {
    damagedRegion.add(getContentBounds());
  }

  /** Expand the damaged region with the given rectangle.
  @param region is a rectangle of the surface that needs repainting.
  */

  public void
  damageRegion(Rectangle region) {
    // Damage is limited to the content bounds, so the border area is never logged.
    damagedRegion.add(getContentBounds().intersection(region));
  }

  /** Disable repair completely.

  <STRONG>repairDamage() and disableRepair() must be called within
  the same synchronized block</STRONG>.
  */

  public void
  disableRepair() {
    damagedRegion.disableRepair();
  }

  /** Enable repair.

  <STRONG>repairDamage() and enableRepair() must be called within
  the same synchronized block</STRONG>.
  */

  public void
  enableRepair() {
    damagedRegion.enableRepair();
  }

  /** Do damage repair if repair is enabled and there is damage.

  <STRONG>repairDamage() and enableRepair() must be called within
  the same synchronized block</STRONG>.
  */

  public void
  repairDamage() {
    damagedRegion.repair();
  }

  /** Repair the damage.
  @param damage is the specific damage to be repaired.
  */

  public void
  repairDamage(Rectangle damage) {
    // With no canvas graphics nothing is drawn, and repair() still clears the region afterwards.
    if (synchronousRepair) {
      Graphics g = getCanvas().getGraphics();

      if (g != null) {
        // The -1/+2 is to get rid of straggler pixels.
        g.clipRect(damage.x - 1, damage.y - 1, damage.width + 2,
                        damage.height + 2);
        display(g);
        g.dispose();
      }
    } else {
      getParent().repaint(damage.x - 1, damage.y - 1, damage.width + 2, damage.height + 2);
    }
  }

  /** Paint the specified clipped area.

  With synchronous repair the clip is added to the damaged region and
  repaired, otherwise the clip is displayed directly. The border is
  drawn afterwards.
  @param g is the graphics that describes the clip area (in these coordinates).
  */

  public void
  paint(Graphics g) {
    // Going through the damage log repairs any pending damage along with the clip; while repair is
    // disabled the clip stays logged until repair is enabled again.
    if (synchronousRepair) {
      damageRegion(g.getClipRect());
      repairDamage();
    } else {
      display(g);
    }

    // The border is drawn last over the full bounds, outside the area the content was limited to.
    displayBorder(g);
  }

  /** Display the specified clipped area of the content.

  No damage is logged, so if there is something that needs to be repainted, it is
  up to the caller to do it. If the caller is going to rely on the damage log to
  make sure that nothing is missed, it should use the paint() method.
  @param g is a graphics receptacle for the display.
  */

  public void
  display(Graphics g) {
    // Both rectangles are in canvas coordinates; lg is limited to their intersection.
    Rectangle bounds = getContentBounds();
    Rectangle clip = g.getClipRect();

    // The create gets a new drawing context limited to the content
    // bounds. It is disposed of when drawing is done.

    Graphics lg = g.create(bounds.x, bounds.y, bounds.width, bounds.height);

    // Translate back so that the lg.clipRect() invocation and the
    // drawing use canvas coordinates.

    lg.translate(-bounds.x, -bounds.y);

    // Further refine the clip to the area that was asked for.

    lg.clipRect(clip.x, clip.y, clip.width, clip.height);

    basicDisplay(lg);

    lg.dispose();
  }

  /** Clear the clip area to the background and let the parent paint the
  canvas. Subclasses may override this method.
  */

  protected void
  basicDisplay(Graphics g) {
    Rectangle clip = g.getClipRect();
    // The clip is cleared to the background before the parent paints, so stale pixels do not show
    // through.
    Color background = getCanvas().getBackground();

    if (debugDamage) {
      // The darker fill with a background-colored inset leaves a one pixel outline around each
      // repaired rectangle.
      g.setColor(background.darker().darker());

      g.fillRect(clip.x, clip.y, clip.width, clip.height);

      g.setColor(background);

      g.fillRect(clip.x + 1, clip.y + 1, clip.width - 2, clip.height - 2);
    } else {
      g.setColor(background);

      g.fillRect(clip.x, clip.y, clip.width, clip.height);
    }

    // The parent paints with a graphics clipped to the damaged area, in canvas coordinates.
    getParent().paintCanvas(g);
  }
}

package com.sydalor.base.draw;

import java.awt.Rectangle;

/** A damaged area that is repaired through an <TT>OSIDamageRepairer</TT>.
The public methods on this object are synchronized.
*/

public class OSIDamagedRegion extends Rectangle {

  /**
   * When false, the rectangle fields are stale and the next add replaces them instead of uniting
   * with them.
   */
  protected boolean valid;

  protected OSIDamageRepairer repairer;
  protected int damageLevel;

  /** Construct an empty damaged region.
  @param repairer is an object to be used to repair the damaged region.
  */

  public
  OSIDamagedRegion(OSIDamageRepairer repairer) {
    this.repairer = repairer;
    // A new region holds no damage.
    invalidate();
  }

  /** Grow the region to include the rectangle, or start a new region
  from it if there is no damage yet.
  */

  public synchronized void
  add(Rectangle r) {
    if (valid()) {
      super.add(r);
    } else {
      // A union with the stale coordinates would stretch the region over them, so the first damage
      // reshapes instead.
      reshape(r.x, r.y, r.width, r.height);
      makeValid();
    }
  }

  /** Grow the region to include another region if that one holds damage.
  */

  public synchronized void
  add(OSIDamagedRegion r) {
    if (r.valid()) {
      add((Rectangle) r);
    }
  }

  /** Grow the region to include the point, or start a new one pixel region
  at it if there is no damage yet.
  */

  public synchronized void
  add(int x, int y) {
    if (valid()) {
      super.add(x, y);
    } else {
      reshape(x, y, 1, 1);
      makeValid();
    }
  }

  public synchronized void
  translate(int dx, int dy) {
    super.translate(dx, dy);
  }

  /** Shrink the region to its intersection with the rectangle.
  */

  public synchronized void
  intersect(Rectangle r) {
    // valid is left unchanged here, even when the intersection is empty.
    Rectangle i = intersection(r);

    x = i.x;
    y = i.y;
    width = i.width;
    height = i.height;
  }

  /** Repair the region by invoking <TT>repairDamage(Rectangle)</TT>
  if repair is enabled and there is damage.
  */

  public synchronized void
  repair() {
    // Damage logged while repair is disabled accumulates and is repaired in one call once the
    // level is back at 0, then cleared.
    if (damageLevel == 0 && valid()) {
      // The repairer gets this object itself and runs while this region's lock is held.
      repairer.repairDamage(this);
      invalidate();
    }
  }

  /** Disable repair. Calls nest.
  */

  synchronized public void
  disableRepair() {
    damageLevel++;
  }

  /** Enable repair. Repair is enabled after the number of calls to
  enableRepair() is the same as the number calls to the disableRepair()
  method.
  */

  synchronized public void
  enableRepair() {
    // Surplus enable calls are ignored, so the level never drops below 0.
    if (damageLevel > 0) {
      damageLevel--;
    }
  }

  protected void
  invalidate() {
    valid = false;
  }

  protected void
  makeValid() {
    valid = true;
  }

  protected boolean
  valid() {
    return valid;
  }
}

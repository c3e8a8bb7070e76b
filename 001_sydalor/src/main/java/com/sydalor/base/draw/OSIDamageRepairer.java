package com.sydalor.base.draw;

import java.awt.Rectangle;

/** A damaged region is painted back into a drawing surface when the
<TT>repairDamage(Rectangle)</TT> method is called. Coordinates are
canvas coordinates.
*/

public interface OSIDamageRepairer {

  /** Repair the damage region.
  @param damage is a rectangle to be painted into the surface.
  */

  public void
  repairDamage(Rectangle damage);
}

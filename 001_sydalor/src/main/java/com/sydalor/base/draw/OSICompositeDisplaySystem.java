package com.sydalor.base.draw;

import java.awt.Graphics;
import java.awt.Rectangle;

/** A display system whose children are a list of display systems, passes
messages down to all of its children.
*/

public class OSICompositeDisplaySystem extends OSIAbstractDisplaySystem
    implements OSIDisplaySystemParent {

  /**
   * Never null: setChildren turns null into an empty array.
   */
  protected OSIAbstractDisplaySystem children[] =
      new OSIAbstractDisplaySystem[0];

  /** Return the list of children.
  @return is a list of display system objects that processed paint
  messages by this display system.
  */

  public OSIAbstractDisplaySystem[]
  getChildren() {
    return children;
  }

  /** Set the list of children.

  @param children is an array of objects to be used as the children of
  this display system.
  */

  public void
  setChildren(OSIAbstractDisplaySystem children[]) {
    this.children = (children != null) ? children : new OSIAbstractDisplaySystem[0];
  }

  /** Add a child to the display system.

  @param child is the display system to be added to the children.
  */

  public void
  addChild(OSIAbstractDisplaySystem child) {
    // Each change builds a new array, so an array returned by getChildren earlier is not altered
    // by add or remove. Null and duplicate children are not checked; a duplicate receives every
    // message twice.
    OSIAbstractDisplaySystem newChildren[] =
        new OSIAbstractDisplaySystem[children.length + 1];

    System.arraycopy(children, 0, newChildren, 0, children.length);

    newChildren[children.length] = child;

    children = newChildren;
  }

  /** Remove a child from the display system.

  @param child is the display system to be removed from the children.
  */

  public void
  removeChild(OSIAbstractDisplaySystem child) {
    // Only the first child identical by == is removed; a child that is not present leaves the
    // array unchanged.
    for (int i = 0; i < children.length; ++i) {
      if (children[i] == child) {
        OSIAbstractDisplaySystem newChildren[] =
            new OSIAbstractDisplaySystem[children.length - 1];

        System.arraycopy(children, 0, newChildren, 0, i);
        // Example: length 4, removing index 1 copies index 0, then indices 2 and 3 into 1 and 2
        // (newChildren.length - i = 2).
        System.arraycopy(children, i + 1, newChildren, i,
                           newChildren.length - i);

        children = newChildren;

        return;
      }
    }
  }

  /** Set the synchronous repair attribute on all children.
  */

  public void
  setSynchronousRepair(boolean synchronousRepair) {
    for (int i = 0; i < children.length; ++i) {
      children[i].setSynchronousRepair(synchronousRepair);
    }
  }

  /** Damage the region on all children.
  */

  public void
  damageRegion(Rectangle damage) {
    for (int i = 0; i < children.length; ++i) {
      children[i].damageRegion(damage);
    }
  }

  /** Disable repair on all children.
  */

  public void
  disableRepair() {
    for (int i = 0; i < children.length; ++i) {
      children[i].disableRepair();
    }
  }

  /** Enable repair on all children.
  */

  public void
  enableRepair() {
    for (int i = 0; i < children.length; ++i) {
      children[i].enableRepair();
    }
  }

  /** Tell all children to repair damage.
  */

  public void
  repairDamage() {
    for (int i = 0; i < children.length; ++i) {
      children[i].repairDamage();
    }
  }

  /** Paint all children.
  */

  public void
  paint(Graphics g) {
    // Children paint in array order, so later children draw over earlier ones.
    for (int i = 0; i < children.length; ++i) {
      children[i].paint(g);
    }
  }

  /** Display all children.
  */

  public void
  display(Graphics g) {
    for (int i = 0; i < children.length; ++i) {
      children[i].display(g);
    }
  }
}

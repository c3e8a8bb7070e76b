package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.event.GFGODamageListener;
import com.sydalor.gf.go.event.GFGOEvent;

/**
 * A locator that computes its position in terms of a  normalized coordinate within its connected GO's display box.
 * The locator defines a position inside the connected GO's display box. The position is a combination of a normalized position within the display box and a pixel offset to that position.
 *
 * The normalized coordinate is a value between 0 and 1 where the value 0.5 at each boundary is the middle. For example (0.5, 0.5) would be the center of the display box and (0, 0) would be the upper left corner.
 *
 * The pixel offset is included to allow locators that fix their position at an offset from a display box boundary. For example, a locator that is centered on the left edge of a display box.
 *
 */

public class GFDisplayBoxLocator extends GFLocator implements GFGODamageListener {

	// Statics
	public static float defaultXRatio = 0.5f;
	public static float defaultYRatio = 0.5f;
	public static float defaultXOffset = 0.0f;
	public static float defaultYOffset = 0.0f;

	// Instance variables
	protected GFGO target;
	protected float xRatio;
	protected float yRatio;
	protected float xOffset;
	protected float yOffset;

/**
 * Creates a new locator that is connected to the given target at the center with no offset
 */

public GFDisplayBoxLocator(GFGO target) {
	// The default statics are public and not final. Changing them affects locators built
	// afterwards, not existing ones.
	this(target, defaultXRatio, defaultYRatio, defaultXOffset, defaultYOffset);
}

/**
 * Creates a new locator that is connected to the given target and will locate at the specified normalized coordinate within the target's display box with the specified pixel offset from that point
 */

public GFDisplayBoxLocator(GFGO target, float xRatio, float yRatio, float xOffset, float yOffset) {
	super();
	this.target = target;
	this.xRatio = xRatio;
	this.yRatio = yRatio;
	this.xOffset = xOffset;
	this.yOffset = yOffset;
}

/**
 * Overriden from GFLocator to return a copy of the receiver but locating on a new target object
 */

public GFLocator copyForTarget(GFGO newTarget) {
	// The copy starts at the center with no offset. copyForTargetInto then overwrites all four
	// values.
	return copyForTargetInto(new GFDisplayBoxLocator(newTarget));
}

/**
 * Other method in support of copyForTarget
 */

protected GFLocator copyForTargetInto(GFLocator l) {
	GFDisplayBoxLocator loc = (GFDisplayBoxLocator) l;
	super.copyForTargetInto(l);
	loc.xRatio = this.xRatio;
	loc.yRatio = this.yRatio;
	loc.xOffset = this.xOffset;
	loc.yOffset = this.yOffset;
	return l;
}

/**
 * Implemented from GFLocator to convert its connection into a GF2DPoint
 */

public GF2DPoint toPoint() {
	GF2DRectangle area = target.displayBox();
	// Worked example: box x=10, width=100, xRatio 0.5, xOffset 4 gives 10 + 50 + 4 = 64. Ratios
	// outside 0..1 are not clamped, so they place the point outside the box.
	float x = area.x + (xRatio * area.width) + xOffset;
	float y = area.y + (yRatio * area.height) + yOffset;	
	return new GF2DPoint(x, y);
}

/**
 * Implemented from GFLocator to return the connected GO
 */

public GFGO getTarget() {
	return target;
}

/**
 * Implemented from GFLocator to return the hash code for the receiver
 */

public int hashCode() {
	int hash = super.hashCode();
	// Only the ratios are hashed. Equal locators still hash alike, because equals also requires
	// equal ratios.
	hash = 37 * hash + new Float(xRatio + 0.0f).hashCode();
	hash = 37 * hash + new Float(yRatio + 0.0f).hashCode();
	return hash;
}

/**
 * Implemented from GFLocator to compare with the other locator
 */

public boolean equals(Object obj) {
	if (!super.equals(obj))
		return false;
	// The cast assumes super.equals returns true only for GFDisplayBoxLocator instances. Any other
	// object reaching this line throws a ClassCastException.
	GFDisplayBoxLocator loc = (GFDisplayBoxLocator) obj;
	// Float == means a NaN ratio or offset never compares equal.
	if (this.xRatio == loc.xRatio && this.yRatio == loc.yRatio && this.xOffset == loc.xOffset && this.yOffset == loc.yOffset)
		return true;
	return false;
}

/**
 * Implements the template method from GFLocator by listening to the target object
 */

protected void listenToTarget() {
	// Every damage event on the target triggers a change, whether or not the display box actually
	// moved.
	target.addDamageListener(this);
}

/**
 * Implements the template method from GFLocator by unlistening to the target object
 */

protected void unlistenToTarget() {
	target.removeDamageListener(this);
}

/**
 * Implemented from GFGODamageListener to respond to this event from the target object
 */

public void goDamaged(GFGOEvent evt) {
	triggerChangedEvent();
}

// Factory methods

/**
 * Returns a default locator for the center of the given GO.
 */

public static GFDisplayBoxLocator centerOf(GFGO target) {
	// These are fixed values rather than the public default statics. This result matches the
	// one-argument constructor only while those defaults are unchanged.
	return new GFDisplayBoxLocator(target, 0.5f, 0.5f, 0, 0);
}

/**
 * Returns a locator at the given point, expressed as an offset from the center of the target.
 */

public static GFDisplayBoxLocator atCenterRelative(GFGO target, GF2DPoint offset) {
	// Turn the absolute point into an offset from the target's display center
	offset = offset.subtract(target.displayCenter());
	// Example: point (120, 80) with display center (100, 50) gives offset (20, 30). The locator
	// sits exactly on the given point and then follows the center as the target moves.
	return centerOffset(target, offset);
}

/**
 * Returns a locator at the center of the target displaced by the given offset.
 */

public static GFDisplayBoxLocator centerOffset(GFGO target, GF2DPoint offset) {
	return new GFDisplayBoxLocator(target, 0.5f, 0.5f, offset.x, offset.y);
}

/**
 * Returns a default locator for the left, center of the given GO.
 */

public static GFDisplayBoxLocator leftCenterOf(GFGO target) {
	// Ratio 0 is the left or top edge and 1 is the right or bottom edge, as computed in toPoint.
	// Zero offsets put the locator exactly on that boundary.
	return new GFDisplayBoxLocator(target, 0, 0.5f, 0, 0);
}

/**
 * Returns a default locator for the right, center of the given GO.
 */

public static GFDisplayBoxLocator rightCenterOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 1, 0.5f, 0, 0);
}

/**
 * Returns a default locator for the top, center of the given GO.
 */

public static GFDisplayBoxLocator topCenterOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 0.5f, 0, 0, 0);
}

/**
 * Returns a default locator for the bottom, center of the given GO.
 */

public static GFDisplayBoxLocator bottomCenterOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 0.5f, 1, 0, 0);
}

/**
 * Returns a default locator for the top left corner of the given GO.
 */

public static GFDisplayBoxLocator leftTopOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 0, 0, 0, 0);
}

/**
 * Returns a default locator for the top right corner of the given GO.
 */

public static GFDisplayBoxLocator rightTopOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 1, 0, 0, 0);
}

/**
 * Returns a default locator for the bottom left corner of the given GO.
 */

public static GFDisplayBoxLocator leftBottomOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 0, 1, 0, 0);
}

/**
 * Returns a default locator for the bottom right corner of the given GO.
 */

public static GFDisplayBoxLocator rightBottomOf(GFGO target) {
	return new GFDisplayBoxLocator(target, 1, 1, 0, 0);
}

}

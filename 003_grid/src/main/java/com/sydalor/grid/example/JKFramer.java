package com.sydalor.grid.example;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * The JKFramer specifies how to position and resize a subject GUI component
 * relative to the bounds of its parent.
 * The gravity mask and the scaleUnit specify the nature of the resizing:
 * <br>a. The inset flags tell which parent boundaries a side is measured from;
 * a direction without insets is centered.
 * <br>b. The stretched flags multiply the corresponding value by the parent size.
 * <br>c. The scaleUnit tells in which unit the four values are expressed.
 */
public class JKFramer {
	/**
	 * The four floats that comprise the scaling
	 * parameters correspond to the components of the
	 * boundary that they adjust, in clockwise direction,
	 * starting from the left.
	 */
	public float left, top, right, bottom;
	/**
	 * The scaleUnit specifies how pixels are enumerated
	 * by the float scaling parameters.
	 * Possible values are: TWIP | PIXEL | INCH | CENTIMETER.
	 */
	public int scaleUnit;
	/**
	 * The mask comprises a logical OR of Inset and StretchedBound
	 * gravity flags for each boundary component.
	 * Inset: left 0x80, right 0x20, top 0x08, bottom 0x02.
	 * Stretched: left 0x40, right 0x10, top 0x04, bottom 0x01.
	 */
	public int mask;

	/**
	 * Scale units. Any other value, PIXEL included, passes through both conversions as raw pixels.
	 */
	public final static int TWIP = 1;
	public final static int INCH = 2;
	public final static int PIXEL = 3;
	public final static int CENTIMETER = 4;
	
	
	/**
	 * Zero means not yet computed; both values are filled on first use and then kept.
	 */
	public static int PixelsPerInch = 0;
	public static int PixelsPerMeter = 0;
	
	public static int DefaultScaleUnit;
	
/**
 * Reads the screen resolution from the default toolkit only once.
 */
public static int pixelsPerInch() {
	if (PixelsPerInch == 0)
		PixelsPerInch = Toolkit.getDefaultToolkit().getScreenResolution();
	return PixelsPerInch;
}

public static int pixelsPerMeter() {
	if (PixelsPerMeter == 0)
		PixelsPerMeter = (int)(pixelsPerInch() * 39.3700787);
	return PixelsPerMeter;
}

protected float pixelToScaleUnit(int v, int unit) {
	// There are 1440 twips per inch, so at 96 pixels per inch, 96 pixels become 1440 twips.
	if (unit == TWIP)
		return v * 1440f / pixelsPerInch();
	else if (unit == INCH)
		return (float) v / pixelsPerInch();
	else if (unit == CENTIMETER)
		return v * 100f / pixelsPerMeter();
	else
		return v;
}

/**
 * Converts a scale-unit value back to pixels, truncating toward zero; the unit applied is the
 * scaleUnit field.
 */
protected int scaleUnitToPixel(float v, int unit) {
	if (scaleUnit == TWIP)
		return (int) (v * pixelsPerInch() / 1440);
	else if (scaleUnit == INCH)
		return (int) (v * pixelsPerInch());
	else if (scaleUnit == CENTIMETER)
		return (int) (v * pixelsPerMeter() / 100);
	else
		return (int) v;
}

/**
 * Twips, all values zero, left and top inset: this yields a zero-size rectangle at the parent's
 * top-left corner.
 */
public JKFramer() {
	scaleUnit = TWIP;
	// left inset | top inset
	mask = 0x88;
}

/**
 * The gravity value is stored unchanged as the mask; see the mask field for its bits.
 */
public JKFramer(int scaleUnit, float left, float top, float right, float bottom, int gravity) {
	this.scaleUnit = scaleUnit;
	this.left = left;
	this.top = top;
	this.right = right;
	this.bottom = bottom;
	this.mask = gravity;
}

/**
 * Is this component's bottom boundary aligned relative to a parent bottom boundary?
 */
protected boolean isBottomInset() {
	return (mask & 0x02) > 0;
}

/**
 * Is this component's bottom boundary position controlled relative to a bottom parent boundary? 
 */
protected boolean isBottomStretched() {
	return (mask & 0x01) > 0;
}

/**
 * Is this component's center horizontally aligned with its parent's?
 */
protected boolean isHorizontallyCentered() {
	return !isLeftInset() && !isRightInset();
}

/**
 * Is this component's left boundary aligned relative to a parent left boundary?
 */
protected boolean isLeftInset() {
	return (mask & 0x80) > 0;
}

/**
 * Is this component's left boundary position controlled relative to a left parent boundary? 
 */
protected boolean isLeftStretched() {
	return (mask & 0x40) > 0;
}

/**
 * Is this component's right boundary aligned relative to a parent right boundary?
 */
protected boolean isRightInset() {
	return (mask & 0x20) > 0;
}

/**
 * Is this component's right boundary position controlled relative to a right parent boundary? 
 */
protected boolean isRightStretched() {
	return (mask & 0x10) > 0;
}

/**
 * Is this component's top boundary aligned relative to a parent top boundary?
 */
protected boolean isTopInset() {
	return (mask & 0x08) > 0;
}

/**
 * Is this component's top boundary position controlled relative to a top parent boundary? 
 */
protected boolean isTopStretched() {
	return (mask & 0x04) > 0;
}

/**
 * Is this component's center vertically aligned with its parent's?
 */
protected boolean isVerticallyCentered() {
	return !isTopInset() && !isBottomInset();
}

/**
 * Returns a copy of this framer in which each stretched value
 * is multiplied by the parent size expressed in scale units.
 */
protected JKFramer unrelativeTo(Rectangle parent_bounds) {
	Dimension stretch =  new Dimension(parent_bounds.width, parent_bounds.height);
	// convert the parent size from pixels into the framer's scale unit.
	float left_stretch = pixelToScaleUnit(stretch.width, scaleUnit), 
			top_stretch = pixelToScaleUnit(stretch.height, scaleUnit), 
			left_factor = left, top_factor = top, 
			right_factor = right, bottom_factor = bottom;
	// Left and right scale by the parent width, top and bottom by its height. Example: PIXEL unit,
	// mask 0x40, left 0.5, parent width 200 gives left 100.
	if (isLeftStretched())
		left_factor *= left_stretch;
	// when there is no left boundary stretching, preserve the left factor.
	if (isBottomStretched())
		bottom_factor *= top_stretch;
	// when there is no bottom boundary stretching, preserve the bottom factor.
	if (isRightStretched())
		right_factor *= left_stretch;
	// when there is no right boundary stretching, preserve the right factor.
	if (isTopStretched())
		top_factor *= top_stretch;
	// when there is no top boundary stretching, preserve the top factor.
	return new JKFramer(
		scaleUnit,
		left_factor,
		top_factor,
		right_factor,
		bottom_factor,
		mask);
}
/**
 * Computes the bounds of the component within its parent.
 * 
 * @param parent_bounds A parent container's bound rectangle.
 * @return A resized rectangle.
 */
public Rectangle scaleFrom(Rectangle parent_bounds) {
	
	// Stretched values become absolute first, so the inset logic below deals only in fixed
	// amounts.
	JKFramer scalable = unrelativeTo(parent_bounds);
	// Now these components are all in pixel units
	int left_stretch = scaleUnitToPixel(scalable.left, scaleUnit),
		top_stretch = scaleUnitToPixel(scalable.top, scaleUnit),
		horiz_stretch = scaleUnitToPixel(scalable.right, scaleUnit),
		vert_stretch = scaleUnitToPixel(scalable.bottom, scaleUnit),
		// assign these after you compensate for insets.
		horiz_pos, vert_pos, horiz_size, vert_size;
	
	// horiz_size and vert_size hold the right and bottom edge coordinates; width and height are
	// taken as differences at the end.
	if (isLeftInset()) {
		horiz_pos = parent_bounds.x + left_stretch;
		// With both sides inset, the right edge stays at least one pixel past the left, so the
		// width never drops below 1.
		if (isRightInset()) 
			horiz_size = 
				Math.max(
					parent_bounds.x + parent_bounds.width - horiz_stretch,
					horiz_pos + 1);
		else
			horiz_size = horiz_pos + horiz_stretch;
		// if right edge has fixed bound but not too far to the left,
		// scale along that edge, else scale along the left.
		}
		else if (isRightInset()) {
			// With only the right side inset, right is the distance from the parent's right edge
			// and left is the width.
			horiz_size = parent_bounds.x + parent_bounds.width - horiz_stretch;
			horiz_pos = horiz_size - left_stretch;
		}
		else { // neither the left nor the right side is inset
			// center the component on the left value
			// using half of the right value as width offset.
			horiz_pos = parent_bounds.x + left_stretch - (horiz_stretch / 2);
			// Example: left 100 and right 40 give x 80 and width 40.
			horiz_size = horiz_pos + horiz_stretch;
		}
	
	// Vertical placement follows the horizontal rules, using top, bottom and the parent height.
	if (isTopInset()) {
		vert_pos = parent_bounds.y + top_stretch;
		if (isBottomInset())
			vert_size = 
				Math.max(
					parent_bounds.y + parent_bounds.height - vert_stretch,
					vert_pos + 1);
		else
			vert_size = vert_pos + vert_stretch;
	}
	else if (isBottomInset()) {	
		vert_size = parent_bounds.y + parent_bounds.height - vert_stretch;
		vert_pos = vert_size - top_stretch;	
	}
	else {
		// center the component on the top value
		// using half of the bottom value as height offset.
		vert_pos = parent_bounds.y + top_stretch - (vert_stretch/2);
		vert_size = vert_pos + vert_stretch;
	}
		
	// Example: parent 0,0,200,100, PIXEL, mask 0xA0, left 10, right 20, top 50, bottom 30 gives
	// 10,35,170,30.
	return new Rectangle(horiz_pos, vert_pos, horiz_size - horiz_pos, vert_size - vert_pos);		
}
}

/*
 * Draws an AWT image as a cell value. jkDraw hands the work to the static drawImage, which either
 * fills the clip box directly or clears it to the background and draws the image scaled by the
 * stretch mode and placed by the horizontal and vertical justification. jkExtent reports the
 * image's natural size.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.data.JKObservable;
import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

public class JKImage extends JKObservable implements
			 JKDrawnObject {
	/**
	 * Transient, so the image is not serialized with the object.
	 */
	public transient Image image;
	/**
	 * A value of 0 means the event's scale is used at draw time.
	 */
	public int stretch = 0;

	public static final int NO_STRETCH = 1;
	public static final int RECTANGULAR_STRETCH = 2;
	public static final int PROPORTIONAL_STRETCH = 3;
	public static final int FULL_STRETCH = 4;

protected JKImage() {
	super();
}
public JKImage(Image image) {
	super();
	if (image == null) {
		throw new IllegalArgumentException("null image");
	}
	this.image = image;
}
public JKImage(Image image, int stretch) {
	this(image);
	this.stretch = stretch;
}

public void jkPreDraw(JKDrawViewEvent e) {
}

public void
 jkDraw(JKDrawViewEvent e, Rectangle clipBox) {
	JKImage.drawImage(
		this.image,
		clipBox,
		null,
		e.graphics,
		e.getBackColor(),
		e.getHorizontalJustification(),
		e.getVerticalJustification(),
		this.stretch != 0 ? this.stretch : e.getScale());
}

public Dimension
 jkExtent(JKDrawViewEvent e) {
	// AWT reports -1 for a dimension that is not yet known.
	return new Dimension(this.image.getWidth(null), this.image.getHeight(null));
}

/**
 * Being static and synchronized, all calls from every instance run one at a time.
 */
public synchronized static void
 drawImage(
	Image image,
	Rectangle clipBox,
	ImageObserver observer,
	Graphics g,
	Color backColor,
	int horizontalJust,
	int verticalJust,
	int stretchMode) {
  int width;
  int height;
  int x;
  int y;

  // Full stretch fills the clip box whatever the aspect ratio, without clearing the background.
  if (stretchMode == FULL_STRETCH) {
	  g.drawImage(image, clipBox.x, clipBox.y, clipBox.width, clipBox.height, observer);
	  return;
  }

  width = image.getWidth(observer);
  height = image.getHeight(observer);

  if (width == clipBox.width && height == clipBox.height) {
	  g.drawImage(image, clipBox.x, clipBox.y, clipBox.width, clipBox.height, observer);
	  return;
  }

  switch (stretchMode) {
  	// Proportional stretch keeps the aspect ratio. For example, a 100x50 image in a 60x60 box
  	// gives ratios 0.6 and 1.2, so the image becomes 60x30.
  	case JKImage.PROPORTIONAL_STRETCH: float widthRatio, heightRatio;
  										 widthRatio =
  										 	 (float)clipBox.width / (float)width;
  										 heightRatio =
  										 	 (float)clipBox.height / (float)height;
  										 if (widthRatio < heightRatio) {
  									 	  	if (width == clipBox.width) {
  									 	  		break;
  									 	  	}
  									 	  	width = clipBox.width;
  									 	  	height = (int)(height * widthRatio);
  										 } else {
  									 	  	if (height == clipBox.height) {
  									 	  		break;
  									 	  	}
  									 	 	width = (int)(width * heightRatio);
  									 	  	height = clipBox.height;
  										 }
  										 break;
  	case JKImage.RECTANGULAR_STRETCH:
  	 									// The same pixel difference, the smaller of the two, is
  	 									// added to both sides. For example, 100x50 in 60x60 gives
  	 									// -40 and 10, so the image becomes 60x10. Other modes keep
  	 									// the natural size.
  	 									int widthDiff = clipBox.width - width;
  									 	int heightDiff = clipBox.height - height;
  										int difference = widthDiff < heightDiff ? widthDiff : heightDiff;
										width += difference;
										height += difference;
  										break;
  }
  // The derived Graphics is translated and clipped to the cell, so the coordinates below are
  // relative to the cell; it is disposed at the end.
  g = g.create(clipBox.x, clipBox.y, clipBox.width, clipBox.height);
  g.setColor(backColor);
  g.fillRect(0, 0, clipBox.width, clipBox.height);

  // Skips sizes of zero or less, such as an unloaded image or one shrunk to nothing.
  if (width > 0 && height > 0) {
  	  // 2 = centered, 3 = right/bottom aligned
  	  x = 0;
  	  switch (horizontalJust) {
  		  case 2: x = (clipBox.width - width)/2;
  		  					   break;
  		  case 3:  x = clipBox.width - width;
  		  					   break;
  	  }

  	  y = 0;
	  switch (verticalJust) {
		  // For example, a 30-pixel-high image in a 60-pixel box is centred at y = 15.
		  case 2: y += (clipBox.height - height)/2;
		  					   break;
		  case 3:  y += clipBox.height - height;
		  					   break;
	  }
  	  g.drawImage(image, x, y, width, height, observer);
  }
  g.dispose();
}

}

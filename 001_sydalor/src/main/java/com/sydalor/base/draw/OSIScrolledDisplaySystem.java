package com.sydalor.base.draw;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 *
 * The OSIScrolledDisplaySystem class also implements a scrolled drawing
 * buffer.  In comparison to <code>OSIBufferedDisplaySystem</code>, this
 * buffer also has its own internal coordinate system that scrolls independent
 * of the canvas.
 *
 * The size of the buffer itself can be reapportioned while the drawing system
 * is running.  A portion of the internal coordinate system can be seen
 * through the "window" of the canvas.  This "window" can be moved around
 * also.  The actual drawing is done in two stages, first in the internal
 * buffer, then post drawn to the canvas.  The purpose is to reduce the
 * amount of complex redrawing in operations like scrolling.
 *
 * Following is a summary of the coordinate systems:
 *	<HL>
 *	<LI><B>The Model's Coordinate System: </B>   This is the model
 *		currently accessy by the drawing system through the <CODE>
 *		getModel()</CODE> method.  Absolute coordinates are used.
 *
 *	<LI><B>The Buffer's Coordinate System: </B>   This is the size
 *		of the actual graphics buffer.  This is the coordinate
 *		system from which all of the drawing is done.  The
 *		upper left hand pixel in the buffer has the absolute
 *		coordinate (0, 0).
 *
 *	<LI><B>The Canvas' Coordinate System: </B>   This is the current
 *		"window" through which our contents can be viewed on the
 *		canvas.  The coordinates for this window are relative to
 *		the model coordinate system.
 *	</HL>
 *
 *
 * @see     com.sydalor.base.draw.OSIBufferedDisplaySystem
 */
public class OSIScrolledDisplaySystem extends OSIBufferedDisplaySystem
	
{

	/**
	 * Initial width for the buffered system.
	 */
	public static int defaultBufferWidth = 1500;

	/**
	 * Initial height for the buffered system.
	 */
	public static int defaultBufferHeight = 1000;

	/**
	 * The offset of the buffer window from the model used
	 * to translate between coordinate systems.
	 */
	protected transient int offsetX, offsetY;


/**
 * Constructor requests default buffer size.
 */
public OSIScrolledDisplaySystem()

	{
	this (defaultBufferWidth, defaultBufferHeight);
	}



/**
 * Constructor requests the specified buffer size.
 *
 * @param	bufferWidth   desired buffer width
 * @param	bufferHeight   desired buffer height
 */
public OSIScrolledDisplaySystem(int bufferWidth, int bufferHeight)

	{
	// When no buffer exists yet, only the requested size is recorded. paint() later builds the
	// buffer from it.
	setBufferSize(bufferWidth, bufferHeight);
	}



/**
 * Return the size of the internal buffer.
 *
 * @return  Dimension size of the buffer
 */
public Dimension getBufferSize()

	{
	return new Dimension(bufferWidth, bufferHeight);
	}


/**
 * Set the <code>Dimension</code> size of the internal buffer
 *
 * @param	size   new <code>Dimension</code> buffer size
 */
public void setBufferSize(Dimension size)

	{
	setBufferSize(size.width, size.height);
	}


/**
 * Set the buffer dimensions in sycnronized fashion.
 *
 * @param	bufferWidth  the new width
 * @param	bufferHeight  the new height
 */
public synchronized void setBufferSize(int bufferWidth, int bufferHeight)

	{
	// With no buffer, the size is only stored. Once a buffer exists, a new size goes through
	// reshapeBuffer, which may replace the image and reset the offsets.
	if (buffer == null)

		{
		this.bufferWidth = bufferWidth;
		this.bufferHeight = bufferHeight;
		}
	else
		{
		reshapeBuffer(bufferWidth, bufferHeight);
		}
	}


/**
 * Return the absolute bounds for the buffer's contents.
 *
 * @return	buffer's current absolute bounding <code>Rectangle</code>
 */
public Rectangle getBufferBounds()

	{
	Rectangle bounds = getContentBounds();

	// The buffer origin in model coordinates is the content origin minus the offset. For example,
	// content at (10, 20) with offsets (100, 50) gives a buffer origin of (-90, -30).
	return new Rectangle(bounds.x - offsetX, bounds.y - offsetY,
			bufferWidth, bufferHeight);
	}


/**
 * Invalidate the the entire buffer contents by adding the absolute
 * bounding area to the damaged region.
 */
public void damageAll()

	{
	damagedRegion.add(getBufferBounds());
	}


/**
 * Invalidate a portion of the buffer at the specified location.
 * The location is specified in the model's absolune coordinates.
 *
 * @param	rectangle   area to damage
 */
public void damageRegion(Rectangle rectangle)

	{
	// Damage outside the buffer is dropped, because only the part overlapping the buffer bounds is
	// recorded.
	damagedRegion.add(getBufferBounds().intersection(rectangle));
	}


/**
 * Create a new graphics buffer of the specified size.  If the new
 * buffer is not the same as the old one, reset the offsets and do a
 * damage all on the entire buffer.
 *
 * @param	width   width of new buffer
 * @param	height   height of new buffer
 */
protected void reshapeBuffer(int width, int height)

	{
	Image oldBuffer = buffer;

	super.reshapeBuffer(width, height);

	// super.reshapeBuffer may keep the same image. Only a new image needs its scroll position
	// reset and its whole contents redrawn.
	if (buffer != oldBuffer)

		{
		offsetX = 0;
		offsetY = 0;

		damageAll();
		}
	}


/**
 * Attempt to reshape the buffer canvas into the application's
 * default size.  If this is less than <code>getModel()</code>'s.
 * content bounds, create a buffer large enough to encompass them.
 */
protected void reshapeBuffer()

	{
	Rectangle contentBounds = getContentBounds();
	// The buffer is never made smaller than the content in either axis. For example, a 1500x1000
	// buffer with 1600x800 content is reshaped to 1600x1000.
	int newWidth = bufferWidth >= contentBounds.width? bufferWidth:contentBounds.width;
	int newHeight = bufferHeight >= contentBounds.height? bufferHeight:contentBounds.height;

	reshapeBuffer(newWidth, newHeight);
	}


/**
 * Repair the damage in the off-screen buffer, then redraw the buffer
 * onto the drawing system's canvas.
 *
 * This is a convience method provided to refresh the drawing system while
 * the application does not have the awt thread are in a separate thread.
 *
 * Never call this method in the awt event cycle unless you want to 
 * enter a race condition.
 */
public void repairDamage()

	{
	damagedRegion.repair();

	// getGraphics can return null, for instance before the canvas is shown. The buffer is still
	// repaired, but nothing is posted.
	Graphics g = getCanvas().getGraphics();

	if (g != null)
		{
		display(g);
		g.dispose();
		}
	}


/**
 * Re-draw the specified damaged region into the off screen buffer.
 * The method can be time-comsuming and should only be called
 * if nobody will notice (on an internal thread).
 *
 * @param	rectangle   damage region
 */
public void repairDamage(Rectangle rectangle)

	{
	if (buffer == null)
		return;
	
	Rectangle bufferBounds = getBufferBounds();
	Graphics g = buffer.getGraphics();
	
	// After this translate, model coordinates map to buffer pixels. The clip below is therefore
	// given in model coordinates.
	g.translate(-bufferBounds.x, -bufferBounds.y);
	g.clipRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

	// This draws only into the buffer. The canvas sees the change on the next display().
	basicDisplay(g);	// don't post the results

	g.dispose();
	}


/**
 * Attempt to reshape the buffer canvas into the application's
 * default size.  If this is less than <code>getModel()</code>'s.
 * content bounds, create a buffer large enough to encompass them.
 *
 * This method is called when the canvas is exposed.
 *
 * @param	graphics  the graphics to paint
 */
public void paint(Graphics graphics)

	{
	// Order matters: size the buffer, repair it, copy it to the canvas, then draw the border over
	// the copied image.
	reshapeBuffer();
	damagedRegion.repair();
	display(graphics);
	displayBorder(graphics);
	}


/**
 * Display the off-screen buffer in the scrollable window.
 *
 * @param	graphics   graphics context of canvas
 */
public void display(Graphics graphics)

	{
	if (buffer == null)
		return;

	Rectangle contentBounds = getContentBounds();	// canvas bounds

	// The created context is clipped to the content area and has its origin there. Drawing at
	// -offset puts buffer pixel (offsetX, offsetY) at that origin.
	Graphics g = graphics.create(contentBounds.x, contentBounds.y,
					contentBounds.width, contentBounds.height);

	g.drawImage(buffer, -offsetX, -offsetY, getCanvas());
	g.dispose();
	}


/**
 * Move the canvas window on the scrollable draw buffer.
 * When the window runs off the buffer, the buffer contents are
 * shifted by a call to <code>Graphics.copyArea()</code>.
 * The offsets must be presented as off-sets (deltas) from
 * the current value.
 *
 * @param	offsetX   horizontal offset
 * @param	offsetY   vertical offset
 * @see java.awt.Graphics#copyArea
 */
public synchronized void scroll(int offsetX, int offsetY)

	{
	Rectangle bufferBounds;

	if (buffer == null || (offsetX == 0 && offsetY == 0))
		return;

	//	Accumulate the total change in the offset in integers.

	this.offsetX -= offsetX;
	// Subtracting the delta moves getBufferBounds() by +delta. The damaged region is translated by
	// the same amount, so it keeps its place on the buffer pixels.
	this.offsetY -= offsetY;

	//	The invalid region also needs to be scrolled.

	damagedRegion.translate(offsetX, offsetY);

	//  Scrolling needs to move in both directions to prevent damage
	//  regions from becoming too large.  Therefore the algorithm
	//  which has been reduced to a very small form is symmetrical
	//  in both axis.
	//  
	//  Here goes:
	//  	(1)  This algorithm attempts to center most of the
	//  	damaged region with the expectation that the buildup
	//  	of 1/3rd damage in either direction will consistently
	//  	be reached by moving an equal amount in both
	//  	directions.
	//  	(2)  Leave theee equal damaged regions on each side
	//  	(symmetrically).
	//  	(3)  copy the old region into the new region.
	//  	(4)  mark the four outside regions as damaged.

	bufferBounds = getBufferBounds();

	Rectangle contentBounds = getContentBounds();

		{
		int shift_x = 0;
		int shift_y = 0;

		// Two thirds of the spare space is used as slop. For example, a 1500 wide buffer with 600
		// wide content gives (900*2)/3 = 600. The slop is negative if the content is wider than
		// the buffer.
		int slopX = (bufferBounds.width - contentBounds.width)*2/3;
		int slopY = (bufferBounds.height - contentBounds.height)*2/3;

		//	Check for free left.

		if (bufferBounds.x > contentBounds.x)
			shift_x = bufferBounds.x - contentBounds.x + slopX;

		//	Check for free right.

		if (bufferBounds.x + bufferBounds.width <
					contentBounds.x + contentBounds.width)
			{
			// With the buffer at x 0 and content at 1000..1600, 1500 - 1000 - 600 - 600 gives
			// -700, so the buffer image shifts left.
			shift_x = bufferBounds.x + bufferBounds.width -
				contentBounds.x - contentBounds.width - slopX;
			}

		//	Check for free top.
	
		if (bufferBounds.y > contentBounds.y)
			shift_y = bufferBounds.y - contentBounds.y + slopY;
	
		//	Check for free bottom.
	
		if (bufferBounds.y + bufferBounds.height < contentBounds.y +
					contentBounds.height)
			{
			shift_y = bufferBounds.y + bufferBounds.height -
				contentBounds.y - contentBounds.height - slopY;
			}

		//	If not bottomed out in any direction, no shift
		//	of the buffer contents is needed.

		if (shift_x == 0 && shift_y == 0)
			return;

		//	Move the buffer contents.  The uncovered strips are
		//	left damaged and repainted later.

		Graphics buffer_gc = buffer.getGraphics();

		// The whole image is moved by the shift. Pixels pushed past an edge are lost, and the
		// uncovered strip keeps stale pixels until it is repaired.
		buffer_gc.copyArea(0, 0, bufferWidth, bufferHeight,
					shift_x, shift_y);
		buffer_gc.dispose();		// release it

		//	Record the outstanding translation in our
		//	offset variables so the canvas will automagically
		//	be scrolled properly.

		this.offsetX += shift_x;
		// Adding the shift keeps each model point on the same canvas pixel. In the -700 example,
		// the buffer bounds move to 700..2200, leaving 300 spare on the left and 600 on the right.
		this.offsetY += shift_y;

		//	Now figure out the added damage.

		bufferBounds = getBufferBounds();

		// A negative shift leaves a stale strip on the right of width -shift. In the example this
		// is x 1500 for 700 pixels.
		if (shift_x < 0)

			{
			Rectangle dmg = new Rectangle(
					bufferBounds.x + bufferWidth + shift_x,
					bufferBounds.y, -shift_x, bufferHeight);

			damagedRegion.add(dmg);
			}

		// A positive shift leaves a stale strip of width shift on the left.
		if (shift_x > 0)

			{
			Rectangle dmg = new Rectangle(bufferBounds.x,
					bufferBounds.y, shift_x, bufferHeight);

			damagedRegion.add(dmg);
			}

		if (shift_y < 0)

			{
			Rectangle dmg = new Rectangle(bufferBounds.x,
					bufferBounds.y + bufferHeight + shift_y,
					bufferWidth, -shift_y);

			damagedRegion.add(dmg);
			}

		if (shift_y > 0)

			{
			Rectangle dmg = new Rectangle(bufferBounds.x,
					bufferBounds.y, bufferWidth, shift_y);

			damagedRegion.add(dmg);
			}

		//	Clip the damage to the buffer.
	
		damagedRegion.intersect(bufferBounds);
		}
	}


}

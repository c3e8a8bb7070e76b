/*
 * Carries one table cell's drawing state: it extends JKDrawingContext with the owning view, a
 * Graphics, the cell rectangle, the column (dataX), the row (dataY) and the object to draw.
 * predraw() builds cellData from the model value. draw() then hands the event to the selection or
 * normal drawing policy and paints the border on top. preferredSize() measures a cell and lets the
 * view's listeners change the result through cellBox. The static drawString() paints
 * newline-separated, justified text through either a clipped child Graphics or one offscreen image
 * shared by all instances, which is why it is synchronized.
 */
package com.sydalor.grid.view;

import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.draw.JKDrawnString;
import com.sydalor.grid.draw.JKHierDrawnObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.StringTokenizer;

/**
 *
 * An event generated before a cell is drawn so clients can record it,
 * or override the default behavior and alter the cell's
 * contents before it is drawn.
 *
 **/

public class JKDrawViewEvent extends JKDrawingContext {

	public JKTableView owner;

	public JKTableViewAdapter adapter;

	public Graphics graphics;

	/**
	 * Bounds of the cell on the Graphics, read by draw() and backgroundFrame(); preferredSize()
	 * sets it to the measured size at origin 0,0 so listeners can replace it.
	 */
	public Rectangle cellBox;

	public int dataX;

	public int dataY;

	public JKDrawnObject cellData;

	/**
	 * Offscreen buffer shared by every instance and only ever grown by initOffscreen(); the width
	 * and height fields record its allocated size, which may be larger than the box being drawn.
	 */
	protected static Image offscreenImage;
	protected static int offscreenImageWidth;
	protected static int offscreenImageHeight;

	protected static Graphics offscreenGraphics;


public JKDrawViewEvent(JKTableView table, Graphics graphics, int row, int col) {
	// The cell's existing drawing context from the display policy seeds this event's colors, font,
	// insets and justification.
	super(table.getDisplayPolicy().existingCellDrawingContext(row, col));
	this.graphics = graphics;
	this.dataY = row;
	this.dataX = col;
	this.owner = table;
	// The event source is the table view.
	source = owner;
}

public JKDrawViewEvent(JKDrawingContext context,
				JKTableViewAdapter adapter,
				Graphics g) {
	// Delegates with the adapter's owning view and then records the adapter, so the source is
	// still the view.
	this(context, adapter.owner, g);
	this.adapter = adapter;
}

public JKDrawViewEvent(JKDrawingContext context, JKTableView table,
										Graphics graphics) {
	// A null context is replaced with a new default JKDrawingContext.
	super(context == null ? new JKDrawingContext() : context);
	this.owner = table;
	this.graphics = graphics;
	source = this.owner;
}

public boolean isSelected() {
	return isSelected(dataX, dataY);
}

public boolean isSelected(int col, int row) {
	// Returns false here, so draw() uses the normal drawing policy unless a subclass overrides
	// this.
	return false;
}

public Graphics getGraphics() {
	return graphics;
}

public java.awt.Rectangle getBounds() {
	return cellBox;
}

public int getColumn() {
	return dataX;
}

public int getColumnNumber() {
	return dataX;
}

public int getRow() {
	return dataY;
}

public int getRowNumber() {
	return dataY;
}

public JKDrawnObject getCellData() {
	return cellData;
}

public void setCellData(JKDrawnObject cellData) {
	this.cellData = cellData;
}

public void predraw() {
	Object data = owner.getModel().get(dataY, dataX);
	cellData = JKDrawnString.newFor(owner, data);
	// Column 1 below row 0 gets the string object wrapped in a hierarchical object built from that
	// row's adapter; every other cell keeps the plain string object.
	if ((dataX == 1) && dataY > 0)
		cellData = JKHierDrawnObject.newFor(owner.getModel().getRowAdapter(dataY),
					cellData);
	// Hands this event to the drawn object before draw() runs.
	cellData.jkPreDraw(this);
}

/**
 * The order matters: triggerDrawCell's predraw() has set cellData before the policy draws, the
 * border is drawn over the content, and reset() runs last.
 */
public void draw() {
	Rectangle box = getContentRect(cellBox);

	if (isSelected())
		getSelectionDrawingPolicy().drawCell(this, box);
	else
		getDrawingPolicy().drawCell(this, box);
	drawBorder(graphics, cellBox, getBorderColor());

	reset();
}

/**
 * Returns a new rectangle with the same origin and size as box, so callers can change it without
 * altering cellBox; for example, (5,5,20,10) stays (5,5,20,10).
 */
public Rectangle getContentRect(Rectangle box) {
	java.awt.Insets insets = borderInsets();
	int left = box.x;
	int top = box.y;
	int right = left + box.width - 1;
	int bottom = top + box.height - 1;

	return new Rectangle(left, top, right-left+1, bottom-top+1);
}

/**
 * Draws a one-pixel line on each side whose inset is positive and moves that edge inward, so the
 * next side starts inside it. With box (0,0,10,5) and all insets 1, the lines are x=0 for y 0..4,
 * y=0 for x 1..9, x=9 for y 1..4 and y=4 for x 1..8. An inset above 1 still gives a single line.
 */
public void drawBorder(Graphics g, Rectangle box, Color color) {
	java.awt.Insets insets = borderInsets();
	int left = box.x;
	int top = box.y;
	int right = left + box.width - 1;
	int bottom = top + box.height - 1;

	g.setColor(color);

	if (insets.left > 0) {
		g.drawLine(left, top, left, bottom);
		left += insets.left;
	}

	if (insets.top > 0) {
		g.drawLine(left, top, right, top);
		top += insets.top;
	}

	if (insets.right > 0) {
		g.drawLine(right, top, right, bottom);
		right -= insets.right;
	}

	if (insets.bottom > 0) {
		g.drawLine(left, bottom, right, bottom);
		bottom -= insets.bottom;
	}
}

public Rectangle backgroundFrame() {
	return backgroundFrame(cellBox);
}

/**
 * Shrinks box by each positive inset; box (0,0,10,5) with all insets 1 gives (1,1,8,3), the area
 * inside the border.
 */
public Rectangle backgroundFrame(Rectangle box) {
	java.awt.Insets insets = borderInsets();
	int left = box.x;
	int top = box.y;
	int right = left + box.width - 1;
	int bottom = top + box.height - 1;

	if (insets.left > 0)
		left += insets.left;

	if (insets.top > 0)
		top += insets.top ;

	if (insets.right > 0)
		right -= insets.right;

	if (insets.bottom > 0)
		bottom -= insets.bottom;

	return new Rectangle(left, top, right-left+1, bottom-top+1);
}

public void drawString(String s, Rectangle box) {
	drawString(s, box, graphics, null, font(),
			foreColor(), null, horizontalJustification(),
			verticalJustification());
}

/**
 * Output is clipped to box. With no background color or no component, it draws through a child
 * Graphics translated to box's origin. Otherwise it fills and draws on the shared offscreen image,
 * crops box's width and height from it, and copies that to box's origin on g.
 */
public static synchronized void drawString(String s, Rectangle box,
				Graphics g,
				Component c,
				Font f,
				Color fColor,
				Color bColor,
				int horizJust,
				int vertJust)
{
	Graphics offscreenG;

	if (bColor == null || c == null) {
		offscreenG = g.create(box.x, box.y, box.width, box.height);
		if (bColor != null) {
			offscreenG.setColor(bColor);
			offscreenG.fillRect(0, 0, box.width, box.height);
		}
	} else {
		initOffscreen(c, box.width, box.height);
		offscreenG = offscreenGraphics;
		offscreenG.setColor(bColor);
		offscreenG.fillRect(0, 0, box.width, box.height);
	}

	offscreenG.setFont(f);
	offscreenG.setColor(fColor);

	FontMetrics fm = offscreenG.getFontMetrics(f);
	int x = 0;
	// First baseline, measured from the top of box.
	int y = fm.getAscent() + fm.getLeading();
	int fontHeight = fm.getHeight();

	// StringTokenizer returns no empty tokens, so blank lines between consecutive newlines are
	// dropped rather than drawn.
	StringTokenizer st = new StringTokenizer(s, "\n");
	int count = st.countTokens();
	// Height of the text block; a string with no tokens still counts as one line. Example: two
	// lines in a 12-pixel font, centered in a 40-pixel box, add (40-24)/2 = 8 to the baseline.
	int vSpan = count > 1 ?  count * fontHeight : fontHeight;

	// Any other value keeps the text at the top.
	switch (vertJust) {
	case CENTER_JUSTIFIED:
		y += (box.height - vSpan) / 2;
		break;
	case BOTTOM_JUSTIFIED:
		y += (box.height - vSpan);
		break;
	default:
		break;
	}

	while (st.hasMoreTokens()) {
		s = st.nextToken();
		// Any other value keeps the text at the left.
		switch (horizJust) {
		case CENTER_JUSTIFIED:
			// Each line is placed on its own; a line wider than the box gets a negative x and is
			// clipped on both sides.
			x = (box.width - fm.stringWidth(s)) / 2;
			break;
		case RIGHT_JUSTIFIED:
			x = box.width - fm.stringWidth(s);
			break;
		default:
			x = 0;
			break;
		}
		offscreenG.drawString(s, x, y);
		y += fontHeight;
	}

	// The shared Graphics is kept for reuse; only a child Graphics is disposed.
	if (offscreenG == offscreenGraphics) {
		Image image = c.createImage(new FilteredImageSource(offscreenImage.getSource(),
						new CropImageFilter(0, 0, box.width, box.height)));
		// Blocks until the cropped image is fully produced, so drawImage copies complete pixels.
		waitForImage(c, image);
		g.drawImage(image, box.x, box.y, c);
		image.flush();
	} else
		offscreenG.dispose();
}

public Dimension extent() {
	// Measures like preferredSize(Object) but reads owner.data directly, leaves cellBox untouched
	// and notifies no listeners.
	Object data = owner.data.get(dataY, dataX);
	cellData = JKDrawnString.newFor(owner, data);

	if ((dataX == 1) && dataY > 0)
		cellData = JKHierDrawnObject.newFor(owner.getModel().getRowAdapter(dataY),
					cellData);

	Dimension d = getDrawingPolicy().preferredSize(this);
	Insets insets = borderInsets();
	return  new Dimension(d.width + insets.left + insets.right,
			d.height + insets.top + insets.bottom);
}

public Dimension preferredSize() {
	Object data = owner.data.get(dataY, dataX);
	return preferredSize(data);
}

public Dimension preferredSize(Object data) {
	cellData = JKDrawnString.newFor(owner, data);

	if ((dataX == 1) && dataY > 0)
		cellData =
		JKHierDrawnObject.newFor(
			owner.data.getRowAdapter(dataY),
			cellData);

	Dimension d = getDrawingPolicy().preferredSize(this);
	Insets insets = borderInsets();
	d = new Dimension(d.width + insets.left + insets.right,
			d.height + insets.top + insets.bottom);
	// Listeners receive the measured size, border included, as cellBox and may replace it; if they
	// set it to null, the measured size is kept.
	cellBox = new Rectangle(d);

	owner.triggerCellExtent(this);

	if (cellBox != null)
		d = new Dimension(cellBox.width, cellBox.height);

	return d;
}

public Dimension stringExtent(String s) {
	return stringExtent(graphics, s, font());
}

/**
 * Width is that of the widest line and height is the line count times the font height; a string
 * with no tokens yields 0 by 0.
 */
public static Dimension stringExtent(Graphics g, String s, Font font) {
	StringTokenizer st = new StringTokenizer(s, "\n");
	FontMetrics fm = g.getFontMetrics(font);
	int hExtent = 0;
	int vExtent = 0;
	int fontHeight = fm.getHeight();

	while (st.hasMoreTokens()) {
		s = st.nextToken();
		hExtent = Math.max(hExtent, fm.stringWidth(s));
		vExtent += fontHeight;
	}

	return new Dimension(hExtent, vExtent);
}

/**
 * Produces, for example, "com.sydalor.grid.view.JKDrawViewEvent[3,7]" for column 3, row 7.
 */
public String toString() {
	return (new StringBuffer(getClass().getName())).append("[")
					.append(dataX)
					.append(",")
					.append(dataY)
					.append("]").toString();
}

/**
 * Reallocates only when a requested dimension exceeds the buffer, and then keeps the larger of the
 * old and new value per dimension: a 100x20 buffer asked for 50x40 becomes 100x40. The old image
 * and Graphics are released first.
 */
protected static void initOffscreen(Component c, int width, int height) {
	if (offscreenImage == null ||
			width > offscreenImageWidth ||
			height > offscreenImageHeight) {
		if (offscreenImage != null)
			offscreenImage.flush();
		if (offscreenGraphics != null)
			offscreenGraphics.dispose();
		offscreenImageWidth = width > offscreenImageWidth ?
					width :
					offscreenImageWidth;

		offscreenImageHeight = height > offscreenImageHeight ?
					height :
					offscreenImageHeight;
		offscreenImage = c.createImage(offscreenImageWidth,
					offscreenImageHeight);
		waitForImage(c, offscreenImage);
		offscreenGraphics = offscreenImage.getGraphics();
	}
}

/**
 * Blocks until the tracker finishes with i; an interrupt ends the wait early and is swallowed.
 */
public static void waitForImage(Component c, Image i) {
	MediaTracker tracker = new MediaTracker(c);
	try {
	tracker.addImage(i, 0);
	tracker.waitForID(0);
	} catch (InterruptedException e) {}
}

/**
 * Each setDefault method stores the value in this event's context and always returns true.
 */
public boolean setDefaultForeColor(Color foreColor) {
	setForeColor(foreColor);
	return true;
}

public boolean setDefaultBackColor(Color backColor) {
	setBackColor(backColor);
	return true;
}

public boolean setDefaultBorderColor(Color borderColor) {
	setBorderColor(borderColor);
	return true;
}

public boolean setDefaultFont(Font font) {
	setFont(font);
	return true;
}

public boolean setDefaultHorizontalJustification(
				int horizontalJustification)
{
	setHorizontalJustification(horizontalJustification);
	return true;
}

public boolean setDefaultVerticalJustification(
				int verticalJustification)
{
	setVerticalJustification(verticalJustification);
	return true;
}

public boolean setDefaultBorderInset(Insets borderInset) {
	setBorderInsets(borderInset);
	return true;
}

public boolean setDefaultContentInset(Insets contentInset) {
	setContentInsets(contentInset);
	return true;
}
}

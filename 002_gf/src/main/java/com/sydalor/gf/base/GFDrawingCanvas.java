/*
 * An AWT panel that renders a drawing manager's contents through a pluggable display system and
 * forwards key and mouse input to that manager. The constructor installs a default buffered
 * display system and manager, and a real size change in reshape pushes new bounds to the display
 * system and notifies the manager before asking for a repaint. paint hands the graphics to the
 * display system, while paintCanvas draws the manager's contents plus a welcome box that is
 * dismissed by clicking. While that box is shown, it consumes mouse events instead of passing them
 * to the manager.
 */
package com.sydalor.gf.base;

import com.sydalor.base.draw.OSIAbstractDisplaySystem;
import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.base.draw.OSIBufferedDisplaySystem;
import com.sydalor.base.draw.OSIGraphicsDisplaySystem;
import com.sydalor.java.osi.OSIPanel;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.StringTokenizer;

//-----------------------------------------------------------------------------
public class GFDrawingCanvas extends OSIPanel {

/**
 * Shared default instances; minimumSize() and preferredSize() return these same objects until a
 * setter replaces them, so every canvas starts with the same Dimension.
 */
protected static Dimension defaultMinimumSize = new Dimension(10, 10);
protected static Dimension defaultPreferredSize = new Dimension(100, 100);

/**
 * Does the painting for this canvas; setDisplaySystem gives it the canvas as parent and the canvas
 * size as bounds, and callers cast it to OSIAbstractDisplaySystem.
 */
protected OSIGraphicsDisplaySystem	displaySystem;
protected GFDrawingManager			manager;
/**
 * When true, removeNotify releases the manager as the canvas leaves its container hierarchy.
 */
protected boolean					autoRelease = true;
/**
 * Set by basicReshape to the new full area at origin 0,0; while it is non-null, paint skips any
 * call whose clip differs from it.
 */
protected Rectangle					boundingRect;

	//-----------------------------------------------------------------------------
protected OSIGraphicsDisplaySystem defaultDisplaySystem() {
	// Overridable factory used during construction, so a subclass can supply another display
	// system.
	return new OSIBufferedDisplaySystem();
}

	//-----------------------------------------------------------------------------
protected GFDrawingManager defaultManager() {
	return new GFDrawingManager();
}

	//-----------------------------------------------------------------------------
public GFDrawingCanvas() {
	this(defaultPreferredSize);
}

	//-----------------------------------------------------------------------------
public GFDrawingCanvas(int w, int h) {
	this(new Dimension(w, h));
}

	//-----------------------------------------------------------------------------
public GFDrawingCanvas(Dimension preferredSize) {
	super();

	// Both defaults go through the overridable factories and public setters, which run before any
	// subclass field initializers.
	initializeDefaultDisplaySystem();
	initializeDefaultManager();
	setPreferredSize(preferredSize);
	// Requests key, mouse and mouse-motion events, which the process*Event overrides below pass
	// on.
	enableUIEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	// Null layout, so child components keep whatever bounds they are given.
	setLayout(null);
}

	//-----------------------------------------------------------------------------
protected void initializeDefaultDisplaySystem() {
	 setDisplaySystem( defaultDisplaySystem() );
}
	//-----------------------------------------------------------------------------
protected void initializeDefaultManager() {
	setManager( defaultManager() );
}
	//-----------------------------------------------------------------------------
public OSIBorderPolicy getBorder() {
	// The border is stored on the display system, which must be an OSIAbstractDisplaySystem.
	return ((OSIAbstractDisplaySystem) getDisplaySystem()).getBorder();
}
	//-----------------------------------------------------------------------------
public void setBorder(OSIBorderPolicy aBorder) {
	((OSIAbstractDisplaySystem) getDisplaySystem()).setBorder(aBorder);
}
	//-----------------------------------------------------------------------------
public OSIGraphicsDisplaySystem getDisplaySystem() {
	return displaySystem;
}
	//-----------------------------------------------------------------------------
public void setDisplaySystem(OSIGraphicsDisplaySystem aDisplaySystem) {
	// Setting the same instance again does nothing, so the current display system is not released.
	if (this.displaySystem == aDisplaySystem)
		return;

	// The old system is released first, which leaves the field null until basicSetDisplaySystem
	// stores the new one.
	releaseDisplaySystem();
	((OSIAbstractDisplaySystem) aDisplaySystem).setParent(this);

	// Set the bounds to the current canvas size
	((OSIAbstractDisplaySystem) aDisplaySystem).setBounds( new Rectangle( size() ));

	basicSetDisplaySystem(aDisplaySystem);
}
	//-----------------------------------------------------------------------------
protected void basicSetDisplaySystem(OSIGraphicsDisplaySystem aDisplaySystem) {
	this.displaySystem = aDisplaySystem;
}
	//-----------------------------------------------------------------------------
public void releaseDisplaySystem() {
	// With no display system set, this does nothing, so it can be called more than once.
	if (this.displaySystem != null) {
		((OSIAbstractDisplaySystem) this.displaySystem).release();
		this.displaySystem = null;
	}
}
	//----------------------------------------------------------------------------
public GFDrawingManager getManager() {
	return this.manager;
}
	//-----------------------------------------------------------------------------
public void setManager(GFDrawingManager aManager) {
	// Setting the same manager again does nothing.
	if (this.manager == aManager)
		return;

	// This method does not assign the manager field; only basicSetManager stores it, and that is
	// not called here.
	aManager.setCanvas(this);
}
	//-----------------------------------------------------------------------------
protected void basicSetManager(GFDrawingManager aManager) {
	this.manager = aManager;

}
	//-----------------------------------------------------------------------------
public void releaseManager() {
	if (this.manager != null) {
		// The field is not cleared here; basicReleaseManager is what sets it to null.
		this.manager.releaseCanvas();
	}
}
	//-----------------------------------------------------------------------------
protected void basicReleaseManager() {
	basicSetManager(null);
}
	//-----------------------------------------------------------------------------
public void setAutoRelease(boolean aBoolean) {
	this.autoRelease = aBoolean;
}
	//-----------------------------------------------------------------------------
public boolean getAutoRelease() {
	return this.autoRelease;
}

	//-----------------------------------------------------------------------------
public Graphics getClientAreaGraphics() {
	// Returns the component's own Graphics, not one obtained from the display system.
	return getGraphics();
}
	//-----------------------------------------------------------------------------
public void paint(Graphics g) {
	// After a resize, only a paint clipped to the new bounding rect is honored
	Rectangle bounds = g.getClipRect();

	// Example: after a resize to 200x150, boundingRect is (0,0,200,150). A paint clipped to
	// (0,0,50,50) is dropped, and the first paint clipped to the full 200x150 area draws and
	// clears the guard, so later partial paints go through.
	if (boundingRect == null || bounds.equals(boundingRect)) {
		boundingRect = null;

		getDisplaySystem().paint(g);
	}
}
	//-----------------------------------------------------------------------------
// Draws the manager's contents and the welcome box onto the given graphics
public void paintCanvas(Graphics g) {
	// A null graphics draws nothing, not even the welcome box.
	if( g != null )
	{
		GFDrawingManager manager = getManager();
		if (manager != null)
			manager.display(g);
		// The welcome box is drawn after the manager, so it sits on top of the drawing.
		paintWelcome(g);
		}
	}
	//-----------------------------------------------------------------------------
protected void basicReshape(int x, int y, int w, int h) {
	Dimension size = size();
   // A move that keeps the size skips the bounds update and the repaint and only calls
   // super.reshape.
   boolean bChanged = size.width != w || size.height != h;
	   
   if( bChanged )// only resize and repaint when the size really changes
   {
	   // Kept so that paint ignores partial paints until the whole new area is redrawn.
	   boundingRect = new Rectangle(0, 0, w, h);

 		((OSIAbstractDisplaySystem) getDisplaySystem()).setBounds(boundingRect);
		
				// Resized, notify pixmaps and the like about possibly new draw areas
		GFDrawingManager manager = getManager();
				// The manager gets the content bounds read after setBounds, so they reflect the
				// new size.
				if (manager != null)
					manager.displaySystemResized(((OSIAbstractDisplaySystem) getDisplaySystem()).getContentBounds());

				
		// The component's bounds change only after the display system and the manager are updated;
		// repaint then requests the full redraw that paint is waiting for.
		super.reshape(x, y, w, h);
		repaint();
   }
   else
	    super.reshape(x, y, w, h);
   
}
	//-----------------------------------------------------------------------------
	// Generic catch method to expose exceptions while debugging.
public synchronized void reshape(int x, int y, int w, int h) {
	// When the inherited debugExceptions flag is set, any exception from reshaping is printed and
	// swallowed; otherwise it propagates to the caller.
	if (super.debugExceptions) {
		try {
			basicReshape(x,y,w,h);
		} catch (Exception e) {
		e.printStackTrace();
		}
	} else
		basicReshape(x,y,w,h);
}
	//-----------------------------------------------------------------------------
protected void basicUpdate(Graphics g) {
	// Goes straight to paint without clearing the background first.
	paint(g);
}
	//-----------------------------------------------------------------------------
// Generic catch method to expose exceptions while debugging.
public void update(Graphics g) {

	if (debugExceptions) {
		try {
			basicUpdate(g);
		} catch (Exception e) {
		e.printStackTrace();
		}
	} else
		basicUpdate(g);
}

////////////////////////////////////////////////////////////

	protected Dimension minimumSize = defaultMinimumSize;
	/**
	 * Field initializers run after super() and before the constructor body, so the constructor's
	 * setPreferredSize call replaces this default.
	 */
	protected Dimension preferredSize = defaultPreferredSize;
public Dimension minimumSize() {
	return minimumSize;
}
public void setMinimumSize(Dimension aDimension) {
	this.minimumSize = aDimension;
}
public void setMinimumSize(int width, int height) {
	setMinimumSize(new Dimension(width, height));
}
public Dimension preferredSize() {
	return preferredSize;
}
public void setPreferredSize(Dimension aDimension) {
	preferredSize = aDimension;
}
public void setPreferredSize(int width, int height) {
	setPreferredSize(new Dimension(width, height));
}
////////////////////////////////////////////////////////////

public synchronized void removeNotify() {
	// The manager is released before the superclass removes the peer.
	if (autoRelease)
		releaseManager();
	super.removeNotify();
}

	//-----------------------------------------------------------------------------
protected void processMouseEvent(MouseEvent e) {
	// When the welcome box takes the event, the manager never sees it, but the superclass still
	// gets it.
	if (!handleWelcomeEvent(e)) {
		GFDrawingManager manager = getManager();

		if (manager != null)
			manager.processMouseEvent(e);
	}
	super.processMouseEvent(e);
}
	//-----------------------------------------------------------------------------
protected void processMouseMotionEvent(MouseEvent e) {
	// Motion events reach the manager through processMouseEvent, the same entry point as button
	// events.
	if (!handleWelcomeEvent(e)) {
		GFDrawingManager manager = getManager();

		if (manager != null)
			manager.processMouseEvent(e);
	}
	super.processMouseMotionEvent(e);
}
	//-----------------------------------------------------------------------------
protected void processKeyEvent(KeyEvent e) {
	// Key events skip the welcome check and always reach the manager when one is set.
	GFDrawingManager manager = getManager();

	if (manager != null)
		manager.processKeyEvent(e);
	super.processKeyEvent(e);
}

///////////////////////////////////////////////////////////////////////////////

private int welcomePageNum = 0;
/**
 * Parallel arrays indexed by welcomePageNum; welcomeBoxes and welcomeFonts need one entry for each
 * text. Once the index reaches the length, which is 2, the box stays hidden.
 */
private String[] welcomeText = {
	"Welcome to\njKit/GraphicsFramework",
	"For more information:\nhttp://www.vendor-one.example"
	};
private Rectangle[] welcomeBoxes =	{
	new Rectangle(10, 10, 250, 65),
	new Rectangle(10, 10, 300, 55),
	};
private Font[] welcomeFonts =	{
	new Font("Helvetica", Font.BOLD, 16),
	new Font("Helvetica", Font.BOLD, 16),
	};

/**
 * Null until isOSIServer first runs; after that it holds the answer for the life of the canvas.
 */
private Boolean osiServer = null;

private boolean isOSIServer() {
	if (osiServer != null)
		return osiServer.booleanValue();
	
	Component parent;
	// Walks up the parents until it finds an Applet or a Frame or runs out of parents. Stopping at
	// a Frame means a standalone window counts as not an applet.
	for (parent = getParent(); parent != null && !(parent instanceof Applet) && !(parent instanceof Frame); parent = parent.getParent());
	// The answer is cached even when the canvas has no parent yet, so reparenting later does not
	// change it.
	if (!(parent instanceof Applet)) {
		osiServer = new Boolean(false);
		return false;
	}

	URL base = ((Applet) parent).getCodeBase();
	String server = base.getHost();
	// The host of the applet's code base is compared with two fixed host names, and a match hides
	// the welcome box.
	boolean isOSI = 	server.equals("www.vendor-one.example") ||
						server.equals("www.vendor-two.example");
	osiServer = new Boolean(isOSI);
	return isOSI;
}

private boolean isWelcomeDisplayed() {
	// The box is hidden once all pages are dismissed, when the applet comes from a listed host, on
	// canvases narrower than 100 pixels, or when the manager's debug flag is set.
	if (welcomePageNum >= welcomeText.length || isOSIServer())
		return false;
	if (size().width < 100)
		return false;
	if (getManager() != null && getManager().debug)
		return false;
	return true;
}

	//-------------------------------------------------------------------------
	private void paintWelcome(Graphics g) {
		if (!isWelcomeDisplayed())
			return;

		Rectangle box = welcomeBoxes[welcomePageNum];
		
		g.setColor(Color.black);
		// Three nested one-pixel outlines, black, white and black, are drawn just outside the box.
		// drawRect spans width+1 pixels, so x-3 with width+5 covers x-3 to x+width+2.
		g.drawRect(box.x - 3, box.y - 3, box.width + 5, box.height + 5);
		g.setColor(Color.white);
		g.drawRect(box.x - 2, box.y - 2, box.width + 3, box.height + 3);
		g.setColor(Color.black);
		g.drawRect(box.x - 1, box.y - 1, box.width + 1, box.height + 1);
		
		g.setColor(Color.white);
		g.fillRect(box.x, box.y, box.width, box.height);

		// 2 = centered horizontally and vertically
		drawWelcomeText(welcomeText[welcomePageNum], box, g, this, welcomeFonts[welcomePageNum], Color.black, Color.white, 2, 2);
		}
	//-------------------------------------------------------------------------
	private boolean handleWelcomeEvent(MouseEvent e) {
		if (!isWelcomeDisplayed())
			return false;
		switch (e.getID()) {
			case MouseEvent.MOUSE_PRESSED:
				// A press advances to the next page; after the last page isWelcomeDisplayed turns
				// false and events flow to the manager again.
				welcomePageNum++;
				// The manager's viewport is marked damaged before the repaint, so the redraw is
				// not limited to the box.
				getManager().damageViewPort();
				repaint();
				return true;
			case MouseEvent.MOUSE_CLICKED:
			case MouseEvent.MOUSE_DRAGGED:
			case MouseEvent.MOUSE_ENTERED:
			case MouseEvent.MOUSE_EXITED:
			case MouseEvent.MOUSE_MOVED:
			case MouseEvent.MOUSE_RELEASED: 
				// Every other mouse ID is consumed as well, so the drawing gets no mouse input
				// while a page is shown.
				return true ;   // true means handled event
			}
		return false;
		}
	//-------------------------------------------------------------------------
	private static void drawWelcomeText(String text,
									Rectangle rect,
									Graphics g,
									Component cmp,
									Font f,
									Color fgColor,
									Color bgColor,
									int horizAlignment,
									int vertAlignment)
		{
		
		// The child graphics is translated to the rect's origin and clipped to it, so every offset
		// below is relative to the box; it is disposed at the end.
		Graphics gContext = g.create(rect.x, rect.y, rect.width, rect.height);

		// color in the background
		if (bgColor != null) {
			gContext.setColor(bgColor);
			gContext.fillRect(0, 0, rect.width, rect.height);
			}

		// Now set the font & color
		gContext.setFont(f);
		gContext.setColor(fgColor);

		FontMetrics fm = gContext.getFontMetrics(f);

		int ascent = fm.getAscent();
		int leading = fm.getLeading();
		int height = fm.getHeight();

		int vertOffset = 0;
		int horizOffset = 0;

		// text can be multiline so tokenize
		StringTokenizer tok = new StringTokenizer(text, "\n");

		// Lines are split on newline. The total text height is the number of lines times the font
		// height, and a single line's height is used when there are no tokens.
		int numTokens = tok.countTokens();
		
		// tokens found, we have to vertical align all of them, so
		// assemble the length of all the tokens (rows)
	
		int strHeight = (numTokens > 1) ? (numTokens * height) : (height);
		
		//  Initial offset for the baseline of the string
		vertOffset = ascent + leading;

		// Code 2 centers and 3 aligns to the bottom; anything else keeps the text at the top.
		// Example: with ascent 15, leading 1, height 19, box height 65 and two lines, strHeight is
		// 38 and the first baseline is 16 + (65-38)/2 = 29, the second 48.
		switch (vertAlignment)
			{
			case 2:
				vertOffset += ( rect.height - strHeight) / 2; // middle
				break;
			case 3:
				vertOffset += rect.height - strHeight;        // bottom
				break;
			default:
				break; // up against the top, no need to change
			}

		while (tok.hasMoreTokens())
			{
			String curString = tok.nextToken();

			// Code 2 centers each line and 3 right-aligns it; other codes keep the previous
			// offset, which starts at 0. Example: a 250-wide box and a 150-wide line give an
			// offset of 50.
			switch (horizAlignment)
				{
				case 2:
					horizOffset = (rect.width - fm.stringWidth(curString)) / 2; // centered
					break;
				case 3:
					horizOffset = rect.width - fm.stringWidth(curString); // right
					break;
				default:
					break;
				}

			gContext.drawString(curString, horizOffset, vertOffset);
			// Each following line's baseline moves down by one full font height.
			vertOffset += height;
			}
		gContext.dispose();
		}
	}

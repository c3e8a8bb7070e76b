package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;

/*
<DOCUMENTATION>
<DESCRIPTION>
	JKDrawnImage displays images within grid cells.
</DESCRIPTION>

<APISPECIFIC>
	<TOOLKIT>AWT</TOOLKIT>
</APISPECIFIC>

*/

//===============================================================
//	JKDrawnImage
//===============================================================

public class JKDrawnImage extends JKImage implements ImageObserver
{
	/**
	 * Every image passed through loadImage joins this singly linked list used by waitForAll;
	 * entries are never removed. Changes happen under the class lock.
	 */
	static JKDrawnImage firstDrawnImage;
	static JKDrawnImage lastDrawnImage;
	static Toolkit toolkit = Toolkit.getDefaultToolkit();

	public URL imageURL;
	transient JKDrawnImage nextDrawnImage;
	transient int status;

	//----------------------------------------
	//	Image loading
	//----------------------------------------

	public static synchronized void waitForAll() 
	{
		waitForAll(0L);
	}

	public static synchronized void waitForAll(long timeout) 
	{
		// A timeout of 0 waits for each image without limit; otherwise each image gets whatever is
		// left of the shared deadline.
		long stopTime = System.currentTimeMillis() + timeout;
		for (JKDrawnImage image = firstDrawnImage; image != null; image = image.nextDrawnImage) 
		{
			long currentTime = System.currentTimeMillis();
			if (timeout > 0L && currentTime >= stopTime) return;
			image.waitForLoad(timeout <= 0L ? 0L : stopTime - currentTime);
		}
	}

	static synchronized void appendDrawnImage(JKDrawnImage drawnImage) 
	{
		if (lastDrawnImage != null) 
		{
			lastDrawnImage.nextDrawnImage = drawnImage;
		} 
		else 
		{
			firstDrawnImage = drawnImage;
		}
		lastDrawnImage = drawnImage;
	}

	public JKDrawnImage(URL anImageURL) 
	{
		loadImage(anImageURL);
	}

	public JKDrawnImage(URL aContext, String newImageURL) 
	{
		try 
		{
			loadImage(new URL(aContext, newImageURL));
		} 
		catch (MalformedURLException e) 
		{
			// The malformed URL is only printed; loadImage is not called, so this image is never
			// prepared nor listed for waitForAll.
			System.out.println(e);
		}
	}

	protected void loadImage(URL anImageURL) 
	{
		if (anImageURL == null) throw new IllegalArgumentException("image URL cannot be null");
		imageURL = anImageURL;
		image = toolkit.getImage(imageURL);
		// Starts asynchronous loading at the natural size (-1, -1); progress arrives later through
		// imageUpdate.
		toolkit.prepareImage(image, -1, -1, this);
		appendDrawnImage(this);
	}

	public void waitForLoad() 
	{
		waitForLoad(0L);
	}

	public synchronized void waitForLoad(long timeout) 
	{
		long stopTime = System.currentTimeMillis() + timeout;
		while (isLoading()) 
		{
			long currentTime = System.currentTimeMillis();
			if (timeout > 0L && currentTime >= stopTime) return;
			// An interrupt ends waiting; the thread's interrupt status is restored.
			try 
			{
				// wait releases this monitor so imageUpdate, also synchronized, can record
				// progress and call notifyAll.
				wait(timeout <= 0L ? 0L : stopTime - currentTime);
			} 
			catch (InterruptedException ie)
			{
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	public boolean isLoading() 
	{
		// Loading ends on the first error, abort, complete image or complete frame; status only
		// changes in imageUpdate.
		if ((getStatus() & (ImageObserver.ABORT | ImageObserver.ERROR | ImageObserver.ALLBITS | ImageObserver.FRAMEBITS)) != 0) 
		{
			return false;
		}
		return true;
	}

	public int getStatus() 
	{
		return status;
	}

	//----------------------------------------
	//	Drawing
	//----------------------------------------

	public Dimension jkExtent(JKDrawViewEvent anEvent)
	{
		// While the size is still unknown, getWidth and getHeight answer -1, giving Dimension(-1,
		// -1).
		return new Dimension(image.getWidth(this),image.getHeight(this));
	}	//	jkExtent();

	public void jkDraw(JKDrawViewEvent anEvent, Rectangle aDrawRectangle)
	{
		// A nonzero stretch overrides the scale the event answers.
		JKImage.drawImage(
			image, aDrawRectangle, this, anEvent.graphics, anEvent.getBackColor(),
			anEvent.getHorizontalJustification(), anEvent.getVerticalJustification(), (stretch != 0) ? stretch : anEvent.getScale());
	}	//	jkDraw();

	//----------------------------------------
	//	ImageObserver Interface
	//----------------------------------------

	public synchronized boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h) 
	{
		// Flags are ORed in so a finished state stays visible to isLoading.
		status |= infoflags;
		if ((infoflags & ERROR) != 0) 
		{
			notifyAll();
			System.out.println("error loading image: " + imageURL);
			return false;
		}
		if ((infoflags & ABORT) != 0) 
		{
			notifyAll();
			System.out.println("aborted loading image: " + imageURL);
			return false;
		}
		// Each complete frame wakes waiters and notifies observers; returning true afterwards
		// keeps frame updates coming for animated images.
		if ((infoflags & (FRAMEBITS | ALLBITS)) != 0) 
		{
			notifyAll();
			setChanged();
			notifyObservers();
		}
		if ((infoflags & ALLBITS) != 0) 
		{
			// Returning false tells the image producer no further updates are needed.
			return false;
		}
		return true;
	}	//	imageUpdate();
	
	/**
		Creates a drawn image for the given URL with a stretch factor.
		The image is not loaded by this constructor.
		<PRE>
			@param aContext 1) the image URL. <BR>
			@param newImageURL 2) the stretch factor.
		</PRE><P>
	*/
	public JKDrawnImage(URL aContext, int newImageURL)
	{
		// imageURL is only recorded; no image is prepared and nothing is added to the waitForAll
		// list.
		super(null, newImageURL);
		imageURL = aContext;
	}	//	JKDrawnImage();

	
	/**
		Creates a drawn image for a URL relative to a context URL, with a stretch factor.
		The image is not loaded by this constructor.
		<PRE>
			@param aContext 1) a URL context. <BR>
			@param newImageURL 2) a String representation of a url to get an image.<BR>
			@param aStretchValue 3) the stretch factor.
		</PRE><P>
	*/
	public JKDrawnImage(URL aContext, String newImageURL, int aStretchValue)
	{
		super(null, aStretchValue);
		try
		{
			imageURL = new URL(aContext, newImageURL);
		}
		catch (MalformedURLException e)
		{
			imageURL = null;
			System.out.println(e);
		}
	}	//	JKDrawnImage();

	
	/**
		Creates a drawn image based on the image object
		<PRE>
			@param anImage image object.
		</PRE><P>
	*/
	public JKDrawnImage(Image anImage)
	{
		super(anImage);
	}	//	JKDrawnImage();


	/**
		Creates a drawn image based on the image object<BR>
		with a stretch factor
		<PRE>
			@param anImage 1) the image object. <BR>
			@param aStretchValue 2) the stretch factor.
		</PRE><P>
	*/
	public JKDrawnImage(Image anImage, int aStretchValue)
	{
		super(anImage, aStretchValue);
	}	//	JKDrawnImage();
	
	
}	//	JKDrawnImage

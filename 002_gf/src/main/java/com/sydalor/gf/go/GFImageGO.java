package com.sydalor.gf.go;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.tool.GF2DXlateCreationHandle;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/** Class GFImageGO is a GO whose image consists of an Image. Creation of an
    image can be performed with a URL or with an Image instance.

    @see GFCachedGO
    @see GF2DGraphicObject
    @see Image
*/


public class GFImageGO extends GFCachedGO implements ImageObserver {

  /* A complete image always triggers a redraw. Partially loaded image data
     triggers a redraw only when more than updateThreshold has passed since
     the last display.
  */
  static public int updateThreshold = 3500; /* in ms */

  protected URL imageURL;
  protected GF2DDimension extent;

  /**
   * This is the time of the last display() in milliseconds. Zero means the image has not been
   * displayed since creation or since releaseResources().
   */
  protected long lastUpdate;

  public GFImageGO(URL context, String anURLSpec) {
    this(context, anURLSpec, 0.0f, 0.0f);
  }

  public GFImageGO(URL context, String anURLSpec, float x, float y) {
    this(context, anURLSpec, new GF2DPoint(x, y), null);
  }

  public GFImageGO(URL context, String anURLSpec, float x, float y, float w, float h) {
    this(context, anURLSpec, new GF2DPoint(x, y), new GF2DDimension(w, h));
  }

  public GFImageGO(URL context, String anURLSpec, GF2DPoint origin,
    GF2DDimension extent) {
    try {
      // A malformed spec leaves imageURL null. fillCache() then never loads anything and display()
      // draws nothing.
      imageURL = new URL(context, anURLSpec);
    } catch(MalformedURLException e) {
      imageURL = null;
    }

    this.origin = origin;
    // A null extent means the image's own size is used.
    this.extent = extent;
  }

  public GFImageGO(Image aLoadedImage) {
    this(aLoadedImage, 0.0f, 0.0f);
  }

  public GFImageGO(Image aLoadedImage, float x, float y) {
    this(aLoadedImage, new GF2DPoint(x, y), null);
  }

  public GFImageGO(Image aLoadedImage, float x, float y, float w, float h) {
    this(aLoadedImage, new GF2DPoint(x, y), new GF2DDimension(w, h));
  }

  public GFImageGO(Image aLoadedImage, GF2DPoint origin, GF2DDimension extent) {
    cache = aLoadedImage;
    this.origin = origin;
    this.extent = extent;
  }

  protected GFImageGO() {
  }

  public GFGO copyForCreation() {
    return copyForCreationInto(new GFImageGO());
  }

  protected GFGO copyForCreationInto(GFGO newObj) {
    super.copyForCreationInto(newObj);
    GFImageGO retval = (GFImageGO)newObj;
    // Only the URL and extent are set here; the loaded image is not assigned by this method.
    retval.imageURL = imageURL;
    retval.extent = extent;
    return newObj;
  }

  /** Redraws the GO when the image is complete or, after updateThreshold,
      when more of it has loaded. Returns false once no more updates are needed.
  */
  public boolean imageUpdate(Image img, int infoflags,
    int x, int y, int width, int height) {

    if((infoflags & ImageObserver.ERROR) != 0) {
      System.out.println("error loading image"); // XXX
      // Returning false stops further notifications for this image.
      return false;
    }

    // Callbacks that arrive before the first display are ignored. display() passes this observer
    // again through drawImage, so loading is picked up then.
    if(lastUpdate == 0) {
      /* it is possible it is using an asynchronous mechanism to load

	 the image, so we don't do anything: the lastUpdate field guarantees
	 that the first redraw will pick up the image when done */

      return false;
    }

    // With the default threshold of 3500, partial data arriving 4000 ms after the last display
    // redraws, while data arriving after 2000 ms does not.
    if(((infoflags & ImageObserver.ALLBITS) != 0) ||
      (((infoflags & ImageObserver.SOMEBITS) != 0) &&
      ((new Date().getTime() - lastUpdate) > updateThreshold))) {

      /* invalidate and repaint since we have a complete updated image.

	 this will completely repaint an image, so if the image is setup
	 first and then panned, scrolled, etc. then the image dimensions
	 will change and the image will be repainted again when done.
	 Currently, I don't see a way around this, but this is called
	 asynchronously, so it shouldn't be too wicked
      */

      damaged(); redraw();
    }

    // Only a flag value of exactly ALLBITS ends notifications; ALLBITS combined with other bits
    // keeps them coming.
    if(infoflags == ImageObserver.ALLBITS)
      return false;

    return true;
  }

  public boolean basicReshape(float x, float y, float w, float h) {
    origin = new GF2DPoint(x, y);
    extent = new GF2DDimension(w, h);
    return true;
  }

  public GF2DDimension displayExtent() {
    // A 0x0 result from a not-yet-loaded image is not stored, so the next call tries again.
    if(extent == null) {
      // should compute transform...
      extent = calcExtent();
      if(extent == null)
	return new GF2DDimension(0, 0);
    }

    return extent;
  }

  protected GF2DDimension calcExtent() {
    if(cache == null) {
      fillCache();
      if(cache == null) /* can't */
	return null;
    }

    // Passing a null observer means no callback is registered; the result is -1 while the size is
    // still unknown.
    int w = cache.getWidth(null);
    int h = cache.getHeight(null);
    if((w <= 0) || (h <= 0))
      return null; /* can't */

    return new GF2DDimension(w, h);
  }

  public void loadImage() {
    fillCache();
  }

  protected void fillCache() {
    if((cache == null) && imageURL != null) {
      // getImage returns immediately and the pixels load asynchronously, which is why imageUpdate
      // drives the redraws.
      cache = Toolkit.getDefaultToolkit().getImage(imageURL);
    }
  }

  public void releaseResources() {
    super.releaseResources();
    // Resetting this makes imageUpdate ignore callbacks until the next display.
    lastUpdate = 0;
  }

  public void basicDisplay(GFGraphics g, float x, float y, float xAdjust, float yAdjust) {
    // This overload only ensures the image is requested; it draws nothing.
    if(cache == null)
      fillCache();
  }

  public void display(GFGraphics g) {
    if(cache == null) {
      fillCache();
      if(cache == null)
	return; // can't
    }

    // The timestamp is set before drawing so that callbacks triggered by drawImage see a nonzero
    // value.
    lastUpdate = (new Date()).getTime();
    basicDisplay(g);
  }

  public void basicDisplay(GFGraphics g) {

    GF2DRectangle bbox = displayBox();
    if(extent == null) /* reset the width so the image is displayed with it's own size */
      bbox = new GF2DRectangle(bbox.x, bbox.y, -1, -1);
    g.drawImage(cache, bbox.x, bbox.y, bbox.width, bbox.height, this);
  }

  public GFHandle defaultCreationHandle() {
    return new GF2DXlateCreationHandle(this);
  }

}

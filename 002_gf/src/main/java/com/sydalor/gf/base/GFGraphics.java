package com.sydalor.gf.base;

import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DEllipse;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DPolygon;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.base.geometry.GF2DVector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.util.Hashtable;

/**
 * Wraps an AWT Graphics so callers work in world coordinates. Each method maps its arguments
 * through transform to view pixels before calling g. Positions are mapped as points; sizes and
 * shifts are mapped as dimensions.
 */
public class GFGraphics{
  
  protected Graphics g;
  protected GF2DWorldViewTransform transform;
  
  public GFGraphics(Graphics g) {
    // The default transform is created here for this wrapper alone and is not shared with any
    // other GFGraphics.
    this(g, new GF2DWorldViewTransform());
  }
  /**
   * Creates a new <code>GFGraphics</code> object using the given parameters
   *
   * @param g - the <code>Graphics</code> object which this class is wrapping
   * @param transform - the <code>GF2DWorldViewTransform</code> to be used for all
   *      world-view scaling
   */
  public GFGraphics(Graphics g, GF2DWorldViewTransform transform) {
    super();
    this.g = g;
    this.transform = transform;
  }
  
  /**
   * Creates a new <code>GFGraphics</code> object which is exactly the same as this one
   */
  public GFGraphics create() {
    // The copy gets its own AWT Graphics from g.create() but shares this transform object.
    // Changing the transform therefore affects both wrappers, while translate and clip on the copy
    // leave this one untouched.
    return new GFGraphics(g.create(),transform);
  }

  /**
   * Creates a new <code>GFGraphics</code> translated and clipped to the given
   * boundaries
   */
  public GFGraphics create(float x, float y, float width, float height) {
    GFGraphics newone = this.create();
    // Clipping at 0,0 lands on x,y only because translate runs first. The clip is given in the
    // shifted space.
    newone.translate(x,y);
    newone.clipRect(0f,0f, width,height);
    return newone;
  }

  /**
   * Clean up the <code>Graphics</code> object that this class is wrapping
   */
  public void dispose() {
    // The wrapper must not be used after this. Copies made with create() hold their own Graphics
    // and need their own dispose.
    g.dispose();
  }

  /**
  * Clean up the <code>Graphics</code> object that this class is wrapping
  */
  public void finalize() {
    // Collecting the wrapper disposes the wrapped Graphics, so a Graphics given to the constructor
    // or taken from getGraphics must not be used after the wrapper is gone. An explicit dispose
    // followed by collection calls g.dispose twice.
    this.dispose();
  }

  /**
   * Return a new GFGraphics wrapping the given Graphics object, using a
   * default transform; you may override this to add needed functions.
   */
  public GFGraphics newFor(Graphics g) {
    // The result gets a fresh default transform, not this wrapper's transform.
    return new GFGraphics(g);
  }
  /**
   * Return a new GFGraphics object like the given GFGraphics; you may override 
   * this to add needed functions.
   */
  public GFGraphics newFor(GFGraphics gf) {
    // Returns the argument itself, not a copy; overrides may wrap or convert it.
    return gf;
  }

  /**
   * Gets the current <code>Graphics</code> object for this class
   *
   * @return the current <code>Graphics</code> object
   */
  public Graphics  getGraphics() {
    return this.g;
  }

  /**
   * Gets the current <code>GF2DWorldViewTransform</code> object for this class
   *
   * @return the current <code>GF2DWorldViewTransform</code> object
   */
  public GF2DWorldViewTransform getWorldViewTransform() {
    return transform;
  }
  
  /**
   * Translates the <code>Graphics</code> object to the given point
   *
   * @param p - the translation point
   */
  public void translate(Point p) {
    translate(p.x,p.y);
  }

  /**
   * Translates the <code>Graphics</code> object by the given translation
   *
   * @param p - the translation point
   */
  public void translate(GF2DPoint p) {
    translate(p.x,p.y);
  }

  /**
   * Translates the <code>Graphics</code> object to the given ints
   *
   * @param x - the x translation amount
   * @param y - the y translation amount
   */
  public void translate(int x, int y) {
    translate((float)x,(float)y);
  }

  /**
   * Translates the <code>Graphics</code> object to the given floats
   *
   * @param x - the x translation amount
   * @param y - the y translation amount
   */
  public void translate(float x, float y) {
    // The amount is mapped as a size, so it scales like width and height and ignores the origin.
    // AWT translations accumulate, so repeated calls add up.
    Dimension d = transform.world2View(new GF2DDimension(x, y));
    g.translate(d.width,d.height);
  }

  /**
   * Returns the current clipping rectangle in world coordinates.
   */
  public GF2DRectangle getClipRect() {
    // The AWT clip is in view pixels relative to the current translation; it is mapped back to
    // world units here.
    return transform.view2World(g.getClipRect());
  }

  /**
   * Clips the current <code>Graphics</code> object given floats
   *
   * @param x - the x clipping point
   * @param y - the y clipping point
   * @param width - the width clipping float
   * @param height - the height clipping float
   */
  public void clipRect(float x, float y, float width, float height) {
    // AWT clipRect intersects with the existing clip, so this can only narrow the drawable area,
    // never widen it.
    Rectangle r = transform.world2View(x,y,width,height);
    g.clipRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Gets the color of the current <code>Graphics</code> object
   *
   * @return the current color
   */
  public java.awt.Color getColor() {
    return g.getColor();
  }

  /**
   * Sets the color of the current <code>Graphics</code> object
   *
   * @param c the given color
   */
  public void setColor(Color c) {
    g.setColor(c);
  }

  /**
   * Sets the <code>Graphics</code> object to paint mode
   */
  public void setPaintMode() {
    g.setPaintMode();
  }
  /**
   * Sets the <code>Graphics</code> object to XOR mode with the given color
   */
  public void setXORMode(Color c) {
    g.setXORMode(c);
  }

  // font table - shares a reference to fonts at various scales
  protected static Hashtable fontTable = new Hashtable();
  /**
   * fontTable is shared by every GFGraphics and by this static method, and entries are never
   * removed. It grows by one Font per distinct name, style and view size. The view size is clamped
   * to at least 1, so a transform that maps, say, a 10-point height to 0 pixels still yields a
   * 1-point font. A get and put pair is not atomic across threads; a race only stores an
   * equivalent Font twice.
   */
  public static Font transformFont(Font f, GF2DWorldViewTransform trans) {
    // size of the scaled font
    int size = Math.max(trans.world2View(new Dimension(0,f.getSize())).height, 1);
    // font table lookup
    GFLogicalFont match = new GFLogicalFont(f.getName(), f.getStyle(), size );
    // One Font per name, style and view size is created and then reused by transformFont, getFont
    // and setFont alike.
    Font return_font = (Font)fontTable.get(match);
    if (return_font == null){
      return_font = new Font(f.getName(), f.getStyle(), size);
      fontTable.put(match, return_font);
    }
    return return_font;
  }

  /**
   * Gets the current font (of the <code>Graphics</code> object) and returns it
   * scaled back into world coordinates
   *
   * @return the current font after scaling back to world coordinates
   */
  public Font getFont() {
    // current font
    Font f = g.getFont();
    // size of the current font in world coordinates
    Dimension view_d = new Dimension(0,f.getSize());
    // There is no lower bound here, so the world size can come out as 0. Both directions round to
    // whole points, so getFont after setFont need not return the size that was set. For example, a
    // size clamped up to 1 on the way in maps back to whatever 1 view point is in world units.
    Dimension world_d = transform.view2World(view_d).toDimension();
    // font table lookup
    GFLogicalFont match = new GFLogicalFont(f.getName(), f.getStyle(), world_d.height );
    Font return_font = (Font)fontTable.get(match);
    if (return_font == null){
      return_font = new Font(f.getName(), f.getStyle(), world_d.height);
      fontTable.put(match, return_font);
    }
    return return_font;
  }

  /**
   * Sets the current font given a <code>Font</code> object
   *
   * @param f - the <code>Font</code> object to set
   */
  public void setFont(Font f) {
    // Same clamp as transformFont: a view size below 1 becomes 1, so the font set on g is never 0
    // points.
    int size = Math.max(
        transform.world2View(new Dimension(0,f.getSize())).height,
        1);
    // font table lookup
    GFLogicalFont match = new GFLogicalFont(f.getName(), f.getStyle(), size );
    Font view_font = (Font)fontTable.get(match);
    if (view_font == null){
      view_font = new Font(f.getName(), f.getStyle(), size);
      fontTable.put(match, view_font);
    }
    // set the font for the graphics object
    g.setFont(view_font);
  }

  /**
   * Gets the current font metrics for the current <code>Graphics</code> object
   * given a <code>Font</code>
   *
   * @param f - the <code>Font</code> to use for font metrics
   *
   * @return the current font metrics
   */
  public FontMetrics getFontMetrics(Font f) {
    // f is used as given, not transformed, so the metrics are view-pixel measurements of that
    // exact font.
    return g.getFontMetrics(f);
  }

  /**
   * Gets the current font metrics for the current <code>Graphics</code> object
   *
   * @return the current font metrics
   */
  public FontMetrics getFontMetrics() {
    // This measures the world-sized font from getFont, not the view font currently set on g.
    // Whenever the transform scales, the result differs from the font drawString renders with.
    return this.getFontMetrics(this.getFont());
  }

  /**
   * Draws a line given 4 floats
   */
  public void drawLine(float x, float y, float x2, float y2) {
    Point p1 = transform.world2View(x,y);
    Point p2 = transform.world2View(x2,y2);
    g.drawLine(p1.x,p1.y,p2.x,p2.y);
  }
  /**
   * Draws a line given 2 GF2DPoints
   */
  public void drawLine(GF2DPoint p1, GF2DPoint p2) {
    drawLine(p1.x,p1.y,p2.x,p2.y);
  }
  /**
   * Draws a line given a GF2DVector
   */
  public void drawLine(GF2DVector vector) {
    drawLine(vector.p1,vector.p2);
  }

  /**
   * Draws a rectangle in the current <code>Graphics</code> object given a
   * <code>GF2DRectangle</code>
   */
  public void drawRect(GF2DRectangle r) {
    drawRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a rectangle in the current <code>Graphics</code> object given 4
   * floats
   */
  public void drawRect(float x, float y, float width, float height) {
    Rectangle r = transform.world2View(x, y, width, height);
    // AWT drawRect covers width+1 by height+1 pixels. The decrement keeps the outline on the same
    // pixels fillRect would cover: a rectangle mapping to 10x10 is drawn with width 9, covering
    // pixels 0 through 9.
    r.width--; r.height--;
    g.drawRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a rectangle in the current <code>Graphics</code> object given a
   * <code>GF2DRectangle</code>
   */
  public void drawRect(GF2DRectangle r, int thickness) {
    drawRect(r.x,r.y,r.width,r.height,thickness);
  }

  /**
   * Draws a rectangle in the current <code>Graphics</code> object given 4
   * floats
   */
  public void drawRect(float x, float y, float width, float height, int thickness) {
    Rectangle r = transform.world2View(x, y, width, height);
    r.width--; r.height--;
    // Each pass draws one ring, and grow(-1,-1) insets the next ring by a pixel on every side,
    // shrinking width and height by 2. A 10x10 view rectangle with thickness 3 draws rings of
    // width 9, 7 and 5. A thickness of 0 or less draws nothing, and the loop stops early once the
    // rectangle collapses.
    for(int i = 0; i < thickness && r.width > 0 && r.height > 0; i++){
      g.drawRect(r.x,r.y,r.width,r.height);
     r.grow(-1, -1);
    }
  }

  /**
   * Draws a filled rectangle in the current <code>Graphics</code> object
   * given a <code>GF2DRectangle</code>
   */
  public void fillRect(GF2DRectangle  r) {
    fillRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a fill rectangle in the current <code>Graphics</code> object given 4
   * floats
   */
  public void fillRect(float x, float y,float width, float height) {
    Rectangle r = transform.world2View(x, y, width, height);
    // No decrement here, because AWT fillRect covers exactly width by height pixels.
    g.fillRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a cleared rectangle in the current <code>Graphics</code> object given a
   * <code>GF2DRectangle</code>, by filling with the current bgcolor
   */
  public void clearRect(GF2DRectangle  r) {
    clearRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a clear rectangle in the current <code>Graphics</code> object given 4
   * floats, by filling with the current bgcolor
   */
  public void clearRect(float x, float y,float width, float height) {
    Rectangle r = transform.world2View(x, y, width, height);
    // AWT clearRect fills with the Graphics background, not with the colour set through setColor.
    g.clearRect(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a round rectangle in the current <code>Graphics</code> object given a
   * <code>GF2DRectangle</code> and an arc <code>GF2DDimension</code>
   */
  public void drawRoundRect(GF2DRectangle r, GF2DDimension arc){
    Rectangle vr = transform.world2View(r);
    // The arc size is mapped as a dimension, so rounded corners scale with the rest of the shape.
    Dimension va = transform.world2View(arc);
    g.drawRoundRect(vr.x,vr.y,vr.width,vr.height, va.width, va.height);
  }

  /**
   * Draws a round rectangle in the current <code>Graphics</code> object given a
   * <code>GF2DRectangle</code> and an arc <code>GF2DDimension</code>, with the indicated thickness
   */
  public void drawRoundRect(GF2DRectangle r, GF2DDimension arc, int thickness){
    Rectangle vr = transform.world2View(r);
    Dimension va = transform.world2View(arc);
    // Concentric rings as in the thick drawRect, each a pixel inside the last; a thickness of 0
    // or less draws nothing.
    for(int i = 0; i < thickness && vr.width > 0 && vr.height > 0; i++){
      g.drawRoundRect(vr.x,vr.y,vr.width,vr.height, va.width, va.height);
      vr.grow(-1, -1);
    }
  }

  /**
   * Draws a round rectangle in the current <code>Graphics</code> object given
   * its bounds and arc size
   */
  public void drawRoundRect(float x, float y, float width, float height, int arcWidth, int arcHeight) {
    // The int arc values are world units like the bounds, not view pixels.
    drawRoundRect(new GF2DRectangle(x,y,width,height), new GF2DDimension(arcWidth,arcHeight));
  }

  /**
   * Draws a filled round rectangle in the current <code>Graphics</code> object
   * given a <code>GF2DRectangle</code> and an arc <code>GF2DDimension</code>
   */
  public void fillRoundRect(GF2DRectangle r, GF2DDimension arc){
    Rectangle vr = transform.world2View(r);
    Dimension va = transform.world2View(arc);
    g.fillRoundRect(vr.x,vr.y,vr.width,vr.height, va.width, va.height);
  }

  /**
   * Draws a filled round rectangle in the current <code>Graphics</code> object
   * given its bounds and arc size
   */
  public void fillRoundRect(float x, float y, float width, float height, float arcWidth, float arcHeight) {
    fillRoundRect(new GF2DRectangle(x,y,width,height), new GF2DDimension(arcWidth,arcHeight));
  }

  /**
   * Draws the border of the rectangle specified with the parameters
   * given a border policy
   */
  public void drawBorder(float x, float y, float width, float height, OSIBorderPolicy brdr_policy){
    Rectangle r = transform.world2View(x, y, width, height);
    // The policy draws straight on the AWT Graphics. Only the rectangle is transformed, so
    // anything the policy sizes itself is in view pixels.
    brdr_policy.display(g, r.x, r.y, r.width, r.height);
  }

  /**
   * Draws an oval in the current <code>Graphics</code> object given a 
   * <code>GF2DEllipse</code>
   *
   */
  public void drawOval(GF2DEllipse  v){
    drawOval(v.getBoundingBox());
  }

  /**
   * Draws an oval in the current <code>Graphics</code> object given a 
   * <code>GF2DRectangle</code>
   *
   */
  public void drawOval(GF2DRectangle  r){
    drawOval(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws an oval in the current <code>Graphics</code> object given float
   * coords
   *
   */
  public void drawOval(float x, float y, float width, float height) {
    Rectangle r = transform.world2View(x, y, width, height);
    // Same width+1 by height+1 rule as drawRect: the -1 keeps the outline within the pixels
    // fillOval would cover.
    g.drawOval(r.x,r.y,r.width-1,r.height-1);
  }

  /**
   * Draws an oval in the current <code>Graphics</code> object given a 
   * <code>GF2DEllipse</code>, with the indicated thickness
   *
   */
  public void drawOval(GF2DEllipse  v,int thickness){
    drawOval(v.getBoundingBox(), thickness);
  }

  /**
   * Draws an oval in the current <code>Graphics</code> object given a 
   * <code>GF2DRectangle</code>, with the indicated thickness
   *
   */
  public void drawOval(GF2DRectangle  r,int thickness){
    drawOval(r.x,r.y,r.width,r.height, thickness);
  }

  /**
   * Draws an oval in the current <code>Graphics</code> object given the 
   * float coords of a bounding box with the indicated thickness
   *
   */
  public void drawOval(float x, float y, float width, float height, int thickness) {
    Rectangle r = transform.world2View(x, y, width, height);
    r.width--; r.height--;
    // Concentric rings as in the thick drawRect: each pass shrinks width and height by 2, and a
    // thickness of 0 or less draws nothing.
    for(int i = 0; i < thickness && r.width > 0 && r.height > 0; i++){
      g.drawOval(r.x,r.y,r.width,r.height);
      r.grow( -1, -1);
    }
  }

  /**
   * Draws a filled oval in the current <code>Graphics</code> object given a 
   * <code>GF2DEllipse</code>
  */
  public void fillOval(GF2DEllipse  v){
    fillOval(v.getBoundingBox());
  }

  /**
   * Draws a filled oval in the current <code>Graphics</code> object given a 
   * <code>GF2DRectangle</code>
   *
   */
  public void fillOval(GF2DRectangle  r){
    fillOval(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws a filled oval in the current <code>Graphics</code> object given float
   * coords
   *
   */
  public void fillOval(float x, float y, float width, float height) {
    Rectangle r = transform.world2View(x, y, width, height);
    g.fillOval(r.x,r.y,r.width,r.height);
  }

  /**
   * Draws an arc in the current <code>Graphics</code> object given a 
   * <code>GF2DRectangle</code>
   */
  public void drawArc(GF2DRectangle  rect, float start, float arc){
    drawArc(rect.x,rect.y,rect.width,rect.height, start, arc);
  }

  /**
   * Draws an arc in the current <code>Graphics</code> object given a 
   * <code>GF2DEllipse</code>
   */
  public void drawArc(GF2DEllipse  ell, float start, float arc){
    drawArc(ell.getBoundingBox(), start, arc);
  }

  /**
   * Draws an arc in the current <code>Graphics</code> object given 
   * floats
   */
  public void drawArc(float x, float y, float width, float height,float start, float arc) {
    Rectangle r = transform.world2View(x, y, width, height);
    // Angles are degrees passed to AWT untransformed and rounded to whole degrees, so 44.5 becomes
    // 45 and 0.4 becomes 0.
    g.drawArc(r.x,r.y,r.width,r.height, Math.round(start), Math.round(arc));
  }

  /**
   * Draws a filled arc in the current <code>Graphics</code> object given a 
   * <code>GF2DRectangle</code>
   */
  public void fillArc(GF2DRectangle  arc, float start, float end){
    fillArc(arc.x,arc.y,arc.width,arc.height, start, end);
  }

  /**
   * Draws a filled arc in the current <code>Graphics</code> object given a 
   * <code>GF2DEllipse</code>
   */
  public void fillArc(GF2DEllipse  ell, float start, float end){
    fillArc(ell.getBoundingBox(), start, end);
  }

  /**
   * Draws a filled arc in the current <code>Graphics</code> object given 
   * floats
   */
  public void fillArc(float x, float y, float width, float height,float start, float end) {
    Rectangle r = transform.world2View(x, y, width, height);
    // end is passed as AWT's arcAngle, which is the extent measured from start, not an absolute
    // end angle.
    g.fillArc(r.x,r.y,r.width,r.height, Math.round(start), Math.round(end));
  }

  /**
   * Draws a list of vertices in the current <code>Graphics</code> object given 
   * a <code>GF2DPoint[]</code>
   */
  public void drawPolygon(GF2DPoint points[]){
    drawPolygon(points, points.length);
  }
  /**
   * Draws a list of vertices in the current <code>Graphics</code> object given 
   * a <code>GF2DPoint[]</code>
   */
  public void drawPolygon(GF2DPoint points[], int n){
    // check if the first point is the same as the last
    boolean islooped = false;
    // A list counts as closed only when it has at least 3 points and the first equals the last.
    // Open lists are drawn as a polyline with no closing edge, so callers must repeat the first
    // point to get a closed outline. With n of 0 or 1 nothing is drawn; with 2, a single line. n
    // must not exceed points.length.
    if(n >= 3 && points[0].equals(points[n-1])){
      islooped = true;
    }
    int xs[] = new int[n];
    int ys[] = new int[n];
    for(int i = 0; i < n; i++){
      Point vp = transform.world2View(points[i]);
      xs[i] = vp.x;
      ys[i] = vp.y;
    }
    if (islooped){
      // AWT drawPolygon closes back to the first point; since the last point already equals it,
      // that closing edge has zero length.
      g.drawPolygon( xs, ys, n);
    } else {
      for(int i = 0; i< (n-1); i++){
        g.drawLine(xs[i],ys[i],xs[i+1],ys[i+1]);
      }
    }
  }
  /**
   * Draws a list of vertices in the current <code>Graphics</code> object given 
   * a <code>GF2DPolygon</code>
   */
  public void drawPolygon(GF2DPolygon pg){
    drawPolygon(pg.points);
  }

  /**
   * Draws a list of vertices in the current <code>Graphics</code> object given 
   * a <code>GF2DPoint[]</code>
   */
  public void fillPolygon(GF2DPoint points[]){
    fillPolygon(points, points.length);
  }

  /**
   * Draws a list of vertices in the current <code>Graphics</code> object given 
   * a <code>GF2DPoint[]</code>
   */
  public void fillPolygon(GF2DPoint points[], int n){
    int xs[] = new int[n];
    int ys[] = new int[n];
    // Filling always treats the points as closed, whether or not the last point repeats the first.
    for(int i = 0; i < n; i++){
      Point vp = transform.world2View(points[i]);
      xs[i] = vp.x;
      ys[i] = vp.y;
    }
    g.fillPolygon( xs, ys, n);
    
  }

  /**
   * Draws a list of vertices in the current <code>Graphics</code> object given 
   * a <code>GF2DPolygon</code>
   */
  public void fillPolygon(GF2DPolygon pg){
    fillPolygon(pg.points);
  }

  /**
   * Draws the given string with transformation applied
   */
  public void drawString(String str, int x, int y) {
    drawString(str, (float)x, (float)y);
  }
  /**
   * Draws the given string with transformation applied
   */
  public void drawString(String str, float x, float y) {
    Point p = transform.world2View(x,y);
    // Only the baseline start is mapped. Glyph size comes from the font on g, which setFont has
    // already scaled.
    g.drawString(str, p.x, p.y);
  }

  /**
   * Copies an area with transformation applied
   */
  public void copyArea(int x, int y, int width, int height, int deltaX, int deltaY) {
    copyArea((float)x,(float)y,(float)width,(float)height,(float)deltaX,(float)deltaY);
  }

  /**
   * Copies an area with transformation applied
   */
  public void copyArea(float x, float y, float width, float height, float deltaX, float deltaY) {
    Rectangle r = transform.world2View(x, y, width, height);
    // The shift is mapped as a size so it scales like width and height; as in AWT copyArea, it is
    // relative to x,y.
    Dimension d = transform.world2View(new GF2DDimension(deltaX, deltaY));
    g.copyArea(r.x,r.y,r.width,r.height,d.width,d.height);
  }

  /**
   * Draws an image given integer coordinates
   */
  public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
    return this.drawImage(img, (float)x,(float)y, observer);
  }
    
  /**
   * Draws an image given float coordinates
   */
  public boolean drawImage(Image img, float x, float y, ImageObserver observer) {
    Point p = transform.world2View(x,y);
    // Only the position is mapped, so the image is drawn at its own pixel size at any zoom; the
    // sized overloads stretch it to the mapped rectangle instead. The result comes from AWT: false
    // while the image is still loading, with the observer notified later.
    return g.drawImage(img,p.x,p.y,observer);
  }

  /**
   * Draws an image given integer coordinates
   */
  public boolean drawImage(Image img, int x, int y, int width, int height,
        ImageObserver observer) {
    return drawImage(img, (float)x,(float)y,(float)width,(float)height,observer);
  }
    
  /**
   * Draws an image given float coordinates
   */
  public boolean drawImage(Image img, float x, float y, float width, float height,
        ImageObserver observer) {
    Rectangle r = transform.world2View(x, y, width, height);
    return g.drawImage(img,r.x,r.y,r.width,r.height,observer);
  }
    
  /**
   * Draws an image given integer coordinates, with a background Color
   */
  public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
    return drawImage(img, (float)x,(float)y,bgcolor, observer);
  }

  /**
   * Draws an image given float coordinates, with a background Color
   */
  public boolean drawImage(Image img, float x, float y, Color bgcolor, ImageObserver observer) {
    Point p = transform.world2View(x,y);
    return g.drawImage(img,p.x,p.y,bgcolor,observer);
  }
  /**
   * Draws an image given integer coordinates, with a background Color
   */
  public boolean drawImage(Image img, int x, int y, int width, int height, 
        Color bgcolor, ImageObserver observer) {
    return drawImage(img, (float)x,(float)y,(float)width,(float)height,bgcolor,observer);
  }

  /**
   * Draws an image given float coordinates, with a background Color
   */
  public boolean drawImage(Image img, float x, float y, float width, float height, 
        Color bgcolor, ImageObserver observer) {
    Rectangle r = transform.world2View(x, y, width, height);
    return g.drawImage(img,r.x,r.y,r.width,r.height,bgcolor,observer);
  }
}

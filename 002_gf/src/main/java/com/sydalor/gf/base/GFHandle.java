package com.sydalor.gf.base;

import com.sydalor.gf.base.event.GFDrawingEvent;
import com.sydalor.gf.base.event.GFDrawingKeyEvent;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.event.GFDrawingXFormListener;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GFLocator;
import com.sydalor.gf.tool.GFTool;
import com.sydalor.gf.tool.event.GFToolDelegate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * GFHandle is a handle that is added to the surface of a figure to allow
 * the user to change the figure in some way. GFHandle defines common
 * functionality for all of its subclasses.
 */

public abstract class GFHandle extends GF2DGraphicObject
                               implements GFToolDelegate, GFGOParent,
                               GFDrawingXFormListener
{
  /**
   * These mutable defaults are read at construction. The constructor stores this Dimension by
   * reference, so every handle built with defaults shares it, and changing its fields resizes all
   * of them. Assigning a new Dimension affects only handles created afterwards.
   */
  public static Dimension defaultHandleExtent = new Dimension(6,6);
  public static String defaultDescription = "";
  public static boolean defaultLimit = true;
  public static boolean defaultSnapToGrid = true;
  
  // attributes for the locator and target GFGO
  protected String description;
  protected GF2DGO displayGO;
  protected GFLocator locator;
  
  /**
   * the height and length of the handle in view coordinates
   */
  protected Dimension handleExtent; 
  /**
   * the color of the handle
   */
  protected Color handleColor = Color.black;
  
  /**
   * the height and length of the hit test margins in view coordinates
   */
  protected Dimension hitTestMargin;

  /** 
   * determines if events handled by this object are to be restricted by figure
   */
  protected boolean limit;
  
  /** 
   * determines if events handled by this object will be snapped to grid figure
   */
  protected boolean snapToGrid;
  
  /** 
   * determines if events handled by this object should scroll when needed
   */
  protected boolean scroll;

  // the type of the locator
  protected String mementoType;
  
  // the handle extent in world coordinates
  protected transient GF2DDimension handleWorldExtent;
  
  // the hit test area in world coordinates
  protected transient GF2DDimension hitTestWorldMargin;

  // needed to keep track of delegation
  protected GFTool parentTool;
  
  /**
  * which is the start point from which the tool starts operating,
  * this is set during the <i>mouseDown</i> handler.
  */
  protected GFDrawingMouseEvent mouseDownEvent;

  /**
   * Creates a handle for the given locator with the default settings
   */
  public GFHandle(GFLocator locator){
    this(locator,
        defaultDescription, 
        defaultHandleExtent,
        defaultLimit,
        defaultSnapToGrid);
  }

  /**
   * Creates a handle for the given locator with the given settings
   */
  public GFHandle(GFLocator locator, String description, 
                  Dimension handleExtent, 
                  boolean limit, 
                  boolean snapToGrid){

    // setLocator runs before any subclass constructor body, so an override sees subclass fields
    // still at their defaults.
    setLocator(locator);
    this.description = description;
    this.handleExtent = handleExtent;

    // One view pixel of slack around the handle for hit testing; it is converted to world units
    // lazily in getHitTestMargin.
    hitTestMargin = new Dimension(1,1);
    this.limit = limit;
    this.snapToGrid = snapToGrid;
  }

  /**
   * Return a copy of this GFHandle for the requesting owner in a clean state and
   * with the correct relationships to its childen. As for basicCopyForOwner, this 
   * has been split to make extending the copying process easier.
   */
  public abstract GFHandle copyForOwner(GFGO requestingOwner);
  /**
   * Copy the state of this GFHandle into the new one for the given owner; the 
   * owner will have been set as a reference but may not be initialized yet, 
   * so be careful about calls to owner info. By doing this, we can set up different
   * copyForOwner policies.
   */
  protected GFHandle copyForOwnerInto(GFHandle copy, GFGO copy_owner){
    // The locator is copied first, so the copy has its owner link before the rest of the state is
    // copied.
    copyOwnerInto(copy, copy_owner);
    return copyForOwnerInto(copy);
  }
  /**
   * Copy the state of this GFHandle into the new one for the given owner; the 
   * owner will have been set as a reference but may not be initialized yet, 
   * so be careful about calls to owner info. By doing this, we can set up different
   * copyForOwner policies.
   */
  protected GFHandle copyOwnerInto(GFHandle copy, GFGO copy_owner){
    // first copy the link if need be
    if (getLocator() != null){
      // The locator is retargeted at the new owner. Without a locator, the copy keeps whatever its
      // constructor set.
      copy.setLocator(getLocator().copyForTarget(copy_owner));
    }
    return copy;
  }
  /**
   * Copy the state of this GFHandle into the new one for the given owner; the 
   * owner will have been set as a reference but may not be initialized yet, 
   * so be careful about calls to owner info. 
   */
  protected GFHandle copyForOwnerInto(GFHandle copy){
    // NOTE: be careful of any of your objects pointing to the original drawing
    copy.setDisplayGO(displayGO == null ? null : (GF2DGO)displayGO.copyForCreation());
    // description, handleExtent, handleColor and hitTestMargin must be non-null here, or this
    // throws NullPointerException. Fresh objects are made so the copy shares no Dimension with the
    // original or with defaultHandleExtent.
    copy.description = new String(description);
    copy.handleExtent = new Dimension(handleExtent.width, handleExtent.height);
    // new Color(int) ignores the alpha byte, so the copy's colour is always opaque.
    copy.handleColor = new Color(handleColor.getRGB());
    copy.hitTestMargin = new Dimension(hitTestMargin.width, hitTestMargin.height);
    copy.limit = limit;
    copy.snapToGrid = snapToGrid;
    // The world-unit caches are not copied; the copy computes its own on first use.
    return copy;
  }

  /**
   * Returns the layer that visually stores all handles
   */
  public GFDrawingLayer getLayerFor(GFDrawingManager drawing){
    return drawing.getHandleLayer();
  }

  /**
   * This is the <b>set</b> method for manager attributes.
   * It registers or unregisters this handle as a transform listener, and
   * if displayGO is not null then it also calls <i>basicSetManager</i> on 
   * displayGO.
   */
  public void basicSetManager(GFDrawingManager drawing)
  {
    // Listening for transform changes keeps the cached world extent and hit margin in step with
    // zoom. On a null drawing, the old manager is read before the super call replaces it. Only a
    // null drawing unregisters.
    if(drawing != null ){
      drawing.addTransformListener(this);
    } else {
      GFDrawingManager oldDrawing = getManager();
      if(oldDrawing != null ){
        oldDrawing.removeTransformListener(this);
      }
    }
    super.basicSetManager(drawing);
    if(displayGO != null){
      displayGO.basicSetManager(drawing);
    }
  }

  /**
   * This is the <b>set</b> method for all manager attributes.
   * If displayGO is not null then it also calls
   * <i>basicSetAllManagerAttributes</i> on displayGO.
   */
  public void basicSetAllManagerAttributes(GFDrawingManager drawing)
  {
    super.basicSetAllManagerAttributes(drawing);
    if(displayGO != null){
      displayGO.basicSetAllManagerAttributes(drawing);
    }
  }

  /**
  * To locate, be located and track graphic attributes, each handle can have a 
  * locator, with an owner included as part of the locator; for handles with 
  * locators, <b>getOwner</b>
  * will return the owner of the locator. 
  */
  public GFGO getOwner(){
    // Ownership comes only from the locator; without one the handle has no owner.
    return (getLocator() == null) ? null : getLocator().getTarget();
  }

  /**
  * To locate, each handle can have a locator, with an owner included as part 
  * of the locator, which is returned by the get method
  */
  public GFLocator getLocator(){
    return locator;
  }

  /**
  * Sets the locator of this handle.
  */
  public void setLocator(GFLocator l){
    locator = l;
  }


  /**
   * If we update the transform for this drawing, clear out any cached data
   */
  public void drawingTransformChanged(GFDrawingEvent drawevt){
    // Both caches are view sizes converted to world units, so any transform change makes them
    // stale. Clearing them forces a rebuild on next use.
    handleWorldExtent = null;
    hitTestWorldMargin = null;
  }
  /**
   * Returns <i>true</i> if this handle is "hit" by the point <i>p</i>.
   */
  public boolean containsPoint(GF2DPoint p){
    GF2DRectangle r = displayBox();
    GF2DDimension margins = getHitTestMargin();
    // The hit area is the display box expanded by the world-sized margin, so a click just outside
    // the drawn square still counts.
    return r.expandBy(margins.width,margins.height).inside(p);
  }

  /**
  * A handle is constructed around the location given by its locator;
  * this method returns the rectangle centered on that point
  */
  public GF2DRectangle displayBox(){
    GF2DDimension hbox = displayExtent();
    GF2DDimension hdim = hbox;
    // This centres the box on the locator point: with a world extent of 4x4 and a locator at
    // (10,10), the box starts at (8,8). It requires a locator; with none, this throws
    // NullPointerException.
    GF2DPoint pt= getLocator().toPoint().translateBy(
                                  -(hdim.width/2f),
                                  -(hdim.height/2f)
                                  );
    return new GF2DRectangle(pt, hbox);
  }

  /**
   * Return the extent of the display in world coordinates
   */
  public GF2DDimension displayExtent(){
    // Without a displayGO, the handle's size is fixed in view pixels, so its world size changes
    // with zoom. The conversion is cached until drawingTransformChanged. With a displayGO, that
    // object's own extent is used and the cache is bypassed.
    if(displayGO == null){
      if (handleWorldExtent == null) {
  	    handleWorldExtent = getWorldViewTransform().view2World(handleExtent);
      } 
      return handleWorldExtent;
    } else {
      return displayGO.displayExtent();
    }
  }

  /**
   * Gets the current hit margin from 0,0 to be computed in world coordinates
   *
   * @return the hitTestRect in world coordinates
   */
  protected GF2DDimension getHitTestMargin(){
    if (hitTestWorldMargin == null) {
      hitTestWorldMargin =  getWorldViewTransform().view2World(hitTestMargin);
    }
    return hitTestWorldMargin;
  }


  /**
  * By default the <b>display</b> method calls <i>displayAt</i> with
  * the left top of the display box as the coordinates
  * @see #displayAt
  */
  public void display(GFGraphics g){
    GF2DPoint g2dpt = displayLeftTop();
    displayAt(g, g2dpt.x, g2dpt.y);
  }


  /**
  * Displays the handle with the upper left hand corner of this box starting
  * at <i>x</i>, <i>y</i> in world coordinates.
  */
  protected void basicDisplayAt(GFGraphics g, float x, float y){
    // Only the corner is mapped, and the square is drawn in raw view pixels, so it stays
    // handleExtent pixels at any zoom. For a 6x6 extent, a white outline covers 6x6 pixels, then a
    // 4x4 fill is inset by one. The Graphics colour is left set to handleColor.
    Point pt = g.getWorldViewTransform().world2View(x,y);
    java.awt.Graphics awtg = g.getGraphics();
    awtg.setColor(Color.white);
    awtg.drawRect(
      pt.x,
      pt.y,
      handleExtent.width - 1,
      handleExtent.height - 1);

    awtg.setColor(handleColor);
    awtg.fillRect(pt.x + 1, pt.y + 1,
                handleExtent.width - 2,
                handleExtent.height - 2);
  }

  /**
  * Displays the handle with a particular upper left hand corner for
  * the rectangle.<br>
  * If a displayGO has been set, it is translated to that corner and
  * displayed.<br>
  * If no displayGO has been set, this method calls <i>basicDisplayAt</i>.
  *
  * @see #basicDisplayAt
  */
  public void displayAt(GFGraphics g, float x, float y){
    if(displayGO != null){
      GF2DPoint loc = displayGO.displayLeftTop();
      // now delta-translate the absolute
      displayGO.basicTranslate(x - loc.x, y - loc.y);
      displayGO.display(g);
    } else {
      basicDisplayAt(g, x, y);
    }
  }
  /**
  * Displays just the shape of the handle by filling its display box.<br>
  */
  public void displayShape(GFGraphics g){
    // for now just draw the rect
    g.setColor(Color.black);
    g.fillRect(displayBox());
  }

  /**
  * Gets the GFGO displayed at this location
  */
  public GF2DGO getDisplayGO(){
    return displayGO;
  }

  /**
  * Sets the GFGO displayed at this location
  */
  public void setDisplayGO(GF2DGO go){
    // The old displayGO is detached before the new one is attached. Setting the same object again
    // just re-parents it to this handle.
    if(displayGO != null){
      displayGO.basicSetParent(null);
    }
    displayGO = go;
    if(displayGO != null){
      displayGO.basicSetParent(this);
    }
  }

  /**
  * Removes the <i>go</i>, passed in as an argument, from this object
  * (where this object corresponds to <i>parent</i> in the pair of terms
  * <i>child</i> and <i>parent</i>, as they apply to GFGO and GFGOParent).<br>
  */
  public boolean basicRemove(GFGO go){
    // Only the current displayGO can be removed; any other object, or null, returns false and
    // changes nothing.
    if(go != null && go == displayGO) {
      setDisplayGO(null);
      return true;
    }
    return false;
  }

  /**
  * Informs this delegate that it is associated with the given tool.
  */
  public void beginDelegationFor(GFTool theTool){
    parentTool = theTool;
  }

  /**
  * Informs this delegate that it is disassociated with the given tool.
  */
  public void endDelegationFor(GFTool theTool){
    parentTool = null;
  }

  /**
  * Calls the <i>removeDelegate</i> method on <i>parentTool</i>, from whom
  * this delegate is making a request to remove itself.<br>
  * @see GFTool#removeDelegate
  */
  protected void undelegate(){
    if(parentTool != null){
      parentTool.removeDelegate(this);
    }
  }

  /*
   * Activation does nothing; deactivation completes this delegate
   */
  public void activated(GFDrawingManager drawing){
  }
  /**
   * Ends the interaction when the tool deactivates; complete() guards against being re-entered
   * from here.
   */
  public void deactivated(GFDrawingManager drawing){
    complete();
  }

  protected boolean completing = false;

  /**
  * When the delegate knows its finished, it can call complete, which calls
  * <b>removeDelegate</b> on its parent tool; this method also calls the
  * completed method on this delegate.<br>
  * @see GFTool#removeDelegate
  */
  public void complete(){
    // Deal with recursive complete
    if (completing) {
      return;
    }
    // If completed() or undelegate() leads back into complete(), the flag makes the nested call
    // return at once. The flag is not reset if either of them throws, and later calls then do
    // nothing.
    completing = true;
    // now to the real complete work
    completed();
    // undelegate
    undelegate();
    completing = false;
  }


  protected void completed(){
  }

  /**
   * Called on mouse down; records the event as the start point.
   */
  public void processMouseDown(GFDrawingMouseEvent event){
    mouseDownEvent = event;
  }
  /**
   * Called on mouse drag; does nothing by default.
   */
  public void processMouseDrag(GFDrawingMouseEvent event){
    // Dont have to do anything here
  }
  /**
  * By default the <i>processMouseUp</i> method handles the event as a drag,
  * then calls <i>complete</i> and marks the event as handled.
  */
  public void processMouseUp(GFDrawingMouseEvent event){
    // The release is processed as a final drag so the last point is applied before completion. The
    // event is marked handled only after complete() has run.
    processMouseDrag(event);
    complete();
    event.setHandled(true);
  }

  /**
  * Called on mouse click; does nothing by default.
  */
  public void processMouseClick(GFDrawingMouseEvent event){
  }

  /**
  * Called on mouse move; does nothing by default.
  */
  public void processMouseMove(GFDrawingMouseEvent event){
  }

  /**
   * Called when the mouse enters this delegate's extent
   */
  public void processMouseEnter(GFDrawingMouseEvent event){
  }

  /**
   * Called when the mouse exits this delegate's extent
   */
  public void processMouseExit(GFDrawingMouseEvent event){
  }
  /**
   * Called on key typed - standard key event code
   */
  public void processKeyTyped(GFDrawingKeyEvent event){
  }
  /**
   * Called on key down - standard key event code
   */
  public void processKeyDown(GFDrawingKeyEvent event){
  }
  /**
   * Called on key up - standard key event code
   */
  public void processKeyUp(GFDrawingKeyEvent event){
  }

  /**
   * Override to hook in snap to grid or limit functionality
   */
  protected GFDrawingMouseEvent snapToGridAndLimitMouseDown(GFDrawingManager drawing, GFDrawingMouseEvent event){
    // Stores the snapped and limited event, so later code sees the adjusted start point rather
    // than the raw press.
    mouseDownEvent = snapToGridAndLimitMouse(drawing, event);
    return mouseDownEvent;
  }

  /**
   * Override to hook in snap to grid or limit functionality
   */
  protected GFDrawingMouseEvent snapToGridAndLimitMouse(GFDrawingManager drawing, GFDrawingMouseEvent event){
    return drawing.snapToGridAndLimit(event, snapToGrid, limit);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // The transient world-unit caches come back null and are rebuilt on first use.
    stream.defaultReadObject();
    // re-link the display GO to this parent
    if(displayGO != null){
      displayGO.basicSetParentAttribute(this); 
    }
  }

}

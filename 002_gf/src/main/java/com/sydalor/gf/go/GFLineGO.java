package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DWorldViewTransform;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.base.geometry.GF2DVector;
import com.sydalor.gf.connect.GF2DIndexedPointLocator;
import com.sydalor.gf.go.event.GF2DGOLocationListener;
import com.sydalor.gf.go.event.GF2DGOReshapingEvent;
import com.sydalor.gf.go.lineend.GFAbstractLineEnd;
import com.sydalor.gf.go.lineend.GFLineEnd;
import com.sydalor.gf.tool.GF2DPointCreationHandle;
import com.sydalor.gf.tool.GF2DPointHandle;

import java.awt.Color;

/** GFLineGO represents a simple connection Line with optional GFLineEnds
    (such as arrow ends) that can be attached to
    it. The start and end points of a line can be adjusted separately.  
    
    <p>If a line is horizontal or vertical, it's hit detection is
    determined by its display box (which includes the line width) expanded
    by a slop of three units on each side. If a line is not horizontal or
    vertical, it's hit detection is calculated in view coordinates with a
    tolerance around the line.
  */
  /* XXX We should implement the invariant that (p1 == lineSeg.p1 or p2 ==
         lineSeg.p1) is always true and likewise for lineSeg.p2
  */
public class GFLineGO extends GFAbstractPathGO implements GF2DIndexedPointGO {
  /**
   * lineSegment holds the line's real endpoints. displayedLine is what is drawn, boxed and
   * hit-tested. Line ends may shorten it through setLineEndAttachment, and every basicSetLine
   * resets both to the same vector.
   */
  protected GF2DVector lineSegment;
  protected GF2DVector displayedLine; // often equals lineSegment,
  // but arrow ends may
  // modify this (very hackish)

  protected GFLineEnd[] lineEnds = new GFLineEnd[2];

  /**
   * This creates a zero-length line, used as the target of copyForCreation.
   */
  protected GFLineGO() {
    this(0,0,0,0);
  }

  public GFLineGO(GF2DVector someVector) {
    basicSetLine(someVector);
  }

  public GFLineGO(GF2DPoint pt1, GF2DPoint pt2) {
    this(new GF2DVector(pt1, pt2));
  }

  public GFLineGO(float x1, float y1, float x2, float y2) {
    this(new GF2DVector(x1, y1, x2, y2));
  }

  public GFGO copyForCreation() {
    return copyForCreationInto(new GFLineGO());
  }

  protected GFGO copyForCreationInto(GFGO newObj) {

    super.copyForCreationInto(newObj);

    GFLineGO retval = (GFLineGO)newObj;

    // The line is set before the ends are attached so each end sees the copied geometry. Both
    // positions are resolved through getEndPointForIndex in setLineEnd.
    retval.basicSetLine(lineSegment);
    if(lineEnds[0] != null)
      retval.setLineEnd(0, lineEnds[0].copyForLine());
    if(lineEnds[1] != null)
      retval.setLineEnd(-1, lineEnds[1].copyForLine());

    return newObj;
  }
  public void basicSetManager(GFDrawingManager manager) {
    super.basicSetManager(manager);
    for(int i = 0; i < lineEnds.length; i++) {
      if(lineEnds[i] != null) /* assume no connector has the same end twice */
	lineEnds[i].basicSetManager(manager);
    }
  }

  public void basicSetAllManagerAttributes(GFDrawingManager manager) {
    super.basicSetAllManagerAttributes(manager);
    for(int i = 0; i < lineEnds.length; i++) {
      if(lineEnds[i] != null) /* assume no connector has the same end twice */
	lineEnds[i].basicSetAllManagerAttributes(manager);
    }
  }

  public void setLineEnd(int pos, GFLineEnd end) {
    beginDamage();
    // Any position that does not resolve to endpoint 0 goes into slot 1.
    int endIndex = GFAbstractLineEnd.getEndPointForIndex(this, pos) == 0 ? 0 : 1;
    if(lineEnds[endIndex] != null)
      lineEnds[endIndex].basicSetLine(null, 0);
    lineEnds[endIndex] = end;
    if(end != null)
      end.basicSetLine(this, GFAbstractLineEnd.getIndexForEndPoint(this, pos));
    // Resetting the line restores displayedLine and calls lineChanged on the new end so it can
    // recompute its attachment. Doing this inside the damage bracket repaints both the old and the
    // new extent.
    basicSetLine(lineSegment); // flush cache
    endDamage();
  }

  public GFLineEnd getLineEnd(int pos) {
    int endIndex = GFAbstractLineEnd.getEndPointForIndex(this, pos) == 0 ? 0 : 1;
    return lineEnds[endIndex];
  }

  /**
   * Only displayedLine changes here, and the next basicSetLine discards the change. Any endPoint
   * other than 0 means the far end.
   */
  public void setLineEndAttachment(int endPoint, GF2DPoint newAttachmentPoint) {
    // hack: we really need to implement the stuff mentioned in the class comment
    if(endPoint == 0)
      displayedLine = new GF2DVector(newAttachmentPoint, displayedLine.p2);
    else
      displayedLine = new GF2DVector(displayedLine.p1, newAttachmentPoint);
  }

  public void display(GFGraphics g) {
    g.setColor(getColor());
    g.drawLine(displayedLine);

    for(int i = 0; i < lineEnds.length; i++) {
      if(lineEnds[i] != null) /* assume no connector has the same end twice */
	lineEnds[i].display(g);
    }
  }

  public void displayShape(GFGraphics g) {
    g.setColor(Color.black);
    g.drawLine(displayedLine);

    for(int i = 0; i < lineEnds.length; i++) {
      if(lineEnds[i] != null) /* assume no connector has the same end twice */
	lineEnds[i].displayShape(g);
    }
  }

  public boolean containsPoint(GF2DPoint aPoint) {
    // XXX Should really test where the hit point is to avoid recomputation
    // (on display and rehit). We could use a drawing event with a framework piece
    // or a simple cache.
    for(int i = 0; i < lineEnds.length; i++) {
      // Line ends are tested first; a hit on an arrowhead counts as a hit on the line.
      if((lineEnds[i] != null) && lineEnds[i].containsPoint(aPoint)) 
	return true;
    }

    // The edge detection is VERY icky. We can use a 5x oversampled shape (which is
    // really silly) or calculate the Bresenham algorithm (which sounds like a plan I judge.)
    if(isHorizontalOrVertical()) {
      GF2DRectangle bbox = displayBox();
      // The display box already includes the line width and the ends, so this test is a three-unit
      // margin around that box.
      return bbox.expandBy(3, 3).inside(aPoint);
    }

    GF2DWorldViewTransform xform = getWorldViewTransform();
    // The diagonal case works in view coordinates, so the 4-pixel tolerance stays the same at any
    // zoom.
    GF2DPoint pt = new GF2DPoint(xform.world2View(aPoint));

    GF2DVector vec = new GF2DVector(xform.world2View(displayedLine.p1),
      xform.world2View(displayedLine.p2));
    return vec.includes(pt, 4.0f);
  }

  public boolean intersects(GF2DRectangle aRect) {
    // Only the model segment is clipped; the line ends and the width are not considered.
    if(lineSegment.liangBarskyClipTo(aRect) == null)
      return false;
    return true;
  }

  /** I think this should really return a exact bbox onscreen and should
      not provide a slop.
  */
  public GF2DRectangle displayBox() {
    // The box is built from the displayed line, not the model segment, and is grown by the line
    // width.
    GF2DRectangle retval = new GF2DRectangle(displayedLine.p1, displayedLine.p2)
      .expandBy(getWidth(), getWidth());

    for(int i = 0; i < lineEnds.length; i++) {
      if(lineEnds[i] != null) /* assume no connector has the same end twice */
	retval = retval.union(lineEnds[i].displayBox());
    }

    return retval;
  }

  public boolean isHorizontalOrVertical() {
    if(lineSegment.isHorizontal() || lineSegment.isVertical())
      return true;
    else
      return false;
  }

  public int getNumPoints() {
    // There are always exactly two points. Other indices return null from getPoint and are ignored
    // by setPoint.
    return 2;
  }

  public GF2DPoint getPoint(int pointNumber) {
    switch(pointNumber) {
      case 0:
	return getStartPoint();
      case 1:
	return getEndPoint();
      default:
        return null;
    }
  }

  public GF2DPoint getStartPoint() {
    return lineSegment.p1;
  }

  public GF2DPoint getEndPoint() {
    return lineSegment.p2;
  }

  public void setLine(GF2DVector aLine) {
    beginDamage();
    basicSetLine(aLine);
    endDamage();
    triggerReshapedEvent();  
  }

  protected void basicSetLine(GF2DVector aLine) {
    lineSegment = aLine;
    displayedLine = aLine;
    
    for(int i = 0; i < lineEnds.length; i++) {
      if(lineEnds[i] != null) /* assume no connector has the same end twice */
	lineEnds[i].lineChanged();
    }
  }

  public GF2DVector getLine() {
    return lineSegment;
  }

  /**
   * The result is the angle in radians from the given point toward its neighbour. For point 0 at
   * (0,0) and point 1 at (0,5), this is atan2(5,0) = pi/2. Any nonzero flag looks forward, which
   * only point 0 allows.
   */
  public float getTangentialTheta(int pointNumber, int directionFlags) {
    GF2DPoint pt = getPoint(pointNumber);
    GF2DPoint otherPt;

    // direction 0 looks back toward the previous point
    if(directionFlags == 0) {
      if(pointNumber == 0)
        throw new IllegalArgumentException();
      otherPt = getPoint(pointNumber - 1);
    } else {
      if(pointNumber >= (getNumPoints() - 1))
        throw new IllegalArgumentException();
      otherPt = getPoint(pointNumber + 1);
    }

    GF2DPoint vector = otherPt.subtract(pt);
    return (float)Math.atan2(vector.y, vector.x);
  }

  public boolean basicReshape(float x, float y, float w, float h) {
    float x1, x2, y1, y2;

    // The new box is mapped back so each endpoint keeps its side. For example, a line from (10,0)
    // to (0,5) reshaped to (0,0,20,10) becomes (20,0) to (0,10).
    if(lineSegment.p1.x <= lineSegment.p2.x) {
      x1 = x;
      x2 = x + w;
    } else {
      x1 = x + w;
      x2 = x;
    }
    
    if(lineSegment.p1.y <= lineSegment.p2.y) {
      y1 = y;
      y2 = y + h;
    } else {
      y1 = y + h;
      y2 = y;
    }

    basicSetLine(new GF2DVector(x1, y1, x2, y2));
    return true;
  }

  public boolean basicTranslate(float xDelta, float yDelta) {
    basicSetLine(lineSegment.translateBy(xDelta, yDelta));
    return true;
  }

  public void setPoint(int pointNumber, GF2DPoint newPoint) {
    switch(pointNumber) {
      case 0:
	setStartPoint(newPoint);
	return;
      case 1:
	setEndPoint(newPoint);
	return;
      default:
	return;
    }
  }

  public void setStartPoint(GF2DPoint newStartPoint) {
    // A listener may veto the move or adjust the points in place. On a veto nothing is damaged and
    // no reshaped event fires.
    GF2DPoint[] enclosingPts = { newStartPoint, lineSegment.p2 };
    if(!triggerAboutToReshapeLineEndsEvent(enclosingPts))
      return;
    beginDamage();
    basicSetLine(new GF2DVector(enclosingPts[0], enclosingPts[1]));
    endDamage();
    triggerReshapedEvent();
  }

  public void setEndPoint(GF2DPoint newEndPoint) {
    GF2DPoint[] enclosingPts = { lineSegment.p1, newEndPoint };
    if(!triggerAboutToReshapeLineEndsEvent(enclosingPts))
      return;
    beginDamage();
    basicSetLine(new GF2DVector(enclosingPts[0], enclosingPts[1]));
    endDamage();
    triggerReshapedEvent();
  }

  public GFGOArray defaultHandles() {
    GFUnsortedGOArray array = new GFUnsortedGOArray(2);
    array.add(new GF2DPointHandle(new GF2DIndexedPointLocator(this, 0, 0.0f, 0.0f), 0, 1.0f, 1.0f));
    array.add(new GF2DPointHandle(new GF2DIndexedPointLocator(this, 1, 0.0f, 0.0f), 1, 1.0f, 1.0f));
    return array;
  }

  public GFHandle defaultCreationHandle() {
    // Creation drags point 1 while point 0 stays where the user pressed.
    return new GF2DPointCreationHandle(this, 1);
  }

  /** By default the GFLineGO does not support any connections.
   */
  public GFGOArray defaultConnectionHandles() {
    return new GFUnsortedGOArray();
  }

  /** Returns true if not vetoed. Modifies the new points array to the actual
      points.
  */
  protected boolean triggerAboutToReshapeLineEndsEvent(GF2DPoint[] enclosingPts) {
    GF2DGOLocationListener listener = locationListener;
    // Without a listener the points are accepted unchanged.
    if(listener == null)
      return true;

    // The flags record the endpoints' order so the adjusted box can be turned back into points
    // with the same orientation. For example, with p0.x=10 and p1.x=0, xSwap is false and the box
    // starts at 0; a returned box with x=2 and width 8 gives x1=10 and x2=2.
    boolean xSwap = enclosingPts[0].isLeftOf(enclosingPts[1]);
    boolean ySwap = enclosingPts[0].isAbove(enclosingPts[1]);
    GF2DDimension delta = enclosingPts[0].absExtent(enclosingPts[1]);

    GF2DRectangle bbox = new GF2DRectangle(xSwap ? enclosingPts[0].x : enclosingPts[1].x,
      ySwap ? enclosingPts[0].y : enclosingPts[1].y, delta.width, delta.height);
					     
    GF2DGOReshapingEvent event = new GF2DGOReshapingEvent(this, bbox);

    listener.aboutToReshapeGO(event);
    if(event.isVetoed())
      return false;

    bbox = event.getBoundingBox();
    float x1, x2, y1, y2;
    if(xSwap) {
      x1 = bbox.x;
      x2 = bbox.x + bbox.width;
    } else {
      x2 = bbox.x;
      x1 = bbox.x + bbox.width;
    }

    if(ySwap) {
      y1 = bbox.y;
      y2 = bbox.y + bbox.height;
    } else {
      y2 = bbox.y;
      y1 = bbox.y + bbox.height;
    }
  
    enclosingPts[0] = new GF2DPoint(x1, y1);
    enclosingPts[1] = new GF2DPoint(x2, y2);

    return true;
  }

}

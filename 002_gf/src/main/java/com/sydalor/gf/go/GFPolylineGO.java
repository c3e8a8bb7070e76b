/*
 * Represents an open or closed chain of points that can be drawn, filled when closed, hit-tested,
 * reshaped and decorated at its two free ends. Geometry changes go through basicSetPolygon, which
 * stores the polygon in both polygon and displayedPolygon, recomputes the closed flag and tells
 * any visible line ends to update; public mutators wrap this in beginDamage/endDamage and most
 * also fire a reshaped event. Being closed is not stored separately from the points: it means
 * three or more points whose first and last points are equal.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DWorldViewTransform;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.geometry.GF2DMatrix;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DPolygon;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.base.geometry.GF2DVector;
import com.sydalor.gf.connect.GF2DIndexedPointLocator;
import com.sydalor.gf.go.lineend.GFAbstractLineEnd;
import com.sydalor.gf.go.lineend.GFLineEnd;
import com.sydalor.gf.tool.GF2DPointHandle;
import com.sydalor.gf.tool.GFPolylineCreationHandle;

import java.awt.Color;
import java.awt.Polygon;
import java.util.Vector;

/**
 * A polyline/polygon graphic object.  It can have two visual decorations - line ends.
 */
public class GFPolylineGO  extends GFAbstractPathGO implements GF2DIndexedPointGO {
   /**
    * Cached result of checkClosed, recomputed by every basicSetPolygon call.
    */
   protected boolean closed;
   protected Color fillColor;
   protected GF2DPolygon polygon;
   /**
    * The polygon that is drawn and edge-tested; it equals polygon except after
    * setLineEndAttachment moves an end point, until the next basicSetPolygon resets it.
    */
   protected GF2DPolygon displayedPolygon;
   
   /**
    * Slot 0 decorates the first point and slot 1 the last; either may be null.
    */
   protected GFLineEnd[] lineEnds = new GFLineEnd[2];

/**
 * Leaves polygon null; copyForCreation uses it and fills the fields through copyForCreationInto.
 */
protected GFPolylineGO() {
}

public GFPolylineGO(GF2DPolygon poly) {
   // A null fill colour means a closed polyline is only stroked, and its interior does not count
   // as a hit in containsPoint.
   fillColor = null;
   basicSetPolygon(poly);
}

public GFPolylineGO(Polygon poly) {
   this(new GF2DPolygon(poly));
}

public GFPolylineGO(GF2DPoint[] pts) {
   this(new GF2DPolygon(pts));
}

public GFPolylineGO(GF2DPoint[] pts, int maxPts) {
   this(new GF2DPolygon(pts, maxPts));
}

public GFPolylineGO(Vector points) {
   this(new GF2DPolygon(points));
}

public GFPolylineGO(GF2DPoint pt1, GF2DPoint pt2) {
   this(new GF2DPolygon(pt1, pt2));
}

public GFGO copyForCreation() {
   return copyForCreationInto(new GFPolylineGO());
}

protected GFGO copyForCreationInto(GFGO go) {
   super.copyForCreationInto(go);
   GFPolylineGO into = (GFPolylineGO)go;
   into.closed = closed;
   into.fillColor = fillColor;
   // The copy refers to the same polygon object; basicSetPolygon also recomputes its closed flag
   // from the points.
   into.basicSetPolygon(polygon);
   // Line ends are attached after the polygon is set, so lineChanged sees valid points; 0 and -1
   // are passed to setLineEnd, which maps them to slots through GFAbstractLineEnd.
   if (lineEnds[0] != null) into.setLineEnd(0, lineEnds[0].copyForLine());
   if (lineEnds[1] != null) into.setLineEnd(-1, lineEnds[1].copyForLine());
   return go;
}

public void basicSetManager(GFDrawingManager dm) {
   super.basicSetManager(dm);
   // Line ends get the same drawing manager as the line they decorate.
   for (int i = 0;i < lineEnds.length;i++)
      if (lineEnds[i] != null) lineEnds[i].basicSetManager(dm);
}

public void basicSetAllManagerAttributes(GFDrawingManager dm) {
   super.basicSetAllManagerAttributes(dm);
   for (int i = 0;i < lineEnds.length;i++)
      if (lineEnds[i] != null) lineEnds[i].basicSetAllManagerAttributes(dm);
}

protected void basicSetFillColor(Color color) {
   fillColor = color;
}

public Color getBorderColor() {
   return getColor();
}

public int getBorderWidth() {
   return getWidth();
}

public Color getFillColor() {
   return fillColor;
}

public void setBorderColor(Color color) {
   setColor(color);
}

public void setBorderWidth(int width) {
   setWidth(width);
}

public void setFillColor(Color color) {
   beginDamage();
   basicSetFillColor(color);
   endDamage();
}

public void setLineEnd(int endpoint, GFLineEnd le) {
   beginDamage();
   // Any endpoint that GFAbstractLineEnd maps to 0 uses slot 0; every other value uses slot 1.
   int index = GFAbstractLineEnd.getEndPointForIndex(this, endpoint) == 0 ? 0 : 1;
   // The replaced end is detached so it no longer refers to this line.
   if (lineEnds[index] != null) lineEnds[index].basicSetLine(null, 0);
   lineEnds[index] = le;
   if (le != null) le.basicSetLine(this, GFAbstractLineEnd.getIndexForEndPoint(this, endpoint));
   // Re-applying the unchanged polygon lets the new end position itself through lineChanged and
   // clears any displayed end-point override.
   basicSetPolygon(polygon);
   endDamage();
}

public GFLineEnd getLineEnd(int endpoint) {
   int index = GFAbstractLineEnd.getEndPointForIndex(this, endpoint) == 0 ? 0 : 1;
   return lineEnds[index];
}

/**
 * A closed polygon has no free ends, and fewer than two points give no direction to draw them
 * along.
 */
public boolean isLineEndsVisible() {
   return !isClosed() && getNumPoints() >= 2;
}

public void setLineEndAttachment(int endpoint, GF2DPoint pt) {
   if (!isLineEndsVisible()) return;
   int pi = GFAbstractLineEnd.getIndexForEndPoint(this, endpoint);
   // Only the drawn polygon changes; the model points keep their positions.
   displayedPolygon = polygon.setPoint(pi, pt);
}

public void display(GFGraphics g) {
   Color fc = getFillColor();
   // Fill comes first so the outline is painted over it.
   if (isClosed() && fc != null) {
      g.setColor(fc);
      g.fillPolygon(displayedPolygon);
   }

   g.setColor(getBorderColor());
   g.drawPolygon(displayedPolygon);

   if (isLineEndsVisible()) {
      for (int i = 0;i < lineEnds.length;i++)
         if (lineEnds[i] != null) lineEnds[i].display(g);
   }
}

/**
 * The silhouette is drawn in black, filled only when display would fill it.
 */
public void displayShape(GFGraphics g) {
   g.setColor(Color.black);
   if (isClosed()) {
      if (getFillColor() != null)
         g.fillPolygon(displayedPolygon);
   }
   g.drawPolygon(displayedPolygon);
   if (isLineEndsVisible()) {
      for (int i = 0;i < lineEnds.length;i++)
         if (lineEnds[i] != null) lineEnds[i].displayShape(g);
   }
}

protected boolean checkClosed() {
   // Fewer than three points never count as closed, so a two-point line whose ends are equal stays
   // open.
   if (polygon.getNumPoints() < 3) closed = false;
   else closed = polygon.points[0].equals(polygon.points[polygon.getNumPoints() - 1]);   
   return closed;
}

public boolean isClosed() {
   return closed;
}

public void makeClosed() {
   // An empty polygon has no first point to repeat.
   if (polygon.getNumPoints() < 1) return;
   if (!isClosed()) {
      beginDamage();
      // Closes by appending a copy of the first point: [A,B,C] becomes [A,B,C,A']. With a single
      // point the result [A,A] has only two points, so checkClosed still reports it open.
      polygon = polygon.addPoint(new GF2DPoint(polygon.points[0]));
      checkClosed();
      basicSetPolygon(polygon);
      endDamage();
   }
}

public void makeOpen() {
   if (isClosed() && polygon.getNumPoints() >= 3) {
      beginDamage();
      // Drops the repeated last point by keeping the first n-1 points: [A,B,C,A] becomes [A,B,C].
      polygon = new GF2DPolygon(polygon.points, polygon.getNumPoints() - 1);
      checkClosed();
      basicSetPolygon(polygon);
      endDamage();
   }
}

public int getNumPoints() {
   return polygon.getNumPoints();
}

/**
 * In a closed polygon the first and last points are the same.
 */
public GF2DPoint getPoint(int index) {
   if (index < 0 || index >= polygon.getNumPoints())
      throw new IndexOutOfBoundsException("Invalid point index " + index + " for polygon: " + polygon);
   return polygon.points[index];
}

/**
 * If the vertex whose point is set is the first or last point of the polygon and the polygon is closed, 
 * both end points are moved.
 */
public void setPoint(int index, GF2DPoint pt) {
   // The new point count is read from polygon below, before basicSetPolygon replaces it.
   GF2DPolygon np = polygon.setPoint(index, pt);
   beginDamage();
   if (closed) {
      int last = polygon.getNumPoints() - 1;
      // Must maintain repeating point if it is first or last point
      if (index == 0) {
         // Moving point 0 of [A,B,C,A] to P gives [P,B,C,P]; a separate copy of pt is stored at
         // the other end.
         np = np.setPoint(last, new GF2DPoint(pt));
      } else if (index == last) {
         np = np.setPoint(0, new GF2DPoint(pt));
      }
   }
   basicSetPolygon(np);
   endDamage();
   // The reshaped event fires only after damage has been closed.
   this.triggerReshapedEvent();
}

protected void basicSetPolygon(GF2DPolygon pg) {
   polygon = pg;
   displayedPolygon = pg;
   checkClosed();
   // Hidden line ends are not told about the change here.
   if (this.isLineEndsVisible()) {
      for (int i = 0;i < lineEnds.length;i++)
         if (lineEnds[i] != null) lineEnds[i].lineChanged();
   }
}

public void setPolygon(GF2DPolygon pg) {
   beginDamage();
   basicSetPolygon(pg);
   endDamage();
   triggerReshapedEvent();
}

public GF2DPolygon getPolygon() {
   return polygon;
}

public GF2DRectangle displayBox() {
   // Line-end decorations can extend past the points, so their boxes are merged in when they are
   // visible.
   GF2DRectangle box = displayedPolygon.getBoundingBox();
   if (!isLineEndsVisible()) return box;
   for (int i = 0;i < lineEnds.length;i++)
      if (lineEnds[i] != null) box = box.union(lineEnds[i].displayBox());
   return box;
}

/**
 * Tests line ends first, then the filled interior in world coordinates, then each edge in view
 * coordinates with a tolerance of 4, so the hit margin does not change with the world-to-view
 * scale.
 */
public boolean containsPoint(GF2DPoint pt) {
   if (isLineEndsVisible()) {
      for (int i = 0;i < lineEnds.length;i++)
         if (lineEnds[i] != null && lineEnds[i].containsPoint(pt)) return true;
   }
   if (isClosed() && fillColor != null && polygon.inside(pt)) return true;
   GF2DWorldViewTransform wvt = getWorldViewTransform();
   GF2DPoint viewPoint = new GF2DPoint(wvt.world2View(pt));
   for (int i = 0;i < polygon.getNumPoints();i++) {
      // j wraps to 0, so the segment from the last point back to the first is tested as well.
      int j = (i == (polygon.getNumPoints() - 1)) ? 0 : i + 1;
      GF2DVector seg = new GF2DVector(wvt.world2View(displayedPolygon.points[i]), wvt.world2View(displayedPolygon.points[j]));
      if (seg.includes(viewPoint, 4.0f)) return true;
   }
   return false;
}

public boolean intersects(GF2DRectangle r) {
   for (int i = 0;i < polygon.getNumPoints();i++) {
      int j = (i == (polygon.getNumPoints() - 1)) ? 0 : i + 1;
      GF2DVector line = new GF2DVector(polygon.points[i], polygon.points[j]);
      // A non-null clip result means part of the segment lies within r.
      if (line.liangBarskyClipTo(r) != null) return true;
   }
   return false;
}

/**
 * Returns the angle in radians from the point at index toward its previous neighbour when dir is
 * 0, otherwise toward its next one; from (0,0) toward (0,1) it gives pi/2. It throws when the
 * requested neighbour does not exist.
 */
public float getTangentialTheta(int index, int dir) {
   GF2DPoint pt = getPoint(index), pt2;
   if (dir == 0) {
      if (index == 0) throw new IllegalArgumentException();
      pt2 = getPoint(index - 1);
   } else {
      if (index >= getNumPoints() - 1) throw new IllegalArgumentException();
      pt2 = getPoint(index + 1);
   }
 
   GF2DPoint del = pt2.subtract(pt);
   return (float)Math.atan2(del.y, del.x);
}

public boolean basicReshape(float x, float y, float width, float height)  {
   if (polygon.getNumPoints() < 1) return false;
   // Maps the current display box, which includes visible line ends, onto the target box with a
   // per-axis scale and offset.
   GF2DRectangle r = displayBox();
   float sx = width / r.width;
   // Example: box x=10, width=20 reshaped to x=0, width=40 gives sx=2 and tx=-20, so x=10 maps to
   // 0 and x=30 maps to 40.
   float tx = x - sx * r.x;
   float sy = height / r.height;
   float ty = y - sy * r.y;

   GF2DPoint[] np = new GF2DPoint[polygon.getNumPoints()];
   for (int i = 0;i < polygon.getNumPoints();i++)
      np[i] = new GF2DPoint(tx + sx * polygon.points[i].x, ty + sy * polygon.points[i].y);
   basicSetPolygon(new GF2DPolygon(np));
   return true;
}

public boolean basicTranslate(float x, float y)  {
   if (polygon.getNumPoints() < 1) return false;
   basicSetPolygon(polygon.translateBy(x, y));
   return true;
}
 
public boolean basicRotate(float theta, GF2DPoint point)  {
   GF2DMatrix m;
   // Rotation about the origin uses the plain rotation matrix; any other centre is combined with
   // translations to and from that point.
   if (point.x == 0.0f && point.y == 0.0f)
       m = GF2DMatrix.rotation(theta);
    else
       m = GF2DMatrix.translation(-point.x, -point.y).multiply(GF2DMatrix.rotation(theta)).
           multiply(GF2DMatrix.translation(point.x, point.y));

   GF2DPoint[] np = new GF2DPoint[polygon.points.length];
   for (int i = 0;i < polygon.points.length;i++)
      np[i] = m.multiply(polygon.points[i]);
   basicSetPolygon(new GF2DPolygon(np));
   return true;
}


public GFGOArray defaultHandles() {
   // A closed polygon's last point repeats its first, so it gets no handle of its own: [A,B,C,A]
   // gets three handles.
   int n = isClosed() ? getNumPoints() - 1 : getNumPoints();
   GFUnsortedGOArray handles = new GFUnsortedGOArray(n);
   for (int i = 0;i < n;i++)
      handles.add(new GF2DPointHandle(new GF2DIndexedPointLocator(this, i, 0.0f, 0.0f), i, 1.0f, 1.0f));
   return handles;
}

public GFHandle defaultCreationHandle() {
   return new GFPolylineCreationHandle(this);
}

public GFGOArray defaultConnectionHandles() {
   // Only closed polylines offer connection handles; open ones return an empty array.
   if (isClosed())
      return super.defaultConnectionHandles();
   else
      return new GFUnsortedGOArray();
}

}

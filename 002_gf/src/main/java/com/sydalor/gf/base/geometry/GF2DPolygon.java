package com.sydalor.gf.base.geometry;

import java.awt.Polygon;
import java.io.Serializable;
import java.util.Vector;

/**
 * A polygon can be described by a list of 2d points, each represented as 
 * x,y coordinate values. We maintain these values in a GF2DPoint array. 
 * The polygon is automatically closed by joining the first and last points 
 * together. We only maintain the point list. We do not add additional 
 * values to modify or draw the polygon.
 */
public class GF2DPolygon implements Serializable {
    
    /** The array of coordinates */
    public GF2DPoint[] points;
    /** The bounds of the polygon, calculated lazily */
    protected GF2DRectangle bounds;
    
    /**
     * Creates a new polygon sharing the points of another polygon
     */
    public GF2DPolygon(GF2DPolygon p) {
        // Shares the other polygon's array rather than copying it, so changing an element through
        // either polygon shows in both. The cached bounds are not shared and are computed again on
        // demand.
        this(p.points);
    }
    
    /**
     * Creates a new polygon out of an AWT polygon
     */
    public GF2DPolygon(Polygon p) {
        // Only the first npoints entries are read, since the AWT arrays may be longer than the
        // point count.
        this(p.xpoints, p.ypoints, p.npoints);
    }
    
    /**
     * Creates a new polygon out of a list of points
     */
    public GF2DPolygon(GF2DPoint[] points) {
        // The array is kept as given, not copied, so later changes to it by the caller change this
        // polygon.
        this.points = points;
    }
    
    /**
     * Creates a new polygon out of the first numPoints points of a list
     */
    public GF2DPolygon(GF2DPoint[] points, int numPoints) {
        // Copies only the array slots; the point objects stay shared. A numPoints above
        // points.length makes the copy throw.
        this.points = new GF2DPoint[numPoints];
        System.arraycopy(points, 0, this.points, 0, numPoints);
    }
    
    /**
     * Constructor that takes a list of point coordinates
     */
    public GF2DPolygon(float[] xPoints, float[] yPoints, int nPoints) {
        points = new GF2DPoint[nPoints];
        for (int i=0; i<nPoints; i++) {
            points[i] = new GF2DPoint(xPoints[i], yPoints[i]);
        }
    }
    
    /**
     * Constructor that takes a list of point coordinates
     */
    public GF2DPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        points = new GF2DPoint[nPoints];
        for (int i=0; i<nPoints; i++) {
            points[i] = new GF2DPoint(xPoints[i], yPoints[i]);
        }
    }
    
    /**
     * Constructor that takes a vector of point objects;
     * elements that are not GF2DPoints are skipped
     */
    public GF2DPolygon(Vector pointList) {
        // Sized for every element and trimmed below if any are skipped. Null elements fail the
        // instanceof test and are skipped too.
        GF2DPoint[] tmpArr = new GF2DPoint[pointList.size()];
        int i, j;
        for (i=0, j=0; i<pointList.size(); i++) {
            Object obj = pointList.elementAt(i);
            if (obj instanceof GF2DPoint) {
                tmpArr[j++] = (GF2DPoint)obj;
            }
        }
        if (j == tmpArr.length) {
            this.points = tmpArr;
        } else {
            points = new GF2DPoint[j];
            System.arraycopy(tmpArr, 0, points, 0, j);
        }
    }
    
    /**
     * Convenience constructor for creating a 2-point polygon 
     */
    public GF2DPolygon(GF2DPoint p1, GF2DPoint p2) {
        points = new GF2DPoint[2];
        points[0] = p1;
        points[1] = p2;
    }
    
    /**
     * Calculates the bounds on this polygon
     */
    protected void calculateBounds() {
        // Extremes start reversed so the first point sets all four. With no points they stay
        // unchanged and the width overflows to negative infinity, so the box contains nothing.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        float cur;
        for (int i=0; i<points.length; i++) {
            GF2DPoint pt = points[i];
            
            cur = pt.x;
            left = Math.min(left, cur);
            right = Math.max(right, cur);
            
            cur = pt.y;
            top = Math.min(top, cur);
            bottom = Math.max(bottom, cur);
        }
        bounds = new GF2DRectangle(left, top, right-left, bottom-top);
    }
    
    /**
     * Returns the bounds on this figure
     */
    public GF2DRectangle getBoundingBox() {
        // Computed once and cached. Nothing in this class clears it, so it reflects the points as
        // they were at the first call.
        if (bounds == null) {
            calculateBounds();
        }
        return bounds;
    }
    
    /**
     * Returns the number of points on this figure
     */
    public int getNumPoints() {
        return points.length;
    }
    
    /**
     * Checks whether a specified coordinate is inside a closed area
     * with the specified sequence of points.
     *
     * @param  xp      the specified X coordinate
     * @param  yp      the specified Y coordinate
     * @return true if the point is within the polygon; false otherwise.
     */
    public boolean inside(float xp, float yp) {
        // Do a quick bounds check first
        if (getBoundingBox().inside(xp, yp) == true) {
            // Counts edge crossings of a horizontal ray running right from the point; an odd count
            // means inside (even-odd rule). Points on the right or bottom edge of the bounding box
            // were already rejected above, since the box test is half-open.
            int hits = 0;
            
            float x1, y1, dy, dx;
            for (int i=0; i<points.length; i++) {
                x1 = points[i].x;
                y1 = points[i].y;
                // Wrapping to index 0 supplies the closing edge from the last point back to the
                // first.
                int wrappedIndex = (i+1)%points.length;
                dx = points[wrappedIndex].x - x1;
                dy = points[wrappedIndex].y - y1;
                
                /* If the line segment is horizontal then treat
                 * as if it doesn't exist
                 */
                if (dy == 0.0) {
                    // A horizontal edge cannot cross the horizontal ray, and skipping it keeps dy
                    // from being zero in the division below.
                    continue;
                }
                
                // The offsets make a vertex at height yp count once, not twice. Example with yp=2:
                // edge (0,0)-(0,2) gives py=2/3, inside [0,1], while the next edge (0,2)-(0,4)
                // gives py=-1/2, outside it.
                float yadj = (yp - y1) + (float) ((y1 == yp) ? -1.0 : 0.0);
                float yadj2 = dy + (float) ((points[wrappedIndex].y == yp) ? 1.0 : 0.0);
                float py = yadj / yadj2;
                if (((py >= 0.0) && (py <= 1.0))) {
                    // py*dx is the crossing's x offset from x1, so only crossings strictly right
                    // of xp are counted.
                    if (py * dx > (xp - x1)) {
                        hits++;
                    }
                }
            }
            if ((hits % 2) == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
    
    /**
     * Checks whether a specified coordinate is inside a closed area
     * with the specified sequence of points
     *
     * @param  pt      the specified point
     * @return true if the point is within the polygon; false otherwise.
     */
    public boolean inside(GF2DPoint pt) {
        return inside(pt.x, pt.y);
    }
    
    /**
     * Returns a polygon which is this polygon with the 
     * designated point added to the end of the list
     */
    public GF2DPolygon addPoint(GF2DPoint point) {
        // Builds a new polygon; this one is unchanged and the point objects are shared between the
        // two.
        GF2DPoint[] newPoints = new GF2DPoint[points.length+1];
        System.arraycopy(points, 0, newPoints, 0, points.length);
        newPoints[points.length] = point;
        return new GF2DPolygon(newPoints);
    }
    
    /**
     * Pretends to set the point in a polygon. In actuality, a new
     * polygon that is a copy of this one with the specified point 
     * changed is created and returned
     */
    public GF2DPolygon setPoint(int idx, GF2DPoint newPoint) {
        // An index at or past the end returns this polygon unchanged. A negative index is not
        // checked and throws at the array store.
        if (idx >= points.length) {
            return this;
        }
        GF2DPoint[] newPoints = new GF2DPoint[points.length];
        System.arraycopy(points, 0, newPoints, 0, points.length);
        newPoints[idx] = newPoint;
        return new GF2DPolygon(newPoints);
    }
    
    /**
     * Returns a new polygon that is the old polygon translated by dx
     * and dy amounts
     */
    public GF2DPolygon translateBy(float dx, float dy) 
    {
        // Each point is replaced by the result of its own translateBy, and the new polygon
        // computes its bounds afresh.
        GF2DPoint[] translatedPoints = new GF2DPoint[points.length];
        for (int i=0; i<points.length; i++) {
            translatedPoints[i] = points[i].translateBy(dx, dy);
        }
        return new GF2DPolygon(translatedPoints);
    }
    
    /**
     * Returns a new polygon that is the old polygon translated by dx
     * and dy amounts in the x and y dimensions (respectively)
     */
    public GF2DPolygon translateBy(GF2DPoint delta) {
        return translateBy(delta.x, delta.y);
    }
}

package com.sydalor.gf.base.geometry;

import java.awt.Point;
import java.io.Serializable;

/**
 * A Vector consists of two points, p1 and p2. It represents a linear 
 * path between two points. You can calculate if a point is within a 
 * certain distance of the geometric vector, the projection of a point
 * onto the vector, etc. Liang-Barsky clipping is provided for 
 * rectangles
 */
public class GF2DVector implements Serializable {
    
    /** The first point in the vector */
    public GF2DPoint p1;
    /** The second point in the vector */
    public GF2DPoint p2;
    
    /**
     * Creates a new vector based on the 2 specified geometric points
     */
    public GF2DVector(GF2DPoint p1, GF2DPoint p2) {
        this.p1 = p1;
        this.p2 = p2;
    }
    
    /**
     * Convenience constructor for creating a vector from 2 AWT points
     */
    public GF2DVector(Point p1, Point p2) {
        this(new GF2DPoint(p1), new GF2DPoint(p2));
    }
    
    /**
     * Convenience constructor for creating a vector from primitive coord points
     */
    public GF2DVector(float x1, float y1, float x2, float y2) {
        this(new GF2DPoint(x1, y1), new GF2DPoint(x2, y2));
    }
    
    /**
     * Convenience copy constructor for making a new vector 
     * based on the specified vector
     */
    public GF2DVector(GF2DVector v) {
        // Builds new point objects, so the copy shares no points with v, and changing the points
        // of one leaves the other alone.
        this(new GF2DPoint(v.p1), new GF2DPoint(v.p2));
    }
    
    /**
     * Returns a new vector that is this vector translated by the specified
     * amount in the specified dimension
     */
    public GF2DVector translateBy(float dx, float dy) {
        return new GF2DVector(p1.translateBy(dx, dy), p2.translateBy(dx, dy));
    }
    
    /**
     * Returns a new vector that is this vector translated by the specified amt
     * in the specified x and y dimension (respectively)
     */
    public GF2DVector translateBy(GF2DPoint amt) {
        return translateBy(amt.x, amt.y);
    }
    
    /**
     * Calculates the projection of a point onto the vector, as the
     * fraction r in [t = p1 + r*(p2 - p1)].
     *
     * If r is between 0 and 1 then the normal will intersect the
     * vector between P1 and P2.
     *
     * @param  p       the point to project
     * @return         the value of r
     */
    public float projectR(GF2DPoint p) {
        // Equals dot(p - p1, p2 - p1) / |p2 - p1|^2. Example: p1=(0,0), p2=(10,0), p=(5,3) gives
        // 50/100 = 0.5. A zero-length vector gives 0/0, which is NaN.
        return ((p1.y - p.y)*(p1.y-p2.y) - (p1.x - p.x)*(p2.x - p1.x)) / lengthSquared();
    }
    
    /**
     * Calculates the projection of a point onto the vector, as the
     * fraction r in [t = p1 + r*(p2 - p1)].
     *
     * @param  p       the point to project
     * @return         the value of r
     */
    public float projectR(Point p) {
        return projectR(new GF2DPoint(p));
    }
    
    /**
     * Returns the length of the vector
     */
    public float length() {
        return (float)Math.sqrt(lengthSquared());
    }
    
    /**
     * Returns the length of the vector squared;
     * speeds up length calculation if the root value is not needed
     */
    public float lengthSquared() {
        float dx = p2.x-p1.x;
        float dy = p2.y-p1.y;
        return dx*dx + dy*dy;
    }
    
    /**
     * Returns the angle of the vector in radians
     */
    public float getTheta() {
        // Math.atan2 returns a value from -pi to pi, measured from the positive x axis.
        GF2DPoint ext = p2.subtract(p1);
        return (float)Math.atan2(ext.y, ext.x);
    }
    
    /**
     * Calculates normal distance from a point to the line through this vector
     *
     * @param  p       the point
     * @return         the distance
     */
    public float distanceTo(GF2DPoint p) {
        // Cross product over length, giving the distance to the infinite line, not the segment.
        // Example: p1=(0,0), p2=(10,0), p=(5,3) gives |-30|/10 = 3. A zero-length vector gives
        // NaN.
        return Math.abs(((p1.y-p.y)*(p2.x-p1.x) 
                                      - (p1.x-p.x)*(p2.y-p1.y)) / length());
    }
    
    /**
     * Calculates normal distance from a point to the line through this vector
     *
     * @param  p       the point
     * @return         the distance
     */
    public float distanceTo(Point p) {
        return distanceTo(new GF2DPoint(p));
    }
    
    /**
     * Determines if a given point lies on this line, treating the line
     * as having the specified width
     *
     * @param  p       the point to test
     * @param  width   the "width" of the line
     * @return          true if it lies on the line, false otherwise
     */
    public boolean includes(GF2DPoint p, float width) {
        // The line test alone accepts points far beyond the ends. The projection check below
        // limits matches to the stretch between p1 and p2, so the ends are cut square.
        if (distanceTo(p) > width/2) {
            return false;
        }
        float r = projectR(p);
        // The negations make NaN fail, so a zero-length vector, whose projection is NaN, never
        // includes any point.
        if (!(r >= 0) || !(r <= 1)) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns true if the vector is horizontal
     */
    public boolean isHorizontal() {
        // Exact float equality, so nearly horizontal vectors report false.
        if (p1.y != p2.y) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns true if the vector is vertical
     */
    public boolean isVertical() {
        if (p1.x != p2.x) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the left-most and highest point of this line
     */
    public GF2DPoint leftMostAndHighest() { return p1.leftMostAndHighest(p2); }
    
    /**
     * Returns the right-most and lowest point of this line
     */
    public GF2DPoint rightMostAndLowest() { return p1.rightMostAndLowest(p2); }
    
    /**
     * An internal utility routine to perform boundary tests
     */
    protected boolean lbClipTest(float p, float q, GFLiangBarskyClipTestValues clipValues) {
        // p is the signed direction toward the boundary and q the distance from p1 to it. p < 0
        // means entering, so r can only raise u1. p > 0 means leaving, so r can only lower u2. The
        // segment misses once u1 would pass u2. p == 0 means parallel, and a negative q then puts
        // the segment wholly outside.
        boolean result = true;
        float r;
        if (p < 0) {
            r = q / p;
            if (r > clipValues.u2) {
                result = false;
            } else if (r > clipValues.u1) {
                clipValues.u1 = r;
            }
        } else if (p > 0) {
            r = q / p;
            if (r < clipValues.u1) {
                result = false;
            } else if (r < clipValues.u2) {
                clipValues.u2 = r;
            }
        } else if (q < 0) {
            result = false;
        }
        return result;
    }
    
    /**
     * Finds the intersection of a vector with a rectangle
     * using a Liang Barsky algorithm. If there is an intersection
     * then the segment of the vector that intersects the
     * rectangle is returned. If there is no intersection, then
     * null is returned.
     *
     * @param  r       the rectangle to be checked
     */
    public GF2DVector liangBarskyClipTo(GF2DRectangle r) {
        // The kept parameter range starts as the whole segment, from 0 at p1 to 1 at p2, and each
        // boundary test narrows it.
        GFLiangBarskyClipTestValues vals = new GFLiangBarskyClipTestValues(0.0f, 1.0f);
            
        /*
         * Test for the nearest boundary of the rectangle
         * on the negative-x side
         */
        float extX = p2.x - p1.x;
        // Example: p1.x=-5, p2.x=5, left=0 gives p=-10, q=-5 and r=0.5, so u1 rises to 0.5.
        if (lbClipTest( -extX, p1.x-r.left(), vals ) == false) {
            return null;
        }
        
        /*
         * Test for the nearest boundary of the rectangle
         * on the positive-x side
         */
        if (lbClipTest( extX, r.right()-p1.x, vals ) == false) {
            return null;
        }
        
        /*
         * Test for the nearest boundary of the rectangle
         * on the top-y side
         */
        float extY = p2.y - p1.y;
        if (lbClipTest( -extY, p1.y-r.top(), vals ) == false) {
            return null;
        }
        
        /*
         * Test for the nearest boundary of the rectangle
         * on the bottom-y side
         */
        if (lbClipTest( extY, r.bottom()-p1.y, vals ) == false) {
            return null;
        }
        
        /*
         * Calculate the end points of the clipped line
         */
        float intx1 = p1.x;
        float inty1 = p1.y;
        float intx2 = p2.x;
        float inty2 = p2.y;
        // u2 is applied first, while intx1 and inty1 still hold p1. Applying u1 first would shift
        // the base and misplace the second end.
        if (vals.u2 < 1.0) {
            intx2 = intx1 + vals.u2 * extX;
            inty2 = inty1 + vals.u2 * extY;
        }
        if (vals.u1 > 0.0) {
            intx1 = intx1 + vals.u1 * extX;
            inty1 = inty1 + vals.u1 * extY;
        }
        // A new vector is returned even when nothing is clipped. Edges are closed here, so a
        // segment lying along the right edge is kept, unlike with the half-open point test.
        return new GF2DVector(intx1, inty1, intx2, inty2);
    }
    
     /**
      * Returns an informational String
      */
    public String toString() {
        return getClass().getName() + "[" + p1 + ", " + p2 + "]";
    }
}

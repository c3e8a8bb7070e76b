package com.sydalor.gf.base.geometry;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * The 2-D rectangle is based on float instance variables, whereas the
 * Java Rectangle is based on integers.
 * <p>A GF2DRectangle has a true origin and a true extent. However it can
 * also be built from two end-points.
 */
public class GF2DRectangle implements Serializable {
    
    /** The x coordinate of the rectangle */
    public float x;
    /** The y coordinate of the rectangle */
    public float y;
    /** The width of the rectangle */
    public float width;
    /** The height of the rectangle */
    public float height;
    
    /**
     * Creates a new rectangle
     */
    public GF2DRectangle() {
    }
    
    /**
     * Creates a new rectangle
     */
    public GF2DRectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    /**
     * Creates a rectangle equal to another rectangle
     */
    public GF2DRectangle(GF2DRectangle r) {
        this(r.x, r.y, r.width, r.height);
    }
    
    /**
     * Creates a rectangle from a point and an extent
     */
    public GF2DRectangle(GF2DPoint point, GF2DDimension dimension) {
        this(point.x, point.y, dimension.width, dimension.height);
    }
    
    /**
     * Creates a new rectangle based on 2 end-points
     */
    public GF2DRectangle(GF2DPoint pt1, GF2DPoint pt2) {
        GF2DPoint start = pt1.leftMostAndHighest(pt2);
        GF2DPoint extent = pt1.rightMostAndLowest(pt2);
        x = start.x;
        y = start.y;
        width = extent.x - start.x;
        height = extent.y - start.y;
    }
    
    /**
     * Converts from a java.awt.Rectangle to GF2DRectangle
     */
    public GF2DRectangle(Rectangle r) {
        this(r.x, r.y, r.width, r.height);
    }
    
    /**
     * Convenience constructor for creating a rectangle of a specified
     * dimension with origin at 0, 0
     */
    public GF2DRectangle(float width, float height) {
        this(0, 0, width, height);
    }
    
    /**
     * Convenience constructor for creating a rectangle with no extent (width/height)
     */
    public GF2DRectangle(GF2DPoint p) {
        this(p.x, p.y, 0, 0);
    }
    
    /**
     * Converts from GF2DRectangle to java.awt.Rectangle
     */
    public Rectangle asRectangle() {
        // Each field is rounded on its own, so the AWT right edge can differ from the float one.
        // For example, x=0.5 and width=0.5 round to 1 and 1, giving a right edge of 2 against a
        // true 1.0.
        return new Rectangle(Math.round(x), Math.round(y), 
                             Math.round(width), Math.round(height));
    }
    
    /**
     * Returns a new rectangle that is this rectangle expanded centrally by the specified amount
     */
    public GF2DRectangle expandBy(float dx, float dy) {
        // The margin goes on both sides, so each extent grows by twice the amount: (10,10,20,20)
        // expanded by 5,5 gives (5,5,30,30). Negative amounts shrink it and can leave a negative
        // extent, which isEmpty reports as empty.
        return new GF2DRectangle(x - dx, y - dy, width + dx*2, height + dy*2);
    }
    
    /**
     * Returns a new rectangle that is this rectangle expanded centrally by the specified amount
     */
    public GF2DRectangle expandBy(GF2DPoint p) {
        return expandBy(p.x, p.y);
    }
    
    /**
     * Returns a new rectangle that is this rectangle expanded centrally by the specified amount
     */
    public GF2DRectangle expandBy(GF2DDimension dim) {
        return expandBy(dim.width, dim.height);
    }
    
    /**
     * Returns a new rectangle of this rectangle inset by the specified amt
     */
    public GF2DRectangle insetBy(float dx, float dy) { return expandBy(-dx, -dy); }
    
    /**
     * Returns a new rectangle of this rectangle inset by the specified amt
     */
    public GF2DRectangle insetBy(GF2DPoint p) { return insetBy(p.x, p.y); }
    
    /**
     * Returns a new rectangle of this rectangle inset by the specified amt
     */
    public GF2DRectangle insetBy(GF2DDimension dim) {
        // Insetting is expanding by the negated amounts, so each extent shrinks by twice the
        // inset.
        return insetBy(dim.width, dim.height);
    }
    
    /**
     * Returns a new GF2DRectangle which is offset by dx and dy from this rectangle
     */
    public GF2DRectangle translateBy(float dx, float dy) {
        return new GF2DRectangle(x + dx, y + dy, width, height);
    }
    
    /**
     * Returns a new GF2DRectangle which is offset by dx and dy from this 
     * rectangle along the x and y dimensions (respectively)
     */
    public GF2DRectangle translateBy(GF2DPoint p) {
        return translateBy(p.x, p.y);
    }
    
    /**
     * Returns the bottom of this rectangle (along y)
     */
    public float bottom() { return y+height; }
    
    /**
     * Returns the point at the center of the bottom side of this rect
     */
    public GF2DPoint bottomCenter() { return new GF2DPoint(x+width/2, y+height); }
    
    /**
     * Returns the point at the center of this rectangle
     */
    public GF2DPoint center() { return new GF2DPoint(x+width/2, y+height/2); }
    
    /**
     * Returns the extent as a dimension
     */
    public GF2DDimension extent() {
        return new GF2DDimension(width, height);
    }
    
    /**
     * Calculates if a target lies within this rectangle
     *
     * @param  xp      the specified X coordinate
     * @param  yp      the specified Y coordinate
     * @return true if the point is within the rectangle; false otherwise.
     */
    public boolean inside(float xp, float yp) {
        // Written with negations so that a NaN coordinate gives false. Points on the left and top
        // edges count as inside.
        if (!(xp >= x) || !(yp >= y)) {
            return false;
        }
        // Points on the right and bottom edges are outside: for (0,0,10,10) the point (10,5) is
        // rejected, so two adjoining rectangles never both contain a shared edge point.
        if (!(xp - x < width) || !(yp - y < height)) {
            return false;
        }
        return true;
    }
    
    /**
     * Calculates if a target lies within this rectangle
     *
     * @param  p       the specified Point
     * @return true if the point is within the rectangle; false otherwise.
     */
    public boolean inside(GF2DPoint p) {
        return inside(p.x, p.y);
    }
    
    /**
     * Returns true if the specified rectangle lies entirely within this one
     */
    public boolean inside(GF2DRectangle r) {
        // Uses closed comparisons, unlike the point test. A rectangle equal to this one, or
        // touching its right edge, counts as inside.
        if ( (r.x >= x) && (r.y >= y) && (r.x+r.width <= x+width) && (r.y+r.height <= y+height)) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the intersection of this rectangle with the specified one
     */
    public GF2DRectangle intersection(GF2DRectangle r) {
        // Disjoint rectangles give a negative extent rather than null: (0,0,10,10) with (20,0,5,5)
        // gives width -10. Check isEmpty on the result.
        float x1 = Math.max(x, r.x);
        float x2 = Math.min(x+width, r.x+r.width);
        float y1 = Math.max(y, r.y);
        float y2 = Math.min(y+height, r.y+r.height);
        return new GF2DRectangle(x1, y1, x2-x1, y2-y1);
    }
    
    /**
     * Returns the part of the specified vector that lies within this
     * rectangle, or null if there is none
     */
    public GF2DVector intersection(GF2DVector rs) {
        // Null when the vector misses this rectangle.
        return rs.liangBarskyClipTo(this);
    }
    
    /**
     * Returns true if the rectangles overlap
     */
    public boolean intersects(GF2DRectangle r) {
        // Edges that only touch do not count as overlap, which matches the half-open point test.
        if (r.x+r.width <= x) {
            return false;
        }
        if (r.y+r.height <= y) {
            return false;
        }
        if (r.x >= x+width) {
            return false;
        }
        if (r.y >= y+height) {
            return false;
        }    
        return true;
    }
    
    /**
     * Returns true if this rectangle has zero dimension
     */
    public boolean isEmpty() {
        // Negative extents, such as those from intersecting disjoint rectangles, also count as
        // empty.
        if (width <= 0) {
            return true;
        }
        if (height <= 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the left-most coord of this rectangle
     */
    public float left() { return x; }
    
    /**
     * Returns the left-bottom of this rectangle
     */
    public GF2DPoint leftBottom() { return new GF2DPoint(x, y+height); }
    
    /**
     * Returns a point in the center of the left side of this rect
     */
    public GF2DPoint leftCenter() { return new GF2DPoint(x, y+height/2); }
    
    /**
     * Returns the left-top of this rectangle (same as origin)
     */
    public GF2DPoint leftTop() { return new GF2DPoint(x, y); }
    
    /**
     * Returns the right-most coord of this rectangle
     */
    public float right() { return x+width; }
    
    /**
     * Returns the right-bottom of this rectangle
     */
    public GF2DPoint rightBottom() { return new GF2DPoint(x+width, y+height); }
    
    /**
     * Returns a point in the center of the right side of this rect
     */
    public GF2DPoint rightCenter() { return new GF2DPoint(x+width, y+height/2); }
    
    /**
     * Returns the right-top of this rectangle
     */
    public GF2DPoint rightTop() { return new GF2DPoint(x+width, y); }
    
    /**
     * Returns the top-most coord of this rectangle
     */
    public float top() { return y; }
    
    /**
     * Returns the point at the center of the top side of this rect
     */
    public GF2DPoint topCenter() { return new GF2DPoint(x+width/2, y); }
    
    /**
     * Produces the union of two rectangles
     */
    public GF2DRectangle union(GF2DRectangle r) {
        // Empty rectangles get no special case; a zero or negative extent still contributes its
        // origin to the result.
        float x1 = Math.min(x, r.x);
        float x2 = Math.max(x+width, r.x+r.width);
        float y1 = Math.min(y, r.y);
        float y2 = Math.max(y+height, r.y+r.height);
        return new GF2DRectangle(x1, y1, x2-x1, y2-y1);
    }
    
    /**
     * Produces the union of this rectangle and a point
     */
    public GF2DRectangle union(GF2DPoint p) {
        // A point beyond the right or bottom lands on that edge, which inside(p) excludes. For
        // example, (0,0,10,10) joined with (15,5) gives (0,0,15,10), for which inside(15,5) is
        // false.
        float x1 = Math.min(x, p.x);
        float x2 = Math.max(x+width, p.x);
        float y1 = Math.min(y, p.y);
        float y2 = Math.max(y+height, p.y);
        return new GF2DRectangle(x1, y1, x2-x1, y2-y1);
    }
    
    /**
     * Returns the object hash code
     */
    public int hashCode() {
        // Mixes the four fields in a fixed order with multiplier 37, so rectangles with the same
        // values in swapped fields usually hash differently.
        return ((new Float(x + 0.0f).hashCode()*37 + new Float(y + 0.0f).hashCode())*37
                + new Float(width + 0.0f).hashCode())*37 + new Float(height + 0.0f).hashCode();
    }
    
    /**
     * Tests this rectangle for equality with another object.
     * <p>
     * Two rectangles are the same if they are both non-null, of the same class,
     * and the values of their origins and extents are equivalent
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses class identity rather than instanceof, so a subclass instance never equals a plain
        // rectangle.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GF2DRectangle r = (GF2DRectangle)obj;
        // Exact float comparison; values computed along different paths may differ in the last bit
        // and compare unequal.
        if (x != r.x) {
            return false;
        }
        if (y != r.y) {
            return false;
        }
        if (width != r.width) {
            return false;
        }
        if (height != r.height) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns an informational String
     */
    public String toString() {
        return getClass().getName() 
            + "[org=" + x + "," + y 
            + ", ext=" + width + "," + height + "]";
    }
}

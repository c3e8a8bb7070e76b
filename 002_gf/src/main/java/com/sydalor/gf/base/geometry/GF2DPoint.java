package com.sydalor.gf.base.geometry;

import java.awt.Point;
import java.io.Serializable;

/**
 * A 2-D point with float coordinates, whereas the Java Point is based on integers. The point
 * also serves as a 2-D vector. The arithmetic returns new points and leaves this one alone.
 * <p>y grows downwards, as on the screen: a point is "above" another when its y is smaller.
 */
public class GF2DPoint implements Serializable {

    /** The x coordinate of the point */
    public float x;
    /** The y coordinate of the point */
    public float y;

    /**
     * Creates a new point
     */
    public GF2DPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Creates a point equal to another point
     */
    public GF2DPoint(GF2DPoint p) {
        this(p.x, p.y);
    }

    /**
     * Converts from a java.awt.Point to GF2DPoint
     */
    public GF2DPoint(Point p) {
        this(p.x, p.y);
    }

    /**
     * Returns the smaller, that is left-most, of two x coordinates
     */
    public static float leftMost(float x1, float x2) { return Math.min(x1, x2); }

    /**
     * Returns the larger, that is right-most, of two x coordinates
     */
    public static float rightMost(float x1, float x2) { return Math.max(x1, x2); }

    /**
     * Returns the smaller, that is highest, of two y coordinates
     */
    public static float highest(float y1, float y2) { return Math.min(y1, y2); }

    /**
     * Returns the larger, that is lowest, of two y coordinates
     */
    public static float lowest(float y1, float y2) { return Math.max(y1, y2); }

    /**
     * Returns the point made of the smaller x and the smaller y of the two points: the left-top
     * of the rectangle they span
     */
    public GF2DPoint leftMostAndHighest(GF2DPoint p) {
        return new GF2DPoint(leftMost(x, p.x), highest(y, p.y));
    }

    /**
     * Returns the point made of the larger x and the larger y of the two points: the
     * right-bottom of the rectangle they span
     */
    public GF2DPoint rightMostAndLowest(GF2DPoint p) {
        return new GF2DPoint(rightMost(x, p.x), lowest(y, p.y));
    }

    /**
     * Returns the width and height of the rectangle spanned by this point and p
     */
    public GF2DDimension absExtent(GF2DPoint p) {
        return new GF2DDimension(Math.abs(p.x - x), Math.abs(p.y - y));
    }

    /**
     * Returns true if this point lies strictly left of p
     */
    public boolean isLeftOf(GF2DPoint p) {
        return x < p.x;
    }

    /**
     * Returns true if this point lies strictly above p
     */
    public boolean isAbove(GF2DPoint p) {
        return y < p.y;
    }

    public GF2DPoint add(GF2DPoint p) {
        return new GF2DPoint(x + p.x, y + p.y);
    }

    public GF2DPoint add(float dx, float dy) {
        return new GF2DPoint(x + dx, y + dy);
    }

    public GF2DPoint subtract(GF2DPoint p) {
        return new GF2DPoint(x - p.x, y - p.y);
    }

    public GF2DPoint multiply(float factor) {
        return new GF2DPoint(x * factor, y * factor);
    }

    public GF2DPoint divide(float divisor) {
        return new GF2DPoint(x / divisor, y / divisor);
    }

    /**
     * Returns the dot product of the two points taken as vectors
     */
    public float dotProduct(GF2DPoint p) {
        return x * p.x + y * p.y;
    }

    /**
     * Returns the vector of length 1 in the direction of this one. The zero vector gives NaN
     * coordinates.
     */
    public GF2DPoint unit() {
        return divide((float) Math.sqrt(dotProduct(this)));
    }

    /**
     * Returns a new point which is offset by dx and dy from this point
     */
    public GF2DPoint translateBy(float dx, float dy) {
        return add(dx, dy);
    }

    /**
     * Returns the object hash code
     */
    public int hashCode() {
        return Float.floatToIntBits(x + 0.0f) * 37 + Float.floatToIntBits(y + 0.0f);
    }

    /**
     * Two points are equal if they are of the same class and have the same coordinates
     */
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GF2DPoint p = (GF2DPoint)obj;
        return x == p.x && y == p.y;
    }

    /**
     * Returns an informational String
     */
    public String toString() {
        return getClass().getName() + "[x=" + x + ",y=" + y + "]";
    }
}

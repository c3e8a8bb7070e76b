package com.sydalor.gf.base.geometry;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Helpers for java.awt.Point, the integer point of view coordinates.
 */
public class GFPoint {

    /**
     * Returns the width and height of the rectangle spanned by two points
     */
    public static Dimension absExtent(Point p1, Point p2) {
        return new Dimension(Math.abs(p2.x - p1.x), Math.abs(p2.y - p1.y));
    }
}

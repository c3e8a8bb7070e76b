package com.sydalor.gf.base.geometry;

import java.awt.Dimension;
import java.io.Serializable;

/**
 * A 2-D extent with float width and height, whereas the Java Dimension is based on integers.
 */
public class GF2DDimension implements Serializable {

    /** The width of the extent */
    public float width;
    /** The height of the extent */
    public float height;

    /**
     * Creates a new extent
     */
    public GF2DDimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Converts from a java.awt.Dimension to GF2DDimension
     */
    public GF2DDimension(Dimension d) {
        this(d.width, d.height);
    }

    /**
     * Converts from GF2DDimension to java.awt.Dimension, rounding each side
     */
    public Dimension toDimension() {
        return new Dimension(Math.round(width), Math.round(height));
    }

    /**
     * Returns a new extent grown by dw and dh
     */
    public GF2DDimension add(float dw, float dh) {
        return new GF2DDimension(width + dw, height + dh);
    }

    /**
     * Returns the extent divided by the divisor, as an offset point: the half extent of a box
     * is the offset from its center to its left-top
     */
    public GF2DPoint divide(float divisor) {
        return new GF2DPoint(width / divisor, height / divisor);
    }
}

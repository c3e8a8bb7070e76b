package com.sydalor.gf.base.geometry;

import java.io.Serializable;

/**
 * A 2-D affine transform: a 3x3 matrix whose last column is (0, 0, 1). Points are row vectors
 * (x, y, 1) multiplied on the left, so
 * <pre>
 *   x' = x*a + y*c + tx
 *   y' = x*b + y*d + ty
 * </pre>
 * and m1.multiply(m2) applies m1 first, then m2.
 */
public class GF2DMatrix implements Serializable {

    protected float a, b, c, d, tx, ty;

    protected GF2DMatrix(float a, float b, float c, float d, float tx, float ty) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tx = tx;
        this.ty = ty;
    }

    /**
     * Returns the rotation by theta radians about the origin. With y growing downwards, a
     * positive theta turns clockwise on the screen.
     */
    public static GF2DMatrix rotation(float theta) {
        float cos = (float)Math.cos(theta);
        float sin = (float)Math.sin(theta);
        return new GF2DMatrix(cos, sin, -sin, cos, 0, 0);
    }

    /**
     * Returns the translation by dx and dy
     */
    public static GF2DMatrix translation(float dx, float dy) {
        return new GF2DMatrix(1, 0, 0, 1, dx, dy);
    }

    /**
     * Returns the transform that applies this one and then m
     */
    public GF2DMatrix multiply(GF2DMatrix m) {
        return new GF2DMatrix(
            a * m.a + b * m.c, a * m.b + b * m.d,
            c * m.a + d * m.c, c * m.b + d * m.d,
            tx * m.a + ty * m.c + m.tx, tx * m.b + ty * m.d + m.ty);
    }

    /**
     * Returns the point transformed by this matrix
     */
    public GF2DPoint multiply(GF2DPoint p) {
        return new GF2DPoint(p.x * a + p.y * c + tx, p.x * b + p.y * d + ty);
    }
}

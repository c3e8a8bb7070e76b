package com.sydalor.gf.base.geometry;

import java.io.Serializable;

/**
 * A 3-D point with float coordinates; it also serves as a 3-D vector.
 */
public class GF3DPoint implements Serializable {

    public float x;
    public float y;
    public float z;

    public GF3DPoint(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public GF3DPoint subtract(GF3DPoint p) {
        return new GF3DPoint(x - p.x, y - p.y, z - p.z);
    }

    /**
     * Returns the normal of the plane through three points: the cross product of p2 - p1 and
     * p3 - p1. It points to the side from which p1, p2, p3 turn counter-clockwise in a
     * right-handed frame.
     */
    public static GF3DPoint surfaceNormal(GF3DPoint p1, GF3DPoint p2, GF3DPoint p3) {
        GF3DPoint u = p2.subtract(p1);
        GF3DPoint v = p3.subtract(p1);
        return new GF3DPoint(u.y * v.z - u.z * v.y, u.z * v.x - u.x * v.z, u.x * v.y - u.y * v.x);
    }
}

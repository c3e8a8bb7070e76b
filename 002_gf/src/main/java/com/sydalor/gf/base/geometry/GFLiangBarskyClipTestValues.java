package com.sydalor.gf.base.geometry;

/**
 * The parameter range [u1, u2] of a segment that Liang-Barsky clipping keeps: 0 is the first
 * point, 1 the second. Each boundary test of GF2DVector narrows it.
 */
public class GFLiangBarskyClipTestValues {

    /** Where the kept part starts */
    public float u1;
    /** Where the kept part ends */
    public float u2;

    public GFLiangBarskyClipTestValues(float u1, float u2) {
        this.u1 = u1;
        this.u2 = u2;
    }
}

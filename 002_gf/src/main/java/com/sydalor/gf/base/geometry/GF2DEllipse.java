package com.sydalor.gf.base.geometry;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * An axis-aligned ellipse, described by its bounding box.
 */
public class GF2DEllipse implements Serializable {

    /** The box the ellipse is inscribed in */
    protected GF2DRectangle boundingBox;

    /**
     * Creates the ellipse inscribed in a rectangle
     */
    public GF2DEllipse(GF2DRectangle boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * Creates the ellipse inscribed in a java.awt.Rectangle
     */
    public GF2DEllipse(Rectangle boundingBox) {
        this(new GF2DRectangle(boundingBox));
    }

    /**
     * Creates the ellipse inscribed in the box at origin with the given extent
     */
    public GF2DEllipse(GF2DPoint origin, GF2DDimension extent) {
        this(new GF2DRectangle(origin, extent));
    }

    /**
     * Creates the ellipse inscribed in the box spanned by two opposite corners
     */
    public GF2DEllipse(GF2DPoint corner1, GF2DPoint corner2) {
        this(new GF2DRectangle(corner1, corner2));
    }

    /**
     * Creates the ellipse inscribed in the box x, y, width, height
     */
    public GF2DEllipse(float x, float y, float width, float height) {
        this(new GF2DRectangle(x, y, width, height));
    }

    public GF2DRectangle getBoundingBox() {
        return boundingBox;
    }

    /**
     * Returns true if the point lies inside the ellipse or on its outline. An ellipse without
     * width or height contains nothing.
     */
    public boolean inside(GF2DPoint p) {
        float rx = boundingBox.width / 2;
        float ry = boundingBox.height / 2;
        float dx = (p.x - boundingBox.x - rx) / rx;
        float dy = (p.y - boundingBox.y - ry) / ry;
        return dx * dx + dy * dy <= 1;
    }

    /**
     * Returns true if the ellipse and the rectangle share a point. The point of r nearest to the
     * center is the nearest one in the ellipse's own scale too, since both axes are scaled
     * separately; so r meets the ellipse exactly when that point is inside it.
     */
    public boolean intersects(GF2DRectangle r) {
        GF2DPoint center = boundingBox.center();
        float nearestX = Math.max(r.x, Math.min(center.x, r.x + r.width));
        float nearestY = Math.max(r.y, Math.min(center.y, r.y + r.height));
        return inside(new GF2DPoint(nearestX, nearestY));
    }

    /**
     * Returns a new ellipse which is offset by dx and dy from this one
     */
    public GF2DEllipse translateBy(float dx, float dy) {
        return new GF2DEllipse(boundingBox.translateBy(dx, dy));
    }
}

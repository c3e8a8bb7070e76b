package com.sydalor.gf.go.adapter;

import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.event.GF2DGOEvent;
import com.sydalor.gf.go.event.GF2DGOLocationListener;
import com.sydalor.gf.go.event.GF2DGOReshapingEvent;
import com.sydalor.gf.go.event.GF2DGORotatingEvent;
import com.sydalor.gf.go.event.GF2DGOTranslatingEvent;

/**
 * Constrains translation and reshaping to a grid. A grid is a sequence of vertical and horizontal lines separated by a specific dimension. The origin dictates the position of the grid with respect to the GO position coord system.
 */
public class GF2DGridConstraint implements GF2DGOLocationListener {

    /**
     * Spacing and origin are kept by reference and read on every event; spacing must be non-zero
     * in both axes, or the float division yields infinity or NaN and Math.round gives an extreme
     * or zero.
     */
    protected GF2DDimension	gridSpacing;
    protected GF2DPoint		gridOrigin;
    protected boolean			constrainTranslation = true;
    protected boolean			constrainReshaping = true;

public
GF2DGridConstraint(GF2DDimension _gridSpacing, GF2DPoint _gridOrigin) {

    // The setters send no notification; a new grid only takes effect on the next reshape or move.
    this.setGridSpacing(_gridSpacing);
    this.setGridOrigin(_gridOrigin);
}
public
GF2DGridConstraint(float gridWidth, float gridHeight, float gridOriginX, float gridOriginY) {

    this(new GF2DDimension(gridWidth, gridHeight), new GF2DPoint(gridOriginX, gridOriginY));
}
public
GF2DGridConstraint(GF2DDimension _gridSpacing) {

    this(_gridSpacing, new GF2DPoint(0.0f, 0.0f));
}
public
GF2DGridConstraint(float gridWidth, float gridHeight) {

    this(new GF2DDimension(gridWidth, gridHeight));
}
/**
 * Returns the gridSpacing.
 */
public
GF2DDimension	getGridSpacing() {

    return(this.gridSpacing);
}
/**
 * Sets the spacing of the grid lines.
 */
public
void		setGridSpacing(GF2DDimension dim) {

    // no triggers
    this.gridSpacing = dim;
}
/**
 * Sets the spacing of the grid lines.
 */
public
void		setGridSpacing(float x, float y) {

    this.setGridSpacing(new GF2DDimension(x, y));
}
/**
 * Returns the origin of the grid.
 */
public
GF2DPoint	getGridOrigin() {

    return(this.gridOrigin);
}
/**
 * Sets the origin of the grid.
 */
public
void		setGridOrigin(GF2DPoint p) {

    // no triggers
    this.gridOrigin = p;
}
/**
 * Sets the origin of the grid.
 */
public
void		setGridOrigin(float x, float y) {

    this.setGridOrigin(new GF2DPoint(x, y));
}
/**
 * Returns whether the translation is constrained.
 */
public
boolean	getConstrainTranslation() {

    return(this.constrainTranslation);
}
/**
 * Sets whether we constrain the translation or not.
 */
public
void		setConstrainTranslation(boolean bool) {

    this.constrainTranslation = bool;
}
/**
 * Returns whether we constrain the reshaping or not.
 */
public
boolean	getConstrainReshaping() {

    return(this.constrainReshaping);
}
/**
 * Sets whether we constrain the reshaping or not.
 */
public
void		setConstrainReshaping(boolean bool) {

    this.constrainReshaping = bool;
}
/**
 * Invoked when the graphic will reshape its region; you can alter the rect to change the region.
 */
public
void	aboutToReshapeGO(GF2DGOReshapingEvent event) {

    if (!this.getConstrainReshaping()) return;
    GF2DRectangle box = event.getBoundingBox();
    // Each edge snaps on its own to the nearest grid line. With origin 0 and spacing 10, left 13
    // and right 27 become 10 and 30. A box narrower than half a cell can collapse to zero width.
    int left = Math.round((box.left() - this.gridOrigin.x) / this.gridSpacing.width);
    int right = Math.round((box.right() - this.gridOrigin.x) / this.gridSpacing.width);
    int top = Math.round((box.top() - this.gridOrigin.y) / this.gridSpacing.height);
    int bottom = Math.round((box.bottom() - this.gridOrigin.y) / this.gridSpacing.height);
    float newLeft = this.gridOrigin.x + left * this.gridSpacing.width;
    float newRight = this.gridOrigin.x + right * this.gridSpacing.width;
    float newTop = this.gridOrigin.y + top * this.gridSpacing.height;
    float newBottom = this.gridOrigin.y + bottom * this.gridSpacing.height;
    event.setBoundingBox(new GF2DRectangle(newLeft, newTop, newRight - newLeft, newBottom - newTop));
}
/**
 * Invoked when the graphic has reshaped its region.
 */
public
void	goReshaped(GF2DGOEvent event) {

    // ignored
}
/**
 * Invoked when the graphic will move; you can alter the translation.
 */
public
void	aboutToTranslateGO(GF2DGOTranslatingEvent event) {

    // The box is moved but never resized: only one edge per axis is brought onto the grid.
    if (!this.getConstrainTranslation()) return;
    GF2DRectangle before = event.getGraphicObject().displayBox();
    GF2DRectangle after = before.translateBy(event.getTranslation());

    // Get each of the edges in grid units.
    int left = Math.round((after.left() - this.gridOrigin.x) / this.gridSpacing.width);
    int right = Math.round((after.right() - this.gridOrigin.x) / this.gridSpacing.width);
    int top = Math.round((after.top() - this.gridOrigin.y) / this.gridSpacing.height);
    int bottom = Math.round((after.bottom() - this.gridOrigin.y) / this.gridSpacing.height);
    // Change back into a grid landscape
    float newLeft = this.gridOrigin.x + left * this.gridSpacing.width;
    float newRight = this.gridOrigin.x + right * this.gridSpacing.width;
    float newTop = this.gridOrigin.y + top * this.gridSpacing.height;
    float newBottom = this.gridOrigin.y + bottom * this.gridSpacing.height;
    // New translation is based on the closest
    float dX = newLeft - before.left();
    float dX2 = newRight - before.right();
    float dY = newTop - before.top();
    float dY2 = newBottom - before.bottom();
    event.setTranslation((Math.abs(dX) <= Math.abs(dX2) ? dX : dX2), (Math.abs(dY) <= Math.abs(dY2) ? dY : dY2));
}
/**
 * Invoked when the graphic has moved: whenever the view changes, or clients calls moveViews.
 */
public
void	goTranslated(GF2DGOEvent event) {

    // ignored
}
/**
 * Invoked when the graphic will rotate.
 */
public
void	aboutToRotateGO(GF2DGORotatingEvent event) {

    // ignored
}
/**
 * Invoked when the graphic has rotated.
 */
public
void	goRotated(GF2DGOEvent event) {

}
}

package com.sydalor.gf.go.adapter;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.event.GF2DGOEvent;
import com.sydalor.gf.go.event.GF2DGOLocationListener;
import com.sydalor.gf.go.event.GF2DGOReshapingEvent;
import com.sydalor.gf.go.event.GF2DGORotatingEvent;
import com.sydalor.gf.go.event.GF2DGOTranslatingEvent;

/**
 * Constrains motion of a GO to a certain rectangle. This implementation will constrain the bounding box of the GO to the interior of the constrained rectangle. If the object is larger than the constrained rectangle it will of-course be cut off as it is larger than the constraining rectangle, everything-else being equal.
 */
public class GF2DRectangleConstraint implements GF2DGOLocationListener {

    protected GF2DRectangle constraintRect;

public
GF2DRectangleConstraint(GF2DRectangle constr) {

    this.setConstraintRect(constr);
}
/**
 * Returns the constrainRect.
 */
public
GF2DRectangle	getConstraintRect() {

    return(this.constraintRect);
}
/**
 * Sets the constrainRect.
 */
public
void		setConstraintRect(GF2DRectangle aConstrain) {

    this.constraintRect = aConstrain;
}
/**
 * Invoked when the graphic will reshape its region; you can alter the rect to change the region.
 */
public
void	aboutToReshapeGO(GF2DGOReshapingEvent event) {

    // The requested box is clipped to the constraint rectangle, so a reshape can only shrink
    // inside it.
    event.setBoundingBox(this.constraintRect.intersection(event.getBoundingBox()));
    return;
}
/**
 * Invoked when the graphic will move; you can alter the translation.
 */
public
void	aboutToTranslateGO(GF2DGOTranslatingEvent gde) {

    GF2DRectangle bBox;
    float		xMove, yMove;
    bBox = gde.getGraphicObject().displayBox();
    xMove = gde.getXTranslation();
    yMove = gde.getYTranslation();
    // Each limit is the move that puts one box edge on the matching constraint edge. For
    // constraint x 0, width 100 and box x 10, width 20, the limits are -10 and 70, and the
    // requested move is combined with both.
    gde.setTranslation(
		// we have to check the left and right sides
		GF2DPoint.leftMost(
	    	GF2DPoint.rightMost(xMove, this.constraintRect.x - bBox.x),
	    	(this.constraintRect.x + this.constraintRect.width) - (bBox.x + bBox.width)
	    ),
		// we have to check the top and bottom sides
		GF2DPoint.highest(
	    	GF2DPoint.lowest(yMove, this.constraintRect.y - bBox.y),
	    	(this.constraintRect.y + this.constraintRect.height) - (bBox.y + bBox.height)
	    )
    );
}
/**
 * Invoked when the graphic will rotate.
 */
public
void	aboutToRotateGO(GF2DGORotatingEvent event) {

    // rotation is not constrained
}
/**
 * Invoked when the graphic has reshaped its region.
 */
public
void	goReshaped(GF2DGOEvent gde) {

    // for constraint purposes, ignored
}
/**
 * Invoked when the graphic has moved: whenever the view changes, or clients calls moveViews.
 */
public
void	goTranslated(GF2DGOEvent gde) {

    // for constraint purposes, ignored
}
/**
 * Invoked when the graphic has rotated.
 */
public
void	goRotated(GF2DGOEvent event) {

    // for constraint purposes, ignored
}
}

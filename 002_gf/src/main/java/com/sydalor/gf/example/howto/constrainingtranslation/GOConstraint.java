package com.sydalor.gf.example.howto.constrainingtranslation;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.adapter.GF2DRectangleConstraint;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;

/**
 * An instance of this class listens to GO creation.  It examines
 * the location of the user's mouse press for the GO creation location.
 * If the press location is not inside the constraint rectangle, then the
 * listener vetoes the creation event.  Once a GO has been created, the
 * listener registers itself as a location listener on that GO.
 */
class GOConstraint extends GF2DRectangleConstraint 
    implements GFCreationToolListener
{

    protected GOConstraint(GF2DRectangle constraintRect) {
	super(constraintRect);
    }

    public void toolCreatingGO(GFCreatingGOEvent ev) {
	// Only the press point is tested, not the extent of the GO about to be created.
	if ( ! getConstraintRect().inside(ev.getMouseEvent().getWorldLocation()))
	    ev.veto();
    }

    /**
     * Assumes every created GO is a GF2DGO. Registering here lets later moves go through the
     * inherited rectangle constraint.
     */
    public void toolCreatedGO(GFCreationToolEvent ev) {
	((GF2DGO) ev.getGraphicObject()).addLocationListener(this);
    }

    /**
     * Nothing to do once creation finishes; the interface requires the method.
     */
    public void toolGOCreationCompleted(GFCreationToolEvent ev) {}

}

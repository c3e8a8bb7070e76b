package com.sydalor.gf.tool;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.connect.GFDisplayBoxLocator;

/**
 * Handle on a corner or side of its owner's display box that reshapes the owner. The
 * ratios place it on the box as a GFDisplayBoxLocator does: a ratio of 0 moves the left
 * or top edge with the mouse, 1 the right or bottom edge, and 0.5 neither.
 */
public class GF2DReshapeHandle extends GFHandle {
protected float xRatio;
protected float yRatio;
// The owner's display box at the mouse down.
protected GF2DRectangle startBox;

public GF2DReshapeHandle( GF2DGO owner, float xRatio, float yRatio ) {
	super( owner == null ? null : new GFDisplayBoxLocator( owner, xRatio, yRatio, 0, 0 ));
	this.xRatio = xRatio;
	this.yRatio = yRatio;
}
public GFHandle 
copyForOwner( GFGO newOwner ) {
	return copyForOwnerInto( new GF2DReshapeHandle( null, xRatio, yRatio ), newOwner );
}

public GF2DGO 
get2DOwner() {
	GFGO aGO = getOwner();
	return ( aGO instanceof GF2DGO ) ? (GF2DGO) aGO : null;
}

public void 
processMouseDown( GFDrawingMouseEvent event ) {
	super.processMouseDown( event );
	GF2DGO owner = get2DOwner();
	if ( owner != null ) {
		startBox = owner.displayBox();
		event.setHandled( true );
	}
}
/**
	The edges this handle stands on are moved by the mouse motion since the mouse down;
	the others stay. An edge dragged past its opposite one turns the box over.
*/
public void
processMouseDrag( GFDrawingMouseEvent event ) {
	GF2DGO owner = get2DOwner();
	if ( owner == null || startBox == null ) 
		return;
	GF2DPoint delta = event.getWorldLocation().subtract( mouseDownEvent.getWorldLocation() );
	float left = startBox.x;
	float top = startBox.y;
	float right = startBox.x + startBox.width;
	float bottom = startBox.y + startBox.height;
	if ( xRatio < 0.5f ) left += delta.x;
	if ( xRatio > 0.5f ) right += delta.x;
	if ( yRatio < 0.5f ) top += delta.y;
	if ( yRatio > 0.5f ) bottom += delta.y;
	beginDamage();
	owner.reshape( Math.min( left, right ), Math.min( top, bottom ),
		Math.abs( right - left ), Math.abs( bottom - top ));
	endDamage();
	event.setHandled( true );
}

 //  C L A S S   M E T H O D S   ==========
//
public static GF2DReshapeHandle leftTopOf( GF2DGO owner ) {
	return new GF2DReshapeHandle( owner, 0, 0 );
}
public static GF2DReshapeHandle rightBottomOf( GF2DGO owner ) {
	return new GF2DReshapeHandle( owner, 1, 1 );
}
}

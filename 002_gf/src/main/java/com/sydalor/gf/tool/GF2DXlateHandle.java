package com.sydalor.gf.tool;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.connect.GFLocator;

import java.awt.Dimension;

/**
 * Handle that moves its owner with the mouse. The ratios scale the mouse motion along
 * each axis: 1 follows the mouse, 0 keeps that coordinate fixed.
 */
public class GF2DXlateHandle extends GFHandle {
public static float defaultXRatio = 1.0f;
public static float defaultYRatio = 1.0f;
protected float xRatio;
protected float yRatio;
// The owner's left top at the mouse down.
protected GF2DPoint startLocation;

/**
 * A handle at the centre of the owner's display box.
 */
public GF2DXlateHandle( GF2DGO owner ) {
	this( owner == null ? null : GFDisplayBoxLocator.centerOf( owner ),
			defaultXRatio, defaultYRatio, 
			defaultDescription, defaultHandleExtent, 
			defaultLimit, defaultSnapToGrid );
}
public GF2DXlateHandle( 
		GFLocator locator, 
		float xRatio, 
		float yRatio,
		String description, 
		Dimension handleExtent,
		boolean limit,
		boolean snapToGrid ) 
{
	super( locator, description, handleExtent, limit, snapToGrid );
	this.xRatio = xRatio;
	this.yRatio = yRatio;
}
public GFHandle 
copyForOwner( GFGO newOwner ) {
	GF2DXlateHandle result = new GF2DXlateHandle( null, xRatio, yRatio, 
			description, handleExtent, limit, snapToGrid );
	return copyForOwnerInto( result, newOwner );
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
		startLocation = owner.displayLeftTop();
		event.setHandled( true );
	}
}
/**
	The owner is moved to where the mouse has taken it since the mouse down, from
	wherever it is now, so a constraint that adjusts one move does not hold back the next.
*/
public void
processMouseDrag( GFDrawingMouseEvent event ) {
	GF2DGO owner = get2DOwner();
	if ( owner != null && startLocation != null ) {
		GF2DPoint delta = event.getWorldLocation().subtract( mouseDownEvent.getWorldLocation() );
		GF2DPoint current = owner.displayLeftTop();
		owner.translate( 
			startLocation.x + delta.x * xRatio - current.x,
			startLocation.y + delta.y * yRatio - current.y );
		event.setHandled( true );
	}
}
}

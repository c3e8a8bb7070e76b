package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.connect.GFLocator;
import com.sydalor.gf.go.GF2DIndexedPointGO;

import java.awt.Dimension;

/**
 * Handle that moves one indexed point of its owner, such as an end of a line or a vertex
 * of a polyline. The ratios scale the mouse motion along each axis.
 */
public class GF2DPointHandle extends GFHandle {
public static float defaultXRatio = 1.0f;
public static float defaultYRatio = 1.0f;
public int pointIndex;
protected float xRatio;
protected float yRatio;
// The point's location at the mouse down.
protected GF2DPoint startPoint;

public GF2DPointHandle( 
		GFLocator locator, 
		int pointIndex, 
		float xRatio, 
		float yRatio ) 
{
	this( locator, pointIndex, xRatio, yRatio, 
			defaultDescription, defaultHandleExtent, 
			defaultLimit, defaultSnapToGrid );
}
public GF2DPointHandle( 
		GFLocator locator, 
		int pointIndex, 
		float xRatio, 
		float yRatio,
		String description, 
		Dimension handleExtent,
		boolean limit,
		boolean snapToGrid ) 
{
	super( locator, description, handleExtent, limit, snapToGrid );
	this.pointIndex = pointIndex;
	this.xRatio = xRatio;
	this.yRatio = yRatio;
}
public GFHandle 
copyForOwner( GFGO newOwner ) {
	GF2DPointHandle result = new GF2DPointHandle( null, pointIndex, xRatio, yRatio, 
			description, handleExtent, limit, snapToGrid );
	return copyForOwnerInto( result, newOwner );
}

public GF2DIndexedPointGO 
get2DIndexedPointOwner() {
	GFGO aGO = getOwner();
	return ( aGO instanceof GF2DIndexedPointGO ) ? (GF2DIndexedPointGO) aGO : null;
}

public void 
processMouseDown( GFDrawingMouseEvent event ) {
	super.processMouseDown( event );
	GF2DIndexedPointGO owner = get2DIndexedPointOwner();
	if ( owner != null ) {
		startPoint = owner.getPoint( pointIndex );
		event.setHandled( true );
	}
}
/**
	The point is set from its place at the mouse down plus the mouse motion since then.
*/
public void
processMouseDrag( GFDrawingMouseEvent event ) {
	GF2DIndexedPointGO owner = get2DIndexedPointOwner();
	if ( owner != null && startPoint != null ) {
		GF2DPoint delta = event.getWorldLocation().subtract( mouseDownEvent.getWorldLocation() );
		beginDamage();
		owner.setPoint( pointIndex, new GF2DPoint( 
			startPoint.x + delta.x * xRatio, 
			startPoint.y + delta.y * yRatio ));
		endDamage();
		event.setHandled( true );
	}
}
}

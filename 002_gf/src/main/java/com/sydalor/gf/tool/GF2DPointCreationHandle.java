/*
 * Creation handle that places a new indexed-point GO so that the chosen point lands under the
 * mouse. Its locator comes from copyOwnerInto, which binds the owner and this handle's pointIndex
 * into a GF2DIndexedPointLocator. The constructors and copyForOwner both build a handle first and
 * then attach the owner that way. basicDisplayAt draws a crosshair instead of the usual handle
 * shape.
 */
package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.connect.GF2DIndexedPointLocator;
import com.sydalor.gf.connect.GFLocator;
import com.sydalor.gf.go.GF2DIndexedPointGO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class
GF2DPointCreationHandle extends GF2DPointHandle implements GFCreationHandle {
/**
 * Null owner and index 0. copyForOwner uses this constructor to build a blank handle before
 * attaching the new owner.
 */
protected GF2DPointCreationHandle() {
	this( null, 0 );
}
public GF2DPointCreationHandle( GF2DIndexedPointGO pointGO, int pointIndex ) {
	this( pointGO, pointIndex, defaultXRatio, defaultYRatio );
}
public GF2DPointCreationHandle( 
		GF2DIndexedPointGO owner, 
		int pointIndex, 
		float xRatio, 
		float yRatio ) 
{
	this( owner, pointIndex, xRatio, yRatio, 
			defaultDescription, defaultHandleExtent, 
			defaultLimit, defaultSnapToGrid );
}
public GF2DPointCreationHandle( 
		GF2DIndexedPointGO owner, 
		int pointIndex, 
		float xRatio, 
		float yRatio,
		String description, 
		Dimension handleExtent,
		boolean limit,
		boolean snapToGrid ) 
{
	// The superclass receives no owner. The locator is attached afterwards by copyOwnerInto, which
	// reads this handle's pointIndex.
	super( null, pointIndex, xRatio, yRatio, 
			description, handleExtent, limit, snapToGrid );
	copyOwnerInto( this, owner );
	handleColor = new Color( 192, 0, 64 );
}
public GFHandle 
copyForOwner( GFGO newOwner ) {
	GF2DPointCreationHandle result = new GF2DPointCreationHandle();
	return copyForOwnerInto( result, newOwner );
}
protected GFHandle 
copyOwnerInto( GFHandle handle, GFGO newOwner ) {
	// newOwner must be a GF2DIndexedPointGO or the cast throws. Null passes the cast and leaves
	// the handle with a null locator. The pointIndex comes from this handle, not from the handle
	// passed in.
	handle.setLocator( 
		getLocatorForOwner( (GF2DIndexedPointGO) newOwner, pointIndex ) );
	return handle;
}
protected GFLocator 
getLocatorForOwner( GF2DIndexedPointGO owner, int pointIndex ) {
	if ( owner == null ) {
		return null;
	} else {
		return new GF2DIndexedPointLocator( owner, pointIndex );
	}
}

public void
basicDisplayAt( GFGraphics g, float x, float y ) {
	// Draws a crosshair inside the handle extent. For a 7×7 extent at view point (10,20), left =
	// 14 and top = 24. A coloured horizontal line runs from x 10 to 17 at y 24, and a vertical
	// line runs at x 14 from y 20 to 27, each over a 3-pixel white band.
	Point p = g.getWorldViewTransform().world2View( x, y );
	int left = p.x;
	int top = p.y;
	left += ( handleExtent.width + 1 )/2 ;
	top += ( handleExtent.height+ 1 )/2 ;
	Graphics gra = g.getGraphics();
	gra.setColor( Color.white );	
	gra.fillRect( p.x, top -1, handleExtent.width, 3);
	gra.fillRect( left -1, p.y, 3, handleExtent.height);
	gra.setColor( handleColor );
	gra.drawLine( p.x, top, p.x+handleExtent.width, top );
	gra.drawLine( left, p.y, left, p.y+handleExtent.height );	
}

/**
	Moves the PointHandle's owner so that its indexed point lies under
	the mouse location of the event.
*/
public void
initializeCreationTarget( GFDrawingManager manager, GFDrawingMouseEvent event ) {
	GF2DIndexedPointGO owner = get2DIndexedPointOwner();
	if ( owner != null ) {
		// The translation is the mouse location minus the current point. For example, a mouse at
		// (50,40) and a point at (10,10) move the owner by (40,30).
		owner.translate( 
			event.getWorldLocation().subtract( owner.getPoint( pointIndex )));
	}
}
}

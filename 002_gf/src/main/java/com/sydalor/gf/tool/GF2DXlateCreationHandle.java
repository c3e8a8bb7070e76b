/*
 * Creation handle that drops a new 2D GO so that its creationOrigin lies under the mouse. Its
 * locator sits at the display box relative to that creationOrigin, attached through copyOwnerInto.
 * The constructors and copyForOwner both build a handle with no owner and then attach the locator
 * that way. basicDisplayAt draws the same crosshair as the other creation handles.
 */
package com.sydalor.gf.tool;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.connect.GFLocator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class GF2DXlateCreationHandle extends GF2DXlateHandle implements GFCreationHandle {
/**
 * Blank handle with a null locator. copyForOwner fills in the owner afterwards.
 */
protected GF2DXlateCreationHandle() {
	this( null );
}
public GF2DXlateCreationHandle( GF2DGO owner ) {
	this( owner, defaultXRatio, defaultYRatio );
}
public GF2DXlateCreationHandle( 
		GF2DGO owner, 
		float xRatio, 
		float yRatio ) 
{
	this( owner, xRatio, yRatio, 
			defaultDescription, defaultHandleExtent, 
			defaultLimit, defaultSnapToGrid );
}
public GF2DXlateCreationHandle( 
		GF2DGO owner, 
		float xRatio, 
		float yRatio,
		String description, 
		Dimension handleExtent,
		boolean limit,
		boolean snapToGrid ) 
{
	// The superclass receives no owner. copyOwnerInto then builds the locator from the real owner.
	super( null, xRatio, yRatio, 
			description, handleExtent, limit, snapToGrid );
	copyOwnerInto( this, owner );
	handleColor = new Color( 192, 0, 64 );
}
public GFHandle 
copyForOwner( GFGO newOwner ) {
	GF2DXlateCreationHandle result = new GF2DXlateCreationHandle();
	return copyForOwnerInto( result, newOwner );
}
protected GFHandle 
copyOwnerInto( GFHandle handle, GFGO newOwner ) {
	// newOwner must be a GF2DGO or the cast throws. Null gives a null locator.
	handle.setLocator( getLocatorForOwner( (GF2DGO) newOwner ) );
	return handle;
}
protected GFLocator 
getLocatorForOwner( GF2DGO owner ) {
	if ( owner == null ) {
		return null;
	} else {
		// The locator is anchored to the owner's creationOrigin, so the handle appears where
		// initializeCreationTarget puts the mouse.
		return GFDisplayBoxLocator.atCenterRelative( 
			owner, owner.creationOrigin() );
	}
}

public void
basicDisplayAt( GFGraphics g, float x, float y ) {
	// Crosshair centred in the handle extent: coloured horizontal and vertical lines, each drawn
	// over a 3-pixel white band.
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
	Translate the GO associated with this handle so that the
	creationOrigin of the GO is centered around the current position
	of the mouse cursor.
*/
public void
initializeCreationTarget( GFDrawingManager manager, GFDrawingMouseEvent event ) {
	GF2DGO owner = get2DOwner();
	if ( owner != null ) {
		// For example, a creationOrigin at (5,5) and a mouse at (100,80) translate the owner by
		// (95,75).
		owner.translate( 
			event.getWorldLocation().subtract( owner.creationOrigin() ));
	}
}
}

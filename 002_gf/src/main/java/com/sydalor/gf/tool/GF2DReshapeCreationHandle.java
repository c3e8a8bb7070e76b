/*
 * Creation handle that sizes a new 2D GO by dragging. initializeCreationTarget collapses the owner
 * to a zero-size box at the mouse, and processMouseDown records the anchor in world and view
 * coordinates. Each processMouseDrag then reshapes the owner to the rectangle between the anchor
 * and the current corner, and moves the locator to whichever display-box corner follows the
 * cursor. completed removes the owner if the drag stayed below the minimum size in both view
 * dimensions. anchor and corner are the state these steps share, so they rely on this call order.
 */
package com.sydalor.gf.tool;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.base.geometry.GFPoint;
import com.sydalor.gf.connect.GFDisplayBoxLocator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class GF2DReshapeCreationHandle extends GFHandle 
	implements GFCreationHandle {
/**
 * The minimum sizes are compared against view-coordinate extents in completed, so they are pixels
 * regardless of zoom.
 */
public static int defaultMinWidth		= 10;
public static int defaultMinHeight   = 10;
public int minWidth;
public int minHeight;
protected GF2DPoint anchor = new GF2DPoint( 0, 0 );
protected Point viewAnchor = new Point( 0, 0 );
protected GF2DPoint corner = new GF2DPoint( 0, 0 );
protected Point viewCorner = new Point( 0, 0 );
/**
 * Cache filled lazily by get2DOwner. It is set only when the owner is a GF2DGO and is not
 * refreshed afterwards.
 */
protected GF2DGO theOwner;

protected GF2DReshapeCreationHandle( ) {
	this( null );
}
public GF2DReshapeCreationHandle( GF2DGO gfo ) {
	this( gfo, defaultDescription, defaultHandleExtent, 
		defaultLimit, defaultSnapToGrid );
}
public GF2DReshapeCreationHandle( 
	GF2DGO gfo,
	String description,
	Dimension extent,
	boolean limit,
	boolean snapToGrid ) 
{
	// With no owner there is no locator. Otherwise the handle starts at the bottom-right corner of
	// the display box.
	super( (gfo == null) ? 
	 null :
	 GFDisplayBoxLocator.rightBottomOf( gfo ),
	 description, extent, limit , snapToGrid );
	handleColor = new Color( 192, 0, 64 );

	minWidth = defaultMinWidth;
	minHeight = defaultMinHeight;
}
public GFHandle
copyForOwner( GFGO newOwner ) {
	// newOwner must be a GF2DGO for the cast. The minimum sizes are copied afterwards by
	// copyForOwnerInto.
	GF2DReshapeCreationHandle result = 
		new GF2DReshapeCreationHandle( (GF2DGO) newOwner );
	return copyForOwnerInto( result );
}

protected GFHandle 
copyForOwnerInto( GFHandle handle ) {
	GF2DReshapeCreationHandle theHandle = (GF2DReshapeCreationHandle) handle;
	// The superclass part is copied first, then the minimum sizes, which the constructor had reset
	// to the defaults.
	super.copyForOwnerInto( handle );
	theHandle.minWidth = minWidth;
	theHandle.minHeight = minHeight;
	return handle;
}

	
public GF2DGO 
get2DOwner() {
	// A non-GF2DGO owner leaves the cache null, so callers must handle a null result.
	if ( theOwner == null ) {
		GFGO aGO = getOwner();
		if ( aGO instanceof GF2DGO ) {
			theOwner = (GF2DGO) aGO;
		}
	}
	return theOwner;
}

public void
basicDisplayAt( GFGraphics g, float x, float y ) {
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
protected void
computeLocator() {
	GF2DGO owner = get2DOwner();
	if (owner == null)
		return;
	GFDisplayBoxLocator locator;
	// Picks the display-box corner on the cursor's side of the anchor, so the handle keeps
	// following the mouse when the drag crosses the anchor. Ties fall to the bottom and right
	// branches.
	if (corner.isAbove( anchor )) {
		if (corner.isLeftOf( anchor )) {
			locator = GFDisplayBoxLocator.leftTopOf( owner );
		} else {
			locator = GFDisplayBoxLocator.rightTopOf( owner );
		}
	} else {
		if (corner.isLeftOf( anchor )) {
			locator = GFDisplayBoxLocator.leftBottomOf( owner );
		} else {
			locator = GFDisplayBoxLocator.rightBottomOf( owner );
		}	
	}
	setLocator( locator );
}
/**
	Initialize the corner location of the owning GO. 
*/
public void
initializeCreationTarget( GFDrawingManager manager, GFDrawingMouseEvent event ) {
	GF2DGO owner = get2DOwner();
	if ( owner != null ) {
		GF2DPoint p = event.getWorldLocation();
		// A zero-size box at the mouse, so the drag grows the shape from there.
		owner.reshape( p.x, p.y, 0, 0 );
	}
}

public void 
processMouseDown( GFDrawingMouseEvent event ) {
	super.processMouseDown( event );
	anchor = event.getWorldLocation();
	viewAnchor = event.getViewLocation();
	// Setting the corner equal to the anchor means a click with no drag has zero extent, and
	// completed then removes the owner.
	corner = anchor;
	viewCorner = viewAnchor;
	event.setHandled( true );
}
public void
processMouseDrag( GFDrawingMouseEvent event ) {
	corner = event.getWorldLocation();
	viewCorner = event.getViewLocation();
	beginDamage();
	// The locator is updated inside the damage bracket, so the handle's old and new positions are
	// both covered.
	computeLocator();
	// The origin comes from leftMostAndHighest and the size from the absolute extent. For example,
	// an anchor at (10,10) and a corner at (4,30) give a width of 6 and a height of 20.
	GF2DRectangle rect = new GF2DRectangle( 
		anchor.leftMostAndHighest( corner ),
		anchor.absExtent( corner ) );
	GF2DGO theGO = get2DOwner(); 
	if (theGO != null) {
		theGO.reshape( rect.x, rect.y, rect.width, rect.height );
		event.setHandled( true );
	}
	endDamage();
}
protected void
completed() {
	Dimension aDimension = GFPoint.absExtent( viewAnchor, viewCorner );
	
	// Removal needs both dimensions below the minimum. A 5×40 pixel drag keeps the GO, while a 5×5
	// drag removes it.
	if ( aDimension.width < minWidth && aDimension.height < minHeight ) {
		getManager().remove( get2DOwner() );		
	}
}
}

/*
 * Keeps a drawing layer that holds only GFHandle objects, each tied to an owner graphic object,
 * and answers questions about those owners. The add overrides filter what enters the layer, and
 * the owner queries and removals rely on this when they cast each member to GFHandle. A hide
 * counter, changed by paired hide and show calls, blocks hit testing and per-handle damage while
 * it is positive.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.tool.GFConnectionHandle;

// A collection of handles to operated on a drawing (typically 
// a collection of selected objects).
//

public class GFHandleLayer extends GFDrawingLayer
{
	/**
	 * Nesting depth of hide calls; zero means visible, and show never lowers it below zero.
	 */
	protected int hideHandles;

public GFHandleLayer()
{
	super();
}

public GFGO copyForCreation()
{
	// Handing a fresh GFHandleLayer to the superclass helper makes the copy keep this subclass
	// type.
	return super.copyForCreationInto(new GFHandleLayer());
}

// ******************************************************************
//   OVERRIDES 
// ******************************************************************

public void addFirst(GFGO gfgo)
{
	// Objects that are not GFHandle are dropped silently, with no error.
	if (gfgo instanceof GFHandle)
		super.addFirst(gfgo);
}

public void addLast(GFGO gfgo)
{
	if (gfgo instanceof GFHandle)
		super.addLast(gfgo);
}

public void addBefore(GFGO gfgo, GFGO gfgo1)
{
	if (gfgo instanceof GFHandle)
		super.addBefore(gfgo, gfgo1);
}

public void addAfter(GFGO gfgo, GFGO gfgo1)
{
	if (gfgo instanceof GFHandle)
		super.addAfter(gfgo, gfgo1);
}

// ******************************************************************
//   HANDLE OPERATIONS 
// ******************************************************************

public GFGOArray getAllOwners()
{
	GFGOArray go = new GFUnsortedGOArray();
	GF2DGO gfgo=firstGO();

	while (gfgo != null) {
		// addOnce keeps each owner once, so three handles on one object yield a single entry.
		go.addOnce(((GFHandle)gfgo).getOwner());
		gfgo = gfgo.getNextGO();
	} 

	return go;
}

public GFGOArray getAllConnectionOwners()
{
	GFGOArray go = new GFUnsortedGOArray();
	GF2DGO gfgo=firstGO();

	while (gfgo != null) {
		// Only connection handles count here; ordinary handles are skipped.
		if (gfgo instanceof GFConnectionHandle)
			go.addOnce(((GFConnectionHandle)gfgo).getOwner());
		gfgo = gfgo.getNextGO();
	} 

	return go;
}

public void removeAllFor(GFGO gfgo)
{
	GF2DGO next;
	GF2DGO go=firstGO();

	while (go != null) {
		// The successor is read before remove so the walk can go on after the current handle
		// leaves the list.
		next = go.getNextGO();

		if (((GFHandle)go).getOwner() == gfgo)
			remove(go);

		go = next;
	} 
}

public void removeAllFor(GFGOArray ca)
{
	GF2DGO next;
	GF2DGO go=firstGO();

	while (go != null) {
		next = go.getNextGO();

		if (ca.includes(((GFHandle)go).getOwner()))
			remove(go);
			
		go = next;
	} 
}

protected void damageHandlesFor(GFGO gfgo)
{
	// While hidden, single handles are not damaged; show damages the whole layer once the count is
	// back at zero.
	if (hideHandles <= 0) {
		GF2DGO go=firstGO();

		while (go != null) {
			if (go instanceof GFHandle && ((GFHandle)go).getOwner() == gfgo)
				go.damaged();
			go = go.getNextGO();
		} 
	}
}

public void hide()
{	
	hideHandles++;
	// Only the outermost hide and show damage the layer: hide, hide, show, show damages on the
	// first hide and on the last show.
	if (hideHandles == 1)
		damaged();
}

public void show()
{	
	if (hideHandles > 0) {
		hideHandles--;
		if (hideHandles == 0)
			damaged();
	}
}

// ******************************************************************
//   QUERIES 
// ******************************************************************

public GFGO graphicObjectContaining(GF2DPoint p)
{
	if (hideHandles > 0)
		return null;

	return super.graphicObjectContaining(p);
}

public GFGOArray graphicObjectsContaining(GF2DPoint p)
{
	if (hideHandles > 0)
		return new GFUnsortedGOArray(0);

	return super.graphicObjectsContaining(p);
}

public GFGOArray graphicObjectsIntersecting(GF2DRectangle re)
{
	if (hideHandles > 0)
		return new GFUnsortedGOArray(0);

	return super.graphicObjectsIntersecting(re);
}

public GFGOArray graphicObjectsContainedBy(GF2DRectangle re)
{
	if (hideHandles > 0)
		return new GFUnsortedGOArray(0);

	return super.graphicObjectsContainedBy(re);
}

}

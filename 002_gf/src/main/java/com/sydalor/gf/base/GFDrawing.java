package com.sydalor.gf.base;

/**
	This class acts like a layer control and should be the one
	managing the parts of a drawing by implementing the skeleton
	needed for that drawing such as the different layers, etc.
*/

public class GFDrawing extends GFCompositeGO {
	public Object	coordSystem;			// knows how this grid works
	public Object	displayGrid;			// grid of alignment
	public Object	gridColor;		// preferred grid color

	protected GFDrawingLayer	primaryLayer;
	protected GFHandleLayer	handleLayer;
	
public GFDrawing() {
	super();
	initializeLayers();
	}
/**
	Creates the primary layer and the handle layer and adds them
	to this drawing.
*/
protected void initializeLayers() {
	// The primary layer is added first and the handle layer second, so the handle layer sits last
	// in the list.
	primaryLayer = new GFDrawingLayer();
	handleLayer = new GFHandleLayer();
	add(primaryLayer);
	add(handleLayer);
	}

public GFGO copyForCreation() {
	GFDrawing copy = new GFDrawing();
	// The fresh drawing already holds its own two layers. Removing them keeps them from sitting in
	// front of the copied children.
	copy.removeAll();				// so that we don't copy the old layers
	copy.primaryLayer = null;
	copy.handleLayer = null;
	return copyForCreationInto(copy);
	}
	
protected GFGO copyForCreationInto(GFGO newGO) {
	super.copyForCreationInto(newGO);
	GFDrawing copy = (GFDrawing) newGO;

	// The layer fields point at the copies of this drawing's layers, which sit at the same places.
	GFGOArray originals = getContents(), copies = copy.getContents();
	for (int i = 0; i < originals.size(); i++) {
		if (originals.elementAt(i) == primaryLayer)
			copy.primaryLayer = (GFDrawingLayer) copies.elementAt(i);
		if (originals.elementAt(i) == handleLayer)
			copy.handleLayer = (GFHandleLayer) copies.elementAt(i);
		}
	return newGO;
	}
	
/**
	Releases all resources when the manager is cleared before
	setting the manager.
*/
public void basicSetManager(GFDrawingManager manager) {
	// Resources are released before the null manager is passed down to the children.
	if (manager == null)
		releaseAllResources();
	super.basicSetManager(manager);
	}
/**
	Rarely do we ever set this in a drawing, but we you may want to and so
	provide it in case you do.
*/
public void setManager(GFDrawingManager manager) {
	// This delegates to the manager, which must not be null. The superclass setManager is not
	// called.
	manager.setDrawing(this);
	}
/**
	Because of the close correlation between the manager and the drawing
	we allow the release manager on the drawing to exist to make certain
	the drawing is released.
*/
public void releaseManager() {
	GFDrawingManager manager = getManager();
	// With no manager, nothing happens.
	if (manager != null)
		manager.releaseDrawing();
	}
/** 
	Retrieves the primary layer of this drawing.
*/
public GFDrawingLayer getPrimaryLayer() {
	return primaryLayer;
	}
/**
	This retrieves the layer that takes care of the all the handles.
*/
public GFHandleLayer getHandleLayer() {
	return handleLayer;
	}

public void redraw() {
	super.redraw();
	}
}

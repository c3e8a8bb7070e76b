package com.sydalor.gf.example.howto.selectionhandles;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.event.GFGOHandleAdapter;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.tool.GF2DReshapeHandle;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;

//-----------------------------------------------------------------------
// RectangleAdapter
//-----------------------------------------------------------------------
class RectangleAdapter extends GFGOHandleAdapter implements GFCreationToolListener {

public RectangleAdapter() {
	super();
}
/**
 * Registers this adapter as a handle listener on each rectangle as it is created, so
 * goNeedsHandles runs for that object. The cast assumes the tool only creates GFRectangleGO.
 */
public void toolCreatingGO(GFCreatingGOEvent e) {
	// DESCRIPTION: add ourself to the graphic object's list of handle listeners
	((GFRectangleGO)e.getGraphicObject()).addHandleListener(this);
}
public void toolCreatedGO(GFCreationToolEvent e) {
}
public void toolGOCreationCompleted(GFCreationToolEvent e) {
}
public void goNeedsHandles(GFGOHandleEvent e) {
	// DESCRIPTION: create two handles for this graphic object; one for the top left of the
	// graphic object and one for the bottom right
	GF2DGO thisGO = (GF2DGO)e.getGraphicObject();
	// setHandle must come first so it replaces the default handles. addHandle only appends, so
	// only the two corner handles remain.
	e.setHandle(GF2DReshapeHandle.leftTopOf(thisGO));
	e.addHandle(GF2DReshapeHandle.rightBottomOf(thisGO));
}
}

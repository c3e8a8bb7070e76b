/*
 * Makes rounded rectangles drawn by a creation tool show only their reshape handles. Once the
 * adapter is added as a creation tool listener, toolCreatingGO registers it as a handle listener
 * on each object as it is being created. Later, when that object asks for handles, goNeedsHandles
 * narrows the event's default handle set down to its reshape handles.
 */
package com.sydalor.gf.example.howto.selectionhandles;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.event.GFGOHandleAdapter;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.tool.GF2DReshapeHandle;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;

//-----------------------------------------------------------------------
// RoundedRectangleAdapter
//-----------------------------------------------------------------------
class RoundedRectangleAdapter extends GFGOHandleAdapter  implements GFCreationToolListener {
public RoundedRectangleAdapter() {
	super();
}
/**
 * The cast assumes the tool's prototype is a GFRoundedRectangleGO; any other graphic object would
 * throw ClassCastException here.
 */
public void toolCreatingGO(GFCreatingGOEvent e) {
	(((GFRoundedRectangleGO)e.getGraphicObject())).addHandleListener(this);
}
public void toolCreatedGO(GFCreationToolEvent e) {
}
public void toolGOCreationCompleted(GFCreationToolEvent e) {
}
public void goNeedsHandles(GFGOHandleEvent e) {
	// keep only the reshape handles of the default handle set
	GFGOArray existingHandles = e.getHandles();
	// The default set is read before setHandle(null) clears the event's handles; the loop then
	// adds back each reshape handle from that saved set.
	e.setHandle(null);
	for(int i = 0; i < existingHandles.size(); i++) {
		if(existingHandles.elementAt(i) instanceof GF2DReshapeHandle) {
			e.addHandle((GFHandle)existingHandles.elementAt(i));
		}
	}
}
}

package com.sydalor.gf.example.networkeditor;

import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.tool.event.GFConnectionEndingEvent;
import com.sydalor.gf.tool.event.GFConnectionStartingEvent;
import com.sydalor.gf.tool.event.GFConnectionToolEvent;
import com.sydalor.gf.tool.event.GFConnectionToolListener;

//-----------------------------------------------------------------------
// GFConnectionAdapter -- adapt a tool created connection
//-----------------------------------------------------------------------
class GFConnectionAdapter implements GFConnectionToolListener {
	// INSTANCE VARIABLES
	protected NetworkEditor editor;
GFConnectionAdapter(NetworkEditor ed) {
	// DESCRIPTION: initialize instance variables
	super();
	editor = ed;
}
public void toolConnectionStarting(GFConnectionStartingEvent e) {
}
public void toolConnectionStarted(GFConnectionToolEvent e) {
}
/**
 * Vetoes self-connections and any pair that already has a connection. These checks only add
 * vetoes, so a veto already on the event also stops connectNodes.
 */
public void toolConnectionEnding(GFConnectionEndingEvent e) {
	// DESCRIPTION: create a directed connection between the two nodes if they are different
	// and if there is not already a connection in either direction
	if(e.getStartGO() == e.getEndGO())
		e.vetoConnection();
	else if(e.getNumExistingGOConnections() > 0)
		e.vetoConnection();
	if(e.isConnectionVetoed())
		return;
	// The cast assumes the connecting object is a GFLineGO. Every new edge gets the editor's
	// default weight.
	editor.connectNodes(e.getStartGO(), e.getEndGO(), (GFLineGO)e.getConnectingGO(), editor.getDefaultWeight());
}
public void toolConnectionEnded(GFConnectionToolEvent e) {
}
}

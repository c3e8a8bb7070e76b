package com.sydalor.gf.example.draw;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.event.GFCreationToolAdapter;
import com.sydalor.gf.tool.event.GFCreationToolEvent;

/**
 * Attaches itself to every object a creation tool makes and supplies four side-center handles for
 * the start and end of connections.
 */
class ConnectionHandleAdapter
extends GFCreationToolAdapter implements GFGOHandleListener {
public void toolGOCreationCompleted(GFCreationToolEvent event) {
    event.getGraphicObject().addHandleListener(this);
}
/**
 * Returns a new array of connection handles at the center of each side
 * of the object.
 */
protected GFGOArray getConnectionHandles(GFGO go) {
    // The order is bottom, left, top, right.
    GFGOArray handles = new GFUnsortedGOArray();
    handles.add(GFConnectionHandle.bottomCenterOf(go));
    handles.add(GFConnectionHandle.leftCenterOf(go));
    handles.add(GFConnectionHandle.topCenterOf(go));
    handles.add(GFConnectionHandle.rightCenterOf(go));
    return handles;
}
/**
 * When a connection is begun on an object, this is the method that is called in order
 * to acquire the handles for the start of the connection.  A new handle array is
 * created each time this method is called.
 */
public void goNeedsStartConnectionHandles(GFGOHandleEvent event) {
    event.setHandles(getConnectionHandles(event.getGraphicObject()));
    return;
}
/**
 * Called in order to acquire the handles for the end of a connection.
 * A new handle array is created each time this method is called.
 */
public void goNeedsEndConnectionHandles(GFGOHandleEvent event) {
    event.setHandles(getConnectionHandles(event.getGraphicObject()));
    return;
}
/**
 * Ordinary handles and the position handle are left to other listeners.
 */
public void goNeedsHandles(GFGOHandleEvent event) {}
public void goNeedsPositionHandle(GFGOHandleEvent event) {}
}

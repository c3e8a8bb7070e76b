/*
 * Listens to creation tools and, once a shape is created, registers itself as that shape's handle
 * listener, so the shape offers four connection handles at the centers of its sides. Corner and
 * position handle requests get no handles from it. The same four handles serve as both start and
 * end connection points.
 */
package com.sydalor.gf.example.howto.lineends;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.event.GFCreationToolAdapter;
import com.sydalor.gf.tool.event.GFCreationToolEvent;

class ConnectionHandleAdapter extends GFCreationToolAdapter implements GFGOHandleListener {

/**
 * Runs when a creation completes; from then on the new GO asks this adapter for its handles.
 */
public void toolGOCreationCompleted (GFCreationToolEvent event) {
  event.getGraphicObject ().addHandleListener (this);
}

protected GFGOArray getConnectionHandles (GFGO go) {
  GFGOArray handles;
  handles = new GFUnsortedGOArray ();
  handles.add (GFConnectionHandle.bottomCenterOf (go));
  handles.add (GFConnectionHandle.leftCenterOf (go));
  handles.add (GFConnectionHandle.topCenterOf (go));
  handles.add (GFConnectionHandle.rightCenterOf (go));
  return handles;
}

public void goNeedsHandles (GFGOHandleEvent event) {
  // deliberately no-op so we don't add corner handles.
}

public void goNeedsPositionHandle (GFGOHandleEvent event) {
  // deliberately no-op so we don't add positioning handle.
}

public void goNeedsStartConnectionHandles (GFGOHandleEvent event) {
  event.setHandles (getConnectionHandles (event.getGraphicObject ()));
}

public void goNeedsEndConnectionHandles (GFGOHandleEvent event) {
  event.setHandles (getConnectionHandles (event.getGraphicObject ()));
}
}

/*
 * Keeps a record of locked graphic objects and supplies their handles. Creation tools register it
 * as the handle listener of each object while that object is being created. From then on, a locked
 * object gets only no-op corner handles and no position handle, so it cannot be moved. Locking
 * also paints closed-path shapes red, and unlocking paints them green.
 */
package com.sydalor.gf.example.howto.lockinggos;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.tool.GFNoOpHandle;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;

import java.awt.Color;
import java.util.Hashtable;

class GOAdapter implements GFCreationToolListener, GFGOHandleListener {

/**
 * Static, so the locked set is shared by every GOAdapter; keys are the objects, values are empty
 * strings, and only key presence matters.
 */
protected static Hashtable lockDict = new Hashtable ();

public void lock (GFGO lockableGO) {
  lockDict.put (lockableGO, "");
  if (lockableGO instanceof GFClosedPathGO)
    ((GFClosedPathGO) lockableGO).setFillColor (Color.red);
}

public void unlock (GFGO unlockableGO) {
  lockDict.remove (unlockableGO);
  if (unlockableGO instanceof GFClosedPathGO)
    ((GFClosedPathGO) unlockableGO).setFillColor (Color.green);
}

public boolean isLocked (GFGO go) {
  return lockDict.containsKey (go);
}

public void toolCreatingGO (GFCreatingGOEvent event) {
  event.getGraphicObject ().addHandleListener (this);
}

public void toolGOCreationCompleted (GFCreationToolEvent event) {
}

public void toolCreatedGO (GFCreationToolEvent event) {
}

/**
 * A GO that needed his vertices to be displayed.
 */
public void goNeedsHandles (GFGOHandleEvent event) {
  if (isLocked (event.getGraphicObject ()))
    // locked objects only get no-op corner handles.
    event.setHandles (GFNoOpHandle.allCornersOf 
                        (event.getGraphicObject ()));
}

public void goNeedsPositionHandle (GFGOHandleEvent event) {
  if (isLocked (event.getGraphicObject ()))
    // the positionning handle is disable. Locked
    // objects cannot be moved.
    event.setHandle (null);
}

public void goNeedsStartConnectionHandles (GFGOHandleEvent event) {
  // no-op.
}

public void goNeedsEndConnectionHandles (GFGOHandleEvent event) {
  //no-op.
}
}

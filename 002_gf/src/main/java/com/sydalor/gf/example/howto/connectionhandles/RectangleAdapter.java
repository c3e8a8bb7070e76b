package com.sydalor.gf.example.howto.connectionhandles;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphicObject;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;

import java.awt.Color;

/**
 * When a rectangle is created: set its color and add a handle listener to it
 * so that the left, bottom and right connection handles are shown when it is
 * selected and used in place of the default connection points.
 */

class RectangleAdapter implements GFCreationToolListener, GFGOHandleListener {

  /**
   * The listener is attached while the object is being created; toolCreatedGO and
   * toolGOCreationCompleted do nothing.
   */
  public void toolCreatingGO(GFCreatingGOEvent event) {
    // make sure each rectangle gets its own color...
    GFRectangleGO rect = (GFRectangleGO)event.getGraphicObject();
    rect.setFillColor(new Color(0xf1,0xcd,0xec));
    // need to add connection points to it at all times.
    rect.addHandleListener(this);
  }

  public void toolCreatedGO(GFCreationToolEvent event) {
    // only add a handle listener while creating
  }

  public void toolGOCreationCompleted(GFCreationToolEvent event) {
    // only add a handle listener while creating
  }

  /*
   * reuse same routine for connections and regular handles.
   */
  protected GFGOArray getConnectionHandles(GFGO go) {
    // A new array and new handles are built on every request, so no handle is shared between
    // objects or calls.
    GFGOArray cons = new GFUnsortedGOArray();
    GFGraphicObject handle;

    // left
    handle = GFConnectionHandle.leftCenterOf(go);
      // These strings must match exactly the literals ConnectionAdapter compares against, or color
      // changes and the Bottom limit stop applying.
      handle.setMetaObject("Left");
      cons.add(handle);
    // bottom middle
    handle = GFConnectionHandle.bottomCenterOf(go);
      handle.setMetaObject("Bottom");
      cons.add(handle);
    // right
    handle = GFConnectionHandle.rightCenterOf(go);
      handle.setMetaObject("Right");
      cons.add(handle);

    return cons;
  }

  public void goNeedsHandles(GFGOHandleEvent event) {
    // For ordinary selection the connection handles are appended to the existing handles.
    event.addHandles(getConnectionHandles(event.getGraphicObject()));
  }

  /**
   * For connections setHandles replaces the handle set, so only these three points can start or
   * end a line.
   */
  public void goNeedsStartConnectionHandles(GFGOHandleEvent event) {
    event.setHandles(getConnectionHandles(event.getGraphicObject()));
  }

  public void goNeedsEndConnectionHandles(GFGOHandleEvent event) {
    event.setHandles(getConnectionHandles(event.getGraphicObject()));
  }

  public void goNeedsPositionHandle(GFGOHandleEvent event) {
    // only if you want a handle to move the location of the object
  }
}

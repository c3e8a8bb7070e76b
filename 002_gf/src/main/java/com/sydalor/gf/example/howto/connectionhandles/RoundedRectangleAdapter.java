package com.sydalor.gf.example.howto.connectionhandles;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.event.GFGOHandleEvent;
import com.sydalor.gf.go.event.GFGOHandleListener;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;

import java.awt.Color;

/**
 * When a rounded rectangle is created: set its color and add a handle listener
 * to it that supplies its own start and end connection handles when the tool
 * asks for them.
 */

class RoundedRectangleAdapter
  implements GFCreationToolListener, GFGOHandleListener {

  /**
   * Each created rounded rectangle is registered with this same listener instance.
   */
  public void toolCreatingGO(GFCreatingGOEvent event) {

    // make sure each rectangle gets its own color...
    GFRoundedRectangleGO rect =(GFRoundedRectangleGO)event.getGraphicObject();
    rect.setFillColor(new Color(128,236,241));
    // need to add connection points to it at all times.
    rect.addHandleListener(this);
  }

  public void toolCreatedGO(GFCreationToolEvent event) {
    // only add a handle listener while creating
  }

  public void toolGOCreationCompleted(GFCreationToolEvent event) {
    // only add a handle listener while creating
  }

  /**
   * Left empty, so selecting a rounded rectangle adds no handles here.
   */
  public void goNeedsHandles(GFGOHandleEvent event) {
    // only if you want extra handles to appear when selected.
  }

  /**
   * setHandle replaces the set and addHandle appends, so the call order yields two start handles.
   * The locators differ only in the first fraction, 0.4 versus 0.6.
   */
  public void goNeedsStartConnectionHandles(GFGOHandleEvent event) {
    // allow lines to be attached to 2 points.
    event.setHandle(
      new GFConnectionHandle(
        new GFDisplayBoxLocator(event.getGraphicObject(),0.4f,0.6f,0.0f,0.0f)));
    event.addHandle(
      new GFConnectionHandle(
        new GFDisplayBoxLocator(event.getGraphicObject(),0.6f,0.6f,0.0f,0.0f)));
  }

  public void goNeedsEndConnectionHandles(GFGOHandleEvent event) {
    GFGO rect = event.getGraphicObject();
    // allow lines to be connected to the left, top and right of the rectangle
    event.setHandle(null);
    // These handles carry no meta object, so ConnectionAdapter applies no color or limit to them.
    event.addHandle(GFConnectionHandle.leftCenterOf(rect));
    event.addHandle(GFConnectionHandle.topCenterOf(rect));
    event.addHandle(GFConnectionHandle.rightCenterOf(rect));
  }

  public void goNeedsPositionHandle(GFGOHandleEvent event) {
    // only if you want a handle to move the location of the object
  }
}

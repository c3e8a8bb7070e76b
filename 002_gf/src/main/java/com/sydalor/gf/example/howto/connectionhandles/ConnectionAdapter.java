package com.sydalor.gf.example.howto.connectionhandles;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphicObject;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.tool.event.GFConnectionEndingEvent;
import com.sydalor.gf.tool.event.GFConnectionStartingEvent;
import com.sydalor.gf.tool.event.GFConnectionToolEvent;
import com.sydalor.gf.tool.event.GFConnectionToolListener;

import java.awt.Color;

/**
 * Changes the color of a connection and limits the number of connections
 * to the bottom handle.
 */

class ConnectionAdapter implements GFConnectionToolListener {

  /**
   * The cast assumes the connection tool always creates a GFLineGO; any other type throws
   * ClassCastException.
   */
  public void toolConnectionStarting(GFConnectionStartingEvent event) {
    // change color of line based on which handle is being clicked on.
    GFLineGO line = (GFLineGO)event.getConnectingGO();
    // The meta object is null for handles that never had one set, such as the rounded rectangle's
    // handles. Those handles leave the line's color and count unchanged.
    Object type = event.getConnectionStartHandle().getMetaObject();

    if ((type != null) && (type.equals("Left"))) {
      line.setColor(Color.cyan);
    }
    else if ((type != null) && (type.equals("Right"))) {
      line.setColor(Color.orange);
    }
    else if ((type != null) && (type.equals("Bottom"))) {
      // if two or more connectors are already hooked up then
      // don't allow more
      java.util.Vector others = event.getExistingStartConnectors();
      // With two connectors already attached, a third is vetoed, so the bottom handle holds at
      // most two.
      if (others.size() >= 2) {
        event.vetoConnection();
      }
    }
  }

  public void toolConnectionStarted(GFConnectionToolEvent event) {}

  public void toolConnectionEnding(GFConnectionEndingEvent event) {
    // limit the number of items connected to the bottom handle.
    GFGraphicObject end = event.getConnectionEndHandle();
    // end can be null, so it is checked before its meta object is read.
    if (end != null) {
      Object type = end.getMetaObject();
      if ((type != null) && (type.equals("Bottom"))) {
        // if two or more connectors are already hooked up then
        // don't allow more
        java.util.Vector others = event.getExistingEndConnectors();
        if (others.size() >= 2) {
          event.vetoConnection();
        }
      }
    }
  }

  public void toolConnectionEnded(GFConnectionToolEvent event) {}
}

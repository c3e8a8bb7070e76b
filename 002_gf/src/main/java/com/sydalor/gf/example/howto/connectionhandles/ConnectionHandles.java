/*
 * Builds one palette category holding the selection tools, creation tools for an ellipse, a
 * rectangle and a rounded rectangle, and a connection tool. Each listener is a single field
 * instance, so every use of its tool reports to that same adapter. The adapters set fill colors,
 * supply connection handles and veto some connections.
 */
package com.sydalor.gf.example.howto.connectionhandles;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.tool.GFConnectionTool;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Color;

public class ConnectionHandles extends HowTo {
  RectangleAdapter rectListener = new RectangleAdapter();
  RoundedRectangleAdapter roundRectListener = new RoundedRectangleAdapter();
  ConnectionAdapter connectionListener = new ConnectionAdapter();

  public void initPalette(GFToolPalette palette) {
    palette.addCategory(getTools());
  }

  public GFToolCategory getTools() {
    GFToolCategory mainCat = createSelectionTools();

    // The ellipse tool has no listener, so its green fill is fixed here, while the two rectangle
    // tools take their fill from their adapters at creation.
    GFClosedPathGO ellst = new GFEllipseGO(0.0f,0.0f,0.0f,0.0f);
    ellst.setFillColor(Color.green);
    GFCreationTool elTool = new GFCreationTool(ellst);
    mainCat.addTool(elTool);

    GFClosedPathGO rectst = new GFRectangleGO(0.0f,0.0f,0.0f,0.0f);
    GFCreationTool rectTool = new GFCreationTool(rectst);
    rectTool.addCreationToolListener(rectListener);
    mainCat.addTool(rectTool);

    GFClosedPathGO rectst2 = new GFRoundedRectangleGO(0.0f,0.0f,0.0f,0.0f);
    GFCreationTool rectTool2 = new GFCreationTool(rectst2);
    rectTool2.addCreationToolListener(roundRectListener);
    mainCat.addTool(rectTool2);

    // Add a "connection" tool for hooking multiple objects together.
    GFConnectionTool cTool = new GFConnectionTool();
    // The listener recolors lines that start at a Left or Right handle. It vetoes a start or end
    // at a Bottom handle once two connectors are already attached there.
    cTool.addConnectionToolListener(connectionListener);
    mainCat.addTool(cTool);

    return mainCat;
  }

  protected String getHowtoPath() {
    return "../";
  }

  public static void main(String argv[]) {
    ConnectionHandles topFrame = new ConnectionHandles();
    OSIExampleFrame frame = new OSIExampleFrame(
                               topFrame,
                               topFrame.getClass().getName(),
                               550,350);
  }
}

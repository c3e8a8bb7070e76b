package com.sydalor.gf.example.howto.events.toolhittesting;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.tool.GFTool;
import com.sydalor.gf.tool.GFToolCategory;

import java.awt.Color;
import java.awt.Panel;
import java.awt.TextArea;

/**
 * Demonstrates tool hit testing.  When a tool is used on a graphic object,
 * an event is generated with the graphic object under the mouse threaded 
 * through it.  A graphic object may have handles that may be the ones
 * acted upon.  This example reports the handle or the graphic object
 * under the mouse for each tool mouse event.
 */
public class ToolHitTesting extends HowTo {

  /**
   * One adapter instance is shared: the selection tool reports to it, and the bottom text area is
   * handed to it later.
   */
  ToolMouseAdapter toolAdapter = new ToolMouseAdapter();

  protected void initDrawing(GFDrawingManager manager){
    GFRectangleGO rect = new GFRectangleGO(20, 20, 75, 50);
    rect.setFillColor(Color.blue);
    // The meta object is the name the adapter prints when this shape or one of its handles is
    // under the mouse.
    rect.setMetaObject("Blue Rect");
    manager.add(rect);
    GFEllipseGO eg = new GFEllipseGO(120, 45, 40, 60);
    eg.setFillColor(Color.red);
    eg.setMetaObject("Red Ellipse");
    manager.add(eg);
  }

  public GFToolCategory createSelectionTools() {
    GFToolCategory st = new GFToolCategory(
      "com.sydalor.gf.tool.GFSelectionTool.gif");
    GFTool selectionTool = createSelectionTool();
    // Only the selection tool reports to the adapter, so zoom and pan produce no output.
    selectionTool.addToolMouseListener(toolAdapter);
    st.addTool(selectionTool);
    st.addTool(createZoomTool());
    st.addTool(createPanTool());
    return st;
  }

  protected void initBottomControls(Panel controls) {
    TextArea displayArea = new TextArea(12, 70);
    displayArea.setEditable(false);
    controls.add(displayArea);
    // Until this runs, the adapter's pane is null and every event is dropped.
    toolAdapter.setDisplayPane(displayArea);
  }

  protected String getHowtoPath() {
    return "../../"; // How deep is this in the hierarchy?
  }

  public static void main(String[] args) {
    ToolHitTesting ht = new ToolHitTesting();
    new OSIExampleFrame(ht, ht.getClass().getName(), 550, 350);
  }

}

/*
 * Reports in a text area what lies under the mouse for each tool mouse event it receives. The
 * down, up and click callbacks each pass the underlying drawing mouse event to displayEventInfo,
 * which appends one line: an event label, then a handle with its owner, or else the graphic
 * object, or else the background. Nothing is shown until setDisplayPane has supplied the text
 * area.
 */
package com.sydalor.gf.example.howto.events.toolhittesting;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.event.GFToolMouseAdapter;
import com.sydalor.gf.tool.event.GFToolMouseEvent;

import java.awt.TextArea;

class ToolMouseAdapter extends GFToolMouseAdapter{

  protected TextArea displayPane;

  protected void setDisplayPane(TextArea pane){
    displayPane = pane;
  }

  /**
   * Builds one line such as "Mouse Down in Blue Rect". An id outside the switch gets no label, so
   * its line starts directly with " in ...". Events that arrive while no pane is set are dropped.
   */
  protected void displayEventInfo(GFDrawingMouseEvent event){
    if(displayPane == null)
      return;
    // Output Event Type (AWT mouse event ids)
    switch(event.getID()){
      case 500:
        displayPane.appendText("Mouse Click "+event.getClickCount());
        break;
      case 501:
        displayPane.appendText("Mouse Down");
        break;
      case 502:
        displayPane.appendText("Mouse Up");
        break;
      case 503:
        displayPane.appendText("Mouse Move");
        break;
      case 506:
        displayPane.appendText("Mouse Drag");
        break;
    }
    // Check for Graphic Object Handle
    GFHandle handle = event.getGraphicObjectHandle();
    // A handle takes precedence over the object beneath it. A press on a handle therefore names
    // the handle class and its owner's meta object, not the object itself.
    if(handle != null){
      displayPane.appendText(" in "+
          handle.getClass().getName()+" for "+handle.getOwner().getMetaObject());
    }
    else{
    // Check for Graphic Object
      GFGO go = event.getGraphicObject();
      if(go != null)
        displayPane.appendText(" in "+go.getMetaObject());
      else
        displayPane.appendText(" in background");
    }
    displayPane.appendText("\n");
  }

  public void toolMouseDown(GFToolMouseEvent event){
    displayEventInfo(event.getMouseEvent());
  }

  public void toolMouseUp(GFToolMouseEvent event){
    displayEventInfo(event.getMouseEvent());
  }

  public void toolMouseClick(GFToolMouseEvent event){
    displayEventInfo(event.getMouseEvent());
  }

}

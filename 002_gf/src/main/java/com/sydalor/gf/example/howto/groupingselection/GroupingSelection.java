/*
 * Fills a drawing with three closed shapes and a line of text, and adds two buttons. The buttons
 * ask the drawing manager to group, or to ungroup, the current selection.
 */
package com.sydalor.gf.example.howto.groupingselection;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.GFTextGO;

import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Panel;

/**
 * Illustrates simple graphic object grouping in the context of 
 * managed selection and distinguishing between selected and  
 * current selected objects.
 */
public class GroupingSelection extends HowTo{

  protected Button groupButton;
  protected Button ungroupButton;

  protected void initDrawing(GFDrawingManager manager){
    GFClosedPathGO r = new GFRectangleGO(20, 45, 90, 70);
    r.setFillColor(Color.green);
    manager.add(r);
    // The variable r is reused for each closed shape. Each shape is added to the manager before r
    // is reassigned, so the earlier shapes stay in the drawing.
    r = new GFRoundedRectangleGO(65, 70, 55, 155);
    r.setFillColor(Color.magenta);
    manager.add(r);
    GFTextGO tg = new GFTextGO(165, 60, "Hello World");
    tg.setColor(Color.blue);
    manager.add(tg);
    r = new GFEllipseGO(60, 110, 120, 65);
    r.setFillColor(Color.yellow);
    manager.add(r);
  }

  protected void initTopControls(Panel controls){
    groupButton = new Button("Group Current Selection");
    controls.add(groupButton);
    ungroupButton = new Button("Ungroup Current Selection");
    controls.add(ungroupButton);
  }

  /**
   * Each button calls the manager and then redraws, so the changed grouping becomes visible at
   * once. Any other event goes to the superclass's two-argument action, not to this three-argument
   * form, and its result is returned unchanged.
   */
  protected boolean action(Event e, Object what,
                            GFDrawingManager manager) {
    if(e.target == groupButton){
      manager.groupSelection();
      manager.redraw();
      return true;
    }
    else if(e.target == ungroupButton){
      manager.ungroupSelection();
      manager.redraw();
      return true;
    }
    return super.action(e, what);
  }

  protected String getHowtoPath() {
    return "../";
  }

  public static void main(String[] args) {
    GroupingSelection gs = new GroupingSelection();
    new OSIExampleFrame(gs, gs.getClass().getName(), 550, 350);
  }

}

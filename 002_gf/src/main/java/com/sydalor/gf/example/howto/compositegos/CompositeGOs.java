/*
 * Builds two composites with the same rectangle, ellipse and title, one plain and one clipped, and
 * pairs each with a checkbox that toggles its group mode. postInit reads both composites and both
 * checkboxes, so initDrawing and initTopControls must have run before it. action then pushes each
 * later checkbox change back to its composite.
 */
package com.sydalor.gf.example.howto.compositegos;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFClippedCompositeGO;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFTextGO;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Panel;

public class CompositeGOs extends HowTo {
  protected GFCompositeGO composite1;
  protected GFClippedCompositeGO composite2;

  // The widgets that appear at the top of the screen
  protected Checkbox checkbox1;
  protected Checkbox checkbox2;

  protected void initDrawing(GFDrawingManager dm) {
    composite1 = new GFCompositeGO();
    initComposite(composite1,"Composite #1 is a GFComposite");
    composite1.translate(30.0f,100.0f);
    dm.add(composite1);

    composite2 = new GFClippedCompositeGO();
    initComposite(composite2,"Composite #2 is a GFClippedComposite");
    composite2.translate(250.0f,20.0f);
    // The visible area is taken from the children that initComposite added, so this call has to
    // come after it.
    composite2.setVisibleAreaFromGOs();
    composite2.showVisibleArea();
    dm.add(composite2);
  }

  /**
   * Adds the same three children to either composite type in coordinates local to the composite,
   * so the caller's translate moves the whole group together.
   */
  protected void initComposite(GFCompositeGO composite, String title) {
    GFClosedPathGO rect = new GFRectangleGO(
      0.0f,15.0f,125.0f,85.0f);
    rect.setFillColor(Color.blue);
    composite.add(rect);

    GFClosedPathGO oval = new GFEllipseGO(
      25.0f,65.0f,115.0f,75.0f);
    oval.setFillColor(Color.red);
    composite.add(oval);

    GFTextGO text = new GFTextGO(60.0f,5.0f,title);
    composite.add(text);
  }

  protected void initTopControls(Panel panel) {
    checkbox1 = new Checkbox("Composite #1 Group Mode");
    panel.add(checkbox1);

    checkbox2 = new Checkbox("Composite #2 Group Mode");
    panel.add(checkbox2);
  }

  protected void postInit(GFDrawingManager dm) {
    // Starting each box from the composite's current group mode keeps the widget and the model in
    // agreement before the first click.
    checkbox1.setState(composite1.getGroupMode());
    checkbox2.setState(composite2.getGroupMode());
  }

  /**
   * An AWT Checkbox action event carries the new state as a Boolean in arg, which is unboxed here.
   * Events from any other target fall through to the base class.
   */
  protected boolean action(Event evt, Object arg, GFDrawingManager dm) {
    if (evt.target == checkbox1) {
      composite1.setGroupMode(((Boolean)arg).booleanValue());
      return true;
    }
    else if (evt.target == checkbox2) {
      composite2.setGroupMode(((Boolean)arg).booleanValue());
      return true;
    }
    return super.action(evt,arg,dm);
  }

  protected String getHowtoPath() {
    return "../";
  }

  public static void main(String argv[]) {
    CompositeGOs topFrame = new CompositeGOs();
    OSIExampleFrame frame = new OSIExampleFrame(
                               topFrame,
                               topFrame.getClass().getName(),
                               550,350);
  }
}

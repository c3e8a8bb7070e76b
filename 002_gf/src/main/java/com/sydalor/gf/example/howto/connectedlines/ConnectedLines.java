/*
 * Places three filled shapes and two lines, then ties line ends to shapes with connectors made of
 * a shape locator and a line point plug. Line one joins both rectangles, while line two is tied to
 * the ellipse only at its first point. The connectors are created for their effect and never kept
 * in a field.
 */
package com.sydalor.gf.example.howto.connectedlines;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.connect.GF2DConnector;
import com.sydalor.gf.connect.GF2DIndexedPointPlug;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;

import java.awt.Color;

public class ConnectedLines extends HowTo {
  protected GFRectangleGO rect1;
  protected GFRoundedRectangleGO rect2;
  protected GFEllipseGO ellipse1;
  protected GFLineGO line1;
  protected GFLineGO line2;

  protected void initDrawing(GFDrawingManager dm) {
    rect1 = new GFRectangleGO(20.0f,50.0f,120.0f,80.0f);
      rect1.setFillColor(Color.green);
      dm.add(rect1);

    rect2 = new GFRoundedRectangleGO(220.0f,15.0f,75.0f,100.0f);
      rect2.setFillColor(Color.cyan);
      dm.add(rect2);

    line1 = new GFLineGO(60.0f,160.0f,190.0f,100.0f); // x1,y1,x2,y2
      line1.setColor(Color.blue);
      // addFirst places the line ahead of the shapes in the drawing's order, while the shapes use
      // add.
      dm.addFirst(line1);

    // connect line #1 end points to left & right rectangles
    new GF2DConnector(
    	new GFDisplayBoxLocator(rect1),
    	new GF2DIndexedPointPlug(line1,1));
    // Index 0 is the line's first point (60,160) and index 1 its second point (190,100). So the
    // start follows the cyan rounded rectangle and the end follows the green rectangle.
    new GF2DConnector(
    	new GFDisplayBoxLocator(rect2),
    	new GF2DIndexedPointPlug(line1,0));

    // create a connection for line #2
    ellipse1 = new GFEllipseGO(70.0f,140.0f,110.0f,80.0f);
      ellipse1.setFillColor(Color.magenta);
      dm.add(ellipse1);

    // connect start end of line #2 to an ellipse
    line2 = new GFLineGO(60.0f,160.0f,230.0f,180.0f); // x1,y1,x2,y2
      line2.setColor(Color.blue);
      // Only point 0, the start at (60,160), gets a connector, so the end at (230,180) stays where
      // it was drawn.
      dm.addFirst(line2);

    // create connection now
    new GF2DConnector(
    	new GFDisplayBoxLocator(ellipse1),
    	new GF2DIndexedPointPlug(line2,0));
  }

  protected String getHowtoPath() {
    return "../";
  }

  public static void main(String argv[]) {
    ConnectedLines topFrame = new ConnectedLines();
    OSIExampleFrame frame = new OSIExampleFrame(
                               topFrame,
                               topFrame.getClass().getName(),
                               550,350);
  }
}

/*
 * Builds a drawing example whose palette holds selection tools, shape tools, line tools with
 * decorated ends, and connection tools. Shape creation tools share a ConnectionHandleAdapter, so
 * the shapes they create offer side-center connection handles. Connection tools share a
 * ConnectionToolAdapter that raises the connecting object to the front. Line ends are set on
 * prototype lines and polylines, and the creation and connection tools are then built from those
 * prototypes.
 */
package com.sydalor.gf.example.howto.lineends;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFPolylineGO;
import com.sydalor.gf.go.lineend.GFGOLineEnd;
import com.sydalor.gf.tool.GFConnectionTool;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Color;
import java.util.Vector;

public class LineEnds extends HowTo {

  /**
   * It holds no fields, so one instance can serve every shape creation tool.
   */
  ConnectionHandleAdapter handleListener = new ConnectionHandleAdapter ();
  /**
   * Shared by the four connection tools built in connectionTools.
   */
  ConnectionToolAdapter 
     connectionListener = new ConnectionToolAdapter ();

/**
 * Init the tool palette. At this time, we add a category of
 * connection tools.
 *
 * @param palette the Tool palette to init.
 */
public void initPalette (GFToolPalette palette) {
  palette.addCategory (createSelectionTools ());
  palette.addCategory (createShapeGOTools ());
  palette.addCategory (createLineGOTools ());
  palette.addCategory (connectionTools  ());
}

/**
 * Takes the inherited shape category and hooks handleListener onto each of its GFCreationTool
 * entries; other entries are left as they are.
 */
public GFToolCategory createShapeGOTools () {
  GFToolCategory category = super.createShapeGOTools ();
	GFCreationTool tool;
  Vector tools = category.getTools ();
	for (int i = 0; i < tools.size (); i++) {
    if (tools.elementAt (i) instanceof GFCreationTool) {
      tool =((GFCreationTool) tools.elementAt (i));
      tool.addCreationToolListener (handleListener);
    }
  }
  return category;
}

/**
 * Each decorated tool gets its own new GFLineGO prototype, which is colored and given its ends
 * before the tool is built from it.
 */
public GFToolCategory createLineGOTools () {
  GFToolCategory category = 
    new GFToolCategory ("com.sydalor.gf.tool.CreateLines.gif");
  GFLineGO line;
  GFCreationTool tool;

  // Selection tool.
  category.addTool (createSelectionTool ());
  // A regular line.
  category.addTool (createLineTool ());

  // A line with circle ends.
  line = new GFLineGO (0, 0, 0, 0);
  line.setColor (new Color (192, 160, 0));
  // Index 0 sets the starting end and -1 sets the finishing end of the line.
  line.setLineEnd (0, 
    GFGOLineEnd.newCircle (10, Color.blue, Color.white));
  line.setLineEnd (-1, 
    GFGOLineEnd.newCircle (10, Color.blue, Color.cyan));
  tool = new GFCreationTool (line);
  tool.setImage ("CircleLineEnds.gif");
  category.addTool (tool);

  // A line with a circle start end and a square end.
  line = new GFLineGO (0, 0, 0, 0);
  line.setColor (new Color (192, 160, 0));
  line.setLineEnd (0, 
    GFGOLineEnd.newCircle (6, Color.black, Color.green));
  line.setLineEnd (-1, 
    GFGOLineEnd.newSquare (8, Color.magenta, Color.magenta));
  tool = new GFCreationTool (line);
  tool.setImage ("CircleSquareLineEnds.gif");
  category.addTool (tool);

  // A line with a square start end and a diamond end.
  line = new GFLineGO (0, 0, 0, 0);
  line.setColor (new Color (192, 160, 0));
  line.setLineEnd (0, 
    GFGOLineEnd.newSquare (10, Color.black, Color.white));
  line.setLineEnd (-1, 
    GFGOLineEnd.newDiamond (10, 10, Color.black, Color.yellow));
  tool = new GFCreationTool (line);
  tool.setImage ("SquareDiamondLineEnds.gif");
  category.addTool (tool);

  // An arrow at the end of a line.
  line = new GFLineGO (0, 0, 0, 0);
  line.setColor (new Color (192, 160, 0));
  // Only the finishing end is set here; the start is left as the new line has it.
  line.setLineEnd (-1, 
    GFGOLineEnd.newArrow (8, 16, Color.blue, Color.blue));
  tool = new GFCreationTool (line);
  tool.setImage ("ArrowLineEnd.gif");
  category.addTool (tool);

	// regular Polyline
  category.addTool (createPolylineTool ());
  // The polyline prototype starts with an empty Vector of points.
  GFPolylineGO poly = new GFPolylineGO (new Vector ());
	poly.setColor (new Color (0, 192, 0));
  poly.setLineEnd (0, 
    GFGOLineEnd.newSquare (8, Color.black, Color.green));
  poly.setLineEnd (-1, 
    GFGOLineEnd.newArrow (8, 16, Color.blue, Color.blue));
  tool = new GFCreationTool (poly);
  tool.setImage ("ArrowPolylineEnd.gif");
  category.addTool (tool);

  return category;
}


/**
 * Builds four connection tools: two plain ones from the inherited factory methods and two from
 * decorated prototypes. Each registers connectionListener, so the connecting object comes to the
 * front when a connection starts.
 */
public GFToolCategory connectionTools () {
  GFToolCategory category = 
    new GFToolCategory ("com.sydalor.gf.tool.GFConnectionTool.gif");
  GFConnectionTool tool;
  GFLineGO line;
  GFPolylineGO poly;

  // Selection tool.
  category.addTool (createSelectionTool ());
  
  // Regular line.
  tool = createLineConnectionTool ();
  tool.setImage ("com.sydalor.gf.go.GFLineGO.gif");
  tool.addConnectionToolListener (connectionListener);
  category.addTool (tool);
  
  // A regular line with two different line ends.
  line = new GFLineGO (0, 0, 0, 0);
  line.setColor (new Color (192, 160, 0));
  line.setLineEnd (0,
    GFGOLineEnd.newCircle (10, Color.blue, Color.white));
  line.setLineEnd (-1, 
    GFGOLineEnd.newArrow (8, 16, Color.blue, Color.magenta));
  tool = new GFConnectionTool (line);
  // Uses the same image name as the arrow creation tool in the line category.
  tool.setImage ("ArrowLineEnd.gif");
  tool.addConnectionToolListener (connectionListener);
  category.addTool (tool);


  // regular Polyline, then one with an arrow.
  tool = createPolylineConnectionTool ();
  tool.setImage ("com.sydalor.gf.go.GFPolylineGO.gif");
  tool.addConnectionToolListener (connectionListener);
  category.addTool (tool);

  poly = new GFPolylineGO (new Vector ());
  poly.setColor (new Color (0, 192, 0));
  poly.setLineEnd (0, 
    GFGOLineEnd.newSquare (10, Color.black, Color.green));
  poly.setLineEnd (-1, 
    GFGOLineEnd.newArrow (8, 16, Color.blue, Color.magenta));
  tool = new GFConnectionTool (poly);
  tool.setImage ("ArrowPolylineEnd.gif");
  tool.addConnectionToolListener (connectionListener);
  category.addTool (tool);

  return category;
}

/**
 * Return the relative path of the HowTos directory.
 *
 * @return a String as a directory path. 
 */
protected String getHowtoPath () {
  return "../";
}

public static void main (String args[]) {
  LineEnds app = new LineEnds();
  // Opens the example in a frame titled with the class's full name, passing the sizes 550 and 350.
  new OSIExampleFrame (app, app.getClass ().getName (),
     550, 350);
}
}

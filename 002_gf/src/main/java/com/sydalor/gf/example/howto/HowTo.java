/*
 * Sets up an applet for drawing examples. init puts a drawing canvas in the center, an optional
 * tool palette on the west and optional control panels on the north, south and east, and start
 * then runs a postInit hook once against the canvas's drawing manager. Subclasses fill in content
 * by overriding the empty hooks preInit, initDrawing, initPalette, initTop/Bottom/RightControls,
 * postInit and the three-argument action. The factory methods build prototype graphic objects with
 * colors, line ends and icon names, wrap them in creation or connection tools, and group those
 * tools into categories for the palette. The manager is fetched lazily from the canvas, so the
 * canvas must exist before getManager is first called.
 */
package com.sydalor.gf.example.howto;

import com.sydalor.base.example.OSIExampleApplet;
import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.example.GFExampleApplet;
import com.sydalor.gf.go.GFAbstractPathGO;
import com.sydalor.gf.go.GFButtonGO;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFHostGO;
import com.sydalor.gf.go.GFImageGO;
import com.sydalor.gf.go.GFLineGO;
import com.sydalor.gf.go.GFPolylineGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.GFToolPaletteGO;
import com.sydalor.gf.go.lineend.GFGOLineEnd;
import com.sydalor.gf.tool.GFConnectionTool;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFPanningGrabTool;
import com.sydalor.gf.tool.GFRubberSelectionTool;
import com.sydalor.gf.tool.GFRubberZoomTool;
import com.sydalor.gf.tool.GFSelectionTool;
import com.sydalor.gf.tool.GFTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;
import com.sydalor.gf.tool.GFToolPaletteElement;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

public class HowTo extends GFExampleApplet {
  /**
   * Static defaults shared by every instance; preInit runs before any of them is read, so a
   * subclass can change them there.
   */
  protected static Color defaultDrawingBackground = new Color(255, 255, 224);
  protected static Color defaultAppletBackground = Color.lightGray;
  protected static Font defaultHostGOFont = new Font("Helvetica", Font.PLAIN, 12);
  /**
   * Used both as the BorderLayout gaps in init and as every side of insets().
   */
  protected static int frameInset = 0;
  /**
   * When false, createPalette returns at once and no palette canvas is added.
   */
  protected static boolean createToolPalette = true;

public static void main(String args[]) {
  HowTo app = new HowTo();
  // Standalone entry point that hands a new instance, its class name and the numbers 550 and 350
  // to OSIExampleFrame.
  new OSIExampleFrame(app, app.getClass().getName(), 550, 350);
}

  protected GFDrawingCanvas canvas;
/**
 * Returns the canvas to display view of the drawing.
*/
public GFDrawingCanvas getCanvas() {
  return canvas;
}
/**
 * Sets the canvas to display view of the drawing.
*/
public void setCanvas(GFDrawingCanvas newValue) {
  canvas = newValue;
}
  protected GFDrawingManager manager;
/**
 * Returns the manager for the main canvas.
*/
public GFDrawingManager getManager() {
  // The manager is cached on first use, so later setCanvas calls do not change what this returns;
  // the canvas must already be set, which createDrawing does before anything else asks.
  if (manager == null) {
    manager = getCanvas().getManager();
  }
  return manager;
}

/**
 * Prefix that getImagePath puts in front of "../images/"; subclasses may override it to move where
 * image names resolve.
 */
protected String getHowtoPath() {
  return "";
}

  /**
   * initialized guards init against a second run, and startedOnce makes postInit run on the first
   * start only.
   */
  protected boolean initialized = false;
  protected boolean startedOnce = false;
  protected GFToolPaletteGO paletteGO;
  protected GFDrawingCanvas paletteCanvas;
public void init() {
  // A repeated init call returns here without adding a second canvas, palette or set of control
  // panels.
  if (initialized) return;

  // Called before the layout and background are set, so changes made here to frameInset, the
  // default colors or createToolPalette take effect.
  preInit();
  super.init();
  setLayout(new BorderLayout(frameInset, frameInset));
  setBackground(defaultAppletBackground);
  // The drawing must come first: createPalette passes getManager() to the palette model, and that
  // needs the canvas to exist.
  createDrawing();
  createPalette();
  createControls();
  initialized = true;
}
public void start() {
  // start can be called many times over an applet's life, but postInit runs only on the first
  // call, after init has built everything.
  if (!startedOnce) {
  postInit(getManager());
  startedOnce = true;
  }
}

protected void preInit() {
}

protected void postInit(GFDrawingManager manager) {
}

protected GFDrawingCanvas createCanvas() {
  // Each call makes a new queued canvas with the default drawing background; subclasses can
  // override this to supply another canvas type.
  GFDrawingCanvas c = new GFQueuedDrawingCanvas();
  c.setBackground(defaultDrawingBackground);
  return c;
}
protected void createDrawing() {
  setCanvas(createCanvas());
  // The canvas is added to the center region before initDrawing runs, so the hook gets a manager
  // whose canvas is already in the applet.
  add("Center", getCanvas());
  initDrawing(getManager());
}

protected void initDrawing(GFDrawingManager manager) {
}

protected String getImagePath() {
  return getHowtoPath() + "../images/";
}
protected URL getImageURL() {
  URL imageURL = null;
  try {
    imageURL = new URL(getDocumentBase(), getImagePath());
  } catch (MalformedURLException e) {
      // On a malformed URL the error is printed and the document base itself is used, so callers
      // always get a non-null URL when the document base is non-null.
      System.out.println(e);
    imageURL = getDocumentBase();
  }
  return imageURL;
}
protected void createPalette() {
  if (!createToolPalette) {
    return;
  }
  // This static default is set before initPalette builds the tools, so the icon names those tools
  // set are meant to resolve against the image URL.
  GFToolPaletteElement.setDefaultImageURL(getImageURL());
  GFToolPalette paletteModel = new GFToolPalette(getManager());
  // The model is filled by initPalette before it is wrapped in the palette object and its canvas.
  initPalette(paletteModel);
  paletteGO = new GFToolPaletteGO(paletteModel);
  paletteCanvas = paletteGO.newDrawingCanvas();
  // The palette canvas has no border and takes the applet's background, so it blends into the
  // frame on the west side.
  paletteCanvas.setBorder(null);
  paletteCanvas.setBackground(defaultAppletBackground);
  add("West", paletteCanvas);
}
/**
 * Categories appear in the palette in the order they are added; by default the palette holds only
 * the selection category.
 */
public void initPalette(GFToolPalette palette) {
// add palette tools here in order added to palette
  palette.addCategory(createSelectionTools());
}

public GFToolCategory createSelectionTools() {
  // Returns the same category as selectionTools(), built anew on each call.
  return selectionTools();
}
public GFToolCategory selectionTools() {
  // Holds selection, zoom and pan tools under one icon; every call makes new tool instances.
  GFToolCategory category = new GFToolCategory("com.sydalor.gf.tool.GFSelectionTool.gif");
  category.addTool(createSelectionTool());
  category.addTool(createZoomTool());
  category.addTool(createPanTool());
  return category;
}

public GFToolCategory createShapeGOTools() {
// $use goCreationTools() instead
  return goCreationTools();
}
public GFToolCategory goCreationTools() {
  GFToolCategory category = new GFToolCategory("com.sydalor.gf.tool.Drawing.gif");
  // Each creation category begins with its own selection tool, so the user can switch back to
  // selecting without changing category.
  category.addTool(createSelectionTool());
  category.addTool(createRectangleTool());
  category.addTool(createRoundedRectangleTool());
  category.addTool(createEllipseTool());
  category.addTool(createOSIImageTool());
  category.addTool(createOSIButtonTool());
  return category;
}

public GFToolCategory createLineGOTools() {
// $use lineGOCreationTools() instead
  return lineGOCreationTools();
}
public GFToolCategory lineGOCreationTools() {
  GFToolCategory category = new GFToolCategory("com.sydalor.gf.tool.CreateLines.gif");
  category.addTool(createSelectionTool());
  category.addTool(createLineTool());
  category.addTool(createPolylineTool());
  // This category mixes free-drawn lines and polylines with their connecting counterparts.
  category.addTool(createLineConnectionTool());
  category.addTool(createPolylineConnectionTool());
  return category;
}
/**
 * Like lineGOCreationTools but with decorated line ends instead of connection tools; the category
 * uses the same icon name.
 */
public GFToolCategory createDecoratedLineGOTools() {
  GFToolCategory category = new GFToolCategory("com.sydalor.gf.tool.CreateLines.gif");
  category.addTool(createSelectionTool());
  category.addTool(createLineTool());
  category.addTool(createCircleSquareLineTool());
  category.addTool(createArrowLineTool());
  category.addTool(createPolylineTool());
  category.addTool(createArrowPolylineTool());
  return category;
}

/**
 * Plain and arrow-ended variants of the line and polyline connection tools.
 */
public GFToolCategory createConnectionTools() {
  GFToolCategory category = new GFToolCategory("com.sydalor.gf.tool.GFConnectionTool.gif");
  category.addTool(createSelectionTool());
  category.addTool(createLineConnectionTool());
  category.addTool(createArrowLineConnectionTool());
  category.addTool(createPolylineConnectionTool());
  category.addTool(createArrowPolylineConnectionTool());
  return category;
}

/**
 * One creation tool for each of eight wrapped AWT widgets, after a selection tool.
 */
public GFToolCategory createHostGOTools() {
  GFToolCategory category = new GFToolCategory("com.sydalor.gf.go.GFHostGO.gif");
  category.addTool(createSelectionTool());
  category.addTool(createButtonTool());
  category.addTool(createCheckboxTool());
  category.addTool(createChoiceTool());
  category.addTool(createLabelTool());
  category.addTool(createListTool());
  category.addTool(createScrollbarTool());
  category.addTool(createTextAreaTool());
  category.addTool(createTextFieldTool());
  return category;
}


public GFTool createSelectionTool() {
// $use selectionTool() instead
  return selectionTool();
}
public GFTool selectionTool() {
  // Attaches a rubber-band selection tool as sub tool and returns the value of the setSubTool call
  // as the tool.
  return new GFSelectionTool().setSubTool(new GFRubberSelectionTool());
}
public GFTool createZoomTool() {
// $use zoomTool() instead
  return zoomTool();
}
public GFTool zoomTool() {
  // Rubber-band zoom tool.
  return new GFRubberZoomTool();
}
public GFTool createPanTool() {
// $use panTool() instead
  return panTool();
}
public GFTool panTool() {
  // Panning grab tool.
  return new GFPanningGrabTool();
}


public GFCreationTool createRectangleTool() {
// $use rectangleTool() instead
  return rectangleTool();
}
public GFCreationTool rectangleTool() {
  // A 10 by 10 pale-yellow rectangle used as the prototype for this creation tool.
  GFClosedPathGO proto = new GFRectangleGO(0, 0, 10, 10);
  proto.setFillColor(new Color(255, 255, 160));
  return new GFCreationTool(proto);
}
public GFCreationTool createRoundedRectangleTool() {
// $use roundedRectangleTool() instead
  return roundedRectangleTool();
}
public GFCreationTool roundedRectangleTool() {
  // The rounded rectangle prototype starts at 100 by 60, unlike the 10 by 10 plain rectangle.
  GFClosedPathGO proto = new GFRoundedRectangleGO(0, 0, 100, 60);
  proto.setFillColor(new Color(128, 192, 200));
  return new GFCreationTool(proto);
}

public GFCreationTool createEllipseTool() {
// $use ellipseTool() instead
  return ellipseTool();
}
public GFCreationTool ellipseTool() {
  // The ellipse prototype starts at zero size and gets only a fill color.
  GFClosedPathGO proto = new GFEllipseGO(0, 0, 0, 0);
  proto.setFillColor(new Color(241, 205, 236));
  return new GFCreationTool(proto);
}

public GFCreationTool createLineTool() {
// $use lineTool() instead
  return lineTool();
}
public GFCreationTool lineTool() {
  // Line prototypes get a stroke color through setColor instead of a fill color.
  GFAbstractPathGO proto = new GFLineGO(0, 0, 0, 0);
  proto.setColor(new Color(192, 160, 0));
  return new GFCreationTool(proto);
}

public GFCreationTool createCircleSquareLineTool() {
  GFLineGO proto = new GFLineGO(0, 0, 0, 0);
  proto.setColor(new Color(192, 160, 0));
  // Gives line-end index 0 a size-10 circle and index -1 a size-10 square, each with two colors.
  proto.setLineEnd(0, GFGOLineEnd.newCircle(10, Color.black, Color.green));
  proto.setLineEnd(-1, GFGOLineEnd.newSquare(10, Color.magenta, Color.magenta));
  GFCreationTool tool = new GFCreationTool(proto);
  // Sets an icon name for this tool; the plain line tool sets none.
  tool.setImage("CircleSquareLineEnds.gif");
  return tool;
}
public GFCreationTool createArrowLineTool() {
  GFLineGO proto = new GFLineGO(0, 0, 0, 0);
  proto.setColor(new Color(192, 160, 0));
  // Index 0 gets a diamond and index -1 an arrow; sizes and colors are passed as they stand.
  proto.setLineEnd(0, GFGOLineEnd.newDiamond(12, 10, Color.black, Color.red));
  proto.setLineEnd(-1, GFGOLineEnd.newArrow(8, 16, Color.blue, Color.blue));
  GFCreationTool tool = new GFCreationTool(proto);
  tool.setImage("ArrowLineEnd.gif");
  return tool;
}
public GFConnectionTool createLineConnectionTool() {
// $use lineConnectionTool() instead
  return lineConnectionTool();
}
public GFConnectionTool lineConnectionTool() {
  GFAbstractPathGO proto = new GFLineGO(0, 0, 0, 0);
  proto.setColor(new Color(64, 160, 220));
  // Wrapped in a connection tool rather than a creation tool; its icon is named after the line
  // object class.
  GFConnectionTool tool = new GFConnectionTool(proto);
  tool.setImage("com.sydalor.gf.go.GFLineGO.gif");
  return tool;
}
public GFConnectionTool createArrowLineConnectionTool() {
  GFLineGO proto = new GFLineGO(0, 0, 0, 0);
  proto.setColor(new Color(64, 160, 220));
  // The arrow connection gets a circle at index 0 and an arrow at index -1, and shares its icon
  // name with the arrow line creation tool.
  proto.setLineEnd(0, GFGOLineEnd.newCircle(8, Color.black, Color.black));
  proto.setLineEnd(-1, GFGOLineEnd.newArrow(12, 14, Color.red, Color.pink));
  GFConnectionTool tool = new GFConnectionTool(proto);
  tool.setImage("ArrowLineEnd.gif");
  return tool;
}
public GFCreationTool createPolylineTool() {
// $use polylineTool() instead
  return polylineTool();
}
public GFCreationTool polylineTool() {
  // The polyline prototype starts with an empty point vector.
  GFAbstractPathGO proto = new GFPolylineGO(new Vector());
  proto.setColor(new Color(0,192,0));
  return new GFCreationTool(proto);
}

public GFCreationTool createArrowPolylineTool() {
  GFPolylineGO proto = new GFPolylineGO(new Vector());
  proto.setColor(new Color(0, 192, 0));
  // A square end at index 0 and an arrow end at index -1, on the same green stroke as the plain
  // polyline.
  proto.setLineEnd(0, GFGOLineEnd.newSquare(8, Color.black, Color.green));
  proto.setLineEnd(-1, GFGOLineEnd.newArrow(8, 16, Color.blue, Color.blue));
  GFCreationTool tool = new GFCreationTool(proto);
  tool.setImage("ArrowPolylineEnd.gif");
  return tool;
}
public GFConnectionTool createPolylineConnectionTool() {
// $use polylineConnectionTool() instead
  return polylineConnectionTool();
}
public GFConnectionTool polylineConnectionTool() {
  // Purple stroke, which sets polyline connections apart from the blue line connections.
  GFAbstractPathGO proto = new GFPolylineGO(new Vector());
  proto.setColor(new Color(128, 64, 192));
  GFConnectionTool tool = new GFConnectionTool(proto);
  tool.setImage("com.sydalor.gf.go.GFPolylineGO.gif");
  return tool;
}
/**
 * Diamond and arrow ends on the purple polyline connection prototype; its icon name matches the
 * arrow polyline creation tool.
 */
public GFConnectionTool createArrowPolylineConnectionTool() {
  GFPolylineGO proto = new GFPolylineGO(new Vector());
  proto.setColor(new Color(128, 64, 192));
  proto.setLineEnd(0, GFGOLineEnd.newDiamond(15, 12, Color.blue, Color.green));
  proto.setLineEnd(-1, GFGOLineEnd.newArrow(12, 14, Color.red, Color.pink));
  GFConnectionTool tool = new GFConnectionTool(proto);
  tool.setImage("ArrowPolylineEnd.gif");
  return tool;
}

public GFCreationTool createOSIImageTool() {
  // The image prototype loads "osilogo.gif" relative to getImageURL(), so it depends on the same
  // image path as the palette icons.
  return new GFCreationTool(
      new GFImageGO(getImageURL(), "osilogo.gif", 0, 0));
}
public GFCreationTool createOSIButtonTool() {
  // Same image and base URL as createOSIImageTool, but wrapped as a button object.
  return new GFCreationTool(
      new GFButtonGO(getImageURL(), "osilogo.gif", 0, 0));
}

/**
	the following are a set of methods to easily provide the Creation Tools for
	a GFHostGO.
*/
public GFCreationTool createButtonTool() {
  // Each host tool wraps a new AWT widget in a host object sized by a rectangle, here 150 by 25,
  // and names a matching icon.
  Button widget = new Button("Button");
  widget.setFont(defaultHostGOFont);
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 25);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.Button.gif");
  return tool;
}
/** create a Java Checkbox wrapped through GFHostGO */
public GFCreationTool createCheckboxTool() {
  Checkbox widget = new Checkbox("Checkbox");
  widget.setFont(defaultHostGOFont);
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 25);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.Checkbox.gif");
  return tool;
}
/** create a Java Choice wrapped through GFHostGO */

public GFCreationTool createChoiceTool() {
  Choice widget = new Choice();
  widget.setFont(defaultHostGOFont);
  // Fills the choice with "Item #1" through "Item #10".
  for (int i = 1; i <= 10; ++i) {
    widget.addItem("Item #" + i);
  }
  // AWT indices start at zero, so select(1) preselects "Item #2".
  widget.select(1);
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 25);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.Choice.gif");
  return tool;
}
/** create a Java Label wrapped through GFHostGO */
public GFCreationTool createLabelTool() {
  Label widget = new Label("Label");
  widget.setFont(defaultHostGOFont);
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 25);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.Label.gif");
  return tool;
}
/** create a Java List wrapped through GFHostGO */
public GFCreationTool createListTool() {
  List widget = new List();
  widget.setBackground(Color.white);
  widget.setFont(defaultHostGOFont);
  // Ten items as in the choice; select(1) below again preselects "Item #2".
  for (int i = 1; i <= 10; ++i) {
    widget.addItem("Item #" + i);
  }
  widget.select(1);
  // A list gets a 150 by 150 box, taller than the single-line widgets.
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 150);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.List.gif");
  return tool;
}
/** create a Java Scrollbar wrapped through GFHostGO */
public GFCreationTool createScrollbarTool() {
  // A no-argument AWT Scrollbar is vertical, which matches the 25 wide by 150 tall box below.
  Scrollbar widget = new Scrollbar();
  widget.setBackground(Color.lightGray);
  widget.setFont(defaultHostGOFont);
  // Value 50, visible amount 1, minimum 1, maximum 100; paging then moves by 10.
  widget.setValues(50, 1, 1, 100);
  widget.setPageIncrement(10);
  GF2DRectangle r = new GF2DRectangle(0, 0, 25, 150);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.Scrollbar.gif");
  return tool;
}
/** create a Java TextArea wrapped through GFHostGO */
public GFCreationTool createTextAreaTool() {
  TextArea widget = new TextArea();
  widget.setFont(defaultHostGOFont);
  // The text area gets the same 150 by 150 box as the list.
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 150);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.TextArea.gif");
  return tool;
}
/** create a Java TextField wrapped through GFHostGO */
public GFCreationTool createTextFieldTool() {
  TextField widget = new TextField();
  widget.setFont(defaultHostGOFont);
  GF2DRectangle r = new GF2DRectangle(0, 0, 150, 25);
  GFHostGO h = new GFHostGO(widget, r);
  GFCreationTool tool = new GFCreationTool(h);
  tool.setImage("java.awt.TextField.gif");
  return tool;
}


protected void createControls() {
  // Runs after the canvas and palette have been added, filling the north, south and east regions
  // in that order.
  createTopControls();
  createBottomControls();
  createRightControls();
}
protected void createTopControls() {
  Panel controls = new Panel();
  controls.setBackground(defaultAppletBackground);
  controls.setLayout(new FlowLayout(FlowLayout.CENTER));
  initTopControls(controls);
  // The panel is added only if the hook put components in it, so unused regions take no space in
  // the BorderLayout.
  if (controls.countComponents() > 0) {
    add("North", controls);
  }
}

/**
 * Empty hook; components added to the panel appear centered along the top of the applet.
 */
protected void initTopControls(Panel controls) {
}
protected void createBottomControls() {
  Panel controls = new Panel();
  controls.setBackground(defaultAppletBackground);
  controls.setLayout(new FlowLayout(FlowLayout.CENTER));
  initBottomControls(controls);
  if (controls.countComponents() > 0) {
    add("South", controls);
  }
}

/**
 * Empty hook for the south panel, treated the same way as the top one.
 */
protected void initBottomControls(Panel controls) {
}
protected void createRightControls() {
  Panel controls = new Panel();
  controls.setBackground(defaultAppletBackground);
  controls.setLayout(new FlowLayout(FlowLayout.CENTER));
  initRightControls(controls);
  if (controls.countComponents() > 0) {
    add("East", controls);
  }
}

/**
 * Empty hook for the east panel.
 */
protected void initRightControls(Panel controls) {
}

/**
 * Uses frameInset on all four sides, so with the default of 0 the applet leaves no margin.
 */
public Insets insets() {
  return new Insets(frameInset, frameInset, frameInset, frameInset);
}

public boolean action(Event evt, Object arg) {
  // Forwards old-style AWT action events together with the current manager; the result reports
  // whether the event was handled.
  return action(evt, arg, getManager());
}
/**
 * Returns false by default, marking the event as not handled; subclasses override this to react to
 * their controls.
 */
protected boolean action(Event evt, Object arg, GFDrawingManager manager) {
// Please override this or getManager() to dispatch to other manager
  return false;
}
}

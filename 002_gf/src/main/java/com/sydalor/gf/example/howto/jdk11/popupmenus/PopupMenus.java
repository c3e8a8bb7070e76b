/*
 * Shows three ways a graphic object relates to popup menus. The blue rectangle builds its menu on
 * request through BlueRectMenuAdapter, the red ellipse carries a fixed menu, and the green rounded
 * rectangle is given no menu of its own. The selection category opens with a popup menu tool,
 * which holds a fixed background menu and a listener for handles. That tool wraps a selection
 * tool, which in turn wraps rubber-band selection.
 */
package com.sydalor.gf.example.howto.jdk11.popupmenus;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.tool.GFPopupMenuTool;
import com.sydalor.gf.tool.GFRubberSelectionTool;
import com.sydalor.gf.tool.GFSelectionTool;
import com.sydalor.gf.tool.GFToolCategory;

import java.awt.Color;
import java.awt.MenuItem;
import java.awt.PopupMenu;

/**
 * Illustrates both attaching and dynamically requesting popup menus
 * to graphic objects and the drawing view.
 */
public class PopupMenus extends HowTo {

  protected void initDrawing(GFDrawingManager manager){
    GFRectangleGO rect = new GFRectangleGO(20, 20, 75, 50);
    rect.setFillColor(Color.blue);
    rect.setMetaObject("Blue Rect");
    // This listener is attached only to the blue rectangle, so only it gets the interior/border
    // menu.
    rect.addSelectionListener(new BlueRectMenuAdapter());
    manager.add(rect);
    GFEllipseGO ell = new GFEllipseGO(120, 45, 40, 60);
    ell.setFillColor(Color.red);
    ell.setMetaObject("Red Ellipse");
    PopupMenu pm = new PopupMenu();
    pm.add(new MenuItem("== Menu for "+ell.getMetaObject()+" =="));
    pm.add(new MenuItem("Statically Assigned to Ellipse"));
    // The menu is set once here and shown unchanged each time, unlike the rectangle's menu, which
    // is rebuilt per request.
    ell.setMenu(pm);
    manager.add(ell);
    GFRoundedRectangleGO rrg = new GFRoundedRectangleGO(
      44, 60, 90, 40);
    rrg.setFillColor(Color.green);
    rrg.setMetaObject("Green Rounded Rect");
    manager.add(rrg);
  }

  public GFToolCategory createSelectionTools() {
    GFToolCategory st = new GFToolCategory(
      "com.sydalor.gf.tool.GFSelectionTool.gif");
    // Nests rubber-band selection inside the selection tool, which sits inside the popup menu
    // tool, so one palette entry holds all three.
    st.addTool(
        createMenuTool().setSubTool(
            new GFSelectionTool().setSubTool(new GFRubberSelectionTool())));
    st.addTool(createZoomTool());
    st.addTool(createPanTool());
    return st;
  }

  /**
   * The fixed menu is the background menu. PopupToolAdapter can supply a different menu for a
   * request made over a handle.
   */
  protected GFPopupMenuTool createMenuTool() {
    GFPopupMenuTool pmt = new GFPopupMenuTool();
    PopupMenu pm = new PopupMenu();
    pm.add(new MenuItem("== Menu for Drawing Background =="));
    pm.add(new MenuItem("Statically Assigned to Popup Tool"));
    pmt.setMenu(pm);
    pmt.addPopupMenuToolListener(new PopupToolAdapter());
    return pmt;
  }

  protected String getHowtoPath() {
    return "../../";
  }

  public static void main(String[] args) {
    PopupMenus pm = new PopupMenus();
    new OSIExampleFrame(pm, pm.getClass().getName(), 550, 350);
  }

}

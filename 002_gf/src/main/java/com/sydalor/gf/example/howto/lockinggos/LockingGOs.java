package com.sydalor.gf.example.howto.lockinggos;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFClosedPathGO;
import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.go.GFRectangleGO;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.tool.GFCreationTool;
import com.sydalor.gf.tool.GFSelectionTool;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Panel;

public class LockingGOs extends HowTo {

  protected GOAdapter goListener;
  protected Button lockButton;
  protected Button unlockButton;


  /**
   * We should create the listener before we init the palette.
   */
  protected void preInit () {
    // Must run before createShapeGOTools, which attaches goListener to each creation tool.
    goListener = new GOAdapter ();
  }

/**
 * Create a set of shapes GOs.
 *
 * @return a GFToolCategory that contains creation tools for shape GOs,
 *         such as GFRectangleGO, GFEllipseGO, etc.
 */
public GFToolCategory createShapeGOTools () {
  GFToolCategory category = 
    new GFToolCategory ("com.sydalor.gf.tool.Drawing.gif");
  GFCreationTool tool;
  GFClosedPathGO shape;

  // The category starts with its own selection tool, followed by the shapes.
  category.addTool (new GFSelectionTool ());

  shape = new GFRectangleGO (0, 0, 10, 10);
  // Green is the same fill that unlock() applies, so new shapes start looking unlocked.
  shape.setFillColor (Color.green);
  tool = new GFCreationTool (shape);
  tool.addCreationToolListener (goListener);
  category.addTool (tool);

  shape = new GFRoundedRectangleGO (0, 0, 100, 60);
  shape.setFillColor (Color.green);
  tool = new GFCreationTool (shape);
  tool.addCreationToolListener (goListener);
  category.addTool (tool);

  shape = new GFEllipseGO (0, 0, 0, 0);
  shape.setFillColor (Color.green);
  tool = new GFCreationTool (shape);
  tool.addCreationToolListener (goListener);
  category.addTool (tool);

  return category;
}

/**
 * Installs tools categories in our palette. We add the selection
 * category, then a new one containing the shape tools defined in
 * this class.
 *
 * @param palette the Tool palette to init.
 */
public void initPalette (GFToolPalette palette) {
  // get the default categories.
  palette.addCategory (createSelectionTools ());
  // ask for a new category.
  palette.addCategory (createShapeGOTools ());
}

/**
 * Here we add two buttons to the surface. One will lock the selection
 * in place, the other will unlock it. Button clicks are handled
 * in the action method.
 * 
 * @param buttonPanel a Panel that you should garnish with whatever
 *        button you want.
 */
protected void initBottomControls (Panel buttonPanel) {
  lockButton = new Button ("Lock");
  buttonPanel.add (lockButton);
  unlockButton = new Button ("Unlock");
  buttonPanel.add (unlockButton);
}

protected String getHowtoPath () {
  return "../";
} 

public static void main (String args[]) {
  LockingGOs app = new LockingGOs ();
  new OSIExampleFrame (app, app.getClass ().getName (),
     550, 350);
}

  /**
   * If we return true, we claim to have processed the action and
   * the event won't propagate.
   */
  public boolean action (Event e, Object arg) {
    // Buttons are matched by identity. Any other event goes to the superclass, and its result is
    // returned.
    if (e.target == lockButton)
      lockButtonClicked ();
    else if (e.target == unlockButton)
      unlockButtonClicked ();
    else return super.action (e,arg);
    // Only events for the two buttons count as handled, so they do not propagate.
    return true;
  }

  /**
   * Locks every selected object.
   */
  protected void lockButtonClicked () {
    GFGO go;
    GFGOArray selection = getManager ().getSelection ();
    for (int i = 0; i < selection.size (); i++) {
      go = selection.elementAt (i);
      goListener.lock (go);
      // Deselecting and reselecting makes handles be requested again under the new lock state.
      go.unselect ();
      go.select ();
    }
    // Redraws once after the loop so the new fill colours appear.
    getManager ().redraw ();
  }

  /**
   * Same sequence as lockButtonClicked, but unlocks each selected object and turns it green.
   */
  protected void unlockButtonClicked () {
    GFGO go;
    GFGOArray selection = getManager ().getSelection ();
    for (int i = 0; i < selection.size (); i++) {
      go = selection.elementAt (i);
      goListener.unlock (go);
      go.unselect ();
      go.select ();
    }
    getManager ().redraw ();
  }
}

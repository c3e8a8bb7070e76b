/*
 * Builds a drawing whose objects are constrained to a grid, with controls to change the spacing
 * and to toggle constraining of translation and reshaping. initDrawing places the grid visual in
 * its own layer with addFirst and hooks the constraint to the active layer. postInit copies the
 * current settings into the controls, and action applies the user's edits to both the constraint
 * and the grid visual.
 */
package com.sydalor.gf.example.howto.gridconstraint;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingLayer;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFGridGO;
import com.sydalor.gf.tool.GFToolCategory;
import com.sydalor.gf.tool.GFToolPalette;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * This example constrains graphic object movement and reshaping to fall
 * on a grid.  A UI for adjusting the constraint is included.  A line
 * tool is added to the shape tools category.  The grid visual is put
 * in its own layer, which is added first to the drawing.
 */
public class GridConstraint extends HowTo {

  /**
   * Static, so it is shared by every GridConstraint instance and replaced whenever Set is pressed.
   * It starts as 18 wide by 36 high, and postInit shows these values in the x and y fields.
   */
  protected static GF2DDimension gridSpacing =
    new GF2DDimension(18, 36);
  /**
   * Built from the starting spacing. Later changes reach it only through setGridSpacing in action.
   */
  protected GOConstraint constraint =
    new GOConstraint(gridSpacing);
  protected GFGridGO gridGO;
  protected TextField xGridField;
  protected TextField yGridField;
  protected Button gridButton;
  protected Checkbox translationCheckbox;
  protected Checkbox reshapingCheckbox;

  protected void initDrawing(GFDrawingManager manager){
    gridGO = new GFGridGO(gridSpacing);
    gridGO.setVerticalColor(Color.lightGray);
    gridGO.setHorizontalColor(Color.lightGray);
    GFCompositeGO layer = new GFDrawingLayer();
    layer.add(gridGO);
    manager.getDrawing().addFirst(layer);
    // Children added to the active layer from this point on reach goAdded and receive the
    // constraint as a location listener.
    manager.getActiveLayer().addCompositeListener(constraint);
  }

  public void initPalette(GFToolPalette palette){
    palette.addCategory(createSelectionTools());
    GFToolCategory cat = createShapeGOTools();
    cat.addTool(createLineTool());
    palette.addCategory(cat);
  }

  protected void initTopControls(Panel controls) {
    controls.add(new Label("Grid spacing:"));
    xGridField = new TextField(5);
    controls.add(xGridField);
    controls.add(new Label("    x"));
    yGridField = new TextField(5);
    controls.add(yGridField);
    controls.add(new Label("   "));
    gridButton = new Button("  Set  ");
    controls.add(gridButton);
  }

  protected void initBottomControls(Panel controls) {
    translationCheckbox = new Checkbox("Constrain Translation");
    controls.add(translationCheckbox);
    reshapingCheckbox = new Checkbox("Constrain Reshaping");
    controls.add(reshapingCheckbox);
  }

  /**
   * Reads controls created in initTopControls and initBottomControls, so those methods must run
   * first or these fields are still null.
   */
  protected void postInit(GFDrawingManager manager){
    xGridField.setText(String.valueOf(gridSpacing.width));
    yGridField.setText(String.valueOf(gridSpacing.height));
    translationCheckbox.setState(constraint.getConstrainTranslation());
    reshapingCheckbox.setState(constraint.getConstrainReshaping());
  }

  protected String getHowtoPath() {
    return "../";
  }

  public static void main(String[] args) {
    GridConstraint tg = new GridConstraint();
    new OSIExampleFrame(tg, tg.getClass().getName(), 550, 350);
  }

  /**
   * Set parses both fields as floats; for example, "10" and "20" give a spacing of 10 by 20. The
   * same dimension goes to the constraint and to the grid visual, so the snapping and the drawn
   * lines agree, and the redraw then shows the new lines. Text that is not a number makes the
   * Float constructor throw before any state changes. Any other target returns false, which leaves
   * the event unhandled here.
   */
  public boolean action(Event e, Object what) {
    if(e.target == gridButton){
      gridSpacing = new GF2DDimension(
        new Float(xGridField.getText()).floatValue(),
        new Float(yGridField.getText()).floatValue());
      constraint.setGridSpacing(gridSpacing);
      gridGO.setGridSpacing(gridSpacing);
      getManager().redraw();
      return true;
    } else if(e.target == translationCheckbox){
      constraint.setConstrainTranslation(translationCheckbox.getState());
      return true;
    } else if(e.target == reshapingCheckbox){
      constraint.setConstrainReshaping(reshapingCheckbox.getState());
      return true;
    }
    return false;
  }

}

/*
 * Builds an editing context around a JKCheckboxEditingPolicy that steps through a state array:
 * TRUE and FALSE by default, or TRUE, FALSE and null when triStates is set. Every constructor ends
 * in the array form, which installs the policy and then sets up checkbox drawing attributes on
 * this context.
 */
package com.sydalor.grid.edit;

import com.sydalor.grid.draw.JKCheckboxDrawingContext;
import com.sydalor.grid.draw.JKDrawingContext;

public class JKCheckboxEditingContext extends JKEditingContext {
  public JKCheckboxEditingContext(JKDrawingContext drawingContext) {
    this(drawingContext, false);
  }

  public JKCheckboxEditingContext(JKDrawingContext drawingContext, 
          boolean triStates) {
    this(drawingContext, triStates ? 
         JKCheckboxEditingPolicy.defaultTriStates : 
         JKCheckboxEditingPolicy.defaultStates);
  }

  public JKCheckboxEditingContext(JKDrawingContext drawingContext, 
          Object[] states) {
    super(drawingContext);
    JKEditingPolicy policy = new JKCheckboxEditingPolicy(states);
    policy.showEditorOnMouseDown = true;
    setEditingPolicy(policy);
    JKCheckboxDrawingContext.initAttributes(this);
  }
}

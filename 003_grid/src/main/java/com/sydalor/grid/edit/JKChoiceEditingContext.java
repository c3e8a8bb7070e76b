package com.sydalor.grid.edit;

import com.sydalor.grid.draw.JKDrawingContext;

/**
 * An editing context using choices.
 * <p>
 * The editor for this context is an AWT Choice.
 *
 */
public class JKChoiceEditingContext extends JKEditingContext {
  /**
   * Create a default choice editing context.
   */
  public JKChoiceEditingContext(JKDrawingContext drawingContext) {
    this(drawingContext, JKChoiceEditingPolicy.defaultObjects);
  }

  /**
   * Specify objects used as choices.
   *
   * @param objects the objects listed in the Choice.
   */
  public JKChoiceEditingContext(JKDrawingContext drawingContext, Object[] objects) {
    // With null items, the policy builds its labels from the objects' toString() the first time an
    // editor is made.
    this(drawingContext, objects, null);
  }

  /**
   * Specify objects with an alias for the objects.
   *
   * @param items the alias objects shown in the choice.
   */
  public JKChoiceEditingContext(JKDrawingContext drawingContext, 
          Object[] objects, String[] items) {
    super(drawingContext);
    // The policy owns both arrays; neither is copied here.
    setEditingPolicy(new JKChoiceEditingPolicy(objects, items));
  }
}

package com.sydalor.grid.edit;

import com.sydalor.grid.draw.JKDrawingContext;

/**
 * The parent for all edit contexts.
 */
public class JKEditingContext extends JKDrawingContext {
  /**
   * Creates an editing context based on a drawing context.
   */
  public JKEditingContext(JKDrawingContext drawingContext) {
    // Subclasses install an editing policy after this call, as the checkbox and choice contexts
    // do.
    super(drawingContext);
  }
}

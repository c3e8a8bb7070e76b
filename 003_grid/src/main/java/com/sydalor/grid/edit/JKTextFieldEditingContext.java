package com.sydalor.grid.edit;

import com.sydalor.grid.draw.JKDrawingContext;

/**
 * An EditingContext that should be installed for cells that will use
 * text fields as editors.
 *
 */
public class JKTextFieldEditingContext extends JKEditingContext {

public JKTextFieldEditingContext(JKDrawingContext p) {
    super(p);
    // Cells under this context edit through a TextField by default.
    setEditingPolicy(new JKTextFieldEditingPolicy());
}
}

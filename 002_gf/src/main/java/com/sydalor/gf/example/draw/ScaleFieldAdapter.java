/*
 * Keeps the scale field current: each transform change averages the x and y world-to-view scales
 * (1.0 and 2.0 give 1.5) and rewrites the text only when that average changes.
 */
package com.sydalor.gf.example.draw;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.event.GFDrawingEvent;
import com.sydalor.gf.base.event.GFDrawingXFormAdapter;

import java.awt.TextField;

class ScaleFieldAdapter extends GFDrawingXFormAdapter {
    protected TextField field;
    protected float previousScale;
public ScaleFieldAdapter(TextField field) {
    this.field = field;
}
public void drawingTransformChanged(GFDrawingEvent ev) {
    GFDrawingManager mgr = ev.getManager();
    float scale = (mgr.getWorld2ViewXScale() + mgr.getWorld2ViewYScale()) / 2;
    if (scale != previousScale) field.setText(String.valueOf(scale));
    previousScale = scale;
}
}

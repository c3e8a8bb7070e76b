/*
 * A palette tool action that brings the clicked object to the front of the manager's stacking;
 * non-GF2DGO objects are ignored.
 */
package com.sydalor.gf.example.draw;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.GFGOAction;

class BringToFrontAction implements GFGOAction {
public void performAction(GFDrawingManager mgr, GFGO go, GFDrawingMouseEvent mev) {
    if (go instanceof GF2DGO) mgr.bringToFront((GF2DGO)go);
}
}

/*
 * When a connection tool starts a connection, this brings the connecting object to the front; the
 * cast assumes a GF2DGO.
 */
package com.sydalor.gf.example.draw;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.tool.event.GFConnectionToolAdapter;
import com.sydalor.gf.tool.event.GFConnectionToolEvent;

class ConnectionToolAdapter extends GFConnectionToolAdapter {
public void toolConnectionStarted(GFConnectionToolEvent event) {
    // Bring to front
    ((GF2DGO)event.getConnectingGO()).bringToFront();
}
}

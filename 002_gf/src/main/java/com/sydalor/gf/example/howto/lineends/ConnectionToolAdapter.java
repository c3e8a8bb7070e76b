/*
 * Brings the connecting object to the front of the drawing as soon as a connection tool starts a
 * connection.
 */
package com.sydalor.gf.example.howto.lineends;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.tool.event.GFConnectionToolAdapter;
import com.sydalor.gf.tool.event.GFConnectionToolEvent;

class ConnectionToolAdapter extends GFConnectionToolAdapter {

public void toolConnectionStarted (GFConnectionToolEvent event) {
  ((GF2DGO) event.getConnectingGO ()).bringToFront ();
}
}

/*
 * Puts each host object a creation tool makes into the mode set by the shared Live checkbox; the
 * cast assumes GFHostGO.
 */
package com.sydalor.gf.example.draw;

import com.sydalor.gf.go.GFHostGO;
import com.sydalor.gf.tool.event.GFCreationToolAdapter;
import com.sydalor.gf.tool.event.GFCreationToolEvent;

import java.awt.Checkbox;

class HostGOCreationAdapter extends GFCreationToolAdapter {
    protected java.awt.Checkbox liveCheckbox;
public HostGOCreationAdapter(Checkbox liveCheckbox) {
    this.liveCheckbox = liveCheckbox;
}
public void toolCreatedGO(GFCreationToolEvent ev) {
    GFHostGO hgo = (GFHostGO)ev.getGraphicObject();
    hgo.setToolEventsEnabled(!liveCheckbox.getState());
    hgo.setHostEventsEnabled(liveCheckbox.getState());
}
}

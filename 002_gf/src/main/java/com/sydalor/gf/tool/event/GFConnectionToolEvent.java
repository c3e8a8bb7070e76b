/*
 * Base connection event that adds the connecting GO to GFToolEvent; the starting and ending
 * subclasses add a setter and treat a null connecting GO as a veto.
 */
package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.tool.GFTool;

public class GFConnectionToolEvent extends GFToolEvent {
    protected GFGO connectingGO;

    public GFConnectionToolEvent(GFTool tool, GFGO connectingGO) {
        super(tool);
        this.connectingGO = connectingGO;
    }

    public GFGO getConnectingGO() {
        return connectingGO;
    }
}

/*
 * Describes the start of a connection drag from a GFConnectionHandle. It carries the creation
 * handle and start plug, which listeners may replace, and the connecting GO, whose clearing vetoes
 * the start. The start GO and the existing connectors are derived from the start handle.
 */
package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.connect.GFPlug;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.GFTool;

import java.util.Vector;

public class GFConnectionStartingEvent extends GFConnectionToolEvent {
    protected GFConnectionHandle connectionStartHandle;
    protected GFHandle creationHandle;
    protected GFPlug plug;

    public GFConnectionStartingEvent(GFTool tool, GFConnectionHandle handle, GFGO connectingGO, GFHandle creationHandle, GFPlug plug) {
        super(tool, connectingGO);

        connectionStartHandle = handle;
        this.creationHandle = creationHandle;
        this.plug = plug;
    }

    public GFConnectionHandle getConnectionStartHandle() {
        return connectionStartHandle;
    }

    public GFGO getStartGO() {
        // Needs a non-null start handle; a null one throws NullPointerException here and in both
        // connector queries.
        return getConnectionStartHandle().getOwner();
    }

    public void setConnectingGO(GFGO connectingGO) {
        this.connectingGO = connectingGO;
    }

    public GFHandle getCreationHandle() {
        return creationHandle;
    }

    public void setCreationHandle(GFHandle handle) {
        this.creationHandle = handle;
    }

    public GFPlug getStartPlug() {
        return plug;
    }

    public void setStartPlug(GFPlug plug) {
        this.plug = plug;
    }

    public Vector getExistingStartGOConnectors() {
        return getStartGO().getSourceConnectors();
    }

    public Vector getExistingStartConnectors() {
        GFConnectionHandle handle = getConnectionStartHandle();
        // Returns only the owner's connectors at the handle's locator, unlike
        // getExistingStartGOConnectors, which returns all source connectors of the start GO.
        return handle.getOwner().getConnectors(handle.getLocator());
    }

    public void vetoConnection() {
        setConnectingGO(null);
    }

    public boolean isConnectionVetoed() {
        // Unlike the ending event, only a null connecting GO counts as a veto; there is no denial
        // check.
        if (connectingGO != null) return false;
        return true;
    }
}

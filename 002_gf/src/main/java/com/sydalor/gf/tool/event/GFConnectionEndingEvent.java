/*
 * Describes the end of a connection drag and lets listeners veto or deny it. The end target
 * arrives either as a plain GO or as a GFConnectionHandle, whose owner then becomes the end GO.
 * Queries compare the start connector's source and its connectors with those at the end, either
 * over whole GOs or at one locator. Vetoing clears the connecting GO and denying clears the end
 * handle; isConnectionVetoed combines both, so a denial counts as a veto while vetoOnDenial is
 * true.
 */
package com.sydalor.gf.tool.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.connect.GFConnector;
import com.sydalor.gf.connect.GFPlug;
import com.sydalor.gf.tool.GFConnectionHandle;
import com.sydalor.gf.tool.GFTool;

import java.util.Enumeration;
import java.util.Vector;

public class GFConnectionEndingEvent extends GFConnectionToolEvent {
    protected GFConnector startConnector;
    protected GFConnectionHandle connectionEndHandle;
    protected GFGO endGO;
    protected GFPlug plug;
    /**
     * Defaults to true, so any denial also reports the connection as vetoed until this is set
     * false.
     */
    protected boolean vetoOnDenial = true;

    public GFConnectionEndingEvent(GFTool tool, GFDrawingMouseEvent mouseEvent, GFConnector connector, GFGO connectingGO, GFGO endGO, GFPlug plug) {
        super(tool, connectingGO);

        startConnector = connector;
        this.plug = plug;
        // A handle sets both connectionEndHandle and endGO; any other GO leaves the handle null,
        // which keeps isConnectionDenied true until a handle is supplied.
        if (endGO instanceof GFConnectionHandle) {
            setConnectionEndHandle((GFConnectionHandle) endGO);
        } else {
            this.endGO = endGO;
        }
    }

    public GFGO getStartGO() {
        return getStartConnector().getSource();
    }

    public GFConnector getStartConnector() {
        return startConnector;
    }

    public Vector getExistingStartGOConnectors() {
        Vector connectors = getStartGO().getSourceConnectors();

        // removeElement drops only the first occurrence of the start connector, so the result
        // lists the start GO's other source connectors.
        connectors.removeElement(getStartConnector());

        return connectors;
    }

    public Vector getExistingStartConnectors() {
        return getStartConnector().getColocatedSourceConnectors();
    }

    public void setConnectingGO(GFGO connectingGO) {
        this.connectingGO = connectingGO;
    }

    public GFConnectionHandle getConnectionEndHandle() {
        return connectionEndHandle;
    }

    public void setConnectionEndHandle(GFConnectionHandle connectionEndHandle) {
        this.connectionEndHandle = connectionEndHandle;
        if (connectionEndHandle != null) {
            endGO = connectionEndHandle.getOwner();
        }
    }

    public GFGO getEndGO() {
        return endGO;
    }

    public GFPlug getEndPlug() {
        return plug;
    }

    public void setEndPlug(GFPlug plug) {
        this.plug = plug;
    }

    public Vector getExistingEndGOConnectors() {
        GFGO targetGO = getEndGO();
        // Returns an empty Vector rather than null when no end GO is known, so the loops in
        // getExistingGOConnections run zero times.
        if (targetGO == null) return new Vector();
        return targetGO.getSourceConnectors();
    }

    public Vector getExistingEndConnectors() {
        GFHandle handle = getConnectionEndHandle();
        if (handle == null) return new Vector();
        return handle.getOwner().getConnectors(handle.getLocator());
    }

    /**
     * Collects each target that is reached both by a connector from the end GO and by another
     * connector from the start GO, compared by identity; for example, end targets X and Y with
     * start targets Y and Z give Y alone.
     */
    public GFGOArray getExistingGOConnections() {
        GFGOArray gos = new GFUnsortedGOArray();
        Vector startConnectors = getExistingStartGOConnectors();
        Vector endConnectors = getExistingEndGOConnectors();
        Enumeration e = endConnectors.elements();
        while (e.hasMoreElements()) {
            GFConnector endConnector = (GFConnector) e.nextElement();
            GFGO targetGO = endConnector.getTarget();
            Enumeration f = startConnectors.elements();
            while (f.hasMoreElements()) {
                GFConnector startConnector = (GFConnector) f.nextElement();
                if (startConnector.getTarget() == targetGO) {
                    gos.addOnce(targetGO);
                }
            }
        }
        return gos;
    }

    public int getNumExistingGOConnections() {
        return getExistingGOConnections().size();
    }

    /**
     * Same matching as getExistingGOConnections, but over the connectors at the start connector's
     * and end handle's locators; the result is empty when there is no end handle.
     */
    public GFGOArray getExistingConnections() {
        GFGOArray gos = new GFUnsortedGOArray();
        Vector startConnectors = getExistingStartConnectors();
        Vector endConnectors = getExistingEndConnectors();
        Enumeration e = endConnectors.elements();
        while (e.hasMoreElements()) {
            GFConnector endConnector = (GFConnector) e.nextElement();
            GFGO targetGO = endConnector.getTarget();
            Enumeration f = startConnectors.elements();
            while (f.hasMoreElements()) {
                GFConnector startConnector = (GFConnector) f.nextElement();
                if (startConnector.getTarget() == targetGO) {
                    gos.addOnce(targetGO);
                }
            }
        }
        return gos;
    }

    public int getNumExistingConnections() {
        return getExistingConnections().size();
    }

    public boolean isEqualStartEndGO() {
        GFGO startGO = getStartGO();
        GFGO endGO = getEndGO();
        // Identity test, so two null GOs count as equal.
        if (startGO != endGO) return false;
        return true;
    }

    public boolean isEqualStartEnd() {
        GFConnectionHandle handle = getConnectionEndHandle();
        // Without an end handle the ends are never equal; otherwise the locators are compared with
        // equals.
        if (handle == null) return false;
        return handle.getLocator().equals(getStartConnector().getLocator());
    }

    public void vetoConnection() {
        setConnectingGO(null);
    }

    public boolean isConnectionVetoed() {
        // Not vetoed only when a connecting GO remains and no denial applies under vetoOnDenial;
        // for example, a connecting GO and an end handle with a null plug are denied, so vetoed
        // while vetoOnDenial is true and not vetoed once it is false.
        if ((connectingGO != null) && !(vetoOnDenial && isConnectionDenied())) return false;
        return true;
    }

    public void denyConnection() {
        // Clearing the handle this way leaves endGO unchanged, because setConnectionEndHandle
        // updates endGO only for a non-null handle.
        setConnectionEndHandle(null);
    }

    public boolean isConnectionDenied() {
        // Denied unless both an end handle and a plug are set.
        if ((connectionEndHandle != null) && (plug != null)) return false;
        return true;
    }

    public void setVetoOnDenial(boolean b) {
        vetoOnDenial = b;
    }

    public boolean getVetoOnDenial() {
        return vetoOnDenial;
    }
}

package com.sydalor.gf.connect;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.go.GF2DIndexedPointGO;

/**
 * A plug on the last vertex of a GF2DIndexedPointGO, whatever the number of its vertices when the
 * plug is moved.
 */

public class GF2DFinalPointPlug extends GF2DIndexedPointPlug {

/**
 * Creates a plug on the last vertex of the target
 */

public GF2DFinalPointPlug(GF2DIndexedPointGO target) {
	super(target, 0);
}

/**
 * Overridden to return a plug on the last vertex of a new target
 */

public GFPlug copyForTarget(GFGO newTarget) {
	return new GF2DFinalPointPlug((GF2DIndexedPointGO) newTarget);
}

/**
 * Overridden to return the index of the target's current last vertex
 */

public int getPointIndex() {
	return target.getNumPoints() - 1;
}

}

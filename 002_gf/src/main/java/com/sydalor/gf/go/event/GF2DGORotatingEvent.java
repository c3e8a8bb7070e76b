package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GF2DGO;

/**
 * Sent before a 2D graphic object rotates.
 */
public class GF2DGORotatingEvent extends GF2DGOEvent {

public GF2DGORotatingEvent(GF2DGO go) {
	super(go);
}
}

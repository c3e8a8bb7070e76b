package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GF2DGO;

/**
 * An event about the location of a 2D graphic object: it was translated, reshaped or rotated.
 */
public class GF2DGOEvent extends GFGOEvent {

public GF2DGOEvent(GF2DGO go) {
	super(go);
}
}

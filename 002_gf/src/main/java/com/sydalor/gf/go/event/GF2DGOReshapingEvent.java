package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.geometry.GF2DRectangle;

/**
 * Sent before a 2D graphic object takes a new bounding box. Listeners may replace the box, or veto
 * the reshape.
 */
public class GF2DGOReshapingEvent extends GF2DGOEvent {
	protected GF2DRectangle boundingBox;
	protected boolean vetoed;

public GF2DGOReshapingEvent(GF2DGO go, GF2DRectangle boundingBox) {
	super(go);
	this.boundingBox = boundingBox;
}

public GF2DRectangle getBoundingBox() {
	return boundingBox;
}

public void setBoundingBox(GF2DRectangle boundingBox) {
	this.boundingBox = boundingBox;
}

public void veto() {
	vetoed = true;
}

public boolean isVetoed() {
	return vetoed;
}
}

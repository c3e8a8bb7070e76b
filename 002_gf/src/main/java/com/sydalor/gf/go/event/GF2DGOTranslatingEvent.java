package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.geometry.GF2DPoint;

/**
 * Sent before a 2D graphic object moves. Listeners may replace the translation, or veto the move.
 */
public class GF2DGOTranslatingEvent extends GF2DGOEvent {
	protected float dx;
	protected float dy;
	protected boolean vetoed;

public GF2DGOTranslatingEvent(GF2DGO go, float dx, float dy) {
	super(go);
	this.dx = dx;
	this.dy = dy;
}

public float getXTranslation() {
	return dx;
}

public float getYTranslation() {
	return dy;
}

public GF2DPoint getTranslation() {
	return new GF2DPoint(dx, dy);
}

public void setTranslation(float dx, float dy) {
	this.dx = dx;
	this.dy = dy;
}

public void veto() {
	vetoed = true;
}

public boolean isVetoed() {
	return vetoed;
}
}

package com.sydalor.gf.go.event;

import java.util.EventListener;

/**
 * Told before and after a 2D graphic object is reshaped, translated or rotated. The "about to"
 * calls may change or veto the change.
 */
public interface GF2DGOLocationListener extends EventListener {
	void aboutToReshapeGO(GF2DGOReshapingEvent e);
	void goReshaped(GF2DGOEvent e);
	void aboutToTranslateGO(GF2DGOTranslatingEvent e);
	void goTranslated(GF2DGOEvent e);
	void aboutToRotateGO(GF2DGORotatingEvent e);
	void goRotated(GF2DGOEvent e);
}

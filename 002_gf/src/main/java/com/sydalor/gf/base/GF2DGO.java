package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.go.event.GF2DGOLocationListener;

/**
 * A graphic object placed in the 2D world. It can be moved and reshaped, and it keeps the sibling
 * links and the z-order index that GFGOLinkedList sets when it holds the object.
 */
public interface GF2DGO extends GFGO {

	/**
	 * GFGOLinkedList calls the three basicSet methods when linking and unlinking the object;
	 * nothing else should. The z-order index is a float so that 3D faces can be sorted by depth.
	 */
	void basicSetNextGO(GF2DGO aGO);
	void basicSetPrevGO(GF2DGO aGO);
	void basicSetZOrderIndex(float index);
	GF2DGO getNextGO();
	GF2DGO getPrevGO();
	float getZOrderIndex();
	boolean isFirst();
	boolean isLast();

	void bringToFront();
	void sendToBack();

	/**
	 * The point that the creation tools put under the mouse.
	 */
	GF2DPoint creationOrigin();

	/**
	 * Moves the geometry only: no events and no damage.
	 */
	boolean basicTranslate(float deltaX, float deltaY);
	void translate(float deltaX, float deltaY);
	void translateCenter(GF2DPoint newCenter);
	void reshape(float x, float y, float width, float height);

	void addLocationListener(GF2DGOLocationListener listener);
	void removeLocationListener(GF2DGOLocationListener listener);

}

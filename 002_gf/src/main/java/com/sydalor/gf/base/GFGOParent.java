/*
 * Lists what an owner of graphic objects offers: child removal, damage reporting, drawing-manager
 * access and the world-view transform; GFGOLinkedList.unlink calls basicRemove on an element's
 * parent.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DRectangle;

public interface GFGOParent {

	boolean basicRemove(GFGO aGO);
	void damageRegion(GF2DRectangle rectangle);
	void basicSetManager(GFDrawingManager aManager);
	void basicSetAllManagerAttributes(GFDrawingManager aManager);
	GFDrawingManager getManager();
	GF2DWorldViewTransform getWorldViewTransform();

}

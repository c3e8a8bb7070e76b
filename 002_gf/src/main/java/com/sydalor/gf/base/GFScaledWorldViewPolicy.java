/*
 * Keeps the world-to-view scale fixed. worldPortResized records the ratio of world size to view
 * size, and displaySystemResized applies that ratio to a new view port while keeping the world
 * origin.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Rectangle;

public class GFScaledWorldViewPolicy extends GFWorldViewPortPolicy
{
	float world2ViewXRatio = (float)1.0;
	float world2ViewYRatio = (float)1.0;

public GFScaledWorldViewPolicy()
{
	super();
}

protected void displaySystemResized(Rectangle viewPort)
{
	GFDrawingManager dm = getManager();
	GF2DRectangle worldPort = dm.getWorldPort();
	// E.g. a ratio of 2.0 and a 300 by 200 view give a 600 by 400 world port.
	float x = world2ViewXRatio * viewPort.width;
	float y = world2ViewYRatio* viewPort.height;
	
	dm.disableRedraw();
	dm.basicSetViewPort(viewPort);
	dm.basicSetWorldPort(new GF2DRectangle(worldPort.x, worldPort.y, x, y));
	dm.enableRedraw();
}

protected void worldPortResized(GF2DRectangle worldPort)
{
	Rectangle viewPort = getManager().getViewPort();
	world2ViewXRatio = worldPort.width / viewPort.width;
	world2ViewYRatio = worldPort.height / viewPort.height;
}

}

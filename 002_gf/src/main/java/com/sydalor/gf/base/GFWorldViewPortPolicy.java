package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Decides how a drawing manager's world port follows a change of its view port, and the other
 * way round. The manager attaches the policy with basicSetManager and tells it when the display
 * system was resized and when the world port was set.
 */
public abstract class GFWorldViewPortPolicy implements Serializable
{
	protected GFDrawingManager manager;

public GFWorldViewPortPolicy()
{
}

public GFDrawingManager getManager()
{
	return manager;
}

public void basicSetManager(GFDrawingManager manager)
{
	this.manager = manager;
}

/**
 * The display system now shows the view port; the policy sets the manager's view and world ports.
 */
protected abstract void displaySystemResized(Rectangle viewPort);

/**
 * The manager's world port was set to worldPort.
 */
protected abstract void worldPortResized(GF2DRectangle worldPort);
}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.connect.GFDisplayBoxLocator;

/**
 * Handle that turns a GF3DRotatable owner as it is dragged. Each angle changes by the
 * horizontal and the vertical mouse motion times their factors, in radians per world
 * unit: a handle made with a yaw factor of .02 for x and a pitch factor of -.02 for y
 * turns the owner like a trackball.
 */
public class GF3DRotationHandle extends GFHandle {
	protected float xYaw, yYaw, xPitch, yPitch, xRoll, yRoll;
	// The mouse location at the last drag.
	protected GF2DPoint lastLocation;

	public GF3DRotationHandle(GFDisplayBoxLocator locator, float xYaw, float yYaw,
			float xPitch, float yPitch, float xRoll, float yRoll) {
		super(locator);
		this.xYaw = xYaw;
		this.yYaw = yYaw;
		this.xPitch = xPitch;
		this.yPitch = yPitch;
		this.xRoll = xRoll;
		this.yRoll = yRoll;
	}
	public GFHandle copyForOwner(GFGO anOwner) {
		return copyForOwnerInto(new GF3DRotationHandle(null, xYaw, yYaw, xPitch, yPitch, xRoll, yRoll), anOwner);
	}

	public void processMouseDown(GFDrawingMouseEvent event) {
		super.processMouseDown(event);
		lastLocation = event.getWorldLocation();
		event.setHandled(true);
	}
	public void processMouseDrag(GFDrawingMouseEvent event) {
		GF2DPoint location = event.getWorldLocation();
		float dx = location.x - lastLocation.x;
		float dy = location.y - lastLocation.y;
		lastLocation = location;
		beginDamage();
		((GF3DRotatable) getOwner()).changeYawPitchRoll(
			dx * xYaw + dy * yYaw, dx * xPitch + dy * yPitch, dx * xRoll + dy * yRoll);
		endDamage();
		event.setHandled(true);
	}
}

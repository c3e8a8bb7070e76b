package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;

/**
 * Carries the handles a graphic object is about to use. Listeners may add to them or replace them;
 * the object then uses whatever the event holds.
 */
public class GFGOHandleEvent extends GFGOEvent {
	protected GFGOArray handles;

public GFGOHandleEvent(GFGO go, GFGOArray handles) {
	super(go);
	this.handles = handles;
}

public GFGOHandleEvent(GFGO go, GFHandle handle) {
	super(go);
	setHandle(handle);
}

public GFGOArray getHandles() {
	return handles;
}

/**
 * Replaces the handles; the array given before is left as it was.
 */
public void setHandles(GFGOArray handles) {
	this.handles = handles;
}

/**
 * The first handle, or null when there is none; for a request of a single handle.
 */
public GFHandle getHandle() {
	return (handles.size() == 0) ? null : (GFHandle) handles.elementAt(0);
}

/**
 * Replaces the handles with this one alone, or with none when it is null.
 */
public void setHandle(GFHandle handle) {
	handles = new GFUnsortedGOArray();
	if (handle != null)
		handles.add(handle);
}

public void addHandle(GFHandle handle) {
	handles.add(handle);
}

public void addHandles(GFGOArray moreHandles) {
	handles.addAll(moreHandles);
}
}

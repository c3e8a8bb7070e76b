package com.sydalor.gf.go.event;

import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFGO;

/**
 * Sent when a child is added to or removed from a composite. A listener told before the change
 * may veto it.
 */
public class GFCompositeGOChildEvent extends GFGOEvent {
	protected GFGO childGO;
	protected boolean vetoed;

public GFCompositeGOChildEvent(GFCompositeGO composite, GFGO childGO) {
	super(composite);
	this.childGO = childGO;
}

public GFGO getChildGO() {
	return childGO;
}

public void veto() {
	vetoed = true;
}

public boolean isVetoed() {
	return vetoed;
}
}

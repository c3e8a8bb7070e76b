package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.connect.GFLocator;

/**
 * A handle that only marks a place on its owner: dragging it changes nothing, so an
 * object shown with these handles alone cannot be reshaped.
 */
public class GFNoOpHandle extends GFHandle {
	public GFNoOpHandle(GFLocator locator) {
		super(locator);
	}
	public GFHandle copyForOwner(GFGO anOwner) {
		return copyForOwnerInto(new GFNoOpHandle(null), anOwner);
	}
	 //  C L A S S   M E T H O D S   ==========
	//
	public static GFGOArray allCornersOf(GFGO anOwner) {
		GFUnsortedGOArray handles = new GFUnsortedGOArray(4);
		handles.add(new GFNoOpHandle(GFDisplayBoxLocator.leftTopOf(anOwner)));
		handles.add(new GFNoOpHandle(GFDisplayBoxLocator.rightTopOf(anOwner)));
		handles.add(new GFNoOpHandle(GFDisplayBoxLocator.leftBottomOf(anOwner)));
		handles.add(new GFNoOpHandle(GFDisplayBoxLocator.rightBottomOf(anOwner)));
		return handles;
	}
}

package com.sydalor.gf.example.demo3d;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFSortedGOArray;
import com.sydalor.gf.go3d.GF25DCubeGO;

/**
 * A cube that shows only four of its faces.
 *
 */

public class GFOpenCubeGO extends GF25DCubeGO {

/** 
 * Standard constructor, same as superclass, but here for completeness
 */

public GFOpenCubeGO(float width, float depth, float height) {
	super(width, depth, height);
}

/**
 * Computes the 2D faces of the cube, leaving out the faces that are not drawn.
 */

protected GFGOArray compute2DGOs() {
	// The capacity of 4 matches the four faces added below. The remaining cube faces are never
	// built, so they are never drawn.
	GFSortedGOArray gos = new GFSortedGOArray(4);
	
	gos.add(computeFace1());
	gos.add(computeFace2());
	gos.add(computeFace3());
	gos.add(computeFace4());
	
	return gos;
}

}

/*
 * A composite graphic object whose creation copy is built into a new GFDrawingLayer rather than
 * into its parent class.
 */
package com.sydalor.gf.base;

//-----------------------------------------------------------------------------
public
class GFDrawingLayer extends GFCompositeGO {

	//-----------------------------------------------------------------------------
	public GFGO copyForCreation() {
		return copyForCreationInto(new GFDrawingLayer() );
	}
}

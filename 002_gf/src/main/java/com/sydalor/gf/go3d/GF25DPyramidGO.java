/*
 * Builds a 2.5D pyramid centred on the origin. The base is a rectangle of xDim by yDim at z =
 * -zDim/2, and the apex sits at z = +zDim/2 above the centre. The base becomes one quadrilateral
 * face, and each base edge joined to the apex becomes one of four triangles.
 */
package com.sydalor.gf.go3d;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFSortedGOArray;
import com.sydalor.gf.base.geometry.GF3DPoint;
import com.sydalor.gf.go.GFPolylineGO;

import java.awt.Color;

public class
GF25DPyramidGO extends GF25DGraphicObject {
/**
 * These defaults are overwritten by the constructor before the figure is computed.
 */
protected float xDim = 100, yDim = 100, zDim = 100;
public GF25DPyramidGO( float xDim, float yDim, float zDim ) {
	super();
	this.xDim = xDim;
	this.yDim = yDim;
	this.zDim = zDim;
	invalidateRawFigure();
	compute2DRepresentation();
}
protected GF3DPoint[] 
computeRawFigure() {
	// Halving centres the figure. For example, 100, 60, 40 gives base corners at x ±50, y ±30, z
	// -20 and the apex at z 20.
	float hx = xDim/2, hy = yDim/2, hz = zDim/2;
	GF3DPoint[] result = new GF3DPoint[5];

	result[0] = new GF3DPoint( -hx, -hy, -hz );	
	result[1] = new GF3DPoint( hx, -hy, -hz );	
	result[2] = new GF3DPoint( hx, hy, -hz );	
	result[3] = new GF3DPoint( -hx, hy, -hz );	

	result[4] = new GF3DPoint( 0, 0, hz );	
	
	return result;
}
protected GFGOArray 
compute2DGOs() {
	GFSortedGOArray result = new GFSortedGOArray( 5 );
	result.add( computeFace1() );
	result.add( computeFace2() );
	result.add( computeFace3() );
	result.add( computeFace4() );
	result.add( computeFace5() );
	return result;
}
protected GFPolylineGO 
computeFace1() {
	// The base lists its corners in the reverse of the order the side faces walk them.
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 3, 2, 1, 0 } );
	go.setFillColor( Color.orange );
	return go;
}
protected GFPolylineGO 
computeFace2() {
	// Each side face takes one base edge, in order 0→1, 1→2, 2→3, 3→0, and closes at apex 4.
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 0, 1, 4 } );
	go.setFillColor( new Color( 190, 190, 0 ) );
	return go;
}
protected GFPolylineGO 
computeFace3() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 1, 2, 4 } );
	go.setFillColor( Color.pink );
	return go;
}
protected GFPolylineGO 
computeFace4() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 2, 3, 4 } );
	go.setFillColor( new Color( 64, 0, 192 ) );
	return go;
}
protected GFPolylineGO 
computeFace5() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 3, 0, 4 } );
	go.setFillColor( Color.magenta );
	return go;
}
}

/*
 * Builds a 2.5D icosahedron from one edge length. computeRawFigure places twelve vertices on a
 * sphere around the origin, scaling the static factors by half the edge length. compute2DGOs then
 * turns twenty vertex-index triples into filled triangles, each with its own colour, and collects
 * them in a GFSortedGOArray. The constructor sets radius before either computation runs, because
 * every vertex coordinate is scaled by it.
 */
package com.sydalor.gf.go3d;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFSortedGOArray;
import com.sydalor.gf.base.geometry.GF3DPoint;
import com.sydalor.gf.go.GFPolylineGO;

import java.awt.Color;

public class
GF25DIcosahedronGO extends GF25DGraphicObject {
		
/**
 * Java initializes static fields in textual order, so this line must stay above the factors that
 * read sqrt5; otherwise they would see 0.
 */
protected static float sqrt5		= (float) Math.sqrt( 5 );

// Scale factors applied to the half edge length to obtain the vertex coordinates
protected static float apexFactor 	= (float) (Math.sqrt( 10 + ( 2 * sqrt5 ))/2);

/**
 * About 0.8507: the z offset of the two vertex rings, and half the x offset of vertices 4 and 7.
 */
protected static float factorB 		= (float) (Math.sqrt( 50 + (10 * sqrt5 ))/10);

/**
 * About 0.5257: the x offset of vertices 1, 5, 8 and 9.
 */
protected static float factorC 		= (float) (Math.sqrt( 50 - (10 * sqrt5 ))/10);

/**
 * About 1.3764: the x offset of vertices 0, 3, 6 and 11.
 */
protected static float factorD 		= (float) (Math.sqrt( 25 + (10 * sqrt5 ))/5);

/**
 * About 1.618: the y offset of vertices 1, 5, 8 and 9.
 */
protected static float goldenRatio 	= (float) (1 + sqrt5 ) / 2;
	
/**
 * Half the edge length. The default 1.0 is replaced in the constructor before any vertex is
 * computed.
 */
protected float radius = 1.0f;

public GF25DIcosahedronGO( float edgeLength ) {
	super();
	// For example, edgeLength 2 gives radius 1, so the poles sit at z = ±1.902 and every edge
	// comes out 2 units long.
	radius = edgeLength / 2.0f;			
	invalidateRawFigure();
	compute2DRepresentation();	
}
protected GF3DPoint[] 
computeRawFigure() {
	// The face index arrays below refer to these twelve slots by position, so reordering vertices
	// here changes every face.
	GF3DPoint[] result = new GF3DPoint[12];
	float a = apexFactor * radius;
	float b = factorB * radius;
	float c = factorC * radius;
	float d = factorD * radius;
	float g = goldenRatio * radius;
	// Worked check with radius 1: (-1.376, -1, 0.851) has squared length 1.894 + 1 + 0.724 =
	// 3.618, the same as the pole's 1.902², so it lies on the same sphere.
	result[0] = new GF3DPoint(-d, -radius, b);
	result[1] = new GF3DPoint(c, -g, b);
	// Top pole on the z axis. Its distance to vertex 0 is sqrt(1.894 + 1 + 1.105) ≈ 2 for radius
	// 1, which is the edge length.
	result[2] = new GF3DPoint(0, 0, a);
	result[3] = new GF3DPoint(-d, radius, b);
	
	// Vertices 4, 5, 6, 9 and 11 form the ring at z = -b. Vertices 0, 1, 3, 7 and 8 form the ring
	// at z = +b.
	result[4] = new GF3DPoint(-2*b, 0, -b);
	result[5] = new GF3DPoint(-c, -g, -b);
	result[6] = new GF3DPoint(d, -radius, -b);
	result[7] = new GF3DPoint(2*b, 0, b);
	
	result[8] = new GF3DPoint(c, g, b);
	result[9] = new GF3DPoint(-c, g, -b);
	// Bottom pole, the mirror of vertex 2.
	result[10] = new GF3DPoint(0, 0, -a);
	result[11] = new GF3DPoint(d, radius, -b);

	return result;
}
protected GFGOArray 
compute2DGOs() {
	// Capacity 20, one slot per triangular face.
	GFSortedGOArray result = new GFSortedGOArray( 20 );
	result.add( computeFace1() );
	result.add( computeFace2() );
	result.add( computeFace3() );
	result.add( computeFace4() );
	result.add( computeFace5() );
	result.add( computeFace6() );
	result.add( computeFace7() );
	result.add( computeFace8() );
	result.add( computeFace9() );
	result.add( computeFace10() );	
	result.add( computeFace11() );
	result.add( computeFace12() );
	result.add( computeFace13() );
	result.add( computeFace14() );
	result.add( computeFace15() );
	result.add( computeFace16() );
	result.add( computeFace17() );
	result.add( computeFace18() );
	result.add( computeFace19() );
	result.add( computeFace20() );		
			
	return result;
}
protected GFPolylineGO 
computeFace1() {
	// Faces 1 to 5 are the five triangles that meet at vertex 0.
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 2, 1, 0 } );
	go.setFillColor( Color.lightGray );
	return go;
}
protected GFPolylineGO 
computeFace2() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 3, 2, 0 } );
	go.setFillColor( Color.red );
	return go;
}
protected GFPolylineGO 
computeFace3() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 4, 3, 0 } );
	go.setFillColor( new Color( 192, 0, 64 ) );
	return go;
}
protected GFPolylineGO 
computeFace4() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 5, 4, 0 } );
	go.setFillColor( new Color( 128, 255, 32 ) );
	return go;
}
protected GFPolylineGO 
computeFace5() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 5, 0, 1 } );
	go.setFillColor( Color.white );
	return go;
}
protected GFPolylineGO 
computeFace6() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 1, 7, 6 } );
	go.setFillColor( new Color( 0, 96, 128 ) );
	return go;
}
protected GFPolylineGO 
computeFace7() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 7, 1, 2 } );
	go.setFillColor( Color.yellow );
	return go;
}
protected GFPolylineGO 
computeFace8() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 8, 7, 2 } );
	go.setFillColor( Color.orange );
	return go;
}
protected GFPolylineGO 
computeFace9() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 8, 2, 3 } );
	go.setFillColor( new Color( 64, 0, 192 ) );
	return go;
}
protected GFPolylineGO 
computeFace10() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 9, 8, 3 } );
	go.setFillColor( Color.magenta );
	return go;
}
protected GFPolylineGO 
computeFace11() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 9, 3, 4 } );
	go.setFillColor( Color.darkGray );
	return go;
}
protected GFPolylineGO 
computeFace12() {
	// Faces 12, 13, 14, 19 and 20 are the five triangles that meet at the bottom pole, vertex 10.
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 10, 9, 4 } );
	go.setFillColor( new Color( 32, 192, 128 ) );
	return go;
}
protected GFPolylineGO 
computeFace13() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 10, 4, 5 } );
	go.setFillColor( Color.gray );
	return go;
}
protected GFPolylineGO 
computeFace14() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 10, 5, 6 } );
	go.setFillColor( new Color( 192, 0, 128 ) );
	return go;
}
protected GFPolylineGO 
computeFace15() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 1, 6, 5 } );
	go.setFillColor( new Color( 128, 32, 255 ) );
	return go;
}
protected GFPolylineGO 
computeFace16() {
	// Faces 16 to 20 are the five triangles that meet at vertex 11.
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 7, 11, 6 } );
	go.setFillColor( Color.green );
	return go;
}
protected GFPolylineGO 
computeFace17() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 8, 11, 7 } );
	go.setFillColor( new Color( 190, 190, 0 )  );
	return go;
}
protected GFPolylineGO 
computeFace18() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 9, 11, 8 } );
	go.setFillColor( Color.pink );
	return go;
}
protected GFPolylineGO 
computeFace19() {
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 10, 11, 9 } );
	go.setFillColor( Color.cyan );
	return go;
}
protected GFPolylineGO 
computeFace20() {
	// Every face is a triangle of three vertex indices. Changing the order of a triple changes the
	// sequence of the polyline's points.
	GFPolylineGO go = compute2DFaceFromVertexIndices( new int[]{ 6, 11, 10 } );
	go.setFillColor( new Color( 192, 128, 64 ) );	
	return go;
}
}

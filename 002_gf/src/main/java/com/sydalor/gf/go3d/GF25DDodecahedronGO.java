/*
 * Builds a twelve-faced solid, scaled by one size value, from twenty vertices and draws each face
 * as a filled, closed five-point polygon using the projection inherited from GF25DGraphicObject.
 * The constructor sets the scale before rebuilding the cached geometry, so computeRawFigure sees
 * the new value. compute2DGOs then calls the twelve face methods in turn, and each one looks up
 * the projected points by vertex index, giving every face its own fill colour and a zOrderIndex.
 */
package com.sydalor.gf.go3d;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFSortedGOArray;
import com.sydalor.gf.base.geometry.GF3DPoint;
import com.sydalor.gf.go.GFPolylineGO;

import java.awt.Color;

public class GF25DDodecahedronGO extends GF25DGraphicObject {
  
  /**
   * Scale of the solid: the eight corners of an inner cube sit at plus or minus s on every axis,
   * and the other twelve vertices are spaced by a and b, both derived from s.
   */
  protected float s = 1f;
  
  public GF25DDodecahedronGO(float size) {
    s = size;
    
    // The size has already been stored, so the rebuild below computes the vertices with the new
    // scale instead of the default 1.
    invalidateRawFigure();
    compute2DRepresentation();
  }
  protected GF3DPoint[] computeRawFigure() {

    GF3DPoint[] vertices = new GF3DPoint[20];
    
    // a and b come from the inherited goldenRatio field. Vertices 0 to 3 are (0, ±b, ±a), 4 to 7
    // are (±a, 0, ±b) and 8 to 11 are (±b, ±a, 0), cycling the zero through the axes, while 12 to
    // 19 are the eight sign combinations of (±s, ±s, ±s).
    float a = s * goldenRatio;
    float b = s / goldenRatio;
    vertices[0] = new GF3DPoint(0,b,a);
    vertices[1] = new GF3DPoint(0,b,-a);
    vertices[2] = new GF3DPoint(0,-b,a);
    vertices[3] = new GF3DPoint(0,-b,-a);
    vertices[4] = new GF3DPoint(a,0,b);
    vertices[5] = new GF3DPoint(a,0,-b); 
    vertices[6] = new GF3DPoint(-a,0,b); 
    vertices[7] = new GF3DPoint(-a,0,-b);
    vertices[8] = new GF3DPoint(b,a,0);
    vertices[9] = new GF3DPoint(b,-a,0);
    vertices[10] = new GF3DPoint(-b,a,0);
    vertices[11] = new GF3DPoint(-b,-a,0);
    vertices[12] = new GF3DPoint(s,s,s);
    vertices[13] = new GF3DPoint(s,s,-s);
    vertices[14] = new GF3DPoint(s,-s,s);
    vertices[15] = new GF3DPoint(s,-s,-s);
    vertices[16] = new GF3DPoint(-s,s,s);
    vertices[17] = new GF3DPoint(-s,s,-s);
    vertices[18] = new GF3DPoint(-s,-s,s);
    vertices[19] = new GF3DPoint(-s,-s,-s);

    return vertices;
  }
  protected GFGOArray compute2DGOs() {
    // Sized for the twelve faces added below.
    GFSortedGOArray result = new GFSortedGOArray(12);
    
    result.add(computeFace1());
    result.add(computeFace2());
    result.add(computeFace3());
    result.add(computeFace4());
    result.add(computeFace5());
    result.add(computeFace6());
    result.add(computeFace7());
    result.add(computeFace8());
    result.add(computeFace9());
    result.add(computeFace10());
    result.add(computeFace11());
    result.add(computeFace12());

    return result;
  }
  protected GFPolylineGO computeFace1() {
    // Each list walks once around a pentagon; face 1 joins inner-cube corners 12 (s,s,s) and 14
    // (s,-s,s) with 4 (a,0,b), 2 (0,-b,a) and 0 (0,b,a). The first three entries decide the normal
    // used for the face's zOrderIndex, so reordering or reversing a list changes its depth value.
    int[] indices = new int[]{12,4,14,2,0};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.lightGray);
    return result;
  }

  protected GFPolylineGO computeFace2() {
    int[] indices = new int[]{13,5,4,12,8};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.red);
    return result;
  }

  protected GFPolylineGO computeFace3() {
    int[] indices = new int[]{15,9,14,4,5};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(192,0,64));
    return result;
  }

  protected GFPolylineGO computeFace4() {
    int[] indices = new int[]{2,14,9,11,18};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(128,255,32));
    return result;
  }

  protected GFPolylineGO computeFace5() {
    // Every index must stay below 20, the length of the raw figure, because it is used directly to
    // read points2D and points3D.
    int[] indices = new int[]{16,10,8,12,0};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.white);
    return result;
  }

  protected GFPolylineGO computeFace6() {
    int[] indices = new int[]{16,0,2,18,6};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(0,96,128));
    return result;
  }

  protected GFPolylineGO computeFace7() {
    int[] indices = new int[]{10,16,6,7,17};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.yellow);
    return result;
  }

  protected GFPolylineGO computeFace8() {
    int[] indices = new int[]{7,6,18,11,19};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.orange);
    return result;
  }

  protected GFPolylineGO computeFace9() {
    int[] indices = new int[]{15,5,13,1,3};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(64,0,192));
    return result;
  }

  protected GFPolylineGO computeFace10() {
    int[] indices = new int[]{1,13,8,10,17};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.magenta);
    return result;
  }

  protected GFPolylineGO computeFace11() {
    int[] indices = new int[]{19,3,1,17,7};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.darkGray);
    return result;
  }

  protected GFPolylineGO computeFace12() {
    // Every vertex of this last face has negative y, making it the face opposite face 5, whose
    // vertices all have positive y.
    int[] indices = new int[]{11,9,15,3,19};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(32,192,128));
    return result;
  }  
  
}

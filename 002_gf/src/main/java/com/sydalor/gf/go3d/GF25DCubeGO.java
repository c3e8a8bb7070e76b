/*
 * Builds a rectangular box centred on the local origin from three edge lengths, as eight corner
 * vertices, and draws its six sides as filled, closed four-point polygons through the projection
 * inherited from GF25DGraphicObject. The constructor stores the extents and then drops and
 * rebuilds the cached geometry. That rebuild runs computeRawFigure, the rotation, the projection
 * and compute2DGOs in that order, and each face method reads the projected points that the
 * projection step has just filled.
 */
package com.sydalor.gf.go3d;

import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFSortedGOArray;
import com.sydalor.gf.base.geometry.GF3DPoint;
import com.sydalor.gf.go.GFPolylineGO;

import java.awt.Color;

/** This class makes a quasi-3D box with each side colored
  * differently. The quasi-3D is made by projecting from 3D to 2D.
  */

public class GF25DCubeGO extends GF25DGraphicObject {
  
  protected float xDim = 100f;
  protected float yDim = 100f;
  protected float zDim = 100f;
  
  public GF25DCubeGO(float xDim, float yDim, float zDim) {
    this.xDim = xDim;
    this.yDim = yDim;
    this.zDim = zDim;
    
    // The extents are assigned before this reset so that computeRawFigure, reached through
    // compute2DRepresentation, reads the new sizes rather than the 100 defaults.
    invalidateRawFigure();
    compute2DRepresentation();
  }
  protected GF3DPoint[] computeRawFigure() {
    // Half-extents place the box symmetrically around 0; with xDim 100 the corners sit at x = -50
    // and x = 50.
    float x = xDim /2f;
    float y = yDim /2f;
    float z = zDim /2f;
    
    GF3DPoint[] vertices = new GF3DPoint[8];
    
    // Indices 0 to 3 form the side at -y and 4 to 7 the side at +y in matching order, so vertex i
    // and vertex i+4 differ only in y.
    vertices[0] = new GF3DPoint(-x, -y, -z);
    vertices[1] = new GF3DPoint( x, -y, -z);
    vertices[2] = new GF3DPoint( x, -y, z);
    vertices[3] = new GF3DPoint(-x, -y,  z);
    vertices[4] = new GF3DPoint(-x, y, -z);
    vertices[5] = new GF3DPoint( x, y, -z);
    vertices[6] = new GF3DPoint( x, y,  z);
    vertices[7] = new GF3DPoint(-x, y,  z);
    
    return vertices;
  }
  
  protected GFGOArray compute2DGOs() {
    GFSortedGOArray result = new GFSortedGOArray(6);
    
    result.add(computeFace1());
    result.add(computeFace2());
    result.add(computeFace3());
    result.add(computeFace4());
    result.add(computeFace5());
    result.add(computeFace6());

    return result;
  }
    
  protected GFPolylineGO computeFace1() {
    // The corner order fixes the direction of the normal that compute2DFaceFromVertexIndices takes
    // from the first three indices, and with it the sign of this face's zOrderIndex; reversing a
    // list flips that sign.
    int[] indices = new int[]{0,1,2,3};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.orange);
    return result;
  }

  protected GFPolylineGO computeFace2() {
    int[] indices = new int[]{0,4,5,1};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.cyan);
    return result;
  }

  protected GFPolylineGO computeFace3() {
    int[] indices = new int[]{7,6,5,4};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.gray);
    return result;
  }

  protected GFPolylineGO computeFace4() {
    // Corners 3, 2, 6 and 7 all lie at +z, the side opposite face 2 at -z.
    int[] indices = new int[]{3,2,6,7};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(64,0,64));
    return result;
  }

  protected GFPolylineGO computeFace5() {
    int[] indices = new int[]{1,5,6,2};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(new Color(0,96,128));
    return result;
  }

  protected GFPolylineGO computeFace6() {
    int[] indices = new int[]{0,3,7,4};
    GFPolylineGO result = compute2DFaceFromVertexIndices(indices);
    result.setFillColor(Color.magenta);
    return result;
  }  
  
}

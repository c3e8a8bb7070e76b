/*
 * Keeps a chain of cached vertex arrays for a quasi-3D figure: raw vertices from the subclass, the
 * same vertices rotated by the yaw, pitch and roll sines and cosines, shifted 3D points, and their
 * perspective-projected 2D points with a bounding box. A null array marks a stale stage.
 * Invalidation runs downward, so dropping the raw figure also drops the rotation and the
 * projection, while moving only drops the projection. Drawing and bounds requests rebuild whatever
 * is missing and wrap the subclass's faces in a composite. Rotation handles change the angles, and
 * translate and reshape shift the local origin.
 */
package com.sydalor.gf.go3d;

import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.base.geometry.GF3DPoint;
import com.sydalor.gf.connect.GFDisplayBoxLocator;
import com.sydalor.gf.go.GFPolylineGO;
import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.tool.GF3DRotatable;
import com.sydalor.gf.tool.GF3DRotationHandle;

import java.awt.Color;
import java.awt.Font;

/** This class is an abstract quasi-3D GraphicObject.
  * It maintains a raw representation, a rotated representation, a three-dimensional
  * representation, and a two-dimensional representation.
  * 
  * You must supply the raw implementation of the 3D geometry
  */

public abstract class GF25DGraphicObject 
    extends GF3DGraphicObject 
    implements GF3DRotatable 
{
  
  /**
   * Offset added to the rotated x and z before projection; translation and reshape move this
   * point, not the vertices.
   */
  protected GF2DPoint origin2D;
  /**
   * Screen point added after the perspective division, so a vertex at x = z = 0 lands at (200,
   * 200).
   */
  protected GF2DPoint globalOrigin2D;

  public GF25DGraphicObject() {
    globalOrigin2D = new GF2DPoint(200f, 200f);
    origin2D = new GF2DPoint(0,0);
  }

  /**
   * Multiplier applied to x/y and z/y during projection; larger values enlarge the picture.
   */
  protected float perspective = 500;
  
  /**
   * rawFigure, rot3D, points3D and points2D are caches in which null means the stage must be
   * recomputed.
   */
  protected GF3DPoint[] rawFigure;
  protected GF3DPoint[] rot3D;
  protected GF3DPoint[] points3D;
  protected GF2DPoint[] points2D;
  
  protected GFCompositeGO composite;
  protected GF2DRectangle displayBox;
  
  /**
   * Computed on first use and kept until invalidateRawFigure clears it.
   */
  protected GF3DPoint[] rawFigure() {
    if (rawFigure == null) {
      rawFigure = computeRawFigure();
    }
    return rawFigure;
  }
  /**
   * Clearing the raw figure cascades to the rotated figure and the 2D data, because both are
   * derived from it.
   */
  protected void invalidateRawFigure() {
    rawFigure = null;
    invalidateRotatedFigure();
  }
  protected abstract GF3DPoint[] computeRawFigure();
  
  protected GF3DPoint[] rotatedFigure() {
    if (rot3D == null) {
      rot3D = computeRotatedFigure();
    }
    return rot3D;
  }
  /**
   * Also clears the projection, since it is computed from the rotated vertices.
   */
  protected void invalidateRotatedFigure() {
    rot3D = null;
    invalidate2DRepresentation();
  }
  
  /** Compute the rotated figure by applying the composite rotation matrix described
    * by the angle fields yaw, pitch, and roll.
    */
  protected synchronized GF3DPoint[] computeRotatedFigure() {
    // Goes through the lazy getter, so computing the rotation may first compute the raw figure.
    GF3DPoint[] vertices = rawFigure();
    
    GF3DPoint[] result = new GF3DPoint[vertices.length];
    
    // Each vertex is turned by yaw in the x-y plane, then by roll in the x-z plane, then by pitch
    // in the y-z plane, and the order matters because these turns do not commute. With cosYaw 0,
    // sinYaw 1 and the other cosines 1 and sines 0, (1, 0, 2) gives y1 0 and y2 1, then x3 0 and
    // z3 2, then y4 1 and z4 2, so the result is (0, 1, 2).
    for (int i = 0; i < vertices.length; i++) {
      GF3DPoint vertex = vertices[i];
      
      //yaw
      float y1 = (vertex.x * cosYaw) - (vertex.y * sinYaw);
      float y2 = (vertex.x * sinYaw) + (vertex.y * cosYaw);
      
      //roll
      float z3 = (vertex.z * cosRoll) - (y1 * sinRoll);
      float x3 = (y1 * cosRoll) + (vertex.z * sinRoll);
           
      //pitch
      float y4 = (y2 * cosPitch)    - (z3 * sinPitch);
      float z4 = (y2 * sinPitch)    + (z3 * cosPitch);
      
      GF3DPoint rotatedVertex = new GF3DPoint(x3, y4, z4);
      result[i] = rotatedVertex;
    }
    
    return result;
  }
  
  protected synchronized void computeProjectedFigure() {
    GF3DPoint[] vertices = rotatedFigure();
    int len = vertices.length;
    points3D = new GF3DPoint[len];
    points2D = new GF2DPoint[len];
    
    float x;
    float y;
    float z;
    float x2D;
    float z2D;
    // Every vertex is pushed 300 units along y before y is used as the divisor. For example,
    // rotated (50, 0, 50) with origin2D (0, 0) becomes (50, 300, 50) and projects to 50/300*500 +
    // 200, about 283.3, on both screen axes.
    float y2D = 300; //the shift away for perspective

    // The extremes start at the opposite ends of the float range so that the first vertex sets all
    // four; -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float.
    float minX = Float.MAX_VALUE;
    float minZ = Float.MAX_VALUE;
    float maxX = -Float.MAX_VALUE;
    float maxZ = -Float.MAX_VALUE;

    for (int i = 0; i < vertices.length; i++) {
      GF3DPoint vertex = vertices[i];
      
      x = vertex.x + origin2D.x;
      y = vertex.y + y2D;
      z = vertex.z + origin2D.y;
      
      // The shifted 3D points are kept because compute2DFaceFromVertexIndices builds face normals
      // from them.
      points3D[i] = new GF3DPoint(x, y, z);
      
      // A depth of exactly zero would divide by zero; such a vertex is placed at screen (0, 0),
      // not at globalOrigin2D.
      if (y == 0) {
        x2D = 0;
        z2D = 0;
      } else {
        x2D = (x/y * perspective) + globalOrigin2D.x;
        z2D = (z/y * perspective) + globalOrigin2D.y;
      }
      
      points2D[i] = new GF2DPoint(x2D, z2D);
      
      minX = Math.min(minX, x2D);
      minZ = Math.min(minZ, z2D);
      maxX = Math.max(maxX, x2D);
      maxZ = Math.max(maxZ, z2D);
    }
    
    // The box spans the projected extremes, so its width is maxX minus minX.
    displayBox = new GF2DRectangle(minX, minZ, maxX-minX, maxZ-minZ);
  }
  
  /**
   * The composite is left in place but is rebuilt on the next validation, because validation tests
   * points2D.
   */
  protected void invalidate2DRepresentation() {
    points3D = null;
    points2D = null;
    displayBox = null;
  }
  /**
   * points2D serves as the flag for the whole 2D stage: the points, the display box and the
   * composite.
   */
  protected void validate2DRepresentation() {
    if (points2D == null) {
      compute2DRepresentation();
    }
  }
  /**
   * The projection must run first because compute2DGOs builds faces from points2D and points3D.
   */
  protected synchronized void compute2DRepresentation() {
    computeProjectedFigure();

    composite = new GFCompositeGO(compute2DGOs());
  }
  /** Subclasses should override this to implement the 2D representation */
  protected GFGOArray compute2DGOs() {
    // An empty array, so a subclass that does not override this draws nothing.
    return new GFUnsortedGOArray();
  }

  protected GFPolylineGO compute2DFaceFromVertexIndices(int[] vertexIndices) {
    //create the graphic object
    GF2DPoint[] vertices = new GF2DPoint[vertexIndices.length];
    // Requires points2D and points3D to be filled and every index to be inside them; the polygon
    // shares these point objects with points2D.
    for (int i = 0; i < vertexIndices.length; i++) {
      vertices[i] = points2D[vertexIndices[i]];
    }
    GFPolylineGO result = new GFPolylineGO(vertices);
    result.makeClosed();
    
    //compute the visibility from the 3D version
    float zOrderIndex = 0;
    // At least three vertices are needed to form a normal; faces with fewer keep zOrderIndex 0.
    if (vertexIndices.length >= 3) {
      GF3DPoint n = GF3DPoint.surfaceNormal(
        points3D[vertexIndices[0]],
        points3D[vertexIndices[1]],
        points3D[vertexIndices[2]]
      );
      
      // An eye direction built from the current roll and yaw sines and cosines; with all angles
      // zero it is (0, 0, 1).
      float yawEye = sinRoll * cosYaw;
      float pitchEye = sinYaw * sinRoll;
      float rollEye = cosRoll;

      GF3DPoint theEye = new GF3DPoint(yawEye, pitchEye, rollEye);
      
      // The vector that subtract gives from the eye and the face's first vertex; its dot product
      // with the face normal below gives a value whose sign flips when the corner order is
      // reversed.
      GF3DPoint N = theEye.subtract(points3D[vertexIndices[0]]);

      zOrderIndex = (n.x * N.x) + (n.y * N.y) + (n.z * N.z);
    }
    result.zOrderIndex = zOrderIndex;
    
    return result;
  }

  
  /**
   * Each public read validates first, so a stale projection is rebuilt before the box is returned.
   */
  public GF2DRectangle displayBox() {
    validate2DRepresentation();
    return displayBox;
  }
  public void display(GFGraphics g) {
    validate2DRepresentation();
    composite.display(g);
  }
  public void displayShape(GFGraphics g) {
    validate2DRepresentation();
    composite.displayShape(g);
  }
  
  public void changeYawPitchRoll(float deltaYaw, float deltaPitch, float deltaRoll) {
    // The angle updates and invalidation sit between beginDamage and endDamage; the raw figure is
    // kept, while the rotation and the projection are recomputed on the next draw.
    beginDamage();
    basicSetYaw(this.yaw +deltaYaw);
    basicSetPitch(this.pitch +deltaPitch);
    basicSetRoll(this.roll +deltaRoll);
    invalidateRotatedFigure();
    endDamage();
  }

  /** Reshaping currently changes the display position. The representation does not
    * change.
    */
  public boolean basicReshape(float x, float y, float width, float height) {
    // Only the centre of the new rectangle is used, and width and height affect nothing else. An
    // old centre (250, 250) and a rectangle (100, 100, 200, 200) centred at (200, 200) shift
    // origin2D by (-50, -50). Because origin2D is added before the perspective division, the
    // picture moves by about that shift times perspective divided by depth.
    GF2DPoint oldCenter = displayCenter();
    GF2DPoint newCenter = new GF2DRectangle(x, y, width, height).center();
    origin2D = origin2D.translateBy(newCenter.x - oldCenter.x, newCenter.y - oldCenter.y);
    invalidate2DRepresentation();
    return true;
  }
  
  public boolean basicTranslate(float dx, float dy) {
    // The rotation is unchanged, so only the 2D stage is dropped.
    origin2D = origin2D.translateBy(dx, dy);
    invalidate2DRepresentation();
    return true;
  }
  public GF2DPoint translationOrigin() {
    // Returns a new point so callers cannot change origin2D through it.
    return new GF2DPoint(origin2D.x, origin2D.y);
  }

  // ---- Rotability ----------------
  
  public GFGOArray defaultHandles() {
    // The default handles are the three rotation handles below.
    return default3DRotationHandles();
  }

  public GFGOArray default3DRotationHandles() {
    // Three handles placed 10 pixels around the centre of the display box, each built with its own
    // set of six rate values.
    GFUnsortedGOArray result = new GFUnsortedGOArray(3);
            
    result.add(new GF3DRotationHandle(new GFDisplayBoxLocator(this, 0.5f, 0.5f, 0, -10),  .02f, 0, 0,  -.02f,  0,  0));
    result.add(new GF3DRotationHandle(new GFDisplayBoxLocator(this, 0.5f, 0.5f, -10, 10), .02f, 0, 0,  0,  0,  .02f));
    result.add(new GF3DRotationHandle(new GFDisplayBoxLocator(this, 0.5f, 0.5f, 10, 10),  0,  0, 0,  -.02f,  .02f,  0));
    return result;
  }
  
  /** Rotation handles labelled X, Y and Z.
    */
  public GFGOArray xyzRotationHandles() {
    // Same handle placement as the default set, but each handle is drawn as a bold 12-point
    // letter.
    GFUnsortedGOArray result = new GFUnsortedGOArray(3);
    
    Font f = new Font("Helvetica", Font.BOLD, 12);
    GFHandle h;
    GFTextGO t;
  
    h = new GF3DRotationHandle(new GFDisplayBoxLocator(this, 0.5f, 0.5f, 10, 10), 0,  0, 0,  -.02f,  0,  0);
    t = new GFTextGO(0, 0, "X");
    t.setFont(f);
    h.setDisplayGO(t);
    result.add(h);
          
    h = new GF3DRotationHandle(new GFDisplayBoxLocator(this, 0.5f, 0.5f, 0, -10),  .02f, 0,  0,  0,  0,  0);
    t = new GFTextGO(0, 0, "Y");
    t.setFont(f);
    h.setDisplayGO(t);
    result.add(h);

    h = new GF3DRotationHandle(new GFDisplayBoxLocator(this, 0.5f, 0.5f, -10, 10), .02f, 0, 0,  0,  .02f,  0);
    // The Z label is two copies of the letter, white and then blue offset by (5, 5), grouped in
    // one composite.
    GFCompositeGO go = new GFCompositeGO();
    t = new GFTextGO(0, 0, "Z");
    t.setFont(f);
    t.setColor(Color.white);
    go.add(t);
    t = new GFTextGO(5, 5, "Z");
    t.setFont(f);
    t.setColor(Color.blue);
    go.add(t);
    h.setDisplayGO(go);
    result.add(h);
    
    return result;
  }
  
  /** Release the composite representation and the inherited resources */
  public void releaseAllResources() {
    // The composite exists only after the first 2D computation, hence the null check before
    // releasing it.
    if (composite != null) {
      composite.releaseAllResources();
    }
    super.releaseAllResources();
  }
  
}

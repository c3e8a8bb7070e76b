/*
 * Rectangle whose corners are rounded by an ellipse of a given width and height. It reuses
 * GFRectangleGO for its geometry, copying, reshaping and colour choice, and overrides only the
 * painting. The corner field starts as the shared static defaultCorner of 20 by 20 and is replaced
 * by basicSetCornerEllipse; setCornerEllipse wraps that in damage calls and a reshaped event.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

public class GFRoundedRectangleGO extends GFRectangleGO {
   /**
    * Objects built without an explicit ellipse use whatever this field holds when they are
    * constructed.
    */
   public static GF2DDimension defaultCorner = new GF2DDimension(20.0f, 20.0f);

   /**
    * Constructors that take an ellipse replace this initial value.
    */
   protected GF2DDimension corner = defaultCorner;

   protected GFRoundedRectangleGO() {
   }

   public GFRoundedRectangleGO(GF2DRectangle rect, GF2DDimension ellipse) {
      super(rect);
      // Set after super has stored the rectangle.
      basicSetCornerEllipse(ellipse);
   }

   public GFRoundedRectangleGO(Rectangle rect, Dimension ellipse) {
      this(new GF2DRectangle(rect), new GF2DDimension(ellipse));
   }

   public GFRoundedRectangleGO(float x, float y, float width, float height, float ellipseExtentX, float ellipseExtentY) {
      this(new GF2DRectangle(x, y, width, height), new GF2DDimension(ellipseExtentX, ellipseExtentY));
   }

   public GFRoundedRectangleGO(GF2DRectangle rect) {
      this(rect, defaultCorner);
   }

   public GFRoundedRectangleGO(Rectangle rect) {
      this(new GF2DRectangle(rect));
   }

   public GFRoundedRectangleGO(float x, float y, float width, float height) {
      this(new GF2DRectangle(x, y, width, height));
   }

   public GFRoundedRectangleGO(GF2DPoint topLeft, GF2DDimension extent) {
      this(topLeft.x, topLeft.y, extent.width, extent.height);
   }

   /** Create a rectangle */
   public GFRoundedRectangleGO(GF2DPoint corner1, GF2DPoint corner2) {
      this(new GF2DRectangle(corner1, corner2));
   }

   public GFGO copyForCreation() {
      return copyForCreationInto(new GFRoundedRectangleGO());
   }

   protected GFGO copyForCreationInto(GFGO go) {
      super.copyForCreationInto(go);
      ((GFRoundedRectangleGO)go).corner = corner;
      return go;
   }


   public void basicSetCornerEllipse(GF2DDimension ellipse) {
      corner = ellipse;
   }

   public void setCornerEllipse(GF2DDimension ellipse) {
      beginDamage();
      basicSetCornerEllipse(ellipse);
      endDamage();
      triggerReshapedEvent();
   }

   protected void display(GFGraphics g, Color border, Color fill) {
      if (fill != null) {
         g.setColor(fill);
         // Same fill-then-border order and null handling as GFRectangleGO.display, with the
         // rounded drawing calls.
         g.fillRoundRect(rectangle, corner);
      }
      if (border != null) {
         g.setColor(border);
         g.drawRoundRect(rectangle, corner, getBorderWidth());
      }
   }

}

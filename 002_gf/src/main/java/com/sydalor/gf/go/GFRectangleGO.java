/*
 * Axis-aligned rectangle shape that fills and outlines itself using the fill, border colour and
 * border width inherited from GFClosedPathGO. All geometry lives in the rectangle field, replaced
 * as a whole by basicSetRectangle from reshape, translate and setRectangle; only setRectangle
 * brackets the change with damage calls and fires a reshaped event. Painting is done by the
 * three-argument display, so a subclass can change how the shape is drawn while display and
 * displayShape keep choosing the colours.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Rectangle;

public class GFRectangleGO extends GFClosedPathGO {
   protected GF2DRectangle rectangle;

   protected GFRectangleGO() {
   }

   public GFRectangleGO(GF2DRectangle rect) {
      basicSetRectangle(rect);
   }

   public GFRectangleGO(Rectangle rect) {
      this(new GF2DRectangle(rect));
   }

   public GFRectangleGO(float x, float y, float width, float height) {
      this(new GF2DRectangle(x, y, width, height));
   }

   public GFRectangleGO(GF2DPoint topLeft, GF2DDimension extent) {
      this(topLeft.x, topLeft.y, extent.width, extent.height);
   }

   /** Create a rectangle */
   public GFRectangleGO(GF2DPoint corner1, GF2DPoint corner2) {
      this(new GF2DRectangle(corner1, corner2));
   }

   public GFGO copyForCreation() {
      return copyForCreationInto(new GFRectangleGO());
   }

   protected GFGO copyForCreationInto(GFGO go) {
      super.copyForCreationInto(go);
      ((GFRectangleGO)go).rectangle = rectangle;
      return go;
   }

   public GF2DRectangle displayBox() {
      // Returns a new GF2DRectangle built from the stored one rather than the field itself.
      return new GF2DRectangle(rectangle);
   }

   protected void basicSetRectangle(GF2DRectangle rect) {
      rectangle = rect;
   }

   public void setRectangle(GF2DRectangle rect) {
      beginDamage();
      basicSetRectangle(rect);
      endDamage();
      triggerReshapedEvent();
   }

   public GF2DRectangle getRectangle() {
      return rectangle;
   }

   public boolean basicReshape(float x, float y, float width, float height) {
      basicSetRectangle(new GF2DRectangle(x, y, width, height));
      return true;
   }

   public boolean basicTranslate(float x, float y)  {
      basicSetRectangle(rectangle.translateBy(x, y));
      return true;
   }

   public void display(GFGraphics g) {
      display(g, getBorderColor(), getFillColor());
   }

   protected void display(GFGraphics g, Color border, Color fill) {
      // A null fill skips filling and a null border skips the outline; the border is drawn last so
      // it lies over the fill.
      if (fill != null) {
         g.setColor(fill);
         g.fillRect(rectangle);
      }
      if (border != null) {
         g.setColor(border);
         g.drawRect(rectangle, getBorderWidth());
      }
   }

   public void displayShape(GFGraphics g) {
      // Both colours are black, so the silhouette is a solid shape.
      display(g, Color.black, Color.black);
   }

}

/*
 * Single line of text placed by its centre point, with its own font and colour. Its size is
 * measured lazily: displayBox calls displayExtent, which computes width from stringWidth and
 * height from ascent plus descent, using font metrics fetched once from the default AWT toolkit.
 * Changing the font clears both caches and changing the text clears the extent, so the next box
 * query measures again; both setters bracket the change with damage calls and fire a reshaped
 * event. setColor only marks damage because the size does not change.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
 * GFTextGO is a graphic object that displays a single line of text.  The color, font, and text are specified at construction time.
 * The "anchor" for the graphic object is the center of its bounding box.
 *
 */
public class GFTextGO extends GF2DGraphicObject {
   public static Color defaultColor = Color.black;
   public static Font defaultFont = new Font("Helvetica", Font.PLAIN, 12);

   protected GF2DPoint anchor;
   protected Color color;
   protected Font font;

   protected String text;
   /**
    * Null until displayExtent first computes it.
    */
   protected GF2DDimension extent;            // cache the extent of the text
   protected FontMetrics fontMetrics;               // cache the font metrics

public GFTextGO(String anchorText) {
   // Anchored at the origin with the default font and colour.
   this(new GF2DPoint(0.0f, 0.0f), anchorText);
}

public GFTextGO(GF2DPoint anchorPt, String anchorText) {
   this(anchorPt, anchorText, defaultFont, defaultColor);
}

public GFTextGO(float x, float y, String anchorText) {
   this(new GF2DPoint(x, y), anchorText);
}

public GFTextGO(GF2DPoint anchorPt, String anchorText, Font f, Color c) {
   anchor = anchorPt;
   text = anchorText;
   font = f;
   color = c;
}

public GFTextGO(float x, float y, String anchorText, Font f, Color c) {
   this(new GF2DPoint(x, y), anchorText, f, c);
}

public GFGO copyForCreation() {
   // The text is copied into a new String; the font and colour objects are shared with the copy.
   return copyForCreationInto(new GFTextGO(anchor, new String(text), font, color));
}

public boolean basicTranslate(float x, float y)  {
   // Only the anchor moves; the cached extent stays valid.
   anchor = anchor.translateBy(x, y);
   return true;
}

public GF2DDimension displayExtent() {
   if (extent == null) computeExtent();
   return extent;
}

public GF2DRectangle displayBox() {
   GF2DDimension ext = displayExtent();
   // Centres the box on the anchor: anchor (100,50) with extent 40x12 gives box (80,44,40,12).
   return new GF2DRectangle(anchor.x - ext.width / 2, anchor.y - ext.height / 2, ext.width, ext.height);
}


protected void computeExtent() {
   FontMetrics fm = getFontMetrics();
   // Height is ascent plus descent, without leading.
   extent = new GF2DDimension(fm.stringWidth(text), fm.getAscent() + fm.getDescent());
}

protected void invalidateExtent() {
   extent = null;
}

protected FontMetrics getFontMetrics() {
   if (fontMetrics == null) {
      Toolkit kit = Toolkit.getDefaultToolkit();
      // Fetched once and reused until the font changes.
      fontMetrics = kit.getFontMetrics(font);
   }
   return fontMetrics;
}

protected void invalidateFontMetrics() {
   fontMetrics = null;
   // The extent was measured with the old metrics, so it is cleared too.
   invalidateExtent();
}

public Color getColor() {
   return color;
}

public void setColor(Color c) {
   color = c;
   // A colour change leaves the size unchanged, so no extent reset or reshaped event is needed.
   damaged();
}

public Font getFont() {
   return font;
}

public void setFont(Font f) {
   beginDamage();
   font = f;
   invalidateFontMetrics();
   endDamage();
   triggerReshapedEvent();
}

public String getText() {
   return text;
}

public void setText(String newText) {
   beginDamage();
   text = newText;
   invalidateExtent();
   endDamage();
   triggerReshapedEvent();
}

protected void basicDisplay(GFGraphics g) {
   FontMetrics fm = getFontMetrics();
   g.setFont(font);
   GF2DPoint top = displayLeftTop();
   // drawString takes the baseline, so the ascent is added to the box top: with top 44 and ascent
   // 10 the baseline is at 54.
   g.drawString(text, top.x, top.y + fm.getAscent());
}

public void display(GFGraphics g) {
   g.setColor(getColor());
   basicDisplay(g);
}

public void displayShape(GFGraphics g) {
   g.setColor(Color.black);
   basicDisplay(g);
}

}

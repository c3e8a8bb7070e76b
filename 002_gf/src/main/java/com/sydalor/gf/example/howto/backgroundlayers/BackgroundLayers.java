/*
 * Shows a drawing with an extra layer placed first in the drawing that holds one image centered in
 * the world port. The layer is built in postInit after the inherited setup has run, and the
 * palette offers only selection and shape tools.
 */
package com.sydalor.gf.example.howto.backgroundlayers;

import com.sydalor.base.example.OSIExampleFrame;
import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFDrawingLayer;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.example.howto.HowTo;
import com.sydalor.gf.go.GFImageGO;
import com.sydalor.gf.tool.GFToolPalette;

public class BackgroundLayers extends HowTo {

  protected void postInit(GFDrawingManager dm) {
    // The inherited setup runs before the background layer is built.
    super.postInit(dm);

    initBackgroundLayer(dm);
  }

  protected void initBackgroundLayer(GFDrawingManager dm) {
    GFCompositeGO board = new GFDrawingLayer();
    dm.getDrawing().addFirst(board); // add to background

    // create image from a file found at the image URL
    java.net.URL repo = getImageURL();
    GF2DGraphicObject img = new GFImageGO(repo,"osilogo.gif",0.0f,0.0f);
    // just to adjust to the center
    GF2DDimension osi = new GF2DDimension(184.0f,51.0f);
    // Subtracting half of 184 by 51, which is 92 by 25.5, from the world center puts the image's
    // middle there; for example, a center of (275,175) moves its origin to (183,149.5).
    img.translate(dm.getWorldPort().center().subtract(osi.divide(2.0f)));
    board.add(img);
  }

  public void initPalette(GFToolPalette palette) {
    palette.addCategory(createSelectionTools());
    palette.addCategory(createShapeGOTools());
  }

  protected String getHowtoPath() {
    return "../";
  }

  public static void main(String argv[]) {
    BackgroundLayers topFrame = new BackgroundLayers();
    OSIExampleFrame frame = new OSIExampleFrame(
                               topFrame,
                               topFrame.getClass().getName(),
                               550,350);
  }
}

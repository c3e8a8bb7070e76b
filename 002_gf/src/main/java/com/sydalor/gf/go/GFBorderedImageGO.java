package com.sydalor.gf.go;

import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;

/**
    A GO which consists an Image with a border and backColor around it.
    This may be used for textured buttons.
*/

public class GFBorderedImageGO extends GFImageGO {
    protected OSIBorderPolicy border;
    protected Color backColor;

    
    public GFBorderedImageGO(URL baseURL, String aURL, 
                    GF2DPoint origin, GF2DDimension displayExtent){
              super( baseURL, aURL, origin, displayExtent );
    }

    public GFBorderedImageGO(Image anImage, 
                    GF2DPoint origin, GF2DDimension displayExtent){
              super( anImage, origin, displayExtent );
    }


protected GFBorderedImageGO(){
    super();
}

public GFGO copyForCreation() {
    return copyForCreationInto( new GFBorderedImageGO() );
}

protected GFGO copyForCreationInto( GFGO theCopy ) {
    super.copyForCreationInto( theCopy );
    GFBorderedImageGO aCopy = (GFBorderedImageGO) theCopy;
    aCopy.border    = border;
    aCopy.backColor = backColor;
    return theCopy;
}

// public access

public OSIBorderPolicy getBorder() { 
	return border;
}

public void setBorder( OSIBorderPolicy aBorder ) {
    // This compares identity, not equality. A different but equal policy object still replaces the
    // border and calls damaged().
    if  (border != aBorder)  {
        border = aBorder;
        damaged();
    }
}

public Color getBackColor() { 
    return backColor; 
}

public void setBackColor( Color aColor ) {
    // This compares identity, so damage is raised only when a different Color object is passed.
    if (backColor != aColor ) {
        backColor = aColor;
        damaged();
    }
}
//////////////////////////////////////
// rendering fundamentals

protected Insets borderInset() {
    if (border != null) {
        return border.insets();
    }
    // With no border the insets are zero, so calcExtent returns the image extent unchanged.
    return new Insets(0,0,0,0);
}

/**
    Include border when calculating the extent.
*/

protected GF2DDimension calcExtent() { 
    GF2DDimension theImageExtent = super.calcExtent();
    // An unknown image extent stays null rather than becoming a size made only of the border.
    if (theImageExtent == null){
        return null;
    }
    Insets anInset = borderInset();
    // For example, a 100x40 image with insets of 2 on every side gives 104x44.
    return new GF2DDimension(
        theImageExtent.width + anInset.left + anInset.right, 
        theImageExtent.height + anInset.top + anInset.bottom);
}

/**
    Draw an enclosing border and backColor.
    Note:  The Image is held inset by the size of the border
*/

public void basicDisplay( GFGraphics g )  {
    GF2DRectangle  box = displayBox();

    // With no extent, x and y are kept and the width and height become -1.
    if (extent == null)  {
         box = new GF2DRectangle( box.x, box.y, -1, -1 );
    }

	// The background is filled first, so the border and the image paint over it.
	if (backColor != null)  {
		g.setColor( backColor );
		g.fillRect( box.x, box.y, box.width, box.height );
	}

    if (border != null) {
        Insets inset = border.insets();
    	// draw surrounding border
    	g.drawBorder( box.x, box.y, box.width, box.height, border );
        // reset  box to the inset location and size
        box = new GF2DRectangle(box.x+inset.left, box.y+inset.top, 
            box.width-inset.left-inset.right, 
            box.height-inset.top-inset.bottom);
    }

	// draw image within interior
    g.drawImage( cache, box.x, box.y, box.width, box.height, this );
}

} //end GFBorderedImageGO

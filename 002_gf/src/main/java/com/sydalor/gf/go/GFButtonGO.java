/*
 * A bordered image button whose pressed state is held only in which border object is installed.
 * Every constructor chains to one of the two that take an origin and extent. Those two install the
 * up border and a light gray back color after the superclass is built. setState switches between
 * downBorder and upBorder through setBorder, and getState reads the state back by checking which
 * border is current.
 */
package com.sydalor.gf.go;

import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;

import java.awt.Color;
import java.awt.Image;
import java.net.URL;

/**
    Implements a two state button with "up" and down states
    and allows the accessing of its state.
*/


public class GFButtonGO extends GFBorderedImageGO  {
    /**
     * These static defaults are read when a button is built, so changing them affects only buttons
     * created afterwards.
     */
    public static OSIBorderPolicy defaultButtonBorder = OSIBorderPolicy.BUTTON_OUT;
    public static OSIBorderPolicy defaultButtonDownBorder = OSIBorderPolicy.BUTTON_IN;
    public static Color defaultButtonBackColor = Color.lightGray;


/**
 * Per-instance copies of the defaults, so one button can use different pressed and released
 * borders.
 */
public OSIBorderPolicy downBorder = defaultButtonDownBorder;
public OSIBorderPolicy upBorder = defaultButtonBorder;

public GFButtonGO(URL baseURL, String aURL){
          this( baseURL, aURL, 0, 0);
}
public GFButtonGO(URL baseURL, String aURL, float left, float top){
          this( baseURL, aURL, new GF2DPoint(left, top), null );
}
public GFButtonGO(URL baseURL, String aURL, 
              float left, float top, float width, float height){
          this( baseURL, aURL, 
                  new GF2DPoint(left, top), 
                  new GF2DDimension(width, height));
}
public GFButtonGO(URL baseURL, String aURL, 
                  GF2DPoint origin, GF2DDimension displayExtent){
          // The border is assigned after super returns, so a new button starts in the released
          // state.
          super( baseURL, aURL, origin, displayExtent );
        // Set up default visuals
        border = defaultButtonBorder;
        backColor = defaultButtonBackColor;
     }
public GFButtonGO(Image anImage){
          this( anImage, 0, 0);
}
public GFButtonGO(Image anImage, float left, float top){
          this( anImage, new GF2DPoint(left, top), null );
}
public GFButtonGO(Image anImage, 
              float left, float top, float width, float height){
          this( anImage, 
                  new GF2DPoint(left, top), 
                  new GF2DDimension(width, height));
}
public GFButtonGO(Image anImage, 
                 GF2DPoint origin, GF2DDimension displayExtent) {
        super( anImage, origin, displayExtent );
        // Set up default visuals
        border = defaultButtonBorder;
        backColor = defaultButtonBackColor;
     }
/**
 * Leaves border and backColor unset; copyForCreationInto fills them in after the superclass copy.
 */
protected GFButtonGO(){
    super();
}


public GFGO copyForCreation() {
    return copyForCreationInto( new GFButtonGO() );
}

protected GFGO copyForCreationInto( GFGO theCopy ) {
    super.copyForCreationInto( theCopy );
    GFButtonGO aCopy = (GFButtonGO) theCopy;
    aCopy.downBorder = downBorder;
    aCopy.upBorder = upBorder;
    return  theCopy;
}

// public access
///////////////

public boolean getState() {
	// The check compares references, so a fresh button with BUTTON_OUT installed reports false,
	// and only the exact downBorder object reads as pressed.
	if (border != downBorder) {
		return false;
	}
	return true;
}

public void setState( boolean state )  {
	OSIBorderPolicy newBorder;
	if ( state ) {
		newBorder = downBorder;
	} else  {
		newBorder = upBorder;
	}
	// setBorder only calls damaged when the reference changes, so setting the current state again
	// causes no redraw.
	setBorder( newBorder );
}

} //end GFButtonGO

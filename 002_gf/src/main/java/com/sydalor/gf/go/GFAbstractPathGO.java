/*
 * Holds the stroke color, width and line style that path shapes share, starting from the default
 * line color, width 1 and style 0. Each public setter runs its basic setter between beginDamage
 * and endDamage, and copyForCreationInto carries all three fields into a copy.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphicObject;

import java.awt.Color;

/**
    Abstract GO with concepts of color and width common to all paths.
*/

public abstract class GFAbstractPathGO extends GF2DGraphicObject {
    protected Color color;
    protected int width;
    
    protected int lineStyle;

    public GFAbstractPathGO(){
        color = GFGraphicObject.getDefaultLineColor();
        lineStyle = 0;
        width = 1;
    }

protected GFGO copyForCreationInto( GFGO theCopy ) {
    super.copyForCreationInto( theCopy );
    // The cast requires the copy passed in to be a GFAbstractPathGO or subclass, and the
    // superclass state has already been copied by this point.
    GFAbstractPathGO aCopy = (GFAbstractPathGO) theCopy;
    aCopy.color     = color;
    aCopy.lineStyle = lineStyle;
    aCopy.width     = width;
    return theCopy;
}

// local

protected void basicSetColor( Color newColor ) { 
    color = newColor; 
}

protected void basicSetWidth( int aWidth ) { 
    // Negative widths are clamped, so setWidth(-3) stores 0.
    width = Math.max( 0, aWidth ); 
}

// public access

public Color getColor() { 
    return color; 
}

public int getWidth() { 
    return width; 
}

public void setColor( Color newColor ) { 
    // The basic setters change the field without the beginDamage/endDamage calls that wrap it
    // here.
    beginDamage();
    basicSetColor( newColor );
    endDamage();
}

public void setWidth( int aWidth )  {
    beginDamage();
    basicSetWidth( aWidth );
    endDamage();
}

}

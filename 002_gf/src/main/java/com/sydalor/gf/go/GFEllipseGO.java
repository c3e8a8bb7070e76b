/*
 * Draws a filled, outlined ellipse whose whole geometry is one GF2DEllipse. Hit testing, the
 * bounding box, reshape and translate all delegate to that ellipse. Reshape and translate replace
 * it through basicSetEllipse. setEllipse wraps the same replacement in beginDamage/endDamage and
 * then fires a reshaped event. Drawing fills first and strokes second, and displayShape reuses
 * that path with black for both colors.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DEllipse;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Rectangle;

public class GFEllipseGO extends GFClosedPathGO {
    protected GF2DEllipse ellipse;

    /**
     * The ellipse stays null here until copyForCreationInto sets it.
     */
    protected GFEllipseGO() {
        super();
    }

    public GFEllipseGO( GF2DEllipse anEllipse ) {
	    super();
        basicSetEllipse( anEllipse );
    }
    
    public GFEllipseGO( GF2DRectangle boundingBox ) {
        this( new GF2DEllipse( boundingBox ));
    }
    
    public GFEllipseGO( Rectangle boundingBox ) {
        this( new GF2DEllipse( boundingBox ));
    }
    
    public GFEllipseGO( float x, float y, float width, float height ) {
        this( new GF2DEllipse( x, y, width, height ));
    }

    public GFEllipseGO( GF2DPoint origin, GF2DDimension extent ) {
        this( new GF2DEllipse( origin, extent ));
    }

    public GFEllipseGO( GF2DPoint focus1, GF2DPoint focus2 ) {
        this( new GF2DEllipse( focus1, focus2 ));
    }
    
public GFGO copyForCreation() {
    return copyForCreationInto( new GFEllipseGO() );
}

protected GFGO copyForCreationInto( GFGO theCopy ){
    super.copyForCreationInto( theCopy );
    GFEllipseGO aCopy = (GFEllipseGO) theCopy;
    // The copy shares the same ellipse reference.
    aCopy.ellipse = ellipse;
    return theCopy;
}

//////////////////////////////////
// Basic 2d geometry management

public boolean containsPoint( GF2DPoint p ) {
return ellipse.inside( p );
}

public boolean intersects( GF2DRectangle r ) {
return ellipse.intersects( r);
}

public GF2DRectangle displayBox() {
return ellipse.getBoundingBox();
}

//////////////////////////////////
// more specific representations

protected void basicSetEllipse( GF2DEllipse newEllipse ) {
    ellipse = newEllipse;
}

public void setEllipse( GF2DEllipse newEllipse )  {
    beginDamage();
    basicSetEllipse( newEllipse );
    endDamage();
    // The event fires after endDamage, so listeners see the ellipse already replaced.
    triggerReshapedEvent();
}

public GF2DEllipse getEllipse() { 
	return ellipse; 
}

///////////////////////////////
// 2d geometry transformations

public boolean basicReshape( float x, float y, float width, float height) {
    // The bounds become a new ellipse, so reshape is the same as setting an ellipse inscribed in
    // that box, but without damage calls or an event.
    basicSetEllipse( new GF2DEllipse( x, y, width, height ));
    return true;
}

public boolean basicTranslate( float dx, float dy )  {
    basicSetEllipse( ellipse.translateBy( dx, dy ));
    return true;
}

/////////////////////////////
// Drawing

public void display( GFGraphics g )  {
    display(g, getBorderColor(), getFillColor());
}

protected void display( GFGraphics g, Color borderColor, Color fillColor ) {
    // A null fill color gives an outline only, and a null border color gives a fill only; because
    // the outline is drawn second, it stays on top of the fill.
    if (fillColor != null) {
        g.setColor( fillColor );
        g.fillOval( ellipse );
    }
    if (borderColor != null) {
        g.setColor( borderColor );
        g.drawOval( ellipse, getBorderWidth());
    }
}

public void displayShape( GFGraphics g )  {
    display(g, Color.black, Color.black);
}

} // GFEllipseGO

/*
 * Draws a grid of vertical and horizontal lines, limited to the region the graphics clip exposes.
 * Lines sit at the origin plus whole multiples of the spacing. Each direction has its own color,
 * and a null color turns that direction off. The display box is the manager's world port, so the
 * grid covers the whole visible world. Every public setter stores its value and then calls
 * damaged.
 */
package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;

/**
    This GO presents an layed out grid over all the exposed world.
*/
public class GFGridGO extends GF2DGraphicObject {
    protected GF2DDimension gridSpacing;
    protected GF2DPoint     gridOrigin;

    protected Color verticalColor;
    protected Color horizontalColor;
    
    public GFGridGO(GF2DDimension aGridSpacing, GF2DPoint anOrigin) {
        verticalColor = Color.black;
        horizontalColor = Color.black;
        basicSetGridSpacing( aGridSpacing );
        basicSetGridOrigin( anOrigin );
    }

    public GFGridGO( float horizontal, float vertical, 
                        float originX, float originY ) {
        this(new GF2DDimension(horizontal,vertical),
            new GF2DPoint( originX, originY ));
    }

    public GFGridGO( GF2DDimension aGridSpacing ) {
        this( aGridSpacing, new GF2DPoint( 0, 0 ));
    }

    public GFGridGO( float horizontal, float vertical ) {
        this( new GF2DDimension( horizontal, vertical ));
    }

public GFGO copyForCreation() {
    // The copy is built with the same spacing and origin objects, and copyForCreationInto then
    // copies the colors.
    return copyForCreationInto( new GFGridGO( gridSpacing, gridOrigin ));
}

protected GFGO copyForCreationInto( GFGO theCopy ){
    super.copyForCreationInto( theCopy );
    GFGridGO aCopy = (GFGridGO) theCopy;
    // The colors go through the public setters, so damaged is also called on the copy.
    aCopy.setVerticalColor(  getVerticalColor() );
    aCopy.setHorizontalColor(  getHorizontalColor() );
    return theCopy;
}

public GF2DDimension getGridSpacing() { 
	return gridSpacing;
}

protected void basicSetGridSpacing( GF2DDimension aGridSpacing ) { 
	gridSpacing = aGridSpacing;
}

public void setGridSpacing( GF2DDimension aGridSpacing ) {
    basicSetGridSpacing( aGridSpacing );
    damaged();
}

public void setGridSpacing( float horizontal, float vertical ) {
    setGridSpacing( new GF2DDimension( horizontal, vertical ));
}

public GF2DPoint getGridOrigin() { 
	return gridOrigin; 
}

protected void basicSetGridOrigin( GF2DPoint anOrigin ) { 
	gridOrigin = anOrigin; 
}

public void setGridOrigin( GF2DPoint anOrigin ) {
    basicSetGridOrigin( anOrigin );
    damaged();
}

public void setGridOrigin( float originX, float originY ) {
    setGridOrigin( new GF2DPoint( originX, originY ));
}


public Color getVerticalColor() { 
    return verticalColor; 
}

public void setVerticalColor( Color aColor ) {
    this.verticalColor = aColor;
    damaged();
}

public Color getHorizontalColor() { 
    return horizontalColor; 
}

public void setHorizontalColor( Color aColor ) {
    this.horizontalColor = aColor;
    damaged();
}

//////////////////////////////
// 2d geometry management

public GF2DRectangle displayBox() {
    GFDrawingManager manager = getManager();
    // Without a manager, an empty box is returned.
    if (manager == null) 
        return new GF2DRectangle( 0, 0, 0, 0 );

    return manager.getWorldPort();
}

/////////////////////////////////////
// Graphics display

protected void basicDisplay( GFGraphics g, Color vColor, Color hColor )  {
    GF2DRectangle clipRect = g.getClipRect();

    if (vColor != null) {
        g.setColor( vColor );

        // start with first line in exposed area.
        int lastIndex = (int) ((clipRect.left() - gridOrigin.x) / gridSpacing.width);
        // lastIndex counts whole spacings from the origin to the clip's left edge, truncated
        // toward zero. With origin 0, spacing 10 and clip left 25, it gives index 2 and x 20. With
        // clip left -25, it gives index -2 and x -20.
        float x = gridOrigin.x + lastIndex * gridSpacing.width;

        // draw vertical lines to end of exposed area.
        while (x <= clipRect.right()) {
            g.drawLine( x, clipRect.top(), x, clipRect.bottom());
            // Each x is recomputed from the origin and index rather than accumulated by repeated
            // addition, so float rounding does not build up over many lines. Because the loop test
            // is <=, a line exactly on the right edge is still drawn.
            x = gridOrigin.x + (++lastIndex) * gridSpacing.width;
        }
    }
    
    if (hColor != null) {
        g.setColor( hColor );

        // start with first line in exposed area.
        int lastIndex = (int) ((clipRect.top() - gridOrigin.y) / gridSpacing.height);
        // This is the same start computation for rows, using the clip's top edge and the vertical
        // spacing.
        float y = gridOrigin.y + lastIndex * gridSpacing.height;

        // draw horizontal lines to end of exposed area.
        while (y <= clipRect.bottom()) {
            g.drawLine( clipRect.left(), y, clipRect.right(), y );
            // Rows also continue while y is at or above the bottom edge, so a row exactly on the
            // bottom edge is drawn.
            y = gridOrigin.y + (++lastIndex) * gridSpacing.height;
        }
    }
}

public void display( GFGraphics g )  {
    basicDisplay( g, verticalColor, horizontalColor );
}

public void displayShape( GFGraphics g )  {
    // A null color stays null, so a direction that is turned off is also left out of the shape.
    basicDisplay( g,
        (verticalColor == null)?null:Color.black, 
        (horizontalColor == null)?null:Color.black );
}

}

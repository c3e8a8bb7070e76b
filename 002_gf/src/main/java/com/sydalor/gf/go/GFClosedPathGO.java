package com.sydalor.gf.go;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.tool.GF2DReshapeCreationHandle;
import com.sydalor.gf.tool.GFFillColorHandle;
import com.sydalor.gf.tool.GFFillColorHandleTarget;

import java.awt.Color;

/**
    Abstract GO which has features shared by all symmetric width and filled shapes.

    TBD: BorderColor should be broken off into a delegate
    so that it can be replaced by color policy
*/
public abstract class GFClosedPathGO extends GFAbstractPathGO implements GFFillColorHandleTarget {
    protected Color fillColor;

    public GFClosedPathGO() {
        fillColor = Color.white;
    }

protected GFGO copyForCreationInto( GFGO theCopy ) {
    super.copyForCreationInto( theCopy );
    GFClosedPathGO aCopy = (GFClosedPathGO) theCopy;
    aCopy.fillColor = fillColor;
    return theCopy;
}

// local
protected void basicSetFillColor( Color newFillColor ) { 
    fillColor = newFillColor; 
}

// public access
public Color getBorderColor() { 
    // The border color and width are the inherited path color and width. setBorderColor and
    // setColor change the same field.
    return getColor(); 
}

public int getBorderWidth()  {
    return getWidth(); 
}

public Color getFillColor() { 
    return fillColor; 
}

public void setBorderColor( Color newBorderColor )  {
    setColor( newBorderColor );
}

public void setBorderWidth( int width )  {
    setWidth( width );
}

public void setFillColor( Color newFillColor ) { 
    beginDamage();
    basicSetFillColor( newFillColor );
    endDamage();
}

public GFGOArray defaultHandles() {
    // The fill-color handle comes before the inherited handles. The 5 is only an initial capacity.
    GFUnsortedGOArray list = new GFUnsortedGOArray(5);
    list.add( GFFillColorHandle.handleFor( this ));
    list.addAll(super.defaultHandles());
    return list;
}

public GFHandle defaultCreationHandle() {
    // New closed shapes are created by dragging out a reshape.
    return new GF2DReshapeCreationHandle( this );
}

}

package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Image;

/**
    A GO which uses a cached image of its 
    entire displayed representation.
    This is useful for non-mouse interactive objects
    which have some sort of computationally complex drawing needs.
    
    This implementation is very simple:
    subclasses fill the cache in fillCache(), and it is drawn on refreshes.
    It will be up to the subclasses to manage when the cache is damaged by calling
    damageCache().
*/

public class GFCachedGO extends GF2DGraphicObject {
    public Image cache;
    public GF2DPoint origin;


public GFCachedGO(){
}

public GFGO copyForCreation() {
    return copyForCreationInto( new GFCachedGO() );
}

protected GFGO copyForCreationInto( GFGO theCopy ){
    super.copyForCreationInto( theCopy );
    GFCachedGO aCopy = (GFCachedGO) theCopy;
    // The copy shares the same Image object, so damageCache on either one flushes the image the
    // other still holds.
    aCopy.cache = cache;
    aCopy.origin = origin;
    return theCopy;
}

////////////////////////
// 2d geometry management

public boolean basicTranslate( float dx, float dy ) {
    // origin must be set before this is called; both this and display dereference it.
    origin = origin.translateBy( dx, dy );
    return true;
}

public GF2DRectangle displayBox() {
    return new GF2DRectangle( displayLeftTop(), displayExtent());
}

public GF2DDimension displayExtent() {
    // The cache is filled on demand. If fillCache leaves it null, the extent is reported as 0x0.
    if (cache == null)
        fillCache();
    if(cache == null) 
        return new GF2DDimension(0,0);
    return new GF2DDimension(
            cache.getWidth(null), 
            cache.getHeight(null));
}

public GF2DPoint displayLeftTop()  {
    return new GF2DPoint( origin);
}
//////////////////////////////
// cache management

protected void damageCache() {
    // An empty cache is left as it is. flush releases the image resources, and clearing the reference
    // makes the next display call fillCache again.
    if (cache != null)
        cache.flush();  
    cache = null;
}

// This should be overridden by subclasses.
protected void fillCache() {}

////////////////
// display

public void display( GFGraphics g ) {
    if (cache == null)
        fillCache();
    if (cache != null)
        g.drawImage(cache, origin.x, origin.y, null);
}

public void displayShape( GFGraphics g ) {
    // The whole display box is filled solid, whatever transparency the cached image has.
    g.setColor( Color.black);
    g.fillRect( displayBox());
}


} //end GFCachedGO

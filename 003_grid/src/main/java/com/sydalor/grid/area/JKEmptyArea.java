/*
 * Stands for an area holding no cells, shared through the single value instance. Merging returns
 * the other area unchanged, which makes empty the neutral starting point when building areas with
 * add. It has no parts and no bounds.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Rectangle;

public class JKEmptyArea extends JKTableArea {
    private JKEmptyArea() { }
    
    public OSIEnumeration elements() {
        return OSIEnumeration.newFor();
    }

    public JKTableArea merge( JKTableArea a ) {
        return a;
    }
    
    public Rectangle[] asVirtualBoundsArray( JKDimensionPolicy dp, String clue, Rectangle fullBounds ) {
        return new Rectangle[0];
    }
    
    public static final JKTableArea value = new JKEmptyArea();
}

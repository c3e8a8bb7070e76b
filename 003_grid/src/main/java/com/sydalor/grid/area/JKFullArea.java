/*
 * Stands for the whole table, shared through the single value instance. It absorbs anything merged
 * into it and leaves nothing when subtracted from another area. It includes every row, column and
 * cell, so its enumerations cover whatever range is asked for and its virtual bounds equal the
 * given full bounds.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Point;
import java.awt.Rectangle;

public class JKFullArea extends JKTableArea {
    private JKFullArea() { }
    
    public OSIEnumeration elements() {
        return OSIEnumeration.newFor();
    }

    public JKTableArea merge( JKTableArea a ) {
        return this;
    }
    
    protected JKTableArea subtractFrom( JKTableArea a ) {
        return JKTableArea.empty;
    }
    
    /**
     * An xor with JKTableArea.full gives the empty area; every other case uses the general rule.
     */
    public JKTableArea xor( JKTableArea a ) {
        if ( a == full ) {
            return JKTableArea.empty;
        }
        else {
            return super.xor( a );
        }
    }
    
    public OSIIntEnumeration rows( int firstRow, int numRow ) {
        return OSIIntEnumeration.newFor( firstRow, numRow );
    }
    
    public boolean includesRow( int row ) {
        return true;
    }
    
    public OSIIntEnumeration columns( int firstCol, int numCol ) {
        return OSIIntEnumeration.newFor( firstCol, numCol );
    }
    
    public boolean includesColumn( int col ) {
        return true;
    }
    
    public boolean includesCell( int col, int row ) {
        return true;
    }
    
    /**
     * basicCells takes the column before the row, so the arguments are reordered here to match the
     * order cellsIn uses.
     */
    public OSIEnumeration cells( int firstRow, int firstCol, int numRow, int numCol ) {
        return OSIEnumeration.newFor( basicCells( firstCol, firstRow, numCol, numRow ) );
    }
    
    public Point[] cellsIn( int col, int row, int numCol, int numRow ) {
        return basicCells( col, row, numCol, numRow );
    }
    
    public Rectangle asVirtualBoundary( JKDimensionPolicy dp, String clue, Rectangle fullBounds ) {
        return fullBounds;
    }
    
    public static final JKTableArea value = new JKFullArea();
}

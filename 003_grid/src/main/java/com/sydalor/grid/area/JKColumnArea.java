/*
 * Represents a band of whole table columns, starting at column x and spanning width columns across
 * every row, as a JKSequentialArea. newFor builds the band and anchors it at its first column.
 * When the other area is also a column band, merge and subtract use the range-based helpers of the
 * superclass; otherwise they fall back to the superclass's general logic. isBefore supplies the
 * ordering that composite areas use to keep their parts sorted, and a column band never sorts
 * before a row band.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Point;
import java.awt.Rectangle;

public class JKColumnArea extends JKSequentialArea {
  
  protected JKColumnArea() { }
  
  /**
   * Widths below 1 return the shared empty area instead of a zero-width band. Otherwise the anchor
   * starts at the left edge X.
   */
  public static JKTableArea newFor( int X, int width ) {
    if ( width < 1) {
      return JKTableArea.empty;
    }
    JKColumnArea area = new JKColumnArea();
    area.x = X;
    area.width = width;
    area.anchorX( X );
    return area;
  }
  
  protected JKTableArea newInstFor( int x, int width ) {
    return JKColumnArea.newFor( x, width );
  }

  public JKTableArea merge( JKTableArea a ) {
    if ( a instanceof JKColumnArea ) {
      return this.merge( x, width, ((JKColumnArea)a).x, ((JKColumnArea)a).width );
    }
    else {
      return super.merge( a );
    }
  }
  
  public JKTableArea subtract( JKTableArea a ) {
    if ( a instanceof JKColumnArea ) {
      return this.subtract( x, width, ((JKColumnArea)a).x, ((JKColumnArea)a).width );
    }
    else {
      return super.subtract( a );
    }
  }

  /**
   * Column bands are ordered by starting column only: x=2 sorts before x=5, but an equal x returns
   * false. Any area type other than a row or column band is treated as coming after this one.
   */
  protected boolean isBefore( JKTableArea a ) {
    if ( a instanceof JKRowArea ) {
      return false;
    }
    if ( a instanceof JKColumnArea ) {
      if ( x >= ((JKColumnArea)a).x ) {
        return false;
      }
    }
    return true;
  }
  
  public boolean equals (Object o) {
    if ( o instanceof JKColumnArea && x == ((JKColumnArea)o).x && width == ((JKColumnArea)o).width ) {
      return true;
    }
    return false;
  }
    
  /**
   * Clips the request to this band. For a band with x=3 and width=4 (columns 3 to 6) and a request
   * with X=5 and width=10, start is 5 and end is min(7,15)=7, which gives the two columns 5 and 6.
   */
  public OSIIntEnumeration columns( int X, int width ) {
    int startCol = x > X ? x : X;
    int endCol = x + this.width < X + width ? x + this.width : X + width;
    return OSIIntEnumeration.newFor( startCol, endCol - startCol );
  }
  
  public boolean includesColumn( int col ) {
    if ( col < x || col >= x + width ) {
      return false;
    }
    return true;
  }
  
  public JKTableArea insertColumns( int firstCol, int numCol ) {
    return insert (x, width, firstCol, numCol );
  }
  
  public JKTableArea reorderColumns( int firstCol, OSIIntVector newOrder ) {
    return reorder( x, width, firstCol, newOrder );
  }
  
  public JKTableArea removeColumns( int firstCol, int numCol ) {
    return remove (x, width, firstCol, numCol );
  }
  
  public boolean includesCell(int col, int row) {
    return this.includesColumn(col);
  }

  /**
   * Clips only horizontally. The row range Y to Y+h is passed on whole because every row belongs
   * to the band.
   */
  public Point[] cellsIn( int X, int Y, int w, int h ) {
    int newX = X > x ? X : x;
    int newX2 = x + width < X + w ? x + width : X + w;
    return this.basicCells( newX, Y, newX2 - newX, h );
  }
  
  public int anchorX() {
    return anchorX;
  }
  
  public int anchorX( int newAnchor ) {
    int oldAnchor = anchorX;
    anchorX = newAnchor;
    return oldAnchor;
  }
  
  /**
   * The active edge is the one opposite the anchor. With x=3, width=4 and the anchor at 3, this
   * gives 6; any other anchor gives 3.
   */
  public int activeX() {
    if ( x == anchorX ) {
      return x + width - 1;
    }
    return x;
  }
  
  /**
   * Spans the full height of fullBounds, while the dimension policy turns column indexes into a
   * virtual x and a total width.
   */
  public Rectangle asVirtualBoundary( JKDimensionPolicy dp, String clue, Rectangle fullBounds ) {
    return new Rectangle(dp.getVirtualX(clue,x),fullBounds.y,dp.getTotalWidth(clue,x,width),fullBounds.height);
  }
  
  public String toString() {
    return new StringBuffer(getClass().getName()).append("(").append(x).append(",").append(width).append(")").toString();
  }
  
  public int x;
  public int width;
  public int anchorX;
}

/*
 * Holds a union of several table areas as an array kept in the order given by isBefore, and
 * answers each query by asking every part in turn. add merges the new area into any parts that
 * accept it, repeating until no further merge happens, then inserts the result in order. Subtract,
 * insert, reorder and remove apply the change to each part and add the pieces back up, starting
 * from the empty area. Row, column and cell enumerations walk the parts one after another through
 * the companion enum classes. The anchor is read from and written to the first part only.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Point;
import java.awt.Rectangle;

public class JKCompositeArea extends JKTableArea {
  
  protected JKCompositeArea( JKTableArea[] a ) {
    areas = a;
  }
  
  /**
   * Puts the two areas in isBefore order; no merge is attempted here.
   */
  public static JKTableArea newFor( JKTableArea a, JKTableArea b ) {
    JKTableArea[] newArray = new JKTableArea[2];
    if( a.isBefore(b) ) {
      newArray[0] = a;
      newArray[1] = b;
    }
    else {
      newArray[0] = b;
      newArray[1] = a;
    }
    return new JKCompositeArea( newArray );
  }
  
  public OSIEnumeration elements() {
    return OSIEnumeration.newFor( areas );
  }
  
  public JKTableArea add( JKTableArea a ) {
    if ( a == JKTableArea.full ) {
      return JKTableArea.full;
    }
    if ( a == JKTableArea.empty ) {
      return this;
    }
    
    // Folds this composite's parts into the other area one at a time through addTo.
    if ( a instanceof JKCompositeArea ) {
      // I can do combination of individual areas here but we should probably do other 
      // optimizations before this one.
      return this.addTo( a );
    }

    JKTableArea result = a;
    // One extra slot at the end is reserved for the incoming area, so the merge loop below starts
    // one index before the last.
    int numAreas = areas.length + 1;
    JKTableArea[] newAreas = new JKTableArea[numAreas];

    System.arraycopy( areas, 0, newAreas, 0, areas.length );

    // Repeat loop until all possible merges have been performed
    boolean doAnother = true;
    // Each accepted merge grows the result, which can let a part that was rejected earlier merge
    // now, so the pass repeats. Example: with parts A and B and an incoming C that merges with B,
    // numAreas drops from 3 to 2 and result becomes B merged with C. A second pass then tries A
    // against that result.
    while ( doAnother ) {
      doAnother = false;
      for( int i = newAreas.length - 1 ; --i >= 0 ; ) {
        if ( newAreas[i] != null ) {
          JKTableArea merge = newAreas[i].merge( result );
          if ( merge != null ) {
            result = merge;
            // Now null out this element and see if we can merge the result with another area
            newAreas[i] = null;
            --numAreas;
            doAnother = true;
          }
        }
      }
    }
    
    // Everything has collapsed into one area, so no composite is needed.
    if ( numAreas == 1 ) {
      return result;
    }
    // Compacts the surviving parts, keeping their order, into an array whose last slot stays free
    // for the result. In the example above, A lands at index 0 of a two-slot array.
    if ( numAreas < newAreas.length ) {
      JKTableArea[] tmpAreas = new JKTableArea[numAreas];
      int newIndex = numAreas - 1;
      int oldIndex = newAreas.length - 1;
      while( --oldIndex >= 0 ) {
        if ( newAreas[oldIndex] != null ) {
          tmpAreas[--newIndex] = newAreas[oldIndex];
        }
      }
      newAreas = tmpAreas;
    }

    // Now insert the result into the array, starting at the back and working
    // forward until I find the correct location for the new element.
    int index = newAreas.length - 1;
    // Insertion-sort step: parts that are not before the result shift right one slot, until a part
    // that is before it is found.
    while( --index >= 0 ) {
      if ( newAreas[index].isBefore( result ) ) {
        break;
      }
      newAreas[index + 1] = newAreas[index];
    }
    newAreas[index + 1] = result;
    
    return new JKCompositeArea( newAreas );
  }

  /**
   * Folds each part of this composite into a, last part first, so that a's own add does the
   * merging.
   */
  protected JKTableArea addTo( JKTableArea a ) {
    JKTableArea result = a;
    int i = areas.length;
    while (--i >= 0) {
      result = result.add(areas[i]);
    }
    return result;
  }

  public JKTableArea subtract( JKTableArea a ) {
    if ( a == JKTableArea.full ) {
      return JKTableArea.empty;
    }
    if ( a == JKTableArea.empty ) {
      return this;
    }
    
    // Subtracts a from each part separately and adds the leftovers back up, so pieces that end up
    // adjoining can merge again.
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ;) {
      result = result.add( areas[i].subtract( a ) );
    }
    return result;
  }
  
  /**
   * Removes each part of this composite from a in turn.
   */
  protected JKTableArea subtractFrom( JKTableArea a ) {
    JKTableArea result = a;
    int i = areas.length;
    while (--i >= 0) {
      result = result.subtract(areas[i]);
    }
    return result;
  }
  
  public OSIIntEnumeration rows( int firstRow, int numRow ) {
    return new JKCompositeRowEnum( areas, firstRow, numRow );
  }
  
  public boolean includesRow( int row ) {
    for( int i = areas.length ; --i >= 0 ; ) {
      if ( areas[i].includesRow(row) ) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Each part shifts on its own and the pieces are re-added from empty. The result may therefore
   * have fewer parts or stop being a composite at all.
   */
  public JKTableArea insertRows( int firstRow, int numRow ) {
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ; ) {
      result = result.add( areas[i].insertRows( firstRow, numRow ) );
    }
    return result;
  }
  
  public JKTableArea reorderRows( int firstRow, OSIIntVector newOrder ) {
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ; ) {
      result = result.add( areas[i].reorderRows( firstRow, newOrder ) );
    }
    return result;
  }
  
  public JKTableArea removeRows( int firstRow, int numRow ) {
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ; ) {
      result = result.add( areas[i].removeRows( firstRow, numRow ) );
    }
    return result;
  }
  
  public OSIIntEnumeration columns( int firstCol, int numCol ) {
    return new JKCompositeColEnum( areas, firstCol, numCol );
  }
  
  public boolean includesColumn( int col ) {
    for( int i = areas.length ; --i >= 0 ; ) {
      if ( areas[i].includesColumn(col) ) {
        return true;
      }
    }
    return false;
  }
  
  public JKTableArea insertColumns( int firstCol, int numCol ) {
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ; ) {
      result = result.add( areas[i].insertColumns( firstCol, numCol ) );
    }
    return result;
  }
  
  public JKTableArea reorderColumns( int firstCol, OSIIntVector newOrder ) {
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ; ) {
      result = result.add( areas[i].reorderColumns( firstCol, newOrder ) );
    }
    return result;
  }
  
  public JKTableArea removeColumns( int firstCol, int numCol ) {
    JKTableArea result = JKTableArea.empty;
    for( int i = areas.length ; --i >= 0 ; ) {
      result = result.add( areas[i].removeColumns( firstCol, numCol ) );
    }
    return result;
  }
  
  public OSIEnumeration cells( int firstRow, int firstCol, int numRow, int numCol ) {
    return new JKCompositeCellEnum( areas, firstRow, firstCol, numRow, numCol );
  }
  
  /**
   * Collects each part's cells, then copies them back to front into one array so that the order
   * follows the parts' order. Cells are not deduplicated.
   */
  public Point[] cellsIn( int X, int Y, int width, int height ) {
    int i = areas.length;
    Point[][] result = new Point[i][];
    int total = 0;
    while ( --i >= 0 ) {
      result[i] = areas[i].cellsIn( X, Y, width, height );
      total += result[i].length;
    }
    
    Point[] fullResult = new Point[total];
    i = areas.length;
    while( --i >= 0 ) {
      int j = result[i].length;
      while( --j >= 0 ) {
        fullResult[--total] = result[i][j];
      }
    }

    return fullResult;
  }
  
  public boolean includesCell( int col, int row ) {
    for( int i = areas.length ; --i >= 0 ; ) {
      if ( areas[i].includesCell( col, row ) ) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * The first part holds the anchor for the whole composite.
   */
  public int anchorX() {
    return areas[0].anchorX();
  }
  
  public int anchorY() {
    return areas[0].anchorY();
  }
  
  public int anchorX( int newAnchor ) {
    return areas[0].anchorX(newAnchor);
  }
  
  public int anchorY( int newAnchor ) {
    return areas[0].anchorY(newAnchor);
  }
  
  /**
   * Compares parts pairwise by position, so two composites holding the same parts in a different
   * order are unequal. add and newFor keep the parts sorted, which is what makes positional
   * comparison meaningful.
   */
  public boolean equals (Object o) {
    if ( ! (o instanceof JKCompositeArea) ) {
      return false;
    }
    JKTableArea[] otherAreas = ((JKCompositeArea)o).areas;
    if ( areas.length != otherAreas.length ) {
      return false;
    }
    for( int i = areas.length ; --i >= 0 ; ) {
      if ( false == areas[i].equals( otherAreas[i] ) ) {
        return false;
      }
    }
   return true;
  }
  
  public Rectangle[] asVirtualBoundsArray( JKDimensionPolicy dp, String clue, Rectangle fullBounds ) {
    Rectangle[] result = new Rectangle[areas.length];
    for( int i = 0 ; i < areas.length ; ++i ) {
      result[i] = areas[i].asVirtualBoundary( dp, clue, fullBounds );
    }
    return result;
  }

  /**
   * Unions the parts' bounds into one rectangle, whereas asVirtualBoundsArray keeps them separate,
   * one rectangle per part in order.
   */
  public Rectangle asVirtualBoundary( JKDimensionPolicy dp, String clue, Rectangle fullBounds ) {
    Rectangle result = null;
    for( int i = 0 ; i < areas.length ; ++i ) {
      result = result != null ? result.union( areas[i].asVirtualBoundary(dp,clue,fullBounds) ) : areas[i].asVirtualBoundary(dp,clue,fullBounds);
    }
    return result;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("(");
    for( int i = 0 ; i < areas.length ; ++i ) {
      sb.append("\n    ").append(areas[i].toString());
    }
    sb.append(")");
    return new StringBuffer(getClass().getName()).append(sb.toString()).toString();
  }
  
  public JKTableArea[] areas;
}

/*
 * Models a rectangular block of table cells: columns x to x + width - 1 and rows y to y + height -
 * 1, plus an anchor cell for selection tracking. Merging or subtracting against another rectangle
 * is done by direct geometry; other argument types go through the double-dispatch defaults in
 * JKTableArea. Row and column edits turn the matching span into a JKRowArea or JKColumnArea, let
 * that class apply the edit, then rebuild one rectangle per resulting span with the other axis
 * unchanged.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;

public class JKRectangularArea extends JKTableArea {
	
	/**
	 * Leftmost column. Instances built by newFor always have width and height of at least 1.
	 */
	public int x;
	
	public int y;
	
	public int width;
	
	public int height;
	
	/**
	 * Anchor column. It is compared with x to decide which edge activeX reports.
	 */
	protected int anchorX;
	
	protected int anchorY;

	protected JKRectangularArea() {
		super();
	}
	
	/*
	 * RECTANGULAR AREA TABLE CONSTRUCTION METHOD
	 * RETURNS: A new table area instance 
	 */
	public static JKTableArea newFor(int x, int y, int width, int height) {
		JKRectangularArea area ;
		// A degenerate size becomes the shared empty area rather than a zero-sized rectangle.
		if (width < 1 || height < 1)
			return JKTableArea.empty;
		
		area = new JKRectangularArea() ;
		area.x = x ;
		area.y = y ;
		area.width = width ;
		area.height = height ;
		// The anchor starts at the top-left cell; newBetweenCells overrides it afterwards.
		area.anchorX(x);
		area.anchorY(y);
		return area ;
	}

	/**
	 * Two rectangles fuse only when they share a full edge and touch or overlap. For example,
	 * (0,0,3,2) and (0,2,3,4) give dY0=2 and dY1=6, which passes the test, so the result is
	 * (0,0,3,6). A fused rectangle gets its anchor reset to the top-left cell.
	 */
	public JKTableArea merge(JKTableArea area) {
		JKRectangularArea theOther ;
		int dY0, dY1, dX0, dX1, min ;  // delta tests 
		if(area instanceof JKRectangularArea) {
			theOther = (JKRectangularArea) area ;
			if(x == theOther.x && width == theOther.width) {
				// ok do we merge ? yes if we overlay each others top and bottom 
				dY0 = y + height ;
				dY1 = theOther.y + theOther.height ;
				if(dY0 >= theOther.y && dY1 >= y) {
					//ok we are mergable, so create a new rect 
					min = y < theOther.y ? y : theOther.y ;
					dY0 = dY0 > dY1 ? dY0 : dY1;
					return newFor(x, min, width, dY0 - min) ;
				}
			}  				
			// This is the same test along columns, for rectangles that share the same rows.
			if(y == theOther.y && height == theOther.height) {
				// ok do we merge ? yes if we overlay each others left and right
				dX0 = x + width ;
				dX1 = theOther.x + theOther.width ;
				if(dX0 >= theOther.x && dX1 >= x) {
					//ok we are mergable, so create a new rect 
					min = x < theOther.x ? x : theOther.x ;
					dX0 = dX0 > dX1 ? dX0 : dX1;
					return newFor(min, y, dX0 - min, height) ;
				}
			}	
		}
		// If no edge-sharing fusion applies, this returns null unless the argument is full or
		// empty; add then builds a composite.
		return super.merge(area);
	}

	public JKTableArea subtract(JKTableArea area) {
		JKRectangularArea rect ;
		JKTableArea subSet = JKTableArea.empty ;
		int selfR, selfB, areaR, areaB ;
		int mid, upper ;
		if(area instanceof JKRectangularArea) {
			rect = (JKRectangularArea) area ;
		} else return super.subtract(area) ;
		// ok first determine if we really need to subtract
		selfR = x + width ;
		selfB = y + height ;
		areaR = rect.x + rect.width ;
		areaB = rect.y + rect.height ;
		// Strict inequalities mean that rectangles which only touch count as disjoint. The
		// remainder is built from up to four pieces: a full-width band above, left and right
		// strips limited to the shared rows [mid, upper), and a full-width band below. For
		// example, (0,0,4,4) minus (1,1,2,2) gives (0,0,4,1), (0,1,1,2), (3,1,1,2) and (0,3,4,1).
		// A rectangle that is fully covered yields empty.
		if(selfR > rect.x && areaR > x && selfB > rect.y && areaB > y) {
			// ok, we are are intersecting, so subtract
			mid = y > rect.y ? y : rect.y ;
			upper = selfB < areaB ? selfB : areaB ;
			// are we above ?
			if(y < rect.y)
				subSet = subSet.add(newFor(x, y, width, rect.y - y)) ;
			// are we to the left 
			if(x < rect.x) 
				subSet = subSet.add(newFor(x, mid, rect.x - x, upper - mid)) ;
			//ok are we to the right 
			if(selfR > areaR)
				subSet = subSet.add(newFor(areaR, mid, selfR - areaR, upper - mid)) ;
			//ok are we below area
			if(selfB > areaB) 
				subSet = subSet.add(newFor(x, areaB, width, selfB - areaB)) ;
		} else return super.subtract(area) ;
		return subSet ;					
	}
	
	/**
	 * Each span returned by the row-area edit becomes one rectangle with the original columns. For
	 * example, rows 2..5 with 3 rows inserted at 4 split into rows 2..3 and 7..8.
	 */
	public JKTableArea insertRows(int start, int size) {
		JKRowArea rows;
		JKTableArea newArea = JKTableArea.empty;
		for (Enumeration e = JKRowArea.newFor(y,height).insertRows(start,size).elements(); e.hasMoreElements(); ) {
			rows = (JKRowArea) e.nextElement();
			newArea = newArea.add(JKRectangularArea.newFor(x,rows.y,width,rows.height));
		}
		return newArea ;		
	}
	
	public JKTableArea reorderRows(int position, OSIIntVector srcRows) {
		JKRowArea rows;
		JKTableArea newArea = JKTableArea.empty;
		for (Enumeration e = JKRowArea.newFor(y,height).reorderRows(position,srcRows).elements(); e.hasMoreElements(); ) {
			rows = (JKRowArea) e.nextElement();
			newArea = newArea.add(JKRectangularArea.newFor(x,rows.y,width,rows.height));
		}
		return newArea ;
	}
	
	public JKTableArea removeRows(int start, int size) {
		JKRowArea rows;
		JKTableArea newArea = JKTableArea.empty;
		for (Enumeration e = JKRowArea.newFor(y,height).removeRows(start,size).elements(); e.hasMoreElements(); ) {
			rows = (JKRowArea) e.nextElement();
			newArea = newArea.add(JKRectangularArea.newFor(x,rows.y,width,rows.height));
		}
		return newArea ;		
	}
	
	public JKTableArea insertColumns(int start, int size) {
		JKColumnArea cols;
		JKTableArea newArea = JKTableArea.empty;
		for (Enumeration e = JKColumnArea.newFor(x,width).insertColumns(start,size).elements(); e.hasMoreElements(); ) {
			cols = (JKColumnArea) e.nextElement();
			newArea = newArea.add(JKRectangularArea.newFor(cols.x,y,cols.width,height));
		}
		return newArea ;		
	}

	public JKTableArea reorderColumns(int position,OSIIntVector srcColumns) {
		JKColumnArea cols;
		JKTableArea newArea = JKTableArea.empty;
		for (Enumeration e = JKColumnArea.newFor(x,width).reorderColumns(position,srcColumns).elements(); e.hasMoreElements(); ) {
			cols = (JKColumnArea) e.nextElement();
			newArea = newArea.add(JKRectangularArea.newFor(cols.x,y,cols.width,height));
		}
		return newArea ;		
	}
	
	public JKTableArea removeColumns(int start, int size) {
		JKColumnArea cols;
		JKTableArea newArea = JKTableArea.empty;
		for (Enumeration e = JKColumnArea.newFor(x,width).removeColumns(start,size).elements(); e.hasMoreElements(); ) {
			cols = (JKColumnArea) e.nextElement();
			newArea = newArea.add(newFor(cols.x,y,cols.width,height));
		}
		return newArea ;
	}
	
	/**
	 * The parameters come row first, but cellsIn takes column first, so they are reordered here.
	 */
	public OSIEnumeration cells(int startRow, int startColumn, int rows, int columns) {
		return OSIEnumeration.newFor(cellsIn(startColumn, startRow, columns, rows));
	}

	public OSIEnumeration cells() {
		return cells(y, x, height, width);
	}
	
	/**
	 * The request window is clipped to this rectangle. For example, the rectangle (2,3,4,2) and a
	 * window of columns 0..4 and rows 0..9 give columns 2..4 and rows 3..4, which is six cells. A
	 * window that does not overlap produces a non-positive extent, which basicCells turns into an
	 * empty array.
	 */
	public Point[] cellsIn(int startColumn, int startRow, int columns, int rows) {
		int startX = x > startColumn ? x : startColumn;
		int endX = x + width < startColumn + columns ? x + width :  startColumn + columns;
		int startY = y > startRow ? y : startRow ;
		int endY = y + height < startRow + rows ? y + height :  startRow + rows;
		return basicCells(startX, startY, endX - startX, endY - startY);
	}
	
	public boolean includesCell(int column, int row) {
		if (column >= x && column < x + width) {
			if (row >= y && row < y + height) {
				return true;
			}
		}
		return false;
	}
	
	public int anchorX(){
		return anchorX;
	}
		
	public int anchorY() {
			return anchorY;
		}		
		
	/**
	 * Reports the column opposite the anchor. With anchor (5,2) on the rectangle (1,2,5,6),
	 * anchorX is not x, so activeX returns 1. anchorY equals y, so activeY returns 7.
	 */
	public int activeX(){
		if (x == anchorX)
			return (x + width - 1);
		else return x;
	}
		
	public int activeY() {
		if (y == anchorY)
			return (y + height - 1);
		else return y;
	}
		
	/**
	 * Returns the previous anchor column. The new value is not checked against the rectangle
	 * bounds.
	 */
	public int anchorX(int anchor) {
			int prev = anchorX;
			anchorX = anchor;
			return prev;
		}
		
	public int anchorY(int anchor) {
			int prev = anchorY;
			anchorY = anchor;
			return prev;
		}

	/**
	 * Orders rectangles by column, then by row. A rectangle is never placed before a row or column
	 * area, and is always placed before any other kind of area.
	 */
	protected boolean isBefore(JKTableArea area) {
		if (area instanceof JKSequentialArea)
			return false;
		else
			if (area instanceof JKRectangularArea) {
				if ((x < ((JKRectangularArea) area).x) || (x == ((JKRectangularArea) area).x && y < ((JKRectangularArea) area).y))
					return true;
				else
					return false;
			} else
				return true;
	}
		
	/**
	 * Equality compares geometry only, so two rectangles that differ only in their anchors are
	 * equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof JKRectangularArea) 
			if (x == ((JKRectangularArea) obj).x && 
			    y == ((JKRectangularArea) obj).y && 
			    width == ((JKRectangularArea) obj).width &&
			    height == ((JKRectangularArea) obj).height)
				return true;
		return false;
	}
	
	/**
	 * The pixel rectangle comes from the dimension policy. The x offset and the width are looked
	 * up with the first row as well as the columns.
	 */
	public Rectangle asVirtualBoundary(JKDimensionPolicy dim, String type, Rectangle padding) {
		return new Rectangle(
				dim.getVirtualX(y, x),
				dim.getVirtualY(y),
				dim.getTotalWidth(y, x, width),
				dim.getTotalHeight(y, height));
	}		
	
	public String toString() {
		return new StringBuffer(getClass().getName()).append('(').append(x).append(',').append(y).append(',').append(width).append(',').append(height).append(')').toString();
	}
}

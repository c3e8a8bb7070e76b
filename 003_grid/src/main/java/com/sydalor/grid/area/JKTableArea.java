/*
 * Serves as the abstract base for selections of table cells, with static factories that build
 * rectangle, row or column areas and shared empty and full values. Set operations use double
 * dispatch: add tries merge, then asks the argument to addTo this, and subtract asks the argument
 * to subtractFrom this. The defaults here describe an area unaffected by structural edits that
 * contains nothing, which subclasses override. Pixel bounds reduce to one rectangle per area
 * unless a subclass returns more.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public abstract class JKTableArea implements Serializable {


	/**
	 * Shared singletons, compared by identity in merge.
	 */
	public static final JKTableArea empty = JKEmptyArea.value;
	
	public static final JKTableArea full = JKFullArea.value;

	/*
	 * TABLE AREA CONSTRUCTION METHODS 
	 */
	public static JKTableArea newForCell(int column, int row) {
		return newForCells(column, row, 1, 1);
	}

	public static JKTableArea newForCells(int column, int row, int columns, int rows) {
		return JKRectangularArea.newFor(column, row, columns, rows);
	}

	/**
	 * Adds single-cell areas one by one so that neighbours fuse. For example, cells (0,0) and
	 * (1,0) become the rectangle (0,0,2,1). A null array yields empty.
	 */
	public static JKTableArea newForCells(Point[] cells) {
		JKTableArea newArea = JKTableArea.empty;
		int i;
		int j;
		if (cells != null) { // ------------------------------------------------
			for (i = 0, j = cells.length; i < j; i++) {
				newArea = newArea.add(newForCell(cells[i].x, cells[i].y));
			}
		} // end-if cells != null -------------------------------------------
		return newArea;
	}

	/**
	 * Normalises two corner cells into a rectangle and anchors it on the first cell, so activeX
	 * and activeY report the second.
	 */
	public static JKTableArea newBetweenCells(int column1, int row1,int column2, int row2) {
		int startColumn = column1 < column2 ? column1 : column2;
		int startRow = row1 < row2 ? row1 : row2;
		JKTableArea area = newForCells(
				startColumn,
				startRow,
				(column1 > column2 ? column1 : column2) - startColumn + 1,
				(row1 > row2 ? row1 : row2) - startRow + 1);
		area.anchorX(column1);
		area.anchorY(row1);
		return area;		
	}

	public static JKTableArea newForColumn(int column) {
		return newForColumns(column, 1);
	}

	public static JKTableArea newForColumns(int start, int size) {
		return JKColumnArea.newFor(start, size);
	}

	public static JKTableArea newForColumns(int[] columns) {
		JKTableArea newArea = JKTableArea.empty;
		int i;
		int j;
		if (columns != null) { // -----------------------------------------
			for (i = 0, j = columns.length; i < j; i++) {
				newArea = newArea.add(newForColumn(columns[i]));
			}
		} // end if columns != null --------------------
		return newArea;
	}

	public static JKTableArea newBetweenColumns(int column1, int column2) {
		int startColumn = column1 < column2 ? column1 : column2;
		JKTableArea area = newForColumns(
				startColumn,
				(column1 > column2 ? column1 : column2) - startColumn + 1);
		area.anchorX(column1);
		return area;				
	}

	public static JKTableArea newForRow(int row) {
		return newForRows(row, 1);
	}

	public static JKTableArea newForRows(int start, int size) {
		return JKRowArea.newFor(start, size);
	}

	public static JKTableArea newForRows(int[] rows) {
		JKTableArea newArea = JKTableArea.empty;
		int i;
		int j;
		if (rows != null) { // ------------------------------------------------
			for (i = 0, j = rows.length; i < j; i++) {
				newArea = newArea.add(JKTableArea.newForRow(rows[i]));
			}
		} // end-if
		return newArea;
	}

	public static JKTableArea newBetweenRows(int row1, int row2) {
		int startRow = row1 < row2 ? row1 : row2;
		JKTableArea area = newForRows(
				startRow,
				(row1 > row2 ? row1 : row2) - startRow + 1);
		area.anchorY(row1);
		return area;		
	}
	/*
	 * DEFAULT AREA METHODS 
	 */ 
	public OSIEnumeration elements() {
		return OSIEnumeration.newFor(this);
	}
	
	/**
	 * A successful merge wins. Otherwise the argument decides how to combine, which by default
	 * gives a composite.
	 */
	public JKTableArea add(JKTableArea area) {
		JKTableArea areaHit ;
		areaHit = merge(area) ;
		if(areaHit != null) 
			return areaHit ;
		else return area.addTo(this) ;
	}
	
	/**
	 * Note the reversed order: this is the argument of the original add.
	 */
	protected JKTableArea addTo(JKTableArea area) { 
		return JKCompositeArea.newFor(this,area);
	}

	public JKTableArea merge(JKTableArea area) {
		if(area == full)
			return full;
		else if (area == empty) 
			return this;
		else return null;
	}
	
	/**
	 * The subtrahend decides the result, so area types that know how to cut others can override
	 * subtractFrom.
	 */
	public JKTableArea subtract(JKTableArea area) {
		return area.subtractFrom(this);
	}
	
	/**
	 * By default nothing is removed from the minuend.
	 */
	protected JKTableArea subtractFrom(JKTableArea area) {
		return area;
	}
	
	/**
	 * The symmetric difference is built from two subtractions joined with add.
	 */
	public JKTableArea xor(JKTableArea area) {
		return subtract(area).add(area.subtract(this));
	}
	
	protected boolean isBefore(JKTableArea area) {
		return true;
	}
	
	// default rows methods
	public OSIIntEnumeration rows(int start, int size) { 
		return OSIIntEnumeration.newFor();
	}
	
	public int[] rowsIn(int start, int size) {
		return rows(start,size).toArray();
	}
	
	public boolean includesRow(int row) {
		return false;
	}
		
	/**
	 * Structural edit defaults return the same instance, which means the area is unaffected.
	 */
	public JKTableArea insertRows(int start, int size){
		return this;
	}
	
	/**
	 * Builds a source vector from start and amount and reorders it to target.
	 */
	public JKTableArea moveRows(int start, int target, int amount) {
		 return reorderRows(target,new OSIIntVector(start, amount));
	}
	
	public JKTableArea reorderRows(int position, int[] srcRows){
		return reorderRows(position, new OSIIntVector(srcRows));
	}
	
	public JKTableArea reorderRows(int position, OSIIntVector srcRows) { 
		return this;
	}

	public JKTableArea removeRows(int start, int size){
		return this;
	}
	
	// default columns methods
	public OSIIntEnumeration columns(int start, int size) {
		return OSIIntEnumeration.newFor();
	}
	
	public int[] columnsIn(int start, int size) {
		return columns(start,size).toArray();
	}
	
	public boolean includesColumn(int column) {
		return false;
	}
	
	public JKTableArea insertColumns(int start, int size) {
		return this ;
	}
	
	public JKTableArea moveColumns(int start, int target, int amount) {
		return reorderColumns(target, new OSIIntVector(start, amount));
	}
	
	public JKTableArea reorderColumns(int position, int[] srcColumns) {
		return reorderColumns(position,new OSIIntVector(srcColumns));
	}
	
	
	public JKTableArea reorderColumns(int position, OSIIntVector vector) {
		return this ;
	}
	
	public JKTableArea removeColumns(int start, int size) {
		return this;
	}
	
	// default cell methods
	public boolean includesCell(int column, int row) {
		return false;
	}
	
	public OSIEnumeration cells(int startRow, int startColumn, int rows, int columns) {
		return OSIEnumeration.newFor();
	}

	public Point[] cellsIn(int startColumn, int startRow, int columns, int rows) {
		return new Point[0];
	}
		
	// default anchor tracing methods ------------------------
	public int anchorX() { 
		return 0; 
	}
	
	public int anchorY() { 
		return 0; 
	}
	
	/**
	 * The default setters ignore the value and report 0 as the previous anchor.
	 */
	public int anchorX(int anchor) { 
		return 0; 
	}
	
	public int anchorY(int anchor) { 
		return 0; 
	}
		
	/**
	 * Without a span, the active cell is the anchor itself.
	 */
	public int activeX() {
		return anchorX();
	}
	
	public int activeY() {
		return anchorY();
	}
	
	/*
	 * BASIC CELL LIST METHODS
	 * For cells anything that does not want to roll their own
	 * should use these methods to guarantee that the cell vector
	 * is suited for incoming and outgoing methods
	 */
	protected Point[] basicCells(int startColumn, int startRow, int columns, int rows) {
		int x, y ; 
		int size  = columns > 0 && rows > 0 ? columns * rows : 0 ;
		int i = 0 ;
		Point[] cellList = new Point[size > 0 ? size : 0] ;
		i = size ;
		for(y = startRow + rows ; --y >= startRow ; ) {
			for(x = startColumn + columns ; --x >= startColumn ; ) {
				cellList[--i] = new Point(x, y) ;
			}
		}	
		return cellList ;
	}
	
	
	/**
	 * Returns ascending indices startIndex..startIndex + rows - 1, or an empty array when rows is
	 * 0 or less.
	 */
	protected int[] basicRange(int startIndex, int rows) {
		int[] rowList  ;
		int i;
		rowList = new int[rows > 0 ? rows : 0];
		i = rows;
		for (int x = startIndex + rows; --x >= startIndex; ) {
			rowList[--i] = x;
		} 
		return rowList;
	}
	
	/*
	 * VIRTUAL PIXEL BASED METHODS
	 * The area is asked to create a collection of pixel 
	 * based rectangles (x,y,width,height) that represents its 
	 * houses on the canvas.
	 */
	public OSIEnumeration asVirtualBounds(JKDimensionPolicy dim, Rectangle padding) {
		return asVirtualBounds(dim, "java.lang.Object", padding);
	}
	public OSIEnumeration asVirtualBounds(JKDimensionPolicy dim, String type, Rectangle padding) {
		return OSIEnumeration.newFor(asVirtualBoundsArray(dim, type, padding));
	}
	public Rectangle[] asVirtualBoundsArray(JKDimensionPolicy dim, Rectangle padding) {
		return asVirtualBoundsArray(dim, "java.lang.Object", padding);
	}
	/**
	 * Wraps the single boundary of this area into a one-element array.
	 */
	public Rectangle[] asVirtualBoundsArray(JKDimensionPolicy dim, String type, Rectangle padding) {
		Rectangle[] boundList = new Rectangle[1];
		boundList[0] = asVirtualBoundary(dim, type, padding);
		return boundList;
	}
	 public Rectangle asVirtualBoundary(JKDimensionPolicy dim, Rectangle padding) {
		return asVirtualBoundary(dim, "java.lang.Object", padding);
	}
	/**
	 * The default boundary is a zero-sized rectangle at the padding origin.
	 */
	public Rectangle asVirtualBoundary(JKDimensionPolicy dim, String type, Rectangle padding) {
		return new Rectangle(padding.x, padding.y, 0, 0);
	}
	
	public String toString() {
		return getClass().getName();
	}
}

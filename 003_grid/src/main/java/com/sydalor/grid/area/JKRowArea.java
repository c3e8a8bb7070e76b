/*
 * Models a contiguous band of rows, y to y + height - 1, that spans every column, with an anchor
 * row. Merge, subtract, insert, remove and reorder all hand (y, height) to the generic
 * one-dimensional algorithms in JKSequentialArea, which build their results back through
 * newInstFor. Cell queries ignore the column, and the pixel boundary takes its horizontal extent
 * from the caller's padding.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.view.JKDimensionPolicy;

import java.awt.Point;
import java.awt.Rectangle;

public class JKRowArea extends JKSequentialArea {

	public int y;
	
	public int height;
	
	public int anchorY;
	
	/**
	 * Clips the requested window to this band. For example, rows 4..9 with the window start 6 and
	 * count 10 enumerate from 6 with a count of 4.
	 */
	public OSIIntEnumeration rows(int startRow, int rows) {
		int startY ;
		int endY ;
		startY =  y > startRow ? y : startRow ;
		endY = y + height > startRow + rows ? startRow + rows : y + height;
		return OSIIntEnumeration.newFor(startY, endY - startY);
	}
	
	protected JKRowArea() {}

	/**
	 * A height below 1 yields the shared empty area. Otherwise the anchor is set to the first row.
	 */
	public static JKTableArea newFor(int y, int height) {
		JKRowArea area;
		if(height < 1) 
			return JKTableArea.empty;
		area = new JKRowArea() ;
		area.y = y ;
		area.height = height ;
		area.anchorY(area.y);
		return area ;
	}
	
	/**
	 * Lets the shared span algorithms create row areas, so their non-positive sizes also collapse
	 * to empty.
	 */
	protected JKTableArea newInstFor(int start, int size) {
		return newFor(start, size);
	}
	
	public int anchorY(){
		return anchorY;
	}
	
	public int anchorY(int anchorY){
		int prev = this.anchorY;
		this.anchorY = anchorY;
		return prev ;
	}
	
	public int activeY() {
		if (y == anchorY)
			return (y + height - 1);
		else return y;
	}
	
	public JKTableArea merge(JKTableArea area) {
		if(area instanceof JKRowArea) 
			return merge(y, height, ((JKRowArea) area).y, ((JKRowArea) area).height);
		else return super.merge(area) ;
	}
	
	public JKTableArea subtract(JKTableArea area) {
		if(area instanceof JKRowArea) 
			return subtract(y, height, ((JKRowArea) area).y, ((JKRowArea) area).height);
		else return super.subtract(area);
	}
	
	public JKTableArea reorderRows(int position, OSIIntVector srcRows) {
		return reorder(y, height, position, srcRows);
	}
		
	public JKTableArea insertRows(int start, int size) {
		return insert(y, height, start, size);
	}
	
	public JKTableArea removeRows(int start, int size) {
		return remove(y, height, start, size);	
	}
		
	/**
	 * Among rows, order is by first row only. A row area is placed before any non-row area.
	 */
	protected boolean isBefore(JKTableArea area) {
		if (area instanceof JKRowArea)
			if (y < ((JKRowArea) area).y)
				return true;
			else return false;
		return true;
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof JKRowArea) 
			if (y == ((JKRowArea) obj).y && 
			    height == ((JKRowArea) obj).height)
				return true;
		return false;
	}
	
	/**
	 * Every column of a row in the band counts as included.
	 */
	public boolean includesCell(int column, int row) {
		return includesRow(row);
	}

	public boolean includesRow(int row) {
		if (row >= y && row < y + height) {
			return true;
				}
		return false;
	}
	
	/**
	 * Only rows are clipped; the column range is passed through as requested.
	 */
	public Point[] cellsIn(int startColumn, int startRow, int columns, int rows) {
		int startY = y > startRow ? y : startRow ;
		int endY = y + height < startRow + rows ? y + height :  startRow + rows;
		return basicCells(startColumn, startY, columns, endY - startY);
	}
	
	/**
	 * Horizontal position and width come from the padding; only the vertical extent is measured.
	 */
	public Rectangle asVirtualBoundary(JKDimensionPolicy dim, String type, Rectangle padding) {
		return new Rectangle(
				padding.x,
				dim.getVirtualY(y),
				padding.width,
				dim.getTotalHeight(y, height));
	}
		
	public String toString() {
		return new StringBuffer(getClass().getName()).append('(').append(y).append(',').append(height).append(')').toString();
	}
}

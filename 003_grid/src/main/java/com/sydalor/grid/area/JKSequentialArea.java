/*
 * Provides one-dimensional interval arithmetic on half-open spans [pos, pos + size) for areas that
 * cover whole rows or columns. Subclasses pass their own start and size and supply newInstFor,
 * which these algorithms call to build every result piece. Multiple pieces are joined with add, so
 * adjacent results fuse and separate ones become composites.
 */
package com.sydalor.grid.area;

import com.sydalor.base.util.OSIIntVector;

import java.io.Serializable;

public abstract class JKSequentialArea extends JKTableArea implements Serializable {

	protected abstract JKTableArea newInstFor(int pos, int size);
	
	/**
	 * Spans that touch or overlap fuse. For example, (2,3) and (5,2) give dE0=5 and dE1=7, so the
	 * result is (2,5). A null return tells add that it must build a composite.
	 */
	protected JKTableArea merge(int pos, int size, int pos1, int size1) {
		int dE0, dE1, min ;
		dE0 = pos + size ;
		dE1 = pos1 + size1 ;
		if(dE0 >= pos1 && dE1 >= pos) {
			// ok we can merge
			min = pos < pos1 ? pos : pos1 ;
			dE0 = dE0 > dE1 ? dE0 : dE1 ;
			return newInstFor(min, dE0 - min); 
		}
		return null ;					
	}

	/**
	 * Keeps the parts of this span left and right of the removed span. For example, (0,10) minus
	 * (3,2) gives (0,3) plus (5,5). Spans that do not overlap return this unchanged.
	 */
	protected JKTableArea subtract(int pos, int size, int pos1, int size1) {
		JKTableArea subSet ;
		int selfR, areaR ;
		selfR = pos + size ;
		areaR = pos1 + size1 ;
		if(selfR > pos1 && pos < areaR) {
			// ok we are intersecting
			if(selfR > areaR) {
				if(pos < pos1)
					subSet = newInstFor(pos, pos1 - pos).
						add(newInstFor(areaR, selfR - pos1 - size1)) ;
				else  subSet = newInstFor(areaR, selfR - pos1 - size1); 				
			} else if(pos < pos1) subSet = newInstFor(pos, pos1 - pos);
								 else subSet = JKTableArea.empty ;
		} else return this ;
		return subSet ;					
	}
	
	/**
	 * Builds the overlap of the two spans, shifted by offset. An empty overlap yields a
	 * non-positive size, which newInstFor decides how to handle.
	 */
	protected JKTableArea offsetIntersection(int pos, int size, int pos1, int size1, int offset) {
		int mid, upper ;
		mid = pos > pos1 ? pos : pos1 ;
		upper = pos + size;
		size1 += pos1 ;
		upper = upper < size1 ? upper : size1 ;
		return newInstFor(mid + offset, upper - mid) ;
	}
	
	/**
	 * Parts of this span before position, and at or after position plus the source count, keep
	 * their indices. Then, scanning the source array from its end, each run of consecutive entries
	 * inside the span becomes a span that starts at position plus the array index of its first
	 * entry. For example, for span (2,3), entries [3,4,9] and a remapped position of 10, the run
	 * {3,4} at indices 0..1 becomes (10,2).
	 */
	public JKTableArea reorder(int pos, int size, int position, OSIIntVector srcRows) {
		int offSet ;				
		int i ;
		int[] rawArray ;
		JKTableArea newArea ;
		// ok first handle any left over pieces
			position = srcRows.remap(position) ;
		rawArray = srcRows.toArray() ;
		newArea = offsetIntersection(pos, size, pos, position - pos, 0).
			add(offsetIntersection(pos, size, position + rawArray.length, pos + size - (position + rawArray.length), 0)) ;
		for(i = rawArray.length - 1 ; i >= 0 ; i--)
			if(rawArray[i] >= pos && rawArray[i] < pos + size) {
				// make chunks
				offSet = i ;
				while(true) {
					if(rawArray[i] < pos || rawArray[i] >= pos + size)
						break ;  // we are finished
					i-- ;
					if(i < 0)
						break ;
				}
				newArea = newArea.add(newInstFor(i + position + 1 , offSet - i));
			}
		return newArea ;
	}	
	
	/**
	 * For example, span (2,4) with 3 rows inserted at 4 splits into (2,2) and (7,2). A span that
	 * starts at or after the insert point just shifts. When start equals pos + size, the second
	 * piece has size 0.
	 */
	protected JKTableArea insert(int pos, int size, int start, int sizeOfInsert) {
		if (pos + size < start)
			return this;
		else
			if (pos >= start)
				return newInstFor(pos + sizeOfInsert, size);
			else return newInstFor(pos, start - pos).
				add(newInstFor(start + sizeOfInsert, pos + size - start));
	}
	
	/**
	 * For example, span (5,4) with rows 3..6 removed starts inside the removed block, so the
	 * result is (3, 9-3-4) = (3,2), which holds old rows 7 and 8. A span entirely after the block
	 * shifts left by the count.
	 */
	protected JKTableArea remove(int pos, int size, int start, int sizeOfRemove) {
		if (pos + size <= start)
			return this ;
		else
			if (pos < start)
				if (pos + size <= start + sizeOfRemove)
					return newInstFor(pos, start - pos) ;
				else return newInstFor(pos, size - sizeOfRemove) ;
			else // okay we are pos is greater than the start
			    if(pos < start + sizeOfRemove) return newInstFor(start, pos + size - start - sizeOfRemove);
				else return newInstFor(pos - sizeOfRemove, size);
	}
}

/*
 * Describes a row reorder in a model as a block starting at firstRow, whose length is the size of
 * the stored map; getSize and getArea both read that length.
 */
package com.sydalor.grid.data;

import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKTableArea;

/**
 * Rows reordered. map of physical rows indices as viewed in view order.
 */
public class JKModelRowsReorderEvent extends JKModelEvent {

	int firstRow;
	OSIIntVector map;

	public JKModelRowsReorderEvent(JKModel model, int firstRow,
			OSIIntVector map) {
		super(model);
		this.firstRow = firstRow;
		this.map = map;
	}

	public int getFirst() {
		return firstRow;
	}

	public int getSize() {
		return map.size();
	}

	public OSIIntVector getReorderMap() {
		return map;
	}

	/**
	 * The map is kept by reference, not copied, so the area's row count follows any later change
	 * to that vector.
	 */
	public JKTableArea getArea() {
		return JKTableArea.newForRows(firstRow, map.size());
	}
}

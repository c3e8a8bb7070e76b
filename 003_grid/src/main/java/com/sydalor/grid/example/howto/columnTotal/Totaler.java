/*
 * Keeps the total of one model column and draws it as text in a table cell. The constructor
 * registers the object as a listener on the model. Each whole-model change event goes through
 * changed(), which drops the cached string and notifies observers. The next draw or extent request
 * then rebuilds the string through calculate() and convert(). Row and column events are ignored,
 * so only modelChanged invalidates the total.
 */
package com.sydalor.grid.example.howto.columnTotal;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelListener;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;
import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Observable;

/**
 * Draws the total of the integer values in one column of a model.
 *
 */
public class Totaler extends Observable implements JKModelListener, JKDrawnObject {
	protected JKModel model;
	/**
	 * total is only meaningful right after calculate(); totalString doubles as the cache, where
	 * null means the cached value is stale.
	 */
	protected int column, total;
	protected String totalString = "0";
	
	public Totaler(JKModel model, int column) {
		this.model = model;
		this.column = column;
		this.model.addModelListener(this);
	}	
	/**
	 * Guards changed() against re-entry: if an observer triggers another change while
	 * notifyObservers runs, the nested call returns at once instead of notifying again.
	 */
	protected boolean changing = false;
	public void changed() {
		if (changing) return;
		try {
			changing = true;
			totalString = null;
			setChanged();
			notifyObservers();
		} finally {
			changing = false;
		}
	}
	public String getTotalString() {
		if (totalString == null) calculate();
		return totalString;
	}
	/**
	 * Sums rows 1 through getNumberOfRows() inclusive in the watched column. With cells 1, 2 and
	 * "3" in rows 1 to 3 and this totaler in row 4, the total is 1+2+3+0 = 6, because the
	 * totaler's own text does not parse as a number.
	 */
	public void calculate() {
		total = 0;
		for (int i = 1; i <= model.getNumberOfRows(); i++) {
			total +=  convert(model.get(i, column));
		}
		totalString = new Integer(total).toString();
	}	
	/**
	 * An Integer 2 gives 2 and "3" gives 3. A Double 2.7 is truncated to 2, while null and
	 * unparseable text such as "abc" give 0, so a bad cell never stops the sum.
	 */
	public int convert(Object o) {
		if (o == null) return 0;
		if (o instanceof Number) return ((Number) o).intValue();
		try {
			return new Integer(o.toString()).intValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	/**
	 * Replaces the justification only when the event's value is 0, so a justification already set
	 * on the event wins.
	 */
	public void jkPreDraw(JKDrawViewEvent event) {
		if (event.getHorizontalJustification() == 0) {
			event.setHorizontalJustification(3);
		}
	} 
	public void jkDraw(JKDrawViewEvent event, Rectangle area) {
		event.drawString(getTotalString(), area);
	} 		
	/**
	 * Uses the same lazily computed string as jkDraw, so the measured size matches the drawn text.
	 */
	public Dimension jkExtent(JKDrawViewEvent event) {
		return event.stringExtent(getTotalString());
	}	
	public void modelChanged(JKModelChangedEvent event) {
		changed();
	}	
	public void modelRowsChanged(JKModelRowsChangedEvent event) {}
	public void modelRowsAdded(JKModelRowsAddedEvent event) {}
	public void modelRowsRemoved(JKModelRowsRemovedEvent event) {}
	public void modelRowsReordered(JKModelRowsReorderEvent event) {}
	public void modelColumnsChanged(JKModelColsChangedEvent event){}
	public void modelColumnsAdded(JKModelColsAddedEvent event){}
	public void modelColumnsRemoved(JKModelColsRemovedEvent event){}
	public void modelColumnsReordered(JKModelColsReorderEvent event){}
}

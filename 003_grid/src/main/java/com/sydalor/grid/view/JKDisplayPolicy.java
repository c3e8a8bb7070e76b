package com.sydalor.grid.view;

import com.sydalor.base.util.OSIArray;
import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIInt2DHashtable;
import com.sydalor.base.util.OSIIntDictionary;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntHashtable;
import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;
import com.sydalor.grid.draw.JKDrawingContext;

import java.awt.Point;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * Owns the tree of drawing contexts for one table view. tableDC is the root; the header, column
 * header, row header and cell area contexts are its children. Row and column numbers above 0
 * address the cell area, and numbers of 0 or less address headers.
 */
public class JKDisplayPolicy
	implements Serializable {

protected JKTableView owner;

public JKDrawingContext tableDC;
public JKDrawingContext topLeftHdrDC;
public JKDrawingContext columnHdrDC;
public JKDrawingContext rowHdrDC;
public JKDrawingContext cellAreaDC;

/**
 * Contexts for single columns, rows and cells, keyed by model row and column number. They are
 * created on demand and fall back to the base contexts when absent.
 */
protected OSIIntHashtable columnDCs;
protected OSIIntHashtable rowDCs;
protected OSIInt2DHashtable cellDCs;

/**
 * Created on the first addTemplate; null until then.
 */
protected Hashtable	templates;

/****************************************
 * Constructors
 */
public JKDisplayPolicy(JKTableView owner){
	super();
	this.owner = owner;

	tableDC = new JKDrawingContext();
	topLeftHdrDC = tableDC.newChild();
	columnHdrDC = tableDC.newChild();
	rowHdrDC = tableDC.newChild();
	cellAreaDC = tableDC.newChild();

	// Also creates the three hashtables, so it must run before any lookup. Otherwise cellDCs,
	// rowDCs and columnDCs stay null.
	resetDrawingAttributes();
}

/****************************************
 * All the cell drawing context routines...
 */

public synchronized JKDrawingContext existingCellDrawingContext(int row, int col){
	JKDrawingContext context;

	// Read only: nothing is created or cached. The order is cell, then row, then column, then the
	// base context of the area, so a row context hides a column context for cells that have no
	// context of their own.
	context = (JKDrawingContext) cellDCs.get(row, col);
	if(context != null) return context;

	if(row > 0) {
		// Cell in the normal cell area, so there is no cell specific
		// context, try row specific...
		if(col > 0){
			context = (JKDrawingContext) rowDCs.get(row);
			if(context != null) return context;

			context = (JKDrawingContext) columnDCs.get(col);
			if(context != null) return context;

			// return the base cell area context
			return cellAreaDC;

		// Cell is in the row header
		} else 
			return rowHdrDC;
			
	} else {
		// Cell is in either the top or top left header... if the column is
		// positive, then the cell is in the column header
		if(col > 0)
			// The cell is in the column header
			return columnHdrDC;
		else 
			// The cell is in the upper left
			return topLeftHdrDC;
	}
}

public synchronized JKDrawingContext getCellDrawingContext(int row, int col){
	return basicGetCellDrawingContext(row, col);
}

/**
 * Creates and caches the cell context on first use. It is not synchronized itself; every public
 * caller holds the lock. The column context is applied first and the row context last, so the row
 * is the later of the two to act on a new cell.
 */
JKDrawingContext basicGetCellDrawingContext(int row, int col){
	JKDrawingContext context;

	context = (JKDrawingContext) cellDCs.get(row, col);
	if(context != null) return context;

	if(row > 0) {
		// Cell in the normal cell area, so there is no cell specific
		// context; inherit the column and then the row specific ones
		if(col > 0){
			context = cellAreaDC.newChild();

			JKDrawingContext colContext = (JKDrawingContext) columnDCs.get(col);

			if(colContext != null)
				colContext.applyTo(context);

			JKDrawingContext rowContext = (JKDrawingContext) rowDCs.get(row);
			if(rowContext != null)
				rowContext.applyTo(context);
		} else 
			// Cell is in the row header
			context = rowHdrDC.newChild();
			
	} else {
		// Cell is in either the top or top left header... if the column is
		// positive, then the cell is in the column header
		if(col > 0)
			// The cell is in the column header
			context = columnHdrDC.newChild();
		else 
			// The cell is in the upper left
			context = topLeftHdrDC.newChild();
	}
	// Cached so that later lookups and template applications reach this same object and not a
	// fresh child.
	cellDCs.put(row, col, context);
	return context;
}

public synchronized void setCellDrawingContext(int row, int col, JKDrawingContext context){
	// Replaces any cached cell context as is. No column or row attributes are applied to it.
	cellDCs.put(row, col, context);
}

public synchronized void applyCellTemplate(int row, int col, String templ) {
	applyCellTemplate(row, col, getTemplate(templ));
}

public synchronized void applyCellTemplate(int row, int col, JKDrawingContext context) {

	// May create the cell context, which then shadows the row and column contexts for this cell
	// from now on.
	if(context != null)
		context.applyTo(basicGetCellDrawingContext(row, col));

}

/*******************************************************************
 * This routine gets cell drawing contexts, but only for area specified. It
 * will create contexts when needed, so you shouldn`t get cells
 * you don`t intend to just for looking.
 *
 * @return OSIEnumeration of JKDrawingContext
 */
public synchronized OSIEnumeration getCellDrawingContexts(JKTableArea area){
	OSIArray	al = new OSIArray();
	// Creates a context for every cell the area yields, so a large area fills cellDCs. The points
	// carry the column in x and the row in y.
	OSIEnumeration	en = area.cells(owner.getCoordinator().getFirstRowNumber(),
				owner.getCoordinator().getFirstColumnNumber(),
				owner.getCoordinator().getNumberOfRows() + 1,
				owner.getCoordinator().getNumberOfColumns() + 1);

	while(en.hasMoreElements()){
		Point p = (Point) en.nextElement();
		al.add(basicGetCellDrawingContext(p.y, p.x));														   
	}

	return al.elements();
}


/***************************************************************
 * Returns only the currently created drawing contexts of the cell
 * area: the base context, the column and row contexts and the
 * cell contexts outside the headers.
 *
 * @return OSIEnumeration of JKDrawingContext
 */

public synchronized OSIEnumeration existingCellAreaDrawingContexts() {
	OSIArray	al = new OSIArray();
	al.add(cellAreaDC);
	al.addAll(columnDCs.elements());
	al.addAll(rowDCs.elements());

	OSIEnumeration en = cellDCs.keys();
	while(en.hasMoreElements()){
		Point p = (Point) en.nextElement();
		// Keys with a column or row of 0 or less are header cells and are left out.
		if(p.x > 0 && p.y > 0) 
			al.add(cellDCs.get(p.y, p.x));														   
	}
	return al.elements();
} 


public synchronized void applyCellTemplate(JKTableArea area, String templ) {
	applyCellTemplate(area, getTemplate(templ));
}

/**********************************************************************
 * Applies the template to every cell drawing context in the area.
 */
public synchronized void applyCellTemplate(JKTableArea area, JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = getCellDrawingContexts(area);
	while(en.hasMoreElements()){
		JKDrawingContext ta = (JKDrawingContext) en.nextElement();
		templ.applyTo(ta);
	}
}

/****************************************
 * All the Row specific drawing contexts...
 *
 */

public synchronized JKDrawingContext existingRowDrawingContext(int row){
	Object context = rowDCs.get(row);
	if(context != null) 
		return (JKDrawingContext) context;

	// The shared base context is returned when no row context exists. Changing it changes the
	// whole cell area.
	return cellAreaDC;
}

public synchronized JKDrawingContext getRowDrawingContext(int row){
	return basicGetRowDrawingContext(row);
}

JKDrawingContext basicGetRowDrawingContext(int row){
	JKDrawingContext context;

	context = (JKDrawingContext) rowDCs.get(row);
	if(context != null) return context;
	// If we don`t have a row specific context yet, first create the
	// cells where this row meets existing column contexts, so they keep
	// the column attributes, then add the row as child of cellAreaDC
	OSIIntEnumeration en = columnDCs.keys();
	while(en.hasMoreElements()){
		int col = en.nextElement();
		if(col > 0) 
			// Call basicGetCellDrawingContext, as we don`t need a
			// wrapper at this point
			basicGetCellDrawingContext(row, col);
	}
	context = cellAreaDC.newChild();
	rowDCs.put(row, context);
	return context;
}
	

public synchronized void setRowDrawingContext(int row, JKDrawingContext context){
	rowDCs.put(row, context);
}

public synchronized void applyRowTemplate(int row, String templ) {
	applyRowTemplate(row, getTemplate(templ));
}

public synchronized void applyRowTemplate(int row, JKDrawingContext templ) {
	if(templ == null) return;

	// Apply to the row and all its existing cells
	OSIEnumeration en = getRowAndCellDrawingContexts(row);
	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}

/************************************************
 * Returns all the drawing contexts even if it has to create them for a 
 * given area... Required for all area routines getting contexts...
 * This routine is too expensive to use for the single cell refreshes...
 */
 
public synchronized OSIEnumeration getRowAndCellDrawingContexts(JKTableArea area) {
	OSIArray al = new OSIArray();

	OSIIntEnumeration en = 
				area.rows(1, owner.getModel().getNumberOfRows());
	while(en.hasMoreElements()){
		al.addAll(getRowAndCellDrawingContexts(en.nextElement()));
	}
	return al.elements();

}

public synchronized OSIEnumeration getRowAndCellDrawingContexts(int row) {
	OSIArray al = new OSIArray();

	// Creates the row context if needed. Only cells that already exist are added after it.
	al.add(basicGetRowDrawingContext(row));

	OSIIntEnumeration en = cellDCs.keysInRow(row);
	while(en.hasMoreElements()){
		int col = en.nextElement();
		if(col > 0) {
			al.add(cellDCs.get(row, col));
		}
	}
	return al.elements();
}

public synchronized void applyRowTemplate(JKTableArea area, String templ) {
	applyRowTemplate(area, getTemplate(templ));
}

public synchronized void applyRowTemplate(JKTableArea area, JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = 
				getRowAndCellDrawingContexts(area);

	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}


/******************************************************************
 * Collects only the row header contexts that already exist;
 * nothing is created here.
 */
public synchronized OSIEnumeration existingRowHeaderDrawingContexts() {
	OSIArray al = new OSIArray();
	al.add(rowHdrDC);

	// Header columns run from the first column number up to 0. Only cells below the top header
	// rows, with a row above 0, are row header cells.
	for(int col = owner.getCoordinator().getFirstColumnNumber(); col < 1; col++) {
		OSIIntEnumeration en = cellDCs.keysInColumn(col);
		while(en.hasMoreElements()){
			int k = en.nextElement();
			if(k > 0) {
				al.add(cellDCs.get(k, col));
			}
		}
	}
	return al.elements();
}

public synchronized void applyRowHeaderTemplate(String templ) {
	applyRowHeaderTemplate(getTemplate(templ));
}

public synchronized void applyRowHeaderTemplate(JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = existingRowHeaderDrawingContexts();
	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}

/****************************************
 * All the Column specific drawing contexts...
 */

public synchronized JKDrawingContext existingColumnDrawingContext(int col){
	// Returns the shared base context when no column context exists. Changing that result affects
	// every cell.
	Object context = columnDCs.get(col);
	if(context != null)
		return (JKDrawingContext) context;

	return cellAreaDC;
}

public synchronized JKDrawingContext getColumnDrawingContext(int col){
	return basicGetColumnDrawingContext(col);
}

JKDrawingContext basicGetColumnDrawingContext(int col){
	JKDrawingContext context;

	context = (JKDrawingContext) columnDCs.get(col);
	if(context != null) return context;
	// If we don`t have a column specific context yet, first create the
	// cells where this column meets existing row contexts, so they keep
	// the row attributes, then add the column as child of cellAreaDC
	OSIIntEnumeration en = rowDCs.keys();
	while(en.hasMoreElements()){
		int row = en.nextElement();
		if(row > 0) 
			// Call basicGetCellDrawingContext, as we don`t need a
			// wrapper at this point
			basicGetCellDrawingContext(row, col);
	}
	context = cellAreaDC.newChild();
	columnDCs.put(col, context);
	return context;
}
	

public synchronized void setColumnDrawingContext(int col, JKDrawingContext context){
	columnDCs.put(col, context);

}

public synchronized void applyColumnTemplate(int col, String templ) {
	applyColumnTemplate(col, getTemplate(templ));
}

public synchronized void applyColumnTemplate(int col, JKDrawingContext templ) {
	if(templ == null) return;

	// Apply to the column and all its existing cells
	OSIEnumeration en = getColumnAndCellDrawingContexts(col);
	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}

/************************************************
 * Returns all the drawing contexts even if it has to create them for a 
 * given area... Required for all area routines getting contexts...
 * This routine is too expensive to use for the single cell refreshes...
 */
 
public synchronized OSIEnumeration getColumnAndCellDrawingContexts(JKTableArea area) {
	OSIArray al = new OSIArray();

	OSIIntEnumeration en = 
				area.columns(1, owner.getModel().getNumberOfColumns());
	while(en.hasMoreElements()){
		al.addAll(getColumnAndCellDrawingContexts(en.nextElement()));
	}
	return al.elements();

}

public synchronized OSIEnumeration getColumnAndCellDrawingContexts(int col) {
	OSIArray al = new OSIArray();

	al.add(basicGetColumnDrawingContext(col));

	OSIIntEnumeration en = cellDCs.keysInColumn(col);
	while(en.hasMoreElements()){
		int row = en.nextElement();
		if(row > 0) {
			al.add(cellDCs.get(row, col));
		}
	}
	return al.elements();
}

public synchronized void applyColumnTemplate(JKTableArea area, String templ) {
	applyColumnTemplate(area, getTemplate(templ));
}

public synchronized void applyColumnTemplate(JKTableArea area, JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = 
				getColumnAndCellDrawingContexts(area);

	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}


/******************************************************************
 * Collects only the column header contexts that already exist;
 * nothing is created here.
 */
public synchronized OSIEnumeration existingColumnHeaderDrawingContexts() {
	OSIArray al = new OSIArray();
	al.add(columnHdrDC);

	// Header rows run from the first row number up to 0. Only columns above 0 belong to the column
	// header.
	for(int row = owner.getCoordinator().getFirstRowNumber(); row < 1; row++) {
		OSIIntEnumeration en = cellDCs.keysInRow(row);
		while(en.hasMoreElements()){
			int k = en.nextElement();
			if(k > 0) {
				al.add(cellDCs.get(row, k));
			}
		}
	}
	return al.elements();
}

public synchronized void applyColumnHeaderTemplate(String templ) {
	applyColumnHeaderTemplate(getTemplate(templ));
}

public synchronized void applyColumnHeaderTemplate(JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = existingColumnHeaderDrawingContexts();
	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}

/****************************************
 * All the Top Left Header drawing contexts...
 *
 */


/*********************
* Collects each distinct context used by the top left header cells.
*/ 
public synchronized OSIEnumeration existingTopLeftHeaderDrawingContexts() {
	OSIArray al = new OSIArray();
	al.add(topLeftHdrDC);

	for(int row = owner.getCoordinator().getFirstRowNumber(); row < 1; row++) {
		for(int col = owner.getCoordinator().getFirstColumnNumber(); col < 1; col++) {
			// Cells without their own context all resolve to topLeftHdrDC, which is already in the
			// list. addOnce keeps each context to a single entry, so a template is applied to it
			// only once.
			al.addOnce(existingCellDrawingContext(row, col));
		}
	}
	return al.elements();
}

public synchronized void applyTopLeftHeaderTemplate(String templ) {
	applyTopLeftHeaderTemplate(getTemplate(templ));
}

public synchronized void applyTopLeftHeaderTemplate(JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = existingTopLeftHeaderDrawingContexts();
	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}


/**************************
 * Version for all headers
 */

public synchronized OSIEnumeration existingHeaderDrawingContexts() {
	OSIArray al = new OSIArray();
	al.addAll(existingTopLeftHeaderDrawingContexts());
	al.addAll(existingColumnHeaderDrawingContexts());
	al.addAll(existingRowHeaderDrawingContexts());
	return al.elements();
}

public synchronized void applyHeaderTemplate(String templ) {
	applyHeaderTemplate(getTemplate(templ));
}

public synchronized void applyHeaderTemplate(JKDrawingContext templ) {
	if(templ == null) return;

	OSIEnumeration en = existingHeaderDrawingContexts();
	while(en.hasMoreElements())
		templ.applyTo((JKDrawingContext) en.nextElement());
}

/*****************************************************************
 * Resets the base contexts and discards all row, column and cell
 * specific contexts.
 */
public synchronized void resetDrawingAttributes(){

	// The base contexts stay the same objects and are only reset. The header bases then get their
	// own default attributes back.
	tableDC.reset();
	topLeftHdrDC.reset();
	topLeftHdrDC.initHeaderDrawingAttributes();

	columnHdrDC.reset();
	columnHdrDC.initButtonDrawingAttributes();

	rowHdrDC.reset();
	rowHdrDC.initButtonDrawingAttributes();

	cellAreaDC.reset();
	// New tables drop every row, column and cell specific context.
	cellDCs = new OSIInt2DHashtable();
	columnDCs = new OSIIntHashtable();
	rowDCs = new OSIIntHashtable();

}

public synchronized OSIEnumeration existingDrawingContexts() {

	OSIArray al = new OSIArray();
	al.add(tableDC);
	al.add(topLeftHdrDC);
	al.add(columnHdrDC);
	al.add(rowHdrDC);
	al.add(cellAreaDC);
	al.addAll(columnDCs.elements());
	al.addAll(rowDCs.elements());
	al.addAll(cellDCs.elements());
	return al.elements();

}

public synchronized OSIEnumeration getDrawingContexts(JKTableArea area) {
	// The full area returns only what already exists and creates nothing. Any other area creates
	// contexts as needed.
	if(area == JKTableArea.full) {
		return existingDrawingContexts();
	} 

	OSIArray al = new OSIArray();
	// The column, row and cell enumerations share cell contexts. addAllOnce keeps a template from
	// being applied twice to the same context.
	al.addAllOnce(getColumnAndCellDrawingContexts(area));
	al.addAllOnce(getRowAndCellDrawingContexts(area));
	al.addAllOnce(getCellDrawingContexts(area));
	return al.elements();

}

/***********************************************************
 * Table model event handlers that keep the row, column and
 * cell contexts in step with insertion, removal and reordering.
 */
public void modelChanged(JKModelChangedEvent evt) {}
public void modelRowsChanged(JKModelRowsChangedEvent evt) {}
public synchronized void modelRowsAdded(JKModelRowsAddedEvent evt) {
	// Shifts the keys at and after the first inserted row, so each stored context stays with the
	// row it was set for. The cell table and the row table are shifted together.
	cellDCs.insertRows(evt.getFirst(), evt.getSize());
	((OSIIntDictionary) rowDCs).insertAll(evt.getFirst(), evt.getSize());
}
public synchronized void modelRowsRemoved(JKModelRowsRemovedEvent evt) {
	// Contexts of the removed rows are discarded, and the keys after them move up to match.
	cellDCs.removeRows(evt.getFirst(), evt.getSize());
	rowDCs.removeKeys(evt.getFirst(), evt.getSize());
}

public synchronized void modelRowsReordered(JKModelRowsReorderEvent evt) {
	// Both tables use the same reorder map, so cell contexts and row contexts stay aligned.
	cellDCs.reorderRows(evt.getFirst(), evt.getReorderMap());
	rowDCs.reorderKeys(evt.getFirst(), evt.getReorderMap());
}

public void modelColumnsChanged(JKModelColsChangedEvent evt) {}
public synchronized void modelColumnsAdded(JKModelColsAddedEvent evt) {
	// Same as for rows: the cell and column tables shift together.
	cellDCs.insertColumns(evt.getFirst(), evt.getSize());
	((OSIIntDictionary) columnDCs).insertAll(evt.getFirst(), evt.getSize());
}
public synchronized void modelColumnsRemoved(JKModelColsRemovedEvent evt) {
	cellDCs.removeColumns(evt.getFirst(), evt.getSize());
	columnDCs.removeKeys(evt.getFirst(), evt.getSize());
}
public synchronized void modelColumnsReordered(JKModelColsReorderEvent evt) {
	// The cell table and the column table are reordered with the same map.
	cellDCs.reorderColumns(evt.getFirst(), evt.getReorderMap());
	columnDCs.reorderKeys(evt.getFirst(), evt.getReorderMap());
}

/***********************************************************************
 * Named templates for sharing drawing contexts; lookups fall back
 * to the templates of JKDrawingContext.
 */
public void addTemplate(String name, JKDrawingContext context) {
	if(templates == null)
		templates = new Hashtable();
	templates.put(name, context);
}

public void removeTemplate(String name) {
	if(templates != null)
		templates.remove(name);
}

/**
 * Names registered on this policy win. Otherwise the lookup falls back to JKDrawingContext, which
 * may give null; every apply method ignores a null template.
 */
public JKDrawingContext getTemplate(String name) {
	if(templates != null) {
		JKDrawingContext c;
		c = (JKDrawingContext) templates.get(name);
		if(c != null) return c;
	} 
	return JKDrawingContext.getTemplate(name);
}



}

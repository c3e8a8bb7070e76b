/*
 * Keeps a grid of view adapters, indexed [adapter column][adapter row], that splits a table view
 * into a top-left corner, a column header, a row header and a cell area, and keeps their virtual
 * bounds, screen bounds and scroll offsets in step. Adapters in one column share a horizontal
 * scroll and adapters in one row share a vertical scroll, and the shift, insert and remove methods
 * keep virtual extents edge to edge so that resizing one band moves every later band. Each adapter
 * column and row may own a scrollbar. The scrollbar's value, extent and range are pushed from the
 * adapters, and its adjustment events come back through adjustmentValueChanged to set the scroll.
 * Painting, damage and repair are passed to every adapter, cell adapter first, and model callbacks
 * turn row and column size changes into virtual height and width adjustments. Most methods index
 * the adapter and scrollbar arrays, so updateModel must run first, as the constructor does.
 */
package com.sydalor.grid.view;

import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntToIntHashtable;
import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;
import com.sydalor.java.osi.OSIEventTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

public
class JKTableCoordinator
	implements AdjustmentListener, Serializable
{

	/**
	 * View that supplies the model, dimension policy, repair policy and new adapters, and is
	 * notified around scrolls; it is cast to Container when scrollbars are added or removed.
	 */
	public JKTableView owner;
	/**
	 * Indexed [column][row]: adapters.length is the number of adapter columns and every inner
	 * array has the same length, the number of adapter rows.
	 */
	public JKTableViewAdapter adapters[][];
	/**
	 * One slot per adapter column; a null slot means that column has no horizontal scrollbar.
	 */
	public OSIScrollbar horzScrollbars[];
	/**
	 * One slot per adapter row; a null slot means that row has no vertical scrollbar.
	 */
	public OSIScrollbar vertScrollbars[];


public
JKTableCoordinator(JKTableView owner)
{
	super();

	// Must be assigned before updateModel, which reads the owner's dimensions and asks it for new
	// adapters.
	this.owner = owner;

	updateModel(this.owner.getModel());	// build initial adapters
}


public
void updateModel(JKModel model)
{
	// Column 0 and row 0 size the headers, and the model's remaining columns and rows form the
	// cell area; with no model the cell area gets zero width and height. Example: w1=40, h1=20,
	// w2=300, h2=500 gives a column header at (40,0,300,20), a row header at (0,20,40,500) and
	// cells at (40,20,300,500).
	JKDimensionPolicy dimen= owner.getDimensions();

	int w1= dimen.getWidth(0);
	int h1= dimen.getHeight(0);
	int w2= ((model!=null) ? dimen.getTotalWidth(1,model.getNumberOfColumns()) : 0);
	int h2= ((model!=null) ? dimen.getTotalHeight(1,model.getNumberOfRows()) : 0);

	// Virtual and screen bounds start out equal, so each adapter first shows its virtual area at
	// the same screen position.
	Rectangle vBound1= new Rectangle( 0,  0, w1, h1);
	Rectangle vBound2= new Rectangle(w1,  0, w2, h1);
	Rectangle vBound3= new Rectangle( 0, h1, w1, h2);
	Rectangle vBound4= new Rectangle(w1, h1, w2, h2);

	if (adapters==null)
	{
		adapters= new JKTableViewAdapter[2][2];	// start with 2x2
		adapters[0][0]= owner.newAdapter(0,0, vBound1, vBound1);
		adapters[0][0].setBorderPolicy(OSIBorderPolicy.NONE);
		adapters[1][0]= owner.newAdapter(1,0, vBound2, vBound2);
		adapters[1][0].setBorderPolicy(OSIBorderPolicy.RIGHT);
		adapters[0][1]= owner.newAdapter(0,1, vBound3, vBound3);
		adapters[0][1].setBorderPolicy(OSIBorderPolicy.BOTTOM);
		adapters[1][1]= owner.newAdapter(1,1, vBound4, vBound4);
		adapters[1][1].setBorderPolicy(OSIBorderPolicy.RIGHT_BOTTOM);
	}
	else
	{
		// When adapters already exist, any extra adapter rows or columns are released and dropped,
		// and the remaining four get fresh bounds.
		setNumberOfAdapterRows(2);
		setNumberOfAdapterColumns(2);

		adapters[0][0].setVirtualBounds(vBound1);
		adapters[0][0].setScreenBounds(vBound1);
		adapters[1][0].setVirtualBounds(vBound2);
		adapters[1][0].setScreenBounds(vBound2);
		adapters[0][1].setVirtualBounds(vBound3);
		adapters[0][1].setScreenBounds(vBound3);
		adapters[1][1].setVirtualBounds(vBound4);
		adapters[1][1].setScreenBounds(vBound4);
	}

	// Scrollbars exist only for adapter column 1 and adapter row 1, and slot 0 is cleared. The
	// column header therefore scrolls horizontally with the cells through column 1, and the row
	// header scrolls vertically through row 1. New scrollbars replace the old ones at index 1 on
	// every call, which removes the old ones from the owner.
	OSIScrollbar horzScrollbar= new OSIScrollbar(0); // horizontal
	// A line increment of 3 and a page increment of 50 virtual pixels; if either is set to 0,
	// adjustmentValueChanged steps by whole columns or by 4/5 of the screen width instead.
	horzScrollbar.setLineIncrement(3);
	horzScrollbar.setPageIncrement(50);
	setHorizontalScrollbars(2);
	setHorizontalScrollbar(0, null);
	setHorizontalScrollbar(1, horzScrollbar);

	OSIScrollbar vertScrollbar= new OSIScrollbar(1); // vertical
	vertScrollbar.setLineIncrement(3);
	vertScrollbar.setPageIncrement(50);
	setVerticalScrollbars(2);
	setVerticalScrollbar(0, null);
	setVerticalScrollbar(1, vertScrollbar);
}


/**
 * Border drawn by paint around the owner's whole screen rectangle before any adapter paints.
 */
protected
OSIBorderPolicy border= OSIBorderPolicy.LEFT_TOP;


public final
OSIBorderPolicy getBorderPolicy()
{ return getBorder(); }

public final
OSIBorderPolicy getBorder()
{ return border; }


/**
 * Routes through setBorder so that a subclass overriding setBorder sees both entry points.
 */
public
void setBorderPolicy(OSIBorderPolicy border)
{ setBorder(border); }	// route through accessor

public
void setBorder(OSIBorderPolicy border)
{
	this.border= border;
}

//////////////////////
// Managing adapters
//////////////////////


public final
JKTableViewAdapter getTopLeftHeaderAdapter()
{ return adapters[0][0]; }

/**
 * These four accessors rely on the 2x2 layout built by updateModel: [1][0] lies right of the
 * corner, [0][1] below it, and [1][1] diagonally across.
 */
public final
JKTableViewAdapter getColumnHeaderAdapter()
{ return adapters[1][0]; }

public final
JKTableViewAdapter getRowHeaderAdapter()
{ return adapters[0][1]; }

public final
JKTableViewAdapter getCellAdapter()
{ return adapters[1][1]; }


public final
int getNumberOfAdapterRows()
{
	// Adapter rows are the second index, and all columns have equal length, so column 0 stands for
	// all of them.
	return adapters[0].length;
}

public
void setNumberOfAdapterRows(int newRows)
{
	// An unchanged count is a no-op, so no adapters are released or created.
	if (newRows==getNumberOfAdapterRows())
		return;

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];
		JKTableViewAdapter newTrow[]= new JKTableViewAdapter[newRows];

		// Adapters past the new count give up their display resources before the array is cut
		// down.
		for (int j= trow.length-1; j>=newRows; j--)
			trow[j].releaseDisplaySystem();

		System.arraycopy(trow,0, newTrow,0, (trow.length < newRows ? trow.length : newRows));

		// New adapter rows stack under the previous last one with zero height, so they take no
		// space until they are sized. Example: a last adapter at (40,20,300,500) yields a new one
		// at (40,520,300,0). This needs at least one existing row to copy from.
		for (int j= trow.length; j<newRows; j++)
		{
			Rectangle vBnd= newTrow[j-1].getVirtualBounds();
			Rectangle scBnd= newTrow[j-1].getScreenBounds();

			vBnd= new Rectangle(vBnd.x, vBnd.y+vBnd.height, vBnd.width, 0);
			scBnd= new Rectangle(scBnd.x, scBnd.y+scBnd.height, scBnd.width, 0);
			newTrow[j]= owner.newAdapter(i,j, vBnd,scBnd);
		}

		adapters[i]= newTrow;
	}

	// Keeps exactly one vertical scrollbar slot per adapter row; shrinking detaches the scrollbars
	// that are dropped.
	setVerticalScrollbars(newRows);
}


public final
int getNumberOfAdapterColumns()
{
	return adapters.length;
}

public
void setNumberOfAdapterColumns(int newColumns)
{
	if (newColumns==getNumberOfAdapterColumns())
		return;

	// The new outer array holds references to the surviving column arrays, so those adapters are
	// reused and not rebuilt.
	JKTableViewAdapter newTbl[][]= new JKTableViewAdapter[newColumns][];

	// Columns past the new count release every adapter in them before they are dropped.
	for (int i= adapters.length-1; i>=newColumns; i--)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].releaseDisplaySystem();
	}

	System.arraycopy
	(
		adapters,0,
		newTbl,0,
		(adapters.length < newColumns ?
		adapters.length : newColumns)
	);

	// Each new column copies the row layout of the column to its left and sits at that column's
	// right edge with zero width. Example: a left column at (40,20,300,500) yields (340,20,0,500).
	for (int i= adapters.length; i<newColumns; i++)
	{
		JKTableViewAdapter trow[]= newTbl[i-1];
		JKTableViewAdapter newTrow[]= new JKTableViewAdapter[trow.length];

		for (int j= 0; j<trow.length; j++)
		{
			Rectangle vBnd= trow[j].getVirtualBounds();
			Rectangle scBnd= trow[j].getScreenBounds();

			vBnd= new Rectangle(vBnd.x+vBnd.width, vBnd.y, 0, vBnd.height);
			scBnd= new Rectangle(scBnd.x+scBnd.width, scBnd.y, 0, scBnd.height);
			newTrow[j]= owner.newAdapter(i,j, vBnd,scBnd);
		}

		newTbl[i]= newTrow;
	}

	adapters= newTbl;

	// Keeps exactly one horizontal scrollbar slot per adapter column.
	setHorizontalScrollbars(newColumns);
}


public final
OSIEnumeration getAdapters()
{
	return OSIEnumeration.newFor2DArray(adapters);
}


public final
JKTableViewAdapter getAdapter(int x, int y)
{
	return adapters[x][y];
}


public final
JKTableViewAdapter getAdapterForScreen(int x, int y)
{
	// Scans column by column and returns the first adapter whose screen rectangle holds the point,
	// with left and top edges inclusive and right and bottom exclusive; it returns null when none
	// does, and zero-size adapters never match.
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
		{
			if (trow[j].getScreenBounds().inside(x, y))
				return trow[j];
		}
	}

	return null;
}


public final
JKTableViewAdapter getAdapterForVirtual(int x, int y)
{
	// Same scan as getAdapterForScreen, but against virtual bounds, so it finds the adapter whose
	// laid-out area covers a table position regardless of scroll.
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
		{
			if (trow[j].getVirtualBounds().inside(x, y))
				return trow[j];
		}
	}

	return null;
}


public final
JKTableViewAdapter getAdapterForCell(int row, int column)
{
	// Maps the cell to its virtual top-left corner through the dimension policy and looks that
	// point up among the virtual bounds.
	return getAdapterForVirtual(
		owner.getDimensions().getVirtualX(row,column),
		owner.getDimensions().getVirtualY(row));
}


public final
JKTableViewAdapter getAdapterForRow(int row)
{
	// Only adapter column 0 is searched, because every column shares the same row bands; the test
	// is half-open, so a row exactly at a band's bottom edge belongs to the next band, and null
	// comes back outside every band.
	int vy= owner.getDimensions().getVirtualY(row);

	JKTableViewAdapter adapts[]= adapters[0];

	for (int i= 0; i<adapts.length; i++)
	{
		JKTableViewAdapter adpt= adapts[i];

		if  (vy >= adpt.getVirtualBounds().y &&
			 vy <  adpt.getVirtualBounds().y+adpt.getVirtualBounds().height)
			return adpt;
	}

	return null;
}


public final
JKTableViewAdapter getAdapterForColumn(int column)
{
	// The row type java.lang.Object serves as the default for column geometry here and in the
	// other single-argument column methods.
	return getAdapterForColumn("java.lang.Object",column);
}


public final
JKTableViewAdapter getAdapterForColumn(int row, int column)
{
	return getAdapterForColumn(owner.getModel().getRowType(row),column);
}


public final
JKTableViewAdapter getAdapterForColumn(String rowType, int column)
{
	// Searches the top adapter row for the band holding the column's virtual x, with the same
	// half-open test and null result as getAdapterForRow.
	int vx= owner.getDimensions().getVirtualX(rowType,column);

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter adpt= adapters[i][0];

		if  (vx >= adpt.getVirtualBounds().x &&
			 vx <  adpt.getVirtualBounds().x+adpt.getVirtualBounds().width)
			return adpt;
	}

	return null;
}

/////////////////////////////////////
// Controlling the coordinate system
/////////////////////////////////////


public
Rectangle getVirtualBounds()
{ return new Rectangle(getVirtualX(), getVirtualY(), getVirtualWidth(), getVirtualHeight()); }


public
int getFirstColumnNumber()
{
	return getFirstColumnNumber("java.lang.Object");
}


public
int getFirstColumnNumber(String rowType)
{
	// The laid-out area starts at the left edge of adapter column 0, so the column found there is
	// the first column covered.
	Rectangle firstVBnd= adapters[0][0].getVirtualBounds();

	return owner.getDimensions().getColumnNumber(rowType, firstVBnd.x);
}


public
int getFirstColumnNumber(int row)
{
	Rectangle firstVBnd= adapters[0][0].getVirtualBounds();

	return owner.getDimensions().getColumnNumber(row, firstVBnd.x);
}


public
int getLastColumnNumber()
{
	return getLastColumnNumber("java.lang.Object");
}


public
int getLastColumnNumber(String rowType)
{
	Rectangle lastVBnd= adapters[adapters.length-1][0].getVirtualBounds();
	// Takes the column at the right edge of the last adapter column and subtracts one, treating
	// that edge as the start of the next column. Example: an edge at 340 that the policy maps to
	// column 5 gives 4.
	return owner.getDimensions().getColumnNumber(rowType, lastVBnd.x+lastVBnd.width)-1;
}


public
int getLastColumnNumber(int row)
{
	Rectangle lastVBnd= adapters[adapters.length-1][0].getVirtualBounds();
	return owner.getDimensions().getColumnNumber(row, lastVBnd.x+lastVBnd.width)-1;
}


public
int getNumberOfColumns()
{
	return getNumberOfColumns("java.lang.Object");
}


public
int getNumberOfColumns(String rowType)
{
	return  (getLastColumnNumber(rowType) - getFirstColumnNumber(rowType) +1);
}


public
int getNumberOfColumns(int row)
{
	return (getLastColumnNumber(row) - getFirstColumnNumber(row) +1);
}


public
int getVirtualX()
{
	return getVirtualX(0);
}


public
int getVirtualX(int userColumn)
{
	return adapters[userColumn][0].getVirtualBounds().x;
}


public
int getVirtualWidth()
{
	// The span from the left of adapter column 0 to the right of the last one. Example: column 0
	// at x=0, width 40 and column 1 at x=40, width 300 give 340.
	return (getVirtualX(adapters.length-1) + getVirtualWidth(adapters.length-1)) - getVirtualX();
}


public
int getVirtualWidth(int userColumn)
{
	return adapters[userColumn][0].getVirtualBounds().width;
}


public
void setVirtualX(int newX)
{
	// Moves the whole layout rather than one band: shifting column 0 cascades through every later
	// column.
	int dx= newX - getVirtualX();

	if (dx!=0)
		shiftVirtualWidth(0,dx);
}


public
void shiftVirtualWidth(int userColumn, int dx)
{
	// Every adapter in the column moves by dx, its scrollbar is refreshed, and then the call
	// recurses into the next column, so all later columns move by the same dx.
	JKTableViewAdapter column[]= adapters[userColumn];

	for (int i= 0; i<column.length; i++)
		column[i].shiftVirtualBounds(dx,0);

	updateHorizontalScrollbar(userColumn);

	if (userColumn+1<adapters.length)
		shiftVirtualWidth(userColumn+1,dx);
}


public
void insertVirtualWidth(int userColumn, int x, int width)
{
	// Each adapter in the column grows at x, and the following columns shift right by the same
	// width so they stay flush against it.
	JKTableViewAdapter column[]= adapters[userColumn];

	for (int i= 0; i<column.length; i++)
		column[i].insertVirtualWidth(x,width);

	updateHorizontalScrollbar(userColumn);

	if (userColumn+1<adapters.length)
		shiftVirtualWidth(userColumn+1,width);
}


public
void removeVirtualWidth(int userColumn, int x, int width)
{
	// Mirror of insertVirtualWidth: the column shrinks at x, and all later columns shift left by
	// width.
	JKTableViewAdapter column[]= adapters[userColumn];

	for (int i= 0; i<column.length; i++)
		column[i].removeVirtualWidth(x,width);

	updateHorizontalScrollbar(userColumn);

	if (userColumn+1<adapters.length)
		shiftVirtualWidth(userColumn+1,-width);
}


public
void adjustVirtualWidth(int userColumn, int x, int dx)
{
	// A zero dx changes nothing and refreshes no scrollbar.
	if (dx>0)
		insertVirtualWidth(userColumn, x, dx);

	if (dx<0)
		removeVirtualWidth(userColumn, x, -dx);
}


public
void moveVirtualWidth(int userColumn, int dx)
{
	// Moves the boundary between userColumn and userColumn+1 by dx, so userColumn+1 must exist.
	// The second call reads getVirtualX(userColumn+1) again after the first call has shifted that
	// column. Columns after userColumn+1 are shifted by dx and then by -dx, so they end where they
	// started. Example: column 0 at 0 width 40 and column 1 at 40 width 300; dx=10 inserts at 40
	// (column 1 now starts at 50), then removes 10 from column 1 at 50.
	if (dx>0)
	{
		insertVirtualWidth(userColumn, getVirtualX(userColumn+1), dx);
		removeVirtualWidth(userColumn+1, getVirtualX(userColumn+1), dx);
	}

	if (dx<0)
	{
		// For a negative dx, the removed strip ends at the boundary, so it starts at boundary+dx;
		// the next column then grows at its new left edge by the same amount.
		removeVirtualWidth(userColumn, getVirtualX(userColumn+1)+dx, -dx);
		insertVirtualWidth(userColumn+1, getVirtualX(userColumn+1), -dx);
	}
}


public
int getFirstRowNumber()
{
	Rectangle firstVBnd= adapters[0][0].getVirtualBounds();

	// Like the column version: the row at the top of adapter row 0 is the first row covered, and
	// the last row is the one at the bottom edge of the last adapter row minus one.
	return owner.getDimensions().getRowNumber(firstVBnd.y);
}


public
int getLastRowNumber()
{
	Rectangle lastVBnd= adapters[0][adapters[0].length-1].getVirtualBounds();
	return owner.getDimensions().getRowNumber(lastVBnd.y+lastVBnd.height)-1;
}


public
int getNumberOfRows()
{
	return getLastRowNumber() - getFirstRowNumber() +1;
}


public
int getVirtualY()
{
	return getVirtualY(0);
}


public
int getVirtualY(int userRow)
{
	return adapters[0][userRow].getVirtualBounds().y;
}


public
int getVirtualHeight()
{
	// The span from the top of adapter row 0 to the bottom of the last adapter row, computed like
	// getVirtualWidth.
	return (getVirtualY(adapters[0].length-1) + getVirtualHeight(adapters[0].length-1)) - getVirtualY();
}


public
int getVirtualHeight(int userRow)
{
	return adapters[0][userRow].getVirtualBounds().height;
}


public
void setVirtualY(int newY)
{
	int dy= newY - getVirtualY();

	if (dy!=0)
		shiftVirtualHeight(0,dy);
}


public
void shiftVirtualHeight(int userRow, int dy)
{
	// Moves every adapter in the adapter row by dy, refreshes that row's scrollbar, then recurses
	// downwards, so all lower rows move by the same dy.
	for (int i= 0; i<adapters.length; i++)
		adapters[i][userRow].shiftVirtualBounds(0,dy);

	updateVerticalScrollbar(userRow);

	if (userRow+1<adapters[0].length)
		shiftVirtualHeight(userRow+1,dy);
}


public
void insertVirtualHeight(int userRow, int y, int height)
{
	// Row counterparts of insertVirtualWidth and removeVirtualWidth: the adapter row changes
	// height at y, and every lower row shifts by the same amount.
	for (int i= 0; i<adapters.length; i++)
		adapters[i][userRow].insertVirtualHeight(y,height);

	updateVerticalScrollbar(userRow);

	if (userRow+1<adapters[0].length)
		shiftVirtualHeight(userRow+1,height);
}


public
void removeVirtualHeight(int userRow, int y, int height)
{
	for (int i= 0; i<adapters.length; i++)
		adapters[i][userRow].removeVirtualHeight(y,height);

	updateVerticalScrollbar(userRow);

	if (userRow+1<adapters[0].length)
		shiftVirtualHeight(userRow+1,-height);
}


public
void adjustVirtualHeight(int userRow, int y, int dy)
{
	if (dy>0)
		insertVirtualHeight(userRow, y, dy);

	if (dy<0)
		removeVirtualHeight(userRow, y, -dy);
}


public
void moveVirtualHeight(int userRow, int dy)
{
	// Row counterpart of moveVirtualWidth, with the same re-read of getVirtualY(userRow+1) after
	// the first call; userRow+1 must exist.
	if (dy>0)
	{
		insertVirtualHeight(userRow, getVirtualY(userRow+1), dy);
		removeVirtualHeight(userRow+1, getVirtualY(userRow+1), dy);
	}

	if (dy<0)
	{
		removeVirtualHeight(userRow, getVirtualY(userRow+1)+dy, -dy);
		insertVirtualHeight(userRow+1, getVirtualY(userRow+1), -dy);
	}
}

//////////////////////////////////////////////
// Controlling the system display coordinates
//////////////////////////////////////////////


public final
int getScreenX()
{
	return
		adapters[0][0].getScreenBounds().x;
}


public
void setScreenX(int newX)
{
	// Moves every adapter sideways by the same amount, leaving sizes, virtual bounds, scroll and
	// scrollbars unchanged.
	int dx= newX-getScreenX();

	if (dx==0)
		return;

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
		{
			JKTableViewAdapter adpt= trow[j];
			Rectangle scBnd= adpt.getScreenBounds();

			adpt.setScreenBounds(scBnd.x+dx,scBnd.y,scBnd.width,scBnd.height);
		}
	}
}


public final
int getScreenY()
{
	return
		adapters[0][0].getScreenBounds().y;
}


public
void setScreenY(int newY)
{
	// Reads the same value as getScreenY; every adapter moves down by the difference.
	int dy= newY-adapters[0][0].getScreenBounds().y;

	if (dy==0)
		return;

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
		{
			JKTableViewAdapter adpt= trow[j];
			Rectangle scBnd= adpt.getScreenBounds();

			adpt.setScreenBounds(scBnd.x,scBnd.y+dy,scBnd.width,scBnd.height);
		}
	}
}


public
int getScreenWidth(int userColumn)
{
	return
		adapters[userColumn][0].getScreenBounds().width;
}


/**
 * A negative width counts as 0, both for the column and for how far the columns to the right move.
 */
public
void setScreenWidth(int userColumn, int newWidth)
{
	if (newWidth < 0) newWidth= 0;
	int dx= newWidth-getScreenWidth(userColumn);

	if (dx==0)
		return;

	JKTableViewAdapter column[]= adapters[userColumn];

	for (int i= 0; i<column.length; i++)
	{
		JKTableViewAdapter adpt= column[i];
		Rectangle scBnd= adpt.getScreenBounds();

		adpt.setScreenBounds(scBnd.x,scBnd.y,newWidth,scBnd.height);
	}

	// Columns to the right keep their widths and move by the change. Example: a width going from
	// 300 to 250 gives dx=-50, so each later column's screen x drops by 50.
	for (int i= userColumn+1; i<adapters.length; i++)
	{
		column= adapters[i];

		for (int j= 0; j<column.length; j++)
		{
			JKTableViewAdapter adpt= column[j];
			Rectangle scBnd= adpt.getScreenBounds();

			adpt.setScreenBounds(scBnd.x+dx,scBnd.y,scBnd.width,scBnd.height);
		}
	}

	updateHorizontalScrollbar(userColumn);
}


public
void moveScreenWidth(int userColumn, int dx)
{
	// Moves the screen boundary between userColumn and userColumn+1: the first column widens by
	// dx, and the next one moves right by dx and narrows by dx. Columns beyond are untouched, and
	// userColumn+1 must exist.
	if (dx==0)
		return;

	JKTableViewAdapter column[]= adapters[userColumn];

	for (int i= 0; i<column.length; i++)
	{
		JKTableViewAdapter adpt= column[i];
		Rectangle scBnd= adpt.getScreenBounds();

		adpt.setScreenBounds(scBnd.x,scBnd.y,scBnd.width+dx,scBnd.height);
	}

	column= adapters[userColumn+1];

	for (int i= 0; i<column.length; i++)
	{
		JKTableViewAdapter adpt= column[i];
		Rectangle scBnd= adpt.getScreenBounds();

		adpt.setScreenBounds(scBnd.x+dx,scBnd.y,scBnd.width-dx,scBnd.height);
	}

	updateHorizontalScrollbar(userColumn);
	updateHorizontalScrollbar(userColumn+1);
}


public
int getScreenHeight(int userRow)
{
	return
		adapters[0][userRow].getScreenBounds().height;
}


public
void setScreenHeight(int userRow, int newHeight)
{
	// Unlike setScreenWidth, a negative height is passed through as given; lower adapter rows move
	// by the change.
	int dy= newHeight-getScreenHeight(userRow);

	if (dy==0)
		return;

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter adpt= adapters[i][userRow];
		Rectangle scBnd= adpt.getScreenBounds();

		adpt.setScreenBounds(scBnd.x,scBnd.y,scBnd.width,newHeight);
	}

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter column[]= adapters[i];

		for (int j= userRow+1; j<column.length; j++)
		{
			JKTableViewAdapter adpt= column[j];
			Rectangle scBnd= adpt.getScreenBounds();

			adpt.setScreenBounds(scBnd.x,scBnd.y+dy,scBnd.width,scBnd.height);
		}
	}

	updateVerticalScrollbar(userRow);
}


public
void moveScreenHeight(int userRow, int dy)
{
	// Row counterpart of moveScreenWidth: the boundary between userRow and userRow+1 moves by dy,
	// and rows beyond stay put.
	if (dy==0)
		return;

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter adpt= adapters[i][userRow];
		Rectangle scBnd= adpt.getScreenBounds();

		adpt.setScreenBounds(scBnd.x,scBnd.y,scBnd.width,scBnd.height+dy);
	}

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter adpt= adapters[i][userRow+1];
		Rectangle scBnd= adpt.getScreenBounds();

		adpt.setScreenBounds(scBnd.x,scBnd.y+dy,scBnd.width,scBnd.height-dy);
	}

	updateVerticalScrollbar(userRow);
	updateVerticalScrollbar(userRow+1);
}

//////////////////
// Layout control
//////////////////


public
void damageAll()
{
	// Damage and the repair switches are passed to every adapter; each adapter applies the region
	// to its own bounds.
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].damageAll();
	}
}


public
void damageVirtualRegion(Rectangle damage)
{
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].damageVirtualRegion(damage);
	}
}


public
void damageScreenRegion(Rectangle damage)
{
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].damageScreenRegion(damage);
	}
}


public
void disableRepair()
{
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].disableRepair();
	}
}


public
void enableRepair()
{
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].enableRepair();
	}
}


public
void repairDamage()
{
	// The cell adapter repairs first, and the loop skips [1][1] so that it is not repaired twice.
	adapters[1][1].repairDamage();

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			if (i!=1 || j!=1)
				trow[j].repairDamage();
	}
}

/////////////////////
// Repaint convenience
/////////////////////


public
void repaintRows(int firstRow, int rows)
{
	if (rows<1)
		return;

	JKDimensionPolicy dimensions= owner.getDimensions();

	// Covers the full laid-out width at the rows' virtual position; repaintVirtual leaves clipping
	// to each adapter.
	int vy= dimensions.getVirtualY(firstRow),
		ht= dimensions.getTotalHeight(firstRow, rows);

	repaintVirtual(owner.getCoordinator().getVirtualX(), vy,
		owner.getCoordinator().getVirtualWidth(), ht);
}


public
void repaintColumns(int first, int columns)
{
	repaintColumns("java.lang.Object", first, columns);
}


public
void repaintColumns(String rowType, int first, int columns)
{
	// Zero or negative counts return early so that no empty rectangle is sent; the strip spans the
	// full laid-out height.
	if (columns<1)
		return;

	JKDimensionPolicy dimensions= owner.getDimensions();

	int vx= dimensions.getVirtualX(rowType, first),
		wd= dimensions.getTotalWidth(rowType, first, columns);

	repaintVirtual(vx, owner.getCoordinator().getVirtualY(),
		wd, owner.getCoordinator().getVirtualHeight());
}


public
void repaintColumns(int row, int first, int columns)
{
	if (columns<1)
		return;

	JKDimensionPolicy dimensions= owner.getDimensions();

	int vx= dimensions.getVirtualX(row, first),
		wd= dimensions.getTotalWidth(row, first, columns);

	repaintVirtual(vx, owner.getCoordinator().getVirtualY(),
		wd, owner.getCoordinator().getVirtualHeight());
}


public
void repaintCells(int row, int column, int rows, int columns)
{
	if (rows<1 || columns<1)
		return;

	JKDimensionPolicy dimensions= owner.getDimensions();

	// Column x and width come from the policy for the starting row only, so the rectangle uses
	// that row's column geometry for all rows.
	int vx= dimensions.getVirtualX(row, column),
		vy= dimensions.getVirtualY(row),
		wd= dimensions.getTotalWidth(row, column, columns),
		ht= dimensions.getTotalHeight(row, rows);

	repaintVirtual(vx, vy, wd, ht);
}


public
void repaintVirtual(Rectangle vBounds)
{
	repaintVirtual(vBounds.x, vBounds.y, vBounds.width, vBounds.height);
}


public
void repaintVirtual(int vx, int vy, int wd, int ht)
{
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			trow[j].repaintVirtual(vx,vy,wd,ht);
	}
}


public
void paint(Graphics g)
{
	// Draws the border over the owner's whole screen rectangle first, then the cell adapter, then
	// the others, so headers paint after the cells.
	Rectangle ownBnd= owner.screenBounds();

	getBorder().display(g,ownBnd.x,ownBnd.y,ownBnd.width,ownBnd.height);

	adapters[1][1].paint(g);

	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter trow[]= adapters[i];

		for (int j= 0; j<trow.length; j++)
			if (i!=1 || j!=1)
				trow[j].paint(g);
	}

	// Only the index-1 scrollbars set by updateModel are checked; the slots must hold a scrollbar
	// or null.
	Component horzSB= horzScrollbars[1];
	Component vertSB= vertScrollbars[1];

	if (horzSB!=null && horzSB.isVisible())
	{
		if (vertSB!=null && vertSB.isVisible())
		{
			g.setColor(horzSB.getBackground());

			int vSW= vertSB.bounds().width;
			int hSH= horzSB.bounds().height;

			// Fills the corner where both visible scrollbars meet with the horizontal scrollbar's
			// background. Example: owner at (0,0,500,400) with 16-pixel scrollbars fills
			// (484,384,16,16).
			g.fillRect(ownBnd.x+ownBnd.width-vSW, ownBnd.y+ownBnd.height-hSH, vSW,hSH);
		}
	}
}

//////////////////////
// Scroll coordinating
//////////////////////


public
boolean isCellVisible(int row, int column)
{
	// Returns false when no adapter's virtual bounds hold the cell; otherwise the adapter that
	// lays out the cell decides.
	JKTableViewAdapter adapt= getAdapterForCell(row,column);

	if (adapt!=null)
		return adapt.isCellVisible(row,column);

	return false;
}


public
void keepCellVisible(int row, int column)
{
	JKTableViewAdapter adapt= getAdapterForCell(row,column);

	if (adapt!=null)
		adapt.keepCellVisible(row,column);
}


public
Point getFirstVisibleCell(int userColumn, int userRow)
{
	// The Point carries the column in x and the row in y.
	return new Point(
		getFirstVisibleColumn(userColumn),
		getFirstVisibleRow(userRow));
}


public
void scrollToCell(int userColumn, int userRow, int row, int column)
{
	// Aligns the cell's virtual top-left with the scroll origin of the chosen adapter; the rest of
	// its column and row follow through setVirtualScroll.
	setVirtualScroll(userColumn, userRow,
		owner.getDimensions().getVirtualX(row,column),
		owner.getDimensions().getVirtualY(row));
}


public
boolean isRowVisible(int row)
{
	JKTableViewAdapter adapt= getAdapterForRow(row);

	if (adapt!=null)
		return adapt.isRowVisible(row);

	return false;
}


public
void keepRowVisible(int row)
{
	JKTableViewAdapter adapt= getAdapterForRow(row);

	if (adapt!=null)
		adapt.keepRowVisible(row);
}


public
void keepRowsVisible(int firstRow, int count)
{
	JKTableViewAdapter adapt= getAdapterForRow(firstRow);

	if (adapt!=null)
		adapt.keepRowsVisible(firstRow, count);
}


public
int getFirstVisibleRow(int userRow)
{
	JKDimensionPolicy dimensions= owner.getDimensions();

	// The scroll offset is the virtual position shown at the adapter row's top edge.
	int vy= getVirtualYScroll(userRow); // virtual position

	int rn= dimensions.getRowNumber(vy); // row at top

	// With more than 10 screen pixels, a top row that is scrolled partly away and shows fewer than
	// 5 pixels is skipped. Example: row 3 from 60 to 80 with scroll at 77 gives 75<77, so the
	// result is row 4; at scroll 70 it stays row 3.
	if (getScreenHeight(userRow) > 10)
	{
		int rvy= dimensions.getVirtualY(rn); // start of row n

		int dy= rvy + dimensions.getHeight(rn); // end of row n count slop

		if (rvy<vy && dy-5<vy)
			rn= rn+1;
	}
	return rn;
}


public
int getLastVisibleRow(int userRow)
{
	// Adapter rows of 10 pixels or less report a single row, the first visible one.
	if (getScreenHeight(userRow) <= 10)
		return getFirstVisibleRow(userRow);

	JKDimensionPolicy dimensions= owner.getDimensions();

	// The virtual bottom edge on screen, clamped to the adapter row's laid-out bottom when the
	// screen is taller than the content.
	int vY = getVirtualYScroll(userRow) + getScreenHeight(userRow) - 0; // virtual position

	if (vY > getVirtualY(userRow) + getVirtualHeight(userRow))
		vY = getVirtualY(userRow) + getVirtualHeight(userRow); // adjust for oversize scroll

	int rn= dimensions.getRowNumber(vY); // row at bottom

	int rvy= dimensions.getVirtualY(rn); // start of row n

	int dy= rvy + dimensions.getHeight(rn); // end of row n

	// A row cut by the bottom edge and showing fewer than 5 pixels does not count. Example: row 9
	// from 195 to 215 with the edge at 198 gives 200>198, so the result is row 8.
	if (dy>vY && rvy+5>vY) // partial line before vY
		rn= rn-1;

	return rn;
}


public
int getNumberOfVisibleRows(int userRow)
{
	// A collapsed adapter row reports 0 rather than the single row that first and last would give.
	if (getScreenHeight(userRow) < 1)
		return 0;

	return (getLastVisibleRow(userRow) - getFirstVisibleRow(userRow) +1);
}


public
void scrollToRow(int userRow, int row)
{
	// Scrolls adapter column 0 and the chosen adapter row, keeping x at column 0's virtual left
	// edge.
	setVirtualScroll(0, userRow,
		getVirtualX(0),
		owner.getDimensions().getVirtualY(row));
}


public
boolean isColumnVisible(int column)
{
	// Each visibility and keep-visible call finds the adapter column whose band holds the column
	// and returns false or does nothing when none does.
	JKTableViewAdapter adapt= getAdapterForColumn(column);

	if (adapt!=null)
		return adapt.isColumnVisible(column);

	return false;
}


public
boolean isColumnVisible(int row, int column)
{
	JKTableViewAdapter adapt= getAdapterForColumn(row,column);

	if (adapt!=null)
		return adapt.isColumnVisible(row,column);

	return false;
}


public
boolean isColumnVisible(String rowType, int column)
{
	JKTableViewAdapter adapt= getAdapterForColumn(rowType,column);

	if (adapt!=null)
		return adapt.isColumnVisible(rowType,column);

	return false;
}


public
void keepColumnVisible(int column)
{
	JKTableViewAdapter adapt= getAdapterForColumn(column);

	if (adapt!=null)
		adapt.keepColumnVisible(column);
}


public
void keepColumnVisible(int row, int column)
{
	JKTableViewAdapter adapt= getAdapterForColumn(row,column);

	if (adapt!=null)
		adapt.keepColumnVisible(row,column);
}


public
void keepColumnVisible(String rowType, int column)
{
	JKTableViewAdapter adapt= getAdapterForColumn(rowType,column);

	if (adapt!=null)
		adapt.keepColumnVisible(rowType,column);
}


public
int getFirstVisibleColumn(int userColumn)
{
	return getFirstVisibleColumn(userColumn, "java.lang.Object");
}


public
int getLastVisibleColumn(int userColumn)
{
	return getLastVisibleColumn(userColumn, "java.lang.Object");
}


public
int getNumberOfVisibleColumns(int userColumn)
{
	return getNumberOfVisibleColumns(userColumn, "java.lang.Object");
}


public
int getFirstVisibleColumn(int userColumn, int row)
{
	// The row is turned into its row type through the model, so columns are measured with that
	// type's widths.
	return getFirstVisibleColumn(userColumn, owner.getModel().getRowType(row));
}


public
int getLastVisibleColumn(int userColumn, int row)
{
	return getLastVisibleColumn(userColumn, owner.getModel().getRowType(row));
}


public
int getNumberOfVisibleColumns(int userColumn, int row)
{
	return getNumberOfVisibleColumns(userColumn, owner.getModel().getRowType(row));
}


public
int getFirstVisibleColumn(int userColumn, String rowType)
{
	JKDimensionPolicy dimensions= owner.getDimensions();

	// Same rules as getFirstVisibleRow, applied to widths: above 10 screen pixels, a left column
	// with fewer than 5 pixels showing is skipped.
	int vx= getVirtualXScroll(userColumn); // virtual position

	int cn= dimensions.getColumnNumber(rowType, vx); // column at left

	if (getScreenWidth(userColumn) > 10)
	{
		int cvx= dimensions.getVirtualX(rowType, cn); // start of column n

		int dx= cvx + dimensions.getWidth(rowType, cn); // end of column n count slop

		if (cvx<vx && dx-5<vx)
			cn= cn+1;
	}
	return cn;
}


public
int getLastVisibleColumn(int userColumn, String rowType)
{
	// Mirrors getLastVisibleRow: narrow adapter columns report one column, the right edge is
	// clamped to the laid-out width, and a right column with under 5 pixels showing is dropped.
	if (getScreenWidth(userColumn) <= 10)
		return getFirstVisibleColumn(userColumn, rowType);

	JKDimensionPolicy dimensions= owner.getDimensions();

	int vX = getVirtualXScroll(userColumn) + getScreenWidth(userColumn) - 0; // virtual position

	if (vX > getVirtualX(userColumn) + getVirtualWidth(userColumn))
		vX = getVirtualX(userColumn) + getVirtualWidth(userColumn); // adjust for oversize scroll

	int cn= dimensions.getColumnNumber(rowType, vX); // column at right

	int cvx= dimensions.getVirtualX(rowType, cn); // start of column n

	int dx= cvx + dimensions.getWidth(rowType, cn); // end of column n

	if (dx>vX && cvx+5>vX) // partial line before vX
		cn= cn-1;

	return cn;
}


public
int getNumberOfVisibleColumns(int userColumn, String rowType)
{
	// A zero-width adapter column reports 0 visible columns.
	if (getScreenWidth(userColumn) < 1)
		return 0;

	return (getLastVisibleColumn(userColumn, rowType) - getFirstVisibleColumn(userColumn, rowType) +1);
}


public
void scrollToColumn(int userColumn, String rowType, int column)
{
	// Only adapter row 0 is scrolled vertically, back to its own virtual top, while the chosen
	// adapter column scrolls to the column.
	setVirtualScroll(userColumn, 0,
		owner.getDimensions().getVirtualX(rowType, column),
		getVirtualY(0));
}


public
void scrollToColumn(int userColumn, int row, int column)
{
	setVirtualScroll(userColumn, 0,
		owner.getDimensions().getVirtualX(row, column),
		getVirtualY(0));
}


public
void setVirtualScroll(int userColumn, int userRow, int x, int y)
{
	int oldX= getVirtualXScroll(userColumn), oldY= getVirtualYScroll(userRow);

	// The owner is told the requested deltas before anything changes.
	owner.aboutToScroll(userColumn, userRow, x - oldX, y - oldY);

	// The target adapter is set directly first, then the rest of its column takes x and the rest
	// of its row takes y, with both scrollbars synced.
	adapters[userColumn][userRow].setVirtualScroll(x, y); // update adapter

	basicSetVirtualXScroll(userColumn, x); // update others & scrollbars

	basicSetVirtualYScroll(userRow, y);

	// The reported deltas are read back after the update, so they reflect the values the adapters
	// hold.
	owner.scrolled(userColumn, userRow,
				   getVirtualXScroll(userColumn) - oldX, getVirtualYScroll(userRow) - oldY);

	// As after a scrollbar step, the uncovered strips are repaired through the repair policy.
	owner.getRepairPolicy().damaged();
}


public
int getVirtualXScroll(int userColumn)
{
	return adapters[userColumn][0].getVirtualScroll().x;
}


public
void setVirtualXScroll(int userColumn, int x)
{
	// Uses the shared scrollbar style flag to decide whether the scrollbar value is also written
	// back.
	setVirtualXScroll(userColumn, x, OSIScrollbar.jdk102SBStyle);
}

public
void setVirtualXScroll(int userColumn, int x, boolean jdk102SBStyle)
{
	int oldX= getVirtualXScroll(userColumn);

	owner.aboutToScroll(userColumn, 0, x - oldX, 0); // vert is 0

	// True moves the adapters and syncs the scrollbar; false only moves the adapters, as used for
	// TRACK events, whose value already comes from the scrollbar.
	if (jdk102SBStyle)
		basicSetVirtualXScroll(userColumn, x);
	else
		adapterSetVirtualXScroll(userColumn, x);

	owner.scrolled(userColumn, 0, getVirtualXScroll(userColumn) - oldX, 0);
}


public
void basicSetVirtualXScroll(int userColumn, int x)
{
	// The scrollbar is set from the value read back from adapter row 0 and only when it differs
	// from the current one.
	adapterSetVirtualXScroll(userColumn, x);

	Scrollbar sb= horzScrollbars[userColumn];	// have to ensure update
	if (sb!=null)
	{
		int xScroll= getVirtualXScroll(userColumn);
		if (sb.getValue() != xScroll)
			sb.setValue(xScroll);
	}
}

public
void adapterSetVirtualXScroll(int userColumn, int x)
{
	JKTableViewAdapter column[]= adapters[userColumn];

	// Each adapter in the column keeps its own vertical scroll and takes the new x.
	for (int i= 0; i<column.length; i++)
	{
		JKTableViewAdapter adpt= column[i];
		Point vScroll= adpt.getVirtualScroll();

		adpt.setVirtualScroll(x, vScroll.y);
	}
}


public
int getVirtualYScroll(int userRow)
{
	return adapters[0][userRow].getVirtualScroll().y;
}


public
void setVirtualYScroll(int userRow, int y)
{
	setVirtualYScroll(userRow, y, OSIScrollbar.jdk102SBStyle);
}


public
void setVirtualYScroll(int userRow, int y, boolean jdk102SBStyle)
{
	int oldY= getVirtualYScroll(userRow);

	owner.aboutToScroll(0,userRow, 0, y - oldY); // horz is 0

	if (jdk102SBStyle)
		basicSetVirtualYScroll(userRow, y);
	else
		adapterSetVirtualYScroll(userRow, y);

	owner.scrolled(0,userRow, 0, getVirtualYScroll(userRow) - oldY);
}


public
void basicSetVirtualYScroll(int userRow, int y)
{
	adapterSetVirtualYScroll(userRow, y);

	Scrollbar sb= vertScrollbars[userRow];	// have to ensure update
	if (sb!=null)
	{
		int yScroll= getVirtualYScroll(userRow);
		if (sb.getValue() != yScroll)
			sb.setValue(yScroll);
	}
}


public
void adapterSetVirtualYScroll(int userRow, int y)
{
	// Each adapter in the adapter row keeps its own horizontal scroll and takes the new y.
	for (int i= 0; i<adapters.length; i++)
	{
		JKTableViewAdapter adpt= adapters[i][userRow];
		Point vScroll= adpt.getVirtualScroll();

		adpt.setVirtualScroll(vScroll.x, y);
	}
}

///////////////////////
// Scrollbar Monitoring
///////////////////////


public
int getVirtualXScrollMin(int userColumn)
{
	return adapters[userColumn][0].getVirtualContentBounds().x;
}


public
int getVirtualXScrollMax(int userColumn)
{
	JKTableViewAdapter adpt= adapters[userColumn][0];

	Rectangle vBounds= adpt.getVirtualContentBounds();
	Rectangle sBounds= adpt.getScreenContentBounds();
	// The largest scroll leaves the content's right edge at the screen's right edge, never below
	// the content start. Example: content x=40, width 1000 on a 300-wide screen gives 740; on a
	// 1200-wide screen it gives 40.
	int xMax= vBounds.width-sBounds.width;

	if (xMax<0)
		xMax= 0;

	return vBounds.x + xMax;
}


public
int getVirtualXScrollVisible(int userColumn)
{
	JKTableViewAdapter adpt= adapters[userColumn][0];

	// The visible extent is the screen content width, capped at the content width, so a screen
	// wider than the content reports the content width.
	int xVisible=  adpt.getScreenContentBounds().width;

	if (xVisible > adpt.getVirtualContentBounds().width)
		xVisible= adpt.getVirtualContentBounds().width;

	return xVisible;
}


public
OSIScrollbar getHorizontalScrollbar(int userColumn)
{ return horzScrollbars[userColumn]; }


public
void setHorizontalScrollbars(int newSize)
{
	// The first call only allocates. Later resizes first detach every scrollbar past the new size
	// through setHorizontalScrollbar, removing it from the owner and dropping the listener, and
	// growth leaves the new slots null.
	if (horzScrollbars==null)
		horzScrollbars= new OSIScrollbar[newSize];

	else
	if (newSize != horzScrollbars.length)
	{
		for (int i= newSize; i<horzScrollbars.length; i++)
			setHorizontalScrollbar(i, null);

		OSIScrollbar sb[]= new OSIScrollbar[newSize];

		System.arraycopy(horzScrollbars, 0, sb, 0,
					(newSize < horzScrollbars.length ? newSize : horzScrollbars.length));

		horzScrollbars= sb;
	}
}


public
void setHorizontalScrollbar(int userColumn, OSIScrollbar sb)
{
	OSIScrollbar oldSb= horzScrollbars[userColumn];

	// Setting the same scrollbar again is a no-op, so no listener is added twice.
	if (oldSb==sb)
		return;

	// The old scrollbar loses this listener and leaves the owner's container before the slot is
	// overwritten.
	if (oldSb!=null)
	{
		OSIEventTable.removeAdjustmentListener(oldSb, this);
		((Container)owner).remove(oldSb);
	}

	horzScrollbars[userColumn]= sb;

	if (sb!=null)
	{
		((Container)owner).add(sb);
		OSIEventTable.addAdjustmentListener(sb, this);
	}

	// Runs even when sb is null, in which case updateHorizontalScrollbar returns at once.
	updateHorizontalScrollbar(userColumn);
}


public
void updateHorizontalScrollbar(int userColumn)
{
	OSIScrollbar sb= horzScrollbars[userColumn];

	if (sb==null)
		return;

	// Pushes the current scroll, visible extent, minimum and maximum to the scrollbar, read from
	// adapter row 0 of the column.
	sb.setOSIValues(
		getVirtualXScroll(userColumn),
		getVirtualXScrollVisible(userColumn),
		getVirtualXScrollMin(userColumn),
		getVirtualXScrollMax(userColumn));
}


public
int getVirtualYScrollMin(int userRow)
{
	// Vertical counterparts of the horizontal range methods, read from adapter column 0 of the
	// row; the maximum is clamped the same way.
	return adapters[0][userRow].getVirtualContentBounds().y;
}


public
int getVirtualYScrollMax(int userRow)
{
	JKTableViewAdapter adpt= adapters[0][userRow];

	Rectangle vBounds= adpt.getVirtualContentBounds();
	Rectangle sBounds= adpt.getScreenContentBounds();
	int yMax= vBounds.height-sBounds.height;

	if (yMax<0)
		yMax= 0;

	return vBounds.y + yMax;
}


public
int getVirtualYScrollVisible(int userRow)
{
	JKTableViewAdapter adpt= adapters[0][userRow];

	int yVisible =  adpt.getScreenContentBounds().height;

	if (yVisible > adpt.getVirtualContentBounds().height)
		yVisible= adpt.getVirtualContentBounds().height;

	return yVisible;
}


public
OSIScrollbar getVerticalScrollbar(int userRow)
{ return vertScrollbars[userRow]; }


public
void setVerticalScrollbars(int newSize)
{
	// Same resize rules as setHorizontalScrollbars, one slot per adapter row.
	if (vertScrollbars==null)
		vertScrollbars= new OSIScrollbar[newSize];

	else
	if (newSize != vertScrollbars.length)
	{
		for (int i= newSize; i<vertScrollbars.length; i++)
			setVerticalScrollbar(i, null);

		OSIScrollbar sb[]= new OSIScrollbar[newSize];

		System.arraycopy(vertScrollbars, 0, sb, 0,
					(newSize < vertScrollbars.length ? newSize : vertScrollbars.length));

		vertScrollbars= sb;
	}
}


public
void setVerticalScrollbar(int userRow, OSIScrollbar sb)
{
	OSIScrollbar oldSb= vertScrollbars[userRow];

	if (oldSb==sb)
		return;

	if (oldSb!=null)
	{
		OSIEventTable.removeAdjustmentListener(oldSb, this);
		((Container)owner).remove(oldSb);
	}

	vertScrollbars[userRow]= sb;

	if (sb!=null)
	{
		((Container)owner).add(sb);
		OSIEventTable.addAdjustmentListener(sb, this);
	}

	updateVerticalScrollbar(userRow);
}


public
void updateVerticalScrollbar(int userRow)
{
	OSIScrollbar sb= vertScrollbars[userRow];

	if (sb==null)
		return;

	sb.setOSIValues(
		getVirtualYScroll(userRow),
		getVirtualYScrollVisible(userRow),
		getVirtualYScrollMin(userRow),
		getVirtualYScrollMax(userRow));
}


public
void adjustmentValueChanged(AdjustmentEvent e)
{
	// The source must be an OSIScrollbar. The labelled block stops at the first array slot that
	// holds it, horizontal before vertical, and null slots never match.
	OSIScrollbar sb= (OSIScrollbar)e.getSource();

	scrollbarFound:
	{
		for (int i= 0; i<horzScrollbars.length; i++)
			if (sb==horzScrollbars[i])
			{
				JKDimensionPolicy dimensions= owner.getDimensions();

				switch (e.getAdjustmentType())
				{
					case AdjustmentEvent.UNIT_INCREMENT:
						// A nonzero line increment scrolls by that many pixels, for example 100 to
						// 103. A zero increment snaps to the start of the column after the one at
						// the current scroll and also syncs the scrollbar.
						int xScroll= getVirtualXScroll(i),
						lIncr= sb.getLineIncrement();

						if (lIncr!=0)
							setVirtualXScroll(i, xScroll + lIncr);
						else
						{
							setVirtualXScroll(i, dimensions.getVirtualX(
								dimensions.getColumnNumber(xScroll)+1), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.UNIT_DECREMENT:
						xScroll= getVirtualXScroll(i);
						lIncr= sb.getLineIncrement();

						if (lIncr!=0)
							setVirtualXScroll(i, xScroll - lIncr);
						else
						{
							// With a zero increment, the column holding the pixel just before the
							// scroll is used, so a scroll at a column's start steps to the
							// previous column.
							setVirtualXScroll(i, dimensions.getVirtualX(
								dimensions.getColumnNumber(xScroll-1)), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.BLOCK_DECREMENT:
						xScroll= getVirtualXScroll(i);
						int pIncr= sb.getPageIncrement();

						if (pIncr!=0)
							setVirtualXScroll(i, xScroll - pIncr);
						else
						{
							int cn0= dimensions.getColumnNumber(xScroll);
							// A zero page increment jumps by 4/5 of the adapter column's screen
							// width in integer arithmetic, for example 300*4/5 = 240. If that
							// stays in the same column, it moves one column further so the step
							// always advances.
							int cn= dimensions.getColumnNumber(xScroll-getScreenWidth(i)*4/5);

							if (cn == cn0)
								cn= cn-1;

							setVirtualXScroll(i, dimensions.getVirtualX(cn), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.BLOCK_INCREMENT:
						xScroll= getVirtualXScroll(i);
						pIncr= sb.getPageIncrement();

						if (pIncr!=0)
							setVirtualXScroll(i, xScroll + pIncr);
						else
						{
							int cn0= dimensions.getColumnNumber(xScroll);
							int cn= dimensions.getColumnNumber(xScroll+getScreenWidth(i)*4/5);

							if (cn == cn0)
								cn= cn+1;

							setVirtualXScroll(i, dimensions.getVirtualX(cn), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.TRACK:
						// Dragging sets the adapters from the scrollbar's value without writing it
						// back; other adjustment types do nothing.
						setVirtualXScroll(i, e.getValue(), false);
						owner.getRepairPolicy().damaged();
						break;
				}
				break scrollbarFound;
			}

		for (int i= 0; i<vertScrollbars.length; i++)
			if (sb==vertScrollbars[i])
			{
				JKDimensionPolicy dimensions= owner.getDimensions();

				switch (e.getAdjustmentType())
				{
					case AdjustmentEvent.UNIT_INCREMENT:
						// Rows mirror the column logic: pixel steps when increments are nonzero;
						// otherwise the next or previous row, or a jump of 4/5 of the screen
						// height with at least one row of movement.
						int yScroll= getVirtualYScroll(i),	/* y logic */
						lIncr= sb.getLineIncrement();

						if (lIncr!=0)
							setVirtualYScroll(i, yScroll + lIncr);
						else
						{
							setVirtualYScroll(i, dimensions.getVirtualY(
								dimensions.getRowNumber(yScroll)+1), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.UNIT_DECREMENT:
						yScroll= getVirtualYScroll(i);
						lIncr= sb.getLineIncrement();

						if (lIncr!=0)
							setVirtualYScroll(i, yScroll - lIncr);
						else
						{
							setVirtualYScroll(i, dimensions.getVirtualY(
								dimensions.getRowNumber(yScroll-1)), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.BLOCK_DECREMENT:
						yScroll= getVirtualYScroll(i);
						int pIncr= sb.getPageIncrement();

						if (pIncr!=0)
							setVirtualYScroll(i, yScroll - pIncr);
						else
						{
							int rn0= dimensions.getRowNumber(yScroll);
							int rn= dimensions.getRowNumber(yScroll - getScreenHeight(i)*4/5);

							if (rn == rn0)
								rn= rn-1;

							setVirtualYScroll(i, dimensions.getVirtualY(rn), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.BLOCK_INCREMENT:
						yScroll= getVirtualYScroll(i);
						pIncr= sb.getPageIncrement();

						if (pIncr!=0)
							setVirtualYScroll(i, yScroll + pIncr);
						else
						{
							int rn0= dimensions.getRowNumber(yScroll);
							int rn= dimensions.getRowNumber(yScroll + getScreenHeight(i)*4/5);

							if (rn == rn0)
								rn= rn+1;

							setVirtualYScroll(i, dimensions.getVirtualY(rn), true);
						}

						owner.getRepairPolicy().damaged();
						break;

					case AdjustmentEvent.TRACK:
						setVirtualYScroll(i, e.getValue(), false);
						owner.getRepairPolicy().damaged();
						break;
				}
				break scrollbarFound;
			}
	}
}


public
int getHorizontalScrollbarLineIncrement(int userColumn)
{
	// Returns -1 for an index outside the array or a slot with no scrollbar; the setters ignore
	// such indexes without error.
	if (userColumn>=0 && userColumn<horzScrollbars.length)
	{
		Scrollbar sb= horzScrollbars[userColumn];

		if (sb!= null)
			return sb.getLineIncrement();
	}
	return -1;
}

public
void setHorizontalScrollbarLineIncrement(int userColumn, int inc)
{
	if (userColumn>=0 && userColumn<horzScrollbars.length)
	{
		Scrollbar sb= horzScrollbars[userColumn];

		if (sb!= null)
			sb.setLineIncrement(inc);
	}
}


public
int getHorizontalScrollbarPageIncrement(int userColumn)
{
	if (userColumn>=0 && userColumn<horzScrollbars.length)
	{
		Scrollbar sb= horzScrollbars[userColumn];

		if (sb!= null)
			return sb.getPageIncrement();
	}
	return -1;
}

public
void setHorizontalScrollbarPageIncrement(int userColumn, int inc)
{
	if (userColumn>=0 && userColumn<horzScrollbars.length)
	{
		Scrollbar sb= horzScrollbars[userColumn];

		if (sb!= null)
			sb.setPageIncrement(inc);
	}
}


public
int getVerticalScrollbarLineIncrement(int userRow)
{
	if (userRow>=0 && userRow<vertScrollbars.length)
	{
		Scrollbar sb= vertScrollbars[userRow];

		if (sb!= null)
			return sb.getLineIncrement();
	}
	return -1;
}

public
void setVerticalScrollbarLineIncrement(int userRow, int inc)
{
	if (userRow>=0 && userRow<vertScrollbars.length)
	{
		Scrollbar sb= vertScrollbars[userRow];

		if (sb!= null)
			sb.setLineIncrement(inc);
	}
}


public
int getVerticalScrollbarPageIncrement(int userRow)
{
	if (userRow>=0 && userRow<vertScrollbars.length)
	{
		Scrollbar sb= vertScrollbars[userRow];

		if (sb!= null)
			return sb.getPageIncrement();
	}
	return -1;
}

public
void setVerticalScrollbarPageIncrement(int userRow, int inc)
{
	if (userRow>=0 && userRow<vertScrollbars.length)
	{
		Scrollbar sb= vertScrollbars[userRow];

		if (sb!= null)
			sb.setPageIncrement(inc);
	}
}


/////////////////////////////////////
// Model change responses
/////////////////////////////////////

	/** changes to the model visually affecting rows required by this response */
	public
	void rowHeightChanged(int row, int oldHeight, int newHeight)
	{
		// The row's virtual top decides which adapter row absorbs the height change.
		int vy= owner.getDimensions().getVirtualY(row);

		if (vy>=getVirtualY()+getVirtualHeight())
			return;			// fast skip, row lies past the laid out area

		// The backward search finds the lowest adapter row whose top is at or above vy. Example: a
		// row growing from 20 to 30 adds 10 there, and all lower adapter rows shift down by 10.
		for (int i= adapters[0].length-1; i>=0; i--)	// search backwards to find first row required
			if (vy>=getVirtualY(i))
			{
				adjustVirtualHeight(i, vy, newHeight - oldHeight);
				return;
			}

		if (vy>=0)	// row lies above the first adapter; shift the whole layout
			setVirtualY(getVirtualY() + (newHeight - oldHeight));
	}


	/** changes to the model visually affecting rows required by this response */
	public
	void rowHeightsChanged(OSIIntToIntHashtable oldHeights, OSIIntToIntHashtable newHeights)
	{
		// Going from the last adapter row up means each row's vy and vh are still the old values
		// when read, since only adjustments of rows above could shift it. The new height is
		// newHeights.sum over the index range that oldHeights.count gives for the old top and
		// bottom, minus the old height.
		for (int i= adapters[0].length-1; i>=0; i--)	// search backwards to find first row required
		{
			int vy= getVirtualY(i),
				vh= getVirtualHeight(i);

			int oldBegn= oldHeights.count(0, vy);

			adjustVirtualHeight(i, vy, newHeights.sum(oldBegn, oldHeights.count(0, vy+vh)-oldBegn) - vh);
		}

		// The layout top is recomputed the same way from the old top, then setVirtualY shifts
		// every adapter row by the difference.
		setVirtualY(newHeights.sum(0,oldHeights.count(0,getVirtualY())));	// adjust virtual scroll
	}


	/** changes to the model visually affecting columns required by this response */
	public
	void columnWidthChanged(String rowType, int column, int oldWidth, int newWidth)
	{
		// Only the default row type's widths drive this layout; changes for other row types are
		// ignored.
		if (!"java.lang.Object".equals(rowType))
			return;	// not applicable to this layout

		int vx= owner.getDimensions().getVirtualX(column);

		if (vx>=getVirtualX()+getVirtualWidth())
			return;			// fast skip, column lies past the laid out area

		// Finds the rightmost adapter column starting at or left of vx, which absorbs the width
		// change while later columns shift.
		for (int i= adapters.length-1; i>=0; i--)	// search backwards to find first column required
			if (vx>=getVirtualX(i))
			{
				adjustVirtualWidth(i, vx, newWidth - oldWidth);
				return;
			}

		if (vx>=0)	// column lies left of the first adapter; shift the whole layout
			setVirtualX(getVirtualX() + (newWidth - oldWidth));
	}


	/** changes to the model visually affecting columns required by this response */
	public
	void columnWidthsChanged(String rowType, OSIIntToIntHashtable oldWidths, OSIIntToIntHashtable newWidths)
	{
		if (!"java.lang.Object".equals(rowType))
			return;	// not applicable to this layout

		// Right to left for the same reason as in rowHeightsChanged: no column's old x or width is
		// disturbed before it is read.
		for (int i= adapters.length-1; i>=0; i--)	// search backwards to find first column required
		{
			int vx= getVirtualX(i),
				vw= getVirtualWidth(i);

			int oldBegn= oldWidths.count(0, vx);

			adjustVirtualWidth(i, vx, newWidths.sum(oldBegn, oldWidths.count(0, vx+vw)-oldBegn) - vw);
		}

		setVirtualX(newWidths.sum(0,oldWidths.count(0,getVirtualX())));	// adjust virtual scroll
	}


	/** general purpose change to the model visually affecting any number of rows/cols */
	public
	void modelChanged(JKModelChangedEvent e)
	{
	}


	/** changes to model visually affecting rows required by this response */
	public
	void modelRowsChanged(JKModelRowsChangedEvent e)
	{
	}


	/** changes to model visually affecting rows required by this response */
	public
	void modelRowsAdded(JKModelRowsAddedEvent e)
	{
		// Added rows always grow adapter row 1, the cell body, at the first new row's virtual top
		// by their total height; adapter rows below shift down.
		insertVirtualHeight(1,
			owner.getDimensions().getVirtualY(e.getFirst()),
			owner.getDimensions().getTotalHeight(e.getFirst(),e.getSize()));
	}


	/** changes to model visually affecting rows required by this response */
	public
	void modelRowsRemoved(JKModelRowsRemovedEvent e)
	{
		// Removed rows shrink adapter row 1 by their total height, which the dimension policy
		// measures for the same range.
		removeVirtualHeight(1,
			owner.getDimensions().getVirtualY(e.getFirst()),
			owner.getDimensions().getTotalHeight(e.getFirst(),e.getSize()));
	}


	/** changes to model visually affecting rows required by this response */
	public
	void modelRowsReordered(JKModelRowsReorderEvent e)
	{
	}


	/** changes to model visually affecting columns required by this response */
	public
	void modelColumnsChanged(JKModelColsChangedEvent e)
	{
	}


	/** changes to model visually affecting columns required by this response */
	public
	void modelColumnsAdded(JKModelColsAddedEvent e)
	{
		// Added columns grow adapter column 1 at the first new column's virtual x by their total
		// width, measured with the default row type; later adapter columns shift right.
		insertVirtualWidth(1,
			owner.getDimensions().getVirtualX(e.getFirst()),
			owner.getDimensions().getTotalWidth(e.getFirst(),e.getSize()));
	}


	/** changes to model visually affecting columns required by this response */
	public
	void modelColumnsRemoved(JKModelColsRemovedEvent e)
	{
		// Removed columns shrink adapter column 1 by their total width; later adapter columns
		// shift left.
		removeVirtualWidth(1,
			owner.getDimensions().getVirtualX(e.getFirst()),
			owner.getDimensions().getTotalWidth(e.getFirst(),e.getSize()));
	}


	/** changes to model visually affecting columns required by this response */
	public
	void modelColumnsReordered(JKModelColsReorderEvent e)
	{
	}
}

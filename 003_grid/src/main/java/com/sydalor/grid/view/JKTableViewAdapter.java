/*
 * Maps one rectangular part of a table view's virtual coordinate space onto a screen area drawn
 * through an OSI display system, handling scrolling, coordinate conversion, visibility checks and
 * cell painting. The owning JKTableView supplies row and column geometry, the display policy and a
 * coordinator. Screen and virtual coordinates differ by the screen content origin and the current
 * virtualScroll. Changing the virtual or screen bounds re-clamps the scroll, resizes the display
 * buffer and damages the whole area. Keep-visible methods route scroll changes through the owner's
 * coordinator, and paintCanvas shifts the Graphics into virtual coordinates before paintVirtual
 * walks the rows and columns.
 */
package com.sydalor.grid.view;

import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.base.draw.OSIDisplaySystemParent;
import com.sydalor.base.draw.OSIGraphicsDisplaySystem;
import com.sydalor.base.draw.OSIScrolledDisplaySystem;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;
import com.sydalor.grid.draw.JKAbstractDrawingContext;
import com.sydalor.java.osi.OSIPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public class JKTableViewAdapter implements Serializable, OSIDisplaySystemParent {

	/**
	 * Upper limits for the scrolled display system's buffer in updateDisplaySystem; they are
	 * public and static, so a change affects every adapter the next time its buffer is resized.
	 */
	public static int maxDoubleBufferWidth = 2000;
	public static int maxDoubleBufferHeight = 5000;

	public JKTableView owner;
	public OSIGraphicsDisplaySystem displaySystem;

	/**
	 * Indexes that identify this adapter to the owner's coordinator in the keep-visible calls;
	 * adapterY equal to 1 also fixes the buffer height in updateDisplaySystem.
	 */
	public int adapterX;
	public int adapterY;

	/**
	 * Region of the table's virtual coordinate space shown by this adapter; row and column ranges
	 * are derived from its edges.
	 */
	protected Rectangle virtualBounds;
	/**
	 * Virtual point shown at the top-left of the screen content area; every path except
	 * shiftVirtualBounds passes it through getVirtualScroll(int, int) so it stays inside the
	 * content bounds.
	 */
	protected Point virtualScroll;

	public JKTableViewAdapter(JKTableView owner, int adapterX, int adapterY, Rectangle virtualBounds, Rectangle screenBounds) {
		this.owner = owner;
		// Only the scrolled variant gets buffer sizing in updateDisplaySystem; the plain display
		// system is left as created.
		setDisplaySystem(OSIScrollbar.jdk102SBStyle ? new OSIGraphicsDisplaySystem() : new OSIScrolledDisplaySystem(0, 0));
		// The hook runs before adapterX, adapterY and the bounds are assigned, so an override
		// cannot rely on them yet.
		initDisplaySystem();

		this.adapterX = adapterX;
		this.adapterY = adapterY;

		// virtualBounds must be set before setScreenBounds, because that call clamps the scroll
		// against it; the scroll starts at the virtual origin.
		this.virtualBounds = virtualBounds;
		this.virtualScroll = new Point(this.virtualBounds.x, this.virtualBounds.y);

		setScreenBounds(screenBounds);
	}

	public final OSIGraphicsDisplaySystem getDisplaySystem() { return displaySystem; }

	public void setDisplaySystem(OSIGraphicsDisplaySystem displaySystem) {
		// The previous display system is released before the new one is adopted; in the
		// constructor the field is still null, so nothing is released.
		releaseDisplaySystem();
		this.displaySystem = displaySystem;
		this.displaySystem.setParent(this);
	}

	/**
	 * Empty hook for subclasses to configure the display system right after it is created.
	 */
	public void initDisplaySystem() { /* override */ }

	/**
	 * Sizes the double buffer of a scrolled display system, growing it only when needed. Example
	 * with buffer 800x600, virtual content 1500x3000, screen content 700x400 and adapterY 0: width
	 * 800 < 1500 becomes 2250 and is capped to 2000; height becomes 3000 and stays under 5000; the
	 * buffer is set to 2000x3000.
	 */
	public void updateDisplaySystem() {
		if (this.displaySystem instanceof OSIScrolledDisplaySystem) {
			OSIScrolledDisplaySystem display = (OSIScrolledDisplaySystem)this.displaySystem;

			Rectangle vcb = getVirtualBounds();
			Rectangle scb = getScreenContentBounds();

			Dimension	bs = display.getBufferSize();
			int			w = bs.width;
			int			h = bs.height;

			// Growing to one and a half times the content width leaves room for later widening
			// without a resize each time.
			if (w < vcb.width) {
				w = (vcb.width * 3) / 2;
			}

			// For adapterY 1 the height goes straight to the maximum, whatever the content height.
			if (adapterY == 1) {
				h = JKTableViewAdapter.maxDoubleBufferHeight;
			} else {
				if (vcb.height > h) {
					h = vcb.height;
				}
			}

			// Caps are applied after growth, so content larger than the caps is only partly
			// buffered.
			w = (w < JKTableViewAdapter.maxDoubleBufferWidth) ? w : JKTableViewAdapter.maxDoubleBufferWidth;
			h = (h < JKTableViewAdapter.maxDoubleBufferHeight) ? h : JKTableViewAdapter.maxDoubleBufferHeight;

			// The buffer is never smaller than the visible content area, even if that exceeds the
			// caps.
			display.setBufferSize((w > scb.width) ? w : scb.width, (h > scb.height) ? h : scb.height);
		}
	}

	public void releaseDisplaySystem() {
		if (displaySystem != null) {
			displaySystem.release();
		}
	}

	public final Rectangle getVirtualBounds() { return virtualBounds; }

	public void setVirtualBounds(int x, int y, int width, int height) {
		setVirtualBounds(new Rectangle(x, y, width, height));
	}

	/**
	 * Re-clamps the existing scroll against the new bounds, for example when rows were removed
	 * below the view, then resizes the buffer and repaints everything.
	 */
	public void setVirtualBounds(Rectangle bounds) {
		virtualBounds = bounds;
		virtualScroll = getVirtualScroll(getVirtualScroll().x, getVirtualScroll().y);

		updateDisplaySystem();
		damageAll();
	}

	/**
	 * Moves bounds and scroll by the same delta, so the same content stays on screen; unlike
	 * setVirtualBounds it neither re-clamps the scroll nor resizes the buffer.
	 */
	public void shiftVirtualBounds(int deltaX, int deltaY) {
		virtualBounds = new Rectangle(virtualBounds.x + deltaX, virtualBounds.y + deltaY, virtualBounds.width, virtualBounds.height);
		virtualScroll = new Point(virtualScroll.x + deltaX, virtualScroll.y + deltaY);

		damageAll();
	}

	/**
	 * Widens the virtual area by width; x is the virtual position of the inserted strip.
	 */
	public void insertVirtualWidth(int x, int width) {
		if (width <= 0) { return; }

		setVirtualBounds(virtualBounds.x, virtualBounds.y, virtualBounds.width + width, virtualBounds.height);

		// A strip inserted left of the scroll position pushes the scroll right by its width, so
		// the columns on screen stay in place.
		if (x < virtualScroll.x) {
			virtualScroll = getVirtualScroll(virtualScroll.x + width, virtualScroll.y);
		}

		damageAll();
	}

	public void removeVirtualWidth(int x, int width) {
		// Clips width to what lies between x and the right edge. Example: bounds x 0 width 1000, x
		// 900, width 200 gives width 100; a result of zero or less returns without change.
		width = (width <= (virtualBounds.width - (x - virtualBounds.x))) ? width : (virtualBounds.width - (x - virtualBounds.x));
		if (width <= 0) { return; }

		setVirtualBounds(virtualBounds.x, virtualBounds.y, virtualBounds.width - width, virtualBounds.height);

		// Three cases, tested in order: if x plus the visible width is at or before the scroll,
		// the scroll moves back by width; else if x is at or before the scroll, the view snaps to
		// x; else if x lies inside the visible span, the scroll is only re-clamped against the
		// narrower bounds.
		if ((x + getScreenContentBounds().width) <= virtualScroll.x) {
			virtualScroll = getVirtualScroll(virtualScroll.x - width, virtualScroll.y);
		} else if (x <= virtualScroll.x) {
			virtualScroll = getVirtualScroll(x, virtualScroll.y);
		} else if (x < (virtualScroll.x + getScreenContentBounds().width)) {
			virtualScroll = getVirtualScroll(virtualScroll.x, virtualScroll.y);
		}

		damageAll();
	}

	public void insertVirtualHeight(int y, int height){
		if (height <= 0) { return; }

		setVirtualBounds(virtualBounds.x, virtualBounds.y, virtualBounds.width, virtualBounds.height + height);

		if (y < virtualScroll.y) {
			virtualScroll = getVirtualScroll(virtualScroll.x, virtualScroll.y + height);
		}

		damageAll();
	}

	public void removeVirtualHeight(int y, int height) {
		// Same clipping as removeVirtualWidth, applied to the vertical extent from y to the bottom
		// edge.
		height = (height <= (virtualBounds.height - (y - virtualBounds.y))) ? height : (virtualBounds.height - (y - virtualBounds.y));

		if (height <= 0) { return; }

		setVirtualBounds(virtualBounds.x, virtualBounds.y, virtualBounds.width, virtualBounds.height - height);

		// Vertical mirror of the three cases in removeVirtualWidth, using the visible height.
		if ((y + getScreenContentBounds().height) <= virtualScroll.y) {
			virtualScroll = getVirtualScroll(virtualScroll.x, virtualScroll.y - height);
		} else if (y <= virtualScroll.y) {
			virtualScroll = getVirtualScroll(virtualScroll.x, y);
		} else if (y < (virtualScroll.y + getScreenContentBounds().height)) {
			virtualScroll = getVirtualScroll(virtualScroll.x, virtualScroll.y);
		}

		damageAll();
	}

	/**
	 * Virtual bounds shrunk by one pixel on the right or bottom when the border has an inset on
	 * that side and the extent is positive; scroll clamping and painting use this size.
	 */
	public final Rectangle getVirtualContentBounds(){
		Rectangle bounds = getVirtualBounds();
		Insets i = getBorder().insets();

		int w = bounds.width;
		int h = bounds.height;

		if (w > 0) { if (i.right > 0)  { w--; } }
		if (h > 0) { if (i.bottom > 0) { h--; } }

		return new Rectangle(bounds.x, bounds.y, w, h);
	}

	/**
	 * Content size plus the border insets on both sides; an empty axis reports 0 instead of just
	 * the insets. Example: content width 499 with insets 1 and 1 gives 501.
	 */
	public Dimension preferredSize() {
		Rectangle vr = this.getVirtualContentBounds();
		Insets i = getBorder().insets();
		return new Dimension((vr.width > 0) ? (vr.width + i.left + i.right) : 0, (vr.height > 0) ? (vr.height + i.top + i.bottom): 0);
	}

	public final Point getVirtualScroll() { return virtualScroll; }

	protected final Point getVirtualScroll(Point scrollTo) { return getVirtualScroll(scrollTo.x, scrollTo.y); }

	/**
	 * Clamps a requested scroll so the view never runs past the content's far edge, then never
	 * before its near edge. Example: content x 0 width 1000, view width 300, request 900 gives
	 * 700. If the content is narrower than the view, say 200, the first clamp gives -100 and the
	 * second lifts it to 0, so the near edge wins.
	 */
	protected final Point getVirtualScroll(int scrollX, int scrollY){
		int							maxScrollX = scrollX, maxScrollY = scrollY;
		Rectangle vcb = getVirtualContentBounds();
		Rectangle scrollBox = getScreenContentBounds();

		if (maxScrollX > ((vcb.x + vcb.width) - scrollBox.width))   { maxScrollX = (vcb.x + vcb.width) - scrollBox.width; }
		if (maxScrollY > ((vcb.y + vcb.height) - scrollBox.height)) { maxScrollY = (vcb.y + vcb.height) - scrollBox.height; }

		if (maxScrollX < vcb.x) { maxScrollX = vcb.x; }
		if (maxScrollY < vcb.y) { maxScrollY = vcb.y; }

		return new Point(maxScrollX, maxScrollY);
	}

	/**
	 * Does nothing if the clamped target equals the current scroll. Otherwise the delta is old
	 * minus new, so scrolling forward from y 100 to 160 passes -60 to the display system's scroll.
	 */
	public void setVirtualScroll(int scrollX, int scrollY) {
		Point origin = getVirtualScroll(scrollX, scrollY);
		if (virtualScroll.equals(origin)) { return; }

		int deltaX = virtualScroll.x - origin.x;
		int deltaY = virtualScroll.y - origin.y;

		virtualScroll = origin;

		getDisplaySystem().scroll(deltaX, deltaY);
	}

	/**
	 * True only when the cell's screen box lies wholly inside the content area; a partly clipped
	 * cell counts as not visible.
	 */
	public boolean isCellVisible(int row, int col) {
		Rectangle cellScreenBox = getCellScreenBounds(row, col);
		return getScreenContentBounds().intersection(cellScreenBox).equals(cellScreenBox);
	}

	/**
	 * Computes how far to scroll so the cell is on screen. The far-edge test comes first and the
	 * near-edge test may overwrite it, so a cell larger than the view is aligned at its left or
	 * top edge. The scroll is applied through the coordinator, not set directly here.
	 */
	public void keepCellVisible(int row, int col) {
		Rectangle cell = getCellScreenBounds(row, col);
		int deltaX = 0;
		int deltaY = 0;

		if ((cell.x + cell.width)   > (getScreenContentBounds().x + getScreenContentBounds().width))  { deltaX = (cell.x + cell.width) - (getScreenContentBounds().x + getScreenContentBounds().width); }
		if ((cell.y + cell.height)  > (getScreenContentBounds().y + getScreenContentBounds().height)) { deltaY = (cell.y + cell.height) - (getScreenContentBounds().y + getScreenContentBounds().height); }

		if (cell.x < getScreenContentBounds().x) { deltaX = cell.x - getScreenContentBounds().x; }
		if (cell.y < getScreenContentBounds().y) { deltaY = cell.y - getScreenContentBounds().y; }

		if (deltaX != 0 || deltaY != 0) {
			owner.getCoordinator().setVirtualScroll(adapterX, adapterY, (getVirtualScroll().x + deltaX), (getVirtualScroll().y + deltaY));
		}
	}

	/**
	 * The row counts as visible when its top and the next row's top both fall inside the content
	 * area.
	 */
	public boolean isRowVisible(int row) {
		if ((getRowScreenTop(row)) >= getScreenContentBounds().y && (getRowScreenTop(row + 1)) <= (getScreenContentBounds().y + getScreenContentBounds().height)) {
			return true;
		}
		return false;
	}

	public void keepRowVisible(int row) { keepRowsVisible(row, 1); }

	/**
	 * First aligns the bottom of the last row with the view bottom. If that would push the first
	 * row above the top, the top alignment replaces it, so the first row wins when the span is
	 * taller than the view.
	 */
	public void keepRowsVisible(int row, int numRows) {
		int	deltaY = 0;
		if ((getRowScreenTop(row + numRows)) > (getScreenContentBounds().y + getScreenContentBounds().height)) { deltaY = (getRowScreenTop(row + numRows)) - (getScreenContentBounds().y + getScreenContentBounds().height); }
		if (((getRowScreenTop(row)) - deltaY ) < getScreenContentBounds().y) { deltaY = (getRowScreenTop(row)) - getScreenContentBounds().y; }
		if (deltaY != 0) {
			owner.getCoordinator().setVirtualYScroll(adapterY, getVirtualScroll().y + deltaY);
		}
	}

	/**
	 * The one-argument forms use the literal row type "java.lang.Object"; the (row, col) forms
	 * look the type up from the model row.
	 */
	public boolean isColumnVisible( int col) { return isColumnVisible("java.lang.Object", col); }

	public void keepColumnVisible(int col) { keepColumnVisible("java.lang.Object", col); }

	public boolean isColumnVisible(int row, int col) { return isColumnVisible(owner.getModel().getRowType(row), col); }

	public void keepColumnVisible(int row, int col) { keepColumnVisible(owner.getModel().getRowType(row), col); }

	public boolean isColumnVisible(String rowType, int col) {
		if (getColumnScreenLeft(rowType, col) >= getScreenContentBounds().x && getColumnScreenLeft(rowType, col + 1) <= (getScreenContentBounds().x + getScreenContentBounds().width)) { return true; }
		return false;
	}

	/**
	 * Same far-edge-then-near-edge rule as keepRowsVisible, measured with the column lefts of col
	 * and col + 1 for the given row type.
	 */
	public void keepColumnVisible(String rowType, int col) {
		int deltaX = 0;
		if (getColumnScreenLeft(rowType, col + 1) > (getScreenContentBounds().x + getScreenContentBounds().width)) {
			deltaX = getColumnScreenLeft(rowType, col + 1) - (getScreenContentBounds().x + getScreenContentBounds().width);
		}
		if (getColumnScreenLeft(rowType, col) < getScreenContentBounds().x) {
			deltaX = getColumnScreenLeft(rowType, col) - getScreenContentBounds().x;
		}
		if (deltaX != 0) {
			owner.getCoordinator().setVirtualXScroll(adapterX, getVirtualScroll().x + deltaX);
		}
	}

	public final Rectangle getScreenBounds() { return getDisplaySystem().getBounds(); }

	public void setScreenBounds(int x, int y, int width, int height) {
		setScreenBounds(new Rectangle(x, y, width, height));
	}

	/**
	 * After moving the display system, the scroll is re-clamped because a larger view may run past
	 * the content; then the buffer is resized and everything repainted.
	 */
	public void setScreenBounds(Rectangle bounds) {
		getDisplaySystem().setBounds(bounds);

		virtualScroll = getVirtualScroll(getVirtualScroll().x, getVirtualScroll().y);

		updateDisplaySystem();
		damageAll();
	}

	public final Rectangle getScreenContentBounds(){ return getDisplaySystem().getContentBounds(); }

	public final OSIBorderPolicy getBorderPolicy() { return this.getBorder(); }
	public final OSIBorderPolicy getBorder(){ return getDisplaySystem().getBorder(); }

	public void setBorderPolicy(OSIBorderPolicy border) { this.setBorder(border); }
	public void setBorder(OSIBorderPolicy border) {
		this.getDisplaySystem().setBorder(border);
	}

	/**
	 * Both corners go through the clamping conversions, so the result is cut to the virtual
	 * bounds, with the far edge at most one pixel inside it.
	 */
	public Rectangle getVirtualRect(Rectangle screenRect) {
		int x = getVirtualX(screenRect.x);
		int y = getVirtualY(screenRect.y);
		return new Rectangle(x, y, getVirtualX(screenRect.x + screenRect.width) - x, getVirtualY(screenRect.y + screenRect.height) - y);
	}

	/**
	 * Only shifts the origin; there is no clamping, so the result may lie off screen.
	 */
	public Rectangle getScreenRect(Rectangle virtualRect){ return new Rectangle(getScreenX(virtualRect.x), getScreenY(virtualRect.y), virtualRect.width, virtualRect.height); }

	/**
	 * Screen-to-virtual conversion clamped to the range from the top to the bottom pixel, bottom
	 * being y + height - 1, so points outside still map to an edge row.
	 */
	public int getVirtualY(int screenY) {
		int virtualY = screenY - getScreenContentBounds().y + getVirtualScroll().y;
		if (virtualY > (getVirtualBounds().y + getVirtualBounds().height - 1)) { virtualY = getVirtualBounds().y + getVirtualBounds().height - 1; }
		if (virtualY < getVirtualBounds().y) { virtualY = getVirtualBounds().y; }
		return virtualY;
	}

	public int getScreenY(int virtualY) { return virtualY - getVirtualScroll().y + getScreenContentBounds().y; }

	public int getRowNumber(int screenY) { return owner.getDimensions().getRowNumber(getVirtualY(screenY)); }

	public int getFirstRowNumber() { return owner.getDimensions().getRowNumber(getVirtualBounds().y); }

	/**
	 * Takes the row that starts at the exclusive bottom edge and subtracts one, giving the last
	 * row wholly inside the bounds; the column variants below follow the same rule.
	 */
	public int getLastRowNumber() { return owner.getDimensions().getRowNumber(getVirtualBounds().y + getVirtualBounds().height) - 1; }

	public int getNumberOfRows() { return getLastRowNumber() - getFirstRowNumber() + 1; }

	public int getVirtualX(int screenX) {
		int virtualX = screenX - getScreenContentBounds().x + getVirtualScroll().x;
		if (virtualX > (getVirtualBounds().x + getVirtualBounds().width - 1)) { virtualX = getVirtualBounds().x + getVirtualBounds().width - 1; }
		if (virtualX < getVirtualBounds().x) { virtualX = getVirtualBounds().x; }
		return virtualX;
	}

	public int getScreenX(int virtualX) { return virtualX - getVirtualScroll().x + getScreenContentBounds().x; }

	public int getColumnNumber(String rowType, int screenX) { return owner.getDimensions().getColumnNumber(rowType, getVirtualX(screenX)); }

	public int getColumnNumber(int row, int screenX) { return owner.getDimensions().getColumnNumber(row, getVirtualX(screenX)); }

	public int getFirstColumnNumber() { return getFirstColumnNumber("java.lang.Object"); }

	public int getFirstColumnNumber(String rowType) { return owner.getDimensions().getColumnNumber(rowType, getVirtualBounds().x); }

	public int getFirstColumnNumber(int row) { return owner.getDimensions().getColumnNumber(row, getVirtualBounds().x); }

	public int getLastColumnNumber() { return getLastColumnNumber("java.lang.Object"); }

	public int getLastColumnNumber(String rowType) { return owner.getDimensions().getColumnNumber(rowType, getVirtualBounds().x + getVirtualBounds().width) - 1; }

	public int getLastColumnNumber(int row) { return owner.getDimensions().getColumnNumber(row, getVirtualBounds().x + getVirtualBounds().width) - 1; }

	public int getNumberOfColumns() { return getNumberOfColumns("java.lang.Object"); }

	public int getNumberOfColumns(String rowType) { return getLastColumnNumber(rowType) - getFirstColumnNumber(rowType) + 1; }

	public int getNumberOfColumns(int row) { return getLastColumnNumber(row) - getFirstColumnNumber(row) + 1; }

	/**
	 * Returns null only for empty bounds; otherwise clamping maps points outside the area to the
	 * nearest edge cell. The result holds the column as x and the row as y.
	 */
	public Point getCell(int screenX, int screenY) {
		if (getVirtualBounds().isEmpty()) { return null; }
		int	row = getRowNumber(screenY);
		return new Point(getColumnNumber(row, screenX), row);
	}

	/**
	 * Unlike getCell, this converts without clamping and returns null for any point outside the
	 * virtual bounds.
	 */
	public Point getCellOrNull(int screenX, int screenY) {
		Point point = null;
		int virtualX = screenX - getScreenContentBounds().x + getVirtualScroll().x;
		int virtualY = screenY - getScreenContentBounds().y + getVirtualScroll().y;
		if (getVirtualBounds().inside(virtualX, virtualY)) {
			int row = owner.getDimensions().getRowNumber(virtualY);
			point = new Point(owner.getDimensions().getColumnNumber(row, virtualX), row);
		}
		return point;
	}

	/**
	 * Virtual top of the row from the dimension policy, moved into screen space; row + 1 gives the
	 * row's bottom edge.
	 */
	public int getRowScreenTop(int row) { return owner.getDimensions().getVirtualY(row) - getVirtualScroll().y + getScreenContentBounds().y; }

	public int getColumnScreenLeft(int col) { return getColumnScreenLeft("java.lang.Object", col); }

	public int getColumnScreenLeft(int row, int col) { return owner.getDimensions().getVirtualX(row, col) - getVirtualScroll().x + getScreenContentBounds().x; }

	public int getColumnScreenLeft(String rowType, int col) { return owner.getDimensions().getVirtualX(rowType, col) - getVirtualScroll().x + getScreenContentBounds().x; }

	/**
	 * Box from the row's top and the cell's left, with width and height taken from the dimension
	 * policy per row and column.
	 */
	public Rectangle getCellScreenBounds(int row, int col) {
		return new Rectangle(getColumnScreenLeft(row, col), getRowScreenTop(row), owner.getDimensions().getWidth(row, col), owner.getDimensions().getHeight(row));
	}

	public Rectangle getCellScreenContentBounds(int row, int col) {
		// The drawing context is built with null Graphics because only its insets are read here.
		JKAbstractDrawingContext		drawContext = new JKDrawViewEvent(owner.getDisplayPolicy().existingCellDrawingContext(row, col), this, null);

		Rectangle cell = getCellScreenBounds(row, col);
		Insets bi = drawContext.borderInsets();
		Insets ci = drawContext.contentInsets();

		// Border and content insets are taken off all four sides, so the result can have negative
		// width or height for small cells.
		return new Rectangle(cell.x + bi.left + ci.left, cell.y + bi.top + ci.top, cell.width - bi.left - ci.left - bi.right - ci.right, cell.height - bi.top - ci.top - bi.bottom - ci.bottom);
	}

	public void damageAll() { getDisplaySystem().damageAll(); }

	/**
	 * Converts only the origin to screen space and damages the rectangle without clipping it to
	 * the content area.
	 */
	public void damageVirtualRegion(Rectangle virtual) {
		int x = virtual.x - getVirtualScroll().x + getScreenContentBounds().x;
		int y = virtual.y - getVirtualScroll().y + getScreenContentBounds().y;
		int width = virtual.width;
		int height = virtual.height;
		damageScreenRegion(new Rectangle(x, y, width, height));
	}

	public void damageScreenRegion(Rectangle screenRect) { getDisplaySystem().damageRegion(screenRect); }

	public void disableRepair() { getDisplaySystem().disableRepair(); }

	public void enableRepair() { getDisplaySystem().enableRepair(); }

	public void repairDamage() { getDisplaySystem().repairDamage(); }

	/**
	 * Repaints a band as wide as the coordinator's virtual extent; numRows below 1 does nothing.
	 */
	public void repaintRows(int startRow, int numRows) {
		if (numRows < 1) { return; }
		JKDimensionPolicy dim = owner.getDimensions();
		int y = dim.getVirtualY(startRow);
		int height = dim.getTotalHeight(startRow, numRows);
		repaintVirtual(owner.getCoordinator().getVirtualX(), y, owner.getCoordinator().getVirtualWidth(), height);
	}

	public void repaintColumns(int startCol, int numCols){ repaintColumns("java.lang.Object", startCol, numCols); }

	public void repaintColumns(String rowType, int startCol, int numCols) {
		if (numCols < 1) { return; }
		JKDimensionPolicy dim = owner.getDimensions();
		int x = dim.getVirtualX(rowType, startCol);
		int width = dim.getTotalWidth(rowType, startCol, numCols);
		repaintVirtual(x, owner.getCoordinator().getVirtualY(), width, owner.getCoordinator().getVirtualHeight());
	}

	public void repaintColumns(int row, int startCol, int numCols) {
		if (numCols < 1) { return; }
		JKDimensionPolicy dim = owner.getDimensions();
		int x = dim.getVirtualX(row, startCol);
		int width = dim.getTotalWidth(row, startCol, numCols);
		repaintVirtual(x, owner.getCoordinator().getVirtualY(), width, owner.getCoordinator().getVirtualHeight());
	}

	/**
	 * Repaints the block of cells from the given start, with its size summed by the dimension
	 * policy.
	 */
	public void repaintCells(int startRow, int startCol, int numRows, int numCols) {
		if (numRows < 1 || numCols < 1) { return; }
		JKDimensionPolicy dim = owner.getDimensions();
		repaintVirtual(dim.getVirtualX(startRow, startCol), dim.getVirtualY(startRow), dim.getTotalWidth(startRow, startCol, numCols), dim.getTotalHeight(startRow, numRows));
	}

	/**
	 * Converts to screen space and clips to the content area before asking the owner component to
	 * repaint. Example: content x 10, scroll x 50, virtualX 40, width 100 gives screen x 0, so 10
	 * is trimmed: x 10, width 90, and then the right side is capped. Nothing is queued if the
	 * clipped area is empty.
	 */
	public void repaintVirtual(int virtualX, int virtualY, int virtualWidth, int virtualHeight) {
		Rectangle cb = getScreenContentBounds();
		int x = virtualX - getVirtualScroll().x + cb.x;
		int y = virtualY - getVirtualScroll().y + cb.y;
		int width = virtualWidth;
		int height = virtualHeight;
		if (x < cb.x) { width -= cb.x - x; x = cb.x; }
		if (y < cb.y) { height -= cb.y - y; y = cb.y; }
		// These two caps use x and y as already moved to the content edge above.
		if (width > ((cb.x + cb.width) - x)) { width = (cb.x + cb.width) - x; }
		if (height > ((cb.y + cb.height) - y)) { height = (cb.y + cb.height) - y; }
		if (width > 0 && height > 0) {
			((Component)owner).repaint(x, y, width, height);
		}
	}

	/**
	 * The parent drawing context is left null here; paintVirtual sets it for each cell.
	 */
	public JKDrawViewEvent newDrawEvent(Graphics g) {
		return new JKDrawViewEvent(null, this, g);
	}

	public void paint(Graphics g) {
		this.getDisplaySystem().paint(g);
	}

	/**
	 * Nothing is drawn when the clip is missing or empty.
	 */
	public void paintCanvas(Graphics g) {
		Rectangle	clip = g.getClipRect(); if (clip == null || clip.isEmpty()) { return; }
		// Offset from virtual to screen coordinates. Example: content x 5, scroll x 200 gives dx
		// -195, so a screen clip at x 10 becomes virtual x 205.
		int	dx = this.getScreenContentBounds().x - this.getVirtualScroll().x;
		int	dy = this.getScreenContentBounds().y - this.getVirtualScroll().y;
		g.translate(dx, dy);
		Rectangle vclip = new Rectangle(clip.x - dx, clip.y - dy, clip.width, clip.height);
		g.clipRect(vclip.x, vclip.y, vclip.width, vclip.height);
		this.paintVirtual(g, vclip);
		// The translation is undone before the owner paints, so the owner draws in screen
		// coordinates.
		g.translate(-dx, -dy);
		this.owner.paintCanvas(g);
	}

	/**
	 * Walks the cells that meet the virtual clip, row by row and then column by column, handing
	 * each to the owner's triggerDrawCell through one reused draw event.
	 */
	public void paintVirtual(Graphics g, Rectangle vclip) {
		JKDimensionPolicy	dims = this.owner.dimensions;
		JKDisplayPolicy		display = this.owner.getDisplayPolicy();
		JKDrawViewEvent		drawData = this.newDrawEvent(g);
		Rectangle			vcb = this.getVirtualContentBounds();
		// Drawing stops at the nearer of the content edge and the clip edge; past the content
		// edge, the clip is filled with background.
		int					rightEdge = ((vcb.x + vcb.width) < (vclip.x + vclip.width)) ? (vcb.x + vcb.width) : (vclip.x + vclip.width);
		int					bottomEdge = ((vcb.y + vcb.height) < (vclip.y + vclip.height)) ? (vcb.y + vcb.height) : (vclip.y + vclip.height);
		// The loop starts at the top of the row that contains the clip top, so a partly visible
		// first row is drawn in full and clipped by the Graphics.
		int					row = dims.getRowNumber(vclip.y);
		int					py;
		int					height;
		for (py = dims.getVirtualY(row); py < bottomEdge; py += height, row++) {
			height = dims.getHeight(row);
			int	col = dims.getColumnNumber(row, vclip.x);
			int	px;
			int	width;
			for (px = dims.getVirtualX(row, col); px < rightEdge; px += width, col++) {
				width = dims.getWidth(row, col);
				// The same event object is changed for each cell, so a handler must not keep it
				// past its call.
				drawData.cellBox = new Rectangle(px, py, width, height);
				drawData.dataY = row;
				drawData.dataX = col;
				// Each cell gets the display policy's context for that row and column as parent,
				// which supplies its drawing settings.
				drawData.setParent(display.existingCellDrawingContext(row, col));
				this.owner.triggerDrawCell(drawData);
			}
			// fill the part of the row right of the last cell
			if (px < (vclip.x + vclip.width)) {
				Color	back = g.getColor();
				g.setColor(((Component)owner).getBackground());
				g.fillRect(px, py, (vclip.x + vclip.width) - px, height);
				g.setColor(back);
			}
		}
		// fill the area below the last row
		if (py < (vclip.y + vclip.height)) {
			Color	back = g.getColor();
			g.setColor(((Component)owner).getBackground());
			g.fillRect(vclip.x, py, vclip.width, (vclip.y + vclip.height) - py);
			g.setColor(back);
		}
	}

	/**
	 * Empty hooks for the model change events, left for subclasses.
	 */
	public void modelChanged(JKModelChangedEvent ev) { /* override */ }

	public void modelRowsChanged(JKModelRowsChangedEvent ev) { /* override */ }

	public void modelRowsAdded(JKModelRowsAddedEvent ev) { /* override */ }

	public void modelRowsRemoved(JKModelRowsRemovedEvent ev) { /* override */ }

	public void modelRowsReordered(JKModelRowsReorderEvent ev) { /* override */ }

	public void modelColumnsChanged(JKModelColsChangedEvent ev) { /* override */ }

	public void modelColumnsAdded(JKModelColsAddedEvent ev) { /* override */ }

	public void modelColumnsRemoved(JKModelColsRemovedEvent ev) { /* override */ }

	public void modelColumnsReordered(JKModelColsReorderEvent ev) { /* override */ }

	/* OSIDisplaySystemParent */

	public OSIPanel getCanvas() { return owner; }

	/**
	 * Graphics and repaints go to the owner, which is treated as an AWT Component.
	 */
	public Graphics getGraphics() { return ((Component)owner).getGraphics(); }

	/**
	 * Repaint requests from the display system are passed straight to the owner component.
	 */
	public void repaint(int x, int y, int w, int h) { ((Component)owner).repaint(x, y, w, h); }
}

package com.sydalor.grid.list;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntVector;
import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.tool.JKTableTool;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A table with:
 *	- Selectable cells/columns/rows/areas.
 *  - Drag/drop operations.
 *
 * The following drawing contexts must be initialized in table display policy:
 *  cell area, (all) row headers, (all) column headers
 */
public class JKTableList extends JKTableView
{
	static final long serialVersionUID = -111734923869801499L;

	public  JKTableListAdapter rowAdapter;
	public  JKTableListAdapter columnAdapter;
	public  JKTableListAdapter cellAdapter;

	public  JKTableArea        selection;

	protected transient JKTableArea dragArea;
	protected transient Image [] dragImages;
	protected transient Rectangle[] dragRects;
	protected transient Rectangle   dragClip;

	public transient JKTableTool mouseDragAction;
	public transient JKTableTool mouseUpAction;
	public JKTableTool keyboardAction;

	protected transient JKTableTool activeTool;

	/**
	 * Create a 0x0 dimensioned table.
	 */
	public JKTableList() {
		this(new JKTableModel());
	}

	/**
	 * Create a 'rows X columns' dimensioned table.
	 * @param rows    ... the rows
	 * @param columns ... the columns
	 */
	public JKTableList(int rows, int columns) {
		this(new JKTableModel(columns, rows));
	}

	/**
	 * Create a table for the given model.
	 * @param data    ... the model
	 */
	public JKTableList(JKModel data) {
		super(data);
		selection = JKTableArea.empty;
	}

	// -------------------------------------- Startup + shutdown

	protected void initHelpers() {
		super.initHelpers();
		rowAdapter = (JKTableListAdapter) getRowHeaderAdapter();
		columnAdapter = (JKTableListAdapter) getColumnHeaderAdapter();
		cellAdapter = (JKTableListAdapter) getCellAdapter();
	}

	/**
	 * Replace the data array with the specified new one.
	 * This resets the selection.
	 *
	 * @param newData ... the new data model
	 */
	public void setModel(JKModel newData) {
		// The selection is reset before the model is swapped, so the old cell indices are never
		// applied to the new model.
		selection = JKTableArea.empty;
		super.setModel(newData);
	}

	// -------------------------------------- Drag/drop

	/**
	 * Start a drag session.
	 * @param adapter    ... the adapter to get images/rects for baseArea
	 * @param baseArea   ... the area selection to drag
	 * @param dragClip   ... the boundaries of the drag operation or Null
	 */
	public synchronized boolean startDrag(JKTableListAdapter adapter, JKTableArea baseArea, Rectangle dragClip)
	{
		// Convert to virtual space
		Rectangle[] rects = baseArea.asVirtualBoundsArray(dimensions, adapter.getVirtualBounds());
		// An area that yields no virtual rectangles starts no session, and no drag field is
		// changed.
		if (rects == null) return false;

		// Get the images
		dragImages = adapter.imagesFor(rects);
		// If no images come back, the drag fields stay as they were, so paintCanvas, drag and
		// endDrag still treat the table as not dragging.
		if (dragImages == null) return false;

		// Transform screen space rectangles; paintCanvas sees the array only once it is filled
		Rectangle[] screenRects = new Rectangle[rects.length];
		for (int i = 0; i < rects.length; i++)
			screenRects[i] = adapter.getScreenRect(rects[i]);
		dragRects = screenRects;

		this.dragArea = baseArea;
		this.dragClip = dragClip;

		return true;
	}

	/**
	 * Move the drag session
	 * @param amountX     ... amount to move in X direction
	 * @param amountY     ... amount to move in Y direction
	 */
	public synchronized void drag(int amountX, int amountY) {
		if (dragImages == null) return;
		if (amountX != 0 || amountY != 0) {
			// Compute repaint and new rects
			Rectangle newRect  = null;
			// The repaint region starts from the last rectangle and grows to cover each image's
			// old and new place. For example, (10,10,20,20) moved by (5,0) becomes (15,10,20,20),
			// and the union is (10,10,25,20). This clears the old picture and draws the new one in
			// a single damage call.
			Rectangle oldRects = dragRects[dragRects.length-1];
			for (int i = dragRects.length; --i >= 0; ) {
				Rectangle oldRect = dragRects[i];
				oldRects = oldRects.union(oldRect);
				newRect = new Rectangle(oldRect.x + amountX, oldRect.y + amountY,
				oldRect.width, oldRect.height);
				oldRects = oldRects.union(newRect);
				dragRects[i] = newRect;
			}
			// Clip
			Rectangle repaintRect = (dragClip != null) ? oldRects.intersection(dragClip) : oldRects;
			damageScreenRegion(repaintRect);
		}
	}

	/**
	 * Indicate end or cancel of drag operation.
	 */
	public synchronized void endDrag() {

		if (dragImages == null) return ;

		// Each image is flushed to free its pixel data. Meanwhile the union of all current
		// rectangles builds the screen region to repaint.
		Rectangle oldRect = dragRects [dragRects.length-1];
		dragImages [dragRects.length-1].flush();
		for (int i = dragRects.length-1; --i >= 0; ) {
			oldRect = oldRect.union(dragRects[i]);
			dragImages[i].flush();
		}

		if (dragClip != null) oldRect = oldRect.intersection(dragClip);

		// Clearing dragImages ends the session. From then on, paintCanvas, drag and endDrag all
		// return early, so the repair below draws the dragged cells in their own place without the
		// outline, and the overlay region without the images.
		JKTableArea oldArea = dragArea;
		dragImages = null;
		dragRects = null;
		dragArea = null;
		dragClip = null;
		damageArea(oldArea);
		damageScreenRegion(oldRect);
	}

	/**
	 * Damage repair and paint both draw the canvas through here, after the cells. Repair runs in
	 * the thread that damaged the table, holding a display system's lock that paint waits for
	 * while it holds this table's monitor; so this takes no monitor, and reads each drag field
	 * once instead.
	 */
	public void paintCanvas(Graphics g) {
		super.paintCanvas(g);
		Image[] images = dragImages;
		Rectangle[] rects = dragRects;
		Rectangle clip = dragClip;
		// The drag images are drawn after the table, so they sit on top of the cells and stay
		// within dragClip when one is set.
		if (images == null || rects == null) return ;
		if (clip != null) g.clipRect(clip.x, clip.y, clip.width, clip.height);
		for (int i = rects.length; --i >= 0; ) {
			Rectangle rect = rects[i];
			g.drawImage(images[i], rect.x, rect.y, this);
		}
	}

	// --------------------------------------- Keyboard

	protected void processKeyEvent(KeyEvent e) {
		JKKeyEvent jkEvent = new JKKeyEvent(e);
		// The tools see the key before the AWT listeners that super.processKeyEvent serves.
		processJKKeyEvent(jkEvent);
		super.processKeyEvent(e);
		return;
	}

	public void processJKKeyEvent(JKKeyEvent e) {
		// The keyboard tool goes first, then the cell, row-header and column-header tools. Once
		// one tool consumes the event, the later ones are skipped.
		processKeyEvent(e, keyboardAction);
		processKeyEvent(e, getCellAreaTool());
		processKeyEvent(e, getRowHeaderTool());
		processKeyEvent(e, getColumnHeaderTool());
		return;
	}

	protected void processKeyEvent(JKKeyEvent e, JKTableTool theAction) {
		// A null tool or a consumed event is skipped, and so are event ids other than pressed,
		// released and typed.
		if (theAction == null || e.isConsumed()) return;
		switch (e.getID()) {
			case KeyEvent.KEY_PRESSED:
				theAction.keyPressed(e);
				return;
			case KeyEvent.KEY_RELEASED:
				theAction.keyReleased(e);
				return;
			case KeyEvent.KEY_TYPED:
				theAction.keyTyped(e);
				return;
			default:
		}
	}

	// --------------------------------------- Mouse

	/**
	 * Return the active tool.
	 * @return ... the tools
	 */
	public JKTableTool getActiveTool() {
		return activeTool;
	}

	/**
	 * Make a tool the new active one. The tool also becomes the
	 * mouseDragAction and mouseUpAction.
	 *
	 * @param theTool ... the new active tool.
	 */
	public void setActiveTool(JKTableTool theTool) {
		// The drag and release handlers follow the active tool. Passing null lets the next press
		// or move find its tool by position again.
		activeTool = theTool;
		mouseDragAction = theTool;
		mouseUpAction = theTool;
	}

	/**
	 * Identify the tool to handle the event
	 *
	 * @return ... the tool to handle the event
	 */
	public JKTableTool getToolAt(int x, int y) {
		JKDrawingContext dc;
		Point cell;
		// Outside any cell, column 0's width marks the edge of the row headers and row 0's height
		// marks the edge of the column headers. A point inside both is the top-left header.
		if ((cell = getCell(x, y)) != null) {
			dc = displayPolicy.existingCellDrawingContext(cell.y, cell.x);
		} else {
			if (x < coordinator.getScreenX() + coordinator.getScreenWidth(0))
				dc = (y < coordinator.getScreenY() + coordinator.getScreenHeight(0)) ?
					displayPolicy.topLeftHdrDC :
					displayPolicy.rowHdrDC;
			else
				dc = (y < coordinator.getScreenY() + coordinator.getScreenHeight(0)) ?
					displayPolicy.columnHdrDC :
					displayPolicy.cellAreaDC;
		}
		Object tool = dc.getTool();
		// A drawing context whose tool is not a JKTableTool yields null, and the event then goes
		// to no tool.
		return (tool instanceof JKTableTool) ? (JKTableTool) tool : null;
	}

	/**
	 * This is set by a release at (-1,-1). The press that comes next is then dropped, so presses
	 * and releases reach the tool in matched pairs.
	 */
	private transient boolean extraneousMouseRelease = false;


	protected void processMouseEvent(MouseEvent e) {

		JKMouseEvent jkEvent = new JKMouseEvent(e);
		JKTableTool theTool = getActiveTool();

		// without an active tool, a press goes to the tool under the mouse
		if (theTool == null && jkEvent.getID() == MouseEvent.MOUSE_PRESSED) {
			theTool = getToolAt(jkEvent.getX(), jkEvent.getY());
		}

		// process event
		if (theTool != null) {

			switch (jkEvent.getID()) {
				case MouseEvent.MOUSE_CLICKED:
					theTool.mouseClicked(jkEvent);
					break;
				case MouseEvent.MOUSE_PRESSED:
					// ensure that the "mouseReleased" matches the "mousePressed"
					if (extraneousMouseRelease) {
						extraneousMouseRelease = false;
						// The dropped press returns before super.processMouseEvent, so AWT mouse
						// listeners do not see it either.
						return ;
					}
					// perform default handling
					theTool.mousePressed(jkEvent);
					// upgrade tool if necessary
					if (mouseUpAction != getActiveTool())
						setActiveTool(mouseUpAction);
					break;
				case MouseEvent.MOUSE_RELEASED:
					// A release at (-1,-1) is not passed to the tool or to the listeners; it only
					// arms the skip of the next press.
					if (jkEvent.getX() == -1 && jkEvent.getY() == -1) {
						extraneousMouseRelease = true;
						return ;
					}
					// perform default handling
					theTool.mouseReleased(jkEvent);
					// upgrade tool if necessary
					if (mouseUpAction != getActiveTool())
						setActiveTool(mouseUpAction);
					break;
				case MouseEvent.MOUSE_ENTERED:
					theTool.mouseEntered(jkEvent);
					break;
				case MouseEvent.MOUSE_EXITED:
					theTool.mouseExited(jkEvent);
					break;
			}
		}

		super.processMouseEvent(e);
		return;
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		// create JK event
		JKMouseEvent jkEvent = new JKMouseEvent(e);

		// get current tool
		JKTableTool theTool = getActiveTool();

		// without an active tool, a move goes to the tool under the mouse
		if (theTool == null && jkEvent.getID() == MouseEvent.MOUSE_MOVED) {
			theTool = getToolAt(jkEvent.getX(), jkEvent.getY());
		}

		// process event
		if (theTool != null) {
			switch (jkEvent.getID()) {
				case MouseEvent.MOUSE_DRAGGED:
					// A drag at (-1,-1) is dropped before the tool and before the motion
					// listeners.
					if (jkEvent.getX() == -1 && jkEvent.getY() == -1) return ;
					theTool.mouseDragged(jkEvent);
					break;
				case MouseEvent.MOUSE_MOVED:
					theTool.mouseMoved(jkEvent);
					break;
			}
		}

		// dispatch event
		super.processMouseMotionEvent(e);
		return;
	}

	// --------------------------------------- Sizing cells

	public synchronized void resizeCell(int column, int row, int dx, int dy) {
		setColumnWidth(row, column, dx);
		setRowHeight(row, dy);
	}

	// --------------------------------------- Helpers for drawing

	public JKTableViewAdapter newAdapter(int firstRow, int firstColumn, Rectangle visibleScreen, Rectangle conversion) {
		// initHelpers and the tool setters cast adapters to JKTableListAdapter, which relies on
		// this factory.
		return new JKTableListAdapter(this, firstRow, firstColumn, visibleScreen, conversion);
	}

	// --------------------------------------- Creating tools

	/**
	 * Obtain the tool for cell area.
	 */
	public JKTableTool getCellAreaTool() {
		// This cast fails unless the cell area's tool is a JKTableTool or null; the same holds for
		// the other header getters.
		return (JKTableTool) displayPolicy.cellAreaDC.getTool();
	}

	/**
	 * Assign a tool for cell area.
	 */
	public void setCellAreaTool(JKTableTool theTool) {
		if (theTool != null) {
			// Owner and adapter are set before the tool is installed. A null argument removes the
			// tool without touching the old one.
			theTool.setOwner(this);
			theTool.setAdapter(cellAdapter);
		}
		displayPolicy.cellAreaDC.setTool(theTool);
	}

	/**
	 * Obtain the tool for row header area.
	 */
	public JKTableTool getRowHeaderTool() {
		return (JKTableTool) displayPolicy.rowHdrDC.getTool();
	}
	/**
	 * Assign a tool for row header.
	 */
	public void setRowHeaderTool(JKTableTool rowHeaderTool) {
		if (rowHeaderTool != null) {
			rowHeaderTool.setOwner(this);
			rowHeaderTool.setAdapter(rowAdapter);
		}
		displayPolicy.rowHdrDC.setTool(rowHeaderTool);
	}

	/**
	 * Obtain the tool for column header area.
	 */
	public JKTableTool getColumnHeaderTool() {
		return (JKTableTool) displayPolicy.columnHdrDC.getTool();
	}

	/**
	 * Assign a tool for column header.
	 */
	public void setColumnHeaderTool(JKTableTool columnHeaderTool) {
		if (columnHeaderTool != null) {
			columnHeaderTool.setOwner(this);
			columnHeaderTool.setAdapter(columnAdapter);
		}
		displayPolicy.columnHdrDC.setTool(columnHeaderTool);
	}

	/**
	 * Obtain the tool for the upper left header area.
	 */
	public JKTableTool getTopLeftHeaderTool() {
		return (JKTableTool) displayPolicy.topLeftHdrDC.getTool();
	}

	/**
	 * Assign a tool for the upper left header area.
	 */
	public void setTopLeftHeaderTool(JKTableTool toolCandidate) {
		if (toolCandidate != null) {
			toolCandidate.setOwner(this);
			toolCandidate.setAdapter((JKTableListAdapter) getTopLeftHeaderAdapter());
		}
		displayPolicy.topLeftHdrDC.setTool(toolCandidate);
	}

	public JKTableTool getKeyboardTool() {
		return keyboardAction;
	}

	public void setKeyboardTool(JKTableTool tool) {
		if (tool != null) {
			tool.setOwner(this);
			// The keyboard tool works on the cell area's adapter.
			tool.setAdapter(cellAdapter);
		}
		keyboardAction = tool;
	}

	// --------------------------------------- Selecting

	public JKTableArea getSelection() {
		return selection;
	}

	public void setSelection(JKTableArea newSelection) {
		JKTableArea oldSelection = getSelection();
		basicSetSelection(newSelection);
		newSelection = getSelection();
		// basicSetSelection turns null into empty, so this compares against the selection actually
		// stored. Listeners are told only when it really changed.
		if (!oldSelection.equals(newSelection)) {
			triggerSelected(oldSelection, newSelection);
		}
	}

	public void basicSetSelection(JKTableArea newSelection) {
		JKTableArea origSelection = selection;
		// This keeps selection non-null, which the equals and xor calls depend on.
		selection = (newSelection != null) ? newSelection : JKTableArea.empty;
		if (!origSelection.equals(selection)) {
			// Only cells whose selected state flipped are repainted. For example, going from rows
			// 1-3 to rows 2-4 repaints rows 1 and 4.
			damageArea(selection.xor(origSelection));
		}
	}

	/**
	 * This changes the selection and repaints, but does not notify listeners. The previous
	 * selection is returned.
	 */
	public JKTableArea selection(JKTableArea nextSelection) {
		JKTableArea oldSelection = getSelection();
		basicSetSelection(nextSelection);
		return oldSelection;
	}

	public void clearSelection() {
		setSelection(JKTableArea.empty);
	}

	/**
	 * Points hold the column in x and the row in y; data.get takes the row first. Indices are
	 * enumerated from 1.
	 */
	public Point selectedCellIndex() throws JKNoSelectionException {
		Point result[] = selectedCellIndices();
		if (result.length > 0) {
			return result[0];
		} else {
			// An empty selection, or one lying wholly outside the model, throws instead of
			// returning a default.
			throw new JKNoSelectionException();
		}
	}

	public Point getSelectedCellIndex() throws JKNoSelectionException {
		OSIEnumeration enumeration = getSelectedCellIndices();
		if (enumeration.hasMoreElements()) {
			return (Point) enumeration.nextElement();
		} else {
			throw new JKNoSelectionException();
		}
	}

	public void setSelectedCellIndex(Point cell) {
		JKTableArea area = (cell != null) ?
			JKTableArea.newForCell(cell.x, cell.y) :
			JKTableArea.empty;
		setSelection(area);
	}

	public Object selectedCellObject() throws JKNoSelectionException {
		Point selCellIndex = selectedCellIndex();
		return data.get(selCellIndex.y, selCellIndex.x);
	}

	public Object getSelectedCellObject() throws JKNoSelectionException {
		Point selCellIndex = getSelectedCellIndex();
		return data.get(selCellIndex.y, selCellIndex.x);
	}

	/**
	 * This maps the no-selection case to null. The column and row variants below do the same.
	 */
	public Object getSelectedCellObjectOrNull() {
		try {
			return getSelectedCellObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	public Point[] selectedCellIndices() {
		return selection.cellsIn(1, 1,
			data.getNumberOfColumns(),
			data.getNumberOfRows()
		);
	}

	public OSIEnumeration getSelectedCellIndices() {
		return selection.cells(1, 1,
			data.getNumberOfRows(),
			data.getNumberOfColumns()
		);
	}

	public Point [] getSelectedCellIndexArray() {
		return getSelectedCellIndices().toPointArray();
	}

	public Vector getSelectedCellIndexVector() {
		return getSelectedCellIndices().toVector();
	}

	public void setSelectedCellIndices(OSIEnumeration indices) {
		setSelectedCellIndices(indices.toPointArray());
	}

	public void setSelectedCellIndices(Point [] array) {
		setSelection(JKTableArea.newForCells(array));
	}

	public void setSelectedCellIndices(Vector indices) {
		setSelectedCellIndices(OSIEnumeration.newFor(indices));
	}

	public void setSelectedCellIndices(int minColumn, int minRow, int numColumns, int numRows) {
		setSelection(JKTableArea.newForCells(minRow, minColumn, numRows, numColumns));
	}

	public Object [] selectedCellObjects() {
		Point [] indices = selectedCellIndices();
		Object [] result = new Object[indices.length];
		for (int i = indices.length; --i >= 0; ) {
			Point index = indices[i];
			result[i] = data.get(index.y, index.x);
		}
		return result;
	}

	public OSIEnumeration getSelectedCellObjects() {
		return OSIEnumeration.newFor(getSelectedCellObjectArray());
	}

	public Object [] getSelectedCellObjectArray() {
		Point [] indices = getSelectedCellIndexArray();
		Object [] result = new Object[indices.length];
		for (int i = indices.length; --i >= 0; ) {
			Point index = indices[i];
			result[i] = data.get(index.y, index.x);
		}
		return result;
	}

	public Vector getSelectedCellObjectVector() {
		return getSelectedCellObjects().toVector();
	}

	public int selectedColumnIndex() throws JKNoSelectionException {
		int index[] = selectedColumnIndices();
		if (index.length > 0) {
			return index[0];
		} else {
			throw new JKNoSelectionException();
		}
	}

	public int getSelectedColumnIndex() throws JKNoSelectionException {
		OSIIntEnumeration indices = getSelectedColumnIndices();
		if (indices.hasMoreElements()) {
			return indices.nextElement();
		} else {
			throw new JKNoSelectionException();
		}
	}

	public void setSelectedColumnIndex(int column) {
		setSelection(JKTableArea.newForColumn(column));
	}

	public Object selectedColumnObject() throws JKNoSelectionException {
		return data.getColumn(selectedColumnIndex());
	}

	public Object getSelectedColumnObject() throws JKNoSelectionException {
		return data.getColumn(getSelectedColumnIndex());
	}

	public Object getSelectedColumnObjectOrNull() {
		try {
			return getSelectedColumnObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * NoSuchElementException is thrown when the model does not contain the given column object.
	 */
	public void setSelectedColumnObject(Object column) throws NoSuchElementException {
		setSelectedColumnIndex(data.getColumnNumber(column));
	}

	public int [] selectedColumnIndices() {
		return selection.columnsIn(1, data.getNumberOfColumns());
	}

	public OSIIntEnumeration getSelectedColumnIndices() {
		return selection.columns(1, data.getNumberOfColumns());
	}

	public int [] getSelectedColumnIndexArray() {
		return getSelectedColumnIndices().toArray();
	}

	public OSIIntVector getSelectedColumnIndexVector() {
		return getSelectedColumnIndices().toVector();
	}

	public void setSelectedColumnIndices(OSIIntEnumeration columns) {
		setSelectedColumnIndices(columns.toArray());
	}

	public void setSelectedColumnIndices(int [] columns) {
		setSelection(JKTableArea.newForColumns(columns));
	}

	public void setSelectedColumnIndices(OSIIntVector columns) {
		setSelectedColumnIndices(columns.toArray());
	}

	public void setSelectedColumnIndices(int firstColumn, int lastColumn) {
		setSelection(JKTableArea.newForColumns(firstColumn, lastColumn));
	}

	public Object [] selectedColumnObjects() {
		int [] indices = selectedColumnIndices();
		Object [] result = new Object[indices.length];
		for (int i = result.length; --i >= 0; ) {
			result[i] = data.getColumn(indices[i]);
		}
		return result;
	}

	public OSIEnumeration getSelectedColumnObjects() {
		return OSIEnumeration.newFor(getSelectedColumnObjectArray());
	}

	public Object [] getSelectedColumnObjectArray() {
		int [] indices = getSelectedColumnIndexArray();
		Object [] result = new Object[indices.length];
		for (int i = result.length; --i >= 0; ) {
			result[i] = data.getColumn(indices[i]);
		}
		return result;
	}

	public Vector getSelectedColumnObjectVector() {
		return getSelectedColumnObjects().toVector();
	}

	public void setSelectedColumnObjects(OSIEnumeration columns) throws NoSuchElementException {
		setSelectedColumnObjects(columns.toArray());
	}

	public void setSelectedColumnObjects(Object [] columns) throws NoSuchElementException {
		setSelectedColumnIndices(data.getColumnNumbers(columns));
	}

	public void setSelectedColumnObjects(Vector columns) throws NoSuchElementException {
		setSelectedColumnObjects(OSIEnumeration.newFor(columns));
	}

	public int selectedRowIndex() throws JKNoSelectionException {
		int index[] = selectedRowIndices();
		if (index.length > 0) {
			return index[0];
		} else {
			throw new JKNoSelectionException();
		}
	}

	public int getSelectedRowIndex() throws JKNoSelectionException {
		OSIIntEnumeration indices = getSelectedRowIndices();
		if (indices.hasMoreElements()) {
			return indices.nextElement();
		} else {
			throw new JKNoSelectionException();
		}
	}

	public void setSelectedRowIndex(int row) {
		setSelection(JKTableArea.newForRow(row));
	}

	public Object selectedRowObject() throws JKNoSelectionException {
		return data.getRow(selectedRowIndex());
	}

	public Object getSelectedRowObject() throws JKNoSelectionException {
		return data.getRow(getSelectedRowIndex());
	}

	public Object getSelectedRowObjectOrNull() {
		try {
			return getSelectedRowObject();
		} catch (JKNoSelectionException e) {
			return null;
		}
	}

	/**
	 * NoSuchElementException is thrown when the model does not contain the given row object.
	 */
	public void setSelectedRowObject(Object row) throws NoSuchElementException {
		setSelectedRowIndex(data.getRowNumber(row));
	}

	public int [] selectedRowIndices() {
		return selection.rowsIn(1, data.getNumberOfRows());
	}

	public OSIIntEnumeration getSelectedRowIndices() {
		return selection.rows(1, data.getNumberOfRows());
	}

	public int [] getSelectedRowIndexArray() {
		return getSelectedRowIndices().toArray();
	}

	public OSIIntVector getSelectedRowIndexVector() {
		return getSelectedRowIndices().toVector();
	}

	public void setSelectedRowIndices(OSIIntEnumeration rows) {
		setSelectedRowIndices(rows.toArray());
	}

	public void setSelectedRowIndices(int [] rows) {
		setSelection(JKTableArea.newForRows(rows));
	}

	public void setSelectedRowIndices(OSIIntVector rows) {
		setSelectedRowIndices(rows.toArray());
	}

	public Object [] selectedRowObjects() {
		int [] indices = selectedRowIndices();
		Object [] result = new Object[indices.length];
		for (int i = result.length; --i >= 0; ) {
			result[i] = data.getRow(indices[i]);
		}
		return result;
	}

	public OSIEnumeration getSelectedRowObjects() {
		return OSIEnumeration.newFor(getSelectedRowObjectArray());
	}

	public Object [] getSelectedRowObjectArray() {
		int [] indices = getSelectedRowIndexArray();
		Object [] result = new Object[indices.length];
		for (int i = result.length; --i >= 0; ) {
			result[i] = data.getRow(indices[i]);
		}
		return result;
	}

	public Vector getSelectedRowObjectVector() {
		return getSelectedRowObjects().toVector();
	}

	public void setSelectedRowObjects(OSIEnumeration rows) throws NoSuchElementException {
		setSelectedRowObjects(rows.toArray());
	}

	public void setSelectedRowObjects(Object [] rows) throws NoSuchElementException {
		setSelectedRowIndices(data.getRowNumbers(rows));
	}

	public void setSelectedRowObjects(Vector rows) throws NoSuchElementException {
		setSelectedRowObjects(OSIEnumeration.newFor(rows));
	}

	// ----------------------------------- Listeners

	protected static final String selectionListenerK = "selectionL";

	protected JKSelectionListener selectionListener;

	public void addSelectionListener(JKSelectionListener l) {
		selectionListener = JKSelectionMulticaster.add(selectionListener, l);
	}

	public void removeSelectionListener(JKSelectionListener l) {
		selectionListener = JKSelectionMulticaster.remove(selectionListener, l);
	}

	/**
	 * This is the same as addSelectionListener; both update one multicaster.
	 */
	public void addJKSelectionListener(JKSelectionListener l) {
		selectionListener = JKSelectionMulticaster.add(selectionListener, l);
	}

	public void removeJKSelectionListener(JKSelectionListener l) {
		selectionListener = JKSelectionMulticaster.remove(selectionListener, l);
	}

	/**
	 * Let the selection listeners adjust a pending selection change.
	 *
	 * @return ... the selection to actually process
	 */
	public JKTableArea triggerSelecting(JKTableArea oldSelection, JKTableArea newSelection)
	{
		JKTableArea result = newSelection;
		if (selectionListener != null) {
			JKSelectionEvent event = new JKSelectionEvent(this, oldSelection, newSelection);
			// A listener may replace the pending selection on the event, and the replacement is
			// what gets returned.
			selectionListener.jkSelecting(event);
			result = event.getNewSelection();
		}
		return result;
	}

	public void triggerSelected(JKTableArea oldSelection, JKTableArea newSelection)
	{
		if (selectionListener != null) {
			selectionListener.jkSelected(new JKSelectionEvent(this, oldSelection, newSelection));
		}
		return ;
	}

	// ------------------------- Model Change Handling

	public void modelRowsAdded(JKModelRowsAddedEvent event) {
		// The selection is remapped by JKTableArea for the shifted indices before the view handles
		// the change, so a repair at once draws it where it now is. The same order applies below.
		selection = selection.insertRows(event.getFirst(), event.getSize());
		super.modelRowsAdded(event);
	}

	public void modelRowsRemoved(JKModelRowsRemovedEvent event) {
		selection = selection.removeRows(event.getFirst(), event.getSize());
		super.modelRowsRemoved(event);
	}

	public void modelRowsReordered(JKModelRowsReorderEvent event) {
		selection = selection.reorderRows(event.getFirst(), event.getReorderMap());
		super.modelRowsReordered(event);
	}

	public void modelColumnsAdded(JKModelColsAddedEvent event) {
		selection = selection.insertColumns(event.getFirst(), event.getSize());
		super.modelColumnsAdded(event);
	}

	public void modelColumnsRemoved(JKModelColsRemovedEvent event) {
		selection = selection.removeColumns(event.getFirst(), event.getSize());
		super.modelColumnsRemoved(event);
	}

	public void modelColumnsReordered(JKModelColsReorderEvent event) {
		selection = selection.reorderColumns(event.getFirst(), event.getReorderMap());
		super.modelColumnsReordered(event);
	}

	// ------------------------- Cell Edit Handling

	/**
	 * There is no cell editor here; always returns false.
	 */
	public boolean openEditor(int row, int column) {
		return false;
	}

	/**
	 * Does nothing here.
	 */
	public synchronized void showEditor() {
		return ;
	}

	/**
	 * Does nothing here.
	 */
	public void requestEditorFocus() {
		return ;
	}

	/**
	 * Does nothing here.
	 */
	public void hideEditor() {
		return ;
	}

	/**
	 * Does nothing here.
	 */
	public void hideEditor(long deltaTime) {
		return ;
	}

	/**
	 * There is no cell editor here; always returns true.
	 */
	public boolean closeEditor() {
		return true;
	}

}

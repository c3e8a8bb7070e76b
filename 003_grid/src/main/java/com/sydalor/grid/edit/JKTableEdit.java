package com.sydalor.grid.edit;

import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntToIntHashtable;
import com.sydalor.grid.area.JKRectangularArea;
import com.sydalor.grid.area.JKTableArea;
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
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.draw.JKAbstractDrawingContext;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.tool.JKCellEditTool;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Table that opens one in-place editor over one cell at a time. Showing that editor is delayed and
 * done on a helper thread, so the class is Runnable.
 */
public class JKTableEdit extends JKTableList implements Runnable {
             static final long serialVersionUID = -2950785502390014131L;

public JKTableEdit() { this(new JKTableModel()); }
public JKTableEdit(int rows, int cols) { this(new JKTableModel(cols, rows)); }

/**
 * A TextField and a Choice are cached up front, so those editors need not be created by class name
 * on first use.
 */
public JKTableEdit(JKModel data) {
    super(data);
    cacheEditor(new TextField());
    cacheEditor(new Choice());
}

protected void initHelpers() {
    super.initHelpers();
    // The cell area gets a context whose default policy edits through text fields, so cells are
    // editable unless a narrower policy says otherwise.
    displayPolicy.cellAreaDC = new JKTextFieldEditingContext(displayPolicy.tableDC);
    this.setCellAreaTool(new JKCellEditTool(this, super.cellAdapter));
}

public JKEditEvent getEditEvent() {
    return (editAction == null) ? null : editAction.getEditEvent();
}

/**
 * The open edit is closed before the model is replaced. The result of closeEditor is not checked,
 * so the model is swapped even when validation refuses.
 */
public void setModel(JKModel m) { closeEditor(); super.setModel(m); }

/**
 * Null means no editor is open. At most one edit is active at a time.
 */
public transient      JKEditAction editAction;
/**
 * Keyed by the editor's fully qualified class name, so at most one cached component per class.
 */
protected           Hashtable    editors = new Hashtable();
/**
 * Absolute time in milliseconds at which run() shows the editor.
 */
protected transient long         showEditorTimeMillis;
protected transient Thread       showEditorThread;

protected JKEditListener editListener;

static {

    // Make all drawing contexts in the table read only by default.
    JKAbstractDrawingContext.defaultEditingPolicy = JKEditingPolicy.READ_ONLY;

    // Create a default editor for the check box drawing context.
    JKEditingPolicy ep = new JKCheckboxEditingPolicy(
        new Object []{ Boolean.TRUE, Boolean.FALSE }
    );
    // The value array lists the states the box can hold. Its editor is shown on mouse down.
    ep.showEditorOnMouseDown = true;
    JKDrawingContext.getTemplate("checkbox").setEditingPolicy(ep);

    // Create a default editor for a tri state check box
    ep = new JKCheckboxEditingPolicy(
        new Object []{ Boolean.TRUE, Boolean.FALSE, null }
    );
    ep.showEditorOnMouseDown = true;
    // The tri-state box adds null as its third state.
    JKDrawingContext.getTemplate("triStateCheckbox").setEditingPolicy(ep);


}
// --------------- Editor management methods --------------//

public void cacheEditor(Component editor) {

    // An editor of the same class replaces the old one, which is first removed from the table.
    Object o = editors.get(editor.getClass().getName());
    if(o != null) {
        remove((Component) o);
    }
    // Added hidden and parked at 10000,10000, far outside the visible area, so it exists as a
    // child without being seen until an edit places it.
    editor.hide();
    add(editor);
    // move it offscreen until it is shown
    editor.reshape(10000, 10000, 50, 50);
    editors.put(editor.getClass().getName(), editor);
}

public Component getCachedEditor(String editorName) {
    Object editor = editors.get(editorName);
    return (editor == null) ? null : (Component) editor;
}

/**
 * Falls back to creating editorName by reflection with a no-argument constructor. Any failure,
 * such as an unknown class or a non-Component, gives null and caches nothing.
 */
public Component getEditor(String editorName) {

    Component editor = getCachedEditor(editorName);
    if(editor == null) {
        // not cached: instantiate the named java.awt.Component class
        try {
            editor = (Component) (Class.forName(editorName).newInstance());
        }
        catch(Exception e) { editor = null; }
        if(editor != null) cacheEditor(editor);
    }
    return editor;
}

/**
 * x is the column and y the row. Lookups below take the row first. Returns false if the current
 * editor fails validation, no adapter covers the cell, or edit refuses.
 */
public synchronized boolean openEditor(int x, int y) {

    if(!closeEditor()) return false;
    JKTableViewAdapter adapter = coordinator.getAdapterForCell(y, x);
    if(adapter == null) return false;

    editAction = new JKEditAction(
        displayPolicy.existingCellDrawingContext(y, x), adapter,
        null,JKTableArea.empty, JKTableArea.empty
    );

    // The editor becomes visible only after showEditor's 150 ms delay.
    if(editAction.edit(x, y)) {
        showEditor();
        return true;
    }
    else {
        // A refused edit leaves no action behind.
        editAction = null;
        return false;
    }
}

public void requestEditorFocus() {
    if(editAction != null) editAction.requestEditorFocus();
}

/**
 * With no open edit there is nothing to validate, which counts as valid.
 */
public boolean validateEditor() {
    return (editAction != null) ? editAction.validate() : true;
}

/**
 * When validation fails, the editor stays open and false is returned.
 */
public synchronized boolean closeEditor() {

    if(validateEditor()) { basicCloseEditor(); return true; }
    else return false;
}

/**
 * Closes without validating the current value.
 */
public synchronized void basicCloseEditor() {

    if(editAction != null) {
        editAction.closeEditor();
        hideEditor();
        editAction = null;
    }
}

/**
 * Also cancels a pending delayed show, so a hidden editor does not come back on its own.
 */
public synchronized void hideEditor() {

    if(editAction != null) editAction.hideEditor();
    stopShowEditorThread();
}

/**
 * Each call pushes the reappearance back. A burst of resizes shows the editor once, millis after
 * the last one.
 */
public synchronized void hideEditor(long millis) {

    hideEditor();
    startShowEditorThread(millis);
}

public synchronized void showEditor() { startShowEditorThread(150L); }

/**
 * Runs without this table's lock: showing the editor takes the AWT tree lock, which a layout holds
 * while it calls the synchronized reshape, so holding both here deadlocks the window's first show.
 * A show started meanwhile stays pending.
 */
protected void showEditorNow() {

    JKEditAction action = editAction;
    if(action != null) action.showEditor();
    Thread pending;
    synchronized(this) {
        pending = showEditorThread;
        if(pending == Thread.currentThread()) showEditorThread = null;
    }
    // A hide that came while the editor was placed cleared the pending show: it is undone here,
    // outside the lock like the show. A show started since is left to place the editor.
    if(pending == null && action != null) action.hideEditor();
}

public boolean gotFocus(Event e, Object o) {
    requestEditorFocus();
    return super.gotFocus(e, o);
}

/**
 * Only one show is ever pending, because the previous thread is stopped first. Called at t=1000
 * with m=150, the editor shows at t>=1150.
 */
protected synchronized void startShowEditorThread(long m) {

    stopShowEditorThread();
    showEditorTimeMillis = System.currentTimeMillis() + m;
    showEditorThread = new Thread(this);
    showEditorThread.start();
}

/**
 * The field is cleared first, so later calls see no pending show. The thread is interrupted, not
 * stopped, so a show in progress is never killed while it holds a display lock.
 */
protected synchronized void stopShowEditorThread() {

    if(showEditorThread == null) return;
    Thread t = showEditorThread;
    showEditorThread = null;
    t.interrupt();
}

/**
 * Loops because sleep can end early on interrupt. The deadline is re-read on each pass, under the
 * table's lock, so a reshape that runs past it ends before the editor is placed; a thread that is
 * no longer the pending one ends without showing.
 */
public void run() {

    while(true) {
        long m;
        synchronized(this) {
            if(showEditorThread != Thread.currentThread()) return;
            m = showEditorTimeMillis - System.currentTimeMillis();
        }
        if(m <= 0) { showEditorNow(); return; }
        try { Thread.sleep(m);  } catch(InterruptedException e) { }
    }
}

// ------  Setting the EditingPolicy at various grid levels ---------------- //

public void setEditingPolicy(JKTableArea a, JKEditingPolicy p) {

    // p replaces the policy on each context the display policy returns for a.
    OSIEnumeration e = displayPolicy.getDrawingContexts(a);
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public JKEditingPolicy getEditingPolicy() {
    return (JKEditingPolicy) displayPolicy.tableDC.getEditingPolicy();
}

/**
 * Overwrites the policy on every existing context. setEditingPolicyDefault changes only the
 * table-level context.
 */
public void setEditingPolicy(JKEditingPolicy p) {

    OSIEnumeration e = displayPolicy.existingDrawingContexts();
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setReadOnly() { setEditingPolicy(JKEditingPolicy.READ_ONLY); }

public void setEditingPolicyDefault(JKEditingPolicy p) {
    displayPolicy.tableDC.setEditingPolicy(p);
}

public void setReadOnlyDefault() {
    setEditingPolicyDefault(JKEditingPolicy.READ_ONLY);
}

/**
 * Reads only the top-left header context, though setHeaderEditingPolicyDefault sets all three
 * header contexts.
 */
public JKEditingPolicy getHeaderEditingPolicy() {
    return (JKEditingPolicy)displayPolicy.topLeftHdrDC.getEditingPolicy();
}

public void setHeaderEditingPolicy(JKEditingPolicy p) {

    OSIEnumeration e = displayPolicy.existingHeaderDrawingContexts();
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setHeaderReadOnly() {
    setHeaderEditingPolicy(JKEditingPolicy.READ_ONLY);
}

public void setHeaderEditingPolicyDefault(JKEditingPolicy p) {

    displayPolicy.topLeftHdrDC.setEditingPolicy(p);
    displayPolicy.columnHdrDC.setEditingPolicy(p);
    displayPolicy.rowHdrDC.setEditingPolicy(p);
}

public void setHeaderReadOnlyDefault() {
    setHeaderEditingPolicyDefault(JKEditingPolicy.READ_ONLY);
}

public JKEditingPolicy getRowEditingPolicy(int row) {
    return (JKEditingPolicy) displayPolicy.existingRowDrawingContext(row).getEditingPolicy();
}

/**
 * Covers the row context and its cell contexts, so per-cell policies in that row are overwritten.
 */
public void setRowEditingPolicy(int row, JKEditingPolicy p) {

    OSIEnumeration e = displayPolicy.getRowAndCellDrawingContexts(row);
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setRowReadOnly(int row) {
    setRowEditingPolicy(row, JKEditingPolicy.READ_ONLY);
}

public JKEditingPolicy getRowHeaderEditingPolicy() {
    return (JKEditingPolicy) displayPolicy.rowHdrDC.getEditingPolicy();
}

public void setRowHeaderEditingPolicy(JKEditingPolicy p) {

    OSIEnumeration e = displayPolicy.existingRowHeaderDrawingContexts();
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setRowHeaderReadOnly() {
    setRowHeaderEditingPolicy(JKEditingPolicy.READ_ONLY);
}

public void setRowHeaderEditingPolicyDefault(JKEditingPolicy p) {
    displayPolicy.rowHdrDC.setEditingPolicy(p);
}

public void setRowHeaderReadOnlyDefault() {
    setRowHeaderEditingPolicyDefault(JKEditingPolicy.READ_ONLY);
}

public JKEditingPolicy getColumnEditingPolicy(int col) {
    return (JKEditingPolicy) displayPolicy.existingColumnDrawingContext(col).getEditingPolicy();
}

public void setColumnEditingPolicy(int col, JKEditingPolicy p) {

    // Covers the column context and its cell contexts, so per-cell policies in that column are
    // overwritten.
    OSIEnumeration e = displayPolicy.getColumnAndCellDrawingContexts(col);
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setColumnReadOnly(int col) {
    setColumnEditingPolicy(col, JKEditingPolicy.READ_ONLY);
}

public JKEditingPolicy getColumnHeaderEditingPolicy() {
    return (JKEditingPolicy) displayPolicy.columnHdrDC.getEditingPolicy();
}

public void setColumnHeaderEditingPolicy(JKEditingPolicy p) {

    OSIEnumeration e = displayPolicy.existingColumnHeaderDrawingContexts();
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setColumnHeaderReadOnly() {
    setColumnHeaderEditingPolicy(JKEditingPolicy.READ_ONLY);
}

public void setColumnHeaderEditingPolicyDefault(JKEditingPolicy p) {
    displayPolicy.columnHdrDC.setEditingPolicy(p);
}

public void setColumnHeaderReadOnlyDefault() {
    setColumnHeaderEditingPolicyDefault(JKEditingPolicy.READ_ONLY);
}

public JKEditingPolicy getCellAreaEditingPolicy() {
    return (JKEditingPolicy) displayPolicy.cellAreaDC.getEditingPolicy();
}

public void setCellAreaEditingPolicy(JKEditingPolicy p) {

    OSIEnumeration e = displayPolicy.existingCellAreaDrawingContexts();
    while(e.hasMoreElements())
        ((JKDrawingContext)e.nextElement()).setEditingPolicy(p);
}

public void setCellAreaReadOnly() {
    setCellAreaEditingPolicy(JKEditingPolicy.READ_ONLY);
}

public void setCellAreaEditingPolicyDefault(JKEditingPolicy p) {
    displayPolicy.cellAreaDC.setEditingPolicy(p);
}

public void setCellAreaReadOnlyDefault() {
    setCellAreaEditingPolicyDefault(JKEditingPolicy.READ_ONLY);
}

public JKEditingPolicy getCellEditingPolicy(int row, int col) {
    return (JKEditingPolicy) displayPolicy.existingCellDrawingContext(row, col).getEditingPolicy();
}

public void setCellEditingPolicy(int row, int col, JKEditingPolicy p) {
    displayPolicy.getCellDrawingContext(row, col).setEditingPolicy(p);
}

public void setCellReadOnly(int row, int col) {
    setCellEditingPolicy(row, col, JKEditingPolicy.READ_ONLY);
}

// --------- Scrolling and resizing notifications ------------- //

public void aboutToScroll(int userColumn, int userRow, int dx, int dy) { }

/**
 * Only a Component editor is moved. It is told whether the edited cell, row first, is still
 * visible.
 */
public void scrolled(int userColumn, int userRow, int dx, int dy) {

    if(editAction != null) {
        if(editAction.editor instanceof Component) {
            editAction.moveEditor(
                dx, dy, isCellVisible(editAction.dataY, editAction.dataX)
            );
        }
    }
}

/**
 * Size changes hide the editor and show it again 150 ms after the last change.
 */
public void           rowHeightChanged(int row, int oldH, int newH) {
    hideEditor(150L); super.rowHeightChanged(row, oldH, newH);
}

public void          rowHeightsChanged(OSIIntToIntHashtable old, OSIIntToIntHashtable hts) {
    hideEditor(150L); super.rowHeightsChanged(old, hts);
}

public void      columnWidthChanged(String ctl, int col, int oW, int nW) {
    hideEditor(150L); super.columnWidthChanged(ctl, col, oW, nW);
}

public void      columnWidthsChanged(String ctl, OSIIntToIntHashtable oW, OSIIntToIntHashtable nW) {
    hideEditor(150L); super.columnWidthsChanged(ctl, oW, nW);
}

// --------- Model change notifications ------------- //

public void modelChanged(JKModelChangedEvent e) { super.modelChanged(e); }

public void modelRowsChanged(JKModelRowsChangedEvent e) {
    super.modelRowsChanged(e);
}

public void modelRowsAdded(JKModelRowsAddedEvent e) {
    // The edited cell is remapped before the superclass handles the change.
    setEditorArea(getEditorArea().insertRows(e.getFirst(), e.getSize()));
    super.modelRowsAdded(e);
}

public void modelRowsRemoved(JKModelRowsRemovedEvent e) {
    // If the edited row is removed, the area is no longer rectangular and setEditorArea closes the
    // editor without validating.
    setEditorArea(getEditorArea().removeRows(e.getFirst(), e.getSize()));
    super.modelRowsRemoved(e);
}

public void modelRowsReordered(JKModelRowsReorderEvent e) {
    setEditorArea(getEditorArea().reorderRows(e.getFirst(), e.getReorderMap()));
    super.modelRowsReordered(e);
}

public void modelColumnsChanged(JKModelColsChangedEvent e) {
    super.modelColumnsChanged(e);
}

public void modelColumnsAdded(JKModelColsAddedEvent e) {
    setEditorArea(getEditorArea().insertColumns(e.getFirst(), e.getSize()));
    super.modelColumnsAdded(e);
}

public void modelColumnsRemoved(JKModelColsRemovedEvent e) {
    setEditorArea(getEditorArea().removeColumns(e.getFirst(), e.getSize()));
    super.modelColumnsRemoved(e);
}

public void modelColumnsReordered(JKModelColsReorderEvent e) {
    setEditorArea(getEditorArea().reorderColumns(e.getFirst(), e.getReorderMap()));
    super.modelColumnsReordered(e);
}

//  - Management of the editor area
//  The editor area is the cell being edited (editAction.dataX, editAction.dataY).
//  It follows row and column insertions, removals and reorders; if the cell goes
//  away the editor is closed.

protected JKTableArea editorArea() { return getEditorArea(); }

/**
 * Column first, as newForCell(dataX, dataY). With no edit the area is empty, which setEditorArea
 * ignores.
 */
protected JKTableArea getEditorArea() {
    return (editAction == null) ? JKTableArea.empty :
       JKTableArea.newForCell(editAction.dataX, editAction.dataY);
}

protected void updateEditor(JKTableArea a) { setEditorArea(a); }

/**
 * The top-left of a rectangular area becomes the edited cell, and the editor reappears there after
 * 150 ms. Any other area closes the editor without validation.
 */
protected void setEditorArea(JKTableArea area) {

    // if there is no editor, there is no area
    if(editAction == null) return;
    if(area instanceof JKRectangularArea) {
        hideEditor(150L);
        editAction.dataX =((JKRectangularArea)area).x;
        editAction.dataY =((JKRectangularArea)area).y;
    }
    else basicCloseEditor();
}

//  Caching of Peer Components
//
//  This method walks through all of the drawing contexts and lets each
//  EditingPolicy cache the editors it needs as components of this table.
//
public void addNotify() {

    // Policies cache their editors before super.addNotify, so those editors are already children
    // when peers are created.
    Enumeration e = displayPolicy.existingDrawingContexts();
    while(e.hasMoreElements()) {
        JKEditingPolicy ep= (JKEditingPolicy) ((JKDrawingContext)e.nextElement()).getEditingPolicy();
        if(ep != null) ep.cacheEditor(this);
    }
    super.addNotify();
}

/** Hides the editor while the table is reshaped and shows it again shortly after.
 */

public synchronized void reshape(int x, int y, int width, int height) {

    hideEditor(150);
    super.reshape(x, y, width, height);
}

/**
 Add a JKEditListener listener to this table

 @param l JKEditListener to be added
 @see JKEditListener
 */

public void addEditListener(JKEditListener l) {
    // editListener stays null until a listener is added. Every trigger checks for that.
    editListener = JKEditMulticaster.add(editListener, l);
}

/**
 * Remove a JKEditListener from this table
 *
 * @param l JKEditListener to be removed
 */

public void removeEditListener(JKEditListener l) {
    editListener = JKEditMulticaster.remove(editListener, l);
}

/**
 * Add a JKEditListener to this table
 *
 * @param l JKEditListener to be added
 */
public void addJKEditListener(JKEditListener l) {
      // Same chain as addEditListener; both names add to it.
      editListener = JKEditMulticaster.add(editListener, l);
}

/**
 * Remove a JKEditListener from this table
 *
 * @param l JKEditListener to be removed
 */

public void removeJKEditListener(JKEditListener l) {
    editListener = JKEditMulticaster.remove(editListener, l);
}

/**
 * Pass the about-to-edit event to all interested JKEditListeners;
 * vetoes the edit if the action has no editor afterwards
 *
 */
public void triggerAboutToEdit(JKEditAction a) throws JKVetoEditException {

    // Listeners may replace or clear a.editor. A null editor afterwards vetoes the edit, even with
    // no listeners registered.
    if(editListener != null)
        editListener.jkAboutToEdit(new JKEditEvent(this, a));
    if(a.editor == null) throw new JKVetoEditException();
}

/**
 * Pass the editing event to all interested JKEditListeners
 *
 */
public void triggerEditing(JKEditAction a) {
    if(editListener != null)
        editListener.jkEditing(new JKEditEvent(this, a));
}

/**
 * Pass the validate-edit event to all interested JKEditListeners
 *
 */
public void triggerValidateEdit(JKEditAction a) throws JKVetoEditException {
    // A listener rejects the value by throwing JKVetoEditException, which reaches the caller.
    if(editListener != null)
        editListener.jkValidateEdit(new JKEditEvent(this, a));
}

/**
 * Pass the edited event to all interested JKEditListeners
 *
 */
public void triggerEdited(JKEditAction a) {
    if(editListener != null)
        editListener.jkEdited(new JKEditEvent(this, a));
}
}

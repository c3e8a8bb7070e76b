package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.edit.JKEditEvent;
import com.sydalor.grid.edit.JKEditingPolicy;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.list.JKEvent;
import com.sydalor.grid.list.JKMouseEvent;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Event;
import java.awt.Point;

//
// JKCellEditTool
//
// a simple editor tool for an editable table list that shows an editor when the user presses on an editable cell;
//  presses on other cells are forwarded to the sub tool, if one is associated.
//
public class JKCellEditTool extends JKTableTool {
/**
 * Gets presses on cells without a valid editing policy, and keys that leave the editor for such a
 * cell. May be null.
 */
public JKTableTool subAction;

public JKCellEditTool() {
	super();
	subAction = null;
}
public JKCellEditTool( JKTableTool anAction ) {
	super();
	subAction = anAction;
}
public JKCellEditTool(JKTableList aList, JKTableListAdapter anAdapter) {
	super();
	owner = aList;
	adapter = anAdapter;
	subAction = null;
}
public JKCellEditTool(JKTableList aList, JKTableListAdapter anAdapter, JKTableTool anAction) {
	super();
	owner = aList;
	adapter = anAdapter;
	subAction = anAction;
}

public boolean preserveSelection = false; // preserve an existing selection while editing ?

/**
 * Passes the owner on so subAction always shares this tool's table. setAdapter below does the same
 * for the adapter.
 */
public void setOwner( JKTableList aTable ) {
	super.setOwner( aTable );
	if ( subAction != null )
		subAction.setOwner( aTable );
}
public void setAdapter( JKTableListAdapter anAdapter ) {
	super.setAdapter( anAdapter );
	if ( subAction != null )
		subAction.setAdapter( anAdapter );
}
	
// the editing policy of the current edit event, or null if nothing is being edited
//
public JKEditingPolicy getEditingPolicy() {
	JKEditEvent event = getEditEvent();
	
	if (event == null)
		return( null );
	
	return( event.getEditAction().editPolicy );
}
public JKEditEvent getEditEvent() {
	// Requires the owner to be a JKTableEdit, otherwise the cast throws.
	return(((JKTableEdit) owner).getEditEvent());
}
public boolean mouseDown(Event evt, int x, int y) {
	// existingCellDrawingContext takes row then column, so y comes first here.
	JKDrawingContext cellContext = ((JKTableView)owner).getDisplayPolicy().existingCellDrawingContext(y,x);
	if ( !(JKEditingPolicy.isValid(cellContext.getEditingPolicy())) ) {
		return((subAction != null) ? subAction.mouseDown(evt, x, y) : false);
	}
		
	JKEditingPolicy policy = (JKEditingPolicy) cellContext.getEditingPolicy();
	
	JKTableEdit table = (JKTableEdit) owner;
	
	// Any open editor must close first. If it refuses, the press is reported as not handled.
	if ( ! owner.closeEditor() ) {
		return(false);
	}
		
	// Either open the editor now and pass the press on to its policy, or take the drag and up
	// events so the editor opens on release.
	if (policy.showEditorOnMouseDown) {
		// If the editor fails to open, the press is still reported as handled below.
		if (showEditor(x, y)) {
			policy.mousePressed(table.getEditEvent(), (JKMouseEvent)((JKEvent)evt).getAWTEvent());
			return(true);
		}
	} else {
		owner.mouseDragAction = this;
		owner.mouseUpAction = this;
	}
	
	return(true);
}
public void mouseDrag(Event evt) {
	// keep currently editing cell visible!
	Point pt = ((JKTableViewAdapter) adapter).getCellOrNull(evt.x, evt.y);
	if (pt != null) {
		((JKTableView)owner).keepCellVisible(pt.y, pt.x);
	}
}
public void mouseUp(Event evt) {
	// Opens the editor at the cell under the release point, which can differ from the pressed
	// cell.
	Point pt = ((JKTableView)owner).getCell(evt.x, evt.y);
	
	if (pt != null) {
		showEditor(pt.x, pt.y);
	}
	super.mouseUp(evt);
}
public boolean keyboardEvent(Event evt, JKTableArea sel) {
	// Only KEY_ACTION events, such as arrow keys, navigate. Ordinary typed keys return false.
	if (evt.id != Event.KEY_ACTION) {
		return(false);
	}
	
	JKTableEdit table = (JKTableEdit) owner;
	// With no edit action there is no current cell to move from.
	if (table.editAction == null) {
		return(false);
	}
	
	// handle next cell 'navigation' via table-movement keys
	Point pt = nextCellByKey(table.editAction.dataX, table.editAction.dataY, evt);
	// A key that does not move away from the edited cell returns false and keeps the editor open.
	if ((pt.x != table.editAction.dataX) || (pt.y != table.editAction.dataY)) {
		int rowid = pt.y;
		int colid = pt.x;
		
		// open editor for another cell ??
		if (JKEditingPolicy.isValid(((JKTableView)owner).getDisplayPolicy().
				existingCellDrawingContext(rowid, colid).getEditingPolicy())) {
			showEditor(colid, rowid);
			return(true);
		}
		
		// The edited cell is passed as the old selection because showEditor may have emptied the
		// table's selection.
		if (subAction != null) {
			// update old selection for currently showing editor's cell
			JKTableArea oldSelection = JKTableArea.newForCell(table.editAction.dataX,
								table.editAction.dataY);
			
			// close editor & forward keyboard events to subaction
			owner.closeEditor();
			return(subAction.keyboardEvent(evt, oldSelection));
		} else {
			return(false);
		}
	}
	
	// default: ignore & return false
	return(false);
}
// show an editor for the cell at x,y , update selection & bias
protected boolean showEditor(int x, int y) {
	JKTableEdit table = (JKTableEdit) owner;
	
	// Compared by reference, so triggerSelected fires only when the selection was not already the
	// shared empty instance.
	if (! preserveSelection) {
		JKTableArea oldSelection = owner.getSelection();
		JKTableArea emptySelection = JKTableArea.empty;
		if (oldSelection != emptySelection) {
			owner.setSelection(emptySelection);
			owner.triggerSelected(oldSelection, emptySelection);
		}
	}
	
	// be sure bias is visible and open an editor
	((JKTableView)owner).keepCellVisible(y, x);
	// By this point the selection is already cleared and the cell scrolled into view, even if the
	// editor does not open.
	if (! owner.openEditor(x, y)) {
		return(false);
	}
			
	owner.requestEditorFocus();
	return(true);
}
//
// requests for all incoming events are forwarded to the associated editing policy by delegation
//
public void mouseClicked(JKMouseEvent evt) {
	// The next five handlers forward to the current policy, then call super. mousePressed is not
	// forwarded here, because mouseDown calls policy.mousePressed after opening the editor.
	JKEditingPolicy policy = getEditingPolicy();
	
	if (policy != null)
		policy.mouseClicked(getEditEvent(), evt);
		
	super.mouseClicked(evt);
}
public void mousePressed(JKMouseEvent evt) {
	super.mousePressed(evt);
}
public void mouseReleased(JKMouseEvent evt) {
	JKEditingPolicy policy = getEditingPolicy();
	
	if (policy != null)
		policy.mouseReleased(getEditEvent(), evt);
	
	super.mouseReleased(evt);
}
public void mouseEntered(JKMouseEvent evt) {
	JKEditingPolicy policy = getEditingPolicy();
	
	if (policy != null)
		policy.mouseEntered(getEditEvent(), evt);
	
	super.mouseEntered(evt);
}
public void mouseExited(JKMouseEvent evt) {
	JKEditingPolicy policy = getEditingPolicy();
	
	if (policy != null)
		policy.mouseExited(getEditEvent(), evt);
	
	super.mouseExited(evt);
}
public void mouseDragged(JKMouseEvent evt) {
	JKEditingPolicy policy = getEditingPolicy();
	
	if (policy != null)
		policy.mouseDragged(getEditEvent(), evt);
	
	super.mouseDragged(evt);
}
public void mouseMoved(JKMouseEvent evt) {
	JKEditingPolicy policy = getEditingPolicy();
	
	if (policy != null)
		policy.mouseMoved(getEditEvent(), evt);
	
	super.mouseMoved(evt);
}
}

/*
 * Lets the user set a checkbox cell by pressing on it. The press writes the new state into the
 * owner's edit action. Dragging off the pressed cell puts back the old state, and dragging onto it
 * again sets the new one. The release applies whichever state fits and stops the drag tracking.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.edit.JKEditAction;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;

import java.awt.Event;
import java.awt.Point;

//
// JKCheckboxTool
//
// a simple tool for checking a cell by pressing & dragging, and/or unchecking by dragging off
//

public class JKCheckboxTool extends JKTableTool {

/**
 * currentState is written while the pointer is off the pressed cell, and nextState while it is on
 * it.
 */
Object currentState, nextState;
/**
 * The pressed cell, which each drag and the release compare with the cell under the pointer.
 */
int cellX, cellY;

public JKCheckboxTool() {
	super();
}
public JKCheckboxTool(JKTableList aList, JKTableListAdapter anAdapter, Object oldState, Object newState) {
	super();
	owner = aList;
	adapter = anAdapter;
	currentState = oldState;
	nextState = newState;
}
public boolean mouseDown(Event evt, int x, int y) {
	if (getIgnoreClickCount() || (evt.clickCount <= 1)) {
		cellX = x; cellY = y;
		// Registering as the drag and up action sends the following mouseDrag and mouseUp calls to
		// this tool.
		owner.mouseDragAction = this;
		owner.mouseUpAction = this;
		setCurrentValue(nextState);
		return(true);
	}
	return(false);
}
public void mouseDrag(Event evt) {
	setState(evt.x, evt.y);
}
public void mouseUp(Event evt) {
	setState(evt.x, evt.y);
	owner.mouseDragAction = null;
	owner.mouseUpAction = null;
}
void setState(int x, int y) {
	Point pt = ((JKTableView)owner).cellForPoint(x, y);
	setCurrentValue((pt != null) && (pt.x == cellX) && (pt.y == cellY)
			? nextState : currentState);
}
void setCurrentValue(Object value) {
	JKEditAction action = ((JKTableEdit)owner).editAction;
	// The owner must be a JKTableEdit with a non-null editAction; validate runs after every write.
	action.currentValue = value;
	action.validate();
}
}

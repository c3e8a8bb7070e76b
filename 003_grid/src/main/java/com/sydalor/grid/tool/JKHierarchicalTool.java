package com.sydalor.grid.tool;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKHierarchicalAdapter;
import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKRowAdapter;
import com.sydalor.grid.draw.JKDrawnObject;
import com.sydalor.grid.draw.JKDrawnString;
import com.sydalor.grid.draw.JKHierDrawnObject;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;
import com.sydalor.grid.view.JKTableView;

import java.awt.Event;
import java.awt.Rectangle;

//
// JKHierarchicalTool
//
// a tool that expands or collapses a hierarchical row when the user presses on its collapsable area
//  in column 1; all other presses are forwarded to the sub tool, if one is associated.
//
public class JKHierarchicalTool extends JKTableTool {
/**
 * Gets every press this tool does not use to expand or collapse a row, and every key. May be null.
 */
public JKTableTool subAction;

public JKHierarchicalTool() {
	super();
	subAction = null;
}
public JKHierarchicalTool( JKTableTool anAction ) {
	super();
	subAction = anAction;
}
public JKHierarchicalTool(JKTableList aList, JKTableListAdapter anAdapter) {
	super();
	owner = aList;
	adapter = anAdapter;
	subAction = null;
}
public JKHierarchicalTool(JKTableList aList, JKTableListAdapter anAdapter, JKTableTool anAction) {
	super();
	owner = aList;
	adapter = anAdapter;
	subAction = anAction;
}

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
public boolean mouseDown(Event evt, int x, int y) {
	// Only single presses in column 1 of a row above 0 can toggle. All others go to subAction, or
	// return false if there is none.
	if ( (x != 1) || (y <= 0) || !(getIgnoreClickCount() || (evt.clickCount == 1)) ) {
		return( (subAction != null) ? subAction.mouseDown(evt, x, y) : false );
	}
	
	JKTableView view = (JKTableView)owner;
	JKModel model = view.getModel();
	
	Object obj = model.getRowAdapter( y );
	// Rows whose adapter is not a JKHierarchicalAdapter are never toggled.
	if ( !(obj instanceof JKHierarchicalAdapter) ) {
		return( (subAction != null) ? subAction.mouseDown(evt, x, y) : false );
	}
	JKHierarchicalAdapter hier = (JKHierarchicalAdapter) obj;
	// Builds the drawn cell only to compute its box geometry within the content bounds.
	JKDrawnObject obj2 = JKDrawnString.newFor( owner, model.get( y, x) );	
	JKHierDrawnObject cell = new JKHierDrawnObject(hier, obj2);

	// ask the view for the cell's content bounds
	Rectangle cellBounds = ((JKTableView)owner).basicCellContentBounds(y, x);
	
	// Presses outside the content bounds, or inside the cell box, are forwarded. Only the rest of
	// the content area toggles.
	if ( (cellBounds.inside( evt.x, evt.y ) == false) || (cell.cellBoxFor( cellBounds ).inside( evt.x, evt.y ) == true) ) {
		return( (subAction != null) ? subAction.mouseDown(evt, x, y) : false );
	}
	
	// now banging on the hierarchical collapsable area of a cell 

	if ( hier.isExpanded() == false ) {
	
		((JKRowAdapter)obj).childrenChanged();	

		// Runs after childrenChanged. The scroll then keeps the row and its visible children in
		// view, so three children keep 1+3 = 4 rows visible.
		model.expandRow( y );
	
		view.keepRowsVisible( y, 1 + ((JKRowAdapter)obj).countVisibleChildAdapters() );

	} else {
		// close editor first, then collapse
		if ( owner.closeEditor() ) {
			// Collapses only if the open editor closes. Either way the press is reported as
			// handled.
			model.collapseRow( y );
		}
	}
		
	return(true);
}
public boolean keyboardEvent(Event evt, JKTableArea sel) {
	// With a subAction, keys go to its one-argument keyboardEvent and sel is not passed on.
	return( (subAction != null) ? subAction.keyboardEvent(evt) : super.keyboardEvent(evt, sel) );
}

}

package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;

/**
 *  Allows dragging a rubberband selection area across the screen.
 *  The default selection mode is set by
 *  a static variable called 'defaultIntersectSelect'
 *  The two selection modes are:
 *
 *   1. All graphic objects that INTERSECT the rubberband
 *   2. All graphic objects that lie completely WITHIN the rubberband
 */

public class GFRubberSelectionTool extends GFTool {
	public static boolean defaultIntersectSelect = true;

	//
    // Instance variables
	//
	public boolean intersectSelect;
    protected GFRubberHandle rubberband;
    protected GFGOArray maintainedSelection;

    public GFRubberSelectionTool() {
        intersectSelect = defaultIntersectSelect;
    }

    protected void basicProcessMouseDown(GFDrawingMouseEvent anEvent) {
		GFDrawingManager dwgManager = getManager();
	    // Shift keeps the current selection and adds to it; otherwise everything is unselected
	    // first.
	    if (anEvent.isShiftDown())
    	    maintainedSelection = dwgManager.getSelection();
        else {
    		maintainedSelection = new GFUnsortedGOArray();
			dwgManager.unselectAll();
		}
        rubberband = new GFRubberHandle();
        // The rubberband is added to the manager so it is drawn; completed checks that the manager
        // still holds it.
        dwgManager.add(rubberband);
        processMouseDownInDelegate(rubberband, anEvent);
        anEvent.setHandled(true);
	}

    public void basicProcessMouseDrag(GFDrawingMouseEvent anEvent) {
		selectAllInRubberband();
		anEvent.setHandled(true);
	}

	/**
	  * Complete a rubber-band selection.  Nothing is selected if the
	  * rubberband is no longer held by the manager.
	  */
    protected void completed() {
		GFDrawingManager dwgManager = getManager();
		// If the manager no longer holds the rubberband nothing is selected; the field is cleared
		// either way.
		if ((rubberband != null) && dwgManager.includes(rubberband)) {
			selectAllInRubberband();
			dwgManager.remove(rubberband);
			rubberband = null;
		} else
			rubberband = null;
    }

    public void selectAllInRubberband() {
		GFDrawingManager dwgManager = getManager();
	    GFGOArray old = dwgManager.getSelection(); 
	    GFGOArray current;

		if (intersectSelect)
			current = dwgManager.graphicObjectsIntersecting(rubberband.displayBox());
		else
			current = dwgManager.graphicObjectsContainedBy(rubberband.displayBox());
    
		// The kept selection stays selected throughout the drag, and only the differences are
		// unselected or selected.
		current.addAllOnce(maintainedSelection);
		dwgManager.unselectAll(old.subtract(current));
		dwgManager.selectAll(current.subtract(old));
    }
}

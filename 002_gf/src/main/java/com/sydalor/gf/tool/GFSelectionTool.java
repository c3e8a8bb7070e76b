package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.event.GFToolDelegate;

/**
 * The default tool for selecting and manipulating
 * DrawingObjects and Handles with the mouse.  This tool
 * is automatically installed in the DrawingManager
 * and provides the user with the ability to select one
 * or more DrawingObjects and drag them to
 * another location.  The handles on a selected object
 * may also be dragged to change the shape or size
 * of the object.
 *
 */

public class GFSelectionTool extends GFTool 
{

	protected void basicProcessMouseDown(GFDrawingMouseEvent anEvent) 
	{
		GFHandle selectedHandle = anEvent.getHandle();
		GFGO	  go;

		// A handle under the mouse takes priority over the object beneath it.
		if (selectedHandle != null) 
		{
			processMouseDownInDelegate(selectedHandle, anEvent);
			anEvent.setHandled(true);
		} 
		else 
		{
			go = anEvent.getGraphicObject();
			if (go != null) 
			{
				processMouseDownInGO(go, anEvent);
				anEvent.setHandled(true);
			}
		}
	}

	protected void processMouseDownInGO(GFGO go, GFDrawingMouseEvent anEvent) 
	{
		selectGO(go, anEvent);
		// Pressing on an object drags the whole selection through each selected object's position
		// handle.
		processMouseDownInDelegates(translationHandlesFor(manager.getSelection()),
		                            anEvent);
	}

	protected void basicProcessMouseClick(GFDrawingMouseEvent anEvent) 
	{
		GFGO go = anEvent.getGraphicObject();
		if (go != null) 
		{
			processMouseClickInGO(go, anEvent);
			anEvent.setHandled(true);
	    }
	}

	public void processMouseClickInGO(GFGO go, GFDrawingMouseEvent anEvent) 
	{
		// Only a double click reaches the object.
		if (anEvent.getClickCount() == 2 ) 
		{
			go.doubleClicked();
		}
	}


	public GFToolDelegate[] translationHandlesFor(GFGOArray objects) 
	{
		GFHandle handle;
		GFToolDelegate[] res;
		GFToolDelegate[] temp;
	    GFGOArray objTemp = objects;
		int   count,i;
		int   objCount;

		//  May be fewer handles than objects.
		objCount = objTemp.size();
		temp = new GFToolDelegate[objCount];
		count = 0;
		for (i = 0; i < objCount; ++i) 
		{
			handle = objTemp.elementAt(i).getPositionHandle();
			if (handle != null) 
			{
				temp[count] = handle;
				++count;
			}
	   }
	   if (count == objCount) 
	   {
	   		res = temp;
	   } 
	   else 
	   {
	   		res = new GFToolDelegate[count];
	   		System.arraycopy(temp, 0, res, 0, count);
	   }
	   return res;
	}
}

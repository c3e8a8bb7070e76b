package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Rectangle;

/*
<DOCUMENTATION>
<DESCRIPTION>
	JKDrawingPolicy simplifies creation of composite drawing policies by
	providing a parent-forwarding implementation of the policy methods.
	
	To define your own default parent-forwarding drawing policy, make it a
	subclass of JKDrawingPolicy and override only those methods to which you want to provide new behavior.
</DESCRIPTION>

<RELATED></RELATED>
</DOCUMENTATION>
 */

//===============================================================
//	JKDrawingPolicy
//===============================================================

/**
	Drawing policy that can have a parent drawing policy.
	Messages are sent to the parent, if there is one, unless overridden.
	<P>
*/

public class JKDrawingPolicy extends JKAbstractDrawingPolicy
{
	/**
	 * When null, every method falls back to the JKAbstractDrawingPolicy behaviour.
	 */
	protected JKDrawingPolicy	parent;
	
	/**
	 * Create a new JKDrawingPolicy.
	 */
	public JKDrawingPolicy()
	{
		super();
	}	//	JKDrawingPolicy();
	
	/**
	 * Create a new JKDrawingPolicy.
	 */
	public JKDrawingPolicy(JKDrawingPolicy aParent)
	{
		super();
		parent = aParent;
	}	//	JKDrawingPolicy();
	
	/** Answer the parent drawing policy. */
	public JKDrawingPolicy getParent()
	{
		return parent;
	}	//	getParent();
	
	/** 
	 * Set the parent drawing policy.  All methods are forwarded to the parent.
	 */
	public void setParent(JKDrawingPolicy aParent)
	{
		// The parent chain must not loop back to this policy, or each forwarded call recurses
		// until the stack overflows.
		parent = aParent;
	}	//	setParent();

	/**	
	 * Answer the preferred size in pixels of the cell represented by the event
	 * @param anEvent JKDrawViewEvent the event the represents the cell
	 * @return Dimension the preferred size of the referenced cell
 	*/
	public Dimension preferredSize(JKDrawViewEvent anEvent)
	{
		// A parent answers for the whole call; super is consulted only at the end of the chain.
		if (parent != null) return parent.preferredSize(anEvent);
		
		return super.preferredSize(anEvent);
		
	}	//	preferredSize();

	/**
	 * Draw the cell, through the parent if there is one.
	 */
	public void drawCell(JKDrawViewEvent event, Rectangle viewExtent)
	{
		if (parent != null) 
		{
			// Drawing is delegated entirely, so a subclass overriding drawCell must call super to
			// keep the parent's drawing.
			parent.drawCell(event, viewExtent);
		}
		else
		{
			super.drawCell(event, viewExtent);
		}
	}	//	drawCell();
	
}	//	JKDrawingPolicy

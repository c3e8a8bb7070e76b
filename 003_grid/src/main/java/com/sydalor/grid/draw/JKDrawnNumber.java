package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;

/*
<DOCUMENTATION>
<DESCRIPTION>
	JKDrawnNumber is a wrapper for a Number value that can be drawn.
</DESCRIPTION>

<APISPECIFIC>
	<TOOLKIT>AWT</TOOLKIT>
</APISPECIFIC>

*/
	
//===============================================================
//	JKDrawnNumber
//===============================================================

public class JKDrawnNumber implements JKCloneableDrawnValue,Cloneable,Serializable
{
	// class constants
	public static final Number		zeroInteger = new Integer(0);
	/**
	 * Public and not final: changing it affects every number whose string is not yet cached.
	 */
	public static String	zeroString = "0";
	
	// instance variables
	protected Number		value;
	/**
	 * Cache of the drawn string; only setValue clears it.
	 */
	protected String	valueString;
	
	/**
		Create a drawn number with the value zero.
	*/
	public JKDrawnNumber() 
	{
		super();
		this.value = zeroInteger;
	}
	
	public JKDrawnNumber(Number aValue) 
	{
		super();
		value = aValue;
	}

	/**  
		Copy me and my contents.
	*/
	
	public Object clone()
		throws CloneNotSupportedException
	{
		// Shallow copy: the clone shares value and the cached string.
		return super.clone();
	}	//	clone();
		
	/**
		Answers the value of this drawn object.
	*/
	public Object getValue() 
	{ 
		return value;  
	}
	
	/** 
		Returns the string that will be drawn.
		If the valueString is not yet set, it is computed from the value; a zero value of any type is shown as zeroString.
	*/
	public String getValueString() 
	{
		// Zero shows as zeroString whatever its type, so 0.0 draws as "0", while 0.5 draws as "0.5".
		// The value must be non-null here.
		if (valueString == null)
			valueString = (((Number)getValue()).doubleValue() != 0) ? getValue().toString() : zeroString;
		return valueString;
	}
	
	/** 
		Set the drawn number value; anything that is not a Number is ignored.
		<PRE>
			@param anObject the new Number value.
		</PRE><P>
	*/
	public void setValue(Object anObject) 
	{
		// Non-Number arguments, null included, are ignored and the cached string is kept.
		if (anObject instanceof Number)
		{
			value = (Number)anObject;
			valueString = null;
		}
	}  //  setValue();
	
	/**
		Default the horizontal justification to right if none is set.
		@param event event represents the cell being drawn
	*/
	public void jkPreDraw(JKDrawViewEvent event)
	{
		// Only an unset (0) justification is replaced, so one set on the context wins.
		if (event.getHorizontalJustification() == 0) event.setHorizontalJustification(3);
	}	//	jkPreDraw();

	/**
		Vanilla render method.
		Draws the value string.
	*/
	public void jkDraw(JKDrawViewEvent event, Rectangle viewExtent)
	{
		event.drawString(getValueString(), viewExtent);
	}	//	jkDraw();
	
		
	/**
		Extent in pixels of the value string
		<PRE>
			@param event
			@return the size needed to display the string
		</PRE><P>
	*/	
	public Dimension jkExtent(JKDrawViewEvent event) 
	{
		return event.stringExtent(getValueString());
	}
	
	/**
	 * For debugging: answer the value of this DrawnObject.
	 */
	public String toString()
	{
		return getClass().getName()+"("+((value != null)?value.toString():"null")+")";
	}	//	toString();
	
}	//	JKDrawnNumber

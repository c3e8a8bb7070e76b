/*
 * Drawing context that applies the button attributes as it is built, with or without a parent.
 */
package com.sydalor.grid.draw;

public class JKButtonDrawingContext extends JKDrawingContext
{
	
	public JKButtonDrawingContext( )
	{
		initButtonDrawingAttributes( );
	}
	
	public JKButtonDrawingContext(JKDrawingContext theParent)
	{
		super(theParent);
		initButtonDrawingAttributes( );
	}
}

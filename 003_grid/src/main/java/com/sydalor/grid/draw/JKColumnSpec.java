/*
 * Contract for a column description: name, title, numeric id and drawing context, with setters for
 * the title, id and context.
 */
package com.sydalor.grid.draw;

public interface JKColumnSpec
{
	public String name( );
	public String title( );
	public void setTitle(Object t);
	public int id( );
	public void setID(int anId);
    public JKDrawingContext drawingContext( );
	public void setDrawingContext(JKDrawingContext t);	
}

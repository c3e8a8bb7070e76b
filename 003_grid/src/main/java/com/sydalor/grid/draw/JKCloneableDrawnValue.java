/*
 * Drawn value that also exposes a public clone, which may throw CloneNotSupportedException.
 */
package com.sydalor.grid.draw;

public interface JKCloneableDrawnValue extends JKDrawnValue
{
	public Object clone( ) throws CloneNotSupportedException;
}

/*
 * A drawn object whose underlying value newFor sets after creating it.
 */
package com.sydalor.grid.draw;

public interface JKDrawnValue extends JKDrawnObject
{
public Object getValue();
public void setValue(Object value);
}

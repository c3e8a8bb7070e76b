package com.sydalor.grid.data;

/**
 *  Notifies when an element has changed; the element can choose
 *  whether to coalesce the notification. Grid models can use this 
 *  interface if they are managing their own table data using 
 *  this interface.  Otherwise, use JKTableAccessor and it's 
 *  subinterfaces.
 *  @see JKTableAccessor
 */
public interface JKElement {
    /**
     * Registered listeners receive the elementChanged calls this element makes when it reports a
     * change.
     */
    public void addElementListener(JKElementListener listener);
    public void removeElementListener(JKElementListener listener);
}

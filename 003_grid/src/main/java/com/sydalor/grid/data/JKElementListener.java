package com.sydalor.grid.data;

/**
 *  Element listener.  Used to get updates for JKElement's.  
 *  @see JKElement
 */
public interface JKElementListener {
    /** To note a change to an entire element.  Call this method directly
     * to coalesce a change.
     */
    public void elementChanged(Object source);
    /** To note a change to an attribute of an element.  Call this method directly
     * to coalesce a change.
     */
    public void elementChanged(Object source, String label);
    /** To note a change to an column of an element.  Call this method directly
     * to coalesce a change.
     */
    public void elementChanged(Object source, int columnNumber);
}

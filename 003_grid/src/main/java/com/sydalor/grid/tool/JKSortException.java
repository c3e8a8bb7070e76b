package com.sydalor.grid.tool;

/**
 Subclass of Exception redeclared to facilitate user specific sort exceptions.
 @see JKSortTool
 */

public class JKSortException
  extends Exception
{
  /**
   * Checked exception: throwers must declare it and callers must handle it.
   */
  public JKSortException() {}
  public JKSortException(String message)
  {
    super(message);
  }
}

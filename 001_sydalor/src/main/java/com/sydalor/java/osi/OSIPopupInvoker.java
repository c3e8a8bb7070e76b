/*
 * Runnable that attaches a popup menu to a panel and shows it at a stored point, either called
 * directly by OSIPanel.show or run on a new thread.
 */
package com.sydalor.java.osi;

import java.awt.Point;
import java.awt.PopupMenu;

class OSIPopupInvoker implements Runnable
{
  PopupMenu menu;
  OSIPanel   component;
  Point       location;
  
  OSIPopupInvoker(OSIPanel c, PopupMenu m, Point p)
  {
    component = c;
    menu      = m;
    location  = p;
  } 
  
  public void run()
  {
    synchronized(component)
    {
      // Detaching the previous popup first keeps the panel holding one popup at a time.
      if (component.popupMenu!=null)
        component.remove(component.popupMenu);
      component.popupMenu=menu;
      component.add(menu);
      menu.show(component,location.x,location.y);
    }
  }
}

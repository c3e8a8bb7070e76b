package com.sydalor.java.osi;

import com.sydalor.base.draw.OSIDisplaySystemParent;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;

/**
 * Panel which requests the focus when pressed with the mouse and can show
 * popup menus. Cursor changes are ignored on Netscape VMs.
 */
public abstract class OSIPanel extends Panel implements OSIDisplaySystemParent
{
  /**
   * This is false only when java.vendor starts with "netscape" in any case. A missing vendor
   * property counts as supported.
   */
  public static boolean cursorSupport;

  protected boolean debugExceptions=false;
  
  /**
   * This is transient, so after deserialization it reads 0 and the first press is not swallowed.
   */
  protected transient int         previousEventID;
  protected           PopupMenu   popupMenu;
	
  static
  {
    String vendor = System.getProperty("java.vendor");
    
    if (vendor==null)
      cursorSupport=true;
    else if (vendor.toLowerCase().startsWith("netscape"))
      cursorSupport=false;
    else
      cursorSupport=true;
  }
      
	/**
	 * Creates an empty Panel. The layout of the panel is
   * the default, FlowLayout, which centers components and
   * leaves them at their preferred sizes.
	 * 
	 */
  public OSIPanel()
  {
    super();
  }
  
  /**
   * Creates a Panel with the layout passed in.
   * 
   * @param layout            		The layout for this Panel.
   */
  public OSIPanel(LayoutManager layout)
  {
    super(layout);
  }

  protected void enableUIEvents(long eventTypes)
  {
    enableEvents(eventTypes);
  }
  
  protected void processEvent(AWTEvent e)
  {
    if (e instanceof MouseEvent)
    {
      switch(e.getID())
      {
        case MouseEvent.MOUSE_PRESSED:
          //-- a press right after the mouse exited is swallowed
          if (previousEventID == MouseEvent.MOUSE_EXITED)
          {
            previousEventID=e.getID();
            return;
          }
          // The case has no break, so the press still reaches super.processEvent below.
          requestFocus();	
      }
    }
    previousEventID=e.getID();
    super.processEvent(e);
  }
  
  public OSIPanel getCanvas()
  {
    return this;
  }
  
  public void paintCanvas(Graphics g)
  {}

  public synchronized void setCursor(Cursor c)
  {
    if (!cursorSupport) return;
    
    Cursor currentCursor=getCursor();
    // The cursor is only replaced when its type differs, so repeated calls with the same type do
    // nothing.
    if (currentCursor==null ||
       currentCursor.getType()!=c.getType())
    {
      super.setCursor(c);
    }
  }
  
  /**
   * The invoker locks this panel, the same monitor this method holds. The blocking path therefore
   * re-enters the lock, and the threaded path waits until show returns.
   */
  public synchronized void show(PopupMenu menu, Point where, boolean block)
  {
    Runnable r=new OSIPopupInvoker(this,menu,where);
    if (block)
      r.run();
    else
    {
      Thread t=new Thread(r);
      t.start();
    }
  }
  
	
}

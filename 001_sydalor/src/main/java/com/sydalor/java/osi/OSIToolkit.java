package com.sydalor.java.osi;

import java.awt.Adjustable;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.PrintJob;
import java.awt.Scrollbar;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;

public class OSIToolkit
{
  /**
   * Clone a component. If the component is serializable, it 
   * is cloned directly. If the component is not, a new instance of the component is
   * created, and any properties accessible from AWT methods are cloned. Since Component
   * does not support a dataport interface (readable properties), there is no
   * way to inherit all properties of the parent.
   * 
   * @param c The component to clone.
   * @return The cloned component, or null if none could be made; the failure is printed on System.out.
   */
  public static Component cloneComponent(Component c)
  {
    Component r=null;
    if (c instanceof Serializable)
    {
      try      
      {
        // An in-memory serialization round trip yields an independent copy of the component and
        // everything it serializes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream    oos = new ObjectOutputStream(bos);
        oos.writeObject(c);
        oos.flush();
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream    ois = new ObjectInputStream(bis);
        r=(Component)ois.readObject();
      } 
      catch (Exception ed)
      {}
    }
    
    if (r==null)
    {
      try
      {
        // This needs an accessible no-argument constructor. Without one, r stays null and nothing
        // is copied.
        r=(Component)c.getClass().newInstance();
      }
      catch (Exception ex)
      {
        r=null;
      }
      
      if (r!=null)
      {    
        // Only the properties set below carry over. Listeners, parent and other state are not
        // copied.
        r.setBounds(c.getBounds());
        r.setBackground(c.getBackground());
        r.setForeground(c.getForeground());
        r.setFont(c.getFont());
        
        //-- Class-dependent properties.
        if (c instanceof Adjustable)
        {
          ((Adjustable)r).setBlockIncrement(((Adjustable)c).getBlockIncrement());
          ((Adjustable)r).setMaximum(((Adjustable)c).getMaximum());
          ((Adjustable)r).setMinimum(((Adjustable)c).getMinimum());
          ((Adjustable)r).setUnitIncrement(((Adjustable)c).getUnitIncrement());
          ((Adjustable)r).setValue(((Adjustable)c).getValue()); 
          ((Adjustable)r).setVisibleAmount(((Adjustable)c).getVisibleAmount());
        }
        
        if (c instanceof Button)
        {
          ((Button)r).setLabel(((Button)c).getLabel());
          ((Button)r).setActionCommand(((Button)c).getActionCommand()); 
        }
        
        if (c instanceof Checkbox)
        {
          ((Checkbox)r).setLabel(((Checkbox)c).getLabel());
          ((Checkbox)r).setState(((Checkbox)c).getState());
        }
        
        if (c instanceof Choice)
        {
          // Items are appended, so any items the fresh instance already created in its constructor
          // stay ahead of them.
          for (int ppp=0; ppp<((Choice)c).getItemCount(); ppp++)
            ((Choice)r).addItem(((Choice)c).getItem(ppp));
        }
        
        if (c instanceof Label)
        {
          ((Label)r).setText(((Label)c).getText());
          ((Label)r).setAlignment(((Label)c).getAlignment());
        }
        
        if (c instanceof List)
        {
          for (int ppp=0; ppp<((List)c).getItemCount(); ppp++)
            ((List)r).addItem(((List)c).getItem(ppp));
        }
        
        // Scrollbar also matches Adjustable above, so its values are copied before its orientation
        // is set.
        if (c instanceof Scrollbar)
          ((Scrollbar)r).setOrientation(((Scrollbar)c).getOrientation());

        if (c instanceof TextComponent)
        {
          ((TextComponent)r).setText(((TextComponent)c).getText());
          ((TextComponent)r).setEditable(((TextComponent)c).isEditable()); 
        }
      }
    }
  
    // Both paths failed. The caller receives null and only this console line records why.
    if (r==null)
      System.out.println("Unable to clone or copy component: "+c);
  
    return r;
  }
   
  public static PrintJob getPrintJob(Frame f, String p, Properties pp)
  {
    // AWT returns null here when no print job is started, for example when the user cancels the
    // dialog.
    return Toolkit.getDefaultToolkit().getPrintJob(f,p,pp);
  }

}

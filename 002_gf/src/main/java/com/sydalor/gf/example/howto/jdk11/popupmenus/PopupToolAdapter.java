/*
 * When the popup tool asks for a menu over a handle, supplies a one-off menu naming the handle
 * class and its owner's meta object. When there is no handle under the mouse it sets no menu.
 */
package com.sydalor.gf.example.howto.jdk11.popupmenus;

import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.tool.event.GFPopupMenuToolAdapter;
import com.sydalor.gf.tool.event.GFPopupMenuToolEvent;

import java.awt.MenuItem;
import java.awt.PopupMenu;

class PopupToolAdapter extends GFPopupMenuToolAdapter {

  public void toolNeedsMenu(GFPopupMenuToolEvent e) {
    GFHandle h = e.getMouseEvent().getGraphicObjectHandle();
    if(h != null){
      PopupMenu pm = new PopupMenu();
      pm.add(new MenuItem("== Menu for "+h.getClass().getName()+" =="));
      pm.add(new MenuItem("Handle manipulates "+h.getOwner().getMetaObject()));
      e.setMenuOnce(pm);
    }
  }

}

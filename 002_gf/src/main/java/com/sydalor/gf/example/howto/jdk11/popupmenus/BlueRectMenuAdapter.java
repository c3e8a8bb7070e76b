/*
 * Builds a new popup menu each time the blue rectangle asks for one. The menu holds a title with
 * the rectangle's meta object, the current time, and whether the press fell on the interior or the
 * border.
 */
package com.sydalor.gf.example.howto.jdk11.popupmenus;

import com.sydalor.gf.go.event.GFGOMenuEvent;
import com.sydalor.gf.go.event.GFGOSelectionAdapter;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.util.Date;

class BlueRectMenuAdapter extends GFGOSelectionAdapter {

  public void goNeedsMenu(GFGOMenuEvent e){
    PopupMenu pm = new PopupMenu();
    pm.add(new MenuItem(
      "== Menu for "+e.getGraphicObject().getMetaObject()+" =="));
    pm.add(new MenuItem(new Date().toLocaleString()));
    // insetBy(5,5) shrinks the display box. A press inside the shrunken box counts as interior,
    // and a press in the remaining edge band counts as border.
    if(e.getGraphicObject().displayBox().insetBy(5,5)
        .inside(e.getMouseEvent().getWorldLocation()))
      pm.add(new MenuItem("Rect Interior"));
    else
      pm.add(new MenuItem("Rect Border"));
    e.setMenuOnce(pm);
  }

}

package com.sydalor.grid.list;

import com.sydalor.grid.view.JKTableView;

import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * A mouse event on a table or on a cell editor, as the tools and editing policies take it.
 */
public class JKMouseEvent extends JKAWTEvent {

    public JKMouseEvent(MouseEvent event) {
      super(event);
    }

    protected MouseEvent getMouseEvent() {
      return (MouseEvent) event;
    }

    public int getX() {
      return getMouseEvent().getX();
    }

    public int getY() {
      return getMouseEvent().getY();
    }

    public Point getPoint() {
      return getMouseEvent().getPoint();
    }

    public boolean isMetaDown() {
      return getMouseEvent().isMetaDown();
    }

    public boolean isPopupTrigger() {
      return getMouseEvent().isPopupTrigger();
    }

    /**
     * The cell under the mouse as (column, row), or null when the source is not a table or no cell
     * is there.
     */
    public Point getCell() {
      if (!(source instanceof JKTableView)) {
        return null;
      }
      return ((JKTableView) source).getCell(getX(), getY());
    }
}

package com.sydalor.grid.view;

import java.util.EventListener;

/**
 *
 * A JKDrawViewListener is notified when a JKTableView cell is drawn
 * and when the extent of a cell is computed.
 *
 **/

public interface JKDrawViewListener extends EventListener {

/**
 * Invoked when a cell is drawn. The JKDrawViewEvent carries the drawing
 * context values, the Graphics to draw with and the physical bounds of
 * the cell (cellBox).
 **/
public void jkDrawCell(JKDrawViewEvent event);

/**
 *
 * Invoked when the preferred size of a cell is computed. The event's
 * cellBox holds the computed extent; a listener may replace it, and the
 * resulting cellBox is then used as the cell's preferred size. The
 * stringExtent() methods in JKDrawViewEvent may help compute an extent.
 *
 **/
public void jkCellExtent(JKDrawViewEvent event);
}

/*
 * Measures table cells through draw events and uses the results to grow row heights and column
 * widths, place the scrollbars and share leftover screen space among a table view's adapters. Each
 * public method without a Graphics argument gets a Graphics from the owner component, hands it and
 * the owner's dimension policy to the protected overload of the same name, and then disposes it;
 * when getGraphics returns null it does nothing. autoSize runs the steps in a fixed order: rows,
 * row header widths, row footer widths, screen bounds, then column widths. The model and layout
 * callbacks re-run autoSize, and callbacks for added or removed rows first ask
 * checkScrollbarVisibility whether that is needed.
 */
package com.sydalor.grid.view;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Enumeration;

public class JKAutoSizePolicy implements Serializable {

  protected JKTableView           owner;
  /**
   * Limits how many leading rows are measured: 0 turns autoSize off entirely, -1 means no limit,
   * and with the default 32, rows up to index 32 are measured (maxRowIndex becomes 33, exclusive).
   */
  protected int                   maxRowsToAutoSize  = 32;
  /**
   * Number of trailing rows measured in addition to the leading ones, so the end of a long table
   * is also sized.
   */
  protected int                   lastRowsToAutoSize = 1;

  public JKAutoSizePolicy (JKTableView owner) {
    this.owner = owner;
  }

  public int getMaxRowsToAutoSize() {
    return maxRowsToAutoSize;
  }

  public void setMaxRowsToAutoSize(int length) {
    maxRowsToAutoSize = length;
  }

  public int getLastRowsToAutoSize() {
    return lastRowsToAutoSize;
  }

  public void setLastRowsToAutoSize(int length) {
    lastRowsToAutoSize = length;
  }

  /**
   * Checks for zero here, before any Graphics is taken, so a disabled policy costs nothing.
   */
  public void autoSize () {
    if (maxRowsToAutoSize == 0)
      return;
    // AWT returns no Graphics for a component that is not displayable, so measuring is skipped
    // until the view can be drawn.
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      autoSize(owner.getDimensions(), g);
      g.dispose();
    }
  }

  public void autoSizeRows () {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      autoSizeRows(owner.getDimensions(), g);
      g.dispose();
    }
  }

  /**
   * Measures the given rows directly into the owner's dimensions, without the copy and the minimum
   * height that the full row pass adds.
   */
  public void autoSizeRows (int firstRowIndex, int rowCount) {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      autoSizeRows(owner.getDimensions(), g, firstRowIndex, rowCount);
      g.dispose();
    }
  }

  public void autoSizeColumnHeaderCell (int rowIndex, int columnIndex) {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      autoSizeColumnHeaderCell(owner.getDimensions(), g, rowIndex, columnIndex);
      g.dispose();
    }
  }

  public void autoSizeCell (int rowIndex, int columnIndex) {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      autoSizeCell(owner.getDimensions(), g, rowIndex, columnIndex);
      g.dispose();
    }
  }

  public void autoSizeLastRowHeaderCell () {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      autoSizeLastRowHeaderCell(owner.getDimensions(), g);
      g.dispose();
    }
  }

  public void flushColumnWidths () {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      flushColumnWidths(owner.getDimensions(), g, owner.getColumnsLockedToLeft(), owner.getColumnsLockedToRight());
      g.dispose();
    }
  }

  public void flushColumnWidths (String rowType) {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      flushColumnWidths(owner.getDimensions(), g, owner.getColumnsLockedToLeft(), owner.getColumnsLockedToRight(), rowType);
      g.dispose();
    }
  }

  public void flushRowHeaderColumnWidths () {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      flushRowHeaderColumnWidths(owner.getDimensions(), g);
      g.dispose();
    }
  }

  public void flushRowHeaderColumnWidth (int columnIndex) {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      flushRowHeaderColumnWidth(owner.getDimensions(), g, columnIndex);
      g.dispose();
    }
  }

  public void flushRowFooterColumnWidths () {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      flushRowFooterColumnWidths(owner.getDimensions(), g);
      g.dispose();
    }
  }

  public void flushRowFooterColumnWidth (int columnIndex) {
    Graphics g = ((Component)owner).getGraphics();
    if (g != null) {
      flushRowFooterColumnWidth(owner.getDimensions(), g, columnIndex);
      g.dispose();
    }
  }

  /**
   * Splits the owner's screen bounds among the adapter grid. Adapter column 1 and row 1 take
   * whatever space is left; every other column and row gets its virtual size. Example: bounds 500
   * wide, insets 2 and 2, other adapter columns 40 and 30 wide: 500-2-2-40-30 = 426 pixels remain
   * for column 1. The scrollbars are then shown or hidden depending on whether the adapter's
   * preferred size fits in that space.
   */
  public void autoSizeScreenBounds () {
    Rectangle screenBounds = owner.screenBounds();
    JKTableCoordinator tableCoordinator = owner.getCoordinator();
    Insets borderInsets = tableCoordinator.getBorderPolicy().insets();
    int maxAdapterColumn = 1;
    int maxAdapterRow = 1;
    int width = screenBounds.width -
                borderInsets.left -
                borderInsets.right;
    int height = screenBounds.height -
                 borderInsets.top -
                 borderInsets.bottom;
    JKTableViewAdapter adapter = tableCoordinator.getAdapter(maxAdapterColumn, maxAdapterRow);
    OSIScrollbar scrollbarX = tableCoordinator.getHorizontalScrollbar(maxAdapterColumn);
    OSIScrollbar scrollbarY = tableCoordinator.getVerticalScrollbar(maxAdapterRow);
    int adapterWidth = adapter.preferredSize().width;
    int adapterHeight = adapter.preferredSize().height;
    int verticalBarWidth =
      scrollbarY != null ? scrollbarY.preferredSize().width : 0;
    int horizontalBarHeight =
      scrollbarX != null ? scrollbarX.preferredSize().height : 0;

    // adjust screen bounds size for table coordinator screen dimensions
    for (int columnIndex = 0; columnIndex < tableCoordinator.getNumberOfAdapterColumns(); ++columnIndex) {
      // Skipping the optimized column keeps its width out of the sum, so the remainder is what it
      // may use.
      if (columnIndex == maxAdapterColumn)
        // this is the column that we're going to optimize
        continue;
      width -= tableCoordinator.getVirtualWidth(columnIndex);
    }
    for (int rowIndex = 0; rowIndex < tableCoordinator.getNumberOfAdapterRows(); ++rowIndex) {
      if (rowIndex == maxAdapterRow)
        // this is the row that we're going to optimize
        continue;
      height -= tableCoordinator.getVirtualHeight(rowIndex);
    }

    if (adapterWidth <= width &&
        adapterHeight <= height) {
      // neither vertical nor horizontal scrollbar is needed
      if (scrollbarX != null)
        scrollbarX.hide();
      if (scrollbarY != null)
        scrollbarY.hide();
    }
    else if (adapterWidth <= width - verticalBarWidth) {
      // only vertical scrollbar is needed
      if (scrollbarX != null)
        scrollbarX.hide();
      if (scrollbarY != null) {
        scrollbarY.reshape(
          screenBounds.x + screenBounds.width - verticalBarWidth,
          screenBounds.y,
          verticalBarWidth,
          screenBounds.height);
        scrollbarY.show();
      }
      // Shrinks the content by one pixel less than the bar, so a 16-pixel bar costs 15 pixels.
      width -= verticalBarWidth - 1;
    }
    else if (adapterHeight <= height - horizontalBarHeight) {
      // only horizontal scrollbar is needed
      if (scrollbarX != null) {
        scrollbarX.reshape(
          screenBounds.x,
          screenBounds.y + screenBounds.height - horizontalBarHeight,
          screenBounds.width,
          horizontalBarHeight);
        scrollbarX.show();
      }
      if (scrollbarY != null)
        scrollbarY.hide();
      height -= horizontalBarHeight - 1;
    }
    else {
      // Both bars are needed, so each is shortened by the other's thickness so they do not overlap
      // in the bottom right corner.
      if (scrollbarX != null) {
        scrollbarX.reshape(
          screenBounds.x,
          screenBounds.y + screenBounds.height - horizontalBarHeight,
          screenBounds.width - verticalBarWidth,
          horizontalBarHeight);
        scrollbarX.show();
      }
      if (scrollbarY != null) {
        scrollbarY.reshape(
          screenBounds.x + screenBounds.width - verticalBarWidth,
          screenBounds.y,
          verticalBarWidth,
          screenBounds.height - horizontalBarHeight);
        scrollbarY.show();
      }
      width -= verticalBarWidth - 1;
      height -= horizontalBarHeight - 1;
    }

    // The screen origin is moved inside the border; column and row 1 get the computed remainder,
    // and the others keep their virtual size.
    tableCoordinator.setScreenX(screenBounds.x + borderInsets.left);
    tableCoordinator.setScreenY(screenBounds.y + borderInsets.top);
    for (int columnIndex = 0; columnIndex < tableCoordinator.getNumberOfAdapterColumns(); ++columnIndex)
      tableCoordinator.setScreenWidth(columnIndex,
        columnIndex == maxAdapterColumn ? width : tableCoordinator.getVirtualWidth(columnIndex));
    for (int rowIndex = 0; rowIndex < tableCoordinator.getNumberOfAdapterRows(); ++rowIndex)
      tableCoordinator.setScreenHeight(rowIndex,
        rowIndex == maxAdapterRow ? height : tableCoordinator.getVirtualHeight(rowIndex));
  }

  /**
   * Repeats the fit test of autoSizeScreenBounds against the adapter's current screen bounds and
   * returns true as soon as a bar's current visibility differs from what that test calls for. It
   * changes nothing, so callers can avoid a full autoSize when the bars are already right.
   */
  public boolean checkScrollbarVisibility () {
    JKTableCoordinator tableCoordinator = owner.getCoordinator();
    int maxAdapterColumn = 1;
    int maxAdapterRow = 1;
    JKTableViewAdapter adapter =
      tableCoordinator.getAdapter(maxAdapterColumn, maxAdapterRow);
    OSIScrollbar scrollbarX =
      tableCoordinator.getHorizontalScrollbar(maxAdapterColumn);
    OSIScrollbar scrollbarY =
      tableCoordinator.getVerticalScrollbar(maxAdapterRow);
    int width = adapter.getScreenBounds().width;
    int height = adapter.getScreenBounds().height;
    int adapterWidth = adapter.preferredSize().width;
    int adapterHeight = adapter.preferredSize().height;
    int verticalBarWidth =
      scrollbarY != null ? scrollbarY.preferredSize().width : 0;
    int horizontalBarHeight =
      scrollbarX != null ? scrollbarX.preferredSize().height : 0;

    if (adapterWidth <= width &&
        adapterHeight <= height) {
      // neither vertical nor horizontal scrollbar is needed
      if (scrollbarX != null && scrollbarX.isVisible())
        return true;
      if (scrollbarY != null && scrollbarY.isVisible())
        return true;
    }
    else if (adapterWidth <= width - verticalBarWidth) {
      // only vertical scrollbar is needed
      if (scrollbarX != null && scrollbarX.isVisible())
        return true;
      if (scrollbarY != null && !scrollbarY.isVisible())
        return true;
    }
    else if (adapterHeight <= height - horizontalBarHeight) {
      // only horizontal scrollbar is needed
      if (scrollbarX != null && !scrollbarX.isVisible())
        return true;
      if (scrollbarY != null && scrollbarY.isVisible())
        return true;
    }
    else {
      if (scrollbarX != null && !scrollbarX.isVisible())
        return true;
      if (scrollbarY != null && !scrollbarY.isVisible())
        return true;
    }
    return false;
  }

  /**
   * Unlike the void entry points it cannot skip the work without a Graphics, since it must return
   * a size, so it throws an Error instead.
   */
  public Dimension getPreferredCellSize (int rowIndex, int columnIndex) {
    Graphics g = ((Component)owner).getGraphics();
    if (g == null)
      throw new Error("getGraphics() returned null");
    Dimension preferredSize = getPreferredCellSize(g, rowIndex, columnIndex);
    g.dispose();
    return preferredSize;
  }

  /**
   * Order matters: rows are measured first so that the header and footer passes equalize widths
   * that already exist, and screen bounds are set before flushColumnWidths, which reads the cell
   * adapter's screen content width.
   */
  public void autoSize (JKDimensionPolicy dimensions, Graphics g) {
    if (maxRowsToAutoSize == 0)
      return;

    int columnsLockedToLeft = owner.getColumnsLockedToLeft();
    int columnsLockedToRight = owner.getColumnsLockedToRight();

    autoSizeRows(dimensions, g);
    flushRowHeaderColumnWidths(dimensions, g);
    flushRowFooterColumnWidths(dimensions, g);
    autoSizeScreenBounds();
    flushColumnWidths(dimensions, g, columnsLockedToLeft, columnsLockedToRight);

    g.dispose();
  }

  /**
   * Measures into a copy from copyForAutoSize and writes it back with copyFromAutoSize only at the
   * end. Two ranges are measured: leading rows up to maxRowIndex (exclusive) and trailing rows
   * from minLastRowIndex. Example: first row 0, 100 rows, limits 32 and 1: rows 0 to 32 and row
   * 99. With only 10 rows the tail start 9 is raised to 10, so the tail range is empty and no row
   * is measured twice.
   */
  protected void autoSizeRows (JKDimensionPolicy dimensions, Graphics g) {
    if (maxRowsToAutoSize == 0 && lastRowsToAutoSize == 0)
      return;

    JKDimensionPolicy autoSizeDimensions = dimensions.copyForAutoSize();

    int firstRowIndex = owner.getCoordinator().getFirstRowNumber();
    int lastRowIndex = firstRowIndex +
                       owner.getCoordinator().getNumberOfRows();
    int maxRowIndex = lastRowIndex;
    if (maxRowIndex > maxRowsToAutoSize && maxRowsToAutoSize != -1)
      maxRowIndex = maxRowsToAutoSize + 1;
    int minLastRowIndex = lastRowIndex - lastRowsToAutoSize;
    if (minLastRowIndex < maxRowIndex)
      minLastRowIndex = maxRowIndex;
    autoSizeRows(autoSizeDimensions, g, firstRowIndex, maxRowIndex - firstRowIndex);
    autoSizeRows(autoSizeDimensions, g, minLastRowIndex,
                                lastRowIndex - minLastRowIndex);

    // Skipped for an empty table; otherwise the row header is measured for the row just past the
    // last one.
    if (lastRowIndex > 0)
      autoSizeLastRowHeaderCell(autoSizeDimensions, g);

    // safety net to make sure at least one row can be (auto)sized
    if (autoSizeDimensions.getDefaultHeight() == 0)
      autoSizeDimensions.setDefaultHeight(16);
    // A zero height for row 0 is also replaced with 16, as is a zero default height, so the table
    // does not end up with zero-height rows when no cell gave a height.
    if (autoSizeDimensions.getHeight(0) == 0)
      autoSizeDimensions.setHeightToDefault(16);

    dimensions.copyFromAutoSize(autoSizeDimensions);
  }

  /**
   * Column indexes run from the row's first column number through first plus count inclusive. Row
   * indexes below 1 are column header rows, which have their own per-row height, while all other
   * rows share the default height.
   */
  protected void autoSizeRows (JKDimensionPolicy dimensions, Graphics g, int firstRowIndex, int rowCount) {
    int lastRowIndex = firstRowIndex + rowCount;
    for (int rowIndex = firstRowIndex; rowIndex < lastRowIndex; ++rowIndex) {
      int firstColumnIndex = owner.getCoordinator().getFirstColumnNumber(rowIndex);
      int lastColumnIndex = firstColumnIndex + owner.getCoordinator().getNumberOfColumns(rowIndex);
      for (int columnIndex = firstColumnIndex; columnIndex <= lastColumnIndex; ++columnIndex)
        if (rowIndex < 1)
          autoSizeColumnHeaderCell(dimensions, g, rowIndex, columnIndex);
        else
          autoSizeCell(dimensions, g, rowIndex, columnIndex);
    }
  }

  /**
   * Only grows: a header row or column already larger than the cell's preferred size keeps its
   * size, and rows or columns that are not auto-sizable are never changed.
   */
  protected void autoSizeColumnHeaderCell (JKDimensionPolicy dimensions, Graphics g, int rowIndex, int columnIndex) {
    Dimension preferredCellSize =
      getPreferredCellSize(g, rowIndex, columnIndex);
    if (dimensions.isRowAutoSizable(rowIndex) &&
        dimensions.getHeight(rowIndex) < preferredCellSize.height)
      dimensions.setHeight(rowIndex, preferredCellSize.height);
    if (dimensions.isColumnAutoSizable(rowIndex, columnIndex) &&
        dimensions.getWidth(rowIndex, columnIndex) <
        preferredCellSize.width)
      dimensions.setWidth(rowIndex, columnIndex, preferredCellSize.width);
  }

  /**
   * Body cells raise the shared default height rather than a height for their own row, so one tall
   * cell raises every row that uses the default.
   */
  protected void autoSizeCell (JKDimensionPolicy dimensions, Graphics g, int rowIndex, int columnIndex) {
    Dimension preferredCellSize =
      getPreferredCellSize(g, rowIndex, columnIndex);
    if (dimensions.areRowsAutoSizableByDefault() &&
        dimensions.getDefaultHeight() < preferredCellSize.height)
      dimensions.setDefaultHeight(preferredCellSize.height);
    if (dimensions.isColumnAutoSizable(rowIndex, columnIndex) &&
        dimensions.getWidth(rowIndex, columnIndex) <
        preferredCellSize.width)
      dimensions.setWidth(rowIndex, columnIndex, preferredCellSize.width);
  }

  /**
   * Measures column 0 at the row index equal to the model's row count and passes that count itself
   * as the node to measure. Unlike the other cell methods it does not check whether the row or
   * column is auto-sizable.
   */
  protected void autoSizeLastRowHeaderCell (JKDimensionPolicy dimensions, Graphics g) {
    int lastRowIndex = owner.getModel().getNumberOfRows();
    int columnIndex = 0;
    Dimension preferredCellSize =getPreferredCellSize(g, lastRowIndex, columnIndex,
      new Integer(lastRowIndex));
    if (dimensions.getDefaultHeight() < preferredCellSize.height)
      dimensions.setDefaultHeight(preferredCellSize.height);
    if (dimensions.getWidth(lastRowIndex, columnIndex) <
        preferredCellSize.width)
      dimensions.setWidth(lastRowIndex, columnIndex, preferredCellSize.width);
  }

  /**
   * Each measurement builds a new draw event bound to the owner and the given Graphics; the event
   * supplies the preferred size.
   */
  protected Dimension getPreferredCellSize (Graphics g, int rowIndex, int columnIndex) {
    return new JKDrawViewEvent(owner, g, rowIndex, columnIndex).preferredSize();
  }

  protected Dimension getPreferredCellSize (Graphics g, int rowIndex, int columnIndex, Object node) {
    return new JKDrawViewEvent(owner, g, rowIndex, columnIndex).preferredSize(node);
  }

  /**
   * Stretches columns separately for each row type the model reports, since each type has its own
   * column count and widths.
   */
  protected void flushColumnWidths (JKDimensionPolicy dimensions, Graphics g, int columnsLockedToLeft, int columnsLockedToRight) {
    Enumeration rowTypes = owner.getModel().getRowTypes();
    while (rowTypes.hasMoreElements())
      flushColumnWidths(dimensions, g, columnsLockedToLeft, columnsLockedToRight,
        (String)rowTypes.nextElement());
  }

  /**
   * Spreads the cell adapter's unused width over the auto-sizable columns between the locked
   * ranges. Example: 100 pixels left and 3 auto-sizable columns: 100/3 = 33, then 67/2 = 33, then
   * 34/1 = 34, so the last column takes the rounding remainder and the total is exactly 100. When
   * the columns are already wider than the screen, nothing shrinks.
   */
  protected void flushColumnWidths (JKDimensionPolicy dimensions, Graphics g, int columnsLockedToLeft, int columnsLockedToRight,
                                    String rowType) {
    JKTableViewAdapter cellAdapter = owner.getCoordinator().getCellAdapter();
    int width = cellAdapter.getScreenContentBounds().width;
    if (width < 1)
      return;
    // A right border inset gives one extra pixel to share.
    if (cellAdapter.getBorderPolicy().insets().right > 0)
      ++width;
    // Columns are counted from index 1, past the left-locked ones; the right-locked ones are cut
    // from the end.
    int firstColumnIndex = 1 + columnsLockedToLeft;
    int lastColumnIndex =
      owner.getModel().getNumberOfColumns(rowType) - columnsLockedToRight;
    int columnCount = lastColumnIndex - firstColumnIndex + 1;
    int remainingWidth =
      width - dimensions.getTotalWidth(rowType, firstColumnIndex, columnCount);
    if (remainingWidth > 0) {
      // grow the automatically sized columns to match the table width;
      // columns that are not auto sizable are left untouched
      for (int columnIndex = firstColumnIndex; columnIndex <= lastColumnIndex; ++columnIndex)
        if (!dimensions.isColumnAutoSizable(rowType, columnIndex))
          --columnCount;
      // columnCount now counts only the auto-sizable columns, so it reaches zero exactly on the
      // last one and the division never sees zero.
      for (int columnIndex = firstColumnIndex; columnIndex <= lastColumnIndex; ++columnIndex)
        if (dimensions.isColumnAutoSizable(rowType, columnIndex)) {
          dimensions.setWidth(rowType, columnIndex,
            dimensions.getWidth(rowType, columnIndex) + remainingWidth / columnCount);
          remainingWidth -= remainingWidth / columnCount;
          --columnCount;
        }
    }
  }

  /**
   * Covers the row header columns: from column 0, or from the coordinator's first column if that
   * is negative, up to the cell adapter's first column (exclusive).
   */
  protected void flushRowHeaderColumnWidths (JKDimensionPolicy dimensions, Graphics g) {
    JKTableViewAdapter cellAdapter = owner.getCoordinator().getCellAdapter();
    int firstColumnIndex = owner.getCoordinator().getFirstColumnNumber();
    int maxColumnIndex = cellAdapter.getFirstColumnNumber();
    if (firstColumnIndex > 0)
      firstColumnIndex = 0;
    for (int columnIndex = firstColumnIndex; columnIndex < maxColumnIndex; ++columnIndex)
      flushRowHeaderColumnWidth(dimensions, g, columnIndex);
  }

  /**
   * Two passes: the widest width for this column over all row types must be known before any row
   * type is set to it, so rows of different types line up.
   */
  protected void flushRowHeaderColumnWidth (JKDimensionPolicy dimensions, Graphics g, int columnIndex) {
    int maxWidth = 0;
    Enumeration rowTypes = owner.getModel().getRowTypes();
    while (rowTypes.hasMoreElements()) {
      String rowType = (String)rowTypes.nextElement();
      int width = dimensions.getWidth(rowType, columnIndex);
      if (maxWidth < width)
        maxWidth = width;
    }
    // A used Enumeration cannot be rewound, so a new one is fetched for the writing pass.
    rowTypes = owner.getModel().getRowTypes();
    while (rowTypes.hasMoreElements())
      dimensions.setWidth((String)rowTypes.nextElement(), columnIndex, maxWidth);
  }

  /**
   * Footer columns exist only with a third adapter column; adapter (2, 1) supplies their count,
   * and they are numbered from 1 after each row type's own columns.
   */
  protected void flushRowFooterColumnWidths (JKDimensionPolicy dimensions, Graphics g) {
    if (owner.getCoordinator().getNumberOfAdapterColumns() < 3)
      // no row footer column
      return;
    JKTableViewAdapter cellAdapter = owner.getCoordinator().getAdapter(2, 1);
    int firstColumnIndex = 0 + 1;
    int lastColumnIndex = cellAdapter.getNumberOfColumns() + firstColumnIndex;
    for (int columnIndex = firstColumnIndex; columnIndex < lastColumnIndex; ++columnIndex)
      flushRowFooterColumnWidth(dimensions, g, columnIndex);
  }

  /**
   * The same footer column has a different absolute index in each row type. Example: a type with 5
   * columns and one with 7, columnIndex 1: widths at 6 and 8 are both set to the larger.
   */
  protected void flushRowFooterColumnWidth (JKDimensionPolicy dimensions, Graphics g, int columnIndex) {
    int maxWidth = 0;
    Enumeration rowTypes = owner.getModel().getRowTypes();
    while (rowTypes.hasMoreElements()) {
      String rowType = (String)rowTypes.nextElement();
      int width = dimensions.getWidth(rowType,
        owner.getModel().getNumberOfColumns(rowType) + columnIndex);
      if (maxWidth < width)
        maxWidth = width;
    }
    rowTypes = owner.getModel().getRowTypes();
    while (rowTypes.hasMoreElements()) {
      String rowType = (String)rowTypes.nextElement();
      dimensions.setWidth(rowType, owner.getModel().getNumberOfColumns(rowType) + columnIndex,
        maxWidth);
    }
  }

  /**
   * Layout and model events re-run the full autoSize, so all their results depend on
   * maxRowsToAutoSize not being 0.
   */
  public void updateModel (JKModel model) {
    autoSize();
  }

  public void validated () {
    autoSize();
  }

  public void reshaped () {
    autoSize();
  }

  /**
   * Widths not tied to a row type are filed under the Object class name.
   */
  public void columnWidthChanged (int columnIndex, int oldWidth, int newWidth) {
    columnWidthChanged(Object.class.getName(), columnIndex, oldWidth, newWidth);
  }

  /**
   * Old and new widths are not used; the full pass recomputes everything and the view is repainted
   * to show it.
   */
  public void columnWidthChanged (String rowType, int columnIndex, int oldWidth, int newWidth) {
    autoSize();
    ((Component)owner).repaint();
  }

  /**
   * Maps the row to its row type, so the change applies to every row of that type.
   */
  public void columnWidthChanged (int rowIndex, int columnIndex, int oldWidth, int newWidth) {
    columnWidthChanged(owner.getModel().getRowType(rowIndex), columnIndex, oldWidth, newWidth);
  }

  public void rowHeightChanged (int rowIndex, int oldHeight, int newHeight) {
    autoSize();
    ((Component)owner).repaint();
  }

  /**
   * Content changes and reorders do not alter the model's shape, so these handlers leave the sizes
   * alone.
   */
  public void modelChanged (JKModelChangedEvent e) {
  }

  public void modelRowsChanged (JKModelRowsChangedEvent e) {
  }

  /**
   * Re-sizes when the row limit is off, when the first new row falls within the measured leading
   * rows, or when a scrollbar's visibility has to change.
   */
  public void modelRowsAdded (JKModelRowsAddedEvent e) {
    if (maxRowsToAutoSize == -1 ||
        e.getFirst() <= maxRowsToAutoSize ||
        checkScrollbarVisibility())
      autoSize();
  }

  /**
   * Removing rows cannot make a measured cell wider, so autoSize runs only if the scrollbars no
   * longer match.
   */
  public void modelRowsRemoved (JKModelRowsRemovedEvent e) {
    if (checkScrollbarVisibility())
      autoSize();
  }

  public void modelRowsReordered (JKModelRowsReorderEvent e) {
  }

  public void modelColumnsChanged (JKModelColsChangedEvent e) {
  }

  /**
   * Adding or removing columns changes what flushColumnWidths spreads the width over, so a full
   * pass always runs.
   */
  public void modelColumnsAdded (JKModelColsAddedEvent e) {
    autoSize();
  }

  public void modelColumnsRemoved (JKModelColsRemovedEvent e) {
    autoSize();
  }

  public void modelColumnsReordered (JKModelColsReorderEvent e) {
  }

}

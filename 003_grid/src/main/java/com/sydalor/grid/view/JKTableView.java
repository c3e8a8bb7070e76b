/*
 * Displays a JKModel as a grid of adapter bands managed by a JKTableCoordinator. A dimension
 * policy holds row heights and column widths, a display policy holds layered drawing contexts, and
 * an auto-size policy and a repair policy handle sizing and redrawing. Construction creates the
 * helpers, then setModel registers the view as the model's listener and pushes the model into each
 * helper; later model events are fanned out to the same helpers in a fixed order and then turned
 * into damage. Most setters follow one pattern: change drawing contexts or dimensions, damage a
 * region through the coordinator, then tell the repair policy, which addNotify starts and
 * removeNotify stops. Header, footer and locked row/column setters move the boundaries between the
 * coordinator's bands in virtual coordinates, and mouse events first pass a welcome-page filter
 * before AWT processing and an old-style handleEvent bridge.
 */
package com.sydalor.grid.view;

import com.sydalor.base.draw.OSIBorderPolicy;
import com.sydalor.base.event.OSIEventMulticaster;
import com.sydalor.base.util.OSIEnumeration;
import com.sydalor.base.util.OSIIntToIntHashtable;
import com.sydalor.grid.area.JKColumnArea;
import com.sydalor.grid.area.JKRectangularArea;
import com.sydalor.grid.area.JKRowArea;
import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelListener;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.draw.JKDrawingContext;
import com.sydalor.grid.draw.JKDrawingPolicy;
import com.sydalor.grid.draw.JKDrawnString;
import com.sydalor.grid.list.JKAWTEvent;
import com.sydalor.grid.list.JKEvent;
import com.sydalor.java.osi.OSIPanel;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Hashtable;

public class JKTableView extends OSIPanel implements JKModelListener {
  static final long serialVersionUID = 9050986507915299199L;

  //
  // serialization
  //

  protected static final String drawViewListenerK = "drawViewL";

  /**
   * Writes the non-transient fields, then the listener entries, then a null. readObject loops over
   * String key/listener pairs until it reads that null, so the null must stay last and any added
   * entries must be written before it.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.defaultWriteObject();
    writeEventListeners(s);
    // End marker for the key loop in readObject; without it, deserialization would keep reading
    // past the listener entries.
    s.writeObject(null);
  }

  /**
   * Subclasses that add listener fields override this to save more entries, and override
   * registerEventListener to restore them under the same keys. drawViewListener is transient, so
   * this entry is the only way it survives serialization.
   */
  protected void writeEventListeners(ObjectOutputStream s) throws IOException {
    OSIEventMulticaster.save(s, drawViewListenerK, drawViewListener);
  }

  /**
   * Restores the default fields, then re-registers each saved listener through
   * registerEventListener until it reads the null key written by writeObject. If no override
   * recognizes a key, registerEventListener returns false and the listener object, already read
   * from the stream, is dropped.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    s.defaultReadObject();
    for (;;) {
      Object key = s.readObject();

      if (key == null) {
	break;
      }

      // Interning makes the deserialized key the same instance as the constant, which
      // registerEventListener needs because it compares keys with == rather than equals.
      key = ((String) key).intern();
      registerEventListener((String) key, s.readObject());
    }
  }

  /**
   * Returns true when the key was handled. Overrides should check their own keys and fall back to
   * this method so the base key still works. The listener is cast, so a value of the wrong type
   * for a known key throws ClassCastException.
   */
  protected boolean registerEventListener(String key, Object listener) throws IOException {

    if (key == drawViewListenerK) {
      addDrawViewListener((JKDrawViewListener) listener);
      return true;
    }

    return false;
  }

  //
  // auto release data when this view is zombied
  //

  protected boolean autoRelease = false;
  public boolean autoConnect;

  //
  // data & data handling interface
  //

  public JKModel data;

  //
  // utility/abstraction
  //

  protected JKDisplayPolicy displayPolicy;
  /**
   * Lays out the view as a grid of adapter bands. The numeric indices used below are 0 for the
   * leading header or locked band, 1 for the main scrolling band, and 2 for a trailing footer or
   * locked band that some setters create on demand and remove again when it is empty.
   */
  public JKTableCoordinator coordinator;
  public JKTableViewAdapter primaryAdapter; //coordinator.getCellAdapter()
  /**
   * Holds row heights, column widths and their auto/user sizable flags, and converts row or column
   * numbers to virtual coordinates. The lock, header and footer setters read positions from here.
   */
  public JKDimensionPolicy dimensions;

  //
  // some useful instance variables. keep 'em here.
  //

  public transient Color debugRepaintColor; // for debugging vm-damage
  public transient Color debugPaintColor; // for debugging paint color

  /**
   * Both preferred-size getters return this object as-is, so a caller that changes the returned
   * Dimension changes the view's preferred size.
   */
  protected Dimension preferredSize = new Dimension(100, 100);
  /**
   * Reported by the isFocusTraversable override in place of the AWT default.
   */
  protected boolean focusTraversable = true;
  /**
   * Created while fields are initialized. addNotify starts it and removeNotify stops it, and every
   * damage method calls its damaged() so it can schedule repair.
   */
  protected JKRepairPolicy repairPolicy = new JKImmediateRepairPolicy(this);

  protected Hashtable drawnValueClassMap; // cell rendering

  //
  // constructors
  //

  public JKTableView() {
    // Starts with a fresh JKTableModel; that model's no-argument constructor decides the initial
    // size.
    this(new JKTableModel());
  }

  public JKTableView(int rows, int columns) {
    // The arguments are passed on in the order columns, rows, the reverse of this constructor's
    // own parameter order.
    this(new JKTableModel(columns, rows));
  }

  public JKTableView(JKModel data) {
    // The helpers must exist before setModel, because connect pushes the model into dimensions,
    // coordinator and autoSizePolicy. autoSizePolicy and repairPolicy are field initializers, so
    // they are already set when this body runs even though they are declared further down.
    initHelpers();
    // The public setLayout is a no-op, so the null layout is installed through the basic variant
    // and no layout manager arranges children.
    basicSetLayout(null);

    // On a new view, this.data is null, so setModel's identity check passes and release has
    // nothing to detach from; a null model leaves the view unconnected.
    setModel(data);
    // Asks for focus, key, mouse and mouse-motion events so they reach processEvent, where the
    // welcome filter and the handleEvent bridge see them.
    enableUIEvents(
      java.awt.AWTEvent.FOCUS_EVENT_MASK |
      java.awt.AWTEvent.KEY_EVENT_MASK |
      java.awt.AWTEvent.MOUSE_EVENT_MASK |
      java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK
    );
  }

  /**
   * Subclasses can override this to install different helpers. It runs before any model exists,
   * and the order matters because primaryAdapter is read from the coordinator created just above
   * it.
   */
  protected void initHelpers() {
    dimensions = new JKDimensionPolicy(this);
    displayPolicy = new JKDisplayPolicy(this);
    coordinator = new JKTableCoordinator(this);
    // Captured once here; replacing the coordinator later through setCoordinator does not refresh
    // this field.
    primaryAdapter = coordinator.getCellAdapter();
  }

  //
  // initial connect and later disconnect/reconnect
  //

  public JKModel getModel() { return data; }

  /**
   * Passing the instance already held does nothing, so listeners are not registered twice.
   * Otherwise the view detaches from the old model before storing and connecting the new one, so
   * it never listens to both.
   */
  public void setModel(JKModel data) {
    if (this.data != data) {
      release();
      basicSetModel(data);
      connect();
    }
  }

  public void basicSetModel(JKModel data) {
    // Stores the model without detaching or connecting. The caller must release the old model and
    // call connect, or the view keeps listening to the previous model and the helpers keep its
    // state.
    this.data = data;
  }

  public void data(JKModel data) {
    // Bean-style alias for setModel.
    setModel(data);
  }

  public void setAutoRelease(boolean autoRelease) {
    this.autoRelease = autoRelease;
  }

  public boolean getAutoRelease() {
    return autoRelease;
  }

  /**
   * Registers as listener first, then pushes the model into dimensions and coordinator, applies
   * drawing adapters carried by columns and cached rows, and updates autoSizePolicy last, after
   * the other helpers have the model. A null model skips all of it.
   */
  public void connect() {

    if (data != null) {
      data.addJKModelListener(this);
      dimensions.updateModel(data);
      coordinator.updateModel(data);
      // Fetches columns starting at 0 with a count one above the data column count, so header
      // column 0 is covered along with data columns 1..n.
      applyDrawingAdapters(data.getColumns(0, data.getNumberOfColumns() + 1));
      applyDrawingAdapters(data.getCachedRowAdapters());
      autoSizePolicy.updateModel(data);
    }
  }

  /**
   * Only unregisters the listener. The helpers keep the sizes and contexts built from the model,
   * and the data field still refers to it.
   */
  public void disconnect() {
    if (data != null) {
      data.removeModelListener(this);
    }
  }

  /**
   * In this class releasing only disconnects. setModel calls it, and so does removeNotify when
   * autoRelease is set.
   */
  public void release() {
    disconnect();
  }

  //
  // overridden component notification
  //

  public void addNotify() {
    super.addNotify();

    // Sizing runs after super.addNotify, once the component has its peer; autoSize also damages
    // the whole view.
    autoSize();

    // Runs after super.addNotify because it inspects the parent container.
    initWelcome();

    // Started last, after sizing and the welcome decision, so the first repair sees both.
    getRepairPolicy().start();
  }

  public void removeNotify() {
    // Stopped first, so repair is inactive while the model is released and the peer goes away.
    getRepairPolicy().stop();

    // With autoRelease set, removing the view from its container also detaches it from the model.
    // Adding the view back does not reconnect it, so connect must then be called again.
    if (autoRelease) {
      release();
    }

    super.removeNotify();
  }

  //
  // large grain tableview functionality
  //

  public int getNumberOfRows() {
    // Reads straight from the model; there is no null check, so this throws NullPointerException
    // when no model is set.
    return getModel().getNumberOfRows();
  }

  //  since the model basically owns this behvior,  either model or view provide this

  public void setNumberOfRows(int numberOfRows) {
    // Resizes the model, not the view; the view catches up through the rows added or removed
    // events it receives as listener. Equal counts change nothing.
    JKModel data = getModel();
    int oldNRows = data.getNumberOfRows();

    if (oldNRows > numberOfRows) {
      // Removes from row numberOfRows + 1 onward: for 10 rows resized to 7 this calls
      // removeRows(8, 3).
      data.removeRows(numberOfRows + 1, oldNRows - numberOfRows);
    } else {
      if (oldNRows < numberOfRows) {
	// Appends the difference: 7 rows resized to 10 calls addRows(3).
	data.addRows(numberOfRows - oldNRows);
      }
    }
  }

  public int getNumberOfColumns() {
    return getModel().getNumberOfColumns();
  }

  /**
   * Same scheme as setNumberOfRows: 6 columns resized to 4 calls removeColumns(5, 2), and 4
   * resized to 6 calls addColumns(2).
   */
  public void setNumberOfColumns(int numberOfColumns) {
    JKModel data = getModel();
    int oldNCols = data.getNumberOfColumns();

    if (oldNCols > numberOfColumns) {
      data.removeColumns(numberOfColumns + 1, oldNCols - numberOfColumns);
    } else {
      if (oldNCols < numberOfColumns) {
	data.addColumns(numberOfColumns - oldNCols);
      }
    }
  }

  //
  // naming
  //

  public JKTableViewAdapter getTopLeftHeaderAdapter() {
    // Band indices are (band column, band row): (0,0) is the top-left corner, (1,0) the column
    // header band, (0,1) the row header band and (1,1) the cells.
    return coordinator.getAdapter(0, 0);
  }

  public JKTableViewAdapter getColumnHeaderAdapter() {
    return coordinator.getAdapter(1, 0);
  }

  public JKTableViewAdapter getRowHeaderAdapter() {
    return coordinator.getAdapter(0, 1);
  }

  public JKTableViewAdapter getCellAdapter() {
    return coordinator.getAdapter(1, 1);
  }

  public JKTableViewAdapter getAdapter(int column, int row) {
    // Takes the column first but the coordinator wants the row first, so the arguments are
    // swapped; getAdapterForCell below does the same.
    return coordinator.getAdapterForCell(row, column);
  }

  public JKTableViewAdapter getAdapterForCell(int column, int row) {
    return coordinator.getAdapterForCell(row, column);
  }

  public JKTableViewAdapter getAdapter() {
    // Returns the cell adapter captured by initHelpers, not a fresh lookup on the coordinator.
    return primaryAdapter;
  }

  //
  // helper access
  //

  public final JKTableCoordinator getCoordinator() {
    return coordinator;
  }

  public void setCoordinator(JKTableCoordinator coordinator) {
    // Replaces only the field. The new coordinator does not receive the model here, and
    // primaryAdapter still refers to the old coordinator's cell adapter.
    this.coordinator = coordinator;
  }

  public final JKDimensionPolicy getDimensions() {
    return dimensions;
  }

  public void setDimensions(JKDimensionPolicy dimensions) {
    // Replaces only the field; the new dimension policy is not given the current model here.
    this.dimensions = dimensions;
  }

  public JKDisplayPolicy getDisplayPolicy() {
    return displayPolicy;
  }

  public void setDisplayPolicy(JKDisplayPolicy displayPolicy) {
    // Replaces only the field; the new display policy is not given the current model here.
    this.displayPolicy = displayPolicy;
  }

  //
  // attempts to restrict flexibilty of awt layout manager
  //

  public void setLayout(LayoutManager mgr) {
    // no-op
  }

  public void basicSetLayout(LayoutManager mgr) {
    // Reaches the real AWT setLayout, which the public override blocks; the constructor uses it to
    // install the null layout.
    super.setLayout(mgr); // called from constructor
  }

  //
  // repair helper stuff
  //

  public JKRepairPolicy getRepairPolicy() {
    return repairPolicy;
  }

  /**
   * If the current policy is active, or the view is displayable, it is stopped before the swap and
   * the new one is started, so only one runs. Otherwise the policy is simply replaced, and
   * addNotify starts it later.
   */
  public void setRepairPolicy(JKRepairPolicy repairPolicy) {
    if (this.repairPolicy.isActive() || isDisplayable()) {
      this.repairPolicy.stop();
      this.repairPolicy = repairPolicy;
      this.repairPolicy.start();
    } else {
      this.repairPolicy = repairPolicy;
    }
  }

  //
  // auxillary coordinator-data interface
  //

  // scrollbars

  public OSIScrollbar getHorizontalScroll() {
    // Band 1 is the scrolling band, so these accessors get and set the scrollbars of the main cell
    // band.
    return coordinator.getHorizontalScrollbar(1);
  }

  public void setHorizontalScroll(OSIScrollbar scroll) {
    coordinator.setHorizontalScrollbar(1, scroll);
  }

  public OSIScrollbar getVerticalScroll() {
    return coordinator.getVerticalScrollbar(1);
  }

  public void setVerticalScroll(OSIScrollbar scroll) {
    coordinator.setVerticalScrollbar(1, scroll);
  }

  // dimension interface

  // user-visible columns

  public int getColumnWidth(int columnNumber) {
    // Gives a column's width for the default layout. The String overload asks about a named area,
    // and the int-row overload uses that row's layout, because column widths can differ by row
    // type.
    return dimensions.getWidth(columnNumber);
  }

  public int getColumnWidth(String area, int columnNumber) {
    return dimensions.getWidth(area, columnNumber);
  }

  public int getColumnWidth(int row, int columnNumber) {
    return dimensions.getWidth(row, columnNumber);
  }

  public void setColumnWidth(int columnNumber, int columnWidth) {
    // Reads the old width first so the auto-size policy can be told both values. An unchanged
    // width returns early and sends no notification.
    int oldWidth = getColumnWidth(columnNumber);

    if (oldWidth == columnWidth) {
      return;
    }

    // The dimension policy is updated before autoSizePolicy hears of the change. This method does
    // not damage anything itself.
    dimensions.setWidth(columnNumber, columnWidth);

    autoSizePolicy.columnWidthChanged(columnNumber, oldWidth, columnWidth);
  }

  public void setColumnWidth(
    String area, int columnNumber, int columnWidth
  ) {
    // Same flow as the single-argument version, keyed by the area string.
    int oldWidth = getColumnWidth(area, columnNumber);

    if (oldWidth == columnWidth) {
      return;
    }

    dimensions.setWidth(area, columnNumber, columnWidth);

    autoSizePolicy.columnWidthChanged(
      area, columnNumber, oldWidth, columnWidth
    );
  }

  public void setColumnWidth(
    int row, int columnNumber, int columnWidth
  ) {
    // Same flow again, for the column layout of the given row number.
    int oldWidth = getColumnWidth(row, columnNumber);

    if (oldWidth == columnWidth) {
      return;
    }

    dimensions.setWidth(row, columnNumber, columnWidth);

    autoSizePolicy.columnWidthChanged(
      row, columnNumber, oldWidth, columnWidth
    );
  }

  public boolean isColumnAutoSizable(int columnNumber) {
    // The auto and user sizable flags live in the dimension policy. The setters below change only
    // the flag; they neither damage the view nor run auto sizing.
    return dimensions.isColumnAutoSizable(columnNumber);
  }

  public boolean isColumnUserSizable(int columnNumber) {
    return dimensions.isColumnUserSizable(columnNumber);
  }

  public boolean isColumnAutoSizable(String area, int columnNumber) {
    return dimensions.isColumnAutoSizable(area, columnNumber);
  }

  public boolean isColumnUserSizable(String area, int columnNumber) {
    return dimensions.isColumnUserSizable(area, columnNumber);
  }

  public boolean isColumnAutoSizable(int row, int columnNumber) {
    return dimensions.isColumnAutoSizable(row, columnNumber);
  }

  public boolean isColumnUserSizable(int row, int columnNumber) {
    return dimensions.isColumnUserSizable(row, columnNumber);
  }

  public void setColumnAutoSizable(int columnNumber, boolean autoSizable) {
    dimensions.setColumnAutoSizable(columnNumber, autoSizable);
  }

  public void setColumnUserSizable(int columnNumber, boolean userSizable) {
    dimensions.setColumnUserSizable(columnNumber, userSizable);
  }

  public void setColumnAutoSizable(
    String area, int columnNumber, boolean autoSizable
  ) {
    dimensions.setColumnAutoSizable(area, columnNumber, autoSizable);
  }

  public void setColumnUserSizable(
    String area, int columnNumber, boolean userSizable
  ) {
    dimensions.setColumnUserSizable(area, columnNumber, userSizable);
  }

  public void setColumnAutoSizable(
    int row, int columnNumber, boolean autoSizable
  ) {
    dimensions.setColumnAutoSizable(row, columnNumber, autoSizable);
  }

  public void setColumnUserSizable(
    int row, int columnNumber, boolean userSizable
  ) {
    dimensions.setColumnUserSizable(row, columnNumber, userSizable);
  }

  // user-visible rows

  public int getRowHeight(int rowNumber) {
    // Height of one row from the dimension policy. Column header rows use numbers 0 and below.
    return dimensions.getHeight(rowNumber);
  }

  public void setRowHeight(int rowNumber, int rowHeight) {
    // Same contract as setColumnWidth: an unchanged height is a no-op; otherwise dimensions are
    // updated first, then autoSizePolicy.rowHeightChanged receives the old and new values.
    int oldHeight = getRowHeight(rowNumber);

    if (oldHeight == rowHeight) {
      return;
    }

    dimensions.setHeight(rowNumber, rowHeight);
    autoSizePolicy.rowHeightChanged(rowNumber, oldHeight, rowHeight);
  }

  public boolean isRowAutoSizable(int rowNumber) {
    return dimensions.isRowAutoSizable(rowNumber);
  }

  public boolean isRowUserSizable(int rowNumber) {
    return dimensions.isRowUserSizable(rowNumber);
  }

  public void setRowAutoSizable(int rowNumber, boolean autoSizable) {
    dimensions.setRowAutoSizable(rowNumber, autoSizable);
  }

  public void setRowUserSizable(int rowNumber, boolean autoSizable) {
    dimensions.setRowUserSizable(rowNumber, autoSizable);
  }

  public void addDrawnValueAssociation(Object forClassOrString, Object value) {
    // The per-view map is created on first use and dropped when it empties, so a view with no
    // associations keeps no map.
    if (drawnValueClassMap == null) {
      drawnValueClassMap = new Hashtable();
    }

    JKDrawnString.addDrawnValueAssociation(
      forClassOrString, value, drawnValueClassMap
    );
  }

  public void removeDrawnValueAssociation(String className) {
    if (drawnValueClassMap != null) {
      drawnValueClassMap.remove(className);

      // Setting the map back to null means getDrawnValueOrNullFor does not consult an empty table.
      if (drawnValueClassMap.isEmpty()) {
	drawnValueClassMap = null;
      }
    }
  }

  public Object getDrawnValueOrNullFor(Object obj) {
    // Associations on this view win. When none matches, or there is no map, the lookup falls back
    // to the one-argument JKDrawnString lookup, and the result can still be null.
    if (drawnValueClassMap != null) {
      Object drawnValue = JKDrawnString.getDrawnValueOrNullFor(
	obj, drawnValueClassMap
      );

      if (drawnValue != null) {
	return drawnValue;
      }
    }

    return JKDrawnString.getDrawnValueOrNullFor(obj);
  }

  //
  // drawing attributes
  //

  public void resetDrawingAttributes() {
    // The display policy resets its contexts, and everything is damaged because any cell may have
    // used a changed attribute.
    displayPolicy.resetDrawingAttributes();
    damageAll();
  }

  public void setDrawingPolicy(
    JKTableArea tableArea, JKDrawingPolicy drawingPolicy
  ) {
    // Every context the display policy returns for the given area receives the value. The same
    // loop-then-damageAll pattern repeats for each attribute setter below.
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setSelectionDrawingPolicy(
    JKTableArea tableArea, JKDrawingPolicy drawingPolicy
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setBackColor(
    JKTableArea tableArea, Color backColor
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageAll();
  }

  public void setForeColor(
    JKTableArea tableArea, Color foreColor
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageAll();
  }

  public void setBorderColor(
    JKTableArea tableArea, Color borderColor
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageAll();
  }

  public void setBorderInsets(
    JKTableArea tableArea, Insets borderInsets
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderInsets(borderInsets);
    }

    damageAll();
  }

  public void setContentInsets(
    JKTableArea tableArea, Insets insets
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setContentInsets(insets);
    }

    damageAll();
  }

  public void setFont(
    JKTableArea tableArea, Font font
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageAll();
  }

  public void setHorizontalJustification(
    JKTableArea tableArea, int justify
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(justify);
    }

    damageAll();
  }

  public void setVerticalJustification(
    JKTableArea tableArea, int justify
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(justify);
    }

    damageAll();
  }

  public void setScale(
    JKTableArea tableArea, int scale
  ) {
    OSIEnumeration ctxs = displayPolicy.getDrawingContexts(tableArea);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageAll();
  }

  // border set

  public boolean getTableBorder() {

    // Reports true only when the coordinator and the three adapters hold exactly the policies that
    // setTableBorder(true) installs. Any other combination, including a partial change, reads as
    // false, and the top-left adapter is not checked.
    if (
      getCoordinator().getBorderPolicy() == OSIBorderPolicy.LEFT_TOP &&
      getColumnHeaderAdapter().getBorderPolicy() == OSIBorderPolicy.RIGHT &&
      getCellAdapter().getBorderPolicy() == OSIBorderPolicy.RIGHT_BOTTOM &&
      getRowHeaderAdapter().getBorderPolicy() == OSIBorderPolicy.BOTTOM
    ) {
      return true;
    }

    return false;
  }

  public void setTableBorder(boolean border) {

    if (border) {
      // Sets the four parts that getTableBorder checks. No damage is requested here, so a repaint
      // must come from elsewhere.
      getCoordinator().setBorderPolicy(OSIBorderPolicy.LEFT_TOP);
      getColumnHeaderAdapter().setBorderPolicy(OSIBorderPolicy.RIGHT);
      getCellAdapter().setBorderPolicy(OSIBorderPolicy.RIGHT_BOTTOM);
      getRowHeaderAdapter().setBorderPolicy(OSIBorderPolicy.BOTTOM);
    } else {
      // Clears all four to NONE, which getTableBorder reads back as false.
      getCoordinator().setBorderPolicy(OSIBorderPolicy.NONE);
      getColumnHeaderAdapter().setBorderPolicy(OSIBorderPolicy.NONE);
      getCellAdapter().setBorderPolicy(OSIBorderPolicy.NONE);
      getRowHeaderAdapter().setBorderPolicy(OSIBorderPolicy.NONE);
    }
  }

  // drawing policy

  public JKDrawingPolicy getDrawingPolicy() {
    // The table-wide getters read the default context tableDC; they do not reflect overrides set
    // on rows, columns, cells or headers.
    return displayPolicy.tableDC.getDrawingPolicy();
  }

  public void setDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    // Unlike setDrawingPolicyDefault, this writes the value into every drawing context that
    // already exists, overwriting their own values. Contexts created afterwards are not touched by
    // this call.
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    // Changes only tableDC; other contexts that hold their own value keep it.
    displayPolicy.tableDC.setDrawingPolicy(drawingPolicy);
    damageAll();
  }

  public JKDrawingPolicy getSelectionDrawingPolicy() {
    return displayPolicy.tableDC.getSelectionDrawingPolicy();
  }

  public void setSelectionDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setSelectionDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.tableDC.setSelectionDrawingPolicy(drawingPolicy);
    damageAll();
  }

  // back color

  public Color getBackColor() {
    return displayPolicy.tableDC.getBackColor();
  }

  public void setBackColor(Color backColor) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageAll();
  }

  // colors must be consistent among all adapters
  // notably if no headers are selected the table colors show

  public void setBackground(Color backColor) {
    setCellAreaBackColor(backColor);
    setBasicBackground(backColor);
  }

  public void setBasicBackground(Color backColor) {
    // Sets only the AWT background and leaves the drawing contexts untouched; setBackground above
    // also changes the cell area colors.
    super.setBackground(backColor);
  }

  public Color getBasicBackground() {
    return super.getBackground();
  }

  public void setBackColorDefault(Color backColor) {
    displayPolicy.tableDC.setBackColor(backColor);
    damageAll();
  }

  // fore color

  public Color getForeColor() {
    return displayPolicy.tableDC.getForeColor();
  }

  public void setForeColor(Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageAll();
  }

  public Color getForeground() {
    // Returns the table's drawing fore color instead of AWT's foreground; getBasicForeground gives
    // the AWT value.
    return getForeColor();
  }

  public void setForeground(Color foreColor) {
    // Goes to the drawing contexts only. The AWT foreground is unchanged; setBasicForeground sets
    // that.
    setForeColor(foreColor);
  }

  public Color getBasicForeground() {
    return super.getForeground();
  }

  public void setBasicForeground(Color foreColor) {
    super.setForeground(foreColor);
  }

  public void setForeColorDefault(Color foreColor) {
    displayPolicy.tableDC.setForeColor(foreColor);
    damageAll();
  }

  // border color

  public Color getBorderColor() {
    return displayPolicy.tableDC.getBorderColor();
  }

  public void setBorderColor(Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageAll();
  }

  public void setBorderColorDefault(Color borderColor) {
    displayPolicy.tableDC.setBorderColor(borderColor);
    damageAll();
  }

  // border insets

  public Insets getBorderInsets() {
    return displayPolicy.tableDC.getBorderInsets();
  }

  public void setBorderInsets(Insets borderInsets) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderInsets(borderInsets);
    }

    damageAll();
  }

  public void setBorderInsetsDefault(Insets borderInsets) {
    displayPolicy.tableDC.setBorderInsets(borderInsets);
    damageAll();
  }

  // content insets

  public Insets getContentInsets() {
    return displayPolicy.tableDC.getContentInsets();
  }

  public void setContentInsets(Insets contentInsets) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setContentInsets(contentInsets);
    }

    damageAll();
  }

  public void setContentInsetsDefault(Insets contentInsets) {
    displayPolicy.tableDC.setContentInsets(contentInsets);
    damageAll();
  }

  // font

  public Font getFont() {
    return displayPolicy.tableDC.getFont();
  }

  public void setFont(Font font) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageAll();
  }

  public void setFontDefault(Font font) {
    displayPolicy.tableDC.setFont(font);
    damageAll();
  }

  // horizontal justification

  public int getHorizontalJustification() {
    return displayPolicy.tableDC.getHorizontalJustification();
  }

  public void setHorizontalJustification(int horizontalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageAll();
  }

  public void setHorizontalJustificationDefault(int horizontalJustification) {
    displayPolicy.tableDC.setHorizontalJustification(horizontalJustification);
    damageAll();
  }

  // vertical justification

  public int getVerticalJustification() {
    return displayPolicy.tableDC.getVerticalJustification();
  }

  public void setVerticalJustification(int verticalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageAll();
  }

  public void setVerticalJustificationDefault(int verticalJustification) {
    displayPolicy.tableDC.setVerticalJustification(verticalJustification);
    damageAll();
  }

  // scale

  public int getScale() {
    return displayPolicy.tableDC.getScale();
  }

  public void setScale(int scale) {
    OSIEnumeration ctxs = displayPolicy.existingDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageAll();
  }

  public void setScaleDefault(int scale) {
    displayPolicy.tableDC.setScale(scale);
    damageAll();
  }

  // lock/unlocking routines

  public int lockRowsToTop(int numberToLock) {
    // Returns the previous count so a caller can later restore it with another call.
    int oldNumberLocked = getRowsLockedToTop();

    setRowsLockedToTop(numberToLock);

    return oldNumberLocked;
  }

  public int getRowsLockedToTop() {
    // Converts the scrolling band's virtual top edge to a row number; the rows before it are
    // locked. If band 1 starts at row 4, rows 1 to 3 are locked and the result is 3. If it starts
    // at row 1 the result is 0, and a negative result means it starts among the header rows.
    return dimensions.getRowNumber(
      coordinator.getVirtualY(1)
    ) - 1;
  }

  public void setRowsLockedToTop(int numberToLock) {

    // Clamped to the range from minus the column header count up to the row count. A negative
    // count moves header rows into the scrolling band.
    if (numberToLock < -getNumberOfColumnHeaders()) {
      numberToLock = -getNumberOfColumnHeaders();
    }

    if (numberToLock > data.getNumberOfRows()) {
      numberToLock = data.getNumberOfRows();
    }

    // Distance from the current band boundary to the top of row numberToLock + 1, the first row
    // that should scroll. For example, locking 3 rows when band 1 starts at row 1 gives the
    // combined height of rows 1 to 3.
    int growth = (
      dimensions.getVirtualY(numberToLock + 1) -
      coordinator.getVirtualY(1)
    );

    // The boundary cannot move past the scrolling band's height, so a very large count leaves band
    // 1 with zero height instead of a negative one.
    if (growth > coordinator.getVirtualHeight(1)) {
      growth = coordinator.getVirtualHeight(1);
    }

    // Nothing moves, so nothing is damaged.
    if (growth == 0) {
      return;
    }

    // Moves the boundary after band 0 by growth, first in virtual space and then in screen space.
    // A negative growth moves it back up.
    coordinator.moveVirtualHeight(0, growth);
    coordinator.moveScreenHeight(0, growth);

    damageAll();
  }

  public int getRowsLockedToBottom() {
    // Counts the data rows after the last row of the cell band. With 100 rows and the cell band
    // ending at row 95, this is 5.
    return data.getNumberOfRows() - coordinator.getAdapter(
      1, 1
    ).getLastRowNumber();
  }

  public void setRowsLockedToBottom(int numberToLock) {

    // Clamped the same way as top locking, with the column footer count as the negative limit.
    if (numberToLock < -getNumberOfColumnFooters()) {
      numberToLock = -getNumberOfColumnFooters();
    }

    if (numberToLock > data.getNumberOfRows()) {
      numberToLock = data.getNumberOfRows();
    }

    // Comparing with the current count first avoids creating a third band for a request that
    // changes nothing.
    if (numberToLock == getRowsLockedToBottom()) {
      return;
    }

    // Bottom locking needs band 2 to take the rows, so band 2 is created first if missing.
    if (coordinator.getNumberOfAdapterRows() < 3) {
      coordinator.setNumberOfAdapterRows(3);
    }

    // Distance from the top of row (rows - numberToLock + 1), the first row to lock, to where band
    // 2 begins. With 100 rows and 5 to lock, that is row 96, and growth is positive when band 2
    // has to extend upward.
    int growth = (
      coordinator.getVirtualY(2) -
      dimensions.getVirtualY(
        data.getNumberOfRows() - numberToLock + 1
      )
    );

    if (growth > coordinator.getVirtualHeight(1)) {
      growth = coordinator.getVirtualHeight(1);
    }

    if (growth == 0) {
      return;
    }

    // Moves the boundary between bands 1 and 2 up by growth, in virtual and then screen space,
    // taking that height from band 1.
    coordinator.moveVirtualHeight(1, -growth);
    coordinator.moveScreenHeight(1, -growth);

    // If band 2 ends with no height it is dropped again, so an empty third band does not linger.
    if (coordinator.getVirtualHeight(2) == 0) {
      coordinator.setNumberOfAdapterRows(2);
    }

    damageAll();
  }

  public int lockColumnsToLeft(int numberToLock) {
    // Column counterpart of lockRowsToTop; the column lock methods use the same clamping, growth
    // and band moves as the row ones, with x positions and widths.
    int oldNumberLocked = getColumnsLockedToLeft();

    setColumnsLockedToLeft(numberToLock);

    return oldNumberLocked;
  }

  public int getColumnsLockedToLeft() {
    // Column number at the scrolling band's left edge, minus one. If band 1 starts at column 3,
    // two columns are locked.
    return dimensions.getColumnNumber(
      coordinator.getVirtualX(1)
    ) - 1;
  }

  public void setColumnsLockedToLeft(int numberToLock) {

    if (numberToLock < -getNumberOfRowHeaders()) {
      numberToLock = -getNumberOfRowHeaders();
    }

    if (numberToLock > data.getNumberOfColumns()) {
      numberToLock = data.getNumberOfColumns();
    }

    // Width from the band's current left edge to the left edge of column numberToLock + 1.
    int growth = (
      dimensions.getVirtualX(numberToLock + 1) -
      coordinator.getVirtualX(1)
    );

    if (growth > coordinator.getVirtualWidth(1)) {
      growth = coordinator.getVirtualWidth(1);
    }

    if (growth == 0) {
      return;
    }

    coordinator.moveVirtualWidth(0, growth);
    coordinator.moveScreenWidth(0, growth);

    damageAll();
  }

  public int getColumnsLockedToRight() {
    // Counts the data columns after the cell band's last column.
    return data.getNumberOfColumns() - coordinator.getAdapter(
      1, 1
    ).getLastColumnNumber();
  }

  public void setColumnsLockedToRight(int numberToLock) {

    if (numberToLock < -getNumberOfRowFooters()) {
      numberToLock = -getNumberOfRowFooters();
    }

    if (numberToLock > data.getNumberOfColumns()) {
      numberToLock = data.getNumberOfColumns();
    }

    if (numberToLock == getColumnsLockedToRight()) {
      return;
    }

    if (coordinator.getNumberOfAdapterColumns() < 3) {
      // A third column band is created before measuring, and removed again below if it ends with
      // zero width.
      coordinator.setNumberOfAdapterColumns(3);
    }

    // With 20 columns and 2 to lock, growth is measured from the left edge of column 19 to where
    // band 2 begins.
    int growth = coordinator.getVirtualX(2) - dimensions.getVirtualX(
      data.getNumberOfColumns() - numberToLock + 1
    );

    if (growth > coordinator.getVirtualWidth(1)) {
      growth = coordinator.getVirtualWidth(1);
    }

    if (growth == 0) {
      return;
    }

    coordinator.moveVirtualWidth(1, -growth);
    coordinator.moveScreenWidth(1, -growth);

    if (coordinator.getVirtualWidth(2) == 0) {
      coordinator.setNumberOfAdapterColumns(2);
    }

    damageAll();
  }

  // focus

  public void setFocusTraversable(boolean focusTraversable) {
    // isFocusTraversable below reports this flag, so AWT focus traversal uses it.
    this.focusTraversable = focusTraversable;
  }

  public boolean isFocusTraversable() {
    return focusTraversable;
  }

  //
  // header overrides
  //

  // drawing policy

  public JKDrawingPolicy getHeaderDrawingPolicy() {
    // The header getters read the top-left header context as representative; the column and row
    // header contexts may hold different values.
    return displayPolicy.topLeftHdrDC.getDrawingPolicy();
  }

  public void setHeaderDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    // Applies to every header context that already exists.
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setHeaderDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    // The header default setters write the same value into all three header defaults: top-left,
    // column and row.
    displayPolicy.topLeftHdrDC.setDrawingPolicy(drawingPolicy);
    displayPolicy.columnHdrDC.setDrawingPolicy(drawingPolicy);
    displayPolicy.rowHdrDC.setDrawingPolicy(drawingPolicy);

    damageAll();
  }

  // selection drawing policy

  public JKDrawingPolicy getHeaderSelectionDrawingPolicy() {
    return displayPolicy.topLeftHdrDC.getSelectionDrawingPolicy();
  }

  public void setHeaderSelectionDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setHeaderSelectionDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.topLeftHdrDC.setSelectionDrawingPolicy(drawingPolicy);
    displayPolicy.columnHdrDC.setSelectionDrawingPolicy(drawingPolicy);
    displayPolicy.rowHdrDC.setSelectionDrawingPolicy(drawingPolicy);

    damageAll();
  }

  // back color

  public Color getHeaderBackColor() {
    return displayPolicy.topLeftHdrDC.getBackColor();
  }

  public void setHeaderBackColor(Color backColor) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    // Header color, border and font changes damage only the header rows and columns. The
    // justification and scale setters below damage the whole view instead.
    damageHeaders();
  }

  public void setHeaderBackColorDefault(Color backColor) {
    displayPolicy.topLeftHdrDC.setBackColor(backColor);
    displayPolicy.columnHdrDC.setBackColor(backColor);
    displayPolicy.rowHdrDC.setBackColor(backColor);

    damageHeaders();
  }

  // fore color

  public Color getHeaderForeColor() {
    return displayPolicy.topLeftHdrDC.getForeColor();
  }

  public void setHeaderForeColor(Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageHeaders();
  }

  public void setHeaderForeColorDefault(Color foreColor) {
    displayPolicy.topLeftHdrDC.setForeColor(foreColor);
    displayPolicy.columnHdrDC.setForeColor(foreColor);
    displayPolicy.rowHdrDC.setForeColor(foreColor);

    damageHeaders();
  }

  // border color

  public Color getHeaderBorderColor() {
    return displayPolicy.topLeftHdrDC.getBorderColor();
  }

  public void setHeaderBorderColor(Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageHeaders();
  }

  public void setHeaderBorderColorDefault(Color borderColor) {
    displayPolicy.topLeftHdrDC.setBorderColor(borderColor);
    displayPolicy.columnHdrDC.setBorderColor(borderColor);
    displayPolicy.rowHdrDC.setBorderColor(borderColor);

    damageHeaders();
  }

  // font

  public Font getHeaderFont() {
    return displayPolicy.topLeftHdrDC.getFont();
  }

  public void setHeaderFont(Font font) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageHeaders();
  }

  public void setHeaderFontDefault(Font font) {
    displayPolicy.topLeftHdrDC.setFont(font);
    displayPolicy.columnHdrDC.setFont(font);
    displayPolicy.rowHdrDC.setFont(font);

    damageHeaders();
  }

  // horizontal justification

  public int getHeaderHorizontalJustification() {
    return displayPolicy.topLeftHdrDC.getHorizontalJustification();
  }

  public void setHeaderHorizontalJustification(int horizontalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageAll();
  }

  public void setHeaderHorizontalJustificationDefault(int horizontalJustification) {
    displayPolicy.topLeftHdrDC.setHorizontalJustification(horizontalJustification);
    displayPolicy.columnHdrDC.setHorizontalJustification(horizontalJustification);
    displayPolicy.rowHdrDC.setHorizontalJustification(horizontalJustification);

    damageAll();
  }

  // vertical justification

  public int getHeaderVerticalJustification() {
    return displayPolicy.topLeftHdrDC.getVerticalJustification();
  }

  public void setHeaderVerticalJustification(int verticalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageAll();
  }

  public void setHeaderVerticalJustificationDefault(int verticalJustification) {
    displayPolicy.topLeftHdrDC.setVerticalJustification(verticalJustification);
    displayPolicy.columnHdrDC.setVerticalJustification(verticalJustification);
    displayPolicy.rowHdrDC.setVerticalJustification(verticalJustification);

    damageAll();
  }

  // scale

  public int getHeaderScale() {
    return displayPolicy.topLeftHdrDC.getScale();
  }

  public void setHeaderScale(int scale) {
    OSIEnumeration ctxs = displayPolicy.existingHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageAll();
  }

  public void setHeaderScaleDefault(int scale) {
    displayPolicy.topLeftHdrDC.setScale(scale);
    displayPolicy.columnHdrDC.setScale(scale);
    displayPolicy.rowHdrDC.setScale(scale);

    damageAll();
  }

  //
  // closer but ugly boolean
  //

  public void showHeaders(boolean columnHeaders, boolean rowHeaders) {
    setRowHeaders(rowHeaders); // calls damage all
    setColumnHeaders(columnHeaders); // calls damage all too
  }

  //
  // row drawing context overrides
  //

  // drawing policy

  public JKDrawingPolicy getRowDrawingPolicy(int rowNumber) {
    // Reads the row's existing context from the display policy; what comes back for a row without
    // its own context is decided there.
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getDrawingPolicy();
  }

  public void setRowDrawingPolicy(int rowNumber, JKDrawingPolicy drawingPolicy) {
    // Applies to the row's context and to the cell contexts in that row, so per-cell values in the
    // row are overwritten. Only that row is damaged.
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageRows(rowNumber, 1);
  }

  // selection drawing policy

  public JKDrawingPolicy getRowSelectionDrawingPolicy(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getSelectionDrawingPolicy();
  }

  public void setRowSelectionDrawingPolicy(int rowNumber, JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageRows(rowNumber, 1);
  }

  // back color

  public Color getRowBackColor(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getBackColor();
  }

  public void setRowBackColor(int rowNumber, Color backColor) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageRows(rowNumber, 1);
  }

  // fore color

  public Color getRowForeColor(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getForeColor();
  }

  public void setRowForeColor(int rowNumber, Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageRows(rowNumber, 1);
  }

  // border color

  public Color getRowBorderColor(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getBorderColor();
  }

  public void setRowBorderColor(int rowNumber, Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageRows(rowNumber, 1);
  }

  // font

  public Font getRowFont(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getFont();
  }

  public void setRowFont(int rowNumber, Font font) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageRows(rowNumber, 1);
  }

  // horizontal justification

  public int getRowHorizontalJustification(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getHorizontalJustification();
  }

  public void setRowHorizontalJustification(int rowNumber, int horizontalJustification) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageRows(rowNumber, 1);
  }

  // vertical justification

  public int getRowVerticalJustification(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getVerticalJustification();
  }

  public void setRowVerticalJustification(int rowNumber, int verticalJustification) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageRows(rowNumber, 1);
  }

  // scale

  public int getRowScale(int rowNumber) {
    JKDrawingContext ctx = displayPolicy.existingRowDrawingContext(rowNumber);
    return ctx.getScale();
  }

  public void setRowScale(int rowNumber, int scale) {
    OSIEnumeration ctxs = displayPolicy.getRowAndCellDrawingContexts(rowNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageRows(rowNumber, 1);
  }

  //
  // finer grain
  //

  public JKDrawingContext getRowDrawingContext(int rowNumber) {
    // Full-context access; setRowDrawingContext replaces the row's context and damages only that
    // row.
    return displayPolicy.getRowDrawingContext(rowNumber);
  }

  public void setRowDrawingContext(int rowNumber, JKDrawingContext ctx) {
    displayPolicy.setRowDrawingContext(rowNumber, ctx);
    damageRows(rowNumber, 1);
  }

  //
  // row header overrides
  //

  public boolean getRowHeaders() {
    // True when at least one row header column is shown.
    return getNumberOfRowHeaders() > 0 ? true : false;
  }

  public int getNumberOfRowHeaders() {
    // Row headers are columns numbered 0 and below, so the count comes from the coordinator's
    // first column number: first column 1 means none, 0 means one, and -1 means two.
    return 1 - coordinator.getFirstColumnNumber();
  }

  public void setRowHeaders(boolean visible) {
    setNumberOfRowHeaders(visible ? 1 : 0);
  }

  public void setNumberOfRowHeaders(int n) {

    // Negative counts are treated as zero.
    if (n <= 0) {
      n = 0;
    }

    int oldN = getNumberOfRowHeaders();

    // Returning here also skips the band adjustment and damage when the count is unchanged.
    if (oldN == n) {
      return; // no change
    }

    // First shown column before and after the change: going from 0 to 1 row header moves it from
    // column 1 to column 0.
    int oldColumn = 1 + (-oldN);
    int newColumn = 1 + (-n);

    int oldVirtualX = dimensions.getVirtualX(oldColumn);
    int newVirtualX = dimensions.getVirtualX(newColumn);

    // Positive when headers are added. For 0 to 1 header, this is x of column 1 minus x of column
    // 0, the width of column 0; hiding that header gives the negative of that width.
    int growth = (oldVirtualX - newVirtualX);

    // Hiding cannot take band 0 below zero width, so a negative growth is limited to band 0's
    // current width.
    if (growth < -coordinator.getVirtualWidth(0)) {
      growth = -coordinator.getVirtualWidth(0);
    }

    // The coordinator's virtual origin moves to the new first column before band 0 is resized at
    // that origin.
    coordinator.setVirtualX(newVirtualX);
    coordinator.adjustVirtualWidth(0, newVirtualX, growth);
    // The band widths changed, so auto sizing is told as if the view had been reshaped, and then
    // everything is damaged.
    autoSizePolicy.reshaped();
    damageAll();
  }

  public int getNumberOfRowFooters() {
    // Footer columns are numbered past the data columns; the count is how far the coordinator's
    // last column extends beyond the model's column count.
    return coordinator.getLastColumnNumber() - getModel().getNumberOfColumns();
  }

  public void setNumberOfRowFooters(int n) {

    if (n <= 0) {
      n = 0;
    }

    int oldN = getNumberOfRowFooters();

    if (oldN == n) {
      return; // no change
    }

    // Footers live in band 2, which is created if missing and removed again below if it ends
    // empty.
    if (coordinator.getNumberOfAdapterColumns() < 3) {
      coordinator.setNumberOfAdapterColumns(3);
    }

    // Last shown column before and after, counted on from the model's last data column.
    int oldColumn = getModel().getNumberOfColumns() + oldN;
    int newColumn = getModel().getNumberOfColumns() + n;

    int oldVirtualX = dimensions.getVirtualX(oldColumn);
    int newVirtualX = dimensions.getVirtualX(newColumn);

    // Positive when footers are added; the check below keeps a removal from taking band 2 below
    // zero width.
    int growth = (newVirtualX - oldVirtualX);

    if (growth < -coordinator.getVirtualWidth(2)) {
      growth = -coordinator.getVirtualWidth(2);
    }

    // With no width change there is no band adjustment, no reshape notice and no damage.
    if (growth == 0) {
      return;
    }

    coordinator.adjustVirtualWidth(2, newVirtualX, growth);

    // Dropping band 2 once it has no width returns the coordinator to two column bands.
    if (coordinator.getVirtualWidth(2) == 0) {
      coordinator.setNumberOfAdapterColumns(2);
    }
 
    autoSizePolicy.reshaped();
    damageAll();
  }

  //
  // row header drawing context overrides
  //

  // drawing policy

  public JKDrawingPolicy getRowHeaderDrawingPolicy() {
    // The row header getters and default setters use only the row header default context.
    return displayPolicy.rowHdrDC.getDrawingPolicy();
  }

  public void setRowHeaderDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    // Every existing row header context receives the value, and only the row header columns are
    // damaged.
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageRowHeaders();
  }

  public void setRowHeaderDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.rowHdrDC.setDrawingPolicy(drawingPolicy);
    damageRowHeaders();
  }

  // selection drawing policy

  public JKDrawingPolicy getRowHeaderSelectionDrawingPolicy() {
    return displayPolicy.rowHdrDC.getSelectionDrawingPolicy();
  }

  public void setRowHeaderSelectionDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageRowHeaders();
  }

  public void setRowHeaderSelectionDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.rowHdrDC.setSelectionDrawingPolicy(drawingPolicy);
    damageRowHeaders();
  }

  // back color

  public Color getRowHeaderBackColor() {
    return displayPolicy.rowHdrDC.getBackColor();
  }

  public void setRowHeaderBackColor(Color backColor) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageRowHeaders();
  }

  public void setRowHeaderBackColorDefault(Color backColor) {
    displayPolicy.rowHdrDC.setBackColor(backColor);
    damageRowHeaders();
  }

  // fore color

  public Color getRowHeaderForeColor() {
    return displayPolicy.rowHdrDC.getForeColor();
  }

  public void setRowHeaderForeColor(Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageRowHeaders();
  }

  public void setRowHeaderForeColorDefault(Color foreColor) {
    displayPolicy.rowHdrDC.setForeColor(foreColor);
    damageRowHeaders();
  }

  // border color

  public Color getRowHeaderBorderColor() {
    return displayPolicy.rowHdrDC.getBorderColor();
  }

  public void setRowHeaderBorderColor(Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageRowHeaders();
  }

  public void setRowHeaderBorderColorDefault(Color borderColor) {
    displayPolicy.rowHdrDC.setBorderColor(borderColor);
    damageRowHeaders();
  }

  // font

  public Font getRowHeaderFont() {
    return displayPolicy.rowHdrDC.getFont();
  }

  public void setRowHeaderFont(Font font) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageRowHeaders();
  }

  public void setRowHeaderFontDefault(Font font) {
    displayPolicy.rowHdrDC.setFont(font);
    damageRowHeaders();
  }

  // horizontal justification

  public int getRowHeaderHorizontalJustification() {
    return displayPolicy.rowHdrDC.getHorizontalJustification();
  }

  public void setRowHeaderHorizontalJustification(int horizontalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageRowHeaders();
  }

  public void setRowHeaderHorizontalJustificationDefault(int horizontalJustification) {
    displayPolicy.rowHdrDC.setHorizontalJustification(horizontalJustification);
    damageRowHeaders();
  }

  // vertical justification

  public int getRowHeaderVerticalJustification() {
    return displayPolicy.rowHdrDC.getVerticalJustification();
  }

  public void setRowHeaderVerticalJustification(int verticalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingRowHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageRowHeaders();
  }

  public void setRowHeaderVerticalJustificationDefault(int verticalJustification) {
    displayPolicy.rowHdrDC.setVerticalJustification(verticalJustification);
    damageRowHeaders();
  }

  //
  // column drawing context overrides
  //

  // drawing policy

  public JKDrawingPolicy getColumnDrawingPolicy(int columnNumber) {
    // The column variants mirror the row ones: the getter reads an existing column context, and
    // the setters change the column's context and the cells in that column, then damage just that
    // column.
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getDrawingPolicy();
  }

  public void setColumnDrawingPolicy(int columnNumber, JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageColumns(columnNumber, 1);
  }

  // selection drawing policy

  public JKDrawingPolicy getColumnSelectionDrawingPolicy(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getSelectionDrawingPolicy();
  }

  public void setColumnSelectionDrawingPolicy(int columnNumber, JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageColumns(columnNumber, 1);
  }

  // back color

  public Color getColumnBackColor(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getBackColor();
  }

  public void setColumnBackColor(int columnNumber, Color backColor) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageColumns(columnNumber, 1);
  }

  // fore color

  public Color getColumnForeColor(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getForeColor();
  }

  public void setColumnForeColor(int columnNumber, Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageColumns(columnNumber, 1);
  }

  // border color

  public Color getColumnBorderColor(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getBorderColor();
  }

  public void setColumnBorderColor(int columnNumber, Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageColumns(columnNumber, 1);
  }

  // font

  public Font getColumnFont(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getFont();
  }

  public void setColumnFont(int columnNumber, Font font) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageColumns(columnNumber, 1);
  }

  // horizontal justification

  public int getColumnHorizontalJustification(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getHorizontalJustification();
  }

  public void setColumnHorizontalJustification(
    int columnNumber, int horizontalJustification
  ) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageColumns(columnNumber, 1);
  }

  // vertical justification

  public int getColumnVerticalJustification(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getVerticalJustification();
  }

  public void setColumnVerticalJustification(
    int columnNumber, int verticalJustification
  ) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageColumns(columnNumber, 1);
  }

  // scale

  public int getColumnScale(int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingColumnDrawingContext(columnNumber);
    return ctx.getScale();
  }

  public void setColumnScale(int columnNumber, int scale) {
    OSIEnumeration ctxs = displayPolicy.getColumnAndCellDrawingContexts(columnNumber);

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageColumns(columnNumber, 1);
  }

  //
  // finer grain
  //

  public JKDrawingContext getColumnDrawingContext(int columnNumber) {
    // Full-context access; setColumnDrawingContext replaces the context and damages only that
    // column.
    return displayPolicy.getColumnDrawingContext(columnNumber);
  }

  public void setColumnDrawingContext(int columnNumber, JKDrawingContext ctx) {
    displayPolicy.setColumnDrawingContext(columnNumber, ctx);
    damageColumns(columnNumber, 1);
  }

  //
  // column header overrides
  //

  public boolean getColumnHeaders() {
    return getNumberOfColumnHeaders() > 0 ? true : false;
  }

  public int getNumberOfColumnHeaders() {
    // Column headers are rows numbered 0 and below, counted from the coordinator's first row
    // number: first row 0 means one header row.
    return 1 - coordinator.getFirstRowNumber();
  }

  public void setColumnHeaders(boolean visible) {
    setNumberOfColumnHeaders(visible ? 1 : 0);
  }

  public void setNumberOfColumnHeaders(int n) {

    if (n <= 0) {
      n = 0;
    }

    int oldN = getNumberOfColumnHeaders();

    if (oldN == n) {
      return; // no change
    }

    // Same derivation as for row headers, in the y direction: going from 0 to 1 header row moves
    // the first shown row from 1 to 0.
    int oldRow = 1 + (-oldN);
    int newRow = 1 + (-n);

    int oldVirtualY = dimensions.getVirtualY(oldRow);
    int newVirtualY = dimensions.getVirtualY(newRow);

    // Growth is the height of the rows added or removed, limited so that band 0's height cannot go
    // below zero.
    int growth = (oldVirtualY - newVirtualY);

    if (growth < -coordinator.getVirtualHeight(0)) {
      growth = -coordinator.getVirtualHeight(0);
    }

    if (growth == 0) {
      return;
    }

    // The virtual origin moves first, then band 0 is resized at it; the reshape notice and full
    // damage follow.
    coordinator.setVirtualY(newVirtualY);
    coordinator.adjustVirtualHeight(0, newVirtualY, growth);
    autoSizePolicy.reshaped();
    damageAll();
  }

  public int getNumberOfColumnFooters() {
    // Rows shown past the model's row count are counted as column footers.
    return coordinator.getLastRowNumber() - getModel().getNumberOfRows();
  }

  public void setNumberOfColumnFooters(int n) {

    if (n <= 0) {
      n = 0;
    }

    int oldN = getNumberOfColumnFooters();

    if (oldN == n) {
      return; // no change
    }

    // Column footers need the third row band, which is removed again below if it ends with no
    // height.
    if (coordinator.getNumberOfAdapterRows() < 3) {
      coordinator.setNumberOfAdapterRows(3);
    }

    // Last shown row before and after the change; growth is the distance between their virtual y
    // positions.
    int oldRow = getModel().getNumberOfRows() + oldN;
    int newRow = getModel().getNumberOfRows() + n;

    int oldVirtualY = dimensions.getVirtualY(oldRow);
    int newVirtualY = dimensions.getVirtualY(newRow);

    int growth = (newVirtualY - oldVirtualY);

    if (growth < -coordinator.getVirtualHeight(2)) {
      growth = -coordinator.getVirtualHeight(2);
    }

    if (growth == 0) {
      return;
    }

    coordinator.adjustVirtualHeight(2, newVirtualY, growth);

    if (coordinator.getVirtualHeight(2) == 0) {
      coordinator.setNumberOfAdapterRows(2);
    }

    autoSizePolicy.reshaped();
    damageAll();
  }

  //
  // column header drawing context overrides
  //

  // drawing policy

  public JKDrawingPolicy getColumnHeaderDrawingPolicy() {
    // The column header getters and default setters use only the column header default context.
    // The setters that cover all column header contexts damage only the header rows.
    return displayPolicy.columnHdrDC.getDrawingPolicy();
  }

  public void setColumnHeaderDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.columnHdrDC.setDrawingPolicy(drawingPolicy);
    damageColumnHeaders();
  }

  // selection drawing policy

  public JKDrawingPolicy getColumnHeaderSelectionDrawingPolicy() {
    return displayPolicy.columnHdrDC.getSelectionDrawingPolicy();
  }

  public void setColumnHeaderSelectionDrawingPolicy(JKDrawingPolicy drawingPolicy) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderSelectionDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.columnHdrDC.setSelectionDrawingPolicy(drawingPolicy);
    damageColumnHeaders();
  }

  // back color

  public Color getColumnHeaderBackColor() {
    return displayPolicy.columnHdrDC.getBackColor();
  }

  public void setColumnHeaderBackColor(Color backColor) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderBackColorDefault(Color backColor) {
    displayPolicy.columnHdrDC.setBackColor(backColor);
    damageColumnHeaders();
  }

  // fore color

  public Color getColumnHeaderForeColor() {
    return displayPolicy.columnHdrDC.getForeColor();
  }

  public void setColumnHeaderForeColor(Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderForeColorDefault(Color foreColor) {
    displayPolicy.columnHdrDC.setForeColor(foreColor);
    damageColumnHeaders();
  }

  // border color

  public Color getColumnHeaderBorderColor() {
    return displayPolicy.columnHdrDC.getBorderColor();
  }

  public void setColumnHeaderBorderColor(Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderBorderColorDefault(Color borderColor) {
    displayPolicy.columnHdrDC.setBorderColor(borderColor);
    damageColumnHeaders();
  }

  // font

  public Font getColumnHeaderFont() {
    return displayPolicy.columnHdrDC.getFont();
  }

  public void setColumnHeaderFont(Font font) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderFontDefault(Font font) {
    displayPolicy.columnHdrDC.setFont(font);
    damageColumnHeaders();
  }

  // horizontal justification

  public int getColumnHeaderHorizontalJustification() {
    return displayPolicy.columnHdrDC.getHorizontalJustification();
  }

  public void setColumnHeaderHorizontalJustifcation(int horizontalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderHorizontalJustificationDefault(int horizontalJustification) {
    displayPolicy.columnHdrDC.setHorizontalJustification(horizontalJustification);
    damageColumnHeaders();
  }

  // vertical justification

  public int getColumnHeaderVerticalJustification() {
    return displayPolicy.columnHdrDC.getVerticalJustification();
  }

  public void setColumnHeaderVerticalJustifcation(int verticalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderVerticalJustificationDefault(int verticalJustification) {
    displayPolicy.columnHdrDC.setVerticalJustification(verticalJustification);
    damageColumnHeaders();
  }

  // scale

  public int getColumnHeaderScale() {
    return displayPolicy.columnHdrDC.getScale();
  }

  public void setColumnHeaderScale(int scale) {
    OSIEnumeration ctxs = displayPolicy.existingColumnHeaderDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageColumnHeaders();
  }

  public void setColumnHeaderScaleDefault(int scale) {
    displayPolicy.columnHdrDC.setScale(scale);
    damageColumnHeaders();
  }

  //
  // cell drawing context overrides
  //

  // drawing policy

  public JKDrawingPolicy getCellDrawingPolicy(int rowNumber, int columnNumber) {
    // Cell getters read an existing cell context. The cell setters below go through
    // getCellDrawingContext instead of the existing-only lookup, and each damages a single cell.
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getDrawingPolicy();
  }

  /**
   * The cell-area getters read the cell area default context, cellAreaDC.
   */
  public JKDrawingPolicy getCellAreaDrawingPolicy() {
    return displayPolicy.cellAreaDC.getDrawingPolicy();
  }

  public void setCellDrawingPolicy(
    int rowNumber, int columnNumber, JKDrawingPolicy drawingPolicy
  ) {
    // Only this cell's context changes, and the damage covers a 1-by-1 area at that cell.
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setDrawingPolicy(drawingPolicy);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaDrawingPolicy(
    JKDrawingPolicy drawingPolicy
  ) {
    // Applies to every existing context of the cell area, overwriting per-cell values, and damages
    // the whole view.
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setCellAreaDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    // Only the cell area default changes; contexts that already exist keep their own values.
    displayPolicy.cellAreaDC.setDrawingPolicy(drawingPolicy);
    damageAll();
  }

  // selection drawing policy

  public JKDrawingPolicy getCellSelectionDrawingPolicy(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getSelectionDrawingPolicy();
  }

  public JKDrawingPolicy getCellAreaSelectionDrawingPolicy() {
    return displayPolicy.cellAreaDC.getSelectionDrawingPolicy();
  }

  public void setCellSelectionDrawingPolicy(
    int rowNumber, int columnNumber, JKDrawingPolicy drawingPolicy
  ) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setSelectionDrawingPolicy(drawingPolicy);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaSelectionDrawingPolicy(
    JKDrawingPolicy drawingPolicy
  ) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setSelectionDrawingPolicy(drawingPolicy);
    }

    damageAll();
  }

  public void setCellAreaSelectionDrawingPolicyDefault(JKDrawingPolicy drawingPolicy) {
    displayPolicy.cellAreaDC.setSelectionDrawingPolicy(drawingPolicy);
    damageAll();
  }

  // back color

  public Color getCellBackColor(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getBackColor();
  }

  public Color getCellAreaBackColor() {
    return displayPolicy.cellAreaDC.getBackColor();
  }

  public void setCellBackColor(int rowNumber, int columnNumber, Color backColor) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setBackColor(backColor);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaBackColor(Color backColor) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBackColor(backColor);
    }

    damageAll();
  }

  public void setCellAreaBackColorDefault(Color backColor) {
    displayPolicy.cellAreaDC.setBackColor(backColor);
    damageAll();
  }

  // fore color

  public Color getCellForeColor(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getForeColor();
  }

  public Color getCellAreaForeColor() {
    return displayPolicy.cellAreaDC.getForeColor();
  }

  public void setCellForeColor(int rowNumber, int columnNumber, Color foreColor) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setForeColor(foreColor);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaForeColor(Color foreColor) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setForeColor(foreColor);
    }

    damageAll();
  }

  public void setCellAreaForeColorDefault(Color foreColor) {
    displayPolicy.cellAreaDC.setForeColor(foreColor);
    damageAll();
  }

  // border color

  public Color getCellBorderColor(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getBorderColor();
  }

  public Color getCellAreaBorderColor() {
    return displayPolicy.cellAreaDC.getBorderColor();
  }

  public void setCellBorderColor(int rowNumber, int columnNumber, Color borderColor) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setBorderColor(borderColor);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaBorderColor(Color borderColor) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderColor(borderColor);
    }

    damageAll();
  }

  public void setCellAreaBorderColorDefault(Color borderColor) {
    displayPolicy.cellAreaDC.setBorderColor(borderColor);
    damageAll();
  }

  // font

  public Font getCellFont(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getFont();
  }

  public Font getCellAreaFont() {
    return displayPolicy.cellAreaDC.getFont();
  }

  public void setCellFont(int rowNumber, int columnNumber, Font font) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setFont(font);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaFont(
    Font font
  ) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setFont(font);
    }

    damageAll();
  }

  public void setCellAreaFontDefault(Font font) {
    displayPolicy.cellAreaDC.setFont(font);
    damageAll();
  }

  // horizontal justification

  public int getCellHorizontalJustification(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getHorizontalJustification();
  }

  public int getCellAreaHorizontalJustification() {
    return displayPolicy.cellAreaDC.getHorizontalJustification();
  }

  public void setCellHorizontalJustification(
    int rowNumber, int columnNumber, int horizontalJustification
  ) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setHorizontalJustification(horizontalJustification);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaHorizontalJustification(int horizontalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setHorizontalJustification(horizontalJustification);
    }

    damageAll();
  }

  public void setCellAreaHorizontalJustificationDefault(int horizontalJustification) {
    displayPolicy.cellAreaDC.setHorizontalJustification(horizontalJustification);
    damageAll();
  }

  // vertical justification

  public int getCellVerticalJustification(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getVerticalJustification();
  }

  public int getCellAreaVerticalJustification() {
    return displayPolicy.cellAreaDC.getVerticalJustification();
  }

  public void setCellVerticalJustification(
    int rowNumber, int columnNumber, int verticalJustification
  ) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setVerticalJustification(verticalJustification);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaVerticalJustification(int verticalJustification) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setVerticalJustification(verticalJustification);
    }

    damageAll();
  }

  public void setCellAreaVerticalJustificationDefault(int verticalJustification) {
    displayPolicy.cellAreaDC.setVerticalJustification(verticalJustification);
    damageAll();
  }

  // scale

  public int getCellScale(int rowNumber, int columnNumber) {
    JKDrawingContext ctx = displayPolicy.existingCellDrawingContext(rowNumber, columnNumber);
    return ctx.getScale();
  }

  public int getCellAreaScale() {
    return displayPolicy.cellAreaDC.getScale();
  }

  public void setCellScale(int rowNumber, int columnNumber, int scale) {
    displayPolicy.getCellDrawingContext(rowNumber, columnNumber).setScale(scale);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaScale(int scale) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setScale(scale);
    }

    damageAll();
  }

  public void setCellAreaScaleDefault(int scale) {
    displayPolicy.cellAreaDC.setScale(scale);
    damageAll();
  }

  //
  // derived
  //

  // border insets divided on a per side basis

  public boolean getCellBorderRight() {
    // Any positive right border inset counts as a visible border.
    return getCellBorderInsets().right > 0 ? true : false;
  }

  public void setCellBorderRight(boolean visible) {
    // Rebuilds the insets from the cell area default with only the right side replaced by 1 or 0.
    // The other three sides come from the default, not from individual cells, and the result is
    // written into every existing cell area context.
    Insets borderInsets = getCellBorderInsets();
    setCellBorderInsets(
      new Insets(
	borderInsets.top,
	borderInsets.left,
	borderInsets.bottom,
	visible ? 1 : 0
      )
    );
  }

  public void setCellBorderRightDefault(boolean visible) {
    // Same replacement, but written only into the cell area default.
    Insets borderInsets = getCellBorderInsets();
    setCellBorderInsetsDefault(
      new Insets(
	borderInsets.top,
	borderInsets.left,
	borderInsets.bottom,
	visible ? 1 : 0
      )
    );
  }

  public boolean getCellBorderBottom() {
    return getCellBorderInsets().bottom > 0 ? true : false;
  }

  public void setCellBorderBottom(boolean visible) {
    Insets borderInsets = getCellBorderInsets();
    setCellBorderInsets(
      new Insets(
	borderInsets.top,
	borderInsets.left,
	visible ? 1 : 0,
	borderInsets.right
      )
    );
  }

  public void setCellBorderBottomDefault(boolean visible) {
    Insets borderInsets = getCellBorderInsets();
    setCellBorderInsetsDefault(
      new Insets(
	borderInsets.top,
	borderInsets.left,
	visible ? 1 : 0,
	borderInsets.right
      )
    );
  }

  // distributed over cells coordinated area

  public Insets getCellBorderInsets() {
    // Read from the cell area default context; individual cells may hold different insets.
    return displayPolicy.cellAreaDC.getBorderInsets();
  }

  public void setCellBorderInsets(Insets borderInsets) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setBorderInsets(borderInsets);
    }

    damageAll();
  }

  public void setCellBorderInsetsDefault(Insets borderInsets) {
    displayPolicy.cellAreaDC.setBorderInsets(borderInsets);
    damageAll();
  }

  // cell content insets

  public Insets getCellContentInsets() {
    return displayPolicy.cellAreaDC.getContentInsets();
  }

  public void setCellContentInsets(Insets contentInsets) {
    OSIEnumeration ctxs = displayPolicy.existingCellAreaDrawingContexts();

    while (ctxs.hasMoreElements()) {
      JKDrawingContext ctx = (JKDrawingContext) ctxs.nextElement();
      ctx.setContentInsets(contentInsets);
    }

    damageAll();
  }

  public void setCellContentInsetsDefault(Insets contentInsets) {
    displayPolicy.cellAreaDC.setContentInsets(contentInsets);
    damageAll();
  }

  //
  // a shortcut
  //

  public void setCellBorders(boolean right, boolean bottom) {
    // Each call reads the insets from the cell area default, changes one side and damages the
    // whole view.
    setCellBorderRight(right);
    setCellBorderBottom(bottom);
  }

  //
  // finer grain
  //

  public JKDrawingContext getCellDrawingContext(int rowNumber, int columnNumber) {
    return displayPolicy.getCellDrawingContext(rowNumber, columnNumber);
  }

  public JKDrawingContext getCellAreaDrawingContext() {
    // Returns the live default context; changes made through it are not followed by any damage.
    return displayPolicy.cellAreaDC;
  }

  public void setCellDrawingContext(
    int rowNumber, int columnNumber, JKDrawingContext ctx
  ) {
    displayPolicy.setCellDrawingContext(rowNumber, columnNumber, ctx);
    damageCells(rowNumber, columnNumber, 1, 1);
  }

  public void setCellAreaDrawingContext(JKDrawingContext ctx) {
    // Swaps the default context object itself; existing per-cell contexts are left as they are.
    displayPolicy.cellAreaDC = ctx;
    damageAll();
  }

  //
  // screen coordinate interface
  //

  public int getFirstVisibleColumn() {
    // The visibility and scrolling queries target band 1, the scrolling cell band. The row-type
    // and row-number overloads use the column layout of that row type or row.
    return coordinator.getFirstVisibleColumn(1);}

  public int getLastVisibleColumn() {
    return coordinator.getLastVisibleColumn(1);}

  public int getNumberOfVisibleColumns() {
    return coordinator.getNumberOfVisibleColumns(1);}

  public int getFirstVisibleColumn(String rowType) {
    return coordinator.getFirstVisibleColumn(1, rowType);}

  public int getLastVisibleColumn(String rowType) {
    return coordinator.getLastVisibleColumn(1, rowType);}

  public int getNumberOfVisibleColumns(String rowType) {
    return coordinator.getNumberOfVisibleColumns(1, rowType);}

  public int getFirstVisibleColumn(int rowNumber) {
    return coordinator.getFirstVisibleColumn(1, rowNumber);}

  public int getLastVisibleColumn(int rowNumber) {
    return coordinator.getLastVisibleColumn(1, rowNumber);}

  public int getNumberOfVisibleColumns(int rowNumber) {
    return coordinator.getNumberOfVisibleColumns(1, rowNumber);}

  public void scrollHorizontalTo(int columnNumber) { scrollToColumn(columnNumber); }

  public void scrollToColumn(int columnNumber) {
    // Uses the default row type java.lang.Object, the same default that damageArea uses.
    coordinator.scrollToColumn(
      1, "java.lang.Object", columnNumber
    );
  }

  public void scrollToColumn(String rowType, int columnNumber) {
    coordinator.scrollToColumn(
      1, rowType, columnNumber
    );
  }

  public void scrollToColumn(int rowNumber, int columnNumber) {
    coordinator.scrollToColumn(
      1, rowNumber, columnNumber
    );
  }

  public boolean isColumnVisible(int columnNumber) {
    return coordinator.isColumnVisible(columnNumber);
  }

  public boolean isColumnVisible(String rowType, int columnNumber) {
    return coordinator.isColumnVisible(rowType, columnNumber);
  }

  public boolean isColumnVisible(int rowNumber, int columnNumber) {
    return coordinator.isColumnVisible(rowNumber, columnNumber);
  }

  public void keepColumnVisible(int columnNumber) {
    coordinator.keepColumnVisible(columnNumber);
  }

  public void keepColumnVisible(String rowType, int columnNumber) {
    coordinator.keepColumnVisible(rowType, columnNumber);
  }

  public void keepColumnVisible(int rowNumber, int columnNumber) {
    coordinator.keepColumnVisible(rowNumber, columnNumber);
  }

  public int getFirstVisibleRow() {
    return coordinator.getFirstVisibleRow(1);}

  public int getLastVisibleRow() {
    return coordinator.getLastVisibleRow(1);}

  public int getNumberOfVisibleRows() {
    return coordinator.getNumberOfVisibleRows(1);}

  public void scrollVerticalTo(int rowNumber) { scrollToRow(rowNumber); }

  public void scrollToRow(int rowNumber) {
    coordinator.scrollToRow(1, rowNumber);
  }

  public boolean isRowVisible(int rowNumber) {
    return coordinator.isRowVisible(rowNumber);
  }

  public void keepRowVisible(int rowNumber) {
    coordinator.keepRowVisible(rowNumber);
  }

  public void keepRowsVisible(int firstRow, int numberOfRows) {
    coordinator.keepRowsVisible(firstRow, numberOfRows);
  }

  public void scrollTo(int columnNumber, int rowNumber) {
    // Takes the column first and passes the row first.
    scrollToCell(rowNumber, columnNumber);
  }

  public void scrollToCell(int rowNumber, int columnNumber) {
    // Scrolls the cell band (1,1) to bring the given cell into view there.
    coordinator.scrollToCell(
      1, 1,
      rowNumber, columnNumber
    );
  }

  public boolean isCellVisible(int rowNumber, int colNumber) {
    return coordinator.isCellVisible(rowNumber, colNumber);
  }

  public void keepCellVisible(int rowNumber, int columnNumber) {
    coordinator.keepCellVisible(rowNumber, columnNumber);
  }

  //
  // usual behavior + some sizing hacks
  //

  public Dimension getPreferredSize() {
    // Both getters return the stored instance, not a copy.
    return preferredSize;
  }

  public Dimension preferredSize() {
    return preferredSize;
  }

  public void setPreferredSize(int width, int height) {
    setPreferredSize(new Dimension(width, height));
  }

  public void setPreferredSize(Dimension preferredSize) {

    // A null size is ignored and the previous value stays; otherwise the Dimension itself is
    // stored, not copied.
    if (preferredSize != null) {
      this.preferredSize = preferredSize;
    }
  }

  //
  // prevents screen edge clobber
  //

  public Insets insets() {
    // Adds one pixel on every side to the inherited insets, keeping content off the component's
    // outer edge; a zero inset becomes 1.
    Insets insets = super.insets();
    return new Insets(
      insets.top + 1, insets.left + 1,  insets.bottom + 1, insets.right + 1
    );
  }

  //
  // damage/repair
  //

  public void damageAll() {
    // The coordinator records damage over everything; the repair policy is then told so it can
    // schedule a repair.
    coordinator.damageAll();
    getRepairPolicy().damaged();
  }

  public void damageHeaders() {
    // Repair is suspended while both header areas are damaged, so both are recorded before it
    // resumes; the final damaged() call then notifies the policy of the combined damage.
    disableRepair();
    damageRowHeaders();
    damageColumnHeaders();
    enableRepair();
    getRepairPolicy().damaged();
  }

  public void damageRowHeaders() {
    // The local variable holds the coordinator's first column number. When it is below 1, row
    // header columns are shown and the columns from it through 0 are damaged; a first column of -1
    // damages 2 columns.
    int firstRow = coordinator.getFirstColumnNumber();

    if (firstRow < 1) {
      damageColumns(firstRow, 1 - firstRow);
    }
  }

  public void damageColumnHeaders() {
    // Likewise, a first row number below 1 means column header rows exist, and the rows from it
    // through 0 are damaged.
    int firstColumn = coordinator.getFirstRowNumber();

    if (firstColumn < 1) {
      damageRows(firstColumn, 1 - firstColumn);
    }
  }

  public void damageRows(int firstRowNumber, int numberOfRows) {
    // Row and column damage is turned into a table area and measured with the default row type.
    damageArea(JKTableArea.newForRows(firstRowNumber, numberOfRows));
  }

  public void damageColumns(int firstColumnNumber, int numberOfColumns) {
    damageArea(JKTableArea.newForColumns(firstColumnNumber, numberOfColumns));
  }

  public void damageColumns(String rowType, int firstColumnNumber, int numberOfColumns) {
    damageArea(rowType, JKTableArea.newForColumns(firstColumnNumber, numberOfColumns));
  }

  public void damageColumns(int rowNumber, int firstColumnNumber, int numberOfColumns) {
    // Uses the model's row type for that row, so the column positions match that row's layout.
    damageArea(
      getModel().getRowType(rowNumber),
      JKTableArea.newForColumns(firstColumnNumber, numberOfColumns)
    );
  }

  public void damageCells(
    int firstRowNumber, int firstColumnNumber, int numberOfRows, int numberOfColumns
  ) {
    // JKTableArea.newForCells takes column values first, so the row and column arguments are
    // reordered here.
    damageArea(
      JKTableArea.newForCells(firstColumnNumber, firstRowNumber, numberOfColumns, numberOfRows)
    );
  }

  public void damageArea(JKTableArea area) {
    damageArea("java.lang.Object", area);
  }

  public void damageArea(String rowType, JKTableArea area) {
    // The area becomes a virtual rectangle built from that row type's widths and the coordinator's
    // virtual bounds, and is then damaged in virtual space.
    damageVirtualRegion(
      area.asVirtualBoundary(dimensions, rowType, coordinator.getVirtualBounds())
    );
  }

  public void damageVirtualRegion(int x, int y, int width, int height) {
    damageVirtualRegion(new Rectangle(x, y, width, height));
  }

  public void damageVirtualRegion(Rectangle virtualRegion) {
    // Damage in virtual content coordinates; damageScreenRegion below takes component pixel
    // coordinates instead.
    coordinator.damageVirtualRegion(virtualRegion);
    getRepairPolicy().damaged();
  }

  public void damageScreenRegion(int x, int y, int width, int height) {
    damageScreenRegion(new Rectangle(x, y, width, height));
  }

  public void damageScreenRegion(Rectangle screenRegion) {
    coordinator.damageScreenRegion(screenRegion);
    getRepairPolicy().damaged();
  }

  // repair

  public void disableRepair() {
    // disableRepair and enableRepair bracket a batch of damage calls, as damageHeaders and the
    // welcome click handler do; repairDamage then repairs at once.
    getCoordinator().disableRepair();
  }

  public void enableRepair() {
    getCoordinator().enableRepair();
  }

  public void repairDamage() {
    getCoordinator().repairDamage();
  }

  public java.awt.Rectangle screenBounds() {
    // The whole component in its own coordinates, with origin 0,0.
    return new java.awt.Rectangle(0, 0, size().width, size().height);
  }

  //
  // ui
  //

  public synchronized void reshape(int x, int y, int width, int height) {
    // The size is read before the base reshape so that a pure move can be told apart from a
    // resize.
    Dimension currentSize = size();
    super.reshape(x, y, width, height);

    // Only a width or height change triggers auto sizing and a repaint; moving the component does
    // neither.
    if (currentSize.width != width || currentSize.height != height) {
      autoSizePolicy.reshaped();
      repaint(); // passthru on width/height
    }
  }

  // repair/update.

  public void repaintHeaders() {
    repaintRowHeaders();
    repaintColumnHeaders();
  }

  public void repaintRowHeaders() {
    // Repaint counterparts of the header damage methods: they go to the coordinator's repaint
    // calls instead of damage and the repair policy.
    int firstRow = coordinator.getFirstColumnNumber();

    if (firstRow < 1) {
      repaintColumns(firstRow, 1 - firstRow);
    }
  }

  public void repaintColumnHeaders() {
    int firstColumn = coordinator.getFirstRowNumber();

    if (firstColumn < 1) {
      repaintRows(firstColumn, 1 - firstColumn);
    }
  }

  public void repaintRows(int first, int cnt) {
    coordinator.repaintRows(first, cnt);
  }

  public void repaintColumns(int first, int cnt) {
    coordinator.repaintColumns(first, cnt);
  }

  public void repaintColumns(String type, int first, int cnt) {
    coordinator.repaintColumns(type, first, cnt);
  }

  public void repaintColumns(int row, int first, int cnt) {
    coordinator.repaintColumns(row, first, cnt);
  }

  public void repaintCells(
    int rowNumber, int columnNumber, int numberOfRows, int numberOfColumns
  ) {
    // The coordinator takes column values first, so the arguments are reordered.
    coordinator.repaintCells(
      columnNumber, rowNumber, numberOfColumns, numberOfRows
    );
  }

  public void repaint(JKTableArea area) {
    // Builds the area's boundary without a row type, unlike damageArea.
    coordinator.repaintVirtual(
      area.asVirtualBoundary(dimensions, coordinator.getVirtualBounds())
    );
  }

  public void repaint(Rectangle area) {
    // Treats the rectangle as component coordinates and goes through the AWT repaint.
    repaint(area.x, area.y, area.width, area.height);
  }

  public void update(Graphics g) {
    // Calls paint directly instead of AWT's default update, which fills the background first.
    paint(g);
  }

  // paint

  public synchronized void paint(Graphics g) {

    // No clip rectangle means there is nothing to paint.
    java.awt.Rectangle extent = g.getClipRect();
    if (extent == null) {
      return;
    }

    // When a debug color is set, the region about to be painted is first flooded with it and the
    // old color is restored, so repainted areas stand out.
    if (debugPaintColor != null) {
      Color oldLastColor = g.getColor();
      g.setColor(debugPaintColor);
      g.fillRect(extent.x, extent.y, extent.width, extent.height);
      g.setColor(oldLastColor);

      for (int i = 100000; --i > 0;); // pause
    }

    // The coordinator paints its bands into the given graphics.
    coordinator.paint(g);
  }

  public void paintCanvas(Graphics g) {
    // Draws the current welcome page; nothing is drawn once every page has been clicked through or
    // skipped.
    paintWelcome(g);
  }

  //
  // adapters
  //

  protected void applyDrawingAdapters(OSIEnumeration drawingEltsE) {

    // A null enumeration means there is nothing to apply. Elements that are not drawing adapters
    // are skipped, and each adapter applies itself to this view.
    if (drawingEltsE == null) {
      return;
    }

    while (drawingEltsE.hasMoreElements()) {
      Object drawingElt = drawingEltsE.nextElement();

      if (drawingElt instanceof JKDrawingAdapter) {
	((JKDrawingAdapter) drawingElt).applyTo(this);
      }
    }
  }

  //
  // events
  //

  public boolean callHandleEvent = true;
  /**
   * Set by the handleEvent override and cleared after each processEvent, so processEvent knows
   * whether the event already went through handleEvent. Setting callHandleEvent to false turns the
   * conversion off.
   */
  public boolean handleEventCalled = false;

  protected void processEvent(AWTEvent evt) {

    // While welcome pages remain, the mouse events handled there are consumed and never reach AWT
    // processing or the old-style handler.
    if (processWelcomeEvent(evt)) {
      return;
    }

    super.processEvent(evt);

    // forward to the old-style handleEvent unless it already ran
    if (callHandleEvent && !handleEventCalled) {
      JKEvent oldEvent = JKAWTEvent.convertToOld(evt, null);

      if (oldEvent != null) {
	handleEvent(oldEvent);
      }
    }

    // Reset for the next event whether or not the conversion ran.
    handleEventCalled = false;
  }

  public boolean handleEvent(Event event) {
    // Records that the event arrived through the old-style path, so processEvent does not convert
    // it and deliver it a second time.
    handleEventCalled = true;
    return super.handleEvent(event);
  }

  //
  // auto-sizing
  //

  protected JKAutoSizePolicy autoSizePolicy = new JKAutoSizePolicy(this);

  public JKAutoSizePolicy getAutoSizePolicy() {
    return autoSizePolicy;
  }

  public void setAutoSizePolicy(JKAutoSizePolicy autoSizePolicy) {
    // Replaces the field only; the new policy is not given the current model here.
    this.autoSizePolicy = autoSizePolicy;
  }

  public void autoSize() {
    // Every user-sizable row and column is first marked auto-sizable so that auto sizing includes
    // it; then the policy sizes and the view is fully damaged.
    dimensions.setAllUserSizableRowsAutoSizable();
    dimensions.setAllUserSizableColumnsAutoSizable();
    autoSizePolicy.autoSize();
    damageAll();
  }

  //
  // extra api
  //

  // get cell at

  public Point cellForPoint(int x, int y) {
    return getCell(x, y);
  }

  public Point getCell(int x, int y) {
    // The coordinator picks the band under the screen point; a point outside every band gives
    // null.
    JKTableViewAdapter adapter = coordinator.getAdapterForScreen(x, y);

    if (adapter == null) {
      return null;
    }

    // The band converts the screen point to a cell, or returns null.
    return adapter.getCellOrNull(x, y);
  }

  // get rectangle for cell & inharent coordinate translations.

  public Rectangle rectangleForCell(int x, int y) {
    // Here x is the column and y the row; they are passed on row first.
    return getCellBounds(y, x);
  }

  public Rectangle getCellBounds(int rowNumber, int columnNumber) {
    // Finds the band showing the cell, takes the cell's full screen rectangle there, and then
    // clips it. A cell in no band gives null, and a cell scrolled out of view gives an empty
    // intersection.
    JKTableViewAdapter adapter = coordinator.getAdapterForCell(
      rowNumber, columnNumber
    );
    Rectangle bounds = basicCellBounds(rowNumber, columnNumber, adapter);

    if (bounds != null) {
      // clip to the adapter's visible content
      bounds = bounds.intersection(adapter.getScreenContentBounds());
    }

    return bounds;
  }

  /**
   * Unclipped variant: the raw screen rectangle, which can extend past the band's visible area.
   */
  public Rectangle basicCellBounds(int rowNumber, int columnNumber) {
    return basicCellBounds(rowNumber, columnNumber, coordinator.getAdapterForCell(
      rowNumber, columnNumber
    ));
  }

  final Rectangle basicCellBounds(
    int rowNumber, int columnNumber, JKTableViewAdapter adapter
  ) {
    if (adapter == null) {
      return null;
    }

    return adapter.getCellScreenBounds(rowNumber, columnNumber);
  }

  /**
   * Same flow as getCellBounds, for the cell's content rectangle, clipped the same way.
   */
  public Rectangle getCellContentBounds(int rowNumber, int columnNumber) {
    JKTableViewAdapter adapter = coordinator.getAdapterForCell(
      rowNumber, columnNumber
    );
    Rectangle contentBounds = basicCellContentBounds(
      rowNumber, columnNumber, adapter
    );

    if (contentBounds != null) {
      // clip to the adapter's visible content
      contentBounds = contentBounds.intersection(
	adapter.getScreenContentBounds()
      );
    }

    return contentBounds;
  }

  public Rectangle basicCellContentBounds(int rowNumber, int columnNumber) {
    return basicCellContentBounds(rowNumber, columnNumber, coordinator.getAdapterForCell(
      rowNumber, columnNumber
    ));
  }

  public Rectangle basicCellContentBounds(
    int rowNumber, int columnNumber, JKTableViewAdapter adapter
  ) {

    if (adapter == null) {
      return null;
    }

    return adapter.getCellScreenContentBounds(rowNumber, columnNumber);
  }

  //
  // model listener
  //

  public void modelChanged(JKModelChangedEvent event) {
    // The helpers update first, so the damage below is computed from their new state;
    // autoSizePolicy goes last.
    dimensions.modelChanged(event);
    coordinator.modelChanged(event);
    displayPolicy.modelChanged(event);
    autoSizePolicy.modelChanged(event);

    JKTableArea area = event.getArea();

    // Damage follows the event's area: a row range, a column range, a rectangular block, nothing
    // for the empty area, and the whole view for any other kind.
    if (area instanceof JKRowArea) {
      damageRows(((JKRowArea) area).y, ((JKRowArea) area).height);
    } else if (area instanceof JKColumnArea) {
      damageColumns(((JKColumnArea) area).x, ((JKColumnArea) area).width);
    } else if (area instanceof JKRectangularArea) {
      // JKRectangularArea keeps columns in x and width and rows in y and height, while damageCells
      // wants rows first.
      damageCells(
	((JKRectangularArea) area).y, ((JKRectangularArea) area).x,
	((JKRectangularArea) area).height, ((JKRectangularArea) area).width
      );
    } else if (area != JKTableArea.empty) {
      damageAll();
    }
  }

  public void modelRowsChanged(JKModelRowsChangedEvent event) {
    // The coordinator, dimensions and display policy see the changed rows before the drawing
    // adapters from new row adapters are applied; auto sizing then runs and only the changed rows
    // are damaged.
    coordinator.modelRowsChanged(event);
    dimensions.modelRowsChanged(event);
    displayPolicy.modelRowsChanged(event);
    applyDrawingAdapters(event.getCachedAdaptersAdded());
    autoSizePolicy.modelRowsChanged(event);
    damageRows(event.getFirst(), event.getSize());
  }

  public void modelRowsAdded(JKModelRowsAddedEvent event) {
    // For added rows, dimensions are updated before the coordinator, the reverse of the removal
    // order below. No region is damaged here; only the repair policy is notified.
    dimensions.modelRowsAdded(event);
    coordinator.modelRowsAdded(event);
    displayPolicy.modelRowsAdded(event);
    applyDrawingAdapters(event.getCachedAdaptersAdded());
    autoSizePolicy.modelRowsAdded(event);
    getRepairPolicy().damaged();
  }

  public void modelRowsRemoved(JKModelRowsRemovedEvent event) {
    // Coordinator first, then dimensions; as with additions, no region is damaged here.
    coordinator.modelRowsRemoved(event);
    dimensions.modelRowsRemoved(event);
    displayPolicy.modelRowsRemoved(event);
    autoSizePolicy.modelRowsRemoved(event);
    getRepairPolicy().damaged();
  }

  public void modelRowsReordered(JKModelRowsReorderEvent event) {
    coordinator.modelRowsReordered(event);
    dimensions.modelRowsReordered(event);
    displayPolicy.modelRowsReordered(event);
    autoSizePolicy.modelRowsReordered(event);
    // Reordering damages only the span of rows the event reports.
    damageRows(event.getFirst(), event.getSize());
  }

  /**
   * Scroll hooks with empty bodies that subclasses can override.
   */
  public void aboutToScroll(int userColumn, int userRow, int dx, int dy) {
    // no op
  }

  public void scrolled(int userColumn, int userRow, int dx, int dy) {
    // no op
  }

  public void modelColumnsChanged(JKModelColsChangedEvent event) {
    coordinator.modelColumnsChanged(event);
    dimensions.modelColumnsChanged(event);
    displayPolicy.modelColumnsChanged(event);
    // Column events supply their drawing adapters through getAdded rather than cached adapters.
    applyDrawingAdapters(event.getAdded());
    autoSizePolicy.modelColumnsChanged(event);
    damageColumns(event.getFirst(), event.getSize());
  }

  public void modelColumnsAdded(JKModelColsAddedEvent event) {
    dimensions.modelColumnsAdded(event);
    coordinator.modelColumnsAdded(event);
    displayPolicy.modelColumnsAdded(event);
    applyDrawingAdapters(event.getAdded());
    autoSizePolicy.modelColumnsAdded(event);
    getRepairPolicy().damaged();
  }

  public void modelColumnsRemoved(JKModelColsRemovedEvent event) {
    coordinator.modelColumnsRemoved(event);
    dimensions.modelColumnsRemoved(event);
    displayPolicy.modelColumnsRemoved(event);
    autoSizePolicy.modelColumnsRemoved(event);
    // Unlike row removal, removing columns also reruns full auto sizing, which damages the whole
    // view.
    autoSize();
    getRepairPolicy().damaged();
  }

  public void modelColumnsReordered(JKModelColsReorderEvent event) {
    coordinator.modelColumnsReordered(event);
    dimensions.modelColumnsReordered(event);
    displayPolicy.modelColumnsReordered(event);
    autoSizePolicy.modelColumnsReordered(event);
    damageColumns(event.getFirst(), event.getSize());
  }

  // sent when autosizing

  public void rowHeightChanged(int row, int oldHeight, int newHeight) {
    // Sizes computed during auto sizing are forwarded to the coordinator unchanged.
    coordinator.rowHeightChanged(row, oldHeight, newHeight);
  }

  public void rowHeightsChanged(
    OSIIntToIntHashtable oldHeights, OSIIntToIntHashtable newHeights
  ) {
    coordinator.rowHeightsChanged(oldHeights, newHeights);
  }

  public void columnWidthChanged(
    String type, int column, int oldWidth, int newWidth
  ) {
    coordinator.columnWidthChanged(type, column, oldWidth, newWidth);
  }

  public void columnWidthsChanged(
    String type, OSIIntToIntHashtable oldWidths, OSIIntToIntHashtable newWidths
  ) {
    coordinator.columnWidthsChanged(type, oldWidths, newWidths);
  }

  //
  // drawing event stuff
  //

  protected transient JKDrawViewListener drawViewListener;

  public void addDrawViewListener(JKDrawViewListener listener) {
    // The multicaster combines listeners into one chain held in drawViewListener, which is null
    // when there are none; the JK-named pair below does the same.
    drawViewListener = JKDrawViewMulticaster.add(drawViewListener, listener);
  }

  public void removeDrawViewListener(JKDrawViewListener listener) {
    drawViewListener = JKDrawViewMulticaster.remove(drawViewListener, listener);
  }

  //
  // some more descriptive template behaviors
  //

  public void addJKDrawViewListener(JKDrawViewListener listener) {
    drawViewListener = JKDrawViewMulticaster.add(drawViewListener, listener);
  }

  public void removeJKDrawViewListener(JKDrawViewListener listener) {
    drawViewListener = JKDrawViewMulticaster.remove(drawViewListener, listener);
  }

  //
  // template behaviors
  //

  public void triggerDrawCell(JKDrawViewEvent event) {

    // The cell's data comes from the model before the listeners see the event, so data a listener
    // sets is drawn; draw always runs, with or without listeners.
    event.predraw();
    if (drawViewListener != null) {
      drawViewListener.jkDrawCell(event);
    }

    event.draw();
  }

  public void triggerCellExtent(JKDrawViewEvent event) {

    // With no listener nothing happens; unlike triggerDrawCell, there is no default step.
    if (drawViewListener != null) {
      drawViewListener.jkCellExtent(event);
    }
  }

  //
  // adapter factory
  //

  public JKTableViewAdapter newAdapter(
    int firstRow, int firstColumn,
    Rectangle virtualExtent,
    Rectangle screenExtent
  ) {
    // Factory for band adapters; subclasses can override it to return their own JKTableViewAdapter
    // subclass.
    return new JKTableViewAdapter(this, firstRow, firstColumn, virtualExtent, screenExtent);
  }

  //
  // welcome pages
  //

  private static String [] welcomeText = {
    "Welcome to\nthe jKit/Grid 1.1\nevaluation version",
    "For more information:\nhttp://www.vendor.example"
  };

  /**
   * Parallel to welcomeText and welcomeFonts, indexed by welcomePageNum; each box is that page's
   * white panel in component pixels.
   */
  private static Rectangle []
    welcomeBoxes = {
      new Rectangle(10, 10, 175, 75),
      new Rectangle(10, 10, 300,  65)
    };

  /**
   * One font per page, matching welcomeText by index.
   */
  private static Font [] welcomeFonts = {
    new Font("Helvetica", Font.BOLD, 16),
    new Font("Helvetica", Font.BOLD, 16)
  };

  private void paintWelcome(Graphics g) {

    // welcomePageNum at or past the page count means the pages are finished.
    if (welcomePageNum >= welcomeText.length) {
      return;
    }

    Rectangle drawingBox = welcomeBoxes[welcomePageNum];

    g.setColor(Color.black);
    // Draws three one-pixel outlines, black, white and black, stepping inward from 3 pixels
    // outside the box, then a white fill. For the first box (10,10,175,75), the outer outline
    // spans x 7 to 187.
    g.drawRect(
      drawingBox.x - 3, drawingBox.y - 3,
      drawingBox.width + 5, drawingBox.height + 5
    );
    g.setColor(Color.white);
    g.drawRect(
      drawingBox.x - 2, drawingBox.y - 2,
      drawingBox.width + 3, drawingBox.height + 3
    );
    g.setColor(Color.black);
    g.drawRect(
      drawingBox.x - 1, drawingBox.y - 1,
      drawingBox.width + 1, drawingBox.height + 1
    );
    g.setColor(Color.white);
    g.fillRect(
      drawingBox.x, drawingBox.y,
      drawingBox.width, drawingBox.height
    );

    // The page's text is drawn in black with the page's font inside the box.
    JKDrawViewEvent.drawString(
      welcomeText[welcomePageNum], drawingBox, g, this,
      welcomeFonts[welcomePageNum], Color.black, null,
      2, 2
    );
  }

  /**
   * Transient, so it is 0 after deserialization and the first page shows again unless initWelcome
   * skips the pages in addNotify.
   */
  private transient int welcomePageNum;

  // skips the welcome pages when served from a known host
  private final void initWelcome() {
    // Pages are skipped only when the parent is an applet whose code base host matches one of two
    // fixed host names; any other parent keeps them.
    Container parent = getParent();

    if (!(parent instanceof Applet)) {
      return;
    }

    try {
      URL codeBase = ((Applet) parent).getCodeBase();

      if (codeBase == null) {
	return;
      }

      // A null host would make equals throw; the catch below handles that by keeping the pages.
      String host = codeBase.getHost();

      if (
	!host.equals("www.vendor.example") && !host.equals("www.partner.example")
      ) {
	return;
      }
    } catch (NullPointerException e) {
      return;
    }

    // Setting the index to the page count hides all pages at once.
    welcomePageNum = welcomeText.length;
  }

  private final boolean processWelcomeEvent(AWTEvent evt) {

    // After the last page, every event passes through.
    if (welcomePageNum >= welcomeText.length) {
      return false;
    }

    // Keyboard and focus events pass through even while a page is shown.
    if (!(evt instanceof MouseEvent)) {
      return false;
    }

    MouseEvent mEvt = (MouseEvent) evt;

    switch (evt.getID()) {
      case MouseEvent.MOUSE_CLICKED : {
	// The cleared area adds 3 pixels on each side, matching the outlines drawn by paintWelcome:
	// box (10,10,175,75) damages (7,7,181,81).
	Rectangle clearExtent = welcomeBoxes[welcomePageNum];

	disableRepair();
	damageScreenRegion(
	  clearExtent.x - 3, clearExtent.y - 3,
	  clearExtent.width + 6, clearExtent.height + 6
	);
	// Advancing before the repair means paintWelcome draws the next page, or nothing after the
	// last.
	welcomePageNum++;

	// The next page's box is damaged as well so that it gets drawn.
	if (welcomePageNum < welcomeText.length) {
	  Rectangle damageExtent = welcomeBoxes[welcomePageNum];
	  damageScreenRegion(
	    damageExtent.x - 3, damageExtent.y - 3,
	    damageExtent.width + 6, damageExtent.height + 6
	  );
	}

	// Repair runs immediately instead of waiting for the repair policy.
	enableRepair();
	repairDamage();

	return true;
      } // case
      // The other listed mouse events are consumed while a page is shown.
      case MouseEvent.MOUSE_DRAGGED : {
	return true;
      }
      case MouseEvent.MOUSE_ENTERED : {
	return true;
      }
      case MouseEvent.MOUSE_EXITED : {
	return true;
      }
      case MouseEvent.MOUSE_MOVED : {
	return true;
      }
      case MouseEvent.MOUSE_PRESSED : {
	return true;
      }
      case MouseEvent.MOUSE_RELEASED : {
	return true;
      }
    } // switch


    // Mouse events with IDs not listed above go on to normal processing.
    return false;
  }

}

/*
 * Shows a fixed tree of files and folders in an editable, hierarchical grid, with a control panel
 * beneath it that changes how the grid is displayed. init lays out the applet, then initTable
 * builds the row model from newExplorerFiles, registers row adapters and column definitions,
 * creates the JKTableEdit and places it in the center. initControls then lays out the checkboxes,
 * lock choices and buttons in the south panel. Selection events from the table come back to
 * jkSelected, which enables or disables the buttons. action sends each control's event either to a
 * table call or to the add, remove and test handlers, all of which work on the shared table field.
 */
package com.sydalor.grid.example.explorer;

import com.sydalor.grid.data.JKRowAdapter;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.edit.JKChoiceEditingPolicy;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.JKExampleApplet;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.list.JKNoSelectionException;
import com.sydalor.grid.list.JKSelectionEvent;
import com.sydalor.grid.list.JKSelectionListener;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.tool.JKCellEditTool;
import com.sydalor.grid.tool.JKExtendedRowSelectTool;
import com.sydalor.grid.tool.JKHierarchicalTool;
import com.sydalor.grid.tool.JKReorderColTool;
import com.sydalor.grid.view.JKTableView;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.NoSuchElementException;

/**
 * Acts both as the applet and as the table's selection listener, so one object owns the grid, the
 * controls and the button state that depends on the selection.
 */
public class Explorer extends JKExampleApplet implements JKSelectionListener {

    /**
     * Runs the demo as a standalone program by wrapping a new Explorer in a JKExampleFrame titled
     * "Explorer", sized 500 by 266.
     */
    public static void main ( String[] args ) {
        Explorer explorer = new Explorer();
        JKExampleFrame frame = new JKExampleFrame( explorer, "Explorer", 500, 266 );
    }

    /**
     * Runs super.init first, then a gapless BorderLayout, so the table fills "Center" and the
     * control panel sits at "South". initTable must run before initControls, because action and
     * jkSelected use the table field, which is null until initTable assigns it.
     */
    public void init() {
        super.init();
        setLayout( new BorderLayout( 0, 0 ) );
        setBackground( Color.lightGray );
        initTable();
        initControls();
    }

    /**
     * Builds the model, sets up its columns and row adapters, and then creates and configures the
     * JKTableEdit that shows it.
     */
    public void initTable() {
        JKTableModel model;

        model = new JKTableModel();
        // Only the five top-level entries are added here as rows; the deeper entries are held as
        // children inside each directory object.
        model.addRows( newExplorerFiles() );

        // Pairs row classes with adapter classes by their fully qualified names. Plain files use
        // the base JKRowAdapter and directories use ExplorerDirectoryJKRA, so renaming or moving
        // any of these classes means updating these strings too.
        JKRowAdapter.addRowAdapterAssociation(
            "com.sydalor.grid.example.explorer.ExplorerFile",
            "com.sydalor.grid.data.JKRowAdapter"
        );
        JKRowAdapter.addRowAdapterAssociation(
            "com.sydalor.grid.example.explorer.ExplorerDirectory",
            "com.sydalor.grid.example.explorer.ExplorerDirectoryJKRA"
        );

        // The order of these calls fixes the column positions. The numeric indices given to
        // setColumnReadOnly and setColumnEditingPolicy below refer to this order, so reordering
        // these lines changes which column those settings affect.
        model.addColumn( new FileNameColumnDef( "Name" ));
        model.addColumn( new FileSizeColumnDef( "Size" ));
        model.addColumn( new FileTypeColumnDef( "Type" ));
        model.addColumn( new ModifiedColumnDef( "Modified" ));
        model.addColumn( new ArchivedColumnDef( "Archive" ));

        // Both images are stored statically on FileNameColumnDef, so every FileNameColumnDef
        // shares them. Each getter returns null whenever createImage does.
        FileNameColumnDef.setFileImage( getFileImage() );
        FileNameColumnDef.setDirectoryImage( getDirectoryImage() );

        table = new JKTableEdit( model );

        // Any cell whose value is an Integer is drawn by ExplorerDrawnFileSize, with the match
        // made by class name.
        table.addDrawnValueAssociation(
            "java.lang.Integer",
            "com.sydalor.grid.example.explorer.ExplorerDrawnFileSize"
        );
        table.setColumnReadOnly( 2 );
        // Edits in this column are limited to the entries of the static fileTypes array.
        table.setColumnEditingPolicy( 3, new JKChoiceEditingPolicy( fileTypes ));
        // Each area of the grid gets its own tool. In the cell area the tools are nested:
        // JKHierarchicalTool wraps JKCellEditTool, which in turn wraps JKExtendedRowSelectTool.
        table.setRowHeaderTool( new JKExtendedRowSelectTool() );
        table.setColumnHeaderTool( new JKReorderColTool() );
        table.setCellAreaTool( new JKHierarchicalTool( new JKCellEditTool( new JKExtendedRowSelectTool() )));
        table.setBackground( Color.white );
        // Each header setting is paired with the matching checkbox state. action later reads both
        // checkboxes of a pair to rebuild the header state, so they must start in step with the
        // table.
        table.setRowHeaders( false );
        rowHeadersCB.setState( false );
        table.setColumnHeaders( true );
        columnHeadersCB.setState( true );

        // Cell borders start off, which matches the grid-line checkboxes, since an AWT Checkbox
        // starts unchecked.
        table.setCellBorderRight( false );
        table.setCellBorderBottom( false );

        add( "Center", table );
        // The listener is registered last, after the table is fully configured and added to the
        // applet.
        table.addJKSelectionListener( this );
    }

    /**
     * The one grid shared by every handler. It stays null until initTable runs.
     */
    public JKTableEdit table;

    /**
     * On any change, action reads both checkboxes of a pair, so each pair always drives a single
     * two-argument table call.
     */
    public Checkbox rowHeadersCB = new Checkbox( "Row Headers" );
    public Checkbox columnHeadersCB = new Checkbox( "Column Headers" );
    public Checkbox rowGridLinesCB = new Checkbox( "Row Grid Lines" );
    public Checkbox columnGridLinesCB = new Checkbox( "Column Grid Lines" );

    public Label rowsLockedLabel = new Label( "Rows Locked:" );
    public Label columnsLockedLabel = new Label( "Columns Locked:" );
    /**
     * Filled with "0" to "3" by initLockedChoice; action turns the selected text into an Integer.
     */
    public Choice rowsLockedChoice = new Choice();
    public Choice columnsLockedChoice = new Choice();
    public Button addButton = new Button( "Add Child" );
    public Button removeButton = new Button( "Remove" );
    public Button testButton = new Button( "Test" );

    /**
     * controls uses a GridBagLayout, set in initControls. buttons keeps Panel's default FlowLayout
     * and is placed in controls as a single cell.
     */
    protected Panel controls = new Panel();
    protected Panel buttons = new Panel();

    /**
     * Sets up the two lock choices, then places every control in a three-row grid: row-related
     * controls in row 1, column-related controls in row 2, and the button panel in row 3.
     */
    public void initControls() {

        initLockedChoice( rowsLockedChoice );
        initLockedChoice( columnsLockedChoice );

        // Starts both choices at "0", which matches no rows or columns locked.
        rowsLockedChoice.select( rowsLockedChoice.getItem( 0 ));
        columnsLockedChoice.select( columnsLockedChoice.getItem( 0 ));

        add( "South", controls );
        controls.setLayout( new GridBagLayout() );
        // Only the row-1 controls get the left inset of 10; every other control gets 0. Right
        // insets are 0 throughout.
        int LeftIns = 0, RightIns = 0, LeftInsFirstCol = 10;
        // The arguments are left, right, top and bottom insets, then gridx, gridy and anchor. For
        // example, this call puts rowHeadersCB at column 1, row 1, with a top inset of 10 and
        // anchored west.
        addControl( LeftInsFirstCol, RightIns, 10, 5, 1, 1, GridBagConstraints.WEST, rowHeadersCB );
        addControl( LeftIns, RightIns, 10, 5, 1, 2, GridBagConstraints.WEST, columnHeadersCB );
        addControl( LeftInsFirstCol, RightIns, 5, 5, 2, 1, GridBagConstraints.WEST, rowGridLinesCB );
        addControl( LeftIns, RightIns, 5, 5, 2, 2, GridBagConstraints.WEST, columnGridLinesCB );
        addControl( LeftInsFirstCol, RightIns, 5, 5, 3, 1, GridBagConstraints.EAST, rowsLockedLabel );
        addControl( LeftIns, RightIns, 5, 5, 3, 2, GridBagConstraints.EAST, columnsLockedLabel );
        addControl( LeftInsFirstCol, RightIns, 5, 5, 4, 1, GridBagConstraints.WEST, rowsLockedChoice );
        addControl( LeftIns, RightIns, 5, 5, 4, 2, GridBagConstraints.WEST, columnsLockedChoice );
        // Uses the longer overload so the button panel, at column 1, row 3, spans four columns and
        // one row.
        addControl( LeftIns, RightIns, 5, 5, 1, 3, 4, 1, GridBagConstraints.WEST, buttons );
        buttons.add( addButton );
        buttons.add( removeButton );

        // Both buttons stay disabled until jkSelected sees exactly one selected row.
        addButton.disable();
        removeButton.disable();

        // addTestButton is read only here, so it must be set before init runs for the Test button
        // to appear.
        if ( addTestButton )
            buttons.add( testButton );
    }

    /**
     * Places a control in a single cell by calling the full overload with a width and height of 1.
     */
    public void addControl(
        int LeftIns, int RightIns, int TopIns, int BottomIns,
        int x, int y, int anchor, Component control
    ) {
        int xw = 1, xh = 1;
        addControl( LeftIns, RightIns, TopIns, BottomIns, x, y, xw, xh, anchor, control );
    }

    /**
     * Fill NONE keeps each control at its preferred size, and the anchor positions it inside its
     * cell. The equal weightx of 25 spreads extra width evenly across columns, and weighty 0 gives
     * no extra height. Insets takes top, left, bottom, right, which is why the arguments are
     * reordered. The cast needs controls to already use a GridBagLayout, which initControls sets
     * before its first call.
     */
    public void addControl(
        int LeftIns, int RightIns, int TopIns, int BottomIns, int x, int y,
        int gw, int gh, int anchor, Component control
    ) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = x;
        constraints.gridy = y;
        constraints.gridwidth = gw;
        constraints.gridheight = gh;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = anchor;
        constraints.weightx = 25.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets( TopIns, LeftIns, BottomIns, RightIns );
        ( (GridBagLayout) controls.getLayout() ).setConstraints( control, constraints );
        controls.add( control );
    }

    /**
     * Adds the items "0" to "3". action passes the selected text to new Integer, so any item that
     * isn't numeric text would throw NumberFormatException there.
     */
    public void initLockedChoice( Choice choice ) {
        choice.addItem( "0" );
        choice.addItem( "1" );
        choice.addItem( "2" );
        choice.addItem( "3" );
    }

    /**
     * Left empty: the selection is allowed to proceed with no check.
     */
    public void jkSelecting( JKSelectionEvent event ) {
    }

    /**
     * Keeps the buttons in step with the new selection. One directory row selected enables both
     * buttons; one file row enables only Remove; no rows or several rows disable both.
     */
    public void jkSelected( JKSelectionEvent event ) {
        int rows[] = event.getNewSelectedRowIndices().toArray();
        if ( rows.length == 1 ) {
            removeButton.enable();
            // A null row object fails the instanceof test, so Add Child stays disabled when the
            // row object is missing.
            if ( event.getNewSelectedRowObjectOrNull() instanceof ExplorerDirectory )
                addButton.enable();
            else
                addButton.disable();
        }
        else {
            removeButton.disable();
            addButton.disable();
        }
    }

    /**
     * Handles AWT 1.0 action events. Returning true marks an event as handled, and events from any
     * other target are passed to super.action.
     */
    public boolean action( Event e, Object o ) {
        if ( e.target == rowGridLinesCB || e.target == columnGridLinesCB ) {
            // Passes both states whichever checkbox changed, with the column state first and the
            // row state second.
            table.setCellBorders( columnGridLinesCB.getState(), rowGridLinesCB.getState() );
            return true;
        }
        if ( e.target == columnHeadersCB || e.target == rowHeadersCB ) {
            // Same argument order as for borders: column headers first, then row headers.
            table.showHeaders( columnHeadersCB.getState(), rowHeadersCB.getState() );
            return true;
        }
        if ( e.target == rowsLockedChoice ) {
            // Closes any open cell editor before locking. For example, choosing "2" keeps the
            // first two rows fixed at the top.
            table.closeEditor();
            table.lockRowsToTop( new Integer( rowsLockedChoice.getSelectedItem() ));
            return true;
        }
        else if ( e.target == columnsLockedChoice ) {
            table.closeEditor();
            table.lockColumnsToLeft( new Integer( columnsLockedChoice.getSelectedItem() ));
            return true;
        }
        else if ( e.target == addButton ) {
            addNewFile();
            return true;
        }
        else if ( e.target == removeButton ) {
            removeFileOrDirectory();
            return true;
        }
        else if ( e.target == testButton ) {
            testSomething();
            return true;
        }
        else
            return super.action( e, o );
    }

    /**
     * Adds a child to the selected directory, expands that directory, then scrolls to the new
     * child's row. getSelectedRowObject throws JKNoSelectionException when nothing is selected,
     * and that is reported on the console.
     */
    public void addNewFile() {
        try {
            Object parentFile = table.getSelectedRowObject();
            if ( parentFile instanceof ExplorerDirectory ) {
                ExplorerFile file = ((ExplorerDirectory)parentFile).addFile();
                // The parent is expanded before the row-number lookup, so the new child is shown
                // when the table scrolls to it.
                table.getModel().expandRow( parentFile );
                int rowNumber = table.getModel().getRowNumber( file );
                table.scrollToRow( rowNumber );
            }
            else
                System.out.println( "Cannot add child to file" );
        }
        catch ( JKNoSelectionException x ) {
            System.out.println( "no row selected" );
        }
    }

    /**
     * Removes the selected entry. A child of a directory is removed through the directory's own
     * removeFile; a row with no directory parent is removed from the model directly.
     */
    public void removeFileOrDirectory() {
        try {
            Object object = table.getSelectedRowObject();
            // Cast to JKTableModel because getParentRow and removeRow are called on the model.
            JKTableModel model = (JKTableModel)table.getModel();
            try {
                // A NoSuchElementException from this call or from either removal falls to the
                // inner catch. In that case the buttons keep their current state.
                Object parent = model.getParentRow( object );
                if ( parent instanceof ExplorerDirectory )
                    ((ExplorerDirectory)parent).removeFile( object );
                else
                    model.removeRow( object );

                // The removed row was the selection, so both buttons are turned off until a new
                // selection arrives.
                addButton.disable();
                removeButton.disable();
            }
            catch ( NoSuchElementException x ) {
                System.out.println( "row not found in model" );
            }
        }
        catch ( JKNoSelectionException x ) {
            System.out.println( "no row selected" );
        }
    }

    /**
     * Colors the selected row's text red. The first call throws JKNoSelectionException when
     * nothing is selected, which skips the recoloring.
     */
    public void testSomething() {
        try {
            Object obj = table.getSelectedRowObject();
            table.setRowForeColor( table.getSelectedRowIndex(), Color.red );
        }
        catch ( JKNoSelectionException x ) {
            System.out.println( "no row selected" );
        }
    }

    /**
     * Draws a 17 by 15 folder icon into an off-screen image: a dark gray outline with a tab at the
     * top left, a blue-gray fill, and a black shadow one pixel below and to the right. Returns
     * null when createImage gives no image, and disposes of the Graphics after drawing.
     */
    public Image getDirectoryImage() {
        int x = 0, y = 0;

        Image image = null;
        Graphics graphics;
        image = createImage( 17, 15 );
        if ( image == null )
            return null;
        graphics = image.getGraphics();
        graphics.setColor( Color.darkGray );
        graphics.drawLine( x, y+2, x, y+11 );
        graphics.drawLine( x, y+11,x+15, y+11 );
        graphics.drawLine( x+15, y+11, x+15, y+2 );
        graphics.drawLine( x+15, y+2, x+8, y+2 );
        graphics.drawLine( x+7, y+1, x+7, y+1 );
        graphics.drawLine( x+6, y, x+2, y );
        graphics.drawLine( x+1, y+1, x+1, y+1 );
        graphics.setColor( new Color( 138, 138, 205 ) );
        graphics.fillRect( x+2, y+4, 13, 7 );
        graphics.fillRect( x+1, y+2, 7, 1 );
        graphics.fillRect( x+2, y+1, 5, 1 );
        graphics.setColor( Color.black );
        graphics.drawLine( x+1, y+12, x+16, y+12 );
        graphics.drawLine( x+16, y+12, x+16, y+3 );
        graphics.dispose();
        return image;
    }

    /**
     * Draws a 12 by 15 page icon with its top-right corner folded. The dark gray left and top
     * edges end in single pixels at (8,1) and (9,2); gray lines form the fold and the inner right
     * and bottom edges; black lines add the shadow.
     */
    public Image getFileImage() {

        int x = 0, y = 0;

        Image image = null;
        Graphics graphics;
        image = createImage( 12, 15 );
        if ( image == null )
            return null;
        graphics = image.getGraphics();
        graphics.setColor( Color.darkGray );
        graphics.drawLine( x, y, x, y+12 );
        graphics.drawLine( x, y,x+7, y );
        graphics.drawLine( x+8, y + 1, x+8, y+1 );
        graphics.drawLine( x+9, y+2, x+9, y+2 );
        graphics.setColor( Color.gray );
        graphics.drawLine( x+7, y + 1, x+7, y+2 );
        graphics.drawLine( x+9, y+3, x+9, y+12 );
        graphics.drawLine( x+9, y+12, x+1, y+12 );
        graphics.setColor( Color.black );
        graphics.drawLine( x, y+13, x + 10, y+13 );
        graphics.drawLine( x+10, y + 13, x+10, y+3 );
        graphics.drawLine( x+10, y+3, x+7, y+3 );
        graphics.dispose();
        return image;
    }

    /**
     * Creates a file with archive set to Boolean.FALSE.
     */
    public ExplorerFile newExplorerFile(
        String name, int size, String type, String modifyDate
    ) {
        return newExplorerFile( name, size, type, modifyDate, Boolean.FALSE );
    }

    public ExplorerFile newExplorerFile(
        String name, int size, String type, String modifyDate, Boolean archive
    ) {
        return new ExplorerFile( name, size, type, modifyDate, archive );
    }

    /**
     * Creates a directory with archive set to Boolean.FALSE and the given child array.
     */
    public ExplorerDirectory newExplorerDirectory(
        String name, int size, String type, String modifyDate, ExplorerFile[] children
    ) {
        return newExplorerDirectory( name, size, type, modifyDate, Boolean.FALSE, children );
    }

    public ExplorerDirectory newExplorerDirectory(
        String name, int size, String type, String modifyDate, Boolean archive, ExplorerFile[] children
    ) {
        return new ExplorerDirectory( name, size, type, modifyDate, archive, children );
    }

    /**
     * Builds the tree from the bottom up, because each directory needs its finished child array
     * when it is created. Each array is sized exactly to its entries. Directories are given size
     * 0. The same names, such as "http" or "Handler.class", appear under different parents as
     * separate objects.
     */
    public ExplorerFile[] newExplorerFiles() {

        ExplorerFile[] sourceTtyFiles = new ExplorerFile[ 1 ];
        sourceTtyFiles[0] = newExplorerFile( "TTY.java", 43, "JAVA File", "05/03/96 05:03:30 AM" );

        ExplorerFile[] sourceTtydebugContents = new ExplorerFile[ 1 ];
        sourceTtydebugContents[0] = newExplorerDirectory( "ttydebug", 0, "File Folder", "07/30/96 02:36:48 PM", sourceTtyFiles );

        ExplorerFile[] sourceToolsContents = new ExplorerFile[ 1 ];
        sourceToolsContents[0] = newExplorerDirectory( "tools", 0, "File Folder", "07/30/96 02:36:48 PM", sourceTtydebugContents );

        ExplorerFile[] utilJavaFiles = new ExplorerFile[ 4 ];
        utilJavaFiles[0] = newExplorerFile(
            "BitSet.java", 5, "JAVA File", "05/03/96 03:30:44 AM"
        );
        utilJavaFiles[1] = newExplorerFile(
            "Date.java", 18, "JAVA File", "05/03/96 03:30:44 AM"
        );
        utilJavaFiles[2] = newExplorerFile(
            "Dictionary.java", 3, "JAVA File", "05/03/96 03:30:44 AM"
        );
        utilJavaFiles[3] = newExplorerFile(
            "EmptyStackException.java", 2, "JAVA File", "05/03/96 03:30:42 AM"
        );

        ExplorerFile[] netJavaFiles = new ExplorerFile[ 4 ];
        netJavaFiles[0] = newExplorerFile(
            "ContentHandler.java", 2, "JAVA File", "05/03/96 03:31:06 AM"
        );
        netJavaFiles[1] = newExplorerFile(
            "ContentHandlerFactory.java", 2, "JAVA File", "05/03/96 03:31:08 AM"
        );
        netJavaFiles[2] = newExplorerFile(
            "DatagramPacket.java", 3, "JAVA File", "05/03/96 03:31:08 AM"
        );
        netJavaFiles[3] = newExplorerFile(
            "DatagramSocket.java", 5, "JAVA File", "05/03/96 03:31:08 AM"
        );

        ExplorerFile[] javaDirContents = new ExplorerFile[ 2 ];
        javaDirContents[0] = newExplorerDirectory( "net", 0, "File Folder", "07/30/96 02:36:46 PM", netJavaFiles );
        javaDirContents[1] = newExplorerDirectory( "util", 0, "File Folder", "07/30/96 02:36:46 PM", utilJavaFiles );

        ExplorerFile[] srcContents = new ExplorerFile[ 2 ];
        srcContents[0] = newExplorerDirectory( "java", 0, "File Folder", "07/30/96 02:36:40 PM", javaDirContents );
        srcContents[1] = newExplorerDirectory( "sun", 0, "File Folder", "07/30/96 02:36:48 PM", sourceToolsContents );

        ExplorerFile[] zipClassFiles = new ExplorerFile[ 4 ];
        zipClassFiles[0] = newExplorerFile(
            "ZipConstants.class", 2, "CLASS File", "03/08/96 02:01:40 AM"
        );
        zipClassFiles[1] = newExplorerFile(
            "ZipEntry.class", 2, "CLASS File", "03/08/96 02:00:54 AM"
        );
        zipClassFiles[2] = newExplorerFile(
            "ZipFile.class", 5, "CLASS File", "03/08/96 02:01:54 AM"
        );
        zipClassFiles[3] = newExplorerFile(
            "ZipFormatException.class", 1, "CLASS File", "03/08/96 02:01:16 AM"
        );

        ExplorerFile[] ttyClassFiles = new ExplorerFile[ 1 ];
        ttyClassFiles[0] = newExplorerFile( "TTY.class", 28, "CLASS File", "03/08/96 02:04:58 AM" );

        ExplorerFile[] toolsClassContents = new ExplorerFile[ 2 ];
        toolsClassContents[0] = newExplorerDirectory( "ttydebug", 0, "File Folder", "07/30/96 02:36:16 PM", ttyClassFiles );
        toolsClassContents[1] = newExplorerDirectory( "zip", 0, "File Folder", "07/30/96 02:36:10 PM", zipClassFiles );

        ExplorerFile[] verbatimClassFiles = new ExplorerFile[ 2 ];
        verbatimClassFiles[0] = newExplorerFile(
            "Handler.class", 1, "CLASS File", "01/12/96 09:49:10 AM"
        );
        verbatimClassFiles[1] = newExplorerFile(
            "VerbatimConnection.class", 3, "CLASS File", "01/12/96 09:49:10 AM"
        );

        ExplorerFile[] httpClassFiles = new ExplorerFile[ 3 ];
        httpClassFiles[0] = newExplorerFile(
            "Handler.class", 1, "CLASS File", "03/08/96 02:13:08 AM"
        );
        httpClassFiles[1] = newExplorerFile(
            "HttpPostBufferStream.class", 2, "CLASS File", "03/08/96 02:13:12 AM"
        );
        httpClassFiles[2] = newExplorerFile(
            "HttpURLConnection.class", 6, "CLASS File", "03/08/96 02:13:12 AM"
        );

        ExplorerFile[] protocolContents = new ExplorerFile[ 2 ];
        protocolContents[0] = newExplorerDirectory( "http", 0, "File Folder", "07/30/96 02:36:16 PM", httpClassFiles );
        protocolContents[1] = newExplorerDirectory( "verbatim", 0, "File Folder", "07/30/96 02:36:16 PM", verbatimClassFiles );

        ExplorerFile[] httpClientClassFiles = new ExplorerFile[ 3 ];
        httpClientClassFiles[0] = newExplorerFile(
            "AuthenticationInfo.class", 3, "CLASS File", "03/08/96 02:13:16 AM"
        );
        httpClientClassFiles[1] = newExplorerFile(
            "HttpClient.class", 8, "CLASS File", "03/08/96 02:13:14 AM"
        );
        httpClientClassFiles[2] = newExplorerFile(
            "UnauthorizedHttpRequestException.class", 1, "CLASS File", "03/08/96 02:13:12 AM"
        );

        // Directories and plain files share one ExplorerFile array, since an ExplorerDirectory is
        // stored wherever an ExplorerFile is expected.
        ExplorerFile[] wwwContents = new ExplorerFile[ 6 ];
        wwwContents[0] = newExplorerDirectory( "http", 0, "File Folder", "07/30/96 02:36:16 PM", httpClientClassFiles );
        wwwContents[1] = newExplorerDirectory( "protocol", 0, "File Folder", "07/30/96 02:36:16 PM", protocolContents );
        wwwContents[2] = newExplorerFile(
            "FormatException.class", 1, "CLASS File", "03/08/96 02:12:40 AM"
        );
        wwwContents[3] = newExplorerFile(
            "MessageHeader.class", 4, "CLASS File", "03/08/96 02:12:42 AM"
        );
        wwwContents[4] = newExplorerFile(
            "MeteredStream.class", 3, "CLASS File", "03/08/96 02:12:46 AM"
        );
        wwwContents[5] = newExplorerFile(
            "MimeEntry.class", 3, "CLASS File", "03/08/96 02:12:48 AM"
        );

        ExplorerFile[] smtpClassFiles = new ExplorerFile[ 3 ];
        smtpClassFiles[0] = newExplorerFile(
            "SmtpClient.class", 3, "CLASS File", "03/08/96 02:12:32 AM"
        );
        smtpClassFiles[1] = newExplorerFile(
            "SmtpPrintStream.class", 2, "CLASS File", "03/08/96 02:12:32 AM"
        );
        smtpClassFiles[2] = newExplorerFile(
            "SmtpProtocolException.class", 1, "CLASS File", "03/08/96 02:12:32 AM"
        );

        ExplorerFile[] netClassContents = new ExplorerFile[ 6 ];
        netClassContents[0] = newExplorerDirectory( "smtp", 0, "File Folder", "07/30/96 02:36:16 PM", smtpClassFiles );
        netClassContents[1] = newExplorerDirectory( "www", 0, "File Folder", "07/30/96 02:36:16 PM", wwwContents );
        netClassContents[2] = newExplorerFile(
            "MulticastSocket.class", 2, "CLASS File", "03/08/96 01:58:30 AM"
        );
        netClassContents[3] = newExplorerFile(
            "NetworkClient.class", 2, "CLASS File", "03/08/96 02:12:02 AM"
        );
        netClassContents[4] = newExplorerFile(
            "NetworkServer.class", 4, "CLASS File", "03/08/96 02:12:06 AM"
        );
        netClassContents[5] = newExplorerFile(
            "ProgressData.class", 2, "CLASS File", "03/08/96 02:12:08 AM"
        );

        ExplorerFile[] toolsLibContents = new ExplorerFile[ 2 ];
        toolsLibContents[0] = newExplorerDirectory( "net", 0, "File Folder", "07/30/96 02:36:16 PM", netClassContents );
        toolsLibContents[1] = newExplorerDirectory( "tools", 0, "File Folder", "07/30/96 02:36:10 PM", toolsClassContents );

        ExplorerFile[] utilClassFiles = new ExplorerFile[ 4 ];
        utilClassFiles[0] = newExplorerFile(
            "BitSet.class", 3, "CLASS File", "03/08/96 01:43:32 AM"
        );
        utilClassFiles[1] = newExplorerFile(
            "Date.class", 7, "CLASS File", "03/08/96 01:43:00 AM"
        );
        utilClassFiles[2] = newExplorerFile(
            "Dictionary.class", 1, "CLASS File", "03/08/96 01:42:52 AM"
        );
        utilClassFiles[3] = newExplorerFile(
            "EmptyStackException.class", 1, "CLASS File", "03/08/96 01:43:34 AM"
        );

        ExplorerFile[] netClassFilesLib = new ExplorerFile[ 4 ];
        netClassFilesLib[0] = newExplorerFile(
            "ContentHandler.class", 1, "CLASS File", "03/08/96 01:57:34 AM"
        );
        netClassFilesLib[1] = newExplorerFile(
            "ContentHandlerFactory.class", 1, "CLASS File", "03/08/96 01:57:36 AM"
        );
        netClassFilesLib[2] = newExplorerFile(
            "DatagramPacket.class", 1, "CLASS File", "03/08/96 01:58:24 AM"
        );
        netClassFilesLib[3] = newExplorerFile(
            "DatagramSocket.class", 2, "CLASS File", "03/08/96 01:58:26 AM"
        );

        ExplorerFile[] javaLibContents = new ExplorerFile[ 2 ];
        javaLibContents[0] = newExplorerDirectory( "net", 0, "File Folder", "07/30/96 02:36:26 PM", netClassFilesLib );
        javaLibContents[1] = newExplorerDirectory( "util", 0, "File Folder", "07/30/96 02:36:22 PM", utilClassFiles );

        ExplorerFile[] libContents = new ExplorerFile[ 6 ];
        libContents[0] = newExplorerDirectory( "java", 0, "File Folder", "07/30/96 02:36:20 PM", javaLibContents );
        libContents[1] = newExplorerDirectory( "sun", 0, "File Folder", "07/30/96 02:36:10 PM", toolsLibContents );
        libContents[2] = newExplorerFile(
            "appletviewer.properties", 2, "PROPERTIES File", "05/03/96 04:45:06 AM"
        );
        libContents[3] = newExplorerFile(
            "classes.zip", 1483, "WinZip File", "05/31/96 01:20:00 AM"
        );
        libContents[4] = newExplorerFile(
            "javac.properties", 12, "PROPERTIES File", "05/03/96 03:35:22 AM"
        );
        libContents[5] = newExplorerFile(
            "javai.lib", 31, "LIB File", "05/28/96 12:18:42 AM"
        );

        // Five top-level rows. Only "Src" and "index.html" are created with archive set to
        // Boolean.TRUE.
        ExplorerFile[] rootFiles = new ExplorerFile[ 5 ];
        rootFiles[0] = newExplorerDirectory( "Lib", 0, "File Folder", "07/30/96 02:36:10 PM", libContents );
        rootFiles[1] = newExplorerDirectory( "Src", 0, "File Folder", "07/30/96 02:36:40 PM", Boolean.TRUE, srcContents );
        rootFiles[2] = newExplorerFile( "copyright", 3, "File", "05/03/96 05:03:54 AM" );
        rootFiles[3] = newExplorerFile( "index.html", 2, "Hypertext Doc", "05/03/96 05:03:54 AM", Boolean.TRUE );
        rootFiles[4] = newExplorerFile( "readme", 9, "File", "05/03/96 05:03:54 AM" );

        return rootFiles;
    }

    /**
     * Read once by initControls, so changing it later has no effect on an applet that has already
     * been initialized.
     */
    public static boolean addTestButton = false;

    /**
     * The values offered, in this order, by the choice editor that initTable sets on a column.
     */
    public static String fileTypes[] = {
        "CLASS File",
        "File",
        "File Folder",
        "Hypertext Doc",
        "JAVA File",
        "PROPERTIES File"
    };

}

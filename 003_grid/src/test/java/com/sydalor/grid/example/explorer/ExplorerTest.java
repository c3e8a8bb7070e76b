/*
 * Drives the Explorer program through its main with the real mouse and keyboard, and checks its
 * file tree, its cell editors, its header and grid-line controls, its add and remove buttons and
 * column dragging. The rule starts a new program before each test and closes it after, and find
 * then takes the Explorer, its edit table and that table's model from the window. The helpers read
 * screen pixels to tell what a cell draws, such as a folder's plus sign or an icon's colour.
 */
package com.sydalor.grid.example.explorer;

import static org.junit.Assert.*;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.draw.JKHierDrawnObject;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.ExampleWindow;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** The Explorer from its main: the file tree, its editors, its controls and its header tool. */
public class ExplorerTest {

	/**
	 * A new Explorer runs for each test, so edits, expanded folders and added files from one test
	 * never reach the next.
	 */
	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(Explorer.class);

	ExampleWindow window;
	Explorer explorer;
	JKTableEdit table;
	JKModel model;

	@Before
	public void find() {
		// find runs after the rule's before, so program.window is already set here.
		window = program.window;
		explorer = window.first(Explorer.class);
		table = explorer.table;
		model = table.getModel();
	}

	/** The middle of the expand box of a top-level row, in the table's coordinates. */
	Point expander(int row) {
		Rectangle content = table.basicCellContentBounds(row, 1);
		// Half of hIndentPerLevel into the Name cell's content lands on the expand box of a
		// top-level row.
		return new Point(content.x + JKHierDrawnObject.hIndentPerLevel / 2, content.y + content.height / 2);
	}

	/** The plus sign's upright stroke, two pixels above the box's middle. */
	boolean showsPlus(int row) {
		Point box = expander(row);
		// A white pixel above the middle means the upright stroke is gone, which tells a minus
		// from a plus.
		return !Color.white.equals(window.pixel(table, box.x, box.y - 2));
	}

	/** Whether the Name cell of a row shows the colour anywhere, such as its icon's. */
	boolean nameShows(int row, Color color) {
		int[] cell = window.shot(table, table.getCellBounds(row, 1));
		// Matches exact RGB values, so a shaded or recoloured icon makes the check false.
		return Arrays.stream(cell).anyMatch(rgb -> rgb == color.getRGB());
	}

	@Test
	public void expandingAndCollapsingAFolderKeepsTheSelectionOnItsRow() throws Exception {
		// The icons drawn in init: a folder's blue fill, a page's gray edge.
		assertTrue(nameShows(1, new Color(138, 138, 205)));
		assertTrue(nameShows(3, Color.gray));
		// The row object is kept, not its number, so the selection can be followed when rows are
		// inserted above it.
		Object copyright = model.getRow(3);
		window.clickCell(table, 3, 2);
		assertSame(copyright, table.getSelectedRowObject());
		assertTrue(showsPlus(1));

		Point box = expander(1);
		window.click(table, box.x, box.y);
		window.settle();
		// Expanding folder 1 inserts six rows under it, 5 to 11, which pushes the selected row
		// from 3 to 9.
		assertEquals(11, model.getNumberOfRows());
		assertSame(copyright, table.getSelectedRowObject());
		assertEquals(9, table.getSelectedRowIndex());
		assertFalse(showsPlus(1));
		// Row 3 now holds the folder "sun", drawn unselected.
		Point sun = ExampleWindow.cell(table, 3, 2);
		assertEquals(Color.white, window.pixel(table, sun.x, sun.y));

		// Apart by more than the double-click time, so the second press is a single click too.
		window.robot.delay(600);
		window.click(table, box.x, box.y);
		window.settle();
		// Collapsing takes the six rows out again, and the selection moves back to row 3 with its
		// object.
		assertEquals(5, model.getNumberOfRows());
		assertEquals(3, table.getSelectedRowIndex());
		assertTrue(showsPlus(1));
	}

	@Test
	public void aNameATypeAndTheArchiveFlagAreEditedInTheirCells() throws Exception {
		// The file object is read back after each edit, rather than the model's cells.
		ExplorerFile readme = (ExplorerFile) model.getRow(5);
		window.clickCell(table, 5, 1);
		// The wait lets the delayed editor show before the typed keys reach it.
		window.robot.delay(300);
		window.keys(KeyEvent.VK_N, KeyEvent.VK_O, KeyEvent.VK_T, KeyEvent.VK_E, KeyEvent.VK_S);
		// Clicking another cell ends the name edit and stores it, then opens that cell's Choice
		// editor.
		window.clickCell(table, 5, 3);
		window.robot.delay(300);
		assertEquals("notes", readme.getFileName());

		window.choose((Choice) table.editAction.editor, "JAVA File");
		// Clicking away ends the Choice edit, so the picked type is stored.
		window.clickCell(table, 4, 2);
		assertEquals("JAVA File", readme.getFileType());

		// One click on the archive cell sets the flag with no editor to close.
		window.clickCell(table, 5, 5);
		window.settle();
		assertEquals(Boolean.TRUE, readme.getArchived());
	}

	@Test
	public void theControlsShowHeadersAndGridLinesAndLockRowsAndColumns() throws Exception {
		// Each checkbox click flips its setting, turning row headers on and column headers off.
		window.click(explorer.rowHeadersCB);
		window.click(explorer.columnHeadersCB);
		assertEquals(1, table.getNumberOfRowHeaders());
		assertEquals(0, table.getNumberOfColumnHeaders());

		window.click(explorer.rowGridLinesCB);
		window.click(explorer.columnGridLinesCB);
		assertTrue(table.getCellBorderBottom());
		assertTrue(table.getCellBorderRight());

		// The lock counts are picked in their Choices with the arrow keys, as a user would.
		window.choose(explorer.rowsLockedChoice, "2");
		window.choose(explorer.columnsLockedChoice, "1");
		assertEquals(2, table.getRowsLockedToTop());
		assertEquals(1, table.getColumnsLockedToLeft());
	}

	@Test
	public void addChildGoesToTheSelectedFolderAndRemoveTakesTheSelectedRow() throws Exception {
		// Nothing is selected at start, so add is off; selecting the folder at row 2 turns both
		// buttons on.
		assertFalse(explorer.addButton.isEnabled());
		ExplorerDirectory src = (ExplorerDirectory) model.getRow(2);
		window.clickCell(table, 2, 2);
		assertTrue(explorer.addButton.isEnabled());
		assertTrue(explorer.removeButton.isEnabled());

		window.click(explorer.addButton);
		window.settle();
		assertEquals(3, src.getChildren().length);
		ExplorerFile child = src.getChildren()[2];
		assertEquals("new", child.getFileType());
		int row = model.getRowNumber(child);
		// The new child comes after src's two earlier children at rows 3 and 4, so adding also
		// expanded src.
		assertEquals(5, row);
		assertFalse(table.getCellBounds(row, 2).isEmpty());

		window.clickCell(table, row, 2);
		// With a file row selected, add goes off while remove stays usable.
		assertFalse(explorer.addButton.isEnabled());
		window.click(explorer.removeButton);
		window.settle();
		assertEquals(2, src.getChildren().length);
		// Seven rows remain: the five top-level rows and src's two remaining children.
		assertEquals(7, model.getNumberOfRows());
		// The removed row took the selection with it, so remove goes off.
		assertFalse(explorer.removeButton.isEnabled());
	}

	@Test
	public void draggingAColumnHeaderReordersTheColumns() throws Exception {
		Point type = ExampleWindow.cell(table, 0, 3), name = ExampleWindow.cell(table, 0, 1);
		// Dropping 20 pixels left of the Name header's middle puts Type before Name.
		window.drag(table, type.x, type.y, name.x - 20, name.y);
		window.settle();
		assertEquals("Type", model.get(0, 1));
		assertEquals("Name", model.get(0, 2));
	}
}

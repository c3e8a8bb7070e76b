package com.sydalor.grid.example;

import static org.junit.Assert.*;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.draw.JKDrawnImage;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.howto.cellimage.CellImage;
import com.sydalor.grid.example.howto.choice.DynamicChoice;
import com.sydalor.grid.example.howto.columnTotal.ColumnTotal;
import com.sydalor.grid.example.howto.columnTotal.Totaler;
import com.sydalor.grid.example.howto.drawingAttributes.DrawingAttributes;
import com.sydalor.grid.example.howto.editEvent.EditEvents;
import com.sydalor.grid.example.howto.footer.Footer;
import com.sydalor.grid.example.howto.listEvent.ListEvents;
import com.sydalor.grid.example.howto.readonly.ReadOnly;
import com.sydalor.grid.example.howto.scroll.Scrolling;
import com.sydalor.grid.example.howto.selectionDisplayPolicy.SelectionDisplayPolicy;
import com.sydalor.grid.example.howto.tab.Tab;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.view.JKTableView;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The table how-tos, each started through its own main and used as a user would, one test a job.
 */
public class HowToTest {

	static final Color GIF = new Color(128, 128, 128);

	/** A program that hangs, as on a deadlock at its first show, fails its test instead. */
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	ExampleWindow window;

	@After
	public void close() {
		if (window != null)
			window.close();
	}

	/**
	 * CellImage reads CellImage.gif beside its page, found as its document base, and draws it in
	 * every cell: rows set the justification, columns the scale mode.
	 */
	@Test
	public void imageDrawsByJustificationAndScale() throws Exception {
		window = ExampleWindow.start(CellImage.class);
		JKTableList table = window.first(JKTableList.class);
		JKDrawnImage image = (JKDrawnImage) table.getModel().get(1, 1);
		assertTrue("image loaded", (image.getStatus() & ImageObserver.ALLBITS) != 0);

		// None, Left Top: the image sits in the top left corner only.
		Rectangle r = table.getCellBounds(1, 1);
		assertEquals(GIF, window.pixel(table, r.x + 5, r.y + 5));
		assertNotEquals(GIF, window.pixel(table, r.x + r.width - 5, r.y + 5));
		// None, Center Bottom: at the bottom in the middle.
		r = table.getCellBounds(6, 1);
		assertEquals(GIF, window.pixel(table, r.x + r.width / 2, r.y + r.height - 5));
		assertNotEquals(GIF, window.pixel(table, r.x + r.width / 2, r.y + 5));
		assertNotEquals(GIF, window.pixel(table, r.x + 5, r.y + r.height - 5));
		// Full fills the cell.
		r = table.getCellBounds(1, 4);
		assertEquals(GIF, window.pixel(table, r.x + 5, r.y + 5));
		assertEquals(GIF, window.pixel(table, r.x + r.width - 5, r.y + r.height - 5));
		// Both stretches take the cell's height; the proportional one keeps the 2:1 shape, so it is
		// wider than the rectangular one, which grows both sides by the same amount.
		int rectangular = grayWidth(table, 1, 2), proportional = grayWidth(table, 1, 3);
		assertTrue(rectangular + " < " + proportional, rectangular > 32 && proportional > rectangular);
	}

	int grayWidth(JKTableList table, int row, int column) {
		Rectangle r = table.getCellBounds(row, column);
		Point p = window.onScreen(table, r.x, r.y + r.height / 2);
		BufferedImage line = window.robot.createScreenCapture(new Rectangle(p.x, p.y, r.width, 1));
		int n = 0;
		for (int x = 0; x < r.width; x++)
			if (line.getRGB(x, 0) == GIF.getRGB())
				n++;
		return n;
	}

	/**
	 * DynamicChoice swaps the choice list of cell 1@1, lets the dessert picked there set the list
	 * of cell 2@1, and edits yellow rows with a Choice when its checkbox is ticked.
	 */
	@Test
	public void choicesFollowButtonDessertAndCheckbox() throws Exception {
		window = ExampleWindow.start(DynamicChoice.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		JKModel model = table.getModel();

		window.click(window.button("Update 1@1 Choice"));
		assertEquals("ice cream", model.get(1, 1));
		// The next dessert, picked with the arrow key in the cell's Choice, sets 2@1's list.
		assertEquals("cake", pickNext(table, 1, 1));
		assertEquals("angel food", model.get(1, 2));
		assertEquals("chocolate", pickNext(table, 1, 2));

		window.click(window.button("Update 1@1 Choice"));
		assertEquals("Lady's Slipper", model.get(1, 1));

		// A yellow cell gets the c1/c2/c3 Choice injected in jkAboutToEdit, and the pick is stored.
		window.click(window.checkbox("Edit Yellow as Choice"));
		assertEquals("c2", pickNext(table, 4, 3));
		// Unticked, the same cell opens a text field again.
		window.click(window.checkbox("Edit Yellow as Choice"));
		window.clickCell(table, 4, 3);
		window.settle();
		assertFalse(table.editAction.editor instanceof Choice);
	}

	/** Clicks a cell of an edit table and waits out the delayed show of its editor. */
	void edit(JKTableEdit table, int row, int column) {
		window.clickCell(table, row, column);
		window.robot.delay(300);
	}

	/** Opens the cell's Choice editor, moves down one item and answers the cell's new value. */
	Object pickNext(JKTableEdit table, int row, int column) throws Exception {
		edit(table, row, column);
		assertTrue(table.editAction.editor instanceof Choice);
		window.keys(KeyEvent.VK_DOWN);
		window.settle();
		return table.getModel().get(row, column);
	}

	/** ColumnTotal's footer sums column 1 again after each edit; text counts as 0. */
	@Test
	public void footerTotalFollowsEdits() throws Exception {
		window = ExampleWindow.start(ColumnTotal.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		Totaler total = (Totaler) table.getModel().get(4, 1);
		assertEquals("6", total.getTotalString());
		type(table, 2, 1, KeyEvent.VK_1, KeyEvent.VK_0);
		assertEquals("14", total.getTotalString());
		type(table, 1, 1, KeyEvent.VK_X);
		assertEquals("13", total.getTotalString());
	}

	/** Opens the cell's text editor, types over its selected text and presses Enter. */
	void type(JKTableEdit table, int row, int column, int... keys) throws Exception {
		edit(table, row, column);
		window.keys(keys);
		window.keys(KeyEvent.VK_ENTER);
		window.settle();
	}

	/**
	 * DrawingAttributes: each button changes the look, and its own check of every setter against
	 * its getter prints no mismatch.
	 */
	@Test
	public void attributeButtonsChangeLookAndReadBack() throws Exception {
		window = ExampleWindow.start(DrawingAttributes.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			press("Set 0");
			assertEquals(Color.darkGray, background(table, 3, 3));
			press("Set 1");
			assertEquals(Color.cyan, background(table, 1, 2));
			assertEquals(Color.yellow, background(table, 2, 3));
			press("Set 2");
			assertEquals(Color.lightGray, background(table, 5, 2));
			assertEquals(Color.green, background(table, 3, 1));
			press("Default");
			assertEquals(Color.white, background(table, 1, 2));
		} finally {
			System.setOut(out);
		}
		String log = printed.toString();
		assertTrue(log, log.contains("set 2") && log.contains("getOK"));
		assertFalse(log, log.contains("EXPECTED"));
	}

	void press(String button) throws Exception {
		window.click(window.button(button));
		window.settle();
	}

	/** The colour at the right of a cell, clear of its left-justified text. */
	Color background(JKTableView table, int row, int column) {
		Rectangle r = table.getCellBounds(row, column);
		return window.pixel(table, r.x + r.width - 6, r.y + r.height / 2);
	}

	/** EditEvents logs each step of an edit; its checkboxes veto either step or upper-case. */
	@Test
	public void editEventsLoggedVetoedAndConverted() throws Exception {
		window = ExampleWindow.start(EditEvents.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		JKModel model = table.getModel();
		TextArea log = window.first(TextArea.class);
		// Every row of the choice column starts on the first choice; the header keeps its title.
		assertEquals("Choice 1", model.get(model.getNumberOfRows(), 3));
		assertEquals("Column 3", model.get(0, 3));
		type(table, 1, 2, KeyEvent.VK_A, KeyEvent.VK_B, KeyEvent.VK_C);
		assertEquals("AboutToEdit(2,1)\nEditing(2,1)\nValidateEdit(2,1) hasChanged()=true\nEdited(2,1)\n",
			log.getText());
		assertEquals("abc", model.get(1, 2));

		window.click(window.checkbox("Convert to Uppercase"));
		type(table, 2, 1, KeyEvent.VK_X, KeyEvent.VK_Y);
		assertEquals("XY", model.get(2, 1));

		window.click(window.checkbox("Convert to Uppercase"));
		window.click(window.checkbox("Veto ValidateEdit"));
		// The click lands on the open editor of 1@2, which keeps its text "xy".
		type(table, 2, 1, KeyEvent.VK_Q);
		assertEquals("XY", model.get(2, 1));
		assertTrue(log.getText().endsWith("ValidateEdit(1,2) hasChanged()=true <== VETO !\n"));

		window.click(window.checkbox("Veto ValidateEdit"));
		window.click(window.checkbox("Veto AboutToEdit"));
		edit(table, 4, 1);
		assertTrue(log.getText().endsWith("AboutToEdit(1,4) <== VETO !\n"));
		assertNull(table.editAction);
	}

	/** Footer: the last two rows and the last column stay in place while the rest scrolls. */
	@Test
	public void lockedRowsAndColumnStayWhileScrolling() throws Exception {
		window = ExampleWindow.start(Footer.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		Rectangle inside = new Rectangle(table.getSize());
		Rectangle footer = table.getCellBounds(100, 1), lastColumn = table.getCellBounds(1, 4);
		assertTrue(footer.toString(), inside.contains(footer) && !footer.isEmpty());
		assertTrue(lastColumn.toString(), inside.contains(lastColumn) && !lastColumn.isEmpty());

		Scrollbar bar = table.getVerticalScroll();
		window.click(bar, bar.getWidth() / 2, bar.getHeight() - 25);
		window.click(bar, bar.getWidth() / 2, bar.getHeight() - 25);
		int top = table.getFirstVisibleRow();
		assertTrue("scrolled to " + top, top > 1);
		assertEquals(footer, table.getCellBounds(100, 1));
		assertEquals(table.getCellBounds(99, 4).x, table.getCellBounds(top, 4).x);
		assertEquals(lastColumn.x, table.getCellBounds(top, 4).x);
	}

	/**
	 * ListEvents logs each selection before and after; its checkboxes take row 4 out of, or put
	 * column 2 into, every new selection.
	 */
	@Test
	public void selectionsLoggedAndRewritten() throws Exception {
		window = ExampleWindow.start(ListEvents.class);
		JKTableList table = window.first(JKTableList.class);
		TextArea log = window.first(TextArea.class);
		dragCells(table, 1, 1, 2, 3);
		assertTrue(log.getText(), log.getText().startsWith(
			"    Selecting \n        old=empty\n        new=cell 1,1\n"));
		assertTrue(log.getText(), log.getText().endsWith(
			"Selected \n        old=empty\n        new=cells 1,1-3,2\n"));

		window.click(window.checkbox("Never select row 4"));
		dragCells(table, 2, 0, 4, 0);
		assertTrue(log.getText(), log.getText().endsWith("        new=rows 2-3\n"));
		assertTrue(table.getSelection().includesRow(3) && !table.getSelection().includesRow(4));

		window.click(window.checkbox("Never select row 4"));
		window.click(window.checkbox("Always select column 2"));
		window.clickCell(table, 1, 4);
		assertTrue(log.getText(), log.getText().endsWith("        new=column 2, cell 4,1\n"));
		assertTrue(table.getSelection().includesCell(2, 4) && table.getSelection().includesCell(4, 1));
	}

	void dragCells(JKTableView table, int row1, int column1, int row2, int column2) {
		Rectangle from = table.getCellBounds(row1, column1), to = table.getCellBounds(row2, column2);
		window.drag(table, from.x + from.width / 2, from.y + from.height / 2,
			to.x + to.width / 2, to.y + to.height / 2);
	}

	/**
	 * ReadOnly: column 2 opens no editor, column 1 does; rows 2 and 4 and the border of a block show
	 * their colours.
	 */
	@Test
	public void readOnlyColumnAndColours() throws Exception {
		window = ExampleWindow.start(ReadOnly.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		edit(table, 3, 2);
		assertNull(table.editAction);
		edit(table, 3, 1);
		assertEquals(new Point(1, 3), new Point(table.editAction.dataX, table.editAction.dataY));

		assertEquals(Color.red, background(table, 2, 3));
		assertEquals(Color.blue, background(table, 4, 3));
		// The border of the block of columns 2-3, rows 4-5 is red, the one below column 1 is not.
		assertTrue(bottomBorderHas(table, 5, 3, Color.red));
		assertFalse(bottomBorderHas(table, 5, 1, Color.red));
	}

	boolean bottomBorderHas(JKTableView table, int row, int column, Color color) {
		Rectangle r = table.getCellBounds(row, column);
		for (int y = r.y + r.height - 2; y <= r.y + r.height + 1; y++)
			if (color.equals(window.pixel(table, r.x + r.width / 2, y)))
				return true;
		return false;
	}

	/** Scrolling: Top, Left and Left Top bring the 50 by 20 table back, drawn again. */
	@Test
	public void buttonsScrollBackToTopAndLeft() throws Exception {
		window = ExampleWindow.start(Scrolling.class);
		JKTableList table = window.first(JKTableList.class);
		// It opens on the last cell, which its initTable keeps visible.
		Rectangle last = table.getCellBounds(50, 20);
		assertTrue(last.toString(), table.getCoordinator().getCellAdapter().getScreenBounds().contains(last));
		press("Left Top");
		int[] home = cellArea(table);
		scrollDownAndRight(table, 3);
		assertTrue(table.getFirstVisibleRow() > 1 && table.getFirstVisibleColumn() > 1);
		press("Top");
		assertEquals(1, table.getFirstVisibleRow());
		assertTrue(table.getFirstVisibleColumn() > 1);
		press("Left");
		assertEquals(1, table.getFirstVisibleColumn());
		assertTrue("drawn at the top left", Arrays.equals(home, cellArea(table)));

		scrollDownAndRight(table, 3);
		press("Left Top");
		assertTrue("drawn at the top left", Arrays.equals(home, cellArea(table)));
	}

	/** Clicks the far end of each scrollbar's track, a page at a time. */
	void scrollDownAndRight(JKTableView table, int pages) throws Exception {
		Scrollbar down = table.getVerticalScroll(), right = table.getHorizontalScroll();
		for (int i = 0; i < pages; i++) {
			window.click(down, down.getWidth() / 2, down.getHeight() - 25);
			window.click(right, right.getWidth() - 25, right.getHeight() / 2);
		}
		window.settle();
	}

	int[] cellArea(JKTableView table) {
		Rectangle r = table.getCoordinator().getCellAdapter().getScreenBounds();
		Point p = window.onScreen(table, r.x, r.y);
		BufferedImage image = window.robot.createScreenCapture(new Rectangle(p, r.getSize()));
		return image.getRGB(0, 0, r.width, r.height, null, 0, r.width);
	}

	/** SelectionDisplayPolicy draws the selected cells red, and only them. */
	@Test
	public void selectedCellsDrawRed() throws Exception {
		window = ExampleWindow.start(SelectionDisplayPolicy.class);
		JKTableList table = window.first(JKTableList.class);
		assertEquals(0, redPixels(table, 2, 2));
		window.clickCell(table, 2, 2);
		window.settle();
		assertTrue(redPixels(table, 2, 2) > 0);
		assertEquals(0, redPixels(table, 2, 3));
	}

	int redPixels(JKTableView table, int row, int column) {
		Rectangle r = table.getCellBounds(row, column);
		BufferedImage cell = window.robot.createScreenCapture(
			new Rectangle(window.onScreen(table, r.x, r.y), r.getSize()));
		int n = 0;
		for (int x = 0; x < r.width; x++)
			for (int y = 0; y < r.height; y++) {
				Color c = new Color(cell.getRGB(x, y));
				if (c.getRed() > 2 * c.getGreen() + 50 && c.getRed() > 2 * c.getBlue() + 50)
					n++;
			}
		return n;
	}

	/**
	 * Tab: the tool picked in the radio group moves the editor on Tab, past the read-only column;
	 * no wrap stops at the row's end, next line wraps, and the end tool leaves the table.
	 */
	@Test
	public void tabToolsMoveTheEditor() throws Exception {
		window = ExampleWindow.start(Tab.class);
		JKTableEdit table = window.first(JKTableEdit.class);
		// The editor that initTable opens on 1@4 takes what is typed at start.
		window.keys(KeyEvent.VK_X);
		assertEquals(new Point(3, 4), tab(table, 1));
		assertEquals("x", table.getModel().get(4, 1));
		assertEquals(new Point(12, 4), tab(table, 9));
		assertEquals(new Point(12, 4), tab(table, 1));

		window.click(window.checkbox("JKTabWrapNextLineTool"));
		window.robot.delay(300);
		assertEquals(new Point(1, 5), tab(table, 1));

		window.click(window.checkbox("JKTabWrapEndTool"));
		Scrollbar down = table.getVerticalScroll(), right = table.getHorizontalScroll();
		for (int i = 0; i < 30 && down.getValue() + down.getVisibleAmount() < down.getMaximum(); i++)
			window.click(down, down.getWidth() / 2, down.getHeight() - 18);
		for (int i = 0; i < 30 && right.getValue() + right.getVisibleAmount() < right.getMaximum(); i++)
			window.click(right, right.getWidth() - 18, right.getHeight() / 2);
		edit(table, 12, 12);
		assertEquals(new Point(12, 12), tab(table, 0));
		window.keys(KeyEvent.VK_TAB);
		window.settle();
		assertNull(table.editAction);
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		assertFalse(String.valueOf(focus), focus == table || focus.getParent() == table);
	}

	/** Presses Tab the given number of times and answers the edited cell, column first. */
	Point tab(JKTableEdit table, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			window.keys(KeyEvent.VK_TAB);
			window.robot.delay(200);
		}
		return new Point(table.editAction.dataX, table.editAction.dataY);
	}
}

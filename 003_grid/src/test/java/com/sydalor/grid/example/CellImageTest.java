package com.sydalor.grid.example;

import static org.junit.Assert.*;

import com.sydalor.grid.draw.JKDrawnImage;
import com.sydalor.grid.example.howto.cellimage.CellImage;
import com.sydalor.grid.list.JKTableList;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import org.junit.After;
import org.junit.Test;

/**
 * CellImage reads CellImage.gif beside its page, found as its document base, and draws it in every
 * cell: rows set the justification, columns the scale mode.
 */
public class CellImageTest {

	static final Color GIF = new Color(128, 128, 128);

	ExampleWindow window;

	@After
	public void close() {
		if (window != null)
			window.close();
	}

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
}

package com.sydalor.gf.example.howto.jdk11.popupmenus;

import static com.sydalor.gf.example.GFExampleWindow.*;
import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;
import com.sydalor.gf.base.GFQueuedDrawingCanvas;
import com.sydalor.java.osi.OSIPanel;

import java.awt.PopupMenu;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.Test;

/**
 * The right button shows the blue rectangle's dynamic menu, the ellipse's static one, a handle's
 * menu from the tool's listener, and the tool's background menu elsewhere, also over the green
 * rounded rectangle, which has none of its own.
 */
public class PopupMenusTest {

	@Test
	public void eachPlaceShowsItsMenu() throws Exception {
		ExampleWindow window = start(PopupMenus.class);
		try {
			GFQueuedDrawingCanvas canvas = window.first(GFQueuedDrawingCanvas.class);
			String background = "== Menu for Drawing Background ==|Statically Assigned to Popup Tool";
			assertMenu(window, canvas, 57, 45, "== Menu for Blue Rect ==|*|Rect Interior");
			assertMenu(window, canvas, 140, 75, "== Menu for Red Ellipse ==|Statically Assigned to Ellipse");
			// The selected ellipse's top right handle lies outside every shape.
			assertMenu(window, canvas, 160, 45,
					"== Menu for com.sydalor.gf.tool.GF2DReshapeHandle ==|Handle manipulates Red Ellipse");
			assertMenu(window, canvas, 60, 90, background);
			assertMenu(window, canvas, 22, 45, "== Menu for Blue Rect ==|*|Rect Border");
			assertMenu(window, canvas, 300, 150, background);
		} finally {
			window.close();
		}
	}

	/** Presses the right button at a point of the drawing and compares the menu shown, "*" for any item. */
	static void assertMenu(ExampleWindow window, GFQueuedDrawingCanvas canvas, float x, float y, String items)
			throws Exception {
		Field shown = OSIPanel.class.getDeclaredField("popupMenu");
		shown.setAccessible(true);
		PopupMenu before = (PopupMenu) shown.get(canvas);
		click(window, canvas, x, y, InputEvent.BUTTON3_DOWN_MASK);
		await("a new menu for " + items, () -> {
			try {
				return shown.get(canvas) != before;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		PopupMenu menu = (PopupMenu) shown.get(canvas);
		String[] expected = items.split("\\|");
		assertEquals(items, expected.length, menu.getItemCount());
		for (int i = 0; i < expected.length; i++)
			if (!expected[i].equals("*"))
				assertEquals(expected[i], menu.getItem(i).getLabel());
		window.keys(KeyEvent.VK_ESCAPE);
		window.robot.delay(200);
	}
}

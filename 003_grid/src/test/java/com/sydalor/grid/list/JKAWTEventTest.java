/*
 * Checks how JKAWTEvent turns AWT 1.1 mouse and key events into java.awt.Event objects of the 1.0
 * model. It covers the id mapping, coordinates, click counts, modifiers and key codes, and the
 * link from each old event back to its JK wrapper through JKEvent. Events with no 1.0 form come
 * back as null. A last test shows that consuming a JKKeyEvent consumes the AWT event it wraps.
 */
package com.sydalor.grid.list;

import static org.junit.Assert.*;

import java.awt.Event;
import java.awt.Panel;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** The AWT 1.0 events that the tools and editing policies read, made from AWT 1.1 events. */
public class JKAWTEventTest {

	/**
	 * Never shown; it only becomes the source of the events and the target of the converted ones.
	 */
	Panel source = new Panel();

	@Test
	public void mouseEventsKeepPlaceClicksAndOldModifiers() {
		// Shift plus button 1: only the shift bit survives in the old modifiers, since the 1.0
		// model has no flag for the left button.
		MouseEvent press = new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 5L,
			InputEvent.SHIFT_MASK | InputEvent.BUTTON1_MASK, 30, 40, 2, false, MouseEvent.BUTTON1);
		JKMouseEvent jk = new JKMouseEvent(press);
		Event old = jk.getOldEvent();
		assertEquals(Event.MOUSE_DOWN, old.id);
		assertSame(source, old.target);
		assertEquals(30, old.x);
		assertEquals(40, old.y);
		assertEquals(2, old.clickCount);
		assertEquals(Event.SHIFT_MASK, old.modifiers);
		// The converted event implements JKEvent and hands back the very wrapper it came from.
		assertSame(jk, ((JKEvent) old).getAWTEvent());

		// The right button is meta in the 1.0 model.
		MouseEvent right = new MouseEvent(source, MouseEvent.MOUSE_RELEASED, 5L,
			InputEvent.BUTTON3_MASK, 1, 2, 1, false, MouseEvent.BUTTON3);
		// Called with null as its second argument; the result still links to a JKMouseEvent made
		// for it.
		Event up = JKAWTEvent.convertToOld(right, null);
		assertEquals(Event.MOUSE_UP, up.id);
		assertTrue(up.metaDown());
		assertTrue(((JKEvent) up).getAWTEvent() instanceof JKMouseEvent);

		MouseEvent drag = new MouseEvent(source, MouseEvent.MOUSE_DRAGGED, 5L, 0, 1, 2, 0, false);
		assertEquals(Event.MOUSE_DRAG, JKAWTEvent.convertToOld(drag, null).id);
		// A click has no 1.0 form.
		MouseEvent click = new MouseEvent(source, MouseEvent.MOUSE_CLICKED, 5L, 0, 1, 2, 1, false);
		assertNull(new JKMouseEvent(click).getOldEvent());
	}

	@Test
	public void keysBecomeActionKeysOrCharacters() {
		// Control with the up arrow becomes a KEY_ACTION carrying Event.UP, with the control flag
		// set.
		KeyEvent up = new KeyEvent(source, KeyEvent.KEY_PRESSED, 5L, InputEvent.CTRL_MASK,
			KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		Event old = new JKKeyEvent(up).getOldEvent();
		assertEquals(Event.KEY_ACTION, old.id);
		assertEquals(Event.UP, old.key);
		assertTrue(old.controlDown());

		KeyEvent pgdnUp = new KeyEvent(source, KeyEvent.KEY_RELEASED, 5L, 0,
			KeyEvent.VK_PAGE_DOWN, KeyEvent.CHAR_UNDEFINED);
		old = JKAWTEvent.convertToOld(pgdnUp, null);
		assertEquals(Event.KEY_ACTION_RELEASE, old.id);
		assertEquals(Event.PGDN, old.key);

		// Enter carries a character, so it becomes a KEY_PRESS instead of an action key, with
		// Event.ENTER as its key.
		KeyEvent enter = new KeyEvent(source, KeyEvent.KEY_PRESSED, 5L, 0, KeyEvent.VK_ENTER, '\n');
		old = JKAWTEvent.convertToOld(enter, null);
		assertEquals(Event.KEY_PRESS, old.id);
		assertEquals(Event.ENTER, old.key);
		assertTrue(((JKEvent) old).getAWTEvent() instanceof JKKeyEvent);

		KeyEvent a = new KeyEvent(source, KeyEvent.KEY_RELEASED, 5L, 0, KeyEvent.VK_A, 'a');
		assertEquals(Event.KEY_RELEASE, JKAWTEvent.convertToOld(a, null).id);

		// Typed keys and lone modifier keys have no 1.0 form.
		KeyEvent typed = new KeyEvent(source, KeyEvent.KEY_TYPED, 5L, 0, KeyEvent.VK_UNDEFINED, 'a');
		assertNull(JKAWTEvent.convertToOld(typed, null));
		KeyEvent shift = new KeyEvent(source, KeyEvent.KEY_PRESSED, 5L, InputEvent.SHIFT_MASK,
			KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		assertNull(JKAWTEvent.convertToOld(shift, null));
	}

	@Test
	public void consumingTheJKKeyEventConsumesTheAWTEvent() {
		KeyEvent down = new KeyEvent(source, KeyEvent.KEY_PRESSED, 5L, 0,
			KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		JKKeyEvent jk = new JKKeyEvent(down);
		assertFalse(jk.isConsumed());
		// consume on the wrapper passes through to the wrapped KeyEvent, and isConsumed then
		// reports true for both.
		jk.consume();
		assertTrue(down.isConsumed());
		assertTrue(jk.isConsumed());
	}
}

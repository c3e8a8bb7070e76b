package com.sydalor.base.example;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.io.File;

import org.junit.Test;

/** The base program, started as its main starts it: an OSIExampleFrame holding the applet. */
public class OSIExampleAppletTest {

	@Test
	public void mainShowsTheAppletInItsFrameWithFileQuit() throws Exception {
		OSIExampleApplet.main(new String[0]);
		OSIExampleFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof OSIExampleFrame)
				frame = (OSIExampleFrame) f;
		assertNotNull(frame);
		try {
			assertEquals(OSIExampleApplet.class.getName(), frame.getTitle());
			assertTrue(frame.isShowing());
			assertTrue(frame.isActive());

			MenuBar bar = frame.getMenuBar();
			assertEquals(1, bar.getMenuCount());
			Menu file = bar.getMenu(0);
			assertEquals("File", file.getLabel());
			assertEquals(1, file.getItemCount());
			assertEquals("Quit", file.getItem(0).getLabel());

			OSIExampleApplet applet = (OSIExampleApplet) frame.getComponent(0);
			assertSame(frame, applet.getFrame());
			// As in an applet host, the applet itself gets the size that main asks for.
			assertEquals(350, applet.getWidth());
			assertEquals(250, applet.getHeight());
			// The stub finds the class folder on the class path.
			File classes = new File(OSIExampleApplet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			assertEquals(classes.toURI().toURL().toString().replaceAll("/$", ""), applet.getCodeBase().toString());
			assertEquals("", applet.getParameter("anything"));
			// The base program has no page of its own.
			assertNull(applet.getDocumentBase());
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void normalizeURLMakesFileURLsWithForwardSlashes() {
		assertEquals("file:/dir/page.html", OSIExampleApplet.normalizeURL("dir\\page.html").toString());
		assertEquals("file:/a/b", OSIExampleApplet.normalizeURL("file:/a\\b").toString());
		assertNull(OSIExampleApplet.normalizeURL((String) null));
	}
}

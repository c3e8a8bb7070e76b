/*
 * Starts the gf example applet through its main and checks the frame that main builds. The frame's
 * title is the applet's class name, and its first component is the applet, 550 by 350 and empty,
 * which reports that frame as its own. The menu bar holds only File, with only Quit. The finally
 * block closes the window even when an assertion fails.
 */
package com.sydalor.gf.example;

import static org.junit.Assert.*;

import com.sydalor.base.example.ExampleWindow;

import java.awt.Menu;

import org.junit.Test;

/** The gf example applet, started through its main: an empty 550 by 350 frame with File > Quit. */
public class GFExampleAppletTest {

	@Test
	public void mainShowsTheEmptyAppletInItsFrameWithFileQuit() throws Exception {
		ExampleWindow window = ExampleWindow.start(GFExampleApplet.class);
		try {
			assertEquals(GFExampleApplet.class.getName(), window.frame.getTitle());
			// The applet is expected as the frame's first component; the cast fails if main placed
			// something else there.
			GFExampleApplet applet = (GFExampleApplet) window.frame.getComponent(0);
			assertEquals(550, applet.getWidth());
			assertEquals(350, applet.getHeight());
			assertEquals(0, applet.getComponentCount());
			assertSame(window.frame, applet.getFrame());
			assertEquals(1, window.frame.getMenuBar().getMenuCount());
			Menu file = window.frame.getMenuBar().getMenu(0);
			assertEquals("File", file.getLabel());
			assertEquals(1, file.getItemCount());
			assertEquals("Quit", file.getItem(0).getLabel());
		} finally {
			window.close();
		}
	}
}

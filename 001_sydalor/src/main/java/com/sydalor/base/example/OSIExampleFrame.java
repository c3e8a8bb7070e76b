package com.sydalor.base.example;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Vector;

/**
 *
 * The OSIExampleFrame may be used to create a bare-bones
 * standalone Java program from an Applet.
 *
 * This class cannot be a complete implementation of
 * Applet because probably only the programmer knows what
 * system messages are significant.  The main message this
 * class is concerned with is an action message, which it
 * simply passes along to the packaged applet.
 *
 * @see     OSIExampleApplet
 */
public class OSIExampleFrame extends Frame implements AppletStub
	
{

/**
 * The applet encapsulated by the frame.
 */
protected OSIExampleApplet	applet;

/**
 * Attempt to track where the URL for this frame is.
 */
protected URL documentBase, codeBase;

/**
 * If set, this array contains individual class path
 * entries.  Useful for building file URLs.
 */
protected String classPath[];


/**
 * Initialized the encapsulated applet, and set the
 * default menubar.
 */
public OSIExampleFrame(OSIExampleApplet initialApplet,
		 String initialTitle, int width, int height)
	
	{
	// The menu bar comes from the applet before init, the stub is set before init, and the frame
	// is shown before start.
	super(initialTitle);
	applet = initialApplet;

	initMenuBar();
	initApplet(width, height);
	show();
	startApplet();
	}


/**
 * Initialize the applet.
 */
protected void initApplet(int width, int height)

	{
	// The stub must be set before init so that base URLs and parameters answer during init.
	applet.setStub(this);	// Make the applet stubby
	// As an applet host does, the applet is in a displayable frame and has its own width and
	// height before init; the frame's insets, menu bar included, come on top.
	add("Center", applet);
	addNotify();
	Insets insets = getInsets();
	resize(width + insets.left + insets.right, height + insets.top + insets.bottom);
	validate();
	applet.init();
	validate();
	}


/**
 * Mark the applet as active and start it.
 */
protected void startApplet()

	{
	// The flag is set before start, so isActive() is already true inside start().
	appletActive = true;
	applet.start();
	}


/**
 * Stop the applet, mark it inactive and exit.
 */
protected void stopApplet()

	{
	applet.stop();
	// The flag is cleared after stop, so isActive() is still true inside stop().
	appletActive = false;

	System.exit(0);
	}


/**
 * Set a menubar for the frame.  This reference is used
 * for cascading menu commands down to the applet.
 */
protected void initMenuBar()

	{
	setMenuBar(applet.createMenuBar());
	}


/**
 * Process menu actions.
 */
public boolean action(Event theEvent, Object theAction)

	{
	if (theEvent.target instanceof MenuItem)
		{
		// The AWT 1.0 event is rewrapped with its target as source, so the applet's identity
		// checks against its menu items match.
		ActionEvent anActionEvent = new ActionEvent
				(theEvent.target, theEvent.id,
						(String) theEvent.arg);

		if (applet.menuItemAction(anActionEvent))
			return true;
		}

	return false;
	}


/**
 * Process window destruction events.
 */
public boolean handleEvent(Event event)

	{
	switch (event.id)

		{
		// Closing the window stops the applet and exits the JVM.
		case Event.WINDOW_DESTROY:
			stopApplet();
			return true;
		}
		
	return super.handleEvent(event);
	}


/**
 * Mark the applet as active or inactive.
 */
protected boolean appletActive = false;


/**
 * Answer if the applet is active.
 */
public boolean isActive()

	{
	return appletActive;
	}


/**
 * Provide an applet with the location of the HTML file
 * containing the applet.  Complicate matters when working
 * from applications, which is what we do.
 */
public URL getDocumentBase()

	{
	// The result is cached once found.
	if (documentBase == null)

		{
		// First find a look alike HTML file in the
		// CLASSPATH.  If a file cannot be found
		// attempt another search.

		String javaClassName = applet.getClass().getName();
		// The class name becomes a relative path, e.g. "com.x.Foo" becomes "com/x/Foo" where the
		// separator is '/'.
		String canonClassName =  javaClassName.replace('.', File.separatorChar);

		String s = canonClassName.concat(".html");

		String htmlFileBase = getDirectoryPath(s);

		// Second attempt, using the class name without
		// its package.

		if (htmlFileBase == null)

			{
			// For a class with no package, lastIndexOf gives -1 and the substring is the whole
			// name.
			int lastPeriod = javaClassName.lastIndexOf('.');
			String classlessName = javaClassName.substring(lastPeriod+1, javaClassName.length());

			String simpleClassName = classlessName.concat(".html");

			htmlFileBase = getDirectoryPath(simpleClassName);
			}

		if (htmlFileBase == null)

			return null;

		// A directory URL requires the last character
		// to be a slash.

		if (!htmlFileBase.endsWith(File.separator))

			htmlFileBase = htmlFileBase + File.separator;

		// Finally take what look like a pathname and
		// translante it to a URL.  The translation
		// has to normalize a bit.

		documentBase = OSIExampleApplet.normalizeURL(htmlFileBase);
		}

	return documentBase;
	}

/**
 * Determine the path to the java class files.
 */
public URL getCodeBase()

	{
	if (codeBase == null)

		{
		// Find the class file of the applet in the
		// CLASSPATH.

		String javaClassName = applet.getClass().getName();
		String canonClassName =  javaClassName.replace('.', File.separatorChar);

		String s = canonClassName.concat(".class");

		String htmlFileBase = searchClassPath(s);

		// The code base is the class path entry itself, not the class's package directory. A null
		// result is not cached, so the search repeats on the next call.
		codeBase = OSIExampleApplet.normalizeURL(htmlFileBase);
		}

	return codeBase;
	}


/**
 * File systems do not have applets' parameters.
 */
public String getParameter(String name)

	{
	// Every parameter reads as an empty string, never null.
	return "";
	}


/**
 * File systems do not have an applet context.
 */
public AppletContext getAppletContext()

	{
	return null;
	}


/**
 * Can't determine dynamically resizable apps.
 */
public void appletResize(int width, int height)

	{
	}

/**
 * Determine the CLASSPATH entry containing the first file of the
 * specified name.  If a file cannot be found return null.
 */
public String searchClassPath(String fileName)

	{
	String	classPath[] = getClassPath();

	// Entries are tried in class path order, and the first one holding the file wins.
	for (int index = 0; index < classPath.length; index++)

		{
		String potentialMatch = classPath[index] + File.separator + fileName;
		File file = new File(potentialMatch);

		if (file.exists())

			return classPath[index];
		}

	return null;
	}

/**
 * Determine the path to the first interesting file in the CLASSPATH
 * environement if one can be found with the specified name.  Return
 * null if there is no match.
 */
public String getCompletePath(String fileName)

	{
	String matchingPath = searchClassPath(fileName);

	if (matchingPath != null)

		return	matchingPath + File.separator + fileName;
	else
		return null;
	}

/**
 * Determine the path to the first interesting file in the CLASSPATH
 * environement if one can be found with the specified name.  Return
 * the directory path which would contain this directory.  If there
 * is no match, return null.
 */
public String getDirectoryPath(String fileName)

	{
	String matchingPath = searchClassPath(fileName);

	if (matchingPath != null)

		{
		String cannonicalPath = matchingPath + File.separator + fileName;
		// The directory keeps the package subdirectories. For example, entry "/work" with
		// "com/x/Foo.html" gives "/work/com/x".
		int lastSeperator = cannonicalPath.lastIndexOf(File.separator);

		if (lastSeperator == -1)

			return ".";
		else
			return cannonicalPath.substring(0, lastSeperator);
		}
	else
		return null;
	}


/**
 * Fetch the individual path components of the CLASSPATH envirnment
 * variable and return them as separate entries.
 */
public String[] getClassPath()

	{
	// Previously computed?  Return the value quickly.

	if (classPath != null)
		return classPath;

	// Fetch the class path property.

	String personalClasspath = System.getProperty("java.class.path");

	// Scale out the path components.	

	java.util.Vector pathComponents = new Vector();

	// A missing or empty class path is treated as the current directory.
	if (personalClasspath == null || personalClasspath.length() == 0)
		personalClasspath = ".";

	int index;

	for (index = 0; index < personalClasspath.length();)

	        {
                int beginningIndex = index;
                
		int fileIndex = personalClasspath.indexOf
				(File.pathSeparatorChar, index);
			
                if (fileIndex == -1)
			fileIndex = personalClasspath.length();

		String path = personalClasspath.substring(beginningIndex, fileIndex);
						
		File	file = new File(path);
		
		// Entries that do not exist, including empty ones from adjacent separators, are dropped.
		// Kept entries are made absolute.
		if (file.exists())
			pathComponents.addElement(file.getAbsolutePath());

		// This steps past the separator. A trailing separator ends the loop without adding an
		// empty entry.
		index = fileIndex + 1;		
                }

	String[] result = new String[pathComponents.size()];

	pathComponents.copyInto(result);

	return result;
	}


}

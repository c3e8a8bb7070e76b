package com.sydalor.base.example;

import com.sydalor.java.osi.OSIToolkit;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 *
 * The OSIExampleApplet may be used to create a bare-bones
 * standalone Java program from an Applet.  This class
 * is basically a wrapper for providing information from the
 * Window system and Frame about environment.
 *
 * @see     OSIExampleFrame
 */
public class OSIExampleApplet extends Applet
	
{

	/**
	 * Can be used to find the frame with the applet,
	 * or its surrogate: OSIExampleFrame.
	 */
	public Frame getFrame()

		{
		Component aComponent;

		// The walk starts at the applet itself. Standalone, it reaches the OSIExampleFrame holding
		// it.
		for (aComponent = this; !(aComponent instanceof Frame);
				aComponent = aComponent.getParent())
					;

		return (Frame) aComponent;
		}


	/**
	 * Convenience method for standalone applets.
	 * Automatically translates pathnames.
	 */
	public URL getDocumentBase()

		{
		// Applet delegates this to its stub. Standalone, that stub is OSIExampleFrame, whose file
		// paths may contain backslashes.
		return normalizeURL(super.getDocumentBase());
		}

	/**
	 * Convenience method for standalone applets.
	 * Automatically translates pathnames.
	 */
	public URL getCodeBase()

		{
		return normalizeURL(super.getCodeBase());
		}

/**
 * User interface support.
 */
protected Menu fileMenu		  = new Menu ("File", true);
/**
 * Menu items are fields because menuItemAction matches them by identity. Only quitMenuItem is
 * added by createFileMenu; the print items act only once added to a menu.
 */
protected MenuItem printComponentMenuItem = new MenuItem
					("Print Component");
protected MenuItem printWindowMenuItem    = new MenuItem
					("Print Window");
protected MenuItem quitMenuItem   = new MenuItem ("Quit");

/**
 * The printing properties are stored across prints.
 * Typically the first print is stored, or if not
 * the first, the last.  Since each new print dialog
 * gets the last properties, changes should be propagated.
 *
 */
protected Properties printProperties;


/**
 * Create a menubar for the applet.
 */
protected MenuBar createMenuBar()

	{
	MenuBar	result = new MenuBar();

	result.add(createFileMenu());

	return result;
	}

/**
 * Create the file menu.
 */
protected Menu createFileMenu()

	{
	// Each call adds quitMenuItem to the same shared fileMenu.
	fileMenu.add(quitMenuItem);

	return fileMenu;
	}


/**
 * Handle action from menu items.
 *
 * Always remember to call superclasses so that
 * inherited menu items can be handled properly.
 */
public boolean menuItemAction(ActionEvent event)

	{
	if (event.getSource() == printComponentMenuItem)

		{
		printExampleComponent();
		return true;
		}

	if (event.getSource() == printWindowMenuItem)

		{
		printExampleWindow();
		return true;
		}

	if (event.getSource() == quitMenuItem)

		{
		// This ends the whole JVM, so the false below is never returned for Quit.
		System.exit(0);
		}

	// Returning false tells the caller the event was not handled here.
	return false;
	}


/**
 * Return a component to print.  The default
 * is nothing, so the subclass needs to decide.
 */
public Component getComponentToPrint()

	{
	return null;		// Nothing to print
	}


/**
 * Return a frame (window) to print.
 */
public Component getWindowToPrint()
	
	{
	return getFrame();
	}


/**
 * Print a the example component.
 * This method may be overriden to print other specified
 * elements or at other scales.
 */
public void printExampleComponent()

	{
	Component componentToPrint = getComponentToPrint();

	if (componentToPrint != null)
		printExample(componentToPrint);
	}



/**
 * Print the example's window.
 * This method may be overriden to print other specified
 * elements or at other scales.
 */
public void printExampleWindow()

	{
	Component windowToPrint = getWindowToPrint();

	if (windowToPrint != null)
		printAllExample(windowToPrint);
	}


/**
 * Print a component as a bitmap.
 * This method may be overriden to print other specified
 * elements or at other scales.
 */
public void printExample(Component componentToPrint)

	{
	// Bring up a print dialog to let the user
	// make configurations for the print job.

	if (printProperties == null)
		printProperties = new Properties();

	// A null job means nothing is printed. The same Properties object goes to every dialog.
	PrintJob printJob = OSIToolkit.getPrintJob
			(getFrame(), "Print", printProperties);

	// Print the component if there was no error getting
	// a print job, then dispose our graphics and end the
	// print job which forces the page to be printed.

	if (printJob != null)

		{
		Graphics graphics = printJob.getGraphics();

		printExample(componentToPrint, graphics);

		graphics.dispose();		// Required for flush
		printJob.end();
		}
	}


public void printExample(Component componentToPrint, Graphics graphics)

	{
	// print() draws only this component. printAllExample uses printAll(), which also draws
	// subcomponents.
	componentToPrint.print(graphics);
	}


/**
 * Print a component as a bitmap.
 * This method may be overridden to print other specified
 * elements or at other scales.
 */
public void printAllExample(Component componentToPrint)

	{
	if (printProperties == null)
		printProperties = new Properties();

	PrintJob printJob = OSIToolkit.getPrintJob
			(getFrame(), "Print", printProperties);

	// Print the component if there was no error getting
	// a print job, then dispose our graphics and end the
	// print job which forces the page to be printed.

	if (printJob != null)

		{
		Graphics graphics = printJob.getGraphics();

		printAllExample(componentToPrint, graphics);

		graphics.dispose();		// Required for flush
		printJob.end();
		}
	}


public void printAllExample(Component componentToPrint, Graphics graphics)

	{
	componentToPrint.printAll(graphics);
	}



/**
 * Convience method for applications built directly from
 * an applet.
 */
public static void main(String args[])

	{
	OSIExampleApplet example = new OSIExampleApplet();

	// The frame constructor sets up, shows and starts the applet, so the reference need not be
	// kept.
	new OSIExampleFrame(example, example.getClass().getName(), 350, 250);
	}



/**
 * Change all backslash characters into slash characters in the URL. This is
 * useful for file-path based URLs on some systems where the pathName separator
 * is the backslash character instead of the slash. I.e.

 *      file://c\|\My Documents\file.html
 * would get converted into:
 *      file://c\|/My Documents/file.html
 *
 * It is <code>public static</code> to make it fast and easy to use by other
 * packages.
 */
public static URL normalizeURL(URL url)

	{
	if (url == null)
		return null;

	try    {
	       String	s = url.toExternalForm();

	       // If the rewritten text fails to parse, the error is printed and the unchanged URL is
	       // returned.
	       return new URL(s.replace('\\', '/'));
	       }
	catch (MalformedURLException exception)

	       {
	       System.out.println(exception);

	       return url;
	       }
	}




/**
 * Turn the specified path name into a normalized file URL.
 *
 * It is <code>public static</code> to make it fast and easy to use by other
 * packages.
 */
public static URL normalizeURL(String path_name)

	{
	if (path_name == null)
		return null;

	try    {
	       String	path = path_name;

	       // Bare paths become file URLs with a leading slash. For example, "dir\page.html"
	       // becomes "file:/dir\page.html", then "file:/dir/page.html".
	       if (!path.startsWith("file:", 0))

		       {
		       if (path.charAt(0) != '/')
			       path = '/' + path;

		       path = "file:" + path;
		       }

	       return normalizeURL(new URL(path));
	       }
	catch (MalformedURLException exception)

	       {
	       System.out.println(exception);

	       return null;
	       }
	}


}

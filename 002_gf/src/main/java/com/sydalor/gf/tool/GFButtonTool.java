package com.sydalor.gf.tool;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.tool.event.GFButtonToolListener;
import com.sydalor.gf.tool.event.GFToolEvent;
import com.sydalor.gf.tool.event.GFToolEventMulticaster;

import java.awt.Image;

/**
	Notifies its listeners when this tool is activated.
*/
public class GFButtonTool extends GFTool implements Runnable {
protected GFButtonToolListener buttonToolListener;
/**
	Default constructor.
*/
public GFButtonTool() {
	super();
}
/**
	Create a button tool showing the given image
*/
public GFButtonTool( Image anImage ) {
	super();
	setImage( anImage );
}
/**
	Create a button tool whose image is given by name
*/
public GFButtonTool( String aFile ) {
	super();
	setImage( aFile );
}
/**
	Perform the action on a separate thread.
*/
protected void
basicActivated( GFDrawingManager manager ) {
	// Each activation starts its own thread. Listeners therefore run off the caller's thread, and
	// two quick activations can run them at the same time.
	new Thread( this ).start();
}

public void run() {
	triggerButtonPressedEvent();
	// Not reached if a listener throws, since the exception ends run first.
	complete();
}

/**
	Add a listener to be notified when the button tool is pressed
*/
public void
addButtonToolListener( GFButtonToolListener listener ) {
	buttonToolListener = GFToolEventMulticaster.add( buttonToolListener, listener );
}
/**
	Remove a listener so it is no longer notified when the button tool is pressed
*/
public void
removeButtonToolListener( GFButtonToolListener listener ) {
	buttonToolListener = GFToolEventMulticaster.remove( buttonToolListener, listener );
}
/*
	Trigger the button pressed event
*/
protected void
triggerButtonPressedEvent() {
	// Read once into a local, so a concurrent remove that empties the chain between the test and
	// the call cannot cause a NullPointerException.
	GFButtonToolListener buttonToolListener = this.buttonToolListener;
	if ( buttonToolListener != null ) {
		buttonToolListener.toolButtonPressed( new GFToolEvent(this) );
	}
}
}

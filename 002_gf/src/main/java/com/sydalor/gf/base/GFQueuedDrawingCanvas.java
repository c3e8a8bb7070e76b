/*
 * Queues mouse and key events as AWT delivers them and dispatches them on a separate consumer
 * thread. Before dispatch, that thread merges runs of moves or drags so that only the latest
 * position is handled. addNotify starts the thread with an empty queue and removeNotify interrupts
 * it. The queue Vector is also the monitor for the wait and notify handshake between processEvent
 * and run.
 */
package com.sydalor.gf.base;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

// queued events
public class GFQueuedDrawingCanvas extends GFDrawingCanvas implements Runnable
{
    /**
     * Holds pending AWTEvents, oldest first; it is replaced with an empty Vector on each attach
     * and detach, which discards leftovers.
     */
    protected Vector    eventQueue = new Vector();
	protected Thread	eventThread;

public GFQueuedDrawingCanvas()
{
	super();
}

public GFQueuedDrawingCanvas(int i, int j)
{
	super(i, j);
}

public GFQueuedDrawingCanvas(Dimension dimension)
{
	super(dimension);
}

public synchronized void addNotify()
{
	eventQueue = new Vector();
	super.addNotify();
	eventThread = new Thread(this);
	eventThread.start();
}

public synchronized void removeNotify()
{
	eventThread.interrupt();
	// Clearing the field keeps processEvent's restart check from starting a new consumer after
	// detaching.
	eventThread = null;
	super.removeNotify();
	eventQueue = new Vector();
}

protected void processEvent(AWTEvent event)
{
	if ((event instanceof MouseEvent) || (event instanceof KeyEvent))
	{
		synchronized (eventQueue) {
			eventQueue.addElement(event);
			eventQueue.notifyAll();

			// Start a new consumer if the attached thread has died, so queued input is
			// still handled.
			if ((eventThread != null) && (!eventThread.isAlive())) {
				System.out.println("Restarting eventThread");
				eventThread = new Thread(this);
				eventThread.start();
			}
		}
	} else {
		super.processEvent(event);
	}
}

public void run()
{
	while (true)
	{	
	if (!eventQueue.isEmpty())
	{
		AWTEvent event = (AWTEvent)eventQueue.elementAt(0);
		eventQueue.removeElementAt(0);

		// Consecutive moves collapse to the last one, and a press right after them replaces them
		// all; e.g. a queue of moved, moved, pressed, released dispatches only pressed and leaves
		// released queued.
		if (event.getID() == MouseEvent.MOUSE_MOVED) {
			while(!eventQueue.isEmpty())
			{
				AWTEvent anotherEvent = (AWTEvent)eventQueue.elementAt(0);
				if (anotherEvent.getID() == MouseEvent.MOUSE_PRESSED) {
					event = anotherEvent;
					eventQueue.removeElementAt(0);
					break;
				}
				if (anotherEvent.getID() != MouseEvent.MOUSE_MOVED)
					break;
				event = anotherEvent;
				eventQueue.removeElementAt(0);
			}
		}
		else if (event.getID() == MouseEvent.MOUSE_DRAGGED) {

			// Drags merge the same way, and a release that ends the run is dispatched in their
			// place.
			while(!eventQueue.isEmpty())
			{
				AWTEvent anotherEvent = (AWTEvent)eventQueue.elementAt(0);
				if (anotherEvent.getID() == MouseEvent.MOUSE_RELEASED) {
					event = anotherEvent;
					eventQueue.removeElementAt(0);
					break;
				}
				if (anotherEvent.getID() != MouseEvent.MOUSE_DRAGGED)
					break;
				event = anotherEvent;
				eventQueue.removeElementAt(0);
			}
		}
		
		// Calling the superclass bypasses this class's override, so the event is handled rather
		// than queued again.
		super.processEvent(event);
		
		switch ( event.getID() ) {
			case MouseEvent.MOUSE_PRESSED:
			case MouseEvent.MOUSE_RELEASED:
			case MouseEvent.MOUSE_MOVED:
			case MouseEvent.MOUSE_DRAGGED:
				// turn down msg frequency to dampen overtaxing the interface
				try {Thread.sleep(50);} catch (InterruptedException e){ return; }
		}
	} else {
		// nothing to do, so wait
		synchronized (eventQueue)
		{
			try {
				// Woken by notifyAll in processEvent when an event arrives; removeNotify's interrupt
				// ends the thread here or in the pause above.
				if (eventQueue.isEmpty())
					eventQueue.wait();
			} catch (InterruptedException e) { return; }
		}
	}
}	// while
} // run

}

package com.sydalor.grid.example.howto.multiThread;

import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.explorer.Explorer;

import java.awt.Checkbox;
import java.awt.Event;

/**
 * MultiThreadExplorer extends Explorer to include a checkbox that starts
 * a thread that modifies the table model.
 */
public class MultiThreadExplorer extends Explorer {
	public Checkbox multiThreadCheckbox = new Checkbox("multi-thread");
	public BackgroundThread backgroundThread;

public static void main(String[] argv) {
	MultiThreadExplorer aMultiThreadExplorer = new MultiThreadExplorer();
	new JKExampleFrame(aMultiThreadExplorer, "Explorer", 500, 266);
}
/**
 * method to initialize the controls at this panel.
 * Currently overriding Explorer's initControls. 
 */

public void initControls() {
	super.initControls();
	// Runs after super.initControls so the checkbox is added to the already-built buttons panel.
	buttons.add(multiThreadCheckbox); // a test for placing a checkbox in the JKGrid	
}
/**
 * action method to handle GUI events here.  
 */
public boolean action(Event evt, Object whatAction) {
	if ((evt.target == multiThreadCheckbox)) {
		if (multiThreadCheckbox.getState()) {
			// A non-null field means a thread is already running, so checking the box again starts
			// no second thread.
			if (backgroundThread == null) {
				// The thread waits 1000 ms between row modifications.
				backgroundThread = new BackgroundThread(table.getModel(), 1000);
				backgroundThread.start();
			}		
		} else {
			if (backgroundThread != null) {
				// requestStop does not wait for the thread. It may make one more change after the
				// field is cleared.
				backgroundThread.requestStop();
				backgroundThread = null;
			}		
		}
		// Checkbox events are consumed here and not passed to Explorer.
		return true;
	} else {
	return super.action(evt, whatAction);	
	}
}
}

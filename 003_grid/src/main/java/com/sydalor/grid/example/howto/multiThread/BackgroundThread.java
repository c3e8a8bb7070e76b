package com.sydalor.grid.example.howto.multiThread;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.example.explorer.ExplorerDirectory;
import com.sydalor.grid.example.explorer.ExplorerFile;

import java.util.Random;

class BackgroundThread extends Thread {
	protected JKModel   model;
	protected long      sleepTime;
	protected volatile boolean   go;
	protected Random    randomGenerator;	

	/**
 	 * Constructor for BackgroundThread.
	 * The sleepTime value specifies how long the thread
	 * should sleep between row modifications.
	 * Use methods requestStop to stop the thread.
 	 * @param aModel JKModel
 	 * @param aSleepTime long
	 */
	public BackgroundThread(JKModel aModel, long aSleepTime) {	
		model = aModel;
		sleepTime = aSleepTime;
	}
	/**
	 * run randomly modifies rows in the model passed into the constructor.
	 */
	 public void run() {
		go = true;
		randomGenerator = new Random();
		int aRow;
		while (go) {
			try {
				// nextFloat is in [0,1), so aRow runs from 1 to getNumberOfRows(); rows are
				// addressed from 1. Example: 4 rows and 0.6 give (int) 3.4 = 3.
				aRow = (int) ((float) model.getNumberOfRows() * randomGenerator.nextFloat() + 1);
				// A null row is passed through as is, and modifyRowObject ignores it.
				modifyRowObject((ExplorerFile) model.getRow(aRow), randomGenerator.nextFloat());
				// An interrupt only cuts this sleep short. Only requestStop clearing go ends the
				// loop.
				sleep(sleepTime);
			} catch (InterruptedException e) {}
		}
	}
	/**
	 * requestStop communicates with the go instance variable
	 * so that the run loop can determine when to stop.
	 */
	public void requestStop() {
		go = false;
	}
	/**
	 * modifyRowObject performs modifications on an ExplorerFile instance.
	 * The ExplorerFile can be an instance of the ExplorerDirectory subclass.
	 */
	protected void modifyRowObject(ExplorerFile target, final float choice) {
		if (target == null) return;
		// Maps choice from [0,1) to cases 1..7. Cases 6 and 7 subtract 5 or 6 from 7 * choice to
		// get a fresh fraction in [0,1). Example: 0.75 gives 6.25, so case 6 with 0.25.
		switch ((int) ( (float) 7 * choice + 1)) {
			case 1 : 
				target.setFileName(reverseString(target.getFileName()));
				break;
			case 2 : 
				target.setFileSize(target.getFileSize() + 1);
				break;
			case 3 : 
				target.setFileType(reverseString(target.getFileType()));
				break;
			case 4 : 
				target.setModified(reverseString(target.getModified()));
				break;
			case 5 : 
				target.setArchived(new Boolean( ! target.getArchived().booleanValue()));
				break;
			case 6 : 
				if (target instanceof ExplorerDirectory) addChildTo((ExplorerDirectory) target, (float) 7 * choice - 5);
				break;
			case 7 : 
				if (target instanceof ExplorerDirectory) removeChildFrom(((ExplorerDirectory) target), (float) 7 * choice - 6);
				break;
		}
	}
	/**
	 * addChildTo inserts a child into a directory.
	 * The child can be an instance on ExplorerFile or
	 * its ExplorerDirectory subclass. A choice below 0.5
	 * -> ExplorerFile child, otherwise -> ExplorerDirectory child.
	 */
	public void addChildTo(ExplorerDirectory aDirectory, final float choice) {
		// Each half of the range is stretched back to [0,1). Example: 0.75 makes a directory with
		// position fraction 0.5.
		if (choice < 0.5) insertChildAt(aDirectory, choice * 2, ExplorerDirectory.getNewFile());
		else insertChildAt(aDirectory, choice * 2 - 1, ExplorerDirectory.getNewDirectory());
	}
	/**
	 * insertChildAt is the method that is called by addChildTo.
	 */
	public void insertChildAt(final ExplorerDirectory parent, float choice, final ExplorerFile child) {
		synchronized (parent) {
			// The index runs from 0 to length inclusive, so a fraction near 1 appends after the
			// last child. The parent stays locked while its size is read and the child inserted.
			parent.insertFile((int) (choice * (parent.getChildren().length + 1)), child);
		}
	}
	/**
	 * removeChildFrom identifies a descendent and removes it from
	 * a directory. The removeChildFrom methhod is called recursively
	 * until a non-directory or empty directory descendent can be removed.
	 */
	public void removeChildFrom(final ExplorerDirectory from, float choice) {
		synchronized (from) {
			if (from.getChildren().length == 0) 
				return;
			// The index runs from 0 to length - 1. The leftover fraction choice * length - index
			// picks inside a nested directory.
			int index = (int) (choice * from.getChildren().length);
			ExplorerFile child = from.getChildren()[index];
			if (child instanceof ExplorerDirectory) {
				ExplorerDirectory f = (ExplorerDirectory) child;
				// Locks are taken parent first, then child, on the way down the tree.
				synchronized (f) {
					if (f.getChildren().length > 0) {
						// Example: choice 0.7 with 3 children gives index 2 and passes 0.1 down.
						this.removeChildFrom(f, choice * from.getChildren().length - index);
						return;
					}
				}
			}
			// Reached only for a non-directory or an empty directory.
			from.removeFile(child);
		}
	}
	/**
	 * reverseString reverses the string sent as an argument.
	 */
	public static String reverseString(final String aString) {
		StringBuffer result = new StringBuffer(aString.length());
		for (int i = aString.length() - 1; i >= 0; i--) {
			result.append(aString.charAt(i));
		}		
		return result.toString();
	}
}

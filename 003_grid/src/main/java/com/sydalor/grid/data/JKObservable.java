package com.sydalor.grid.data;

import java.io.Serializable;
import java.util.Observable;
import java.util.Observer;

/**
 * JKObservable defines a subset of the protocol and implementation definitions
 * for Observer and Observable (source/listener) objects. Source observable
 * objects notify interested listening objects of events that occur.
 * 
 */

@SuppressWarnings("serial")
public class JKObservable extends Observable implements Serializable {
	public JKObservable() {
	}

	/**
	 * Adds an observer to the set of observers for this object, provided that
	 * it is not the same as some observer already in the set. Links observable
	 * objects when the first interested party is added.
	 */

	public synchronized void addObserver(Observer o) {
		// Link only when going from no observers to one. The count is read before adding, so
		// adding a second observer never relinks.
		if (countObservers() == 0) {
			/** Notify subclass */
			linkObservables();
		}
		super.addObserver(o);
	}

	/**
	 * Deletes an observer from the set of observers of this object. Releases
	 * observables when last interested party is deleted.
	 */
	public synchronized void deleteObserver(Observer o) {
		// Count before deleting so release runs only on the change to no observers. Deleting an
		// absent observer, or deleting from an empty set, never releases.
		boolean wasObserved = countObservers() > 0;
		super.deleteObserver(o);
		if (wasObserved && countObservers() == 0) {
			/** Notify subclass */
			releaseObservables();
		}
	}

	/**
	 * Clears the observer list so that this object no longer has any observers.
	 * Releases observables when last interested party is deleted.
	 */
	public synchronized void deleteObservers() {
		// Same rule as deleteObserver: clearing an already empty set does not release.
		boolean wasObserved = countObservers() > 0;
		super.deleteObservers();
		if (wasObserved && countObservers() == 0) {
			/** Notify subclass */
			releaseObservables();
		}
	}

	/***************************************************************************
	 * Observable Linkage
	 **************************************************************************/

	/**
	 * Notification that there are now interested listener (listeners) - to
	 * allow for the installation of collaborating listeners when needed.
	 */
	protected void linkObservables() {
	}

	/**
	 * Notification that there are no longer any interested parties - release
	 * listeners when there is no interest.
	 */
	protected void releaseObservables() {
	}
}

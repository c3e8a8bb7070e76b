package com.sydalor.base.event;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EventListener;

/**
 * The base of the typed multicasters. A multicaster holds two listeners,
 * a and b, either of which may itself be a multicaster, so a chain of
 * listeners is a tree of pairs. Subclasses implement their listener
 * interface by handing each event to a and then to b.
 *
 * Subclasses keep a public no-argument constructor: removeInternal
 * rebuilds a changed pair as a new instance of the pair's own class.
 */
public abstract class OSIEventMulticaster implements EventListener {

	protected EventListener a, b;


	protected OSIEventMulticaster() {
	}


	protected OSIEventMulticaster(EventListener a, EventListener b) {
		this.a = a;
		this.b = b;
	}


	/**
	 * Answers the listener that stands for this pair: the other listener
	 * when one of the two is null, else this multicaster.
	 */
	public EventListener normalize() {
		if (a == null)
			return b;
		if (b == null)
			return a;
		return this;
	}


	/**
	 * Answers the chain l without oldl; null when nothing is left.
	 */
	protected static EventListener removeInternal(EventListener l, EventListener oldl) {
		if (l == oldl || l == null)
			return null;
		if (l instanceof OSIEventMulticaster)
			return ((OSIEventMulticaster) l).remove(oldl);
		return l;
	}


	/**
	 * Answers this pair without oldl, rebuilt as a pair of this class
	 * when a or b changed.
	 */
	protected EventListener remove(EventListener oldl) {
		if (oldl == a)
			return b;
		if (oldl == b)
			return a;
		EventListener a2 = removeInternal(a, oldl);
		EventListener b2 = removeInternal(b, oldl);
		if (a2 == a && b2 == b)
			return this;
		OSIEventMulticaster pair;
		try {
			pair = (OSIEventMulticaster) getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(getClass().getName() + " needs a no-argument constructor", e);
		}
		pair.a = a2;
		pair.b = b2;
		return pair.normalize();
	}


	/**
	 * Writes each serializable listener of the chain l as a key and
	 * listener pair, for the reader's registerEventListener.
	 */
	public static void save(ObjectOutputStream s, String key, EventListener l) throws IOException {
		if (l == null)
			return;
		if (l instanceof OSIEventMulticaster) {
			save(s, key, ((OSIEventMulticaster) l).a);
			save(s, key, ((OSIEventMulticaster) l).b);
		} else if (l instanceof Serializable) {
			s.writeObject(key);
			s.writeObject(l);
		}
	}
}

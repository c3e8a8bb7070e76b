/*
 * Abstract ordered list of GF2DGO elements tied to the container that owns it. Subclasses supply
 * the ends, insertion, removal and spatial queries. This class derives removeAll and includes by
 * walking getNextGO from firstGO, and derives containsPoint and intersects from query results. The
 * owning container is transient and is written by hand during serialization.
 */
package com.sydalor.gf.base;

import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;

public abstract class GFGOList implements java.io.Serializable {

	transient protected GFGOContainer container;

protected GFGOList(GFGOContainer aContainer) {
/*
    Create a new list of graphic objects attached to aContainer.
*/
    container = aContainer;
}

abstract public GFGOArray toArray();
abstract public Enumeration elements();
abstract public GF2DGO firstGO();
abstract public GF2DGO lastGO();

public GFGOContainer getContainer() {
	return container;
}

abstract public void addFirst(GF2DGO aGO);
abstract public void addLast(GF2DGO aGO);
abstract protected void addBefore(GF2DGO aGO, GF2DGO nextGO);
abstract protected void addAfter(GF2DGO aGO, GF2DGO prevGO);

abstract protected boolean remove(GF2DGO aGO);
/**
 * Repeatedly removes the current head until none is left.
 */
public void removeAll() {
	while (firstGO() != null) {
		remove(firstGO());
	}
}

/**
 * Identity comparison; time grows with the list length.
 */
public boolean includes(GFGO aGRaphicsObject) {
	for (GF2DGO go = firstGO(); go != null; go = go.getNextGO()) {
		if (go == aGRaphicsObject)
		{
			return true;
		}
	}
	return false;
}
public boolean containsPoint(GF2DPoint aPoint) {
	if (elementContaining(aPoint) == null) {
		return false;
	} else {
		return true;
	}
}
/**
 * Builds the full intersecting array just to test whether it is non-empty.
 */
public boolean intersects(GF2DRectangle aRectangle) {
	if (elementsIntersecting(aRectangle).size() > 0) {
		return true;
	} else {
		return false;
	}
}

abstract public GFGO elementContaining(GF2DPoint aPoint);
abstract public GFGOArray elementsContaining(GF2DPoint aPoint);
abstract public GFGOArray elementsIntersecting(GF2DRectangle aRectangle);
abstract public GFGOArray elementsIntersectingDisplay(GF2DRectangle aRectangle);
abstract public GFGOArray elementsContainedBy(GF2DRectangle aRectangle);
abstract public void releaseElementResources();
/*
	Marshalling.
*/
private void writeObject(ObjectOutputStream out) throws IOException {
	out.defaultWriteObject();

	// A container that is not Serializable is written as null, so the list deserializes without an
	// owner.
	if (container instanceof Serializable) {
		out.writeObject(container);
	} else {
		out.writeObject(null);
	}
}
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	
	Object contObj = in.readObject();
	// Anything that is not a GFGOContainer, null included, leaves container null.
	container = (contObj instanceof GFGOContainer) ? (GFGOContainer) contObj : null;
}
}

package com.sydalor.gf.go;

import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGOArray;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.GFUnsortedGOArray;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;

/**
	A composite that shows its children only inside its visible area: they
	are drawn, hit and damaged there alone, and the visible area is the
	composite's display box. The area moves with the composite. Until an
	area is set the composite behaves as a plain GFCompositeGO.
*/

public class GFClippedCompositeGO extends GFCompositeGO {

	protected GF2DRectangle visibleArea;
	protected boolean visibleAreaShown;	// true if the area's border is drawn

public GFClippedCompositeGO() {
	super();
	}

public GFGO copyForCreation() {
	return copyForCreationInto(new GFClippedCompositeGO());
	}
protected GFGO copyForCreationInto(GFGO newGO) {
	super.copyForCreationInto(newGO);
	GFClippedCompositeGO copy = (GFClippedCompositeGO) newGO;
	copy.visibleArea = visibleArea;
	copy.visibleAreaShown = visibleAreaShown;
	return newGO;
	}

public GF2DRectangle getVisibleArea() {
	return visibleArea;
	}
public void setVisibleArea(GF2DRectangle area) {
	beginDamage();
	visibleArea = area;
	endDamage();
	}
/**
	Makes the visible area the box around the current children.
*/
public void setVisibleAreaFromGOs() {
	setVisibleArea(super.displayBox());
	}
/**
	Draws the border of the visible area from now on.
*/
public void showVisibleArea() {
	visibleAreaShown = true;
	damaged();
	}

public GF2DRectangle displayBox() {
	return (visibleArea == null) ? super.displayBox() : visibleArea;
	}
public boolean basicTranslate(float deltaX, float deltaY) {
	if (visibleArea != null)
		visibleArea = visibleArea.translateBy(deltaX, deltaY);
	return super.basicTranslate(deltaX, deltaY) || (visibleArea != null && (deltaX != 0 || deltaY != 0));
	}

//
//	Hit Testing
//
public GFGO graphicObjectContaining(GF2DPoint aPoint) {
	if (visibleArea != null && !visibleArea.inside(aPoint))
		return null;
	return super.graphicObjectContaining(aPoint);
	}
public GFGOArray graphicObjectsContaining(GF2DPoint aPoint) {
	if (visibleArea != null && !visibleArea.inside(aPoint))
		return new GFUnsortedGOArray(0);
	return super.graphicObjectsContaining(aPoint);
	}
/**
	Only the part of the rectangle inside the visible area is tested.
*/
public GFGOArray graphicObjectsIntersecting(GF2DRectangle aRectangle) {
	if (visibleArea == null)
		return super.graphicObjectsIntersecting(aRectangle);
	if (!visibleArea.intersects(aRectangle))
		return new GFUnsortedGOArray(0);
	return super.graphicObjectsIntersecting(visibleArea.intersection(aRectangle));
	}

//
//	Damage and Display
//
/**
	Damage from the children is cut to the visible area.
*/
public void damageRegion(GF2DRectangle aRegion) {
	if (visibleArea == null)
		super.damageRegion(aRegion);
	else if (visibleArea.intersects(aRegion))
		super.damageRegion(visibleArea.intersection(aRegion));
	}
public void display(GFGraphics gc) {
	if (visibleArea == null) {
		super.display(gc);
		return;
		}
	GFGraphics clipped = gc.create();
	clipped.clipRect(visibleArea.x, visibleArea.y, visibleArea.width, visibleArea.height);
	super.display(clipped);
	clipped.dispose();
	if (visibleAreaShown) {
		gc.setColor(Color.black);
		gc.drawRect(visibleArea);
		}
	}

}

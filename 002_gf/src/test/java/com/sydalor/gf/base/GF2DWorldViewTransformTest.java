package com.sydalor.gf.base;

import static org.junit.Assert.*;

import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DRectangle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The mapping between world units and the canvas's pixels that drawing and the mouse share. */
public class GF2DWorldViewTransformTest {

	@Test
	public void worldAndViewMapOntoEachOtherByOriginAndScale() {
		GF2DWorldViewTransform xform = new GF2DWorldViewTransform();
		// A 200x150 world port shown in a 400x300 view port at 10,20: two pixels a world unit.
		xform.setViewPort(new Rectangle(10, 20, 400, 300));
		xform.setWorldPort(new GF2DRectangle(100, 50, 200, 150));
		assertEquals(0.5f, xform.getWorld2ViewXScale(), 0);
		assertEquals(new Point(10, 20), xform.world2View(100, 50));
		assertEquals(new Point(110, 70), xform.world2View(new GF2DPoint(150, 75)));
		assertEquals(new GF2DPoint(150, 75), xform.view2World(new Point(110, 70)));
		// Extents scale without the origins.
		assertEquals(new Dimension(20, 10), xform.world2View(new GF2DDimension(10, 5)));
		assertEquals(new Rectangle(110, 70, 20, 10), xform.world2View(new GF2DRectangle(150, 75, 10, 5)));
		assertEquals(new GF2DRectangle(150, 75, 10, 5), xform.view2World(new Rectangle(110, 70, 20, 10)));

		// Centring the world port on a point keeps its extent, so the scale stays.
		xform.setWorldPortCenter(new GF2DPoint(0, 0));
		assertEquals(new GF2DRectangle(-100, -75, 200, 150), xform.getWorldPort());
		assertEquals(new Point(210, 170), xform.world2View(0, 0));
	}

	@Test
	public void aGraphicsMadeForAWorldAreaDrawsAtThatArea() {
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		GF2DWorldViewTransform xform = new GF2DWorldViewTransform();
		xform.setWorldPort(new GF2DRectangle(100, 100, 200, 200));
		xform.setViewPort(new Rectangle(0, 0, 200, 200));
		GFGraphics area = new GFGraphics(image.createGraphics(), xform).create(150, 150, 10, 10);
		area.setColor(Color.blue);
		area.fillRect(0f, 0f, 10f, 10f);
		// World 150,150 is pixel 50,50.
		assertEquals(Color.blue.getRGB(), image.getRGB(55, 55));
	}
}

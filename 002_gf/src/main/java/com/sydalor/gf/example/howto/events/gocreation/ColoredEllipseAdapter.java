/*
 * Before a tool places its GO, fills the ellipse with a random hue so each new ellipse differs.
 */
package com.sydalor.gf.example.howto.events.gocreation;

import com.sydalor.gf.go.GFEllipseGO;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolAdapter;

import java.awt.Color;
import java.util.Random;

/**
 * Give a created Ellipse a random fill color
 */
class ColoredEllipseAdapter extends GFCreationToolAdapter {
    protected Random random = new Random();

    public void toolCreatingGO(GFCreatingGOEvent ev) {
	// Hue is random in [0, 1); saturation and brightness stay at 1.
	Color fillColor = Color.getHSBColor(random.nextFloat(), 1f, 1f);
	GFEllipseGO ellipse = (GFEllipseGO) ev.getGraphicObject();
	ellipse.setFillColor(fillColor);
    }
}

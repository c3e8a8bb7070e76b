/*
 * Replaces each GO a tool is about to create with a grouped composite: a bold numbered label
 * centered on a pink rounded rectangle sized to the text.
 */
package com.sydalor.gf.example.howto.events.gocreation;

import com.sydalor.gf.base.GFCompositeGO;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.go.GFRoundedRectangleGO;
import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolAdapter;

import java.awt.Color;
import java.awt.Font;

/**
 * Replace the created GO with a grouped composite of a numbered
 * text label on a rounded rectangle
 */
class CompositeAdapter extends GFCreationToolAdapter {
    protected int count;

    public void toolCreatingGO(GFCreatingGOEvent ev) {
	GFRoundedRectangleGO rect;
	GFTextGO text;

	// Count is per adapter instance and incremented first, so the first label reads #1.
	count++;
	text = new GFTextGO("Rounded Rect #" + count);
	text.setFont(new Font("Helvetica", Font.BOLD, 12));

	GF2DDimension extent = text.displayExtent();
	// Text extent plus 30 per dimension leaves margin; a 100x14 label gives a 130x44 rectangle.
	rect = new GFRoundedRectangleGO
	    (new GF2DPoint(0f, 0f), extent.add(30f, 30f));

	rect.setFillColor(new Color(241, 205, 236));
	text.translateCenter(rect.displayCenter());
	
	GFCompositeGO comp = new GFCompositeGO();
	comp.add(rect);
	comp.add(text);

	comp.setGroupMode(true);
	ev.setGraphicObject(comp);
    }
}

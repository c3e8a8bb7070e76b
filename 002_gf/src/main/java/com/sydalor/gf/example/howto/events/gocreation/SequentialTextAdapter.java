package com.sydalor.gf.example.howto.events.gocreation;

import com.sydalor.gf.go.GFTextGO;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolAdapter;

/**
 * Demonstrate the use of a GF event adapter to swap out a GO created
 * by a tool with another GO.  In this case, the created GO is
 * replaced by a sequentially incremented text GO.
 */
class SequentialTextAdapter extends GFCreationToolAdapter {
    protected int count;
    public void toolCreatingGO(GFCreatingGOEvent ev) {
	// Incremented before use, so the first replacement text reads "1".
	count++;
	ev.setGraphicObject(new GFTextGO(Integer.toString(count)));
    }
}

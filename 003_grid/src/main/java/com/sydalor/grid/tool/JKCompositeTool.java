/*
 * Sends each mouse press to one of sixteen sub-tools, picked by the press's modifier bits, and can
 * swap those modifiers before passing the event on. Two arrays indexed by modifier mask hold the
 * tool and the substitute modifiers. Both constructors call initialize, which must run before any
 * setter. The owner and adapter set on the composite go down to every registered sub-tool, and to
 * a tool when it is registered.
 */
package com.sydalor.grid.tool;

import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.list.JKTableListAdapter;

import java.awt.Event;

//
// JKCompositeTool
//
// an action that delegates to other JKActions based on modifier keys
//

public class JKCompositeTool extends JKTableTool {

public JKCompositeTool() {
	super();
	initialize();
}
public JKCompositeTool(JKTableList aList, JKTableListAdapter anAdapter) {
	super();
	owner = aList;
	adapter = anAdapter;
	initialize();
}
public JKTableTool getTool() {
	return(getTool(0));
}
public void setTool(JKTableTool anAction) {
	setTool(0, anAction);
}
public JKTableTool getTool(int modifiers) {
	// There is no range check; a mask outside 0 to 15 throws ArrayIndexOutOfBoundsException.
	return(actions[modifiers]);
}
public void setTool(int negMods, JKTableTool anAction) {
	// Only the upper bound is checked; a negative mask fails at the array write instead.
	if (negMods > MAX_MODIFIER) {
		throw new IllegalArgumentException("bad composite tool modifiers: "+negMods);
	}
	actions[negMods] = anAction;
	if (anAction == null)
		return;

	// A registered tool takes the composite's current owner and adapter, which may still be null.
	anAction.setOwner(owner);
	anAction.setAdapter(adapter);
}
public int getModifiers(int mods) {
	return(modifiers[mods]);
}
public void setTool(int negMods, JKTableTool anAction, int posMods) {
	setTool(negMods, anAction);
	mapModifiers(negMods, posMods);
}
public void mapModifiers(int negMods, int posMods) {
	if (negMods > MAX_MODIFIER) {
		throw new IllegalArgumentException("bad composite tool modifiers: "+negMods);
	}
	modifiers[negMods] = posMods;
}
public static int MAX_MODIFIER = 15; // ( shift + control + meta + alt masks )

public JKTableTool[] actions;
public int[] modifiers;

protected void initialize() {
	actions = new JKTableTool[MAX_MODIFIER + 1];
	modifiers = new int[MAX_MODIFIER + 1];
	// The default mapping is the identity, so each mask passes its own modifiers on unchanged.
	for (int i = 0; i <= MAX_MODIFIER; i++) {
		modifiers[i] = i;
	}
}
public void setOwner( JKTableList aTable ) {
	super.setOwner( aTable );
	for ( int i = 0; i <= MAX_MODIFIER; i++ ) {
		if ( actions[ i ] != null )
			actions[ i ].setOwner( aTable );
	}
}
public void setAdapter( JKTableListAdapter theAdapter ) {
	super.setAdapter( theAdapter );
	for ( int i = 0; i <= MAX_MODIFIER; i++ ) {
		if ( actions[ i ] != null )
			actions[ i ].setAdapter( theAdapter );
	}
}

public boolean mouseDown(Event evt, int x, int y) {
	// Only the low four modifier bits pick the tool; for example, shift plus control gives index
	// 3.
	int mods = ( evt.modifiers & MAX_MODIFIER );
	JKTableTool act = actions[mods];
	if (act == null) {
		return(false);
	}
	int posMods = modifiers[mods];
	// The comparison uses the full, unmasked modifiers, so stray high bits also force a rewritten
	// copy. The copy leaves the caller's event unchanged and carries over the click count and the
	// nested evt.
	if (posMods != evt.modifiers) {
		Event newEvent = new Event(evt.target, evt.when, evt.id, evt.x,
				evt.y, evt.key, posMods, evt.arg);
		newEvent.clickCount = evt.clickCount;
		newEvent.evt = evt.evt;
		evt = newEvent;
	}
	return(act.mouseDown(evt, x, y));
}

}

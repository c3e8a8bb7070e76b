/*
 * Runs a table explorer that puts a five-item AWT popup menu over the table's cell area and prints
 * the name of each mouse event on the table to standard output. main builds the explorer and hands
 * it to a JKExampleFrame. init first runs the superclass setup, then builds the menu, then
 * registers this object as a mouse listener. initPopupMenu wraps the table's current cell-area
 * tool in a PopupMenuTool, so the popup tool sees presses first and passes the rest on.
 */
package com.sydalor.grid.example.howto.popupMenu;

import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.explorer.Explorer;
import com.sydalor.grid.list.JKTableList;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class PopupMenuExplorer extends Explorer implements MouseListener {

/**
 * Built by initPopupMenu and shared with the PopupMenuTool that displays it.
 */
protected PopupMenu popup;


public static void main (String[] args) {
	PopupMenuExplorer explorer = new PopupMenuExplorer();
	new JKExampleFrame (explorer, "Popup Menu Explorer", 500, 266);
}


public void init() {
	super.init();
	initPopupMenu();
	((Component) table).addMouseListener (this);
}


protected void initPopupMenu() {
	popup = new PopupMenu ();

	// Labels run from Item 1 to Item 5; no action listeners are attached to the items.
	for (int i = 1; i <= 5; i++) {
		String label = new StringBuffer ("Item ").append (new Integer(i).toString()).toString();
		MenuItem item = new MenuItem (label);
		popup.add (item);
	}
	((JKTableList) table).setCellAreaTool (new PopupMenuTool (popup, ((JKTableList) table).getCellAreaTool()));
}


public void mouseClicked (MouseEvent event) {
	System.out.println ("mouseClicked");
}


public void mousePressed (MouseEvent event) {
	System.out.println ("mousePressed");
}

public void mouseReleased (MouseEvent event) {
	System.out.println ("mouseReleased");
}

public void mouseEntered (MouseEvent event) {
	System.out.println ("mouseEntered");
}

public void mouseExited (MouseEvent event) {
	System.out.println ("mouseExited");
}


}

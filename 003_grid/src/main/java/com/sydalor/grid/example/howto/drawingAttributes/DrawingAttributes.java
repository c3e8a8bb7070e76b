/*
 * Builds the how-to table with sample data and adds four buttons. Each button sets a batch of
 * colours, fonts and header flags on the table, then reads them back through the matching getters.
 * Each result is printed to standard output, and any line where a getter did not return what was
 * set starts with "->". The target and return fields are scratch values that all setColors methods
 * share. "Default" undoes everything through resetDrawingAttributes, so the batches can be rerun
 * from a known state.
 */
package com.sydalor.grid.example.howto.drawingAttributes;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;

/**
 * 
 * Sets drawing attributes of a table and prints whether the
 * getters return what was set.
 *
 */
public class DrawingAttributes extends JKTableEditHowTo {	
	/**
	 * Scratch holders overwritten by each set-and-check step; they carry no state between button
	 * presses that matters.
	 */
	Color targetColor, returnColor;
	Font targetFont, returnFont;
	JKTableArea area;
	boolean targetBool, returnBool;
	
	public static void main(String args[]) {
		DrawingAttributes o = new DrawingAttributes();
		new JKExampleFrame(o, "Drawing Attributes", 560, 350); 

	}
	/**
	 * Prints the legend once, after the superclass has finished its own initialisation.
	 */
	public void init() {
		super.init();

		System.out.println("------------------------------------------------------");
		System.out.println("->  means that the getter did not return what was set");
		System.out.println("======================================================");
	}
	protected void initTable() {
		super.initTable();
		initTableData(table);
	}
	
	/**
	 * These labels are matched by exact string in action(), so renaming a button here needs the
	 * same change there.
	 */
	protected void initControls() {		
		//
		// handle the controls 
		//
		controls.add(new Button("Default"));
		controls.add(new Button("Set 0"));
		controls.add(new Button("Set 1"));
		controls.add(new Button("Set 2"));
		super.initControls();
	} 
	/**
	 * Each label is tested separately rather than with else-if, but the labels differ, so at most
	 * one branch runs. The event is always passed on to super.action afterwards, and its result is
	 * returned, so the superclass still handles other controls.
	 */
	public boolean action(Event event, Object arg) {
		if (event.target instanceof Button) {
			Button button = (Button) event.target;
			if (button.getLabel().equals("Set 0")) {
				setColors0();
			}
			if (button.getLabel().equals("Set 1")) {
				setColors1();				
			}	
			if (button.getLabel().equals("Set 2")) {
				setColors2();				
			}
			if (button.getLabel().equals("Default")) {
				table.resetDrawingAttributes();
			}				
		}		
		return super.action(event, arg);	
	}
	
	/**
	 * Shared Font instances reused across batches; fontResults compares them with equals, so a
	 * getter returning an equal copy still counts as OK.
	 */
	Font smallArial = new Font("Arial", Font.BOLD, 8);
	Font largeArial = new Font("Arial", Font.PLAIN, 14);
	Font smallCourier = new Font("Courier", Font.BOLD, 9);
	Font largeCourier = new Font("Courier", Font.PLAIN, 16);
	
	Button button1;

	/**
	 * These helpers print a value before it is changed, so a later mismatch can be compared with
	 * the starting state.
	 */
	public void printOrigColor(String m, Color color) {
		System.out.println(m+"originally was " + color);		
	}
	public void printOrigFont(String m, Font font) {
		System.out.println(m+"originally was " + font);		
	}
	public void printOrigBool(String m, boolean bool) {
		System.out.println(m+"originally was " + bool);		
	}
	/**
	 * Calls equals on the expected value, so e must not be null; a null from the getter simply
	 * fails. For example, darkGray set and darkGray read prints "background darkGray = getOK",
	 * while a mismatch prints "-> background darkGray = ***EXPECTED ... but GOT: ...".
	 */
	public void colorResults(String m, Color e, Color a) {
		boolean ok = e.equals(a);
		System.out.println((ok ? "" : "-> ") + m + (ok ? "getOK" : "***EXPECTED "+e+" but GOT: " + a));
	}
	public void fontResults(String m, Font e, Font a) {
		boolean ok = e.equals(a);
		System.out.println((ok ? "" : "-> ") + m + (ok ? "getOK" : "***EXPECTED "+e+" but GOT: " + a)); 	
	}
	/**
	 * Booleans are compared with == because they are primitives.
	 */
	public void boolResults(String m, boolean e, boolean a) {
		boolean ok = (e == a);
		System.out.println((ok ? "" : "-> ") + m + (ok ? "getOK" : "***EXPECTED "+e+" but GOT: " + a)); 	
	}	
	/**
	 * Only logs the value; nothing is read back, so nothing is checked here.
	 */
	public void colorSet(String m, Color c) {
		System.out.println(m + c);
	}
	public void fontSet(String m, Font f) {
		System.out.println(m + f);
	}
	/**
	 * Batch 0 covers the basic attributes: background and foreground on both the table and its
	 * vertical scroll bar, the table font, and one back and one fore colour on single cells.
	 */
	public void setColors0() {
		System.out.println("---------------- set 0  ---------------------");
		//
		// basic background, foreground and font 
		//
		targetColor = Color.darkGray ;
		table.setBackground(targetColor);
		// Reads back through java.awt.Component, so the table object must be an AWT component at
		// runtime or this cast throws ClassCastException.
		returnColor = ((Component) table).getBackground();
		colorResults("background darkGray = ", targetColor, returnColor);
			
		targetColor = Color.blue ;
		table.getVerticalScroll().setBackground(targetColor);
		returnColor = table.getVerticalScroll().getBackground();
		colorResults("background vscroll blue = ", targetColor, returnColor);			
				
		targetColor = Color.green;
		table.setForeground(targetColor);
		returnColor = table.getForeground();
		colorResults("foreground green = ", targetColor, returnColor);
				
		targetColor = Color.yellow;
		table.getVerticalScroll().setForeground(targetColor);
		returnColor = table.getVerticalScroll().getForeground();
		colorResults("foreground vscroll yellow = ", targetColor, returnColor);
					
		targetFont = largeArial;
		table.setFont(targetFont);
		returnFont = table.getFont();
		fontResults("setFont  largeArial = ", targetFont, returnFont);
		
		
		
		targetColor = Color.red;
		// The two indices appear as first@second in the printed label, matching the argument
		// order.
		table.setCellBackColor(0, 2, targetColor);
		returnColor = table.getCellBackColor(0, 2);
		colorResults("cellBackColor 0@2 red = ", targetColor, returnColor);
		
		targetColor = Color.blue;
		table.setCellForeColor(1, 0, targetColor);
		returnColor = table.getCellForeColor(1, 0);
		colorResults("cellForeColor 1@0 blue = ", targetColor, returnColor);	
	} 
	/**
	 * Batch 1 covers row 3's attributes, row and column header visibility and colours, column
	 * attributes and a few scattered cells. Where a getter exists before the change, the original
	 * value is printed first.
	 */
	public void setColors1() {
		System.out.println("---------------- set 1  ---------------------");
		//
		// header sets
		//
		printOrigColor("rowBackColor 3 ", table.getRowBackColor(3));			
		targetColor = Color.darkGray;
		table.setRowBackColor(3, targetColor);
		returnColor = table.getRowBackColor(3);
		colorResults("rowBackColor 3 darkGray = ", targetColor, returnColor);
					
		printOrigColor("rowForeColor 3 ", table.getRowForeColor(3));	
		targetColor = Color.white;
		table.setRowForeColor(3, targetColor);
		returnColor = table.getRowForeColor(3);
		colorResults("rowForeColor 3 white = ", targetColor, returnColor);
					
		printOrigFont("rowFont 3 ", table.getRowFont(3));
		targetFont = smallArial;
		table.setRowFont(3, targetFont);
		returnFont = table.getRowFont(3);
		fontResults("rowFont 3 smallArial = ", targetFont, returnFont);
		
		
		printOrigBool("rowheaders ", table.getRowHeaders());
		targetBool = false;
		// Visibility is switched off and then back on, which checks both directions and leaves the
		// headers visible at the end.
		table.setRowHeaders(targetBool);
		returnBool = table.getRowHeaders();
		boolResults("row header visibility off = ", targetBool, returnBool);	
		targetBool = true;
		table.setRowHeaders(targetBool);
		returnBool = table.getRowHeaders();
		boolResults("row header visibility on = ", targetBool, returnBool);

		printOrigColor("rowHeaderBackColor ", table.getRowHeaderBackColor());
		targetColor = Color.cyan;
		table.setRowHeaderBackColor(targetColor);
		returnColor = table.getRowHeaderBackColor();
		colorResults("rowHeaderBackColor cyan = ", targetColor, returnColor);
			
		printOrigColor("rowHeaderForeColor ", table.getRowHeaderForeColor());	
		targetColor = Color.darkGray;
		table.setRowHeaderForeColor(targetColor);
		returnColor = table.getRowHeaderForeColor();
		colorResults("rowHeaderForeColor darkGray = ", targetColor, returnColor);
					
		printOrigColor("rowHeaderBorderColor ", table.getRowHeaderBorderColor());	
		targetColor = Color.green;
		table.setRowHeaderBorderColor(targetColor);
		returnColor = table.getRowHeaderBorderColor();
		colorResults("RowHeaderBorderColor green = ", targetColor, returnColor);
					
		printOrigFont("rowHeaderFont ", table.getRowHeaderFont());
		targetFont = largeArial;
		table.setRowHeaderFont(targetFont);
		returnFont = table.getRowHeaderFont();
		fontResults("rowHeaderFont largeArial = ", targetFont, returnFont);
		
		
		//
		// column set
		//
		targetColor = Color.yellow;
		table.setColumnBackColor(3, targetColor);
		returnColor = table.getColumnBackColor(3);
		colorResults("columnBackColor 3 yellow = ", targetColor, returnColor);
					
		targetColor = Color.magenta;
		// The fore colour goes on column 4 while the back colour and font go on column 3, so two
		// different columns are exercised.
		table.setColumnForeColor(4, targetColor);
		returnColor = table.getColumnForeColor(4);
		colorResults("columnForeColor 4 magenta = ", targetColor, returnColor);
		
		targetFont = largeCourier;
		table.setColumnFont(3, targetFont);
		returnFont = table.getColumnFont(3);
		fontResults("columnFont 3 largeCourier = ", targetFont, returnFont);
		
		
		printOrigBool("columnheaders ", table.getColumnHeaders());
		targetBool = false;
		// Same off-then-on check as for the row headers, ending with the column headers shown.
		table.setColumnHeaders(targetBool);
		returnBool = table.getColumnHeaders();
		boolResults("column header visibility off = ", targetBool, returnBool);	
		targetBool = true;
		table.setColumnHeaders(targetBool);
		returnBool = table.getColumnHeaders();
		boolResults("column header visibility on = ", targetBool, returnBool);
		
		
		targetColor = Color.blue;
		table.setColumnHeaderBackColor(targetColor);
		returnColor = table.getColumnHeaderBackColor();
		colorResults("columnHeaderBackColor blue = ", targetColor, returnColor);
			
		targetColor = Color.white;
		table.setColumnHeaderForeColor(targetColor);
		returnColor = table.getColumnHeaderForeColor();
		colorResults("columnHeaderForeColor white = ", targetColor, returnColor);
		
		targetColor = Color.gray;
		table.setColumnHeaderBorderColor(targetColor);
		returnColor = table.getColumnHeaderBorderColor();
		colorResults("columnHeaderBorderColor gray = ", targetColor, returnColor);

		targetFont = smallArial;
		table.setColumnHeaderFont(targetFont);
		returnFont = table.getColumnHeaderFont();
		fontResults("columnHeaderFont smallArial = ", targetFont, returnFont);
		
		
		
		
		
		//
		// set arbitrary cells to cover some range of possible cases
		//
		targetColor = Color.cyan;
		// The back and fore colours both go on cell 1@2, which checks that the two settings do not
		// overwrite each other.
		table.setCellBackColor(1, 2, targetColor);
		returnColor = table.getCellBackColor(1, 2);
		colorResults("cellBackColor 1@2 cyan = ", targetColor, returnColor);
					
		targetColor = Color.magenta;
		table.setCellForeColor(1, 2, targetColor);
		returnColor = table.getCellForeColor(1, 2);
		colorResults("cellForeColor 1@2 magenta = ", targetColor, returnColor);
		
		targetColor = Color.red;
		table.setCellBackColor(0, 3, targetColor);
		returnColor = table.getCellBackColor(0, 3);
		colorResults("cellBackColor 0@3 red = ", targetColor, returnColor);
		
		targetColor = Color.blue;
		table.setCellForeColor(2, 0, targetColor);
		returnColor = table.getCellForeColor(2, 0);
		colorResults("cellForeColor 2@0 blue = ", targetColor, returnColor);
		
		targetFont = smallArial;
		table.setCellFont(4, 5, targetFont);
		returnFont = table.getCellFont(4, 5);
		fontResults("cellFont smallArial 4@5 = ", targetFont, returnFont);
		
			
	} 
	/**
	 * Batch 2 covers setters that work on the whole table or on a JKTableArea. The area setters
	 * are only logged through colorSet and fontSet, since no matching getter is called. Only the
	 * table-wide border and header colours are read back and verified.
	 */
	public void setColors2() {
		System.out.println("---------------- set 2  ---------------------");
		//
		// now try the colors by area
		//
		targetColor = Color.green;
		table.setBackColor(targetColor);
		colorSet("backColor green = ", targetColor);
		
			
		targetColor = Color.red;
		table.setBasicBackground(targetColor);
		colorSet("setBasicBackground red = ", targetColor);

				
		targetColor = Color.lightGray;
		// Each area comes from newForCells with four int arguments, and its toString appears in
		// the printed message, so the log shows exactly which region was targeted.
		area = JKTableArea.newForCells(2, 5, 3, 2);
		table.setBackColor(area, targetColor);
		colorSet("backColor for "+area+" lightGray = ", targetColor);
		
		targetColor = Color.red;
		area = JKTableArea.newForCells(1, 5, 2, 2);
		table.setForeColor(area, targetColor);
		colorSet("foreColor for "+area+" red = ", targetColor);	
		
		targetColor = Color.blue;
		// The table-wide border colour is set before the area border colour below, so the later
		// area setting is applied on top of it.
		table.setBorderColor(targetColor);
		returnColor = table.getBorderColor();
		colorResults("borderColor blue = ", targetColor, returnColor);
		
		targetColor = Color.red;
		area = JKTableArea.newForCells(3, 6, 2, 2);
		table.setBorderColor(area, targetColor);
		colorSet("bordercolor for "+area+" red = ", targetColor);	
		
		targetColor = Color.green;
		table.setHeaderBackColor(targetColor);
		returnColor = table.getHeaderBackColor();
		colorResults("headerBackColor green = ", targetColor, returnColor);
		
		targetColor = Color.red;
		table.setHeaderForeColor(targetColor);
		returnColor = table.getHeaderForeColor();
		colorResults("headerForeColor red = ", targetColor, returnColor);
		
		targetColor = Color.cyan;
		table.setHeaderBorderColor(targetColor);
		returnColor = table.getHeaderBorderColor();
		colorResults("headerBorderColor cyan = ", targetColor, returnColor);
		
		//
		// now try a few fonts.  
		//
		targetFont = largeCourier;
		area = JKTableArea.newForCells(1, 9, 2, 1);
		table.setFont(area, targetFont);
		fontSet("font set for "+area+" largeCourier = ", targetFont);
		
		// The same font is applied to a second area starting at 0, 0, so both font settings use
		// largeCourier and differ only in their area.
		area = JKTableArea.newForCells(0, 0, 2, 1);
		targetFont = largeCourier;
		table.setFont(area, targetFont);
		fontSet("font set for "+area+" largeCourier = ", targetFont);
		
	}
}

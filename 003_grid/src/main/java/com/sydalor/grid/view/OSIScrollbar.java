package com.sydalor.grid.view;

import java.awt.Scrollbar;

/**
 * A portable scrollbar.
 */

public class OSIScrollbar extends java.awt.Scrollbar {

	public static boolean jdk102SBStyle;

	static {
		// Probe whether this AWT lets the value reach the maximum despite a visible amount.
		Scrollbar sTmp = new Scrollbar(Scrollbar.VERTICAL,0,50,0,100);
		sTmp.setValue(100);

		// True when the visible amount does not cap the value.
		jdk102SBStyle = (sTmp.getValue() == 100);
	}

	public OSIScrollbar () {
	}

	public OSIScrollbar (int orientation) {
		super(orientation,1,10,0,100);
	}

	public OSIScrollbar (int orientation,
						 int value,
						 int visible,
						 int minimum,
						 int maximum) {

		super(orientation, value, visible, minimum, maximum);
	}

	public void show () {
		super.show();

		/*
		** Wait briefly in this thread and then reset the values
		** (which will adjust the thumb positions).
		*/

		if (!jdk102SBStyle) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ignore) {
			}

			// Re-applying unchanged values makes the thumb reposition.
			setValues(getValue(),getVisible(),getMinimum(),getMaximum());
		}

	}

	public synchronized void setOSIValues(int value,
											   int visible,
											   int minimum,
											   int maximum) {

		/*
		** Old-style scrollbars get a visible amount of at least 1 and a
		** maximum above the minimum; otherwise the maximum is extended
		** by the visible amount.
		*/

		if (jdk102SBStyle) {
			if (visible < 1) {
				visible = 1;
			}

			if (minimum >= maximum) {
				maximum = minimum + 1;
			}

			super.setValues(value,visible,minimum,maximum);
		}
		else {
			// Newer AWT caps the value at maximum minus visible, so adding visible lets it still
			// reach the given maximum; maximum 100 with visible 10 becomes 110.
			super.setValues(value,visible,minimum,maximum + visible);
		}
	}
}

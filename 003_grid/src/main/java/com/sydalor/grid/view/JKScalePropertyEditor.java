/*
 * Property-sheet editor that stores a scale code as an int. It shows codes 1 to 4 as NO_SCALE,
 * RECTANGULAR_SCALE, PROPORTIONAL_SCALE and FULL_SCALE, and every other code as DEFAULT_SCALE,
 * converting between the int and an Integer for getValue() and setValue().
 */
package com.sydalor.grid.view;

import java.beans.PropertyEditorSupport;

/** property editor for scale fields **/

	public class JKScalePropertyEditor extends PropertyEditorSupport
	{
		protected int scale;

		public String getAsText() {
			switch(scale) {
				case 1:
					return "NO_SCALE";
				case 2:
					return "RECTANGULAR_SCALE";
				case 3:
					return "PROPORTIONAL_SCALE";
				case 4:
					return "FULL_SCALE";
				default:
					return "DEFAULT_SCALE";
			}
		}

		public String [] getTags()
		{
			String result[] = { "DEFAULT_SCALE",
								"NO_SCALE",
								"RECTANGULAR_SCALE",
								"PROPORTIONAL_SCALE",
								"FULL_SCALE" };
			return result;
		}

		public Object getValue() {
			return new Integer(scale);
		}

		public void setAsText(String text)
			throws IllegalArgumentException
		{
			if(text.equals("NO_SCALE")) {
				scale = 1;
			} else if(text.equals("RECTANGULAR_SCALE")) {
				scale = 2;
			} else if(text.equals("PROPORTIONAL_SCALE")) {
				scale = 3;
			} else if(text.equals("FULL_SCALE")) {
				scale = 4;
			} else if(text.equals("NO_SCALE")) {
				scale = 1;
			} else {
				// Unrecognized text, DEFAULT_SCALE included, becomes 0, which getAsText() shows as
				// DEFAULT_SCALE.
				scale = 0;
			}
			firePropertyChange();
		}

		public void setValue(Object value) {
			// value must be an Integer, or the cast fails; each change is announced through
			// firePropertyChange().
			scale = ((Integer)value).intValue();
			firePropertyChange();
		}
	}

package com.sydalor.grid.example.explorer;

import com.sydalor.grid.draw.JKDrawnNumber;

public class ExplorerDrawnFileSize extends JKDrawnNumber {

	/**	Get the String representation of the file size.
	**/
	public String getValueString() {
		// The string is cached after the first call, and a zero size shows blank instead of "0
		// KB".
		if (valueString == null)
			valueString = (((Number) getValue()).intValue() != 0) ?
							getValue().toString() + " KB" :
							"";
		return valueString;
	}
}

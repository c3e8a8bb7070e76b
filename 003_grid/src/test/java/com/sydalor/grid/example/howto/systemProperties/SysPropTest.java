package com.sydalor.grid.example.howto.systemProperties;

import static org.junit.Assert.*;

import com.sydalor.grid.example.ExampleWindow;
import com.sydalor.grid.list.JKTableList;

import org.junit.Rule;
import org.junit.Test;

/** SysProp from its main: the property names sort by a click on their header. */
public class SysPropTest {

	@Rule
	public final ExampleWindow.Rule program = new ExampleWindow.Rule(SysProp.class);

	/** The signs of the comparisons of neighbouring names: 1 ascending, -1 descending, 0 neither. */
	static int order(SysProp sysProp) {
		int up = 0, down = 0;
		for (int row = 2; row <= sysProp.model.getNumberOfRows(); row++) {
			int c = ((String) sysProp.model.get(row - 1, 1)).compareTo((String) sysProp.model.get(row, 1));
			up += (c < 0) ? 1 : 0;
			down += (c > 0) ? 1 : 0;
		}
		return (down == 0) ? 1 : (up == 0) ? -1 : 0;
	}

	@Test
	public void aHeaderClickSortsAscendingAndASecondClickDescending() throws Exception {
		ExampleWindow window = program.window;
		SysProp sysProp = window.first(SysProp.class);
		JKTableList table = window.first(JKTableList.class);
		assertTrue(sysProp.model.getNumberOfRows() > 10);
		assertEquals(0, order(sysProp));

		window.clickCell(table, 0, 1);
		assertEquals(1, order(sysProp));
		window.robot.delay(600);
		window.clickCell(table, 0, 1);
		assertEquals(-1, order(sysProp));
	}
}

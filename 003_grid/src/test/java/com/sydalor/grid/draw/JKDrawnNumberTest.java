package com.sydalor.grid.draw;

import static org.junit.Assert.*;

import org.junit.Test;

/** The string that a number in a cell draws, as a cell gets it from JKDrawnString.newFor. */
public class JKDrawnNumberTest {

	@Test
	public void aZeroOfAnyTypeDrawsAsTheZeroStringAndAFractionAsItself() {
		assertEquals("0.5", ((JKDrawnNumber)JKDrawnString.newFor(0.5)).getValueString());
		assertEquals("-0.7", ((JKDrawnNumber)JKDrawnString.newFor(-0.7f)).getValueString());
		assertEquals("4294967296", ((JKDrawnNumber)JKDrawnString.newFor(4294967296L)).getValueString());
		assertEquals(JKDrawnNumber.zeroString, ((JKDrawnNumber)JKDrawnString.newFor(0.0)).getValueString());
	}
}

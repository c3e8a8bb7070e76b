package com.sydalor.grid.draw;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A checkbox context is the first grid class this JVM touches (surefire forks one per test class),
 * so its superclass sets up the checkbox template while the checkbox context is set up.
 */
public class JKCheckboxDrawingContextTest {

	@Test
	public void checkboxContextMadeBeforeAnyTableMapsTrueToTheCheckedBox() {
		JKCheckboxDrawingContext context = new JKCheckboxDrawingContext();
		JKTranslateDrawingPolicy policy = (JKTranslateDrawingPolicy)context.getDrawingPolicy();
		assertSame(JKCheckboxDrawingContext.drawnCheckboxChecked, policy.getMap().get(Boolean.TRUE));
		policy = (JKTranslateDrawingPolicy)JKDrawingContext.getTemplate("checkbox").getDrawingPolicy();
		assertSame(JKCheckboxDrawingContext.drawnCheckboxChecked, policy.getMap().get(Boolean.TRUE));
	}
}

package com.sydalor.grid.edit;

/**
 * A class used to do nothing. It is useful if no editing is desired
 */
public final class JKReadOnlyEditingPolicy extends JKEditingPolicy {

	public static final JKEditingPolicy	readOnly	= new JKReadOnlyEditingPolicy();
	
	/**
	 * Private, so readOnly stays the only instance isValid must recognise.
	 */
	private JKReadOnlyEditingPolicy() {
	}
	
	public Object edit(JKEditAction editAction, Object item) {
		return null;
	}
}

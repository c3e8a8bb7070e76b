/*
 * Drawing context for checkbox cells. Its static block builds a translate policy that maps Boolean
 * values to drawn checkbox images and wraps that policy in a reverse-colour policy for selection.
 * Each constructor installs these policies and centred justification.
 */
package com.sydalor.grid.draw;

import com.sydalor.base.util.OSIHashtable;

public class JKCheckboxDrawingContext extends JKDrawingContext
{

	public static JKDrawingPolicy defaultCheckboxDrawingPolicy;
	public static JKDrawingPolicy defaultCheckboxSelectionDrawingPolicy;
	public static int	defaultCheckboxHorizontalJustification = CENTER_JUSTIFIED;
	public static int	defaultCheckboxVerticalJustification   = CENTER_JUSTIFIED;
	
	static {
		OSIHashtable checkboxMap = new OSIHashtable( );
		checkboxMap.put(Boolean.FALSE, drawnCheckbox);
		checkboxMap.put(Boolean.TRUE, drawnCheckboxChecked);
		checkboxMap.setDefaultValue(drawnCheckboxGray);
		defaultCheckboxDrawingPolicy = new JKTranslateDrawingPolicy(checkboxMap);
		defaultCheckboxSelectionDrawingPolicy = new JKRevColorDrawingPolicy(defaultCheckboxDrawingPolicy);		
	}
	
	
	public JKCheckboxDrawingContext( )
	{
		initAttributes(this);
	}
	
	public JKCheckboxDrawingContext(JKDrawingContext theParent)
	{
		super(theParent);
		initAttributes(this);
	}
	
	/**
	 * Static, so it can apply the same checkbox settings to any context. The constructors call it
	 * after super, so the parent is already set.
	 */
	public static void initAttributes(JKDrawingContext ctx)
	{
		ctx.setDrawingPolicy(defaultCheckboxDrawingPolicy);
		ctx.setSelectionDrawingPolicy(defaultCheckboxSelectionDrawingPolicy);
		ctx.setHorizontalJustification(defaultCheckboxHorizontalJustification);
		ctx.setVerticalJustification(defaultCheckboxVerticalJustification);		
	}
}

/*
 * Holds the drawing attributes for a grid cell: colours, font, scale, justification, border and
 * content insets, drawing and selection policies, editing policy and tool. Every getX method
 * resolves its value by asking the parent context and, at the root where parent is null, returning
 * a public static default. Because the lookup walks the chain, changing a static default affects
 * every chain at once. The setters here have empty bodies, so calling them on this class changes
 * nothing. The getXAttribute methods skip the chain and return the static default directly.
 */
package com.sydalor.grid.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

public abstract class JKAbstractDrawingContext 
	extends 
	java.util.EventObject
	implements Cloneable, java.io.Serializable
{
	/**
	 * EventObject's constructor rejects a null source, so this fixed non-null object lets contexts
	 * be built without any real event source.
	 */
	private static Object defaultSource = "None";
	
	
	/**
	 * Builds a root context with no parent, so every getter falls back to the static defaults.
	 */
	public JKAbstractDrawingContext( )
	{
		this(null);
	}
	
	
	public JKAbstractDrawingContext(JKDrawingContext theParent)
	{
		super(defaultSource);
		parent = theParent;
	}
	
	/**
	 * Object.clone makes a shallow copy, so the copy shares the same parent context and attribute
	 * objects as the original. Since this class implements Cloneable, the catch branch should not
	 * be reached; if it is, the message is printed and rethrown as an Error.
	 */
	public Object clone( )
	{
		Object copy = null;
		
		try	{
			copy = super.clone( );
		} catch (CloneNotSupportedException e) {
			String msg = e.getClass( ).getName( ) + ": " + getClass( ).getName( );
			System.out.println(msg);
			throw new java.lang.Error(msg);
		}
		
		return copy;
	}
	
	/**
	 * The next context asked when an attribute is resolved; null marks the root of the chain.
	 */
	protected JKDrawingContext parent;
	
	public JKDrawingContext parent( )
	{
		return getParent( );
	}
	
	public JKDrawingContext getParent( )
	{
		return parent;
	}
	
	public void setParent( JKDrawingContext aParent )
	{
		parent = aParent;
	}
	
	public static Color defaultForeColor = Color.black;
	
	public Color foreColor( )
	{
		return getForeColor( );
	}
	
	/**
	 * Ignores the parent chain and returns the static default; getForeColor is the method that
	 * walks the chain.
	 */
	public Color getForeColorAttribute( )
	{
		return defaultForeColor;
	}
	
	/**
	 * Recurses through parent.getForeColor, so an override in any ancestor answers first. With a
	 * chain child, parent, root, the call reaches the root and returns defaultForeColor.
	 */
	public Color getForeColor( )
	{
		Color result = null;
	
		if (parent != null)
		{
			result = parent.getForeColor( );
		}
		else
		{
			result = defaultForeColor;
		}
		
		return result;
	}
	
	public void setForeColor( Color theColor )
	{
	}
	
	public static Color defaultBackColor = Color.white;
	
	public Color backColor( )
	{
		return getBackColor( );
	}
	
	public Color getBackColorAttribute( )
	{
		return defaultBackColor;
	}
	
	public Color getBackColor( )
	{
		Color result = null;

		if (parent != null)
		{
			result = parent.getBackColor( );
		}
		else
		{
			result = defaultBackColor;
		}
		
		return result;
	}
	
	public void setBackColor( Color theColor )
	{
	}
	
	
	/**
	 * Plain 12-point font, returned by getFont at the root of every chain.
	 */
	public static Font defaultFont = new Font("Helvetica", Font.PLAIN, 12); 
	
	public Font font( )
	{
		return getFont( );
	}
	
	public Font getFontAttribute( )
	{
		return defaultFont;
	}
	
	public Font getFont( )
	{
		Font result = null;
		
		if (parent != null)
		{
			result = parent.getFont( );
		}
		else
		{
			result = defaultFont;
		}
		
		return result;
	}	
	
	public void setFont( Font theFont )
	{
	}
	
	
	/**
	 * Scale modes returned by getScale; the default below is NO_SCALE, not DEFAULT_SCALE.
	 */
	public static final int DEFAULT_SCALE =  0;
	public static final int NO_SCALE 	  =  1;
	public static final int RECTANGULAR_SCALE = 2;
	public static final int PROPORTIONAL_SCALE = 3;
	public static final int FULL_SCALE = 4;
	
	public static int defaultScale = NO_SCALE;
	
	public int getScaleAttribute( )
	{
		return defaultScale;
	}
	
	public int getScale( )
	{
		int result = 0;
		
		if (parent != null)
		{
			result = parent.getScale( );
		}
		else
		{
			result = defaultScale;
		}
		
		return result;
	}	
	
	public void setScale( int aValue )
	{
	}
	
	
	
	/**
	 * LEFT and TOP share the value 1, and RIGHT and BOTTOM share 3, so a value only means left or
	 * top once you know which axis it belongs to.
	 */
	public static final int DEFAULT_JUSTIFIED = 0;
	public static final int LEFT_JUSTIFIED    = 1;
	public static final int TOP_JUSTIFIED     = 1;
	public static final int CENTER_JUSTIFIED  = 2;
	public static final int RIGHT_JUSTIFIED   = 3;
	public static final int BOTTOM_JUSTIFIED  = 3;
	
	
	/**
	 * The horizontal default is DEFAULT_JUSTIFIED (0), while the vertical default below is
	 * TOP_JUSTIFIED (1).
	 */
	public static int defaultHorizontalJustification = DEFAULT_JUSTIFIED;
	
	public int horizontalJustification( )
	{
		return getHorizontalJustification( );
	}
	
	public int getHorizontalJustificationAttribute( )
	{
		return defaultHorizontalJustification;
	}
	
	public int getHorizontalJustification( )
	{
		int result = DEFAULT_JUSTIFIED;
		
		if (parent != null)
		{
			result = parent.getHorizontalJustification( );
		}
		else
		{
			result = defaultHorizontalJustification;
		}
		
		return result;
	}	
	
	public void setHorizontalJustification( int aValue )
	{
	}
	
	public static int defaultVerticalJustification = TOP_JUSTIFIED;
	
	public int verticalJustification( )
	{
		return getVerticalJustification( );
	}
	
	public int getVerticalJustificationAttribute( )
	{
		return defaultVerticalJustification;
	}
	
	public int getVerticalJustification( )
	{
		int result = DEFAULT_JUSTIFIED;
		
		if (parent != null)
		{
			result = parent.getVerticalJustification( );
		}
		else
		{
			result = defaultVerticalJustification;
		}
		
		return result;
	}	
	
	public void setVerticalJustification( int aValue )
	{
	}
	
	public static Color defaultBorderColor = Color.darkGray;
	
	public Color borderColor( )
	{
		return getBorderColor( );
	}
	
	public Color getBorderColorAttribute( )
	{
		return defaultBorderColor;
	}
	
	public Color getBorderColor( )
	{
		Color result = null;

		if (parent != null)
		{
			result = parent.getBorderColor( );
		}
		else
		{
			result = defaultBorderColor;
		}
		
		return result;
	}
	
	public void setBorderColor( Color theColor )
	{
	}
	
	
	/**
	 * Insets take top, left, bottom, right, so this default border is one pixel on the bottom and
	 * right only. The Insets object is mutable and getBorderInsets returns this same instance.
	 */
	public static Insets defaultBorderInset = new Insets(0, 0, 1, 1);
	
	public Insets borderInsets( )
	{
		return getBorderInsets( );
	}
	
	public Insets getBorderInsetsAttribute( )
	{
		return defaultBorderInset;
	}
	
	public Insets getBorderInsets( )
	{
		Insets result = null;
		
		if (parent != null)
		{
			result = parent.getBorderInsets( );
		}
		else
		{
			result = defaultBorderInset;
		}
		
		return result;
	}	
	
	public void setBorderInsets( Insets theInsets )
	{
	}
	
	
	/**
	 * Gives 3 pixels top and bottom and 5 pixels left and right. JKAbstractDrawingPolicy adds
	 * these to a cell's preferred size and subtracts them from the drawing area.
	 */
	public static Insets defaultContentInset = new Insets(3, 5, 3, 5);
	
	public Insets contentInsets( )
	{
		return getContentInsets( );
	}
	
	public Insets getContentInsetsAttribute( )
	{
		return defaultContentInset;
	}
	
	public Insets getContentInsets( )
	{
		Insets result = null;
		
		if (parent != null)
		{
			result = parent.getContentInsets( );
		}
		else
		{
			result = defaultContentInset;
		}
		
		return result;
	}	
	
	public void setContentInsets( Insets theInsets )
	{
	}
	
	public static JKDrawingPolicy defaultDrawingPolicy = new JKDrawingPolicy(   );
	
	public JKDrawingPolicy getDrawingPolicyAttribute( )
	{
		return defaultDrawingPolicy;
	}
	
	public JKDrawingPolicy getDrawingPolicy( )
	{
		JKDrawingPolicy result = null;
		
		if (parent != null)
		{
			result = parent.getDrawingPolicy( );
		}
		else
		{
			result = defaultDrawingPolicy;
		}
		
		return result;
	}	
	
	public void setDrawingPolicy( JKDrawingPolicy theValue )
	{
	}
	
	/**
	 * Wraps defaultDrawingPolicy, so this must stay below it. Static initializers run in textual
	 * order, and moving this line earlier would wrap null.
	 */
	public static JKDrawingPolicy defaultSelectionDrawingPolicy =
		new JKRevColorDrawingPolicy(defaultDrawingPolicy);
	
	public JKDrawingPolicy getSelectionDrawingPolicyAttribute( )
	{
		return defaultSelectionDrawingPolicy;
	}
	
	public JKDrawingPolicy getSelectionDrawingPolicy( )
	{
		JKDrawingPolicy result = null;
		
		if (parent != null)
		{
			result = parent.getSelectionDrawingPolicy( );
		}
		else
		{
			result = defaultSelectionDrawingPolicy;
		}
		
		return result;
	}	
	
	public void setSelectionDrawingPolicy( JKDrawingPolicy theValue )
	{
	}
		
	
	/**
	 * Never assigned here, so it is null unless set elsewhere, and getEditingPolicy then returns
	 * null at the root.
	 */
	public static Object defaultEditingPolicy;
	
	public Object getEditingPolicyAttribute( )
	{
		return defaultEditingPolicy;
	}
	
	public Object getEditingPolicy( )
	{
		Object result = null;
		
		if (parent != null)
		{
			result = parent.getEditingPolicy( );
		}
		else
		{
			result = defaultEditingPolicy;
		}
		
		return result;
	}	
	
	public void setEditingPolicy( Object theValue )
	{
	}
	
	
	/**
	 * With a null default, getTool returns null unless a context in the chain overrides it.
	 */
	public static Object defaultTool = null;
	
	public Object getToolAttribute( )
	{
		return defaultTool;
	}
	
	public Object getTool( )
	{
		Object result = null;
		
		if (parent != null)
		{
			result = parent.getTool( );
		}
		else
		{
			result = defaultTool;
		}
		
		return result;
	}	
	
	public void setTool( Object theValue )
	{
	}
	
	
	/**
	 * These button defaults are not read by any getter in this class.
	 */
	public static Color defaultButtonColor        = Color.lightGray;
	public static Color defaultButtonBorderColor  = Color.black;
	public static int   defaultButtonHorizontalJustification  = CENTER_JUSTIFIED;
	public static int   defaultButtonVerticalJustification    = CENTER_JUSTIFIED;
	/**
	 * The false instance draws the raised look and the true instance draws the pressed look, as in
	 * JKButtonDrawingPolicy.drawCell.
	 */
	public static JKDrawingPolicy defaultButtonDrawingPolicy = new JKButtonDrawingPolicy(false);
	public static JKDrawingPolicy defaultButtonSelectionDrawingPolicy = new JKButtonDrawingPolicy(true);
}

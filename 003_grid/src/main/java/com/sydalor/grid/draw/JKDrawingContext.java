package com.sydalor.grid.draw;

import com.sydalor.base.util.OSIHashtable;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.Hashtable;

/*
<DOCUMENTATION>
<DESCRIPTION>

	JKDrawingContext defines drawing attributes for models, 
	rows, columns, and cells.
	
	See JKAbstractDrawingContext for more information.

<SEE>JKAbstractDrawingContext, JKDrawingPolicy</SEE>
</DOCUMENTATION>
*/

//===============================================================
//	JKDrawingContext
//===============================================================

public class JKDrawingContext  extends JKAbstractDrawingContext {
	//	Attributes
	public Color			foreColor;
	public Color			backColor;
	public Font				font;
	/**
	 * Zero means unset for both justifications, so an explicit 0 can never override a parent's
	 * value; the getters fall through to the inherited one instead.
	 */
	public int				horizontalJustification;
	public int				verticalJustification;
	public Color			borderColor;
	public Insets			borderInsets;
	public Insets			contentInsets;
	
	/**
	 * Scale follows the same rule: 0 is unset and defers to the inherited scale.
	 */
	protected int			scale = 0;
	
	protected JKDrawingPolicy	drawingPolicy;
	protected JKDrawingPolicy	selectionDrawingPolicy;

	protected Object			editingPolicy;

	protected Object			tool;

	/**
	 *	This method initialize a new instance of JKDrawingContext.
	 */
	public JKDrawingContext()
	{
		super();
	}	//	JKDrawingContext();
	
	/**
	 *	This method initialize a new instance of JKDrawingContext that is a child of the specified parent context.
	 * @param aParent The parent context of the new context.
	 */
	protected JKDrawingContext(JKDrawingContext aParent)
	{
		super(aParent);
	}	//	JKDrawingContext();

	/**
	 *	This method creates a new child context of this context.
	 * @return JKDrawingContext The new child context.
	 */
	public JKDrawingContext newChild()
	{
		// The child starts with every attribute unset and inherits them from this context until it
		// sets its own.
		return new JKDrawingContext(this);
	}	//	newChild();
	
	/**
	 * Reset this context's attributes to their default value.
	 */
	public void reset()
	{
		// Clearing to null and 0 makes each attribute listed here inherit from the parent again,
		// rather than setting a fixed default.
		foreColor = null;
		backColor = null;
		borderColor = null;
		font = null;
		horizontalJustification = 0;
		verticalJustification = 0;
		borderInsets = null;
		contentInsets = null;
		drawingPolicy = null;
		selectionDrawingPolicy = null;
		tool = null;
		scale = 0;
	}	//	reset();

	/**
	 * Return the unpropagated foreground color attribute of this context.
	 * @return Color the unpropagated foreground color of this context.
	 */
	public Color getForeColorAttribute()
	{
		// Answers only this context's own value, null when unset, without consulting any parent;
		// every get*Attribute method differs from its get* counterpart this way.
		return foreColor;
	}	//	getForeColorAttribute();
	
	/**
	 * Return the foreground color attribute of this object.
	 * This is the context's own foreground color if set; otherwise the inherited value.
	 * @return Color The foreground color of this object.
	 */
	public Color getForeColor()
	{
		if (foreColor != null) return foreColor;
		return super.getForeColor();
	}	//	getForeColor();

	/**
	 * Set the unpropagated value of the foreground color attribute.
	 * @param aColor Color the unpropagated foreground color of this context.
	 */
	public void setForeColor(Color aColor)
	{
		// Passing null removes the override, so getForeColor again answers the inherited color.
		// The other setters behave the same way.
		foreColor = aColor;
	}	//	setForeColor();

	/**
	 * Return the unpropagated background color attribute of this object.
	 * @return Color The unpropagated background color of this object.
	 */
	public Color getBackColorAttribute()
	{
		return backColor;
	}	//	getBackColorAttribute();
	
	/**
	 * Return the background color attribute of this object.
	 * @return Color The background color of this object.
	 */
	public Color getBackColor()
	{
		if (backColor != null) return backColor;
		return super.getBackColor();
	}	//	getBackColor();

	/**
	 * Set the background color attribute of this object.
	 * @param aColor Color The background color of this object.
	 */
	public void setBackColor(Color aColor)
	{
		backColor = aColor;
	}	//	setBackColor();

	/**
	 * Return the unpropagated font attribute of this object.
	 * @return Font the unpropagated font of this context.
	 */
	public Font getFontAttribute()
	{
		return font;
	}	//	getFontAttribute();

	/**
	 * Return the font attribute of this object.
	 * @return Font the font of this object.
	 */
	public Font getFont()
	{
		if (font != null) return font;
		return super.getFont();
	}	//	getFont();

	/**
	 * Set the unpropagated value of the font attribute.
	 * @param aFont Font the font of this object.
	 */
	public void setFont(Font aFont)
	{
		font = aFont;
	}	//	setFont();

	/**
	 * Return the unpropagated horizontal justification attribute of this context.
	 * @return int the unpropagated horizontal justification attribute of this context.
	 */
	public int getHorizontalJustificationAttribute()
	{
		return horizontalJustification;
	}	//	getHorizontalJustificationAttribute();

	/**
	 * Return the horizontal justification attribute of this context.
	 * @return int the horizontal justification of this context.
	 */
	public int getHorizontalJustification()
	{
		if (horizontalJustification != 0) return horizontalJustification;
		return super.getHorizontalJustification();
	}	//	getHorizontalJustification();
	
	/**
	 * Set the horizontal justification attribute of this context.
	 */
	public void setHorizontalJustification(int aValue)
	{
		horizontalJustification = aValue;
	}	//	setHorizontalJustification();

	/**
	 * Return the unpropagated vertical justification attribute of this context.
	 * @return int the unpropagated vertical justification attribute of this context.
	 */
	public int getVerticalJustificationAttribute()
	{
		return verticalJustification;
	}	//	getVerticalJustificationAttribute();

	/**
	 * Return the vertical justification attribute of this context.
	 * @return int the vertical justification of this context.
	 */
	public int getVerticalJustification()
	{
		if (verticalJustification != 0) return verticalJustification;
		return super.getVerticalJustification();
	}	//	getVerticalJustification();

	/**
	 * Set the vertical justification attribute of this context.
	 */
	public void setVerticalJustification(int aValue)
	{
		verticalJustification = aValue;
	}	//	setVerticalJustification();

	/**
	 * Return the unpropagated border color attribute of this context.
	 * @return Color the unpropagated border color of this context.
	 */
	public Color getBorderColorAttribute()
	{
		return borderColor;
	}	//	getBorderColorAttribute();
	
	/**
	 * Return the border color attribute of this object.
	 * @return Color The border color of this object.
	 */
	public Color getBorderColor()
	{
		if (borderColor != null) return borderColor;
		return super.getBorderColor();
	}	//	getBorderColor();

	/**
	 * Set the unpropagated value of the border color attribute.
	 * @param aColor Color the border color of this context, or null.
	 */
	public void setBorderColor(Color aColor)
	{
		borderColor = aColor;
	}	//	setBorderColor();

	/**
	 * Return the unpropagated border insets attribute of this context.
	 * @return Insets the unpropagated border insets of this context.
	 */
	public Insets getBorderInsetsAttribute()
	{
		return borderInsets;
	}	//	getBorderInsetsAttribute();
	
	/**
	 * Return the border insets attribute of this object.
	 * @return Insets The border insets of this object.
	 */
	public Insets getBorderInsets()
	{
		if (borderInsets != null) return borderInsets;
		return super.getBorderInsets();
	}	//	getBorderInsets();

	/**
	 * Set the unpropagated value of the border insets attribute.
	 * @param anInsets Insets the border insets of this context, or null.
	 */
	public void setBorderInsets(Insets anInsets)
	{
		borderInsets = anInsets;
	}	//	setBorderInsets();

	/**
	 * Return the unpropagated content insets attribute of this context.
	 * @return Insets the unpropagated content insets of this context.
	 */
	public Insets getContentInsetsAttribute()
	{
		return contentInsets;
	}	//	getContentInsetsAttribute();
	
	/**
	 * Return the content insets attribute of this object.
	 * @return Insets The content insets of this object.
	 */
	public Insets getContentInsets()
	{
		if (contentInsets != null) return contentInsets;
		return super.getContentInsets();
	}	//	getContentInsets();

	/**
	 * Set the unpropagated value of the content insets attribute.
	 * @param anInsets Insets the content insets of this context, or null.
	 */
	public void setContentInsets(Insets anInsets)
	{
		contentInsets = anInsets;
	}	//	setContentInsets();
	
	/**
	 * Return the unpropagated drawing policy attribute of this context.
	 * @return JKDrawingPolicy the unpropagated drawing policy of this context.
	 */
	public JKDrawingPolicy getDrawingPolicyAttribute()
	{
		return drawingPolicy;
	}	//	getDrawingPolicyAttribute();
	
	/**
	 * Return the drawing policy attribute of this object.
	 * @return JKDrawingPolicy The drawing policy of this object.
	 */
	public JKDrawingPolicy getDrawingPolicy()
	{
		if (drawingPolicy != null) return drawingPolicy;
		return super.getDrawingPolicy();
	}	//	getDrawingPolicy();

	/**
	 * Set the unpropagated value of the drawing policy attribute.
	 * @param aDrawingPolicy JKDrawingPolicy the drawing policy of this context, or null.
	 */
	public void setDrawingPolicy(JKDrawingPolicy aDrawingPolicy)
	{
		drawingPolicy = aDrawingPolicy;
	}	//	setDrawingPolicy();

	/**
	 * Return the unpropagated selection drawing policy attribute of this context.
	 * @return JKDrawingPolicy the unpropagated selection drawing policy of this context.
	 */
	public JKDrawingPolicy getSelectionDrawingPolicyAttribute()
	{
		return selectionDrawingPolicy;
	}	//	getSelectionDrawingPolicyAttribute();

	/**
	 * Return the selection drawing policy attribute of this object.
	 * @return JKDrawingPolicy The selection drawing policy of this object.
	 */
	public JKDrawingPolicy getSelectionDrawingPolicy()
	{
		if (selectionDrawingPolicy != null) return selectionDrawingPolicy;
		return super.getSelectionDrawingPolicy();
	}	//	getSelectionDrawingPolicy();

	/**
	 * Set the unpropagated value of the selection drawing policy attribute.
	 * @param aDrawingPolicy JKDrawingPolicy the selection drawing policy of this context, or null.
	 */
	public void setSelectionDrawingPolicy(JKDrawingPolicy aDrawingPolicy)
	{
		selectionDrawingPolicy = aDrawingPolicy;
	}	//	setSelectionDrawingPolicy();

	/**
	 * Return the unpropagated editing policy attribute of this context.
	 * @return Object the unpropagated editing policy of this context.
	 */
	public Object getEditingPolicyAttribute()
	{
		return editingPolicy;
	}	//	getEditingPolicyAttribute();

	/**
	 * Return the editing policy attribute of this object.
	 * @return Object The editing policy of this object.
	 */
	public Object getEditingPolicy()
	{
		if (editingPolicy != null) return editingPolicy;
		return super.getEditingPolicy();
	}	//	getEditingPolicy();

	/**
	 * Set the unpropagated value of the editing policy attribute.
	 * @param anEditingPolicy Object the editing policy of this context, or null.
	 */
	public void setEditingPolicy(Object anEditingPolicy)
	{
		editingPolicy = anEditingPolicy;
	}	//	setEditingPolicy();

	/**
	 * Return the unpropagated Tool attribute of this context.
	 * @return Object the unpropagated Tool of this context.
	 */
	public Object getToolAttribute()
	{
		return tool;
	}	//	getToolAttribute();

	/**
	 * Return the Tool attribute of this object.
	 * @return Object The Tool of this object.
	 */
	public Object getTool()
	{
		if (tool != null) return tool;
		return super.getTool();
	}	//	getTool();

	/**
	 * Set the unpropagated value of the Tool attribute.
	 * @param aTool Object the Tool of this context, or null.
	 */
	public void setTool(Object aTool)
	{
		tool = aTool;
	}	// setTool();

	/**
	 * Return the unpropagated scale attribute of this context.
	 * @return int the scale attribute of this context.
	 */
	public int getScaleAttribute()
	{
		return scale;
	}	//	getScaleAttribute();

	/**
	 * Return the scale attribute of this context.
	 * @return int the scale of this context.
	 */
	public int getScale()
	{
		if (scale != 0) return scale;
		return super.getScale();
	}	//	getScale();

	/**
	 * Set the scale attribute of this context.
	 * @param newScale int the scale of the receiver.
	 */
	public void setScale(int newScale)
	{
		scale = newScale;
	}	//	setScale();

	/**
	 * Initialize this context's drawing attributes to default button values.
	 */
	public void initButtonDrawingAttributes()
	{
		// Only these six attributes are overwritten; font, insets, scale, tool and editing policy
		// keep their current values.
		setDrawingPolicy(defaultButtonDrawingPolicy);
		setSelectionDrawingPolicy(defaultButtonSelectionDrawingPolicy);
		setBackColor(defaultButtonColor);
		setBorderColor(defaultButtonBorderColor);
		setHorizontalJustification(defaultButtonHorizontalJustification);
		setVerticalJustification(defaultButtonVerticalJustification);
	}	//	initButtonDrawingAttributes();
	
	/**
	 * Initialize this context's drawing attributes to default header values.
	 */
	public void initHeaderDrawingAttributes()
	{
		// Unlike the button setup, the drawing policies and justifications are left untouched.
		setBackColor(defaultButtonColor);
		setBorderColor(defaultButtonBorderColor);
	}	//	initHeaderDrawingAttributes();
	
	/**
	 * Copy every attribute that is set in this context into the specified context.
	 * Attributes that are not set here leave the target unchanged.
	 * @param target JKDrawingContext The context that receives the attributes.
	 */
	public void applyTo(JKDrawingContext target)
	{
		// Only set attributes are copied, so an unset value here never clears one in the target.
		// The target receives the same objects, not copies, so mutable Insets stay shared.
		if (foreColor != null) target.setForeColor(foreColor);
		if (backColor != null) target.setBackColor(backColor);
		if (borderColor != null) target.setBorderColor(borderColor);

		if (font != null) target.setFont(font);
		
		if (horizontalJustification != 0) 
			target.setHorizontalJustification(horizontalJustification);
		if (verticalJustification != 0) 
			target.setVerticalJustification(verticalJustification);
		if (borderInsets != null) target.setBorderInsets(borderInsets);
		if (contentInsets != null) target.setContentInsets(contentInsets);
		if (drawingPolicy != null) target.setDrawingPolicy(drawingPolicy);
		if (selectionDrawingPolicy != null) target.setSelectionDrawingPolicy(selectionDrawingPolicy);
		if (scale != 0) target.setScale(scale);
		if (tool != null) target.setTool(tool);
		if (editingPolicy != null) target.setEditingPolicy(editingPolicy);
	}	//	applyTo();

	//	Template cells
	
	static Hashtable	templates = new Hashtable();

	// The checkbox images, inherited by JKCheckboxDrawingContext. Declared here, above the block
	// that builds the checkbox template, so they are set whichever class a program touches first.
	public static final JKImage drawnCheckbox = new JKDrawnCheckbox( );
	public static final JKImage drawnCheckboxChecked = new JKDrawnCheckboxChecked( );
	public static final JKImage drawnCheckboxGray = new JKDrawnCheckboxGray( );
	
	//	Initialize template attributes
	
	static
	{
		// templates must be initialized above this block: static initializers run in textual
		// order, and addTemplate would otherwise meet a null table.
		JKDrawingContext buttonTemplate = new JKDrawingContext();
		buttonTemplate.setDrawingPolicy(new JKButtonDrawingPolicy(false));
		buttonTemplate.setSelectionDrawingPolicy(new JKButtonDrawingPolicy(true));
		buttonTemplate.setBackColor(Color.lightGray);
		buttonTemplate.setBorderColor(Color.black);
		buttonTemplate.setHorizontalJustification(CENTER_JUSTIFIED);
		buttonTemplate.setVerticalJustification(CENTER_JUSTIFIED);
		addTemplate("button", buttonTemplate);
		
		//	Row header

		JKDrawingContext rowHeaderTemplate = new JKDrawingContext();
		// Copies the attributes once, at class load; "button" must already be registered or
		// getTemplate answers null and this line throws. Later changes to the button template do
		// not reach the headers, though they share its policy objects.
		getTemplate("button").applyTo(rowHeaderTemplate);
        addTemplate("rowHeader", rowHeaderTemplate);

		//	Column header

		JKDrawingContext columnHeaderTemplate = new JKDrawingContext();
		getTemplate("button").applyTo(columnHeaderTemplate);
        addTemplate("columnHeader", columnHeaderTemplate);

		//	inline column header
		
		JKDrawingContext inlineColumnHeaderTemplate = new JKDrawingContext();
		// Built from columnHeader, which must therefore be registered first.
		getTemplate("columnHeader").applyTo(inlineColumnHeaderTemplate);
        addTemplate("inlineColumnHeader", inlineColumnHeaderTemplate);

		//	Top-left header
		
		JKDrawingContext topLeftHeaderTemplate = new JKDrawingContext();
		// Only colors are set, so this header has no drawing policy of its own.
		topLeftHeaderTemplate.setBackColor(Color.lightGray);
		topLeftHeaderTemplate.setBorderColor(Color.black);
        addTemplate("topLeftHeader", topLeftHeaderTemplate);

		//	Checkbox: maps FALSE/TRUE to the drawn images, anything else to the gray image

		JKDrawingContext checkboxTemplate = new JKDrawingContext();

		OSIHashtable checkboxImages = new OSIHashtable();
		checkboxImages.put(java.lang.Boolean.FALSE, JKCheckboxDrawingContext.drawnCheckbox);
		checkboxImages.put(java.lang.Boolean.TRUE, JKCheckboxDrawingContext.drawnCheckboxChecked);
		checkboxImages.setDefaultValue(JKCheckboxDrawingContext.drawnCheckboxGray);
		JKTranslateDrawingPolicy checkboxDrawingPolicy = new JKTranslateDrawingPolicy(checkboxImages);
		checkboxTemplate.setDrawingPolicy(checkboxDrawingPolicy);
		// The selected look wraps the very same translate policy, so both map values to images
		// through one table.
		checkboxTemplate.setSelectionDrawingPolicy(new JKRevColorDrawingPolicy(checkboxDrawingPolicy));
		checkboxTemplate.setHorizontalJustification(CENTER_JUSTIFIED);
		checkboxTemplate.setVerticalJustification(CENTER_JUSTIFIED);
        addTemplate("checkbox", checkboxTemplate);
		// Created as a child of checkboxTemplate, so it holds no attributes itself and resolves
		// them through its parent; changes to the checkbox template show through.
		addTemplate("triStateCheckbox", new JKDrawingContext(checkboxTemplate));
	}	//	Initialize template attributes
	
	/**
	 * Answer the cell template registered under the specified name.
	 * The predefined templates are:<PRE>
	 *	button
	 *	rowHeader
	 *	columnHeader
	 *	inlineColumnHeader
	 *	topLeftHeader
	 *	checkbox
	 *	triStateCheckbox
	 * </PRE><P>
	 * @return JKDrawingContext the template, or null if none is registered under that name.
	 * @param cellTemplate String the template name.
	 */
	public static JKDrawingContext getTemplate(String cellTemplate)
	{
		// Answers the registered instance itself, not a copy; changing it alters every later user
		// of the template.
		return (JKDrawingContext)templates.get(cellTemplate);
	}	//	getTemplate();

	public static void addTemplate(String cellTemplate, JKDrawingContext aDrawingContext)
	{
		// An existing template with the same name is replaced. Hashtable rejects null keys and
		// values with a NullPointerException.
		templates.put(cellTemplate,aDrawingContext);
	}

	public static void removeTemplate(String cellTemplate)
	{
		// Templates derived from the removed one keep what they copied at class load; an unknown
		// name is ignored.
		templates.remove(cellTemplate);
	}
	
}	//	JKDrawingContext

/*
 * Describes one table column: its name, title and id, an optional edit-type key, and cell and
 * header drawing contexts, each with an index that says where it attaches in the view's existing
 * context chain. It can also hold a fixed pixel width. A cell context named by an edit type is
 * cloned lazily from a static registry. applyTo installs the header context and then the cell
 * context into the view's display policy, and fixes the column width when one was given.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.data.JKTableAccessor;
import com.sydalor.grid.edit.JKCheckboxEditingContext;
import com.sydalor.grid.edit.JKChoiceEditingContext;
import com.sydalor.grid.edit.JKTextFieldEditingContext;
import com.sydalor.grid.view.JKDisplayPolicy;
import com.sydalor.grid.view.JKTableView;

import java.util.Hashtable;

/**
 * This class identifies a column in a table by an ID and its name
 * and title.  The name is included in the column structure in which
 * it could be different than what is stored in the record.  This
 * would be most likely for a column that presents a calculated value
 * in which there is not a direct storage location.
 * 
 * <pre><code>
 *     JKColumnDef colDefs[] = new JKColumnDef[] 
 *	      {
 * 		 	new JKColumnDef("col0", "Column", 0),
 *          new JKColumnDef("col1", "Column", 1),
 *		    new JKColumnDef("col2", "Column", 2) 
 *		  };
 * </code></pre>
 * 
 * @see  com.sydalor.grid.view.JKTableView
 */
public class JKColumnDef extends JKTableAccessor implements JKDrawingAdapter, JKColumnSpec
{
	/**
	 * Key into editTypes; drawingContext() resolves it only while no cell context has been set.
	 */
	protected String editType;
	protected JKDrawingContext drawingContext;
	/**
	 * Says how far up the view's existing column context chain a new context attaches, as worked
	 * out in applyToAdapter; 1 means the existing context itself.
	 */
	protected int drawingContextIndex;
	protected JKDrawingContext headerDrawingContext;
	protected int headerDrawingContextIndex;
	
	/**
	 *   Standard way to initialize.
	 *   Must have an identifier and title.
	 */
	public JKColumnDef(String colname, String coltitle, int theId)
	{
		// Null contexts with index 1 tell applyToAdapter that there is nothing to install.
		this(colname, coltitle, theId, (JKDrawingContext)null, 1, (JKDrawingContext)null, 1, AUTO_SIZE);
	}
	
	public JKColumnDef(String colname, String coltitle, int theId, int pixelWidth)
	{
		this(colname, coltitle, theId, (JKDrawingContext)null, 1, (JKDrawingContext)null, 1, pixelWidth);
	}
	
	/**
	 *   Identifies the edit policy for this column of data.
	 */
	public JKColumnDef(String colname, String coltitle, int theId,
					   String theEditType)
	{
		this(colname, coltitle, theId, theEditType, AUTO_SIZE, (JKDrawingContext)null, 1);
	}
	
	/**
	 *   Identifies the edit policy for this column of data.
	 */
	public JKColumnDef(String colname, String coltitle, int theId,
					   String theEditType, int pixelWidth)
	{
		this(colname, coltitle, theId, theEditType, pixelWidth, (JKDrawingContext)null, 1);
	}
	
	
	public JKColumnDef(String colname, String coltitle, int theId,
					   String theEditType,
					   JKDrawingContext theHeaderDrawingContext,
					   int theHeaderDrawingContextIndex)
	{
		this(colname, coltitle, theId, theEditType, AUTO_SIZE,
			 theHeaderDrawingContext, theHeaderDrawingContextIndex);
	}
	
	/**
	 * Leaves drawingContext null, so drawingContext() builds it later from editType.
	 */
	public JKColumnDef(String colname, String coltitle, int theId,
					   String theEditType, int pixelWidth,
					   JKDrawingContext theHeaderDrawingContext,
					   int theHeaderDrawingContextIndex)
	{
		super(colname, theId, coltitle);
		editType = theEditType;
		drawingContextIndex = 1;
		this.pixelWidth = pixelWidth;
		headerDrawingContext = theHeaderDrawingContext;
		headerDrawingContextIndex = theHeaderDrawingContextIndex;
	}
		
	
	public JKColumnDef(String colname, String coltitle, int theId,
					   String[] choices)
	{
		// The choices go straight into a choice editing context, which is used as the cell
		// context.
		this(colname, coltitle, theId,
			 new JKChoiceEditingContext(null, choices), 1, (JKDrawingContext)null, 1, AUTO_SIZE);
	}
	
	
	public JKColumnDef(String colname, String coltitle, int theId,
					   JKDrawingContext theCtx,
					   int theCtxIndex,
					   JKDrawingContext theHeaderDrawingContext,
					   int theHeaderDrawingContextIndex)
	{
		this(colname, coltitle, theId, theCtx, theCtxIndex,
			  theHeaderDrawingContext, theHeaderDrawingContextIndex, AUTO_SIZE);
	}
	
	public JKColumnDef(String colname, String coltitle, int theId,
					   JKDrawingContext theCtx,
					   int theCtxIndex,
					   JKDrawingContext theHeaderDrawingContext,
					   int theHeaderDrawingContextIndex, int pixelWidth)
	{
		super(colname, theId, coltitle);
		drawingContext            = theCtx;
		drawingContextIndex       = theCtxIndex;
		headerDrawingContext      = theHeaderDrawingContext;
		headerDrawingContextIndex = theHeaderDrawingContextIndex;
		this.pixelWidth = pixelWidth;
	}
	
	
	/**
	 * Copies only the name, title, id and drawing context; the header is left empty and the width
	 * is AUTO_SIZE.
	 */
	public JKColumnDef(JKColumnSpec spec)
	{
		this(spec.name( ), spec.title( ), spec.id(),
			 spec.drawingContext( ), 1, (JKDrawingContext)null, 1);
	}
	
	
	/**
	 * Two definitions are equal when their ids match or the inherited comparison says so.
	 */
	public boolean equals(Object theObject)
	{
		if (theObject instanceof JKColumnDef) {
			if (id == ((JKColumnDef)theObject).id ||
				super.equals(theObject)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * On the first call with an edit type, clones the registry entry so that changes to this
	 * column do not alter the shared prototype. An unknown key yields a clone of readOnlyEditType.
	 */
	public JKDrawingContext drawingContext( )
	{
		if (drawingContext == null && editType != null)
		{
			drawingContext = (JKDrawingContext)(drawingContextFor(editType).clone( ));
		}
		return drawingContext;
	}
	
	public void setDrawingContext(JKDrawingContext c)
	{
		drawingContext = c;
	}
	
	public int drawingContextIndex( )
	{
		return drawingContextIndex;
	}
	
	public void setDrawingContextIndex(int i)
	{
		drawingContextIndex = i;
	}
	
	
	public JKDrawingContext headerDrawingContext( )
	{
		return headerDrawingContext;
	}
	
	public void setHeaderDrawingContext(JKDrawingContext c)
	{
		headerDrawingContext = c;
	}
	
	public int headerDrawingContextIndex( )
	{
		return headerDrawingContextIndex;
	}
	
	public void setHeaderDrawingContextIndex(int i)
	{
		headerDrawingContextIndex = i;
	}
	
	/**
	 * AUTO_SIZE is Integer.MIN_VALUE, a sentinel that no real width can take, and it means the
	 * view sizes the column itself.
	 */
	protected int pixelWidth = AUTO_SIZE; 
	public static final int AUTO_SIZE = Integer.MIN_VALUE;
		
	/**
	 * Registry of prototype contexts keyed by edit type. Some prototypes are registered under both
	 * a short name and a java.awt class name.
	 */
	public static Hashtable editTypes = null;    
    /**
     * Must be initialized before the static block below, which registers it under "readOnly".
     */
    public static JKDrawingContext readOnlyEditType = new JKDrawingContext( );    
        
    static {
    	editTypes = new Hashtable( );
	    JKDrawingContext ctx;
	    
   	    ctx = new JKCheckboxEditingContext(null, false);
	    // Sets the justification fields directly, so the checkbox prototypes draw centred.
	    ctx.horizontalJustification = JKDrawingContext.CENTER_JUSTIFIED;
	    ctx.verticalJustification = JKDrawingContext.CENTER_JUSTIFIED;
	    editTypes.put("Checkbox", ctx);
	    editTypes.put("java.awt.Checkbox", ctx);

   	    // The same checkbox context built with true, registered only as "TriStateCheckbox".
   	    ctx = new JKCheckboxEditingContext(null, true);
	    ctx.horizontalJustification = JKDrawingContext.CENTER_JUSTIFIED;
	    ctx.verticalJustification = JKDrawingContext.CENTER_JUSTIFIED;
	    editTypes.put("TriStateCheckbox", ctx);
	    
	    ctx = new JKChoiceEditingContext(null);
	    editTypes.put("Choice", ctx);
	    editTypes.put("java.awt.Choice", ctx);

   	    ctx = new JKTextFieldEditingContext(null);
	    editTypes.put("TextField", ctx);
	    editTypes.put("java.awt.TextField", ctx);
	    
   	    ctx = readOnlyEditType;
	    editTypes.put("readOnly", ctx);	    
    }
    
	public int pixelWidth( )
	{
		return pixelWidth;
	}
	
	/**
	 * Returns the previous width, so a caller can restore it.
	 */
	public int setPixelWidth(int theWidth)
	{
		int oldWidth = pixelWidth;
		pixelWidth = theWidth;
		return oldWidth;
	}
	
	/**
	 * Both calls target the same column slot of the display policy, the header first and then the
	 * cell. A fixed width also turns off automatic and user resizing of that column.
	 */
	public void applyTo(JKTableView view)
	{
		applyToAdapter(view, getColumnNumber( ), headerDrawingContext( ),
					   headerDrawingContextIndex( ));
		applyToAdapter(view, getColumnNumber( ), drawingContext( ),
					   drawingContextIndex( ));
		
		if (pixelWidth != AUTO_SIZE) {
			view.dimensions.setWidth(getColumnNumber( ), pixelWidth);
			view.dimensions.setColumnAutoSizable(getColumnNumber( ), false);
			view.dimensions.setColumnUserSizable(getColumnNumber( ), false);
		}
	}
	
	/**
	 * Index 0 installs the clone with no parent, or clears the slot when adapter is null. An index
	 * n of 1 or more climbs n-1 parents from the existing context, stopping at the root. A
	 * negative index counts from the top: with an existing chain of two, count ends at 3, so -1
	 * gives 2 and reaches the root.
	 */
	protected void applyToAdapter(JKTableView view, int col, JKDrawingContext adapter, int index)
	{
		// A null adapter with index 1 would only reinstall the existing context.
		if (adapter == null && index == 1) {
			return;
		}
		
		JKDisplayPolicy p = view.getDisplayPolicy( );
		JKDrawingContext result = null;
		int adapterIndex = index;
		
		if (adapterIndex != 0) {
			// need to get an existing context and possibly move up.
			result =  p.existingColumnDrawingContext(col);
			
			if (adapterIndex < 0) {
				// count up the parent chain to find the top.
				int count = 1;
				JKDrawingContext ctx = result;
				
				while (ctx != null) {
					ctx = ctx.parent( );
					count++;
				}
				
				adapterIndex = count + adapterIndex;
				// Clamped so that an index past the top of the chain lands on the existing
				// context.
				if (adapterIndex < 1) adapterIndex = 1;
			}

			while (adapterIndex > 1 && result.parent( ) != null) {
				result = result.parent( );
				adapterIndex--;
			}
		}

		// With no adapter, the ancestor that was climbed to is installed directly, dropping the
		// lower levels. Otherwise the adapter is cloned so that a context shared across columns is
		// never re-parented.
		if (adapter != null) {
			JKDrawingContext p1 = result;
			result = (JKDrawingContext)(adapter.clone( ));
			result.setParent(p1);
		}	
		
		p.setColumnDrawingContext(col, result);	
	}
	
	/**
	 * Returns the shared registry object itself, not a copy; drawingContext() clones it. An
	 * unknown key prints a warning and falls back to readOnlyEditType.
	 */
	public static JKDrawingContext drawingContextFor(String key)
	{
		Object value = editTypes.get(key);
		if (value == null) {
			System.out.println("WARNING! Cannot find edit type: " + key);
			return readOnlyEditType;
		} else {
			return (JKDrawingContext)value;
		}	
	}	
}
